/*
 * Robolectric tests of DeviceListActivity that configure the shadow Bluetooth adapter, press the
 * scan button, deliver scan broadcasts and tap list rows. Each test checks the title, the list
 * contents and the activity result. Broadcast idles the main looper after sending, so the receiver
 * has run before the assertions.
 */
package com.obmerex.EC1204B_Pv1x.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

@RunWith(RobolectricTestRunner.class)
public class DeviceListActivityTest {
	private final Context m_Context = RuntimeEnvironment.getApplication();
	private final BluetoothAdapter m_Adapter = BluetoothAdapter.getDefaultAdapter();

	private static String Item(Activity activity, int listId, int position)
	{
		return ((ListView) activity.findViewById(listId)).getAdapter().getItem(position).toString();
	}

	private static void Tap(Activity activity, int listId, int position)
	{
		ListView list = (ListView) activity.findViewById(listId);
		// getView builds the row TextView that the activity's listener casts and reads; position
		// doubles as the row id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	private void Broadcast(Intent intent)
	{
		m_Context.sendBroadcast(intent);
		// sendBroadcast only queues delivery, and idling the main looper runs the registered
		// receiver.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void ListsBondedAndFoundClocksAndReturnsTheTappedAddress()
	{
		shadowOf(m_Adapter).setEnabled(true);
		BluetoothDevice bonded = m_Adapter.getRemoteDevice("00:11:22:33:44:55");
		shadowOf(bonded).setName("Clock");
		shadowOf(m_Adapter).setBondedDevices(Collections.singleton(bonded));
		// This device is never bonded, so it can appear only in the new-devices list through
		// ACTION_FOUND.
		BluetoothDevice found = m_Adapter.getRemoteDevice("66:77:88:99:AA:BB");
		shadowOf(found).setName("Other");
		// setup() runs onCreate, which reads the bonded set configured above.
		Activity activity = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
		assertEquals("Clock\n00:11:22:33:44:55", Item(activity, R.id.paired_devices, 0));

		activity.findViewById(R.id.button_scan).performClick();
		assertEquals(m_Context.getString(R.string.scanning), activity.getTitle().toString());
		assertTrue(m_Adapter.isDiscovering());
		Broadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
		Broadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
		assertEquals(m_Context.getString(R.string.select_device), activity.getTitle().toString());
		// Exactly one entry: the found device. No none_found placeholder is added, because the
		// list was not empty when the scan finished.
		assertEquals(1, ((ListView) activity.findViewById(R.id.new_devices)).getAdapter().getCount());

		Tap(activity, R.id.new_devices, 0);
		// Tapping a row cancels the scan that the button started.
		assertFalse(m_Adapter.isDiscovering());
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals("66:77:88:99:AA:BB", shadowOf(activity).getResultIntent().getStringExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS));
	}

	@Test
	public void EmptyListsSayNoneAndReturnNothing()
	{
		shadowOf(m_Adapter).setEnabled(true);
		Activity activity = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
		assertEquals(m_Context.getString(R.string.none_paired), Item(activity, R.id.paired_devices, 0));
		activity.findViewById(R.id.button_scan).performClick();
		Broadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
		assertEquals(m_Context.getString(R.string.none_found), Item(activity, R.id.new_devices, 0));
		// The placeholder row has no address line, so the tap is ignored. The activity keeps
		// running, and the result set in onCreate remains.
		Tap(activity, R.id.paired_devices, 0);
		assertFalse(activity.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
	}
}
