/*
 * Exercises the Bluetooth link from the home screen through the bound BluetoothLeService, with
 * Robolectric's GATT shadow playing the mixer. The tests cover choosing the device from the scan
 * dialog, the first write and its reply, timeouts, a device with the wrong service, dismissing the
 * scan, and service calls made without any link. AppHost.connect performs the scan-and-pick steps
 * and returns the shadowed GATT, which the tests drive directly.
 */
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
import android.bluetooth.BluetoothGattService;
import android.os.Looper;
import android.view.KeyEvent;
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
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class BluetoothLinkTest {
    private BluetoothLeService service;

    @Before
    public void setUp() {
        // ChoiceActivity's link state is static, so it is reset before each test to keep one
        // test's connection out of the next.
        AppHost.reset();
        service = AppHost.bindService();
    }

    @Test
    public void pickedDeviceConnectsShakesHandsAnswersAndWarnsOnDisconnect() throws Exception {
        at208sHomeActivityPAD home = AppHost.start(at208sHomeActivityPAD.class);
        idle();
        // connect has already asserted that only one list entry appears despite the duplicate
        // advertisement, and that the scan stopped once the device was picked.
        BluetoothGatt gatt = AppHost.connect(home);
        assertTrue(ChoiceActivity.mConnected);
        assertTrue(ChoiceActivity.correctService);
        BluetoothGattCharacteristic notify = gatt.getService(AppHost.FFF0).getCharacteristic(AppHost.FFF2);
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE,
                notify.getDescriptor(BluetoothLeService.CLIENT_CHARACTERISTIC_CONFIG).getValue());
        // After service discovery and enabling notifications on fff2, the app's first write to
        // fff3 must be this exact frame.
        AppHost.waitForWrite(gatt, "FE0DAB434F4D383030FF");

        // A three-byte notification counts as the reply: handConnect becomes 1, dataIndex ends at
        // 3, the notification's length, and the logo switches to mrs_logo2.
        notify.setValue(new byte[] {(byte) 0xFE, 0x0D, 0x11});
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
        idle();
        assertEquals(1, ChoiceActivity.handConnect);
        assertEquals(3, ChoiceActivity.dataIndex);
        assertEquals(0xFE, ChoiceActivity.intData[0]);
        assertEquals(R.drawable.mrs_logo2, shadowOf(home.findViewById(R.id.logoimage).getBackground()).getCreatedFromResId());

        at208sNetData.bass_boost = 0;
        // The tap toggles bass_boost from 0 and must reach the device as this frame.
        AppHost.tap(home.findViewById(R.id.bassboost));
        AppHost.waitForWrite(gatt, "FE0D01040001000000FF");

        // Five seconds of main-looper time pass without resetting the count of 3 or clearing
        // Connectstate, unlike the count of 4 in the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(3, ChoiceActivity.dataIndex);
        assertTrue(ChoiceActivity.Connectstate);
        // When the link drops, mConnected clears, the disconnect warning appears and the logo
        // returns to mrs_logo1.
        shadowOf(gatt).notifyDisconnection(AppHost.ADDRESS);
        idle();
        assertFalse(ChoiceActivity.mConnected);
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals("disconnect!", ((SweetAlertDialog) warning).getContentText());
        assertEquals(R.drawable.mrs_logo1, shadowOf(home.findViewById(R.id.logoimage).getBackground()).getCreatedFromResId());
    }

    @Test
    public void handshakeIsAskedAgainAfterThreeSecondsWithoutReply() {
        at208sHomeActivityPAD home = AppHost.start(at208sHomeActivityPAD.class);
        idle();
        AppHost.connect(home);
        // The count is set by hand to 4 with no reply arriving; 3.1 seconds is just past the three
        // seconds named in the test.
        ChoiceActivity.dataIndex = 4;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(0, ChoiceActivity.dataIndex);
        assertFalse(ChoiceActivity.Connectstate);
    }

    @Test
    public void aDeviceWithoutTheMixersServiceIsLeftAlone() {
        at208sHomeActivityPAD home = AppHost.start(at208sHomeActivityPAD.class);
        idle();
        // A device that offers only a service other than fff0 still connects, but correctService
        // stays false and sendDataMark[0][1] stays 0.
        AppHost.connect(home, new BluetoothGattService(UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb"),
                BluetoothGattService.SERVICE_TYPE_PRIMARY));
        assertTrue(ChoiceActivity.mConnected);
        assertFalse(ChoiceActivity.correctService);
        assertEquals(0, at208sNetData.sendDataMark[0][1]);
    }

    @Test
    public void cancelOrBackStopsTheScanAndClearsTheList() {
        at208sHomeActivityPAD home = AppHost.start(at208sHomeActivityPAD.class);
        idle();
        BluetoothDevice device = AppHost.mixer("MIXER", AppHost.ADDRESS);
        // Two rounds, first with the cancel button and then with the back key; each round must
        // stop the scan and empty the list.
        for (boolean cancel : new boolean[] {true, false}) {
            home.findViewById(R.id.connectbutton).performClick();
            shadowOf(AppHost.adapter()).getSingleLeScanCallback().onLeScan(device, -40, new byte[0]);
            idle();
            Dialog list = ShadowDialog.getLatestDialog();
            ListView devices = list.findViewById(R.id.listview_device);
            assertEquals(1, devices.getAdapter().getCount());
            if (cancel) {
                list.findViewById(R.id.btn_dialog_scan_cancle).performClick();
            } else {
                list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            }
            idle();
            assertFalse(list.isShowing());
            assertTrue(shadowOf(AppHost.adapter()).getLeScanCallbacks().isEmpty());
            // The list's adapter is checked after dismissal, so the entries are cleared rather
            // than left for the next scan.
            assertEquals(0, devices.getAdapter().getCount());
        }
    }

    @Test
    public void serviceRefusesNoAddressAndIgnoresCallsWithoutLink() {
        // The test passes only if each of these calls returns without throwing while no device is
        // connected.
        assertTrue(service.initialize());
        assertFalse(service.connect(null));
        service.close();
        service.disconnect();
        service.writeCharacteristic(AppHost.mixerService().getCharacteristic(AppHost.FFF3));
        assertEquals(null, service.getSupportedGattServices(AppHost.FFF0));
    }
}
