package com.galretro.compact800;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.galretro.compactui.at208sHomeActivityPAD;
import com.galretro.compactui.at208sNetData;
import dialog.ImageEQGain_Bar;
import widget.myRotatView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Runs the app the way the system would: the real BluetoothLeService answers bindService, the
 * mixer is a device played by Robolectric's Bluetooth shadows, and a finger is touch events.
 */
public final class AppHost {
    public static final UUID FFF0 = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID FFF2 = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    public static final UUID FFF3 = UUID.fromString("0000fff3-0000-1000-8000-00805f9b34fb");

    public static final String ADDRESS = "11:22:33:44:55:66";

    private AppHost() {
    }

    /** Binds the real service for every screen that asks for it, with Bluetooth switched on. */
    public static BluetoothLeService bindService() {
        Application app = RuntimeEnvironment.getApplication();
        // The adapter is switched on before the service is set up and bound.
        shadowOf(adapter()).setEnabled(true);
        BluetoothLeService service = Robolectric.setupService(BluetoothLeService.class);
        // Every bindService for this component gets this one binder, so all screens share the same
        // service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BluetoothLeService.class), service.onBind(null));
        return service;
    }

    public static BluetoothAdapter adapter() {
        Application app = RuntimeEnvironment.getApplication();
        return ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    /** The mixer: a named device whose GATT has service fff0 with fff2 (notifies) and fff3 (written). */
    public static BluetoothDevice mixer(String name, String address) {
        BluetoothDevice device = adapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        return device;
    }

    public static BluetoothGattService mixerService() {
        BluetoothGattService service = new BluetoothGattService(FFF0, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(FFF2,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        // The notify characteristic carries the client configuration descriptor, which the app
        // writes to turn notifications on. The link test checks that write.
        notify.addDescriptor(new BluetoothGattDescriptor(BluetoothLeService.CLIENT_CHARACTERISTIC_CONFIG,
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(FFF3,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        return service;
    }

    /** Puts the shared state back as a fresh process has it. */
    public static void reset() {
        // These statics outlive a single test. Each test starts from the values a fresh process
        // has, with model at -1.
        ChoiceActivity.mConnected = false;
        ChoiceActivity.correctService = false;
        ChoiceActivity.Connectstate = false;
        ChoiceActivity.handConnect = 0;
        ChoiceActivity.dataIndex = 0;
        ChoiceActivity.model = -1;
        ChoiceActivity.mDeviceAddress = null;
        ChoiceActivity.mBluetoothLeService = null;
        for (int[] row : at208sNetData.sendDataMark) {
            java.util.Arrays.fill(row, 0);
        }
        at208sNetData.Refresh = 0;
        at208sNetData.activitypage = 0;
    }

    /** Starts a screen as the home button on the choice screen does it. */
    public static <T extends Activity> T start(Class<T> screen) {
        // Model 23 is what each home button on the choice screen sets before opening home.
        ChoiceActivity.model = 23;
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    public static void idle() {
        // Runs only main-thread work that is already due. Delayed messages need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(View view) {
        // The event goes straight to the view, so no parent hit-test decides who gets it.
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f);
        idle();
    }

    /** A finger put down at one point of the view, moved to another and lifted. */
    public static void drag(View view, float fromX, float fromY, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        // One move only, so a knob takes its value from the end point alone.
        touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        touch(view, MotionEvent.ACTION_UP, toX, toY);
        idle();
    }

    public static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A static int of at208sNetData, by name. */
    public static int net(String field) throws ReflectiveOperationException {
        // getField sees public fields only. The receiver is null because the field is static.
        return at208sNetData.class.getField(field).getInt(null);
    }

    public static void setNet(String field, int value) throws ReflectiveOperationException {
        at208sNetData.class.getField(field).setInt(null, value);
    }

    /** What a knob or bar shows: its value as the view holds it. */
    public static int shown(View view) throws ReflectiveOperationException {
        // Any view that is not a myRotatView is read as an ImageEQGain_Bar.
        java.lang.reflect.Field field = view instanceof myRotatView
                ? myRotatView.class.getDeclaredField("value") : ImageEQGain_Bar.class.getDeclaredField("gain");
        field.setAccessible(true);
        return field.getInt(view);
    }

    /** Whether the sendDataMark cell is raised; lowers it again. */
    public static boolean raised(int row, int column) {
        boolean raised = at208sNetData.sendDataMark[row][column] == 1;
        // The cell is lowered, so the next check sees only its own raise.
        at208sNetData.sendDataMark[row][column] = 0;
        return raised;
    }

    /** Taps each {button id, at208sNetData field, row, column} twice: 0 to 1 to 0, the cell raised each time. */
    public static void toggles(Activity screen, Object[][] toggles) throws ReflectiveOperationException {
        for (Object[] toggle : toggles) {
            String field = (String) toggle[1];
            // Starting from 0 makes the two taps give 1 and then 0.
            setNet(field, 0);
            for (int expected : new int[] {1, 0}) {
                tap(screen.findViewById((Integer) toggle[0]));
                assertEquals(field, expected, net(field));
                assertTrue(field, raised((Integer) toggle[2], (Integer) toggle[3]));
            }
        }
    }

    /** The drawable resource a view's background was made from. */
    public static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** Waits for the app's sender to write the frame to fff3. */
    public static void waitForWrite(BluetoothGatt gatt, String frame) throws InterruptedException {
        byte[] want = at208sNetData.hexStringToBytes(frame);
        // The frame is written off the test thread, so this polls up to 100 times 50 ms, 5 s,
        // before asserting.
        for (int tries = 0; tries < 100 && !java.util.Arrays.equals(want, shadowOf(gatt).getLatestWrittenBytes()); tries++) {
            Thread.sleep(50);
        }
        assertArrayEquals(frame, want, shadowOf(gatt).getLatestWrittenBytes());
    }

    /** Picks the mixer from the scan list and brings the link up; returns the app's GATT. */
    public static BluetoothGatt connect(at208sHomeActivityPAD home) {
        return connect(home, mixerService());
    }

    /** The same for a device that offers the given GATT service. */
    public static BluetoothGatt connect(at208sHomeActivityPAD home, BluetoothGattService service) {
        BluetoothDevice device = mixer("MIXER", ADDRESS);
        home.findViewById(R.id.connectbutton).performClick();
        BluetoothAdapter.LeScanCallback scan = shadowOf(adapter()).getSingleLeScanCallback();
        // The mixer is heard twice and a nameless device once. The list must hold one row, so
        // duplicates and unnamed devices stay out.
        scan.onLeScan(device, -40, new byte[0]);
        scan.onLeScan(device, -40, new byte[0]);
        scan.onLeScan(adapter().getRemoteDevice("00:00:00:00:00:01"), -40, new byte[0]);
        idle();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listview_device);
        assertEquals(1, list.getAdapter().getCount());
        TextView row = (TextView) list.getAdapter().getView(0, null, list);
        // Name and address are joined by two spaces.
        assertEquals("MIXER  " + ADDRESS, row.getText().toString());
        list.performItemClick(row, 0, 0);
        idle();
        // Picking a row stops the scan.
        assertTrue(shadowOf(adapter()).getLeScanCallbacks().isEmpty());
        assertEquals("Connecting", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
        BluetoothGatt gatt = gatt(device);
        // The service is added before the connection is reported, so the discovery that follows
        // the connect finds it.
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).notifyConnection(ADDRESS);
        idle();
        return gatt;
    }

    /**
     * Stands a link up for the senders without a device: connected, on the right service, model
     * 23, and fff3 a characteristic that keeps each frame written to it, as hex.
     */
    public static List<String> recordFrames() {
        // Synchronized because a sender's timer adds frames while the test thread reads them.
        final List<String> frames = Collections.synchronizedList(new ArrayList<String>());
        ChoiceActivity.characteristic = new BluetoothGattCharacteristic(FFF3,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE) {
            // Records each frame as two upper-case hex digits per byte: bytes 0xFE 0x0D become
            // "FE0D".
            @Override
            public boolean setValue(byte[] value) {
                StringBuilder hex = new StringBuilder();
                for (byte b : value) hex.append(String.format("%02X", b & 0xFF));
                frames.add(hex.toString());
                return super.setValue(value);
            }
        };
        ChoiceActivity.model = 23;
        ChoiceActivity.correctService = true;
        ChoiceActivity.mConnected = true;
        return frames;
    }

    /** One tick of the shared sender, then the frame it (or its running timer) wrote. */
    public static void tick(List<String> frames, String frame) throws InterruptedException {
        // The shared task runs here on the test thread, not on its timer.
        at208sNetData.task.run();
        waitForFrame(frames, frame);
    }

    /** Waits for a sender's timer to write the frame. */
    public static void waitForFrame(List<String> frames, String frame) throws InterruptedException {
        // Up to 100 times 20 ms, 2 s, for the frame to turn up.
        for (int tries = 0; tries < 100 && !frames.contains(frame); tries++) {
            Thread.sleep(20);
        }
        assertTrue(frame + " not in " + frames, frames.contains(frame));
    }

    /** The GATT link the app opened to the device. */
    public static BluetoothGatt gatt(BluetoothDevice device) {
        // The first link opened to the device.
        return shadowOf(device).getBluetoothGatts().get(0);
    }
}
