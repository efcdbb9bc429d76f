package com.galretro.compactui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galretro.compact800.BluetoothLeService;
import com.galretro.compact800.ChoiceActivity;
import com.galretro.compact800.R;

import dialog.SweetAlertDialog;
import dialog.comp800ImageEQGain_Bar;
import dialog.k8ImageEQGain_Bar;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;
import java.util.UUID;

/**
 * Home screen for the at208s pad layout. Most controls flip a shared value in at208sNetData and
 * set a flag in at208sNetData.sendDataMark; a separate timer sends the flagged values to the
 * device over BLE.
 */
public class at208sHomeActivityPAD extends Activity {

    private final static String TAG = at208sHomeActivityPAD.class.getSimpleName();
    private TextView textView5;
    private Button connectbutton;
    private RelativeLayout master_eq_page;
    private RelativeLayout wanghongpage;
    private Button wanghong;
    private Button savebutton;
    private Button loadbutton;
    private Button resetbutton;
    private Button bassboost;
    private Button headbutton;
    private Button effect_more;
    private Button guitar_more;
    private Button mic_more;
    private Button aux_more;
    private Button fxmaster;
    private Button reverb_switch;
    private ImageView logoimage;
    private Button mic2_more;
    private Button editdsp1;
    private Button editdsp2;
    private Button editdsp3;
    private Button editdsp4;
    private Button editdsp5;
    private RelativeLayout editdsppage;
    private RelativeLayout msterdsppage;
    private k8ImageEQGain_Bar master_eq1;
    private k8ImageEQGain_Bar master_eq2;
    private k8ImageEQGain_Bar master_eq3;
    private k8ImageEQGain_Bar master_eq4;
    private k8ImageEQGain_Bar master_eq5;
    private k8ImageEQGain_Bar master_eq6;
    private k8ImageEQGain_Bar master_eq7;
    private Button talkover;
    private Button harmony;
    private Button speech;
    private Button cut80hz;
    private Button monitor;
    private Button music;
    private Button dance;
    private Button rock;
    private Button classic;
    private Button liveuser;
    private Button eq_switch;
    private Button eq_preset;
    private Button reverb1;
    private Button chorus1;
    private Button delay1;
    private Button reverb2;
    private Button chorus2;
    private Button delay2;
    private Button reverb3;
    private Button room;
    private Button spring;
    private Button plate;
    private Button delaybutton2;
    private Button choursbutton2;
    private Button reverbbutton2;
    private Button choursbutton;
    private Button delaybutton;
    private Button reverbbutton;
    private Button chorus4;
    private Button delay4;
    private Button reverb4;
    private Button aux_disappear;
    private Button edit_button_title;
    private Button eqbutton;
    private k8ImageEQGain_Bar activity_eq1;
    private k8ImageEQGain_Bar activity_eq2;
    private k8ImageEQGain_Bar activity_eq3;
    private k8ImageEQGain_Bar activity_eq4;
    private k8ImageEQGain_Bar activity_eq5;
    private k8ImageEQGain_Bar activity_eq6;
    private k8ImageEQGain_Bar activity_eq7;
    private comp800ImageEQGain_Bar activitylevel;
    private comp800ImageEQGain_Bar activitydelay;
    private comp800ImageEQGain_Bar activitychorus;
    private comp800ImageEQGain_Bar activityreverb;
    private Button rest;
    private Button rest_key;
    private Button aux_play1;
    private Button aux_play2;
    private Button aux_play3;
    private Button aux_bt;
    private Button aux_usb;
    private Button rest1;
    private Button chorus3;
    private Button delay3;
    private Button aux_play5;
    private Button decrease;
    private Button increase;
    private Button harmony_type1;
    private Button harmony_type2;
    private Button harmony_type3;
    private Button harmony_type4;
    private Button soundpadsbutton;
    private Button back1;
    private Button back2;
    private Button back3;
    private Button back4;
    private Button deorin;
    private RelativeLayout rela968;
    private RelativeLayout rela969;
    /**
     * Pending-send flags for this screen, indexed [row][column] and read by task. A 1 means "send
     * once"; the task clears it before writing.
     */
    public int WHsendDataMark[][] = new int[20][20];
    /**
     * Built in the constructor. Scheduling it is left to whoever owns the timer, since nothing
     * here starts it.
     */
    public TimerTask task;
    BluetoothAdapter bluetoothAdapter;
    private int i = -1;
    /**
     * Static, so the last location-permission result is shared by every instance. It is 1 after a
     * grant and 0 after a denial.
     */
    public static int gps;
    List<BluetoothDevice> devicelist = new ArrayList<>();

    /**
     * The service instance is published through the static ChoiceActivity.mBluetoothLeService, so
     * every screen shares one BLE connection.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            ChoiceActivity.mBluetoothLeService = ((BluetoothLeService.LocalBinder) service).getService();
            // If initialize fails, finish() is only requested. The connect call below still runs
            // on this same callback.
            if (!ChoiceActivity.mBluetoothLeService.initialize()) {
                Log.i(TAG, "Unable to initialize Bluetooth");
                finish();
            }
            ChoiceActivity.mBluetoothLeService.connect(ChoiceActivity.mDeviceAddress);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Any screen that uses the shared service after this point sees null.
            ChoiceActivity.mBluetoothLeService = null;
        }

    };
    //注册广播 接收蓝牙状态
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if ("cn.com.odak.te5tc6.ACTION_GATT_CONNECTED".equals(action)) {
                Log.i(TAG, "connect:success");
                ChoiceActivity.mConnected = true;
            } else if ("cn.com.odak.te5tc6.ACTION_GATT_DISCONNECTED".equals(action)) {
                ChoiceActivity.mConnected = false;
                logoimage.setBackgroundResource(R.drawable.mrs_logo1);
                Log.i(TAG, "connect:faile");
                // The disconnect warning appears only for a link the user set up by hand
                // (handConnect == 1) that was marked connected. Connectstate is cleared first, so
                // repeated disconnect broadcasts show a single dialog.
                if (ChoiceActivity.Connectstate && ChoiceActivity.handConnect == 1) {
                    ChoiceActivity.Connectstate = false;
                    SweetAlertDialog mSweetAlertDialog1 = new SweetAlertDialog(at208sHomeActivityPAD.this, 1);
                    mSweetAlertDialog1.setTitleText("warning!")
                            .setContentText("disconnect!").show();
                }
                // This is reset on every disconnect, so the next SERVICES_DISCOVERED is treated as
                // a fresh link and gets the delayed retry below.
                ChoiceActivity.handConnect = 0;
            } else if ("cn.com.odak.te5tc6.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
                Log.i(TAG, "service:success");
                // The service is looked up twice under the same UUID. Writes go to fff3 and
                // notifications come from fff2. If the device lacks the service, getCharacteristic
                // is called on a null result and throws.
                ChoiceActivity.mnotyGattService = ChoiceActivity.mBluetoothLeService.getSupportedGattServices(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"));
                ChoiceActivity.characteristic = ChoiceActivity.mnotyGattService.getCharacteristic(UUID.fromString("0000fff3-0000-1000-8000-00805f9b34fb"));
                ChoiceActivity.readMnotyGattService = ChoiceActivity.mBluetoothLeService.getSupportedGattServices(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"));
                ChoiceActivity.readCharacteristic = ChoiceActivity.readMnotyGattService.getCharacteristic(UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"));
                // Both the local notification flag and enableNotifications are applied, so
                // ACTION_DATA_AVAILABLE starts arriving for fff2.
                ChoiceActivity.mBluetoothLeService.setCharacteristicNotification(ChoiceActivity.readCharacteristic, true);
                ChoiceActivity.mBluetoothLeService.enableNotifications(ChoiceActivity.readCharacteristic);

                // All pending flags are cleared so that stale requests from a previous link are
                // not sent on the new one.
                for (int r = 0; r < 20; r++) {
                    for (int c = 0; c < 20; c++) {
                        at208sNetData.sendDataMark[r][c] = 0;
                    }
                }
                // timeronoff guards against starting the shared timer twice across reconnects.
                if (!at208sNetData.timeronoff) {
                    at208sNetData.goTheTimer();
                    at208sNetData.timeronoff = true;
                }
                // This restarts the sync from index 0 and queues the [0][1] request, which appears
                // to begin the initial data exchange.
                ChoiceActivity.dataIndex = 0;
                at208sNetData.sendDataMark[0][1] = 1;
                // This is a single retry after 3000 ms. It re-queues the same request only if
                // handConnect is still 0, that is, no reply has promoted the link yet.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (ChoiceActivity.handConnect == 0) {
                            ChoiceActivity.dataIndex = 0;
                            at208sNetData.sendDataMark[0][1] = 1;
                        }
                    }
                }, 3000);
            } else if ("cn.com.odak.te5tc6.ACTION_DATA_AVAILABLE".equals(action)) {
                // The second logo marks a link that is receiving data. It is only shown for links
                // the user connected by hand.
                if (ChoiceActivity.handConnect == 1) {
                    logoimage.setBackgroundResource(R.drawable.mrs_logo2);
                }
                // Every incoming packet redraws the whole home screen from at208sNetData.
                home_refurbish();
            }
        }
    };

    /**
     * The constructor builds the send task but does not schedule it. Its run method executes on
     * the timer thread, not the UI thread.
     */
    public at208sHomeActivityPAD() {
        task = new TimerTask() {
            public void run() {
                // Nothing is sent unless the link is up, the expected service was found, and the
                // selected model is 23.
                if (ChoiceActivity.mConnected && ChoiceActivity.correctService && ChoiceActivity.model == 23) {
                    for (int r = 0; r < 20; r++) {
                        for (int c = 0; c < 20; c++) {
                            // The matrix is scanned row by row and column by column, so lower rows
                            // and columns always go first. At most one flag is sent per run,
                            // because every path below returns.
                            if (WHsendDataMark[r][c] == 1) {
                                // The flag is cleared before the write. A failed write therefore
                                // drops that request rather than retrying it.
                                WHsendDataMark[r][c] = 0;
                                // Only rows 8 and 9, columns 0 through 9, have commands of their
                                // own here. Any other set flag leaves WriteBytes unchanged and
                                // resends whatever was written last.
                                if (r == 8 && c == 0) {
                                    ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D06020000000000FF");
                                } else if (r == 8 && c == 1) {
                                    ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D06020001000000FF");
                                } else if (r == 8 && c == 2) {
                                    ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D06020002000000FF");
                                } else if (r == 8 && c == 3) {
                                    ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D06020003000000FF");
                                } else if (r == 8 && c == 4) {
                                    ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D06020004000000FF");
                                } else if (r == 8 && c == 5) {
                                    ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D06020005000000FF");
                                } else if (r == 8 && c == 6) {
                                    ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D06020006000000FF");
                                } else if (r == 8 && c == 7) {
                                    ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D06020007000000FF");
                                } else if (r == 8 && c == 8) {
                                    ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D06020008000000FF");
                                } else if (r == 8 && c == 9) {
                                    ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D06020009000000FF");
                                } else if (r == 9 && c == 0) {
                                    ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D0602000A000000FF");
                                } else if (r == 9 && c == 1) {
                                    ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D0602000B000000FF");
                                } else if (r == 9 && c == 2) {
                                    ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D0602000C000000FF");
                                } else if (r == 9 && c == 3) {
                                    ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D0602000D000000FF");
                                } else if (r == 9 && c == 4) {
                                    ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D0602000E000000FF");
                                } else if (r == 9 && c == 5) {
                                    ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D0602000F000000FF");
                                } else if (r == 9 && c == 6) {
                                    ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D06020010000000FF");
                                } else if (r == 9 && c == 7) {
                                    ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D06020011000000FF");
                                } else if (r == 9 && c == 8) {
                                    ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D06020012000000FF");
                                } else if (r == 9 && c == 9) {
                                    ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D06020013000000FF");
                                }
                                // dataByte is used only for logging. Indexes 2 through 5 assume
                                // WriteBytes holds at least 6 bytes.
                                int dataByte[] = at208sNetData.bytetoint(ChoiceActivity.WriteBytes);
                                Log.i("tag", "senddata:" + r + "," + c + ",data:" + dataByte[2] + "," + dataByte[3] + "," + dataByte[4] + ",value:" + dataByte[5]);
                                // only the first pending command is written per tick
                                try {
                                    final int charaProp = ChoiceActivity.characteristic.getProperties();
                                    if ((charaProp | BluetoothGattCharacteristic.PROPERTY_READ) <= 0 && !ChoiceActivity.mConnected) {
                                        return;
                                    }
                                    // An active notification on mNotifyCharacteristic is switched
                                    // off and dropped before each write.
                                    if (ChoiceActivity.mNotifyCharacteristic != null) {
                                        ChoiceActivity.mBluetoothLeService.setCharacteristicNotification(ChoiceActivity.mNotifyCharacteristic, false);
                                        ChoiceActivity.mNotifyCharacteristic = null;
                                    }
                                    ChoiceActivity.characteristic.setValue(ChoiceActivity.WriteBytes);
                                    ChoiceActivity.mBluetoothLeService.writeCharacteristic(ChoiceActivity.characteristic);
                                    return;
                                } catch (Exception e) {
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        };
    }


    /**
     * This is one listener for every button, matched by identity. Each branch returns, so the
     * order of the checks does not matter as long as the views are distinct.
     */
    private View.OnClickListener onmybuttonClicklister = new View.OnClickListener() {
        @Override
        @SuppressLint("MissingPermission")
        public void onClick(View view) {
            if (view == headbutton) {
                // Toggle pattern used throughout: flip the 0/1 value, swap the drawable to match,
                // then set the send flag. The drawable reflects the new value.
                if (at208sNetData.headphone == 0) {
                    at208sNetData.headphone = 1;
                    headbutton.setBackgroundResource(R.drawable.newat26_home_em_02);
                } else {
                    at208sNetData.headphone = 0;
                    headbutton.setBackgroundResource(R.drawable.newat26_home_em_01);
                }
                at208sNetData.sendDataMark[0][5] = 1;
                return;
            }

            if (view == connectbutton) {
                // On API 28 and below, fine and coarse location are requested under code 1. Newer
                // versions also ask for background location under code 2. Only code 1 is handled
                // in onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    Log.i(TAG, "sdk < 28 Q");
                    if (ActivityCompat.checkSelfPermission(at208sHomeActivityPAD.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            || ActivityCompat.checkSelfPermission(at208sHomeActivityPAD.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                        String[] perms = new String[]{ Manifest.permission.ACCESS_FINE_LOCATION,   Manifest.permission.ACCESS_COARSE_LOCATION};
                        ActivityCompat.requestPermissions(at208sHomeActivityPAD.this, perms, 1);
                    }
                }else{
                    if (ActivityCompat.checkSelfPermission(at208sHomeActivityPAD.this,Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            || ActivityCompat.checkSelfPermission(at208sHomeActivityPAD.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            || ActivityCompat.checkSelfPermission(at208sHomeActivityPAD.this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED){
                        String[] perms = new String[]{ Manifest.permission.ACCESS_FINE_LOCATION,   Manifest.permission.ACCESS_COARSE_LOCATION,  Manifest.permission.ACCESS_BACKGROUND_LOCATION};
                        ActivityCompat.requestPermissions(at208sHomeActivityPAD.this, perms, 2);
                    }
                }
                // The current link is closed and the address cleared before scanning, so the user
                // picks a new device from the list. The scan starts even while the permission
                // request is still pending.
                ChoiceActivity.mBluetoothLeService.close();
                ChoiceActivity.handConnect = 0;
                logoimage.setBackgroundResource(R.drawable.mrs_logo1);
                ChoiceActivity.mDeviceAddress=null;
                ChoiceActivity.mBluetoothLeService.disconnect();
                // The list is cleared before startLeScan, so results from the new scan are not
                // mixed with stale entries.
                devicelist.clear();
                bluetoothAdapter.startLeScan(mScanCallback);
                showDeviceListDialog();
                return;
            }

            if (view == bassboost) {
                if (at208sNetData.bass_boost == 0) {
                    at208sNetData.bass_boost = 1;
                    bassboost.setBackgroundResource(R.drawable.comp800_home_button31);
                } else {
                    at208sNetData.bass_boost = 0;
                    bassboost.setBackgroundResource(R.drawable.comp800_home_button30);
                }
                at208sNetData.sendDataMark[0][13] = 1;
                return;
            }
            if (view == resetbutton) {
                resetbutton.setBackgroundResource(R.drawable.cpbutton2);
                // Brief press feedback: the pressed image is restored after 200 ms.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        resetbutton.setBackgroundResource(R.drawable.cpbutton1);
                    }
                }, 200);
                at208sNetData.sendDataMark[0][6] = 1;
                // dataIndex is reset because a factory reset or load is expected to be followed by
                // a full resync from the device.
                ChoiceActivity.dataIndex = 0;
                showWaitDialog("factory reset", 0);
                return;
            }

            if (view == loadbutton) {
                at208sNetData.sendDataMark[0][3] = 1;
                ChoiceActivity.dataIndex = 0;
                showWaitDialog("加载", 1);
                return;
            }

            if (view == savebutton) {
                // Save shares flag [0][4] with the master EQ mode buttons below.
                at208sNetData.sendDataMark[0][4] = 1;
                showWaitDialog("SAVE", 0);
                return;
            }

            if (view == wanghong) {
                return;
            }

            if (view == guitar_more) {
                Intent intent = new Intent(at208sHomeActivityPAD.this, at208sGuitarActivity.class);
                startActivity(intent);
                return;
            }

            if (view == mic_more) {
                Intent intent = new Intent(at208sHomeActivityPAD.this, at208sMicActivity.class);
                startActivity(intent);
                return;
            }

            if (view == mic2_more) {
                Intent intent = new Intent(at208sHomeActivityPAD.this, at208sMic2Activity.class);
                startActivity(intent);
                return;
            }

            if (view == aux_more) {
                Intent intent = new Intent(at208sHomeActivityPAD.this, at208sAuxActivity.class);
                startActivity(intent);
                return;
            }

            if (view == effect_more) {
                Intent intent = new Intent(at208sHomeActivityPAD.this, at208sEffectActivity.class);
                startActivity(intent);
                return;
            }

            if (view == fxmaster) {
                Intent intent = new Intent(at208sHomeActivityPAD.this, at208sMicActivity.class);
                startActivity(intent);
                return;
            }

            if (view == reverb_switch) {
                // This toggles between 1 and 2. Any other starting value becomes 1.
                if (at208sNetData.effect_mode_data == 1) {
                    at208sNetData.effect_mode_data = 2;
                    reverb_switch.setBackgroundResource(R.drawable.cpbutton2);
                } else {
                    at208sNetData.effect_mode_data = 1;
                    reverb_switch.setBackgroundResource(R.drawable.cpbutton1);
                }
                at208sNetData.sendDataMark[0][2] = 1;
                return;
            }

            if (view == reverb1) {
                if (at208sNetData.mic_reverb_switch == 0) {
                    at208sNetData.mic_reverb_switch = 1;
                    reverb1.setBackgroundResource(R.drawable.comp800_home_button16);
                } else {
                    at208sNetData.mic_reverb_switch = 0;
                    reverb1.setBackgroundResource(R.drawable.comp800_home_button15);
                }
                at208sNetData.sendDataMark[1][16] = 1;
                return;
            }

            if (view == chorus1) {
                if (at208sNetData.mic_chorus_switch == 0) {
                    at208sNetData.mic_chorus_switch = 1;
                    chorus1.setBackgroundResource(R.drawable.comp800_home_button16);
                } else {
                    at208sNetData.mic_chorus_switch = 0;
                    chorus1.setBackgroundResource(R.drawable.comp800_home_button15);
                }
                at208sNetData.sendDataMark[1][15] = 1;
                return;
            }

            if (view == delay1) {
                if (at208sNetData.mic_echo_switch == 0) {
                    at208sNetData.mic_echo_switch = 1;
                    delay1.setBackgroundResource(R.drawable.comp800_home_button16);
                } else {
                    at208sNetData.mic_echo_switch = 0;
                    delay1.setBackgroundResource(R.drawable.comp800_home_button15);
                }
                at208sNetData.sendDataMark[1][14] = 1;
                return;
            }

            if (view == reverb2) {
                if (at208sNetData.mic2_reverb_switch == 0) {
                    at208sNetData.mic2_reverb_switch = 1;
                    reverb2.setBackgroundResource(R.drawable.comp800_home_button16);
                } else {
                    at208sNetData.mic2_reverb_switch = 0;
                    reverb2.setBackgroundResource(R.drawable.comp800_home_button15);
                }
                at208sNetData.sendDataMark[2][16] = 1;
                return;
            }

            if (view == chorus2) {
                if (at208sNetData.mic2_chorus_switch == 0) {
                    at208sNetData.mic2_chorus_switch = 1;
                    chorus2.setBackgroundResource(R.drawable.comp800_home_button16);
                } else {
                    at208sNetData.mic2_chorus_switch = 0;
                    chorus2.setBackgroundResource(R.drawable.comp800_home_button15);
                }
                at208sNetData.sendDataMark[2][15] = 1;
                return;
            }

            if (view == delay2) {
                if (at208sNetData.mic2_echo_switch == 0) {
                    at208sNetData.mic2_echo_switch = 1;
                    delay2.setBackgroundResource(R.drawable.comp800_home_button16);
                } else {
                    at208sNetData.mic2_echo_switch = 0;
                    delay2.setBackgroundResource(R.drawable.comp800_home_button15);
                }
                at208sNetData.sendDataMark[2][14] = 1;
                return;
            }

            if (view == reverb3) {
                if (at208sNetData.guitar_reverb_switch == 0) {
                    at208sNetData.guitar_reverb_switch = 1;
                    reverb3.setBackgroundResource(R.drawable.comp800_home_button16);
                } else {
                    at208sNetData.guitar_reverb_switch = 0;
                    reverb3.setBackgroundResource(R.drawable.comp800_home_button15);
                }
                at208sNetData.sendDataMark[3][15] = 1;
                return;
            }

            if (view == chorus3) {
                if (at208sNetData.guitar_chorus_switch == 0) {
                    at208sNetData.guitar_chorus_switch = 1;
                    chorus3.setBackgroundResource(R.drawable.comp800_home_button16);
                } else {
                    at208sNetData.guitar_chorus_switch = 0;
                    chorus3.setBackgroundResource(R.drawable.comp800_home_button15);
                }
                at208sNetData.sendDataMark[3][14] = 1;
                return;
            }

            if (view == delay3) {
                if (at208sNetData.guitar_echo_switch == 0) {
                    at208sNetData.guitar_echo_switch = 1;
                    delay3.setBackgroundResource(R.drawable.comp800_home_button16);
                } else {
                    at208sNetData.guitar_echo_switch = 0;
                    delay3.setBackgroundResource(R.drawable.comp800_home_button15);
                }
                at208sNetData.sendDataMark[3][13] = 1;
                return;
            }

            // The reverb4/chorus4/delay4 toggles and reverbbutton2/choursbutton2/delaybutton2
            // change the same three level switches and send the same flags ([5][8], [5][5],
            // [5][2]).
            if (view == reverb4) {
                if (at208sNetData.reverb_level_switch == 0) {
                    at208sNetData.reverb_level_switch = 1;
                    reverb4.setBackgroundResource(R.drawable.comp800_home_button16);
                } else {
                    at208sNetData.reverb_level_switch = 0;
                    reverb4.setBackgroundResource(R.drawable.comp800_home_button15);
                }
                at208sNetData.sendDataMark[5][8] = 1;
                return;
            }

            if (view == chorus4) {
                if (at208sNetData.chorus_level_switch == 0) {
                    at208sNetData.chorus_level_switch = 1;
                    chorus4.setBackgroundResource(R.drawable.comp800_home_button16);
                } else {
                    at208sNetData.chorus_level_switch = 0;
                    chorus4.setBackgroundResource(R.drawable.comp800_home_button15);
                }
                at208sNetData.sendDataMark[5][5] = 1;
                return;
            }

            if (view == delay4) {
                if (at208sNetData.echo_level_switch == 0) {
                    at208sNetData.echo_level_switch = 1;
                    delay4.setBackgroundResource(R.drawable.comp800_home_button16);
                } else {
                    at208sNetData.echo_level_switch = 0;
                    delay4.setBackgroundResource(R.drawable.comp800_home_button15);
                }
                at208sNetData.sendDataMark[5][2] = 1;
                return;
            }

            if(view == aux_play1){
                aux_play1.setBackgroundResource(R.drawable.comp800pad_home_button11);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        aux_play1.setBackgroundResource(R.drawable.comp800pad_home_button10);
                    }
                }, 200);
                at208sNetData.sendDataMark[4][14] = 1;
                return;
            }

            if(view == aux_play2){
                aux_play2.setBackgroundResource(R.drawable.comp800pad_home_button13);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        aux_play2.setBackgroundResource(R.drawable.comp800pad_home_button12);
                    }
                }, 200);
                at208sNetData.sendDataMark[4][15] = 1;
                return;
            }

            if(view == aux_play3){
                aux_play3.setBackgroundResource(R.drawable.comp800pad_home_button15);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        aux_play3.setBackgroundResource(R.drawable.comp800pad_home_button14);
                    }
                }, 200);
                at208sNetData.sendDataMark[4][16] = 1;
                return;
            }

            if(view == aux_play5){
                // The record toggle does nothing while information is 0.
                if (at208sNetData.information == 0) {
                    return;
                }
                if (at208sNetData.auxdata_record == 0) {
                    at208sNetData.auxdata_record = 1;
                    aux_play5.setBackgroundResource(R.drawable.comp800pad_home_button17);
                } else {
                    at208sNetData.auxdata_record = 0;
                    aux_play5.setBackgroundResource(R.drawable.comp800pad_home_button16);
                }
                at208sNetData.sendDataMark[4][18] = 1;
                return;
            }

            if (view == aux_bt) {
                // aux_channel1 and aux_channel2 are called around the assignment, presumably to
                // clear the old selection's image and then mark the new one. Both aux buttons send
                // [4][13].
                aux_channel1();
                at208sNetData.aux_channel_data = 0;
                aux_channel2();
                at208sNetData.sendDataMark[4][13] = 1;
                return;
            }

            if (view == aux_usb) {
                aux_channel1();
                at208sNetData.aux_channel_data = 1;
                aux_channel2();
                at208sNetData.sendDataMark[4][13] = 1;
                return;
            }

            if (view == harmony_type4) {
                // Any harmony change resets the pitch offset to its centre value of 10, which the
                // display shows as 0.
                at208sNetData.aux_changesound_data = 10;
                deorin.setText(String.valueOf(at208sNetData.aux_changesound_data - 10));
                // harmony_type4 and the harmony text button both toggle mic2_harmony_switch and
                // send [2][13].
                if (at208sNetData.mic2_harmony_switch == 0) {
                    at208sNetData.mic2_harmony_switch = 1;
                    harmony_type4.setBackgroundResource(R.drawable.comp800apd_on);
                } else {
                    at208sNetData.mic2_harmony_switch = 0;
                    harmony_type4.setBackgroundResource(R.drawable.comp800apd_off);
                }
                at208sNetData.sendDataMark[2][13] = 1;
                return;
            }
            if (view == harmony_type1) {
                at208sNetData.aux_changesound_data = 10;
                deorin.setText(String.valueOf(at208sNetData.aux_changesound_data - 10));
                harmony_type_eq1();
                // Each type button cycles through its own pair of modes and then off. Type1 goes 1
                // to 2 to 0, type2 goes 3 to 4 to 0, and type3 goes 5 to 6 to 0. Any other current
                // value, including another button's mode, starts that button at its first mode.
                if (at208sNetData.mic2_harmony_data == 1) {
                    at208sNetData.mic2_harmony_data = 2;
                    harmony_type1.setBackgroundResource(R.drawable.comp800apd_3upper);
                } else if (at208sNetData.mic2_harmony_data == 2) {
                    at208sNetData.mic2_harmony_data = 0;
                    harmony_type1.setBackgroundResource(R.drawable.comp800apd_3off);
                } else {
                    at208sNetData.mic2_harmony_data = 1;
                    harmony_type1.setBackgroundResource(R.drawable.comp800apd_3lower);
                }
                at208sNetData.sendDataMark[2][13] = 1;
                return;
            }
            if (view == harmony_type2) {
                at208sNetData.aux_changesound_data = 10;
                deorin.setText(String.valueOf(at208sNetData.aux_changesound_data - 10));
                harmony_type_eq1();
                if (at208sNetData.mic2_harmony_data == 3) {
                    at208sNetData.mic2_harmony_data = 4;
                    harmony_type2.setBackgroundResource(R.drawable.comp800apd_5upper);
                } else if (at208sNetData.mic2_harmony_data == 4) {
                    at208sNetData.mic2_harmony_data = 0;
                    harmony_type2.setBackgroundResource(R.drawable.comp800apd_5off);
                } else {
                    at208sNetData.mic2_harmony_data = 3;
                    harmony_type2.setBackgroundResource(R.drawable.comp800apd_5lower);
                }
                at208sNetData.sendDataMark[2][13] = 1;
                return;
            }
            if (view == harmony_type3) {
                at208sNetData.aux_changesound_data = 10;
                deorin.setText(String.valueOf(at208sNetData.aux_changesound_data - 10));
                harmony_type_eq1();
                if (at208sNetData.mic2_harmony_data == 5) {
                    at208sNetData.mic2_harmony_data = 6;
                    harmony_type3.setBackgroundResource(R.drawable.comp800apd_8upper);
                } else if (at208sNetData.mic2_harmony_data == 6) {
                    at208sNetData.mic2_harmony_data = 0;
                    harmony_type3.setBackgroundResource(R.drawable.comp800apd_8off);
                } else {
                    at208sNetData.mic2_harmony_data = 5;
                    harmony_type3.setBackgroundResource(R.drawable.comp800apd_8lower);
                }
                at208sNetData.sendDataMark[2][13] = 1;
                return;
            }
            if (view == decrease) {
                decrease.setBackgroundResource(R.drawable.comp800pad_home_button24);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        decrease.setBackgroundResource(R.drawable.comp800pad_home_button23);
                    }
                }, 200);
                // The offset is kept within 0 to 20 around the centre 10. The label shows -10 to
                // +10; for example, 7 is shown as -3.
                if (at208sNetData.aux_changesound_data > 0) at208sNetData.aux_changesound_data--;
                deorin.setText(String.valueOf(at208sNetData.aux_changesound_data - 10));
                // A pitch change clears the harmony state and is sent on [0][14], not the harmony
                // flag.
                harmonyreset();
                at208sNetData.sendDataMark[0][14] = 1;
                return;
            }
            if (view == increase) {
                increase.setBackgroundResource(R.drawable.comp800pad_home_button22);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        increase.setBackgroundResource(R.drawable.comp800pad_home_button21);
                    }
                }, 200);
                if (at208sNetData.aux_changesound_data < 20) at208sNetData.aux_changesound_data++;
                deorin.setText(String.valueOf(at208sNetData.aux_changesound_data - 10));
                harmonyreset();
                at208sNetData.sendDataMark[0][14] = 1;
                return;
            }
            if (view == rest_key) {
                rest_key.setBackgroundResource(R.drawable.comp800pad_home_button6);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        rest_key.setBackgroundResource(R.drawable.comp800pad_home_button5);
                    }
                }, 200);
                at208sNetData.aux_changesound_data = 10;
                deorin.setText(String.valueOf(at208sNetData.aux_changesound_data - 10));
                harmonyreset();
                at208sNetData.sendDataMark[0][14] = 1;
                return;
            }

            if (view == rest) {
                rest.setBackgroundResource(R.drawable.hc50_fw3_en);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        rest.setBackgroundResource(R.drawable.hc50_fw2_en);
                    }
                }, 200);
                // This resets the 7 EQ bands of the channel currently being edited to 10, the flat
                // value. activitypage picks the channel (1 mic, 2 mic2, 3 guitar, 4 aux). On page
                // 0 nothing is reset or sent.
                if (at208sNetData.activitypage == 1) {
                    at208sNetData.mic_eq1_data = 10;
                    at208sNetData.mic_eq2_data = 10;
                    at208sNetData.mic_eq3_data = 10;
                    at208sNetData.mic_eq4_data = 10;
                    at208sNetData.mic_eq5_data = 10;
                    at208sNetData.mic_eq6_data = 10;
                    at208sNetData.mic_eq7_data = 10;
                    activity_eq1.setGain(at208sNetData.mic_eq1_data);
                    activity_eq2.setGain(at208sNetData.mic_eq2_data);
                    activity_eq3.setGain(at208sNetData.mic_eq3_data);
                    activity_eq4.setGain(at208sNetData.mic_eq4_data);
                    activity_eq5.setGain(at208sNetData.mic_eq5_data);
                    activity_eq6.setGain(at208sNetData.mic_eq6_data);
                    activity_eq7.setGain(at208sNetData.mic_eq7_data);
                    at208sNetData.sendDataMark[1][1] = 1;
                } else if (at208sNetData.activitypage == 2) {
                    at208sNetData.mic2_eq1_data = 10;
                    at208sNetData.mic2_eq2_data = 10;
                    at208sNetData.mic2_eq3_data = 10;
                    at208sNetData.mic2_eq4_data = 10;
                    at208sNetData.mic2_eq5_data = 10;
                    at208sNetData.mic2_eq6_data = 10;
                    at208sNetData.mic2_eq7_data = 10;
                    activity_eq1.setGain(at208sNetData.mic2_eq1_data);
                    activity_eq2.setGain(at208sNetData.mic2_eq2_data);
                    activity_eq3.setGain(at208sNetData.mic2_eq3_data);
                    activity_eq4.setGain(at208sNetData.mic2_eq4_data);
                    activity_eq5.setGain(at208sNetData.mic2_eq5_data);
                    activity_eq6.setGain(at208sNetData.mic2_eq6_data);
                    activity_eq7.setGain(at208sNetData.mic2_eq7_data);
                    at208sNetData.sendDataMark[2][1] = 1;
                } else if (at208sNetData.activitypage == 3) {
                    at208sNetData.guitar_eq1_data = 10;
                    at208sNetData.guitar_eq2_data = 10;
                    at208sNetData.guitar_eq3_data = 10;
                    at208sNetData.guitar_eq4_data = 10;
                    at208sNetData.guitar_eq5_data = 10;
                    at208sNetData.guitar_eq6_data = 10;
                    at208sNetData.guitar_eq7_data = 10;
                    activity_eq1.setGain(at208sNetData.guitar_eq1_data);
                    activity_eq2.setGain(at208sNetData.guitar_eq2_data);
                    activity_eq3.setGain(at208sNetData.guitar_eq3_data);
                    activity_eq4.setGain(at208sNetData.guitar_eq4_data);
                    activity_eq5.setGain(at208sNetData.guitar_eq5_data);
                    activity_eq6.setGain(at208sNetData.guitar_eq6_data);
                    activity_eq7.setGain(at208sNetData.guitar_eq7_data);
                    at208sNetData.sendDataMark[3][1] = 1;
                } else if (at208sNetData.activitypage == 4) {
                    at208sNetData.aux_eq1_data = 10;
                    at208sNetData.aux_eq2_data = 10;
                    at208sNetData.aux_eq3_data = 10;
                    at208sNetData.aux_eq4_data = 10;
                    at208sNetData.aux_eq5_data = 10;
                    at208sNetData.aux_eq6_data = 10;
                    at208sNetData.aux_eq7_data = 10;
                    activity_eq1.setGain(at208sNetData.aux_eq1_data);
                    activity_eq2.setGain(at208sNetData.aux_eq2_data);
                    activity_eq3.setGain(at208sNetData.aux_eq3_data);
                    activity_eq4.setGain(at208sNetData.aux_eq4_data);
                    activity_eq5.setGain(at208sNetData.aux_eq5_data);
                    activity_eq6.setGain(at208sNetData.aux_eq6_data);
                    activity_eq7.setGain(at208sNetData.aux_eq7_data);
                    at208sNetData.sendDataMark[4][1] = 1;
                }
                return;
            }

            if (view == rest1) {
                // The press feedback is drawn on rest, not rest1.
                rest.setBackgroundResource(R.drawable.hc50_fw3_en);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        rest.setBackgroundResource(R.drawable.hc50_fw2_en);
                    }
                }, 200);
                at208sNetData.master_eq1 = 10;
                at208sNetData.master_eq2 = 10;
                at208sNetData.master_eq3 = 10;
                at208sNetData.master_eq4 = 10;
                at208sNetData.master_eq5 = 10;
                at208sNetData.master_eq6 = 10;
                at208sNetData.master_eq7 = 10;
                master_eq1.setGain(at208sNetData.master_eq1);
                master_eq2.setGain(at208sNetData.master_eq2);
                master_eq3.setGain(at208sNetData.master_eq3);
                master_eq4.setGain(at208sNetData.master_eq4);
                master_eq5.setGain(at208sNetData.master_eq5);
                master_eq6.setGain(at208sNetData.master_eq6);
                master_eq7.setGain(at208sNetData.master_eq7);
                // The master EQ reset is sent on [0][5], the same flag the headphone toggle uses.
                at208sNetData.sendDataMark[0][5] = 1;
                return;
            }
            if (view == aux_disappear) {
                if (at208sNetData.aux_disappear_data == 0) {
                    at208sNetData.aux_disappear_data = 1;
                    aux_disappear.setBackgroundResource(R.drawable.comp800pad_home_button6);
                } else {
                    at208sNetData.aux_disappear_data = 0;
                    aux_disappear.setBackgroundResource(R.drawable.comp800pad_home_button5);
                }
                at208sNetData.sendDataMark[4][19] = 1;
                return;
            }

            if (view == talkover) {
                if (at208sNetData.mic_first_data == 0) {
                    at208sNetData.mic_first_data = 1;
                    talkover.setTextColor(getResources().getColor(R.color.compcolor1));
                } else {
                    at208sNetData.mic_first_data = 0;
                    talkover.setTextColor(getResources().getColor(R.color.button_text_color));
                }
                at208sNetData.sendDataMark[1][13] = 1;
                return;
            }

            if (view == harmony) {
                if (at208sNetData.mic2_harmony_switch == 0) {
                    at208sNetData.mic2_harmony_switch = 1;
                    harmony.setTextColor(getResources().getColor(R.color.compcolor1));
                } else {
                    at208sNetData.mic2_harmony_switch = 0;
                    harmony.setTextColor(getResources().getColor(R.color.button_text_color));
                }
                at208sNetData.sendDataMark[2][13] = 1;
                return;
            }

            if (view == speech) {
                // Preset buttons: master_eq1 clears the previous preset's image. Pressing the
                // active preset again sets mode 0, and master_eq2 is called only when a preset
                // becomes active. Modes 1 through 8 map to speech, cut80hz, monitor, music, dance,
                // rock, classic and liveuser.
                master_eq1();
                if (at208sNetData.master_eq_mode != 1) {
                    at208sNetData.master_eq_mode = 1;
                    master_eq2();
                } else if (at208sNetData.master_eq_mode == 1) {
                    at208sNetData.master_eq_mode = 0;
                }
                at208sNetData.sendDataMark[0][4] = 1;
                return;
            }
            if (view == cut80hz) {
                master_eq1();
                if (at208sNetData.master_eq_mode != 2) {
                    at208sNetData.master_eq_mode = 2;
                    master_eq2();
                } else if (at208sNetData.master_eq_mode == 2) {
                    at208sNetData.master_eq_mode = 0;
                }
                at208sNetData.sendDataMark[0][4] = 1;
                return;
            }
            if (view == monitor) {
                master_eq1();
                if (at208sNetData.master_eq_mode != 3) {
                    at208sNetData.master_eq_mode = 3;
                    master_eq2();
                } else if (at208sNetData.master_eq_mode == 3) {
                    at208sNetData.master_eq_mode = 0;
                }
                at208sNetData.sendDataMark[0][4] = 1;
                return;
            }
            if (view == music) {
                master_eq1();
                if (at208sNetData.master_eq_mode != 4) {
                    at208sNetData.master_eq_mode = 4;
                    master_eq2();
                } else if (at208sNetData.master_eq_mode == 4) {
                    at208sNetData.master_eq_mode = 0;
                }
                at208sNetData.sendDataMark[0][4] = 1;
                return;
            }
            if (view == dance) {
                master_eq1();
                if (at208sNetData.master_eq_mode != 5) {
                    at208sNetData.master_eq_mode = 5;
                    master_eq2();
                } else if (at208sNetData.master_eq_mode == 5) {
                    at208sNetData.master_eq_mode = 0;
                }
                at208sNetData.sendDataMark[0][4] = 1;
                return;
            }
            if (view == rock) {
                master_eq1();
                if (at208sNetData.master_eq_mode != 6) {
                    at208sNetData.master_eq_mode = 6;
                    master_eq2();
                } else if (at208sNetData.master_eq_mode == 6) {
                    at208sNetData.master_eq_mode = 0;
                }
                at208sNetData.sendDataMark[0][4] = 1;
                return;
            }
            if (view == classic) {
                master_eq1();
                if (at208sNetData.master_eq_mode != 7) {
                    at208sNetData.master_eq_mode = 7;
                    master_eq2();
                } else if (at208sNetData.master_eq_mode == 7) {
                    at208sNetData.master_eq_mode = 0;
                }
                at208sNetData.sendDataMark[0][4] = 1;
                return;
            }
            if (view == liveuser) {
                master_eq1();
                if (at208sNetData.master_eq_mode != 8) {
                    at208sNetData.master_eq_mode = 8;
                    master_eq2();
                } else if (at208sNetData.master_eq_mode == 8) {
                    at208sNetData.master_eq_mode = 0;
                }
                at208sNetData.sendDataMark[0][4] = 1;
                return;
            }
            if (view == back1) {
                master_eq_page.setVisibility(View.INVISIBLE);
                return;
            }
            if (view == eq_preset) {
                master_eq_page.setVisibility(View.VISIBLE);
                return;
            }
            if (view == back2) {
                wanghongpage.setVisibility(View.INVISIBLE);
                return;
            }

            if (view == soundpadsbutton) {
                wanghongpage.setVisibility(View.VISIBLE);
                return;
            }

            if (view == back3) {
                textView5.setVisibility(View.VISIBLE);
                eq_switch.setVisibility(View.VISIBLE);
                // Leaving the edit page sets activitypage to 0, so the shared edit buttons do
                // nothing until a channel is opened again.
                at208sNetData.activitypage = 0;
                editdsppage.setVisibility(View.INVISIBLE);
                home_refurbish();
                return;
            }

            // Opening a channel loads its stored values into the shared edit controls. Later
            // presses on those controls act on the channel chosen by activitypage.
            if (view == editdsp1) {
                at208sNetData.activitypage = 1;
                activity_eq1.setGain(at208sNetData.mic_eq1_data);
                activity_eq2.setGain(at208sNetData.mic_eq2_data);
                activity_eq3.setGain(at208sNetData.mic_eq3_data);
                activity_eq4.setGain(at208sNetData.mic_eq4_data);
                activity_eq5.setGain(at208sNetData.mic_eq5_data);
                activity_eq6.setGain(at208sNetData.mic_eq6_data);
                activity_eq7.setGain(at208sNetData.mic_eq7_data);
                activitydelay.setGain(at208sNetData.mic_echo_data);
                activitychorus.setGain(at208sNetData.mic_chorus_data);
                activityreverb.setGain(at208sNetData.mic_reverb_data);
                activitylevel.setGain(at208sNetData.mic_volume);
                if (at208sNetData.mic_chorus_switch == 0) {
                    choursbutton.setBackgroundResource(R.drawable.comp800_home_button15);
                } else {
                    choursbutton.setBackgroundResource(R.drawable.comp800_home_button16);
                }
                if (at208sNetData.mic_echo_switch == 0) {
                    delaybutton.setBackgroundResource(R.drawable.comp800_home_button15);
                } else {
                    delaybutton.setBackgroundResource(R.drawable.comp800_home_button16);
                }
                if (at208sNetData.mic_reverb_switch == 0) {
                    reverbbutton.setBackgroundResource(R.drawable.comp800_home_button15);
                } else {
                    reverbbutton.setBackgroundResource(R.drawable.comp800_home_button16);
                }
                if (at208sNetData.mic_eq_switch == 0) {
                    textView5.setText("EQ OFF");
                    eq_switch.setBackgroundResource(R.drawable.comp800button_off);
                } else {
                    textView5.setText("EQ ON");
                    eq_switch.setBackgroundResource(R.drawable.comp800button_on);
                }
                rela968.setVisibility(View.VISIBLE);
                rela969.setVisibility(View.VISIBLE);
                edit_button_title.setText("MIC1/CH 1");
                eqbutton.setText("MIC1 LEVEL");
                editdsppage.setVisibility(View.VISIBLE);
                return;
            }

            if (view == editdsp2) {
                at208sNetData.activitypage = 2;
                activity_eq1.setGain(at208sNetData.mic2_eq1_data);
                activity_eq2.setGain(at208sNetData.mic2_eq2_data);
                activity_eq3.setGain(at208sNetData.mic2_eq3_data);
                activity_eq4.setGain(at208sNetData.mic2_eq4_data);
                activity_eq5.setGain(at208sNetData.mic2_eq5_data);
                activity_eq6.setGain(at208sNetData.mic2_eq6_data);
                activity_eq7.setGain(at208sNetData.mic2_eq7_data);
                activitydelay.setGain(at208sNetData.mic2_echo_data);
                activitychorus.setGain(at208sNetData.mic2_chorus_data);
                activityreverb.setGain(at208sNetData.mic2_reverb_data);
                activitylevel.setGain(at208sNetData.mic2_volume);
                if (at208sNetData.mic2_chorus_switch == 0) {
                    choursbutton.setBackgroundResource(R.drawable.comp800_home_button15);
                } else {
                    choursbutton.setBackgroundResource(R.drawable.comp800_home_button16);
                }
                if (at208sNetData.mic2_echo_switch == 0) {
                    delaybutton.setBackgroundResource(R.drawable.comp800_home_button15);
                } else {
                    delaybutton.setBackgroundResource(R.drawable.comp800_home_button16);
                }
                if (at208sNetData.mic2_reverb_switch == 0) {
                    reverbbutton.setBackgroundResource(R.drawable.comp800_home_button15);
                } else {
                    reverbbutton.setBackgroundResource(R.drawable.comp800_home_button16);
                }
                if (at208sNetData.mic2_eq_switch == 0) {
                    textView5.setText("EQ OFF");
                    eq_switch.setBackgroundResource(R.drawable.comp800button_off);
                } else {
                    textView5.setText("EQ ON");
                    eq_switch.setBackgroundResource(R.drawable.comp800button_on);
                }
                rela968.setVisibility(View.VISIBLE);
                rela969.setVisibility(View.VISIBLE);
                edit_button_title.setText("MIC 2/CH2");
                eqbutton.setText("MIC2 LEVEL");
                editdsppage.setVisibility(View.VISIBLE);
                return;
            }
            if (view == editdsp3) {
                at208sNetData.activitypage = 3;
                activity_eq1.setGain(at208sNetData.guitar_eq1_data);
                activity_eq2.setGain(at208sNetData.guitar_eq2_data);
                activity_eq3.setGain(at208sNetData.guitar_eq3_data);
                activity_eq4.setGain(at208sNetData.guitar_eq4_data);
                activity_eq5.setGain(at208sNetData.guitar_eq5_data);
                activity_eq6.setGain(at208sNetData.guitar_eq6_data);
                activity_eq7.setGain(at208sNetData.guitar_eq7_data);
                activitydelay.setGain(at208sNetData.guitar_echo_data);
                activitychorus.setGain(at208sNetData.guitar_chorus_data);
                activityreverb.setGain(at208sNetData.guitar_reverb_data);
                activitylevel.setGain(at208sNetData.guitar_volume);
                if (at208sNetData.guitar_chorus_switch == 0) {
                    choursbutton.setBackgroundResource(R.drawable.comp800_home_button15);
                } else {
                    choursbutton.setBackgroundResource(R.drawable.comp800_home_button16);
                }
                if (at208sNetData.guitar_echo_switch == 0) {
                    delaybutton.setBackgroundResource(R.drawable.comp800_home_button15);
                } else {
                    delaybutton.setBackgroundResource(R.drawable.comp800_home_button16);
                }
                if (at208sNetData.guitar_reverb_switch == 0) {
                    reverbbutton.setBackgroundResource(R.drawable.comp800_home_button15);
                } else {
                    reverbbutton.setBackgroundResource(R.drawable.comp800_home_button16);
                }
                if (at208sNetData.guitar_eq_switch == 0) {
                    textView5.setText("EQ OFF");
                    eq_switch.setBackgroundResource(R.drawable.comp800button_off);
                } else {
                    textView5.setText("EQ ON");
                    eq_switch.setBackgroundResource(R.drawable.comp800button_on);
                }
                rela968.setVisibility(View.VISIBLE);
                rela969.setVisibility(View.VISIBLE);
                edit_button_title.setText("LINE/CH3");
                eqbutton.setText("LINE LEVEL");
                editdsppage.setVisibility(View.VISIBLE);
                return;
            }
            if (view == editdsp4) {
                at208sNetData.activitypage = 4;
                // The aux page has no EQ switch or effect rows. These are hidden here and shown
                // again only on back3.
                textView5.setVisibility(View.INVISIBLE);
                eq_switch.setVisibility(View.INVISIBLE);
                activity_eq1.setGain(at208sNetData.aux_eq1_data);
                activity_eq2.setGain(at208sNetData.aux_eq2_data);
                activity_eq3.setGain(at208sNetData.aux_eq3_data);
                activity_eq4.setGain(at208sNetData.aux_eq4_data);
                activity_eq5.setGain(at208sNetData.aux_eq5_data);
                activity_eq6.setGain(at208sNetData.aux_eq6_data);
                activity_eq7.setGain(at208sNetData.aux_eq7_data);
                rela968.setVisibility(View.INVISIBLE);
                rela969.setVisibility(View.INVISIBLE);
                edit_button_title.setText("USB-BT");
                eqbutton.setText("BT/USB LEVEL");
                editdsppage.setVisibility(View.VISIBLE);
                return;
            }

            if (view == back4) {
                msterdsppage.setVisibility(View.INVISIBLE);
                home_refurbish();
                return;
            }

            if (view == editdsp5) {
                msterdsppage.setVisibility(View.VISIBLE);
                return;
            }
            // Pages 1 through 3 use different flag columns for the same effect. Mic channels use
            // echo 14, chorus 15, reverb 16 and EQ 9. Guitar uses echo 13, chorus 14, reverb 15
            // and EQ 9. Page 4 and page 0 do nothing.
            if (view == delaybutton) {
                if (at208sNetData.activitypage == 1) {
                    if (at208sNetData.mic_echo_switch == 0) {
                        at208sNetData.mic_echo_switch = 1;
                        delaybutton.setBackgroundResource(R.drawable.comp800_home_button16);
                    } else {
                        at208sNetData.mic_echo_switch = 0;
                        delaybutton.setBackgroundResource(R.drawable.comp800_home_button15);
                    }
                    at208sNetData.sendDataMark[1][14] = 1;
                } else if (at208sNetData.activitypage == 2) {
                    if (at208sNetData.mic2_echo_switch == 0) {
                        at208sNetData.mic2_echo_switch = 1;
                        delaybutton.setBackgroundResource(R.drawable.comp800_home_button16);
                    } else {
                        at208sNetData.mic2_echo_switch = 0;
                        delaybutton.setBackgroundResource(R.drawable.comp800_home_button15);
                    }
                    at208sNetData.sendDataMark[2][14] = 1;
                } else if (at208sNetData.activitypage == 3) {
                    if (at208sNetData.guitar_echo_switch == 0) {
                        at208sNetData.guitar_echo_switch = 1;
                        delaybutton.setBackgroundResource(R.drawable.comp800_home_button16);
                    } else {
                        at208sNetData.guitar_echo_switch = 0;
                        delaybutton.setBackgroundResource(R.drawable.comp800_home_button15);
                    }
                    at208sNetData.sendDataMark[3][13] = 1;
                } else {
                    if (at208sNetData.activitypage == 4) {
                    }
                }
                return;
            }

            if (view == choursbutton) {
                if (at208sNetData.activitypage == 1) {
                    if (at208sNetData.mic_chorus_switch == 0) {
                        at208sNetData.mic_chorus_switch = 1;
                        choursbutton.setBackgroundResource(R.drawable.comp800_home_button16);
                    } else {
                        at208sNetData.mic_chorus_switch = 0;
                        choursbutton.setBackgroundResource(R.drawable.comp800_home_button15);
                    }
                    at208sNetData.sendDataMark[1][15] = 1;
                } else if (at208sNetData.activitypage == 2) {
                    if (at208sNetData.mic2_chorus_switch == 0) {
                        at208sNetData.mic2_chorus_switch = 1;
                        choursbutton.setBackgroundResource(R.drawable.comp800_home_button16);
                    } else {
                        at208sNetData.mic2_chorus_switch = 0;
                        choursbutton.setBackgroundResource(R.drawable.comp800_home_button15);
                    }
                    at208sNetData.sendDataMark[2][15] = 1;
                } else if (at208sNetData.activitypage == 3) {
                    if (at208sNetData.guitar_chorus_switch == 0) {
                        at208sNetData.guitar_chorus_switch = 1;
                        choursbutton.setBackgroundResource(R.drawable.comp800_home_button16);
                    } else {
                        at208sNetData.guitar_chorus_switch = 0;
                        choursbutton.setBackgroundResource(R.drawable.comp800_home_button15);
                    }
                    at208sNetData.sendDataMark[3][14] = 1;
                } else {
                    if (at208sNetData.activitypage == 4) {
                    }
                }
                return;
            }

            if (view == reverbbutton) {
                if (at208sNetData.activitypage == 1) {
                    if (at208sNetData.mic_reverb_switch == 0) {
                        at208sNetData.mic_reverb_switch = 1;
                        reverbbutton.setBackgroundResource(R.drawable.comp800_home_button16);
                    } else {
                        at208sNetData.mic_reverb_switch = 0;
                        reverbbutton.setBackgroundResource(R.drawable.comp800_home_button15);
                    }
                    at208sNetData.sendDataMark[1][16] = 1;
                } else if (at208sNetData.activitypage == 2) {
                    if (at208sNetData.mic2_reverb_switch == 0) {
                        at208sNetData.mic2_reverb_switch = 1;
                        reverbbutton.setBackgroundResource(R.drawable.comp800_home_button16);
                    } else {
                        at208sNetData.mic2_reverb_switch = 0;
                        reverbbutton.setBackgroundResource(R.drawable.comp800_home_button15);
                    }
                    at208sNetData.sendDataMark[2][16] = 1;
                } else if (at208sNetData.activitypage == 3) {
                    if (at208sNetData.guitar_reverb_switch == 0) {
                        at208sNetData.guitar_reverb_switch = 1;
                        reverbbutton.setBackgroundResource(R.drawable.comp800_home_button16);
                    } else {
                        at208sNetData.guitar_reverb_switch = 0;
                        reverbbutton.setBackgroundResource(R.drawable.comp800_home_button15);
                    }
                    at208sNetData.sendDataMark[3][15] = 1;
                } else {
                    if (at208sNetData.activitypage == 4) {
                    }
                }
                return;
            }

            if (view == eq_switch) {
                if (at208sNetData.activitypage == 1) {
                    if (at208sNetData.mic_eq_switch == 0) {
                        textView5.setText("EQ ON");
                        at208sNetData.mic_eq_switch = 1;
                        eq_switch.setBackgroundResource(R.drawable.comp800button_on);
                    } else {
                        textView5.setText("EQ OFF");
                        at208sNetData.mic_eq_switch = 0;
                        eq_switch.setBackgroundResource(R.drawable.comp800button_off);
                    }
                    at208sNetData.sendDataMark[1][9] = 1;
                } else if (at208sNetData.activitypage == 2) {
                    if (at208sNetData.mic2_eq_switch == 0) {
                        textView5.setText("EQ ON");
                        at208sNetData.mic2_eq_switch = 1;
                        eq_switch.setBackgroundResource(R.drawable.comp800button_on);
                    } else {
                        textView5.setText("EQ OFF");
                        at208sNetData.mic2_eq_switch = 0;
                        eq_switch.setBackgroundResource(R.drawable.comp800button_off);
                    }
                    at208sNetData.sendDataMark[2][9] = 1;
                } else if (at208sNetData.activitypage == 3) {
                    if (at208sNetData.guitar_eq_switch == 0) {
                        textView5.setText("EQ ON");
                        at208sNetData.guitar_eq_switch = 1;
                        eq_switch.setBackgroundResource(R.drawable.comp800button_on);
                    } else {
                        textView5.setText("EQ OFF");
                        at208sNetData.guitar_eq_switch = 0;
                        eq_switch.setBackgroundResource(R.drawable.comp800button_off);
                    }
                    at208sNetData.sendDataMark[3][9] = 1;
                } else {
                    if (at208sNetData.activitypage == 4) {
                    }
                }
                return;
            }

            // The reverb type is 0 for plate, 1 for room and 2 for spring. effect_switch1 and
            // effect_switch2 frame the change in the same way as the aux channel buttons.
            if (view == plate) {
                effect_switch1();
                at208sNetData.reverb_type = 0;
                effect_switch2();
                at208sNetData.sendDataMark[5][11] = 1;
                return;
            }

            if (view == room) {
                effect_switch1();
                at208sNetData.reverb_type = 1;
                effect_switch2();
                at208sNetData.sendDataMark[5][11] = 1;
                return;
            }

            if (view == spring) {
                effect_switch1();
                at208sNetData.reverb_type = 2;
                effect_switch2();
                at208sNetData.sendDataMark[5][11] = 1;
                return;
            }

            if (view == delaybutton2) {
                if (at208sNetData.echo_level_switch == 0) {
                    at208sNetData.echo_level_switch = 1;
                    delaybutton2.setBackgroundResource(R.drawable.comp800_home_button16);
                } else {
                    at208sNetData.echo_level_switch = 0;
                    delaybutton2.setBackgroundResource(R.drawable.comp800_home_button15);
                }
                at208sNetData.sendDataMark[5][2] = 1;
                return;
            }

            if (view == choursbutton2) {
                if (at208sNetData.chorus_level_switch == 0) {
                    at208sNetData.chorus_level_switch = 1;
                    choursbutton2.setBackgroundResource(R.drawable.comp800_home_button16);
                } else {
                    at208sNetData.chorus_level_switch = 0;
                    choursbutton2.setBackgroundResource(R.drawable.comp800_home_button15);
                }
                at208sNetData.sendDataMark[5][5] = 1;
                return;
            }

            if (view == reverbbutton2) {
                if (at208sNetData.reverb_level_switch == 0) {
                    at208sNetData.reverb_level_switch = 1;
                    reverbbutton2.setBackgroundResource(R.drawable.comp800_home_button16);
                } else {
                    at208sNetData.reverb_level_switch = 0;
                    reverbbutton2.setBackgroundResource(R.drawable.comp800_home_button15);
                }
                at208sNetData.sendDataMark[5][8] = 1;
                return;
            }
        }
    };

    /**
     * The legacy LeScanCallback runs off the UI thread. Devices with no name are skipped, and
     * adding to the list happens on the UI thread because the adapter reads it there.
     */
    private BluetoothAdapter.LeScanCallback mScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice bluetoothDevice, int i, byte[] bytes) {
            Log.i("", " name:" + bluetoothDevice.getName() + "  mac:" + bluetoothDevice.getAddress());
            final String deviceName = bluetoothDevice.getName();
            if (deviceName == null) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // contains relies on BluetoothDevice equality, so repeated advertisements from
                    // one device add a single row.
                    if(!devicelist.contains(bluetoothDevice)){
                        devicelist.add(bluetoothDevice);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }

    };


    private BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return devicelist.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows are looked up by position in devicelist; getItem and getItemId are not used.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Row views are reused through ViewHolder. Inflating with a null parent means the
            // layout params from the root of the XML are ignored.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_scan, null);
                viewHolder.tv_device = (TextView) convertView.findViewById(R.id.tv_device);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tv_device.setText(devicelist.get(position).getName() + "  " + devicelist.get(position).getAddress());
            return convertView;
        }

        class ViewHolder {
            TextView tv_device;
        }

    };
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the result of the first request, under code 1, is handled, and only its first
        // permission is checked.
        if (requestCode == 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gps = 1;
                return;
            } else {
                gps = 0;
                // The message is shown only for language 1 or 2. Any other value gets no notice.
                if (ChoiceActivity.language==1){
                    Toast.makeText(this,"请允许获得位置信息权限，否则不能正常使用。",Toast.LENGTH_SHORT).show();
                }else if (ChoiceActivity.language==2){
                    Toast.makeText(this,"Please allow access to location information, otherwise it can not be used.", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }
    /**
     * Returns true if either the network or the GPS provider is on. The code treats this as
     * required for BLE scans to find devices.
     */
    public static final boolean isLocationEnable(Context context) {
        LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        boolean networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return networkProvider || gpsProvider;
    }
    /**
     * Opens the system location settings. The return is handled under request code 2 in
     * onActivityResult.
     */
    private void setLocationService(){
        Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(locationIntent,2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 2 is the settings return. It shows a warning only if location is still off, and
        // other codes go to the superclass.
        if (requestCode == 2) {
            if (isLocationEnable(at208sHomeActivityPAD.this)){
            }else {
                if (ChoiceActivity.language==1){
                    Toast.makeText(this,"请打开定位服务，否则可能搜索不到蓝牙。",Toast.LENGTH_SHORT).show();
                }else if (ChoiceActivity.language==2){
                    Toast.makeText(this,"Please open the location service, otherwise you may not search for Bluetooth.",Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
