/*
 * Connects the phone to a chosen Bluetooth device and writes command frames built by
 * EC1204DataProtocol. The scan menu item opens DeviceListActivity for a result, and
 * onActivityResult passes the returned address to Connect. Connect opens the socket on a worker
 * thread and posts Connected to the main thread. Connected stores the socket and stream and sends
 * the calibrate frame. Every control goes through m_ClickListener to SendCommand, which treats a
 * null m_OutStream as "not connected". onStart asks for Bluetooth to be enabled, and refusing
 * finishes the activity.
 */
package com.obmerex.EC1204B_Pv1x.Activity;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.obmerex.EC1204B_Pv1x.Protocol.EC1204DataProtocol;

/**
 * The main screen: connects to the clock over the serial-port profile, sets its time on connect,
 * and sends each control's command frame to it.
 */
public class MainActivity extends Activity {
	/**
	 * The request codes tell onActivityResult which started activity is answering.
	 */
	private static final int REQUEST_CONNECT_DEVICE = 1;
	private static final int REQUEST_ENABLE_BT = 2;
	private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	/**
	 * matches() requires the whole text to fit, but the pattern accepts up to 99:99, so SetAlarm
	 * checks the ranges separately.
	 */
	private static final Pattern ALARM_TIME = Pattern.compile("(\\d{1,2}):(\\d{2})");

	/**
	 * Every id here gets m_ClickListener in onCreate, and the listener's switch dispatches on the
	 * same ids.
	 */
	private static final int[] BUTTON_IDS = {
		R.id.Button_SetAlarm, R.id.Button_CloseAlarm, R.id.Button_CloseAlarmRing, R.id.Button_ShowDate,
		R.id.Button_ShowTemperature, R.id.Button_Mode1, R.id.Button_Mode2, R.id.Button_Mode3,
		R.id.Button_Mode4, R.id.Button_Mode5, R.id.CheckBox_SelectAll, R.id.Button_Open_StrikeTime,
		R.id.Button_Close_StrikeTime };
	// Index h is the checkbox of hour h.
	private static final int[] HOUR_IDS = {
		R.id.CheckBox_Hour0, R.id.CheckBox_Hour1, R.id.CheckBox_Hour2, R.id.CheckBox_Hour3,
		R.id.CheckBox_Hour4, R.id.CheckBox_Hour5, R.id.CheckBox_Hour6, R.id.CheckBox_Hour7,
		R.id.CheckBox_Hour8, R.id.CheckBox_Hour9, R.id.CheckBox_Hour10, R.id.CheckBox_Hour11,
		R.id.CheckBox_Hour12, R.id.CheckBox_Hour13, R.id.CheckBox_Hour14, R.id.CheckBox_Hour15,
		R.id.CheckBox_Hour16, R.id.CheckBox_Hour17, R.id.CheckBox_Hour18, R.id.CheckBox_Hour19,
		R.id.CheckBox_Hour20, R.id.CheckBox_Hour21, R.id.CheckBox_Hour22, R.id.CheckBox_Hour23 };

	private final EC1204DataProtocol m_Protocol = new EC1204DataProtocol();
	/**
	 * Created while the activity is built on the main thread, so runnables posted by the connect
	 * thread run on the UI thread.
	 */
	private final Handler m_Handler = new Handler();
	private BluetoothAdapter m_BluetoothAdapter;
	private BluetoothSocket m_Socket;
	/**
	 * Non-null only between Connected and CloseSocket; SendCommand uses it as the connected flag.
	 */
	private OutputStream m_OutStream;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		for (int id : BUTTON_IDS) findViewById(id).setOnClickListener(m_ClickListener);
		m_BluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// onStart runs each time the activity becomes visible, so Bluetooth switched off meanwhile
		// is requested again.
		if (!m_BluetoothAdapter.isEnabled())
			startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		CloseSocket();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// A cancelled device pick matches no branch and is ignored.
		if (requestCode == REQUEST_CONNECT_DEVICE && resultCode == Activity.RESULT_OK)
		{
			Connect(m_BluetoothAdapter.getRemoteDevice(data.getStringExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS)));
		}
		else if (requestCode == REQUEST_ENABLE_BT && resultCode != Activity.RESULT_OK)
		{
			Toast.makeText(this, R.string.bt_not_enabled_leaving, Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.option_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		case R.id.scan:
			startActivityForResult(new Intent(this, DeviceListActivity.class), REQUEST_CONNECT_DEVICE);
			return true;
		case R.id.discoverable:
			startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE));
			return true;
		}
		// Unhandled menu items return false so other handlers can process them.
		return false;
	}

	// Opens the RFCOMM socket off the UI thread; the result comes back to the UI thread.
	private void Connect(final BluetoothDevice device)
	{
		// Any earlier connection is closed first, so only one socket is held. The title stays
		// "connecting" until the worker posts its outcome.
		CloseSocket();
		setTitle(R.string.title_connecting);
		new Thread() {
			public void run()
			{
				BluetoothSocket socket = null;
				try
				{
					socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
					// connect() blocks until the link is up or fails, which is why it runs on this
					// thread.
					socket.connect();
					final BluetoothSocket connected = socket;
					final OutputStream out = socket.getOutputStream();
					// The fields and the title are changed only on the main thread, so the result
					// is posted there rather than applied here.
					m_Handler.post(new Runnable() {
						public void run() { Connected(connected, out, device); }
					});
				}
				catch (IOException e)
				{
					// A socket that was created but failed to connect is closed; an error from
					// close is ignored.
					try { if (socket != null) socket.close(); } catch (IOException e2) { }
					m_Handler.post(new Runnable() {
						public void run() { setTitle(R.string.title_not_connected); }
					});
				}
			}
		}.start();
	}

	private void Connected(BluetoothSocket socket, OutputStream out, BluetoothDevice device)
	{
		m_Socket = socket;
		m_OutStream = out;
		setTitle(getString(R.string.title_connected_to) + device.getName());
		Calendar c = Calendar.getInstance();
		// Calendar.MONTH is zero-based and is passed unadjusted; the tests expect the encoded
		// payload to carry it plus one.
		SendCommand(m_Protocol.CalibrateCommand_Protocol(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)));
	}

	private void CloseSocket()
	{
		// The stream is cleared before the close is tried, so later sends report "not connected"
		// even if close throws.
		m_OutStream = null;
		if (m_Socket == null) return;
		try { m_Socket.close(); } catch (IOException e) { }
		m_Socket = null;
	}

	private void SendCommand(byte[] frame)
	{
		if (m_OutStream == null)
		{
			Toast.makeText(this, R.string.not_connected, Toast.LENGTH_SHORT).show();
			return;
		}
		try
		{
			m_OutStream.write(frame);
		}
		catch (IOException e)
		{
			// A failed write counts as a lost connection: the socket is dropped, and later
			// commands show the not-connected toast.
			CloseSocket();
			setTitle(R.string.title_not_connected);
		}
	}

	// The alarm time is H:MM or HH:MM, hour 0..23 and minute 0..59.
	private void SetAlarm()
	{
		Matcher m = ALARM_TIME.matcher(((EditText) findViewById(R.id.EditText_T)).getText().toString().trim());
		// Out-of-range starting values make text that does not match fail the same range check as
		// "24:00" or "12:60".
		int hour = 24, minute = 60;
		if (m.matches())
		{
			hour = Integer.parseInt(m.group(1));
			minute = Integer.parseInt(m.group(2));
		}
		if (hour > 23 || minute > 59)
		{
			Toast.makeText(this, R.string.TV_T_Disp, Toast.LENGTH_SHORT).show();
			return;
		}
		// After the range check both values fit in a byte.
		SendCommand(m_Protocol.SetAlarmCommand_Protocol((byte) hour, (byte) minute));
	}

	// Bit h of the mask is hour h: Data1 holds hours 0-7, Data2 8-15, Data3 16-23.
	private void SetStrikeTime(int Mode)
	{
		// With every hour ticked except 0, 9 and 23, the mask is 0x7FFDFE, so Data1 = 0xFE, Data2
		// = 0xFD and Data3 = 0x7F.
		int mask = 0;
		for (int h = 0; h < HOUR_IDS.length; h++)
			if (((CheckBox) findViewById(HOUR_IDS[h])).isChecked()) mask |= 1 << h;
		SendCommand(m_Protocol.StrikeTimeCommand_Protocol(Mode, mask & 0xff, (mask >> 8) & 0xff, (mask >> 16) & 0xff));
	}

	private final View.OnClickListener m_ClickListener = new View.OnClickListener() {
		public void onClick(View v)
		{
			switch (v.getId())
			{
			case R.id.Button_SetAlarm: SetAlarm(); break;
			case R.id.Button_CloseAlarm: SendCommand(m_Protocol.CloseAlarmCommand_Protocol()); break;
			case R.id.Button_CloseAlarmRing: SendCommand(m_Protocol.CloseAlarmRingCommand_Protocol()); break;
			case R.id.Button_ShowDate: SendCommand(m_Protocol.ShowDateCommand_Protocol()); break;
			case R.id.Button_ShowTemperature: SendCommand(m_Protocol.ShowTemperatureCommand_Protocol()); break;
			case R.id.Button_Mode1: SendCommand(m_Protocol.SecondShowModeCommand_Protocol(1)); break;
			case R.id.Button_Mode2: SendCommand(m_Protocol.SecondShowModeCommand_Protocol(2)); break;
			case R.id.Button_Mode3: SendCommand(m_Protocol.SecondShowModeCommand_Protocol(3)); break;
			case R.id.Button_Mode4: SendCommand(m_Protocol.SecondShowModeCommand_Protocol(4)); break;
			case R.id.Button_Mode5: SendCommand(m_Protocol.SecondShowModeCommand_Protocol(5)); break;
			case R.id.CheckBox_SelectAll:
				// Every hour box is copied from the Select All box's new state, so a second click
				// clears them all.
				for (int id : HOUR_IDS) ((CheckBox) findViewById(id)).setChecked(((CheckBox) v).isChecked());
				break;
			case R.id.Button_Open_StrikeTime: SetStrikeTime(1); break;
			case R.id.Button_Close_StrikeTime: SetStrikeTime(2); break;
			}
		}
	};
}
