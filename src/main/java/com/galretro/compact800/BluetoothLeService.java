/*
 * Holds the app's single GATT connection to the mixer and turns its callbacks into broadcasts.
 * initialize must succeed before connect, and connect only starts the link. The result arrives in
 * mGattCallback, which broadcasts ACTION_GATT_CONNECTED and requests discovery, then sets
 * ChoiceActivity.correctService and broadcasts ACTION_GATT_SERVICES_DISCOVERED. Notified bytes are
 * appended to ChoiceActivity.intData before ACTION_DATA_AVAILABLE goes out, so receivers read the
 * shared fields rather than the intent. The gatt-facing methods do nothing, or return null, once
 * close has cleared the connection.
 */
package com.galretro.compact800;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import java.util.UUID;

/**
 * The app's one BLE link to the mixer. Screens reach it through ChoiceActivity.mBluetoothLeService
 * and hear from it through the broadcasts below.
 */
@SuppressLint("MissingPermission")
public class BluetoothLeService extends Service {
    private final static String TAG = BluetoothLeService.class.getSimpleName();

    /**
     * Each action goes out with no extras. A receiver that matches the string literal instead of
     * the constant, as the guitar screen does, stops hearing if the two drift apart.
     */
    public final static String ACTION_GATT_CONNECTED = "cn.com.odak.te5tc6.ACTION_GATT_CONNECTED";
    public final static String ACTION_GATT_DISCONNECTED = "cn.com.odak.te5tc6.ACTION_GATT_DISCONNECTED";
    public final static String ACTION_GATT_SERVICES_DISCOVERED = "cn.com.odak.te5tc6.ACTION_GATT_SERVICES_DISCOVERED";
    public final static String ACTION_DATA_AVAILABLE = "cn.com.odak.te5tc6.ACTION_DATA_AVAILABLE";

    public final static UUID UUID_SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    /**
     * enableNotifications writes this descriptor to make the device send notifications. A
     * characteristic that lacks it gets no write.
     */
    public final static UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt mBluetoothGatt;
    private final IBinder mBinder = new LocalBinder();

    /**
     * Binding clients cast the returned IBinder to this class and call getService to reach the
     * instance itself, which works only inside the app's own process.
     */
    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // The status argument is not checked, and the connecting and disconnecting states send
            // no broadcast. Discovery is requested only here, and the logged boolean shows whether
            // the request was accepted.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                broadcastUpdate(ACTION_GATT_CONNECTED);
                Log.i(TAG, "discoverServices:" + gatt.discoverServices());
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                broadcastUpdate(ACTION_GATT_DISCONNECTED);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Every sender waits for this: nothing is written to a device without the mixer's service.
            ChoiceActivity.correctService = gatt.getService(UUID_SERVICE) != null;
            broadcastUpdate(ACTION_GATT_SERVICES_DISCOVERED);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Each byte is stored unsigned, so 0xFF arrives as 255 rather than -1. Bytes past the
            // end of intData are dropped, and this method only raises dataIndex and never lowers
            // it.
            for (byte b : characteristic.getValue()) {
                if (ChoiceActivity.dataIndex < ChoiceActivity.intData.length) {
                    ChoiceActivity.intData[ChoiceActivity.dataIndex++] = b & 0xFF;
                }
            }
            // The device has answered: the link counts as made by hand from here on.
            ChoiceActivity.handConnect = 1;
            broadcastUpdate(ACTION_DATA_AVAILABLE);
        }
    };

    private void broadcastUpdate(String action) {
        sendBroadcast(new Intent(action));
    }

    public boolean initialize() {
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            return false;
        }
        mBluetoothAdapter = bluetoothManager.getAdapter();
        return mBluetoothAdapter != null;
    }

    /**
     * Returns true once the request is issued, not when the link is up; the outcome comes through
     * onConnectionStateChange. An address the adapter rejects makes getRemoteDevice throw.
     */
    public boolean connect(String address) {
        if (mBluetoothAdapter == null || address == null) {
            return false;
        }
        mBluetoothGatt = mBluetoothAdapter.getRemoteDevice(address).connectGatt(this, false, mGattCallback);
        return true;
    }

    /**
     * Drops the link but keeps mBluetoothGatt, so the disconnected state still reaches
     * mGattCallback. close releases it and leaves mBluetoothGatt null.
     */
    public void disconnect() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
        }
    }

    public void close() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
    }

    public BluetoothGattService getSupportedGattServices(UUID uuid) {
        return mBluetoothGatt == null ? null : mBluetoothGatt.getService(uuid);
    }

    /**
     * Enables delivery on the phone side only. enableNotifications must also write the descriptor
     * before onCharacteristicChanged is called.
     */
    public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);
        }
    }

    public void enableNotifications(BluetoothGattCharacteristic characteristic) {
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        if (mBluetoothGatt != null && descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            mBluetoothGatt.writeDescriptor(descriptor);
        }
    }

    /**
     * Sends whatever value the caller has already set on the characteristic. This service does not
     * handle the write's completion.
     */
    public void writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.writeCharacteristic(characteristic);
        }
    }
}
