/*
 * Robolectric tests of MainActivity, from launch through connection and command sending. Start
 * launches the manifest's launcher activity with Bluetooth on or off. Connect picks the device
 * through the scan menu and a faked DeviceListActivity result, then waits for the connect thread.
 * Frames the activity writes are read from the shadow socket's piped sink and checked with Decode
 * from the protocol test. m_Controller keeps the running activity so tests can get it or destroy
 * it.
 */
package com.obmerex.EC1204B_Pv1x.Activity;

import static com.obmerex.EC1204B_Pv1x.Protocol.EC1204DataProtocolTest.Decode;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static final String ADDRESS = "00:11:22:33:44:55";
	/**
	 * The tests ask for the socket for this device and UUID to reach the same socket the activity
	 * connects and writes to.
	 */
	private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	private final Context m_Context = RuntimeEnvironment.getApplication();
	private final BluetoothAdapter m_Adapter = BluetoothAdapter.getDefaultAdapter();
	private final BluetoothDevice m_Clock = m_Adapter.getRemoteDevice(ADDRESS);
	private ActivityController<MainActivity> m_Controller;

	// Starts the activity that the launcher's intent names, as Android does.
	private Activity Start(boolean bluetoothOn)
	{
		shadowOf(m_Adapter).setEnabled(bluetoothOn);
		Intent launch = m_Context.getPackageManager().getLaunchIntentForPackage(m_Context.getPackageName());
		// Confirms that the launcher entry in the manifest is MainActivity.
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		// setup() also runs onStart, which with Bluetooth off starts the enable request.
		m_Controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
		return m_Controller.get();
	}

	// Chooses the clock through the option menu and waits for the connecting thread's result.
	private PipedInputStream Connect(Activity activity) throws Exception
	{
		shadowOf(m_Clock).setName("Clock");
		// The sink is taken before connecting, so every frame written afterwards can be read from
		// it.
		PipedInputStream sink = shadowOf(m_Clock.createRfcommSocketToServiceRecord(SPP_UUID)).getOutputStreamSink();
		shadowOf(activity).clickMenuItem(R.id.scan);
		IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(DeviceListActivity.class.getName(), request.intent.getComponent().getClassName());
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
				new Intent().putExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS, ADDRESS));
		// Right after the result, the worker has not posted yet, so the title still reads
		// "connecting".
		assertEquals(m_Context.getString(R.string.title_connecting), activity.getTitle().toString());
		// Polls for up to 500 × 10 ms = 5 s, idling the main looper so the posted success or
		// failure runnable runs. Polling stops once the title changes.
		for (int i = 0; i < 500 && activity.getTitle().toString().equals(m_Context.getString(R.string.title_connecting)); i++)
		{
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return sink;
	}

	// Starts, connects and reads past the time-setting frame.
	private PipedInputStream StartConnected() throws Exception
	{
		PipedInputStream sink = Connect(Start(true));
		// The first frame after connecting is the time calibration, which these tests skip.
		ReadFrame(sink);
		return sink;
	}

	private static int[] ReadFrame(PipedInputStream sink) throws IOException
	{
		byte[] frame = new byte[10];
		// readFully blocks until all 10 bytes of one frame have arrived.
		new DataInputStream(sink).readFully(frame);
		return Decode(frame);
	}

	private static int[] TimePayload(Calendar c)
	{
		// The expected calibrate payload is the 1-based month with 0x10 in the high nibble, then
		// the year's low byte, the day, the hour, the minute and the second. For example, MONTH 2
		// gives 3 | 0x10 = 0x13.
		return new int[]{(c.get(Calendar.MONTH) + 1) | 0x10, c.get(Calendar.YEAR) & 0xff, c.get(Calendar.DAY_OF_MONTH),
				c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
	}

	private void AssertNothingSent(PipedInputStream sink, int toast) throws IOException
	{
		// Zero available bytes means nothing was written; the latest toast shows which check
		// refused the command.
		assertEquals(0, sink.available());
		assertEquals(m_Context.getString(toast), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void LauncherShowsEveryControlWithItsText()
	{
		Activity activity = Start(true);
		assertEquals(m_Context.getString(R.string.TV_T_Disp), ((EditText) activity.findViewById(R.id.EditText_T)).getHint().toString());
		int[][] controls = {
			{R.id.Button_SetAlarm, R.string.Button_SetAlarm_Text}, {R.id.Button_CloseAlarm, R.string.Button_CloseAlarm_Text},
			{R.id.Button_CloseAlarmRing, R.string.Button_CloseAlarmRing_Text}, {R.id.Button_ShowDate, R.string.Button_ShowDate_Text},
			{R.id.Button_ShowTemperature, R.string.Button_ShowTemperature_Text},
			{R.id.Button_Mode1, R.string.Button_Mode1_Text}, {R.id.Button_Mode2, R.string.Button_Mode2_Text},
			{R.id.Button_Mode3, R.string.Button_Mode3_Text}, {R.id.Button_Mode4, R.string.Button_Mode4_Text},
			{R.id.Button_Mode5, R.string.Button_Mode5_Text}, {R.id.CheckBox_SelectAll, R.string.CheckBox_SelectAll_Test},
			{R.id.Button_Open_StrikeTime, R.string.Button_Open_StrikeTime_Text},
			{R.id.Button_Close_StrikeTime, R.string.Button_Close_StrikeTime_Text} };
		for (int[] c : controls)
			assertEquals(m_Context.getString(c[1]), ((TextView) activity.findViewById(c[0])).getText().toString());
		for (int h = 0; h < 24; h++)
		{
			// Relies on the 24 hour-checkbox ids, and the 24 matching string ids, being
			// consecutive from Hour0.
			CheckBox hour = (CheckBox) activity.findViewById(R.id.CheckBox_Hour0 + h);
			assertEquals(m_Context.getString(R.string.CheckBox_Hour0_Test + h), hour.getText().toString());
		}
	}

	@Test
	public void RefusingBluetoothLeavesTheApp()
	{
		Activity activity = Start(false);
		IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());
		// A cancelled enable request must toast and finish the activity.
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
		assertEquals(m_Context.getString(R.string.bt_not_enabled_leaving), ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void DiscoverableMenuAsksAndroid()
	{
		Activity activity = Start(true);
		shadowOf(activity).clickMenuItem(R.id.discoverable);
		assertEquals(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE, shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void ConnectingSetsTheClockToThePhoneTime() throws Exception
	{
		Activity activity = Start(true);
		Calendar before = Calendar.getInstance();
		PipedInputStream sink = Connect(activity);
		assertEquals(m_Context.getString(R.string.title_connected_to) + "Clock", activity.getTitle().toString());
		int[] sent = ReadFrame(sink);
		// The phone's clock may tick between the app's reading and the test's.
		assertTrue(Arrays.toString(sent), Arrays.equals(TimePayload(before), sent) || Arrays.equals(TimePayload(Calendar.getInstance()), sent));
		// Only the one calibration frame is written on connect.
		assertEquals(0, sink.available());
		BluetoothSocket socket = m_Clock.createRfcommSocketToServiceRecord(SPP_UUID);
		assertTrue(socket.isConnected());
		// Destroying the activity calls CloseSocket, which disconnects the shared socket.
		m_Controller.destroy();
		assertFalse(socket.isConnected());
	}

	@Test
	public void FailedConnectShowsNotConnected() throws Exception
	{
		// The shadow socket throws its connect exception once it is closed.
		BluetoothSocket socket = m_Clock.createRfcommSocketToServiceRecord(SPP_UUID);
		shadowOf(socket).setConnectException(new IOException("refused"));
		// After close, the activity's connect attempt fails, which drives the failure path that
		// sets the not-connected title.
		socket.close();
		Activity activity = Start(true);
		Connect(activity);
		assertEquals(m_Context.getString(R.string.title_not_connected), activity.getTitle().toString());
	}

	@Test
	public void CommandsBeforeConnectingSendNothing() throws Exception
	{
		Activity activity = Start(true);
		// Taken without connecting, only to prove that no bytes reach the socket.
		PipedInputStream sink = shadowOf(m_Clock.createRfcommSocketToServiceRecord(SPP_UUID)).getOutputStreamSink();
		activity.findViewById(R.id.Button_ShowTemperature).performClick();
		AssertNothingSent(sink, R.string.not_connected);
	}

	@Test
	public void SetAlarmSendsAValidTimeOnly() throws Exception
	{
		PipedInputStream sink = StartConnected();
		Activity activity = m_Controller.get();
		EditText time = (EditText) activity.findViewById(R.id.EditText_T);
		time.setText("07:30");
		activity.findViewById(R.id.Button_SetAlarm).performClick();
		// The alarm payload is 0x20, 0x01, then 0, the hour and the minute.
		assertArrayEquals(new int[]{0x20, 0x01, 0, 7, 30, 0}, ReadFrame(sink));
		// "7.30" fails the pattern, "24:00" fails the hour range and "12:60" fails the minute
		// range; each refusal leaves the sink empty and shows the hint toast.
		for (String bad : new String[]{"7.30", "24:00", "12:60"})
		{
			time.setText(bad);
			activity.findViewById(R.id.Button_SetAlarm).performClick();
			AssertNothingSent(sink, R.string.TV_T_Disp);
		}
	}

	@Test
	public void EachButtonSendsItsCommand() throws Exception
	{
		PipedInputStream sink = StartConnected();
		Activity activity = m_Controller.get();
		// Each row holds a control id and the two leading payload bytes it must produce; the other
		// four bytes are zero.
		int[][] buttons = {
			{R.id.Button_CloseAlarm, 0x20, 0x02}, {R.id.Button_CloseAlarmRing, 0x20, 0x03},
			{R.id.Button_ShowDate, 0x30, 0}, {R.id.Button_ShowTemperature, 0x40, 1},
			{R.id.Button_Mode1, 0x50, 1}, {R.id.Button_Mode2, 0x50, 2}, {R.id.Button_Mode3, 0x50, 3},
			{R.id.Button_Mode4, 0x50, 4}, {R.id.Button_Mode5, 0x50, 5} };
		for (int[] b : buttons)
		{
			activity.findViewById(b[0]).performClick();
			assertArrayEquals(new int[]{b[1], b[2], 0, 0, 0, 0}, ReadFrame(sink));
		}
	}

	@Test
	public void StrikeTimeSendsTheTickedHours() throws Exception
	{
		PipedInputStream sink = StartConnected();
		Activity activity = m_Controller.get();
		// Select All ticks all 24 boxes, and the clicks below untick hours 0, 9 and 23.
		activity.findViewById(R.id.CheckBox_SelectAll).performClick();
		for (int id : new int[]{R.id.CheckBox_Hour0, R.id.CheckBox_Hour9, R.id.CheckBox_Hour23})
			activity.findViewById(id).performClick();
		activity.findViewById(R.id.Button_Open_StrikeTime).performClick();
		// Data3 (hours 16-23), Data2 (8-15), Data1 (0-7).
		assertArrayEquals(new int[]{0x60, 1, 0x7f, 0xfd, 0xfe, 0}, ReadFrame(sink));
		activity.findViewById(R.id.Button_Close_StrikeTime).performClick();
		assertArrayEquals(new int[]{0x60, 2, 0x7f, 0xfd, 0xfe, 0}, ReadFrame(sink));
		// A second Select All click clears every hour, so all three mask bytes are zero.
		activity.findViewById(R.id.CheckBox_SelectAll).performClick();
		activity.findViewById(R.id.Button_Open_StrikeTime).performClick();
		assertArrayEquals(new int[]{0x60, 1, 0, 0, 0, 0}, ReadFrame(sink));
	}
}
