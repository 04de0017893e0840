/*
 * Shows bonded Bluetooth devices in one list and devices found by a scan in another, and returns
 * the address from the tapped "name\naddress" entry to the caller. onCreate wires the scan button,
 * gives both lists the same click listener, and registers one receiver for found and
 * discovery-finished broadcasts. onDestroy undoes that registration. The result is cancelled
 * unless a tap on a real entry replaces it.
 */
package com.obmerex.EC1204B_Pv1x.Activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Lists the bonded clocks and, after a scan, the ones discovered nearby. Tapping one returns its
 * address to the caller in EXTRA_DEVICE_ADDRESS with RESULT_OK.
 */
public class DeviceListActivity extends Activity {
	public static final String EXTRA_DEVICE_ADDRESS = "device_address";

	private BluetoothAdapter m_BtAdapter;
	private ArrayAdapter<String> m_NewDevicesArrayAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_list);
		// Set first, so leaving by Back or any path other than a valid tap reports
		// RESULT_CANCELED.
		setResult(Activity.RESULT_CANCELED);

		findViewById(R.id.button_scan).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v)
			{
				setTitle(R.string.scanning);
				// A scan already running is cancelled first, so pressing the button again restarts
				// discovery.
				if (m_BtAdapter.isDiscovering()) m_BtAdapter.cancelDiscovery();
				m_BtAdapter.startDiscovery();
			}
		});

		// The paired adapter can stay local because it is filled only here; the new-devices
		// adapter is a field because the receiver keeps appending to it.
		ArrayAdapter<String> PairedDevicesArrayAdapter = new ArrayAdapter<String>(this, R.layout.device_name);
		m_NewDevicesArrayAdapter = new ArrayAdapter<String>(this, R.layout.device_name);
		ListView PairedListView = (ListView) findViewById(R.id.paired_devices);
		PairedListView.setAdapter(PairedDevicesArrayAdapter);
		PairedListView.setOnItemClickListener(m_DeviceClickListener);
		ListView NewDevicesListView = (ListView) findViewById(R.id.new_devices);
		NewDevicesListView.setAdapter(m_NewDevicesArrayAdapter);
		NewDevicesListView.setOnItemClickListener(m_DeviceClickListener);

		IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		registerReceiver(m_Receiver, filter);

		m_BtAdapter = BluetoothAdapter.getDefaultAdapter();
		// Each entry is "name\naddress", for example "Clock\n00:11:22:33:44:55"; the click
		// listener depends on this format.
		for (BluetoothDevice device : m_BtAdapter.getBondedDevices())
			PairedDevicesArrayAdapter.add(device.getName() + "\n" + device.getAddress());
		// This placeholder keeps the list from being blank when nothing is bonded.
		if (PairedDevicesArrayAdapter.getCount() == 0)
			PairedDevicesArrayAdapter.add(getString(R.string.none_paired));
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Stops a scan still running when the screen goes away, and unregisters the receiver
		// registered in onCreate.
		m_BtAdapter.cancelDiscovery();
		unregisterReceiver(m_Receiver);
	}

	private final AdapterView.OnItemClickListener m_DeviceClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View v, int position, long id)
		{
			// The address is the line after the name; the "none" items have no second line.
			String info = ((TextView) v).getText().toString();
			// The last newline is used, so a name that itself holds a newline still yields the
			// address: "Clock\n00:11:22:33:44:55" gives i = 5 and the substring from 6.
			int i = info.lastIndexOf('\n');
			if (i < 0) return;
			// A scan still running is stopped before the chosen address is handed back.
			m_BtAdapter.cancelDiscovery();
			Intent intent = new Intent();
			intent.putExtra(EXTRA_DEVICE_ADDRESS, info.substring(i + 1));
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
	};

	private final BroadcastReceiver m_Receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent)
		{
			if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction()))
			{
				BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				// Entries are appended in the order broadcasts arrive; nothing removes duplicates,
				// so a device reported twice is listed twice.
				m_NewDevicesArrayAdapter.add(device.getName() + "\n" + device.getAddress());
			}
			else
			{
				// Only ACTION_DISCOVERY_FINISHED reaches this branch, because the filter registers
				// just two actions.
				setTitle(R.string.select_device);
				if (m_NewDevicesArrayAdapter.getCount() == 0)
					m_NewDevicesArrayAdapter.add(getString(R.string.none_found));
			}
		}
	};
}
