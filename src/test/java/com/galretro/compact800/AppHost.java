package com.galretro.compact800;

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

import com.galretro.compactui.at208sNetData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

/**
 * Runs the app the way the system would: the real BluetoothLeService answers bindService, the
 * mixer is a device played by Robolectric's Bluetooth shadows, and a finger is touch events.
 */
public final class AppHost {
    public static final UUID FFF0 = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID FFF2 = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    public static final UUID FFF3 = UUID.fromString("0000fff3-0000-1000-8000-00805f9b34fb");

    private AppHost() {
    }

    /** Binds the real service for every screen that asks for it, with Bluetooth switched on. */
    public static BluetoothLeService bindService() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(adapter()).setEnabled(true);
        BluetoothLeService service = Robolectric.setupService(BluetoothLeService.class);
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
        notify.addDescriptor(new BluetoothGattDescriptor(BluetoothLeService.CLIENT_CHARACTERISTIC_CONFIG,
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(FFF3,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        return service;
    }

    /** Puts the shared state back as a fresh process has it. */
    public static void reset() {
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
        ChoiceActivity.model = 23;
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f);
        idle();
    }

    /** A finger put down at one point of the view, moved to another and lifted. */
    public static void drag(View view, float fromX, float fromY, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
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

    /** The GATT link the app opened to the device. */
    public static BluetoothGatt gatt(BluetoothDevice device) {
        return shadowOf(device).getBluetoothGatts().get(0);
    }
}
