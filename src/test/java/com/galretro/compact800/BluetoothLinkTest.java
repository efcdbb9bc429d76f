package com.galretro.compact800;

import static com.galretro.compact800.AppHost.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.galretro.compactui.at208sHomeActivityPAD;
import com.galretro.compactui.at208sNetData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BluetoothLinkTest {
    private static final String ADDRESS = "11:22:33:44:55:66";
    private BluetoothLeService service;

    @Before
    public void setUp() {
        AppHost.reset();
        service = AppHost.bindService();
    }

    static void waitForWrite(BluetoothGatt gatt, String frame) throws InterruptedException {
        byte[] want = at208sNetData.hexStringToBytes(frame);
        for (int tries = 0; tries < 100 && !java.util.Arrays.equals(want, shadowOf(gatt).getLatestWrittenBytes()); tries++) {
            Thread.sleep(50);
        }
        assertArrayEquals(frame, want, shadowOf(gatt).getLatestWrittenBytes());
    }

    /** Picks the mixer from the scan list and brings the link up; returns the app's GATT. */
    static BluetoothGatt connect(at208sHomeActivityPAD home) {
        BluetoothDevice device = AppHost.mixer("COMP800", ADDRESS);
        home.findViewById(R.id.connectbutton).performClick();
        BluetoothAdapter.LeScanCallback scan = shadowOf(AppHost.adapter()).getSingleLeScanCallback();
        scan.onLeScan(device, -40, new byte[0]);
        scan.onLeScan(device, -40, new byte[0]);
        scan.onLeScan(AppHost.adapter().getRemoteDevice("00:00:00:00:00:01"), -40, new byte[0]);
        idle();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listview_device);
        assertEquals(1, list.getAdapter().getCount());
        TextView row = (TextView) list.getAdapter().getView(0, null, list);
        assertEquals("COMP800  " + ADDRESS, row.getText().toString());
        list.performItemClick(row, 0, 0);
        idle();
        assertTrue(shadowOf(AppHost.adapter()).getLeScanCallbacks().isEmpty());
        assertEquals("Connecting", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
        BluetoothGatt gatt = AppHost.gatt(device);
        shadowOf(gatt).addDiscoverableService(AppHost.mixerService());
        shadowOf(gatt).notifyConnection(ADDRESS);
        idle();
        return gatt;
    }

    @Test
    public void pickedDeviceConnectsShakesHandsAnswersAndWarnsOnDisconnect() throws Exception {
        at208sHomeActivityPAD home = AppHost.start(at208sHomeActivityPAD.class);
        idle();
        BluetoothGatt gatt = connect(home);
        assertTrue(ChoiceActivity.mConnected);
        assertTrue(ChoiceActivity.correctService);
        BluetoothGattCharacteristic notify = gatt.getService(AppHost.FFF0).getCharacteristic(AppHost.FFF2);
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE,
                notify.getDescriptor(BluetoothLeService.CLIENT_CHARACTERISTIC_CONFIG).getValue());
        waitForWrite(gatt, "FE0DAB434F4D383030FF");

        notify.setValue(new byte[] {(byte) 0xFE, 0x0D, 0x11});
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
        idle();
        assertEquals(1, ChoiceActivity.handConnect);
        assertEquals(3, ChoiceActivity.dataIndex);
        assertEquals(0xFE, ChoiceActivity.intData[0]);
        assertEquals(R.drawable.mrs_logo2, shadowOf(home.findViewById(R.id.logoimage).getBackground()).getCreatedFromResId());

        at208sNetData.bass_boost = 0;
        AppHost.tap(home.findViewById(R.id.bassboost));
        waitForWrite(gatt, "FE0D01040001000000FF");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(ChoiceActivity.Connectstate);
        shadowOf(gatt).notifyDisconnection(ADDRESS);
        idle();
        assertFalse(ChoiceActivity.mConnected);
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals("disconnect!", ((SweetAlertDialog) warning).getContentText());
        assertEquals(R.drawable.mrs_logo1, shadowOf(home.findViewById(R.id.logoimage).getBackground()).getCreatedFromResId());
    }

    @Test
    public void serviceRefusesNoAddressAndIgnoresCallsWithoutLink() {
        assertTrue(service.initialize());
        assertFalse(service.connect(null));
        service.close();
        service.disconnect();
        service.writeCharacteristic(AppHost.mixerService().getCharacteristic(AppHost.FFF3));
        assertEquals(null, service.getSupportedGattServices(AppHost.FFF0));
    }
}
