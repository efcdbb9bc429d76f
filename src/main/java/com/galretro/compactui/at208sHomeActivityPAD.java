package com.galretro.compactui;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.BroadcastReceiver;
import android.content.ServiceConnection;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import dialog.bigImageEQGain_Bar;
import dialog.comp800ImageEQGain_Bar;
import dialog.comp800ImageEQGain_BarPad;
import dialog.comp800ImageEQGain_BarPadWH;
import dialog.k8ImageEQGain_Bar;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import widget.myRotatView;

// UI controls, Bluetooth handles and state fields of the activity.
public class at208sHomeActivityPAD extends Activity {
    /**
     * Log tag taken from the class's simple name, so it follows the class if it is renamed.
     */
    private static final String TAG = at208sHomeActivityPAD.class.getSimpleName();
    /**
     * Request code for the coarse location permission prompt; it is matched against the code
     * returned to the activity's permission result callback.
     */
    public static final int PERMISSION_REQUEST_COARSE_LOCATION = 1;
    public static final int REQUEST_CODE_LOCATION_SETTINGS = 2;
    /**
     * Shares the value 1 with PERMISSION_REQUEST_COARSE_LOCATION, but the two travel through
     * different result callbacks, so they do not collide; it must stay distinct from
     * REQUEST_CODE_LOCATION_SETTINGS because both come back through activity results.
     */
    private static final int REQUEST_ENABLE_BT = 1;
    /**
     * Static and public, so its value is shared by every instance of this activity and can be
     * changed from other classes.
     */
    public static int gps = 1;
    public TimerTask task;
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
     * Two-dimensional table whose layout is not fixed here; it stays null until it is assigned
     * elsewhere.
     */
    public int[][] WHsendDataMark;
    private RelativeLayout msterdsppage;
    private RelativeLayout editdsppage;
    private Button soundpadsbutton;
    private Dialog dialog;
    private String mDeviceName;
    BluetoothAdapter bluetoothAdapter;
    BluetoothGatt bluetoothGatt;
    /**
     * Starts empty and is created once per activity instance; a device can be added more than once
     * unless the code that fills it checks for duplicates.
     */
    List<BluetoothDevice> devicelist = new ArrayList<BluetoothDevice>();
    private Button connectbutton;
    /**
     * Starts at -1, a value outside the range of valid list positions.
     */
    private int i = -1;
    /**
     * Holds a time in milliseconds; it stays 0 until first set.
     */
    private long mExitTime;
    private View.OnClickListener onmybuttonClicklister;
    private BluetoothAdapter.LeScanCallback mScanCallback;
    private BaseAdapter adapter;
    /**
     * Declared final with no initializer, so every constructor must assign it exactly once or the
     * class will not compile.
     */
    private final ServiceConnection mServiceConnection;
    /**
     * Also final without an initializer, so it follows the same rule: each constructor assigns it
     * exactly once.
     */
    private final BroadcastReceiver mGattUpdateReceiver;
}
