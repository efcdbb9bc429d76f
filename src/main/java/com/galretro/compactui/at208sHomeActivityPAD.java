package com.galretro.compactui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.galretro.compact800.BluetoothLeService;
import com.galretro.compact800.ChoiceActivity;
import com.galretro.compact800.R;
import dialog.bigImageEQGain_Bar;
import dialog.comp800ImageEQGain_Bar;
import dialog.comp800ImageEQGain_BarPad;
import dialog.comp800ImageEQGain_BarPadWH;
import dialog.k8ImageEQGain_Bar;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import widget.myRotatView;

public class at208sHomeActivityPAD extends Activity {
    private static final String TAG = at208sHomeActivityPAD.class.getSimpleName();
    /**
     * Request code for the location permission that onCreate asks for and that the connect button
     * asks for on Android 9 and lower; onRequestPermissionsResult acts on results that carry this
     * code.
     */
    public static final int PERMISSION_REQUEST_COARSE_LOCATION = 1;
    /**
     * Request code for the system location-settings screen opened by setLocationService;
     * onActivityResult answers it with a toast when neither the network nor the GPS provider is on
     * afterwards.
     */
    public static final int REQUEST_CODE_LOCATION_SETTINGS = 2;
    /**
     * Request code for the system enable-Bluetooth prompt started in onCreate. It has the same
     * value as the permission code, but the two come back through different callbacks;
     * onActivityResult has no branch for it, so that result is passed on to super.
     */
    private static final int REQUEST_ENABLE_BT = 1;
    /**
     * Static location-permission flag: 1 once granted, 0 while refused or not yet answered on
     * Android 6 and later. Being static, it keeps its value across instances of this activity, and
     * on those versions it is set back to 0 at the start of each onCreate.
     */
    public static int gps = 1;
    /**
     * Sender for the twenty sound-effect buttons, built in the constructor and scheduled on
     * m_timer in onCreate; each run takes at most one pending cell from WHsendDataMark.
     */
    public TimerTask task;
    /**
     * Background timer that runs task. It is created in onCreate and cancelled only in onDestroy,
     * so it keeps ticking while the app's other screens are in front of this one.
     */
    private Timer m_timer;
    private Button choursbutton,chorus1,chorus2,chorus3,chorus4;
    private Button choursbutton2;
    private comp800ImageEQGain_Bar choruslevel,chorustone,chorustime;
    private Button delaybutton,delay1,delay2,delay3,delay4;
    private Button delaybutton2;
    private comp800ImageEQGain_Bar delaylevel,delayfeedback,delaytime;
    private Button reverbbutton,reverb1,reverb2,reverb3,reverb4;
    private Button reverbbutton2;
    private Button reverb_switch;
    private comp800ImageEQGain_Bar reverblevel,reverbtone,reverbtime;
    private comp800ImageEQGain_Bar activitychorus,activitydelay,activitylevel,activityreverb;
    private myRotatView bass1,bass2,bass3,bass4,bass5;
    private myRotatView middle1,middle2,middle3,middle4,middle5;
    private bigImageEQGain_Bar changelevel;
    private myRotatView high1,high2,high3,high4,high5;
    private Button bassboost,cut80hz,plate,wanghong,dance,music,spring;
    private Button speech,monitor,room,deorin,harmony,talkover,rock,classic;
    private Button rest_key;
    private comp800ImageEQGain_BarPad level1,level2,level3,level4,level5,level6;
    private comp800ImageEQGain_Bar masterlevel2;
    private ImageView powerimage,logoimage;
    private TextView powertextView,textView51,textView48;
    private TextView textView5;
    private Button effect_more,mic_more,back1,back2,back3,back4;
    private Button guitar_more;
    private Button fxmaster,headbutton,resetbutton,aux_disappear,edit_button_title;
    private Button aux_more,mic2_more;
    private Button liveuser,rest,eqbutton,eq_preset,eq_switch;
    private RelativeLayout master_eq_page;
    private LinearLayout line29;
    private RelativeLayout relaaa1,relaaa2,relaaa3,relaaa4;
    private RelativeLayout relbbb1,relbbb2,relbbb3,relbbb4;
    private RelativeLayout rela368,rela3696,rela3699;
    private RelativeLayout rela968,rela969;
    private k8ImageEQGain_Bar master_eq1,master_eq2,master_eq3,master_eq4,master_eq5,master_eq6,master_eq7;
    private k8ImageEQGain_Bar activity_eq1,activity_eq2,activity_eq3,activity_eq4,activity_eq5,activity_eq6,activity_eq7;
    private Button savebutton,loadbutton;
    private comp800ImageEQGain_BarPadWH wanghong_volume;
    private Button increase,decrease,wanghong_effect1,wanghong_effect2,wanghong_effect3,wanghong_effect4,wanghong_effect5,wanghong_effect6,wanghong_effect7,wanghong_effect8,wanghong_effect9,wanghong_effect10,wanghong_effect11,wanghong_effect12,wanghong_effect13,wanghong_effect14,wanghong_effect15,wanghong_effect16,wanghong_effect17,wanghong_effect18,wanghong_effect19,wanghong_effect20;
    private RelativeLayout wanghongpage;
    private Button editdsp1,editdsp2,editdsp3,editdsp4,editdsp5;
    private Button aux_play1,aux_play2,aux_play3,aux_play5,aux_play6,aux_usb,aux_usb2,aux_bt;
    private Button harmony_type1,harmony_type2,harmony_type3,harmony_type4,rest1;
    private myRotatView hormony_level;
    /**
     * Pending flags for the sound-effect buttons: buttonListener sets a cell to 1 and task clears
     * it just before writing that cell's command. Only rows 8 and 9, columns 0 to 9, are ever set,
     * and only those cells have a command in task. The table belongs to this instance, unlike
     * at208sNetData.sendDataMark, which is static and shared with other screens.
     */
    public int WHsendDataMark[][] = new int[20][20];
    private RelativeLayout msterdsppage;
    private RelativeLayout editdsppage;
    private Button soundpadsbutton;
    /**
     * Device-picker dialog. showDeviceListDialog builds a new one each time the connect button is
     * pressed, and its item, cancel and back-key handlers dismiss it.
     */
    private Dialog dialog;
    /**
     * Name of the device last picked in the scan dialog; only the address is passed on to the
     * service.
     */
    private String mDeviceName;
    /**
     * Local adapter, fetched from BluetoothManager in onCreate and used to start and stop the LE
     * scan.
     */
    BluetoothAdapter bluetoothAdapter;
    BluetoothGatt bluetoothGatt;
    /**
     * Devices found by the current scan, in the order they were found. The list adapter reads it
     * by position, so it is changed only on the UI thread, and it is cleared before each scan and
     * when the dialog is cancelled.
     */
    List<BluetoothDevice> devicelist = new ArrayList<BluetoothDevice>();
    private Button connectbutton;
    /**
     * The wait dialogs' tick, -1 before the first; each tick picks the progress bar's colour.
     */
    private int waitTick = -1;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always counts as a first press.
     */
    private long mExitTime;
    /**
     * Links this activity to BluetoothLeService: bindService in onCreate leads to
     * onServiceConnected, and unbindService in onDestroy ends the binding.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            // The binder is cast to BluetoothLeService.LocalBinder and the service is kept in a
            // static field of ChoiceActivity, which every handler here and the other screens use
            // to reach the connection.
            ChoiceActivity.mBluetoothLeService = ((BluetoothLeService.LocalBinder) service).getService();
            if (!ChoiceActivity.mBluetoothLeService.initialize()) {
                Log.i(TAG, "Unable to initialize Bluetooth");
                finish();
            }
            // Connects to whatever address ChoiceActivity.mDeviceAddress holds when the binding
            // completes; a device picked later in the scan dialog is connected from the dialog's
            // item handler instead.
            ChoiceActivity.mBluetoothLeService.connect(ChoiceActivity.mDeviceAddress);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Called when the service goes away without an unbind; the static is cleared so later
            // callers find no service rather than a stale one.
            ChoiceActivity.mBluetoothLeService = null;
        }

    };
    //注册广播 接收蓝牙状态
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // A new connection only sets mConnected; the logo switches to its connected image
            // later, on a data event while handConnect is 1.
            if ("cn.com.odak.te5tc6.ACTION_GATT_CONNECTED".equals(action)) {
                Log.i(TAG, "connect:success");
                ChoiceActivity.mConnected = true;
            } else if ("cn.com.odak.te5tc6.ACTION_GATT_DISCONNECTED".equals(action)) {
                // On disconnect the logo goes back to its idle image. The warning dialog appears
                // only if waitload had marked the link with Connectstate and handConnect is 1;
                // Connectstate is cleared first, so one disconnect gives one warning.
                ChoiceActivity.mConnected = false;
                logoimage.setBackgroundResource(R.drawable.mrs_logo1);
                Log.i(TAG, "connect:faile");
                if (ChoiceActivity.Connectstate && ChoiceActivity.handConnect == 1) {
                    ChoiceActivity.Connectstate = false;
                    SweetAlertDialog mSweetAlertDialog1 = new SweetAlertDialog(at208sHomeActivityPAD.this, SweetAlertDialog.ERROR_TYPE);
                    mSweetAlertDialog1.setTitleText("warning!")
                            .setContentText("disconnect!").show();
                }
                // handConnect goes back to 0 on every disconnect, whether or not the warning was
                // shown, so waitload and the delayed retry below both see the link as not yet
                // confirmed.
                ChoiceActivity.handConnect = 0;
            } else if ("cn.com.odak.te5tc6.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
                Log.i(TAG, "service:success");
                // The service is looked up twice under the same UUID. Writes go to fff3 and
                // notifications come from fff2. A device that lacks the service is left alone:
                // correctService is false for it, so nothing is sent to it.
                ChoiceActivity.mnotyGattService = ChoiceActivity.mBluetoothLeService.getSupportedGattServices(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"));
                if (ChoiceActivity.mnotyGattService == null) {
                    return;
                }
                ChoiceActivity.characteristic = ChoiceActivity.mnotyGattService.getCharacteristic(UUID.fromString("0000fff3-0000-1000-8000-00805f9b34fb"));
                ChoiceActivity.readMnotyGattService = ChoiceActivity.mBluetoothLeService.getSupportedGattServices(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"));
                ChoiceActivity.readCharacteristic = ChoiceActivity.readMnotyGattService.getCharacteristic(UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"));
                ChoiceActivity.mBluetoothLeService.setCharacteristicNotification(ChoiceActivity.readCharacteristic, true);
                ChoiceActivity.mBluetoothLeService.enableNotifications(ChoiceActivity.readCharacteristic);

                // All pending flags are cleared when services are found, so changes flagged while
                // no device was connected are not sent to the new connection.
                for (int r = 0; r < 20; r++) {
                    for (int c = 0; c < 20; c++) {
                        at208sNetData.sendDataMark[r][c] = 0;
                    }
                }
                // timeronoff guards at208sNetData's timer, so a reconnect does not start a second
                // one.
                if (!at208sNetData.timeronoff) {
                    at208sNetData.goTheTimer();
                    at208sNetData.timeronoff = true;
                }
                // dataIndex 0 together with flag [0][1] is the same pair the load dialog raises to
                // request the data again; here it is raised as soon as the services are found.
                ChoiceActivity.dataIndex = 0;
                at208sNetData.sendDataMark[0][1] = 1;
                // One retry only: if handConnect is still 0 three seconds later, the same request
                // is flagged again; if it has become 1 by then, nothing happens.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (ChoiceActivity.handConnect == 0) {
                            ChoiceActivity.dataIndex = 0;
                            at208sNetData.sendDataMark[0][1] = 1;
                        }
                    }
                }, 3000);
            } else if ("cn.com.odak.te5tc6.ACTION_DATA_AVAILABLE".equals(action)) {
                // The logo shows its connected image only once handConnect is 1; home_refurbish
                // then either updates the battery display or redraws every control, depending on
                // at208sNetData.Refresh.
                if (ChoiceActivity.handConnect == 1) {
                    logoimage.setBackgroundResource(R.drawable.mrs_logo2);
                }
                home_refurbish();
            }
        }
    };

    /**
     * The constructor only builds task. Field initializers, including WHsendDataMark, have already
     * run by this point, so the task can use the table; nothing is scheduled until onCreate.
     */
    public at208sHomeActivityPAD() {
        task = new TimerTask() {
            // Runs on the Timer's background thread every 10 ms and does nothing unless the link
            // is connected, the expected service was found and ChoiceActivity.model is 23.
            public void run() {
                if (ChoiceActivity.mConnected && ChoiceActivity.correctService && ChoiceActivity.model == 23) {
                    // Cells are scanned row by row and then column by column, so the lowest
                    // pending cell goes first. Example: with [8][3] and [9][0] both pending, one
                    // tick sends [8][3] and the next tick, 10 ms later, sends [9][0].
                    for (int r = 0; r < 20; r++) {
                        for (int c = 0; c < 20; c++) {
                            if (WHsendDataMark[r][c] == 1) {
                                // The flag is cleared before the write is tried, so a write that
                                // throws is dropped and not tried again on the next tick.
                                WHsendDataMark[r][c] = 0;
                                // Each of the twenty cells maps to its own fixed command string;
                                // row 8 serves the first ten effect buttons and row 9 the other
                                // ten, matching the cells buttonListener sets.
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
                                // The bytes are turned into ints only for the log line that
                                // follows, which reads entries 2 to 5.
                                int dataByte[] = at208sNetData.bytetoint(ChoiceActivity.WriteBytes);
                                Log.i("tag", "senddata:" + r + "," + c + ",data:" + dataByte[2] + "," + dataByte[3] + "," + dataByte[4] + ",value:" + dataByte[5]);
                                // only the first pending command is written per tick
                                try {
                                    // Any failure from here on, including a characteristic that
                                    // was never found, ends in the catch below.
                                    final int charaProp = ChoiceActivity.characteristic.getProperties();
                                    if ((charaProp | BluetoothGattCharacteristic.PROPERTY_READ) <= 0 && !ChoiceActivity.mConnected) {
                                        return;
                                    }
                                    // If a notify characteristic is still recorded, its
                                    // notifications are switched off and the reference is dropped
                                    // before the write.
                                    if (ChoiceActivity.mNotifyCharacteristic != null) {
                                        ChoiceActivity.mBluetoothLeService.setCharacteristicNotification(ChoiceActivity.mNotifyCharacteristic, false);
                                        ChoiceActivity.mNotifyCharacteristic = null;
                                    }
                                    // The value is set on the one static characteristic that all
                                    // senders share and is then handed to the service to write;
                                    // the next command overwrites it.
                                    ChoiceActivity.characteristic.setValue(ChoiceActivity.WriteBytes);
                                    ChoiceActivity.mBluetoothLeService.writeCharacteristic(ChoiceActivity.characteristic);
                                    return;
                                } catch (Exception e) {
                                    Log.e("tag", "senddata failed", e);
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
     * Shared click handler for most buttons on this screen. The clicked view is compared by
     * identity with each field in turn, and the first match returns at once. A toggle changes a
     * value in at208sNetData, swaps the button's image to match and raises one cell of
     * at208sNetData.sendDataMark. Row 0 holds screen-wide actions, rows 1 to 4 the first mic,
     * second mic, line and aux channels, and row 5 the shared effects.
     */
    private View.OnClickListener onmybuttonClicklister = new View.OnClickListener() {
        @Override
        @SuppressLint("MissingPermission")
        public void onClick(View view) {
            // Headphone toggle between 0 and 1; flag [0][5] is raised whichever way it turns.
            if (view == headbutton) {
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

            // Starts a fresh device search. The permission request is asynchronous, so the
            // teardown and the scan below run at once, before the user has answered.
            if (view == connectbutton) {
                // Android 9 and lower ask for fine and coarse location; Android 10 and later also
                // ask for background location.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    Log.i(TAG, "sdk < 28 Q");
                    if (ActivityCompat.checkSelfPermission(at208sHomeActivityPAD.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            || ActivityCompat.checkSelfPermission(at208sHomeActivityPAD.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                        String[] perms = new String[]{ Manifest.permission.ACCESS_FINE_LOCATION,   Manifest.permission.ACCESS_COARSE_LOCATION};
                        ActivityCompat.requestPermissions(at208sHomeActivityPAD.this, perms, PERMISSION_REQUEST_COARSE_LOCATION);
                    }
                }else{
                    if (ActivityCompat.checkSelfPermission(at208sHomeActivityPAD.this,Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            || ActivityCompat.checkSelfPermission(at208sHomeActivityPAD.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            || ActivityCompat.checkSelfPermission(at208sHomeActivityPAD.this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED){
                        String[] perms = new String[]{ Manifest.permission.ACCESS_FINE_LOCATION,   Manifest.permission.ACCESS_COARSE_LOCATION,  Manifest.permission.ACCESS_BACKGROUND_LOCATION};
                        ActivityCompat.requestPermissions(at208sHomeActivityPAD.this, perms, 2);
                    }
                }
                // The old link is torn down first: the service closes and disconnects, handConnect
                // goes to 0, the logo resets and the stored address is cleared, so a later rebind
                // of the service has no address to reconnect to.
                ChoiceActivity.mBluetoothLeService.close();
                ChoiceActivity.handConnect = 0;
                logoimage.setBackgroundResource(R.drawable.mrs_logo1);
                ChoiceActivity.mDeviceAddress=null;
                ChoiceActivity.mBluetoothLeService.disconnect();
                // The list is emptied before the scan starts, so the dialog opens empty and fills
                // as mScanCallback reports devices.
                devicelist.clear();
                bluetoothAdapter.startLeScan(mScanCallback);
                showDeviceListDialog();
                return;
            }

            // Bass boost alternates between 0 and 1; button31 shows on and button30 shows off, the
            // same pair home_refurbish uses.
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
            // Factory reset: the button shows its pressed image for 200 ms, flag [0][6] is raised
            // with dataIndex set to 0, and the wait dialog runs with doagain 0, so it does not
            // request the data again partway through.
            if (view == resetbutton) {
                resetbutton.setBackgroundResource(R.drawable.cpbutton2);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        resetbutton.setBackgroundResource(R.drawable.cpbutton1);
                    }
                }, 200);
                at208sNetData.sendDataMark[0][6] = 1;
                ChoiceActivity.dataIndex = 0;
                showWaitDialog("factory reset", 0);
                return;
            }

            // Load: flag [0][3] plus dataIndex 0, then a wait dialog with doagain 1, so about 900
            // ms in the data-request flag [0][1] is raised again.
            if (view == loadbutton) {
                at208sNetData.sendDataMark[0][3] = 1;
                ChoiceActivity.dataIndex = 0;
                showWaitDialog("加载", 1);
                return;
            }

            // Save raises [0][4] and shows the 2.1 s wait dialog without a repeated data request;
            // dataIndex is left as it is.
            if (view == savebutton) {
                at208sNetData.sendDataMark[0][4] = 1;
                showWaitDialog("SAVE", 0);
                return;
            }

            // The navigation buttons open other screens on top of this one. This activity stays
            // alive underneath: its receiver is unregistered in onPause, but its Timer keeps
            // running, and onStart and onResume redraw from at208sNetData on return to show
            // changes made there.
            if (view == wanghong) {
                Intent intent = new Intent(at208sHomeActivityPAD.this, at208sWanghongActivity.class);
                startActivity(intent);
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

            // fxmaster opens the same at208sMicActivity as mic_more.
            if (view == fxmaster) {
                Intent intent = new Intent(at208sHomeActivityPAD.this, at208sMicActivity.class);
                startActivity(intent);
                return;
            }

            // Effect mode alternates between 1 and 2, and any value other than 1, including 0,
            // becomes 1. Example: 0 gives 1, 1 gives 2, 2 gives 1. Flag [0][2].
            if (view == reverb_switch) {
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

            // Home-page effect switches for each channel. The row gives the channel: 1 for the
            // first mic, 2 for the second mic, 3 for the line input. Rows 1 and 2 use columns 14,
            // 15 and 16 for echo, chorus and reverb, while row 3 uses 13, 14 and 15. delaybutton,
            // choursbutton and reverbbutton on the edit page change the same fields and raise the
            // same cells.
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

            // reverb4, chorus4 and delay4 share their values and their flags [5][8], [5][5] and
            // [5][2] with reverbbutton2, choursbutton2 and delaybutton2, so either set of buttons
            // changes the same setting; home_refurbish redraws both sets.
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

            // Momentary keys: the pressed image shows for 200 ms and flags [4][14], [4][15] and
            // [4][16] are raised; no value is stored, so each press simply raises the flag again.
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

            // The record toggle is ignored while at208sNetData.information is 0; home_refurbish
            // also hides this button in that case and for any value other than 1.
            if(view == aux_play5){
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

            // Source selection: aux_channel1 gives the current channel's button its plain image
            // before the value changes, and aux_channel2 highlights the new one, so the two calls
            // must surround the assignment. Example: from USB (1) to BT, aux_usb gets button25,
            // the value becomes 0, and aux_bt gets button26. Both buttons raise [4][13].
            if (view == aux_bt) {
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

            // Harmony on/off. The pitch shift is put back to its centre value 10, shown as 0 on
            // deorin; the harmony type is left as it is. Flag [2][13].
            if (view == harmony_type4) {
                at208sNetData.aux_changesound_data = 10;
                deorin.setText(String.valueOf(at208sNetData.aux_changesound_data - 10));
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
            // The three harmony type buttons share one value, mic2_harmony_data. harmony_type_eq1
            // first gives all three their off images, then this button cycles its own pair: 1 to 2
            // to 0, and any other value starts at 1. Example: with 4 set from the second button, a
            // press here gives 1 and the lower image, while the second button's image has already
            // gone off.
            if (view == harmony_type1) {
                at208sNetData.aux_changesound_data = 10;
                deorin.setText(String.valueOf(at208sNetData.aux_changesound_data - 10));
                harmony_type_eq1();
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
            // Second pair: 3 to 4 to 0, and any other value starts at 3.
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
            // Third pair: 5 to 6 to 0, and any other value starts at 5. Every harmony button
            // raises the same flag [2][13].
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
            // Pitch step down, clamped at 0; deorin shows the value minus 10, so the range on
            // screen is -10 to 10. Example: 10 becomes 9, shown as -1. harmonyreset clears the
            // harmony type and switch before [0][14] is raised.
            if (view == decrease) {
                decrease.setBackgroundResource(R.drawable.comp800pad_home_button24);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        decrease.setBackgroundResource(R.drawable.comp800pad_home_button23);
                    }
                }, 200);
                if (at208sNetData.aux_changesound_data > 0) at208sNetData.aux_changesound_data--;
                deorin.setText(String.valueOf(at208sNetData.aux_changesound_data - 10));
                harmonyreset();
                at208sNetData.sendDataMark[0][14] = 1;
                return;
            }
            // Step up, clamped at 20, which is shown as 10; otherwise the same as decrease.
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
            // Reset key: the shift goes back to 10, shown as 0, with the same harmony reset and
            // flag [0][14].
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

            // Sets the seven EQ bands of the channel now open on the edit page to 10 and redraws
            // the shared bars. activitypage picks the fields and the flag row, column 1 of rows 1
            // to 4; with activitypage 0 only the button flashes.
            if (view == rest) {
                rest.setBackgroundResource(R.drawable.hc50_fw3_en);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        rest.setBackgroundResource(R.drawable.hc50_fw2_en);
                    }
                }, 200);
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

            // Sets the seven master EQ bands to 10, redraws their bars and raises [0][5].
            if (view == rest1) {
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
                at208sNetData.sendDataMark[0][5] = 1;
                return;
            }
            // Toggles aux_disappear_data between 0 and 1; button6 shows on and button5 off. Flag
            // [4][19].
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

            // Talkover shows its state by text colour, compcolor1 for on; flag [1][13].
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

            // harmony changes the same switch and flag as harmony_type4 but shows its state by
            // text colour; home_refurbish brings both buttons in line.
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

            // Master EQ presets share master_eq_mode. master_eq1 first clears the current preset's
            // highlight; pressing another preset selects and highlights it, while pressing the
            // active one sets 0 and leaves none highlighted. Example: with 3 active, music gives 4
            // with music highlighted; music again gives 0. Every preset raises [0][4].
            if (view == speech) {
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
            // back1 and eq_preset hide and show the master EQ overlay; nothing is flagged.
            if (view == back1) {
                master_eq_page.setVisibility(View.INVISIBLE);
                return;
            }
            if (view == eq_preset) {
                master_eq_page.setVisibility(View.VISIBLE);
                return;
            }
            // back2 and soundpadsbutton hide and show wanghongpage; nothing is flagged.
            if (view == back2) {
                wanghongpage.setVisibility(View.INVISIBLE);
                return;
            }

            if (view == soundpadsbutton) {
                wanghongpage.setVisibility(View.VISIBLE);
                return;
            }

            // Leaving the edit page: the EQ switch and its label, hidden by editdsp4, are shown
            // again, and activitypage 0 makes the page-dependent buttons do nothing until a
            // channel is opened again. home_refurbish then redraws the home controls.
            if (view == back3) {
                textView5.setVisibility(View.VISIBLE);
                eq_switch.setVisibility(View.VISIBLE);
                at208sNetData.activitypage = 0;
                editdsppage.setVisibility(View.INVISIBLE);
                home_refurbish();
                return;
            }

            // Opens the edit page for the first mic. One set of bars and buttons serves all four
            // channels, so each editdsp button loads its channel's values into them and sets
            // activitypage, which later tells rest, delaybutton, choursbutton, reverbbutton and
            // eq_switch which fields to change.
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
                // The EQ label text and switch image follow the channel's eq switch, 0 meaning
                // off.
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

            // Same as editdsp1 for the second mic, with activitypage 2.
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
            // Same for the line input, with activitypage 3.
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
            // The aux channel has no EQ switch or effect rows here, so those views are hidden and
            // only the seven EQ bars are loaded; back3 shows the switch again.
            if (view == editdsp4) {
                at208sNetData.activitypage = 4;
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

            // back4 and editdsp5 hide and show the master DSP overlay; back4 also redraws the home
            // controls.
            if (view == back4) {
                msterdsppage.setVisibility(View.INVISIBLE);
                home_refurbish();
                return;
            }

            if (view == editdsp5) {
                msterdsppage.setVisibility(View.VISIBLE);
                return;
            }
            // Echo switch for the channel open on the edit page; with activitypage 0 or 4 nothing
            // changes and nothing is flagged. The flags match the home-page delay buttons:
            // [1][14], [2][14] and [3][13].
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

            // Chorus switch for the open channel; flags [1][15], [2][15] and [3][14].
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

            // Reverb switch for the open channel; flags [1][16], [2][16] and [3][15].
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

            // EQ on/off for the open channel in column 9 of that channel's row; the label text and
            // switch image change together.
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

            // Reverb type: effect_switch1 clears the old type's highlight, the new type is stored,
            // and effect_switch2 highlights it; the order matters because both read reverb_type.
            // Plate is 0, room 1, spring 2, all flagged at [5][11].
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

            // Second set of shared effect switches; they change the same fields and flags as
            // delay4, chorus4 and reverb4.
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
     * Devices without a name are skipped. Adding to the list is posted to the UI thread, where the
     * list adapter reads the same list; contains compares BluetoothDevice objects, which are equal
     * when their addresses match, so repeated advertisements add a device only once.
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
                    if(!devicelist.contains(bluetoothDevice)){
                        devicelist.add(bluetoothDevice);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }

    };


    /**
     * Adapter for the scan dialog's list. getItem and getItemId return placeholders; the item
     * click reads devicelist by position instead.
     */
    private BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return devicelist.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows keep their TextView in a ViewHolder tag, so findViewById runs only
            // when a row is first inflated.
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                // Inflating with a null parent means the inflater does not apply layout parameters
                // from the row layout's root.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_scan, null);
                viewHolder.tv_device = (TextView) convertView.findViewById(R.id.tv_device);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Each row shows the name and address separated by two spaces; the scan callback only
            // adds devices whose name was non-null.
            viewHolder.tv_device.setText(devicelist.get(position).getName() + "  " + devicelist.get(position).getAddress());
            return convertView;
        }

        class ViewHolder {
            TextView tv_device;
        }

    };
    /**
     * Stores the outcome in gps and, on refusal, shows a toast in the language chosen in onCreate;
     * language values other than 1 and 2 show nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the result of the first request, under code 1, is handled, and only its first
        // permission is checked. A cancelled request has no results and counts as refused.
        if (requestCode == PERMISSION_REQUEST_COARSE_LOCATION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gps = 1;
                return;
            } else {
                gps = 0;
                if (ChoiceActivity.language==1){
                    Toast.makeText(this,"请允许获得位置信息权限，否则不能正常使用。",Toast.LENGTH_SHORT).show();
                }else if (ChoiceActivity.language==2){
                    Toast.makeText(this,"Please allow access to location information, otherwise it can not be used.", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }
    /**
     * True when either the network or the GPS location provider is on; both are checked before the
     * result is combined.
     */
    public static final boolean isLocationEnable(Context context) {
        LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        boolean networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return networkProvider || gpsProvider;
    }
    /**
     * Opens the system location-source settings; the return comes back to onActivityResult under
     * REQUEST_CODE_LOCATION_SETTINGS.
     */
    private void setLocationService(){
        Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(locationIntent, REQUEST_CODE_LOCATION_SETTINGS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the location-settings return is handled: if location is still off, a toast warns
        // that scanning may fail. Other codes, including the enable-Bluetooth prompt, go to super.
        if (requestCode == REQUEST_CODE_LOCATION_SETTINGS) {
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


	/**
	 * Setup order: layout, screen metrics and language, location permission, view lookup and
	 * listeners, the send timer, hidden overlays, the Bluetooth enable prompt, and finally the
	 * service binding. The timer starts before the service is bound, but task does nothing until
	 * mConnected is set.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at208smainhomepad);
		getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		// Screen size and density go into static fields of ChoiceActivity for use elsewhere.
		ChoiceActivity.width = dm.widthPixels;
		ChoiceActivity.height = dm.heightPixels;
		ChoiceActivity.density = dm.density;
		ChoiceActivity.densityDpi = dm.densityDpi;
		
		Log.i(TAG, "ChoiceActivity.height" + ChoiceActivity.height);
		Log.i(TAG, "ChoiceActivity.width" + ChoiceActivity.width);
		// Language 1 for Chinese and 2 for anything else; every toast in this class picks its text
		// by this value.
		if ("zh".equals(Locale.getDefault().getLanguage())) {
			ChoiceActivity.language = 1;
		} else {
			ChoiceActivity.language = 2;
		}
		
		//检查定位权限
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0才用动态权限 
		    // On Android 6 and later gps starts at 0 and becomes 1 only if coarse location is
		    // already granted or is granted later in onRequestPermissionsResult; on older versions
		    // it keeps its previous value.
		    gps = 0;
		    int check = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
		    if(check!= PackageManager.PERMISSION_GRANTED){
		        // Only coarse location is asked for here; the connect button asks for fine
		        // location as well.
		        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST_COARSE_LOCATION);
		}else {//授权成功继续执行其他操作
			gps = 1;
		}
		}
		
		line29 = (LinearLayout) findViewById(R.id.line29);
		headbutton = (Button) findViewById(R.id.headbutton);
		connectbutton = (Button) findViewById(R.id.connectbutton);
		resetbutton = (Button) findViewById(R.id.resetbutton);
		wanghong = (Button) findViewById(R.id.wanghong);
		loadbutton = (Button) findViewById(R.id.loadbutton);
		savebutton = (Button) findViewById(R.id.savebutton);
		guitar_more = (Button) findViewById(R.id.guitar_more);
		fxmaster = (Button) findViewById(R.id.fxmaster);
		mic_more = (Button) findViewById(R.id.mic_more);
		mic2_more = (Button) findViewById(R.id.mic2_more);
		aux_more =(Button) findViewById(R.id.aux_more);
		effect_more = (Button) findViewById(R.id.effect_more);
		reverb_switch = (Button) findViewById(R.id.reverb_switch);
		soundpadsbutton = (Button) findViewById(R.id.soundpadsbutton); 
		// All these buttons share onmybuttonClicklister, which tells them apart by comparing the
		// clicked view with each field.
		headbutton.setOnClickListener(this.onmybuttonClicklister);
		connectbutton.setOnClickListener(this.onmybuttonClicklister);
		resetbutton.setOnClickListener(this.onmybuttonClicklister);
		wanghong.setOnClickListener(this.onmybuttonClicklister);
		loadbutton.setOnClickListener(this.onmybuttonClicklister);
		savebutton.setOnClickListener(this.onmybuttonClicklister);
		guitar_more.setOnClickListener(this.onmybuttonClicklister);
		fxmaster.setOnClickListener(this.onmybuttonClicklister);
		mic_more.setOnClickListener(this.onmybuttonClicklister);
		mic2_more.setOnClickListener(this.onmybuttonClicklister);
		aux_more.setOnClickListener(this.onmybuttonClicklister);
		effect_more.setOnClickListener(this.onmybuttonClicklister);
		reverb_switch.setOnClickListener(this.onmybuttonClicklister);
		soundpadsbutton.setOnClickListener(this.onmybuttonClicklister);

		powertextView = (TextView) findViewById(R.id.powertextView);
		logoimage = (ImageView) findViewById(R.id.logoimage);
		// An empty click listener makes the logo clickable without any effect.
		logoimage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		
		powerimage = (ImageView) findViewById(R.id.powerimage);
		
		high1 = (myRotatView) findViewById(R.id.high1);
		middle1 = (myRotatView) findViewById(R.id.middle1);
		bass1 = (myRotatView) findViewById(R.id.bass1);
		high1.setRotatDrawableResource(R.drawable.at208_mode_niu6,0.18f,0.18f);
		middle1.setRotatDrawableResource(R.drawable.at208_mode_niu6,0.18f,0.18f);
		bass1.setRotatDrawableResource(R.drawable.at208_mode_niu6,0.18f,0.18f);

		high2 = (myRotatView) findViewById(R.id.high2);
		middle2 = (myRotatView) findViewById(R.id.middle2);
		bass2 = (myRotatView) findViewById(R.id.bass2);
		high2.setRotatDrawableResource(R.drawable.at208_mode_niu6,0.18f,0.18f);
		middle2.setRotatDrawableResource(R.drawable.at208_mode_niu6,0.18f,0.18f);
		bass2.setRotatDrawableResource(R.drawable.at208_mode_niu6,0.18f,0.18f);
		
		high3 = (myRotatView) findViewById(R.id.high3);
		middle3 = (myRotatView) findViewById(R.id.middle3);
		bass3 = (myRotatView) findViewById(R.id.bass3);
		high3.setRotatDrawableResource(R.drawable.at208_mode_niu6,0.18f,0.18f);
		middle3.setRotatDrawableResource(R.drawable.at208_mode_niu6,0.18f,0.18f);
		bass3.setRotatDrawableResource(R.drawable.at208_mode_niu6,0.18f,0.18f);

		high4 = (myRotatView) findViewById(R.id.high4);
		middle4 = (myRotatView) findViewById(R.id.middle4);
		bass4 = (myRotatView) findViewById(R.id.bass4);
		high4.setRotatDrawableResource(R.drawable.at208_mode_niu6,0.18f,0.18f);
		middle4.setRotatDrawableResource(R.drawable.at208_mode_niu6,0.18f,0.18f);
		bass4.setRotatDrawableResource(R.drawable.at208_mode_niu6,0.18f,0.18f);

		high5 = (myRotatView) findViewById(R.id.high5);
		middle5 = (myRotatView) findViewById(R.id.middle5);
		bass5 = (myRotatView) findViewById(R.id.bass5);
		high5.setRotatDrawableResource(R.drawable.at208_mode_niu6,0.18f,0.18f);
		middle5.setRotatDrawableResource(R.drawable.at208_mode_niu6,0.18f,0.18f);
		bass5.setRotatDrawableResource(R.drawable.at208_mode_niu6,0.18f,0.18f);

		hormony_level = (myRotatView) findViewById(R.id.hormony_level);
		hormony_level.setRotatDrawableResource(R.drawable.at208_mode_niu6,0.18f,0.18f);
		
		// mic1
		bass1.setTag(923);
		middle1.setTag(924);
		high1.setTag(925);
		// mic2
		bass2.setTag(963);
		middle2.setTag(964);
		high2.setTag(965);
		// guitar
		bass3.setTag(943);
		middle3.setTag(944);
		high3.setTag(945);
		// aux
		bass4.setTag(931);
		middle4.setTag(932);
		high4.setTag(933);
		//hormony
		hormony_level.setTag(966);

		// Home-page effect switches for the first three channels; each one changes its own
		// at208sNetData field whatever activitypage holds.
		reverb1 = (Button) findViewById(R.id.reverb1);
		reverb1.setOnClickListener(this.onmybuttonClicklister);
		chorus1 = (Button) findViewById(R.id.chorus1);
		chorus1.setOnClickListener(this.onmybuttonClicklister);
		delay1 = (Button) findViewById(R.id.delay1);
		delay1.setOnClickListener(this.onmybuttonClicklister);

		reverb2 = (Button) findViewById(R.id.reverb2);
		reverb2.setOnClickListener(this.onmybuttonClicklister);
		chorus2 = (Button) findViewById(R.id.chorus2);
		chorus2.setOnClickListener(this.onmybuttonClicklister);
		delay2 = (Button) findViewById(R.id.delay2);
		delay2.setOnClickListener(this.onmybuttonClicklister);

		reverb3 = (Button) findViewById(R.id.reverb3);
		reverb3.setOnClickListener(this.onmybuttonClicklister);
		chorus3 = (Button) findViewById(R.id.chorus3);
		chorus3.setOnClickListener(this.onmybuttonClicklister);
		delay3 = (Button) findViewById(R.id.delay3);
		delay3.setOnClickListener(this.onmybuttonClicklister);

		// The home-page master effect switches are looked up by layout ids ending in 5, while the
		// fields end in 4.
		reverb4 = (Button) findViewById(R.id.reverb5);
		reverb4.setOnClickListener(this.onmybuttonClicklister);
		chorus4 = (Button) findViewById(R.id.chorus5);
		chorus4.setOnClickListener(this.onmybuttonClicklister);
		delay4 = (Button) findViewById(R.id.delay5);
		delay4.setOnClickListener(this.onmybuttonClicklister);
		bassboost = (Button) findViewById(R.id.bassboost);
		bassboost.setOnClickListener(this.onmybuttonClicklister);
		
		// Shows at208sNetData.wanghong_level; only home_refurbish sets it.
		wanghong_volume = (comp800ImageEQGain_BarPadWH) findViewById(R.id.wanghong_volume);
		
		// Six level bars for the four channel volumes, the master volume and the reverb level, all
		// set in home_refurbish.
		level1 = (comp800ImageEQGain_BarPad) findViewById(R.id.level1);
		level2 = (comp800ImageEQGain_BarPad) findViewById(R.id.level2);
		level3 = (comp800ImageEQGain_BarPad) findViewById(R.id.level3);
		level4 = (comp800ImageEQGain_BarPad) findViewById(R.id.level4);
		level5 = (comp800ImageEQGain_BarPad) findViewById(R.id.level5);
		level6 = (comp800ImageEQGain_BarPad) findViewById(R.id.level6);
		masterlevel2 = (comp800ImageEQGain_Bar) findViewById(R.id.masterlevel2);
		// rela368 is the value popup shared by every knob; the knob listeners place it using the x
		// positions of the relbbb and relaaa1 layouts.
		rela368 = (RelativeLayout) findViewById(R.id.rela368);
		relaaa1 = (RelativeLayout) findViewById(R.id.relaaa1);
		relaaa2 = (RelativeLayout) findViewById(R.id.relaaa2);
		relaaa3 = (RelativeLayout) findViewById(R.id.relaaa3);
		relaaa4 = (RelativeLayout) findViewById(R.id.relaaa4);
		relbbb1 = (RelativeLayout) findViewById(R.id.relbbb1);
		relbbb2 = (RelativeLayout) findViewById(R.id.relbbb2);
		relbbb3 = (RelativeLayout) findViewById(R.id.relbbb3);
		relbbb4 = (RelativeLayout) findViewById(R.id.relbbb4);
		rela3699 = (RelativeLayout) findViewById(R.id.rela3699);
		rela3696 = (RelativeLayout) findViewById(R.id.rela3696);
		master_eq_page = (RelativeLayout) findViewById(R.id.master_eq_page);
		wanghongpage = (RelativeLayout) findViewById(R.id.wanghongpage);
		editdsppage = (RelativeLayout) findViewById(R.id.editdsppage);
		msterdsppage = (RelativeLayout) findViewById(R.id.msterdsppage);
		rela968 = (RelativeLayout) findViewById(R.id.rela968);
		rela969 = (RelativeLayout) findViewById(R.id.rela969);
		changelevel = (bigImageEQGain_Bar) findViewById(R.id.changelevel);
		textView51 = (TextView) findViewById(R.id.textView51);
		textView48 = (TextView) findViewById(R.id.textView48);
		
		   // Popup for the knobs: on touch-down rela368 moves to the knob's column, gets the band
		   // label and current value, and the gauge is drawn with a range of 12; each move repeats
		   // this, and lifting hides it. The x position is the column's x plus relaaa1's x, for
		   // example 40 + 100 = 140 px.
		   bass1.setOnDownActionListener(new myRotatView.OnDownActionListener() {
		    @Override
		    public void OnDown(int action_number, int action) {
		    	rela368.setX(relbbb1.getX() + relaaa1.getX());
		    	textView48.setText("LOW");
		    	textView51.setText(String.valueOf(at208sNetData.mic_bass_data));
				changelevel.setGain(at208sNetData.mic_bass_data, 12);
		    	rela368.setVisibility(View.VISIBLE);
		    }
		   });
		   bass1.setOnMoveActionListener(new myRotatView.OnMoveActionListener() {
		    @Override
		    public void OnMove(int action_number, int action) {
		    	rela368.setX(relbbb1.getX() + relaaa1.getX());
		    	textView48.setText("LOW");
		    	textView51.setText(String.valueOf(at208sNetData.mic_bass_data));
				changelevel.setGain(at208sNetData.mic_bass_data, 12);
		    }
		   });
		   bass1.setOnUpActionListener(new myRotatView.OnUpActionListener() {
		    @Override
		    public void OnUp(int action_number, int action) {
		    	rela368.setVisibility(View.INVISIBLE);
		    }
		   });
		   
		   // Second-mic knobs use the same popup placed on column relbbb2.
		   bass2.setOnDownActionListener(new myRotatView.OnDownActionListener() {
			    @Override
			    public void OnDown(int action_number, int action) {
			    	rela368.setX(relbbb2.getX() + relaaa1.getX());
			    	textView48.setText("LOW");
			    	textView51.setText(String.valueOf(at208sNetData.mic2_bass_data));
					changelevel.setGain(at208sNetData.mic2_bass_data, 12);
			    	rela368.setVisibility(View.VISIBLE);
			    }
			   });
			   bass2.setOnMoveActionListener(new myRotatView.OnMoveActionListener() {
			    @Override
			    public void OnMove(int action_number, int action) {
			    	rela368.setX(relbbb2.getX() + relaaa1.getX());
			    	textView48.setText("LOW");
			    	textView51.setText(String.valueOf(at208sNetData.mic2_bass_data));
					changelevel.setGain(at208sNetData.mic2_bass_data, 12);
			    }
			   });
			   bass2.setOnUpActionListener(new myRotatView.OnUpActionListener() {
			    @Override
			    public void OnUp(int action_number, int action) {
			    	rela368.setVisibility(View.INVISIBLE);
			    }
			   });
			   
			   
			   // Line-input knobs use column relbbb3.
			   bass3.setOnDownActionListener(new myRotatView.OnDownActionListener() {
				    @Override
				    public void OnDown(int action_number, int action) {
				    	rela368.setX(relbbb3.getX() + relaaa1.getX());
				    	textView48.setText("LOW");
				    	textView51.setText(String.valueOf(at208sNetData.guitar_bass_data));
						changelevel.setGain(at208sNetData.guitar_bass_data, 12);
				    	rela368.setVisibility(View.VISIBLE);
				    }
				   });
				   bass3.setOnMoveActionListener(new myRotatView.OnMoveActionListener() {
				    @Override
				    public void OnMove(int action_number, int action) {
				    	rela368.setX(relbbb3.getX() + relaaa1.getX());
				    	textView48.setText("LOW");
				    	textView51.setText(String.valueOf(at208sNetData.guitar_bass_data));
						changelevel.setGain(at208sNetData.guitar_bass_data, 12);
				    }
				   });
				   bass3.setOnUpActionListener(new myRotatView.OnUpActionListener() {
				    @Override
				    public void OnUp(int action_number, int action) {
				    	rela368.setVisibility(View.INVISIBLE);
				    }
				   });
				   
				   
				   // Aux knobs use column relbbb4.
				   bass4.setOnDownActionListener(new myRotatView.OnDownActionListener() {
					    @Override
					    public void OnDown(int action_number, int action) {
					    	rela368.setX(relbbb4.getX() + relaaa1.getX());
					    	textView48.setText("LOW");
					    	textView51.setText(String.valueOf(at208sNetData.aux_bass_data));
							changelevel.setGain(at208sNetData.aux_bass_data, 12);
					    	rela368.setVisibility(View.VISIBLE);
					    }
					   });
					   bass4.setOnMoveActionListener(new myRotatView.OnMoveActionListener() {
					    @Override
					    public void OnMove(int action_number, int action) {
					    	rela368.setX(relbbb4.getX() + relaaa1.getX());
					    	textView48.setText("LOW");
					    	textView51.setText(String.valueOf(at208sNetData.aux_bass_data));
							changelevel.setGain(at208sNetData.aux_bass_data, 12);
					    }
					   });
					   bass4.setOnUpActionListener(new myRotatView.OnUpActionListener() {
					    @Override
					    public void OnUp(int action_number, int action) {
					    	rela368.setVisibility(View.INVISIBLE);
					    }
					   });
					   
		   // Mid knobs follow the same pattern as the bass knobs for each column, labelled MID.
		   middle1.setOnDownActionListener(new myRotatView.OnDownActionListener() {
		    @Override
		    public void OnDown(int action_number, int action) {
		    	rela368.setX(relbbb1.getX() + relaaa1.getX());
		    	textView48.setText("MID");
		    	textView51.setText(String.valueOf(at208sNetData.mic_middle_data));
				changelevel.setGain(at208sNetData.mic_middle_data, 12);
		    	rela368.setVisibility(View.VISIBLE);
		    }
		   });
		   middle1.setOnMoveActionListener(new myRotatView.OnMoveActionListener() {
		    @Override
		    public void OnMove(int action_number, int action) {
		    	rela368.setX(relbbb1.getX() + relaaa1.getX());
		    	textView48.setText("MID");
		    	textView51.setText(String.valueOf(at208sNetData.mic_middle_data));
				changelevel.setGain(at208sNetData.mic_middle_data, 12);
		    }
		   });
		   middle1.setOnUpActionListener(new myRotatView.OnUpActionListener() {
		    @Override
		    public void OnUp(int action_number, int action) {
		    	rela368.setVisibility(View.INVISIBLE);
		    }
		   });
		   
		   
		   middle2.setOnDownActionListener(new myRotatView.OnDownActionListener() {
			    @Override
			    public void OnDown(int action_number, int action) {
			    	rela368.setX(relbbb2.getX() + relaaa1.getX());
			    	textView48.setText("MID");
			    	textView51.setText(String.valueOf(at208sNetData.mic2_middle_data));
					changelevel.setGain(at208sNetData.mic2_middle_data, 12);
			    	rela368.setVisibility(View.VISIBLE);
			    }
			   });
			   middle2.setOnMoveActionListener(new myRotatView.OnMoveActionListener() {
			    @Override
			    public void OnMove(int action_number, int action) {
			    	rela368.setX(relbbb2.getX() + relaaa1.getX());
			    	textView48.setText("MID");
			    	textView51.setText(String.valueOf(at208sNetData.mic2_middle_data));
					changelevel.setGain(at208sNetData.mic2_middle_data, 12);
			    }
			   });
			   middle2.setOnUpActionListener(new myRotatView.OnUpActionListener() {
			    @Override
			    public void OnUp(int action_number, int action) {
			    	rela368.setVisibility(View.INVISIBLE);
			    }
			   });
			   
			   
			   middle3.setOnDownActionListener(new myRotatView.OnDownActionListener() {
				    @Override
				    public void OnDown(int action_number, int action) {
				    	rela368.setX(relbbb3.getX() + relaaa1.getX());
				    	textView48.setText("MID");
				    	textView51.setText(String.valueOf(at208sNetData.guitar_middle_data));
						changelevel.setGain(at208sNetData.guitar_middle_data, 12);
				    	rela368.setVisibility(View.VISIBLE);
				    }
				   });
				   middle3.setOnMoveActionListener(new myRotatView.OnMoveActionListener() {
				    @Override
				    public void OnMove(int action_number, int action) {
				    	rela368.setX(relbbb3.getX() + relaaa1.getX());
				    	textView48.setText("MID");
				    	textView51.setText(String.valueOf(at208sNetData.guitar_middle_data));
						changelevel.setGain(at208sNetData.guitar_middle_data, 12);
				    }
				   });
				   middle3.setOnUpActionListener(new myRotatView.OnUpActionListener() {
				    @Override
				    public void OnUp(int action_number, int action) {
				    	rela368.setVisibility(View.INVISIBLE);
				    }
				   });
				   
				   
				   middle4.setOnDownActionListener(new myRotatView.OnDownActionListener() {
					    @Override
					    public void OnDown(int action_number, int action) {
					    	rela368.setX(relbbb4.getX() + relaaa1.getX());
					    	textView48.setText("MID");
					    	textView51.setText(String.valueOf(at208sNetData.aux_middle_data));
							changelevel.setGain(at208sNetData.aux_middle_data, 12);
					    	rela368.setVisibility(View.VISIBLE);
					    }
					   });
					   middle4.setOnMoveActionListener(new myRotatView.OnMoveActionListener() {
					    @Override
					    public void OnMove(int action_number, int action) {
					    	rela368.setX(relbbb4.getX() + relaaa1.getX());
					    	textView48.setText("MID");
					    	textView51.setText(String.valueOf(at208sNetData.aux_middle_data));
							changelevel.setGain(at208sNetData.aux_middle_data, 12);
					    }
					   });
					   middle4.setOnUpActionListener(new myRotatView.OnUpActionListener() {
					    @Override
					    public void OnUp(int action_number, int action) {
					    	rela368.setVisibility(View.INVISIBLE);
					    }
					   });
					   
		   // High knobs, labelled HIGH, again one column per channel.
		   high1.setOnDownActionListener(new myRotatView.OnDownActionListener() {
		    @Override
		    public void OnDown(int action_number, int action) {
		    	rela368.setX(relbbb1.getX() + relaaa1.getX());
		    	textView48.setText("HIGH");
		    	textView51.setText(String.valueOf(at208sNetData.mic_high_data));
				changelevel.setGain(at208sNetData.mic_high_data, 12);
		    	rela368.setVisibility(View.VISIBLE);
		    }
		   });
		   high1.setOnMoveActionListener(new myRotatView.OnMoveActionListener() {
		    @Override
		    public void OnMove(int action_number, int action) {
		    	rela368.setX(relbbb1.getX() + relaaa1.getX());
		    	textView48.setText("HIGH");
		    	textView51.setText(String.valueOf(at208sNetData.mic_high_data));
				changelevel.setGain(at208sNetData.mic_high_data, 12);
		    }
		   });
		   high1.setOnUpActionListener(new myRotatView.OnUpActionListener() {
		    @Override
		    public void OnUp(int action_number, int action) {
		    	rela368.setVisibility(View.INVISIBLE);
		    }
		   });
		   
		   
		   high2.setOnDownActionListener(new myRotatView.OnDownActionListener() {
			    @Override
			    public void OnDown(int action_number, int action) {
			    	rela368.setX(relbbb2.getX() + relaaa1.getX());
			    	textView48.setText("HIGH");
			    	textView51.setText(String.valueOf(at208sNetData.mic2_high_data));
					changelevel.setGain(at208sNetData.mic2_high_data, 12);
			    	rela368.setVisibility(View.VISIBLE);
			    }
			   });
			   high2.setOnMoveActionListener(new myRotatView.OnMoveActionListener() {
			    @Override
			    public void OnMove(int action_number, int action) {
			    	rela368.setX(relbbb2.getX() + relaaa1.getX());
			    	textView48.setText("HIGH");
			    	textView51.setText(String.valueOf(at208sNetData.mic2_high_data));
					changelevel.setGain(at208sNetData.mic2_high_data, 12);
			    }
			   });
			   high2.setOnUpActionListener(new myRotatView.OnUpActionListener() {
			    @Override
			    public void OnUp(int action_number, int action) {
			    	rela368.setVisibility(View.INVISIBLE);
			    }
			   });
			   
			   
			   high3.setOnDownActionListener(new myRotatView.OnDownActionListener() {
				    @Override
				    public void OnDown(int action_number, int action) {
				    	rela368.setX(relbbb3.getX() + relaaa1.getX());
				    	textView48.setText("HIGH");
				    	textView51.setText(String.valueOf(at208sNetData.guitar_high_data));
						changelevel.setGain(at208sNetData.guitar_high_data, 12);
				    	rela368.setVisibility(View.VISIBLE);
				    }
				   });
				   high3.setOnMoveActionListener(new myRotatView.OnMoveActionListener() {
				    @Override
				    public void OnMove(int action_number, int action) {
				    	rela368.setX(relbbb3.getX() + relaaa1.getX());
				    	textView48.setText("HIGH");
				    	textView51.setText(String.valueOf(at208sNetData.guitar_high_data));
						changelevel.setGain(at208sNetData.guitar_high_data, 12);
				    }
				   });
				   high3.setOnUpActionListener(new myRotatView.OnUpActionListener() {
				    @Override
				    public void OnUp(int action_number, int action) {
				    	rela368.setVisibility(View.INVISIBLE);
				    }
				   });
				   
				   
				   high4.setOnDownActionListener(new myRotatView.OnDownActionListener() {
					    @Override
					    public void OnDown(int action_number, int action) {
					    	rela368.setX(relbbb4.getX() + relaaa1.getX());
					    	textView48.setText("HIGH");
					    	textView51.setText(String.valueOf(at208sNetData.aux_high_data));
							changelevel.setGain(at208sNetData.aux_high_data, 12);
					    	rela368.setVisibility(View.VISIBLE);
					    }
					   });
					   high4.setOnMoveActionListener(new myRotatView.OnMoveActionListener() {
					    @Override
					    public void OnMove(int action_number, int action) {
					    	rela368.setX(relbbb4.getX() + relaaa1.getX());
					    	textView48.setText("HIGH");
					    	textView51.setText(String.valueOf(at208sNetData.aux_high_data));
							changelevel.setGain(at208sNetData.aux_high_data, 12);
					    }
					   });
					   high4.setOnUpActionListener(new myRotatView.OnUpActionListener() {
					    @Override
					    public void OnUp(int action_number, int action) {
					    	rela368.setVisibility(View.INVISIBLE);
					    }
					   });
		   
		   
		   // The harmony knob sits in the second-mic column but adds relaaa1's x twice, for
		   // example 40 + 100 + 100 = 240 px, and its gauge range is 50 instead of 12.
		   hormony_level.setOnDownActionListener(new myRotatView.OnDownActionListener() {
			    @Override
			    public void OnDown(int action_number, int action) {
			    	rela368.setX(relbbb2.getX() + relaaa1.getX()+ relaaa1.getX());
			    	textView48.setText("HORMONY");
			    	textView51.setText(String.valueOf(at208sNetData.mic2_harmony_level));
					changelevel.setGain(at208sNetData.mic2_harmony_level, 50);
			    	rela368.setVisibility(View.VISIBLE);
			    }
			   });
			   hormony_level.setOnMoveActionListener(new myRotatView.OnMoveActionListener() {
			    @Override
			    public void OnMove(int action_number, int action) {
			    	rela368.setX(relbbb2.getX() + relaaa1.getX()+ relaaa1.getX());
			    	textView48.setText("HORMONY");
			    	textView51.setText(String.valueOf(at208sNetData.mic2_harmony_level));
					changelevel.setGain(at208sNetData.mic2_harmony_level, 50);
			    }
			   });
			   hormony_level.setOnUpActionListener(new myRotatView.OnUpActionListener() {
			    @Override
			    public void OnUp(int action_number, int action) {
			    	rela368.setVisibility(View.INVISIBLE);
			    }
			   });
		   

		// aux_usb2 and aux_play6 get no click listener; home_refurbish only swaps their visibility
		// with aux_usb and aux_play5.
		aux_usb = (Button) findViewById(R.id.aux_usb);
		aux_usb2 = (Button) findViewById(R.id.aux_usb2);
		aux_bt = (Button) findViewById(R.id.aux_bt);
		aux_play1 = (Button) findViewById(R.id.aux_play1);
		aux_play2 = (Button) findViewById(R.id.aux_play2);
		aux_play3 = (Button) findViewById(R.id.aux_play3);
		aux_play5 = (Button) findViewById(R.id.aux_play5);
		aux_play6 = (Button) findViewById(R.id.aux_play6);
		aux_usb.setOnClickListener(this.onmybuttonClicklister);
		aux_bt.setOnClickListener(this.onmybuttonClicklister);
		aux_play1.setOnClickListener(this.onmybuttonClicklister);
		aux_play2.setOnClickListener(this.onmybuttonClicklister);
		aux_play3.setOnClickListener(this.onmybuttonClicklister);
		aux_play5.setOnClickListener(this.onmybuttonClicklister);
		harmony_type1 = (Button) findViewById(R.id.harmony_type1);
		harmony_type1.setOnClickListener(this.onmybuttonClicklister);
		harmony_type2 = (Button) findViewById(R.id.harmony_type2);
		harmony_type2.setOnClickListener(this.onmybuttonClicklister);
		harmony_type3 = (Button) findViewById(R.id.harmony_type3);
		harmony_type3.setOnClickListener(this.onmybuttonClicklister);
		harmony_type4 = (Button) findViewById(R.id.harmony_type4);
		harmony_type4.setOnClickListener(this.onmybuttonClicklister);
		
		decrease = (Button) findViewById(R.id.decrease);
		decrease.setOnClickListener(this.onmybuttonClicklister);
		deorin = (Button) findViewById(R.id.deorin);
		deorin.setOnClickListener(this.onmybuttonClicklister);
		increase = (Button) findViewById(R.id.increase);
		increase.setOnClickListener(this.onmybuttonClicklister);
		
		rest_key = (Button) findViewById(R.id.rest_key);
		rest_key.setOnClickListener(this.onmybuttonClicklister);
		rest =(Button) findViewById(R.id.rest);
		rest.setOnClickListener(this.onmybuttonClicklister);
		rest1= (Button) findViewById(R.id.rest1);
		rest1.setOnClickListener(this.onmybuttonClicklister);
		
		aux_disappear = (Button) findViewById(R.id.auxdispear);
		aux_disappear.setOnClickListener(this.onmybuttonClicklister);
		
		speech = (Button) findViewById(R.id.speech);
		cut80hz = (Button) findViewById(R.id.cut80hz);
		monitor = (Button) findViewById(R.id.monitor);
		

		music = (Button) findViewById(R.id.music);
		dance = (Button) findViewById(R.id.dance);
		rock = (Button) findViewById(R.id.rock);
		classic = (Button) findViewById(R.id.classic);
		liveuser = (Button) findViewById(R.id.liveuser);

		back1 = (Button) findViewById(R.id.back1);
		back2 = (Button) findViewById(R.id.back2);
		back3 = (Button) findViewById(R.id.back3);
		back4 = (Button) findViewById(R.id.back4);

		eq_preset = (Button) findViewById(R.id.eq_preset);

		speech.setOnClickListener(this.onmybuttonClicklister);
		cut80hz.setOnClickListener(this.onmybuttonClicklister);
		monitor.setOnClickListener(this.onmybuttonClicklister);

		music.setOnClickListener(this.onmybuttonClicklister);
		dance.setOnClickListener(this.onmybuttonClicklister);
		rock.setOnClickListener(this.onmybuttonClicklister);
		classic.setOnClickListener(this.onmybuttonClicklister);
		liveuser.setOnClickListener(this.onmybuttonClicklister);

		back1.setOnClickListener(this.onmybuttonClicklister);
		back2.setOnClickListener(this.onmybuttonClicklister);
		back3.setOnClickListener(this.onmybuttonClicklister);
		back4.setOnClickListener(this.onmybuttonClicklister);
		eq_preset.setOnClickListener(this.onmybuttonClicklister);

		talkover = (Button) findViewById(R.id.talkover);
		harmony = (Button) findViewById(R.id.harmony);
		talkover.setOnClickListener(this.onmybuttonClicklister);
		harmony.setOnClickListener(this.onmybuttonClicklister);

		// Each sound-effect button gets its own listener instance; onTouch dispatches on the
		// view's id, so every instance behaves the same.
		buttonListener m_listener1 = new buttonListener();
		buttonListener m_listener2 = new buttonListener();
		buttonListener m_listener3 = new buttonListener();
		buttonListener m_listener4 = new buttonListener();
		buttonListener m_listener5 = new buttonListener();

		buttonListener m_listener6 = new buttonListener();
		buttonListener m_listener7 = new buttonListener();
		buttonListener m_listener8 = new buttonListener();
		buttonListener m_listener9 = new buttonListener();
		buttonListener m_listener10 = new buttonListener();
		buttonListener m_listener11 = new buttonListener();
		buttonListener m_listener12 = new buttonListener();
		buttonListener m_listener13 = new buttonListener();
		buttonListener m_listener14 = new buttonListener();
		buttonListener m_listener15 = new buttonListener();
		buttonListener m_listener16 = new buttonListener();
		buttonListener m_listener17 = new buttonListener();
		buttonListener m_listener18 = new buttonListener();
		buttonListener m_listener19 = new buttonListener();
		buttonListener m_listener20 = new buttonListener();

		wanghong_effect1 = (Button) findViewById(R.id.wanghong_effect1);
		wanghong_effect2 = (Button) findViewById(R.id.wanghong_effect2);
		wanghong_effect3 = (Button) findViewById(R.id.wanghong_effect3);
		wanghong_effect4 = (Button) findViewById(R.id.wanghong_effect4);
		wanghong_effect5 = (Button) findViewById(R.id.wanghong_effect5);
		wanghong_effect6 = (Button) findViewById(R.id.wanghong_effect6);
		wanghong_effect7 = (Button) findViewById(R.id.wanghong_effect7);
		wanghong_effect8 = (Button) findViewById(R.id.wanghong_effect8);
		wanghong_effect9 = (Button) findViewById(R.id.wanghong_effect9);
		wanghong_effect10 = (Button) findViewById(R.id.wanghong_effect10);
		wanghong_effect11 = (Button) findViewById(R.id.wanghong_effect11);
		wanghong_effect12 = (Button) findViewById(R.id.wanghong_effect12);
		wanghong_effect13 = (Button) findViewById(R.id.wanghong_effect13);
		wanghong_effect14 = (Button) findViewById(R.id.wanghong_effect14);
		wanghong_effect15 = (Button) findViewById(R.id.wanghong_effect15);
		wanghong_effect16 = (Button) findViewById(R.id.wanghong_effect16);
		wanghong_effect17 = (Button) findViewById(R.id.wanghong_effect17);
		wanghong_effect18 = (Button) findViewById(R.id.wanghong_effect18);
		wanghong_effect19 = (Button) findViewById(R.id.wanghong_effect19);
		wanghong_effect20 = (Button) findViewById(R.id.wanghong_effect20);

		// Touch listeners rather than click listeners, so the action happens on finger-down
		// without waiting for the release.
		wanghong_effect1.setOnTouchListener(m_listener1);
		wanghong_effect2.setOnTouchListener(m_listener2);
		wanghong_effect3.setOnTouchListener(m_listener3);
		wanghong_effect4.setOnTouchListener(m_listener4);
		wanghong_effect5.setOnTouchListener(m_listener5);
		wanghong_effect6.setOnTouchListener(m_listener6);
		wanghong_effect7.setOnTouchListener(m_listener7);
		wanghong_effect8.setOnTouchListener(m_listener8);
		wanghong_effect9.setOnTouchListener(m_listener9);
		wanghong_effect10.setOnTouchListener(m_listener10);
		wanghong_effect11.setOnTouchListener(m_listener11);
		wanghong_effect12.setOnTouchListener(m_listener12);
		wanghong_effect13.setOnTouchListener(m_listener13);
		wanghong_effect14.setOnTouchListener(m_listener14);
		wanghong_effect15.setOnTouchListener(m_listener15);
		wanghong_effect16.setOnTouchListener(m_listener16);
		wanghong_effect17.setOnTouchListener(m_listener17);
		wanghong_effect18.setOnTouchListener(m_listener18);
		wanghong_effect19.setOnTouchListener(m_listener19);
		wanghong_effect20.setOnTouchListener(m_listener20);

		m_timer = new Timer();
		try {
			// The task first runs after 1 ms and then every 10 ms, about 100 times a second, on
			// the Timer's own background thread and not on the UI thread. Anything it does to
			// views has to be posted back to the main thread. onDestroy cancels the Timer.
			m_timer.schedule(task, 1, 10);
		} catch (Exception e) {
		}

		editdsp1 = (Button) findViewById(R.id.editdsp1);
		editdsp2 = (Button) findViewById(R.id.editdsp2);
		editdsp3 = (Button) findViewById(R.id.editdsp3);
		editdsp4 = (Button) findViewById(R.id.editdsp4);
		editdsp5 = (Button) findViewById(R.id.editdsp5);

		editdsp1.setOnClickListener(this.onmybuttonClicklister);
		editdsp2.setOnClickListener(this.onmybuttonClicklister);
		editdsp3.setOnClickListener(this.onmybuttonClicklister);
		editdsp4.setOnClickListener(this.onmybuttonClicklister);
		editdsp5.setOnClickListener(this.onmybuttonClicklister);
		// edit_button_title and eqbutton are only relabelled by the editdsp buttons; they get no
		// listener.
		edit_button_title = (Button) findViewById(R.id.edit_button_title);
		
		eqbutton = (Button) findViewById(R.id.eqbutton);
		// Edit-page effect switches; the click handler reads activitypage to decide which channel
		// they change.
		delaybutton = (Button) findViewById(R.id.delaybutton);
		delaybutton.setOnClickListener(this.onmybuttonClicklister);
		choursbutton = (Button) findViewById(R.id.choursbutton);
		choursbutton.setOnClickListener(this.onmybuttonClicklister);
		reverbbutton = (Button) findViewById(R.id.reverbbutton);
		reverbbutton.setOnClickListener(this.onmybuttonClicklister);
		
		eq_switch = (Button) findViewById(R.id.eq_switch);
		eq_switch.setOnClickListener(this.onmybuttonClicklister);
		textView5 = (TextView) findViewById(R.id.textView5);
		
		// Reverb type buttons; home_refurbish highlights the current type.
		plate = (Button) findViewById(R.id.plate);
		plate.setOnClickListener(this.onmybuttonClicklister);
		room = (Button) findViewById(R.id.room);
		room.setOnClickListener(this.onmybuttonClicklister);
		spring = (Button) findViewById(R.id.spring);
		spring.setOnClickListener(this.onmybuttonClicklister);
		
		// Second set of master effect switches, sharing values and flags with reverb4, chorus4 and
		// delay4.
		delaybutton2 = (Button) findViewById(R.id.delaybutton2);
		delaybutton2.setOnClickListener(this.onmybuttonClicklister);
		choursbutton2 = (Button) findViewById(R.id.chorusbutton2);
		choursbutton2.setOnClickListener(this.onmybuttonClicklister);
		reverbbutton2 = (Button) findViewById(R.id.reverbbutton2);
		reverbbutton2.setOnClickListener(this.onmybuttonClicklister);
		
		// The shared edit-page bars; the editdsp buttons load them per channel, while the
		// master_eq bars always show the master EQ.
		activity_eq1 = (k8ImageEQGain_Bar) findViewById(R.id.activity_eq1);
		activity_eq2 = (k8ImageEQGain_Bar) findViewById(R.id.activity_eq2);
		activity_eq3 = (k8ImageEQGain_Bar) findViewById(R.id.activity_eq3);
		activity_eq4 = (k8ImageEQGain_Bar) findViewById(R.id.activity_eq4);
		activity_eq5 = (k8ImageEQGain_Bar) findViewById(R.id.activity_eq5);
		activity_eq6 = (k8ImageEQGain_Bar) findViewById(R.id.activity_eq6);
		activity_eq7 = (k8ImageEQGain_Bar) findViewById(R.id.activity_eq7);
		activitydelay = (comp800ImageEQGain_Bar) findViewById(R.id.activitydelay);
		activitychorus = (comp800ImageEQGain_Bar) findViewById(R.id.activitychorus);
		activityreverb = (comp800ImageEQGain_Bar) findViewById(R.id.activityreverb);
		activitylevel = (comp800ImageEQGain_Bar) findViewById(R.id.activitylevel);
		master_eq1 = (k8ImageEQGain_Bar) findViewById(R.id.master_eq1);
		master_eq2 = (k8ImageEQGain_Bar) findViewById(R.id.master_eq2);
		master_eq3 = (k8ImageEQGain_Bar) findViewById(R.id.master_eq3);
		master_eq4 = (k8ImageEQGain_Bar) findViewById(R.id.master_eq4);
		master_eq5 = (k8ImageEQGain_Bar) findViewById(R.id.master_eq5);
		master_eq6 = (k8ImageEQGain_Bar) findViewById(R.id.master_eq6);
		master_eq7 = (k8ImageEQGain_Bar) findViewById(R.id.master_eq7);
		
		// Effect parameter bars; only home_refurbish sets them.
		delaytime = (comp800ImageEQGain_Bar) findViewById(R.id.delaytime);
		delayfeedback = (comp800ImageEQGain_Bar)  findViewById(R.id.delayfeedback );
		delaylevel = (comp800ImageEQGain_Bar)  findViewById(R.id.delaylevel);
		chorustone = (comp800ImageEQGain_Bar)  findViewById(R.id.chorustone);
		chorustime = (comp800ImageEQGain_Bar)  findViewById(R.id.chorustime);
		choruslevel = (comp800ImageEQGain_Bar)  findViewById(R.id.choruslevel);
		reverbtone = (comp800ImageEQGain_Bar)  findViewById(R.id.reverbtone);
		reverbtime = (comp800ImageEQGain_Bar)  findViewById(R.id.reverbtime);
		reverblevel = (comp800ImageEQGain_Bar)  findViewById(R.id.reverblevel);
		
        // The screen always opens on the home page: no channel is selected and every overlay is
        // hidden.
        at208sNetData.activitypage=0x00;
		editdsppage.setVisibility(View.INVISIBLE);
		master_eq_page.setVisibility(View.INVISIBLE);
		wanghongpage.setVisibility(View.INVISIBLE);
		msterdsppage.setVisibility(View.INVISIBLE);
		line29.setVisibility(View.VISIBLE);
		
		
		// 获取本机蓝牙适配器
		bluetoothAdapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
		// 检查蓝牙是否已开启
		if (!bluetoothAdapter.isEnabled()) {
			// If Bluetooth is off, the system prompt to enable it is shown; its result comes back
			// with REQUEST_ENABLE_BT.
			if (bluetoothAdapter.isEnabled()) {
			} 
			else {  
				// 否则，弹窗询问开启蓝牙
				Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);  
				startActivityForResult(intent, REQUEST_ENABLE_BT);
			} 
		}
		// 绑定蓝牙后台服务
		Intent gattServiceIntent = new Intent(this, BluetoothLeService.class);
		// BIND_AUTO_CREATE creates the service if needed; mServiceConnection then initialises it
		// and connects to the stored address.
		bindService(gattServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
	}

	// 显示等待界面
	private void showWaitDialog(String s, final int doagain) {
		// Non-cancellable progress dialog for load, save and reset. A CountDownTimer created on
		// the main thread changes the bar colour every 300 ms and closes the dialog when 2.1 s
		// have passed; with doagain 1 it also raises the data request again partway through.
		final SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE)
				.setTitleText(s);
		pDialog.show();
		// setCancelable(false) keeps the back key and outside taps from closing the dialog before
		// the timer does.
		pDialog.setCancelable(false);

		// The timer runs 2100 ms with a 300 ms interval, so onTick fires about seven times and the
		// shared counter waitTick reaches 0 to 6, one bar colour per tick.
		new CountDownTimer(2100, 300) {
			@Override
			public void onTick(long millisUntilFinished) {
				// waitTick starts at -1 and is incremented before the switch, so the first tick shows
				// colour 0; onFinish puts it back to -1 so the next dialog starts from the first
				// colour again.
				waitTick++;
				switch (waitTick) {
				case 0:
					pDialog.getProgressHelper().setBarColor(
							getResources().getColor(
									R.color.blue_btn_bg_color));
					break;
				case 1:
					pDialog.getProgressHelper().setBarColor(
							getResources().getColor(
									R.color.material_deep_teal_50));
					break;
				case 2:
					pDialog.getProgressHelper().setBarColor(
							getResources().getColor(
									R.color.success_stroke_color));
					break;
				case 3:
					pDialog.getProgressHelper().setBarColor(
							getResources().getColor(
									R.color.material_deep_teal_20));
					// 重新请求数据
					if (doagain == 1) {
						// Tick 3 comes about 900 ms after the dialog opens, because the first tick
						// fires as soon as the timer starts.
						ChoiceActivity.dataIndex = 0;
						at208sNetData.sendDataMark[0][1] = 1;
					}
					break;
				case 4:
					pDialog.getProgressHelper().setBarColor(
							getResources().getColor(
									R.color.material_blue_grey_80));
					break;
				case 5:
					pDialog.getProgressHelper().setBarColor(
							getResources().getColor(
									R.color.warning_stroke_color));
					break;
				case 6:
					pDialog.getProgressHelper().setBarColor(
							getResources().getColor(
									R.color.success_stroke_color));
					break;
				}

			}

			@Override
			public void onFinish() {
				waitTick = -1;
				pDialog.cancel();
			}
		}.start();

	}

	/**
	 * effect_switch1 and effect_switch2 work as a pair: the first gives the current reverb type's
	 * button its plain image, the second its highlighted one. Callers put them around a change of
	 * reverb_type; values outside 0 to 2 change no button.
	 */
	public void effect_switch1() {

		switch (at208sNetData.reverb_type) {
		case 0:// Plate
			plate.setBackgroundResource(R.drawable.comp800_home_button9);
			break;
		case 1:// Room
			room.setBackgroundResource(R.drawable.comp800_home_button9);
			break;
		case 2:// Spring
			spring.setBackgroundResource(R.drawable.comp800_home_button9);
			break;
		}
	}

	public void effect_switch2() {

		switch (at208sNetData.reverb_type) {
		case 0:// Plate
			plate.setBackgroundResource(R.drawable.comp800_home_button10);
			break;
		case 1:// Room
			room.setBackgroundResource(R.drawable.comp800_home_button10);
			break;
		case 2:// Spring
			spring.setBackgroundResource(R.drawable.comp800_home_button10);
			break;
		}
	}

	/**
	 * Clears the highlight from the current preset's label; mode 0 matches no case.
	 */
	public void master_eq1() {

		switch (at208sNetData.master_eq_mode) {
		case 1:// Media speech
			speech.setTextColor(getResources()
					.getColor(R.color.button_text_color));
			break;
		case 2:// Cut 80Hz
			cut80hz.setTextColor(getResources()
					.getColor(R.color.button_text_color));
			break;
		case 3:// Monitor
			monitor.setTextColor(getResources().getColor(
					R.color.button_text_color));
			break;
		case 4:// Music
			music.setTextColor(getResources()
					.getColor(R.color.button_text_color));
			break;
		case 5:// Dance
			dance.setTextColor(getResources()
					.getColor(R.color.button_text_color));
			break;
		case 6:// Rock
			rock.setTextColor(getResources()
					.getColor(R.color.button_text_color));
			break;
		case 7:// Classic
			classic.setTextColor(getResources().getColor(
					R.color.button_text_color));
			break;
		case 8:// Live user
			liveuser.setTextColor(getResources().getColor(
					R.color.button_text_color));
			break;

		}
	}

	/**
	 * Highlights the current preset's label with compcolor1; mode 0 highlights nothing.
	 */
	public void master_eq2() {

		switch (at208sNetData.master_eq_mode) {
		case 1:// Media speech
			speech.setTextColor(getResources().getColor(R.color.compcolor1));
			break;
		case 2:// Cut 80Hz
			cut80hz.setTextColor(getResources().getColor(R.color.compcolor1));
			break;
		case 3:// Monitor
			monitor.setTextColor(getResources().getColor(R.color.compcolor1));
			break;
		case 4:// Music
			music.setTextColor(getResources().getColor(R.color.compcolor1));
			break;
		case 5:// Dance
			dance.setTextColor(getResources().getColor(R.color.compcolor1));
			break;
		case 6:// Rock
			rock.setTextColor(getResources().getColor(R.color.compcolor1));
			break;
		case 7:// Classic
			classic.setTextColor(getResources().getColor(R.color.compcolor1));
			break;
		case 8:// Live user
			liveuser.setTextColor(getResources().getColor(R.color.compcolor1));
			break;

		}
	}

	/**
	 * Gives all three harmony type buttons their off images; harmony_type_eq2 then lights the one
	 * that matches mic2_harmony_data.
	 */
	public void harmony_type_eq1() {

		harmony_type1.setBackgroundResource(R.drawable.comp800apd_3off);
		harmony_type2.setBackgroundResource(R.drawable.comp800apd_5off);
		harmony_type3.setBackgroundResource(R.drawable.comp800apd_8off);

	}

	public void harmony_type_eq2() {

		// Odd values are the lower image and even values the upper image of a pair: 1 and 2 on the
		// first button, 3 and 4 on the second, 5 and 6 on the third; 0 lights none.
		switch (at208sNetData.mic2_harmony_data) {

		case 1:// 3Lower
			harmony_type1.setBackgroundResource(R.drawable.comp800apd_3lower);
			break;
		case 2:// 3upper
			harmony_type1.setBackgroundResource(R.drawable.comp800apd_3upper);
			break;
		case 3:// 5Lower
			harmony_type2.setBackgroundResource(R.drawable.comp800apd_5lower);
			break;
		case 4:// 5upper
			harmony_type2.setBackgroundResource(R.drawable.comp800apd_5upper);
			break;
		case 5:// 8Lower
			harmony_type3.setBackgroundResource(R.drawable.comp800apd_8lower);
			break;
		case 6:// 8upper
			harmony_type3.setBackgroundResource(R.drawable.comp800apd_8upper);
			break;

		}
	}

	/**
	 * Gives the current aux channel's button its plain image; 0 is Bluetooth, 1 is USB, and other
	 * values change nothing.
	 */
	public void aux_channel1() {

		switch (at208sNetData.aux_channel_data) {
		case 0:// BT
			aux_bt.setBackgroundResource(R.drawable.comp800_home_button25);
			break;
		case 1:// USB
			aux_usb.setBackgroundResource(R.drawable.comp800_home_button25);
			break;
		}
	}

	/**
	 * Gives the current aux channel's button its selected image.
	 */
	public void aux_channel2() {

		switch (at208sNetData.aux_channel_data) {
		case 0:// BT
			aux_bt.setBackgroundResource(R.drawable.comp800_home_button26);
			break;
		case 1:// USB
			aux_usb.setBackgroundResource(R.drawable.comp800_home_button26);
			break;
		}
	}

	/**
	 * Clears the harmony type and switch and shows all four harmony buttons as off; the
	 * pitch-shift buttons call it each time the shift changes.
	 */
	private void harmonyreset() {

		at208sNetData.mic2_harmony_data = 0;
		at208sNetData.mic2_harmony_switch = 0;
		harmony_type1.setBackgroundResource(R.drawable.comp800apd_3off);
		harmony_type2.setBackgroundResource(R.drawable.comp800apd_5off);
		harmony_type3.setBackgroundResource(R.drawable.comp800apd_8off);
		harmony_type4.setBackgroundResource(R.drawable.comp800apd_off);

	}

	/**
	 * Builds the scan dialog around the shared adapter. It can only be left in three ways, by
	 * picking a device, by the cancel button or by the back key, and each of them stops the scan.
	 */
	private void showDeviceListDialog() {
		View contentview = LayoutInflater.from(this).inflate(
				R.layout.scan_dialgo, null);
		dialog = new Dialog(this, R.style.MyDialog);
		dialog.setContentView(contentview);
		dialog.setCancelable(false);
		dialog.show();

		Button button = (Button) contentview
				.findViewById(R.id.btn_dialog_scan_cancle);
		ListView listView = (ListView) contentview
				.findViewById(R.id.listview_device);
		listView.setAdapter(adapter);

		// 连接设备
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				dialog.dismiss();// 隐藏dialog
				// 设备连接过程中不要进行搜索操作
				// 停止搜索设备
				bluetoothAdapter.stopLeScan(mScanCallback);

				// 连接设备
				mDeviceName = devicelist.get(position).getName();
				// The address goes into the static ChoiceActivity field, so onServiceConnected can
				// connect to the same device if the service is bound again.
				ChoiceActivity.mDeviceAddress = devicelist.get(position)
						.getAddress();
				Log.i(TAG, "mDeviceAddress:" + ChoiceActivity.mDeviceAddress);
				// 尝试连接设备

				boolean isConnect = ChoiceActivity.mBluetoothLeService
						.connect(ChoiceActivity.mDeviceAddress);
				Log.i(TAG, "Connect request result=" + isConnect);

				// waitload then shows the connecting dialog for up to 4.9 s.
				waitload();

			}

		});

		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// 停止搜索
				bluetoothAdapter.stopLeScan(mScanCallback);
				// Clearing the list means the next scan starts with an empty dialog.
				devicelist.clear();
				dialog.dismiss();
			}
		});

		dialog.setOnKeyListener(new Dialog.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				// Back dismisses the dialog and stops the scan like the cancel button; returning
				// false leaves the key event unconsumed.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					bluetoothAdapter.stopLeScan(mScanCallback);
					devicelist.clear();
					dialog.dismiss();

				}
				return false;
			}
		});

	}

	// 等待加载界面


	private void waitload() {
		// Connecting dialog: it closes early on any tick that finds handConnect at 1, but the
		// timer keeps running to onFinish, which decides whether the link counts as established.
		final SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE)
				.setTitleText("Connecting");
		pDialog.show();
		pDialog.setCancelable(false);

		// With 4900 ms and a 300 ms interval there are about sixteen ticks, so waitTick runs past 6 and
		// the later ticks leave the colour unchanged.
		new CountDownTimer(4900, 300) {
			@Override
			public void onTick(long millisUntilFinished) {
				// handConnect is checked before the colour change on every tick, so the dialog
				// closes within about 300 ms of handConnect becoming 1.
				if (ChoiceActivity.handConnect == 1) {
					pDialog.cancel();
				}

				waitTick++;
				switch (waitTick) {
				case 0:
					pDialog.getProgressHelper().setBarColor(
							getResources().getColor(
									R.color.blue_btn_bg_color));
					break;
				case 1:
					pDialog.getProgressHelper().setBarColor(
							getResources().getColor(
									R.color.material_deep_teal_50));
					break;
				case 2:
					pDialog.getProgressHelper().setBarColor(
							getResources().getColor(
									R.color.success_stroke_color));
					break;
				case 3:
					pDialog.getProgressHelper().setBarColor(
							getResources().getColor(
									R.color.material_deep_teal_20));
					break;
				case 4:
					pDialog.getProgressHelper().setBarColor(
							getResources().getColor(
									R.color.material_blue_grey_80));
					break;
				case 5:
					pDialog.getProgressHelper().setBarColor(
							getResources().getColor(
									R.color.warning_stroke_color));
					break;
				case 6:
					pDialog.getProgressHelper().setBarColor(
							getResources().getColor(
									R.color.success_stroke_color));
					break;
				}

			}

			@Override
			public void onFinish() {
				waitTick = -1;

				pDialog.cancel();
				// Connectstate becomes true only when the link is up and the expected service was
				// found; the receiver's disconnect branch shows its warning only after this has
				// happened.
				if (ChoiceActivity.mConnected) {
					if(ChoiceActivity.correctService){
					ChoiceActivity.Connectstate = true;}
				}

			}
		}.start();

	}

	/**
	 * Leaving takes two back presses within 2 s. Example: a press at 10 000 ms after a last toast
	 * at 0 shows the toast and records 10 000; a press at 11 500 finishes, while one at 12 500
	 * would show the toast again. Back is always consumed; other keys go to super.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		/** 点击返回键 */

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if ((System.currentTimeMillis() - mExitTime) > 2000) {

				if (ChoiceActivity.language == 1) {
					Toast.makeText(this, "再次按下后退键退出。", Toast.LENGTH_SHORT)
							.show();
				} else if (ChoiceActivity.language == 2) {
					Toast.makeText(this, "Press the back key again to exit.",
							Toast.LENGTH_SHORT).show();
				}

				mExitTime = System.currentTimeMillis();
			} else {
				finish();

			}
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}


	
	/**
	 * The four actions the receiver compares; an action missing from this filter never reaches the
	 * receiver.
	 */
	private static IntentFilter makeGattUpdateIntentFilter() {
		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("cn.com.odak.te5tc6.ACTION_GATT_CONNECTED");
		intentFilter.addAction("cn.com.odak.te5tc6.ACTION_GATT_DISCONNECTED");
		intentFilter
				.addAction("cn.com.odak.te5tc6.ACTION_GATT_SERVICES_DISCOVERED");
		intentFilter.addAction("cn.com.odak.te5tc6.ACTION_DATA_AVAILABLE");
		return intentFilter;
	}


	//刷新界面方法
	public void home_refurbish() {
		// Two modes: when at208sNetData.Refresh is 1, only the battery display is updated and
		// Refresh is cleared, so the next call redraws everything else. The image steps every 10
		// percent: 0 is battery_0, 1 to 9 battery_1, 37 battery_4, 90 to 100 battery_10. A value
		// below 0 or above 100 leaves the image unchanged, but the text still shows it.
		if (at208sNetData.Refresh == 1) {
			if (at208sNetData.power == 0) {
				powerimage.setBackgroundResource(R.drawable.battery_0);
			} else if (at208sNetData.power > 0 && at208sNetData.power < 10) {
				powerimage.setBackgroundResource(R.drawable.battery_1);
			} else if (at208sNetData.power >= 10 && at208sNetData.power< 20) {
				powerimage.setBackgroundResource(R.drawable.battery_2);
			} else if (at208sNetData.power >= 20 && at208sNetData.power< 30) {
				powerimage.setBackgroundResource(R.drawable.battery_3);
			} else if (at208sNetData.power >= 30 && at208sNetData.power< 40) {
				powerimage.setBackgroundResource(R.drawable.battery_4);
			} else if (at208sNetData.power >= 40 && at208sNetData.power< 50) {
				powerimage.setBackgroundResource(R.drawable.battery_5);
			} else if (at208sNetData.power >= 50 && at208sNetData.power< 60) {
				powerimage.setBackgroundResource(R.drawable.battery_6);
			} else if (at208sNetData.power >= 60 && at208sNetData.power< 70) {
				powerimage.setBackgroundResource(R.drawable.battery_7);
			} else if (at208sNetData.power >= 70 && at208sNetData.power< 80) {
				powerimage.setBackgroundResource(R.drawable.battery_8);
			} else if (at208sNetData.power >= 80 && at208sNetData.power< 90) {
				powerimage.setBackgroundResource(R.drawable.battery_9);
			} else if (at208sNetData.power >= 90 && at208sNetData.power<= 100) {
				powerimage.setBackgroundResource(R.drawable.battery_10);
			}
			powertextView.setText(at208sNetData.power + "%");
			at208sNetData.Refresh = 0;
		} else {
			// Full redraw: every control is set from the stored values, so settings changed on
			// other screens show here too.
			master_eq1.setGain(at208sNetData.master_eq1);
			master_eq2.setGain(at208sNetData.master_eq2);
			master_eq3.setGain(at208sNetData.master_eq3);
			master_eq4.setGain(at208sNetData.master_eq4);
			master_eq5.setGain(at208sNetData.master_eq5);
			master_eq6.setGain(at208sNetData.master_eq6);
			master_eq7.setGain(at208sNetData.master_eq7);
			masterlevel2.setGain(at208sNetData.master_volume);
			if( at208sNetData.bass_boost==0)
				bassboost.setBackgroundResource(R.drawable.comp800_home_button30);
			else
				bassboost.setBackgroundResource(R.drawable.comp800_home_button31);
			if (at208sNetData.echo_level_switch == 0) {
				delaybutton2.setBackgroundResource(R.drawable.comp800_home_button15);
			}else {
				delaybutton2.setBackgroundResource(R.drawable.comp800_home_button16);
			}
			if (at208sNetData.chorus_level_switch == 0) {
				choursbutton2.setBackgroundResource(R.drawable.comp800_home_button15);
			}else {
				choursbutton2.setBackgroundResource(R.drawable.comp800_home_button16);
			}
			if (at208sNetData.reverb_level_switch == 0) {
				reverbbutton2.setBackgroundResource(R.drawable.comp800_home_button15);
			}else {
				reverbbutton2.setBackgroundResource(R.drawable.comp800_home_button16);
			}
			
			delaytime.setGain(at208sNetData.echo_time_data);
			delayfeedback.setGain(at208sNetData.echo_fb_data);
			delaylevel.setGain(at208sNetData.echo_level_data);
			chorustone.setGain(at208sNetData.chorus_tone);
			chorustime.setGain(at208sNetData.chorus_time_data);
			choruslevel.setGain(at208sNetData.chorus_level_data);
			reverbtone.setGain(at208sNetData.reverb_tone);
			reverbtime.setGain(at208sNetData.reverb_time_data);
			reverblevel.setGain(at208sNetData.reverb_level_data);
			wanghong_volume.setGain(at208sNetData.wanghong_level);
			// All three reverb buttons are reset first and effect_switch2 then lights the current
			// one, so the previous type need not be known; the preset labels, harmony buttons and
			// aux buttons below follow the same reset-then-highlight pattern.
			plate.setBackgroundResource(R.drawable.comp800_home_button9);
			room.setBackgroundResource(R.drawable.comp800_home_button9);
			spring.setBackgroundResource(R.drawable.comp800_home_button9);
			effect_switch2();
			if (at208sNetData.mic_first_data == 0) {
				talkover.setTextColor(getResources().getColor(R.color.button_text_color));
			}else {
				talkover.setTextColor(getResources().getColor(R.color.compcolor1));
			}
			if (at208sNetData.mic2_harmony_switch == 0) {
				harmony.setTextColor(getResources().getColor(R.color.button_text_color));
			}else {
				harmony.setTextColor(getResources().getColor(R.color.compcolor1));
			}
			speech.setTextColor(getResources().getColor(R.color.button_text_color));
			cut80hz.setTextColor(getResources().getColor(R.color.button_text_color));
			monitor.setTextColor(getResources().getColor(R.color.button_text_color));
			music.setTextColor(getResources().getColor(R.color.button_text_color));
			dance.setTextColor(getResources().getColor(R.color.button_text_color));
			rock.setTextColor(getResources().getColor(R.color.button_text_color));
			classic.setTextColor(getResources().getColor(R.color.button_text_color));
			liveuser.setTextColor(getResources().getColor(R.color.button_text_color));
			master_eq2();
			
			if (at208sNetData.aux_disappear_data == 0) {
				aux_disappear.setBackgroundResource(R.drawable.comp800pad_home_button5);
			} else {
				aux_disappear.setBackgroundResource(R.drawable.comp800pad_home_button6);
			}
			harmony_type_eq1();
			harmony_type_eq2();
			if (at208sNetData.mic2_harmony_switch == 0) {
				harmony_type4.setBackgroundResource(R.drawable.comp800apd_off);
			} else {
				harmony_type4.setBackgroundResource(R.drawable.comp800apd_on);
			}
							
			// information 1 shows the record button and aux_usb; 0 or any other value shows
			// aux_play6 and aux_usb2 in their place.
			if (at208sNetData.information == 0) {
				aux_play5.setVisibility(View.INVISIBLE);
				aux_usb.setVisibility(View.INVISIBLE);
				aux_play6.setVisibility(View.VISIBLE);
				aux_usb2.setVisibility(View.VISIBLE);
			} else if (at208sNetData.information == 1) {
				aux_play5.setVisibility(View.VISIBLE);
				aux_usb.setVisibility(View.VISIBLE);
				aux_play6.setVisibility(View.INVISIBLE);
				aux_usb2.setVisibility(View.INVISIBLE);
			} else {
				aux_play5.setVisibility(View.INVISIBLE);
				aux_usb.setVisibility(View.INVISIBLE);
				aux_play6.setVisibility(View.VISIBLE);
				aux_usb2.setVisibility(View.VISIBLE);
			}
			aux_bt.setBackgroundResource(R.drawable.comp800_home_button25);
			aux_usb.setBackgroundResource(R.drawable.comp800_home_button25);
			aux_channel2();
			if (at208sNetData.auxdata_record == 0) {
				aux_play5.setBackgroundResource(R.drawable.comp800pad_home_button16);
			} else {
				aux_play5.setBackgroundResource(R.drawable.comp800pad_home_button17);
			}
			// Knob values are redrawn with a range of 12 and the harmony knob with 50, the same
			// ranges their popups use.
			high1.refurbishall(at208sNetData.mic_high_data, 12);
			middle1.refurbishall(at208sNetData.mic_middle_data, 12);
			bass1.refurbishall(at208sNetData.mic_bass_data, 12);
			high2.refurbishall(at208sNetData.mic2_high_data, 12);
			middle2.refurbishall(at208sNetData.mic2_middle_data, 12);
			bass2.refurbishall(at208sNetData.mic2_bass_data, 12);
			high3.refurbishall(at208sNetData.guitar_high_data, 12);
			middle3.refurbishall(at208sNetData.guitar_middle_data, 12);
			bass3.refurbishall(at208sNetData.guitar_bass_data, 12);
			high4.refurbishall(at208sNetData.aux_high_data, 12);
			middle4.refurbishall(at208sNetData.aux_middle_data, 12);
			bass4.refurbishall(at208sNetData.aux_bass_data, 12);
						
			hormony_level.refurbishall(at208sNetData.mic2_harmony_level, 50);

			if (at208sNetData.mic_reverb_switch == 0) {
				reverb1.setBackgroundResource(R.drawable.comp800_home_button15);
			} else {
				reverb1.setBackgroundResource(R.drawable.comp800_home_button16);
			}
			if (at208sNetData.mic_chorus_switch == 0) {
				chorus1.setBackgroundResource(R.drawable.comp800_home_button15);
			} else {
				chorus1.setBackgroundResource(R.drawable.comp800_home_button16);
			}
			if (at208sNetData.mic_echo_switch == 0) {
				delay1.setBackgroundResource(R.drawable.comp800_home_button15);
			} else {
				delay1.setBackgroundResource(R.drawable.comp800_home_button16);
			}
			if (at208sNetData.mic2_reverb_switch == 0) {
				reverb2.setBackgroundResource(R.drawable.comp800_home_button15);
			} else {
				reverb2.setBackgroundResource(R.drawable.comp800_home_button16);
			}
			if (at208sNetData.mic2_chorus_switch == 0) {
				chorus2.setBackgroundResource(R.drawable.comp800_home_button15);
			} else {
				chorus2.setBackgroundResource(R.drawable.comp800_home_button16);
			}
			if (at208sNetData.mic2_echo_switch == 0) {
				delay2.setBackgroundResource(R.drawable.comp800_home_button15);
			} else {
				delay2.setBackgroundResource(R.drawable.comp800_home_button16);
			}
			if (at208sNetData.guitar_reverb_switch == 0) {
				reverb3.setBackgroundResource(R.drawable.comp800_home_button15);
			} else {
				reverb3.setBackgroundResource(R.drawable.comp800_home_button16);
			}
			if (at208sNetData.guitar_chorus_switch == 0) {
				chorus3.setBackgroundResource(R.drawable.comp800_home_button15);
			} else {
				chorus3.setBackgroundResource(R.drawable.comp800_home_button16);
			}
			if (at208sNetData.guitar_echo_switch == 0) {
				delay3.setBackgroundResource(R.drawable.comp800_home_button15);
			} else {
				delay3.setBackgroundResource(R.drawable.comp800_home_button16);
			}

			if (at208sNetData.reverb_level_switch == 0) {
				reverb4.setBackgroundResource(R.drawable.comp800_home_button15);
			} else {
				reverb4.setBackgroundResource(R.drawable.comp800_home_button16);
			}
			if (at208sNetData.chorus_level_switch == 0) {
				chorus4.setBackgroundResource(R.drawable.comp800_home_button15);
			} else {
				chorus4.setBackgroundResource(R.drawable.comp800_home_button16);
			}
			if (at208sNetData.echo_level_switch == 0) {
				delay4.setBackgroundResource(R.drawable.comp800_home_button15);
			} else {
				delay4.setBackgroundResource(R.drawable.comp800_home_button16);
			}

			// level6 shows the reverb level, the same value as the reverblevel bar.
			level1.setGain(at208sNetData.mic_volume);
			level2.setGain(at208sNetData.mic2_volume);
			level3.setGain(at208sNetData.guitar_volume);
			level4.setGain(at208sNetData.aux_volume);
			level5.setGain(at208sNetData.master_volume);
			level6.setGain(at208sNetData.reverb_level_data);

			// Logo by handConnect: mrs_logo2 when 1, mrs_logo1 otherwise.
			if (ChoiceActivity.handConnect == 1) {
				logoimage.setBackgroundResource(R.drawable.mrs_logo2);
			} else {
				logoimage.setBackgroundResource(R.drawable.mrs_logo1);
			}
		}
	}

			
	/**
	 * onStart and onResume both redraw, so values changed on other screens show as soon as this
	 * one returns.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		home_refurbish();	
	}
	@Override
	protected void onResume() {
		super.onResume();
		home_refurbish();
		// The receiver is registered only while the screen is resumed; broadcasts sent while
		// another screen is in front are not seen here, and the redraw above works from the stored
		// values instead.
		registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());
	}	

	/**
	 * Must stay paired with the registration in onResume; unregistering a receiver that is not
	 * registered throws IllegalArgumentException.
	 */
	protected void onPause() {
        super.onPause();
        unregisterReceiver(mGattUpdateReceiver);
    }
	/**
	 * The pad sender's Timer is cancelled, the service binding is released, and the static
	 * reference kept in ChoiceActivity is cleared.
	 * Other screens that read ChoiceActivity.mBluetoothLeService after this activity is destroyed
	 * will then see null and have no connection to reuse.
	 */
	protected void onDestroy() {
        super.onDestroy();
        m_timer.cancel();
        unbindService(mServiceConnection);
        ChoiceActivity.mBluetoothLeService = null;
    }
	/**
	 * Pressing a "wanghong" effect button briefly highlights it, stores the
	 * chosen level in the shared network data and marks the matching cell of
	 * the send-data table.
	 */
	class buttonListener implements View.OnClickListener, View.OnTouchListener {
  		/**
  		 * Acts on finger-down only. Button n, from 1 to 20, sets mic_wanghong_level to n - 1 and
  		 * raises WHsendDataMark[8 + (n - 1) / 10][(n - 1) % 10]; for example, button 14 gives
  		 * level 13 and cell [9][3]. The pressed image stays for 800 ms.
  		 */
  		@Override
  		public boolean onTouch(View v, MotionEvent event) {
	  		switch(v.getId()){
	  		case R.id.wanghong_effect1:
	  			switch(event.getAction()){
	  			case MotionEvent.ACTION_DOWN:
	  				wanghong_effect1.setBackgroundResource(R.drawable.wanghong_sheng2);
	  				new Handler().postDelayed(new Runnable() {
						public void run() {
							wanghong_effect1.setBackgroundResource(R.drawable.wanghong_sheng1);
						}
					}, 800);
	  				at208sNetData.mic_wanghong_level = 0;
	           		WHsendDataMark[8][0] = 1;
	  				break;
	  			}
	  			break;
	  		case R.id.wanghong_effect2:
	  			switch(event.getAction()){
	  			case MotionEvent.ACTION_DOWN:
	  				wanghong_effect2.setBackgroundResource(R.drawable.wanghong_sheng2);
	  				new Handler().postDelayed(new Runnable() {
						public void run() {
							wanghong_effect2.setBackgroundResource(R.drawable.wanghong_sheng1);
						}
					}, 800);
	  				at208sNetData.mic_wanghong_level = 1;
	           		WHsendDataMark[8][1] = 1;
	  				break;
	  			}
	  			break;
	  		case R.id.wanghong_effect3:
	  			switch(event.getAction()){
	  			case MotionEvent.ACTION_DOWN:
	  				wanghong_effect3.setBackgroundResource(R.drawable.wanghong_sheng2);
	  				new Handler().postDelayed(new Runnable() {
						public void run() {
							wanghong_effect3.setBackgroundResource(R.drawable.wanghong_sheng1);
						}
					}, 800);
	  				at208sNetData.mic_wanghong_level = 2;
	           		WHsendDataMark[8][2] = 1;
	  				break;
	  			}
	  			break;
	  		case R.id.wanghong_effect4:
	  			switch(event.getAction()){
	  			case MotionEvent.ACTION_DOWN:
	  				wanghong_effect4.setBackgroundResource(R.drawable.wanghong_sheng2);
	  				new Handler().postDelayed(new Runnable() {
						public void run() {
							wanghong_effect4.setBackgroundResource(R.drawable.wanghong_sheng1);
						}
					}, 800);
	  				at208sNetData.mic_wanghong_level = 3;
	           		WHsendDataMark[8][3] = 1;
	  				break;
	  			}
	  			break;
	  		case R.id.wanghong_effect5:
	  			switch(event.getAction()){
	  			case MotionEvent.ACTION_DOWN:
	  				wanghong_effect5.setBackgroundResource(R.drawable.wanghong_sheng2);
	  				new Handler().postDelayed(new Runnable() {
						public void run() {
							wanghong_effect5.setBackgroundResource(R.drawable.wanghong_sheng1);
						}
					}, 800);
	  				at208sNetData.mic_wanghong_level = 4;
	           		WHsendDataMark[8][4] = 1;
	  				break;
	  			}
	  			break;
	  		case R.id.wanghong_effect6:
	  			switch(event.getAction()){
	  			case MotionEvent.ACTION_DOWN:
	  				wanghong_effect6.setBackgroundResource(R.drawable.wanghong_sheng2);
	  				new Handler().postDelayed(new Runnable() {
						public void run() {
							wanghong_effect6.setBackgroundResource(R.drawable.wanghong_sheng1);
						}
					}, 800);
	  				at208sNetData.mic_wanghong_level = 5;
	           		WHsendDataMark[8][5] = 1;
	  				break;
	  			}
	  			break;
	  		case R.id.wanghong_effect7:
	  			switch(event.getAction()){
	  			case MotionEvent.ACTION_DOWN:
	  				wanghong_effect7.setBackgroundResource(R.drawable.wanghong_sheng2);
	  				new Handler().postDelayed(new Runnable() {
						public void run() {
							wanghong_effect7.setBackgroundResource(R.drawable.wanghong_sheng1);
						}
					}, 800);
	  				at208sNetData.mic_wanghong_level = 6;
	           		WHsendDataMark[8][6] = 1;
	  				break;
	  			}
	  			break;
	  		case R.id.wanghong_effect8:
	  			switch(event.getAction()){
	  			case MotionEvent.ACTION_DOWN:
	  				wanghong_effect8.setBackgroundResource(R.drawable.wanghong_sheng2);
	  				new Handler().postDelayed(new Runnable() {
						public void run() {
							wanghong_effect8.setBackgroundResource(R.drawable.wanghong_sheng1);
						}
					}, 800);
	  				at208sNetData.mic_wanghong_level = 7;
	           		WHsendDataMark[8][7] = 1;
	  				break;
	  			}
	  			break;
	  		case R.id.wanghong_effect9:
	  			switch(event.getAction()){
	  			case MotionEvent.ACTION_DOWN:
	  				wanghong_effect9.setBackgroundResource(R.drawable.wanghong_sheng2);
	  				new Handler().postDelayed(new Runnable() {
						public void run() {
							wanghong_effect9.setBackgroundResource(R.drawable.wanghong_sheng1);
						}
					}, 800);
	  				at208sNetData.mic_wanghong_level = 8;
	           		WHsendDataMark[8][8] = 1;
	  				break;
	  			}
	  			break;
	  		case R.id.wanghong_effect10:
	  			switch(event.getAction()){
	  			case MotionEvent.ACTION_DOWN:
	  				wanghong_effect10.setBackgroundResource(R.drawable.wanghong_sheng2);
	  				new Handler().postDelayed(new Runnable() {
						public void run() {
							wanghong_effect10.setBackgroundResource(R.drawable.wanghong_sheng1);
						}
					}, 800);
	  				at208sNetData.mic_wanghong_level = 9;
	           		WHsendDataMark[8][9] = 1;
	  				break;
	  			}
	  			break;
	  		case R.id.wanghong_effect11:
	  			switch(event.getAction()){
	  			case MotionEvent.ACTION_DOWN:
	  				wanghong_effect11.setBackgroundResource(R.drawable.wanghong_sheng2);
	  				new Handler().postDelayed(new Runnable() {
						public void run() {
							wanghong_effect11.setBackgroundResource(R.drawable.wanghong_sheng1);
						}
					}, 800);
	  				at208sNetData.mic_wanghong_level = 10;
	           		WHsendDataMark[9][0] = 1;
	  				break;
	  			}
	  			break;
	  		case R.id.wanghong_effect12:
	  			switch(event.getAction()){
	  			case MotionEvent.ACTION_DOWN:
	  				wanghong_effect12.setBackgroundResource(R.drawable.wanghong_sheng2);
	  				new Handler().postDelayed(new Runnable() {
						public void run() {
							wanghong_effect12.setBackgroundResource(R.drawable.wanghong_sheng1);
						}
					}, 800);
	  				at208sNetData.mic_wanghong_level = 11;
	           		WHsendDataMark[9][1] = 1;
	  				break;
	  			}
	  			break;
	  		case R.id.wanghong_effect13:
	  			switch(event.getAction()){
	  			case MotionEvent.ACTION_DOWN:
	  				wanghong_effect13.setBackgroundResource(R.drawable.wanghong_sheng2);
	  				new Handler().postDelayed(new Runnable() {
						public void run() {
							wanghong_effect13.setBackgroundResource(R.drawable.wanghong_sheng1);
						}
					}, 800);
	  				at208sNetData.mic_wanghong_level = 12;
	           		WHsendDataMark[9][2] = 1;
	  				break;
	  			}
	  			break;
	  		case R.id.wanghong_effect14:
	  			switch(event.getAction()){
	  			case MotionEvent.ACTION_DOWN:
	  				wanghong_effect14.setBackgroundResource(R.drawable.wanghong_sheng2);
	  				new Handler().postDelayed(new Runnable() {
						public void run() {
							wanghong_effect14.setBackgroundResource(R.drawable.wanghong_sheng1);
						}
					}, 800);
	  				at208sNetData.mic_wanghong_level = 13;
	           		WHsendDataMark[9][3] = 1;
	  				break;
	  			}
	  			break;
	  		case R.id.wanghong_effect15:
	  			switch(event.getAction()){
	  			case MotionEvent.ACTION_DOWN:
	  				wanghong_effect15.setBackgroundResource(R.drawable.wanghong_sheng2);
	  				new Handler().postDelayed(new Runnable() {
						public void run() {
							wanghong_effect15.setBackgroundResource(R.drawable.wanghong_sheng1);
						}
					}, 800);
	  				at208sNetData.mic_wanghong_level = 14;
	           		WHsendDataMark[9][4] = 1;
	  				break;
	  			}
	  			break;
	  		case R.id.wanghong_effect16:
	  			switch(event.getAction()){
	  			case MotionEvent.ACTION_DOWN:
	  				wanghong_effect16.setBackgroundResource(R.drawable.wanghong_sheng2);
	  				new Handler().postDelayed(new Runnable() {
						public void run() {
							wanghong_effect16.setBackgroundResource(R.drawable.wanghong_sheng1);
						}
					}, 800);
	  				at208sNetData.mic_wanghong_level = 15;
	           		WHsendDataMark[9][5] = 1;
	  				break;
	  			}
	  			break;
	  		case R.id.wanghong_effect17:
	  			switch(event.getAction()){
	  			case MotionEvent.ACTION_DOWN:
	  				wanghong_effect17.setBackgroundResource(R.drawable.wanghong_sheng2);
	  				new Handler().postDelayed(new Runnable() {
						public void run() {
							wanghong_effect17.setBackgroundResource(R.drawable.wanghong_sheng1);
						}
					}, 800);
	  				at208sNetData.mic_wanghong_level = 16;
	           		WHsendDataMark[9][6] = 1;
	  				break;
	  			}
	  			break;
	  		case R.id.wanghong_effect18:
	  			switch(event.getAction()){
	  			case MotionEvent.ACTION_DOWN:
	  				wanghong_effect18.setBackgroundResource(R.drawable.wanghong_sheng2);
	  				new Handler().postDelayed(new Runnable() {
						public void run() {
							wanghong_effect18.setBackgroundResource(R.drawable.wanghong_sheng1);
						}
					}, 800);
	  				at208sNetData.mic_wanghong_level = 17;
	           		WHsendDataMark[9][7] = 1;
	  				break;
	  			}
	  			break;
	  		case R.id.wanghong_effect19:
	  			switch(event.getAction()){
	  			case MotionEvent.ACTION_DOWN:
	  				wanghong_effect19.setBackgroundResource(R.drawable.wanghong_sheng2);
	  				new Handler().postDelayed(new Runnable() {
						public void run() {
							wanghong_effect19.setBackgroundResource(R.drawable.wanghong_sheng1);
						}
					}, 800);
	  				at208sNetData.mic_wanghong_level = 18;
	           		WHsendDataMark[9][8] = 1;
	  				break;
	  			}
	  			break;
	  		case R.id.wanghong_effect20:
	  			switch(event.getAction()){
	  			case MotionEvent.ACTION_DOWN:
	  				wanghong_effect20.setBackgroundResource(R.drawable.wanghong_sheng2);
	  				new Handler().postDelayed(new Runnable() {
						public void run() {
							wanghong_effect20.setBackgroundResource(R.drawable.wanghong_sheng1);
						}
					}, 800);
	  				at208sNetData.mic_wanghong_level = 19;
	           		WHsendDataMark[9][9] = 1;
	  				break;
	  			}
	  			break;			
	  		}
	  		// Returned for every id and action, so each touch event is consumed and the button
	  		// never performs a click.
	  		return true;
		}
  		@Override
		public void onClick(View v) {
  			v.getId();
  		}
	}
	protected void onStop() {
		super.onStop();
	}
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		Log.i(TAG, "33333333333333333333333");
	}
	/**
	 * Runs on every focus change, whether gained or lost; by then layout has run, so rela3699's x
	 * is its laid-out position and rela3696 is lined up with it.
	 */
	public void onWindowFocusChanged(boolean hasFocus) {
 	   super.onWindowFocusChanged(hasFocus);
 	   rela3696.setX(rela3699.getX());	  
 	}
}
