/*
 * Shows a start screen where the user picks a page, and opens the shared home activity while
 * preparing app-wide state. onCreate records display size and density, sets a language flag from
 * the system locale and, on Android 6.0 and later, asks for coarse location; onStart sends the
 * user to location settings when no location provider is on. Static fields hold Bluetooth handles,
 * screen sizes and session values that other classes can reach by class name. A GATT broadcast
 * receiver is registered in onResume and removed in onPause, and each click that navigates resets
 * the session fields before starting the home activity.
 */
package com.galretro.compact800;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.galretro.compactui.at208sHomeActivityPAD;

import java.util.Locale;

/**
 * 全部耗材选择用主画面用
 * AG108
 * AG110
 * AG112
 * AG115
 * AM1012
 * AM1013
 * AM1015
 * AM2611
 * AM3511
 * AT208
 */
public class ChoiceActivity extends Activity {

    /**
     * Bluetooth objects are static, so they outlive this activity instance and are reached by
     * class name rather than passed between screens.
     */
    public static BluetoothGattCharacteristic characteristic;
    public static BluetoothGattCharacteristic mNotifyCharacteristic;
    public static BluetoothLeService mBluetoothLeService;
    public static BluetoothGattService mnotyGattService;
	public static BluetoothGattService readMnotyGattService;
	public static String mDeviceAddress;

    /**
     * Whole-display size in pixels and density, filled from the default display in onCreate.
     */
    public static int width;
    public static int height;
    public static float density;
    public static int densityDpi;
    /**
     * Content-area size, filled only once the window gains focus, when layout has run.
     */
    public static int homeheight;
    public static int homewidth;
    public static int myviewwidth;
    public static int myviewheight;

    public static byte[] WriteBytes;
    public static BluetoothGattCharacteristic readCharacteristic;

    // 语言选择标识 (1: 中文, 2: 其他)
    public static int language = 1;
    private Button ag108Button, ag110Button, ag112Button,ag115Button,am1012Button, am1013Button,am1015Button, am2611Button,am3511Button,at208Button,at210Button,at212Button,at215Button,ay800Button;
    private Button gophonepage,goplatepage,autopage;
    public static final String COUNTRY = "CN";
    public static final String LANGUAGE = "zh";
    /**
     * Reset to -1 in onResume and set to 23 just before a navigation click opens the home screen.
     */
    public static int model = -1;
	/**
	 * Distinct request codes route the permission callback and the settings-screen result to the
	 * right handler.
	 */
	public static final int PERMISSION_REQUEST_COARSE_LOCATION = 1;
	public static final int REQUEST_CODE_LOCATION_SETTINGS = 2;
	/**
	 * Holds 300 ints.
	 */
	public static int[] intData = new int[300];
    /**
     * Zeroed together with handConnect on every navigating click, so the next screen starts from
     * zero.
     */
    public static int dataIndex = 0;
	public static int handConnect = 0;
	//连接中的状态
	public static boolean mConnected = false;
	public static boolean Connectstate = false;
	public static boolean correctService = false;
	public static boolean isFirst = false;
	/**
	 * 1 means coarse location is granted or not asked for; 0 means it is pending or denied. It
	 * starts at 1, so below Android 6.0 it stays 1.
	 */
	public static int gps = 1;

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case PERMISSION_REQUEST_COARSE_LOCATION: {
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					gps = 1 ;
				} else {
					gps = 0 ;
					if (language == 1) {
						Toast.makeText(ChoiceActivity.this, "请允许获得位置信息权限，否则不能正常使用。", Toast.LENGTH_SHORT).show();
					} else if (language == 2) {
						Toast.makeText(ChoiceActivity.this, "Please allow access to location information, otherwise it can not be used.", Toast.LENGTH_SHORT).show();
					}
				}

			}
			default: {
			}
		}

	}

	/**

	 判断是否开启了GPS或网络定位开关

	 */
	public static final boolean isLocationEnable(Context context) {
		// A provider counts as enabled if either network or GPS location is on; for example, GPS
		// off with network on still returns true.
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

		boolean networkProvider = locationManager

				.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

		boolean gpsProvider = locationManager

				.isProviderEnabled(LocationManager.GPS_PROVIDER);

		if (networkProvider || gpsProvider)

			return true;

		return false;

	}

	/**

	 跳转GPS设置

	 */

	private void setLocationService() {

		// Started for a result so onActivityResult can check again when the user comes back from
		// settings.
		Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

		this.startActivityForResult(locationIntent, REQUEST_CODE_LOCATION_SETTINGS);
	}

	@Override

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case REQUEST_CODE_LOCATION_SETTINGS:
				// Only the off case needs action: the user is warned that Bluetooth scanning may
				// find nothing.
				if (isLocationEnable(ChoiceActivity.this)) {
				} else {
					if (ChoiceActivity.language == 1) {
						Toast.makeText(this, "请打开定位服务，否则可能搜索不到蓝牙。", Toast.LENGTH_SHORT).show();
					} else if (ChoiceActivity.language == 2) {
						Toast.makeText(this, "Please open the location service, otherwise you may not search for Bluetooth.", Toast.LENGTH_SHORT).show();
					}
				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
		}
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resources res = getResources(); //resource handle
        DisplayMetrics metrics = res.getDisplayMetrics(); //resource metrics
        // Makes sp sizes scale like dp, so the system font-size setting does not enlarge text
        // measured through these resources.
        metrics.scaledDensity = metrics.density;

        setContentView(R.layout.choiceinterface);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
        density = dm.density;
        densityDpi = dm.densityDpi;
        Log.i(TAG, "ChoiceActivity" + ".height" + height);
        Log.i(TAG, "ChoiceActivity" + ".width" + width);

        String lan = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        Log.i(TAG, "lan:" + lan);
        Log.i(TAG, "country:" + country);
        // Only the language code is compared, so any "zh" locale gives 1 whatever the country;
        // every other language gives 2.
        if (LANGUAGE.equals(lan)) {//china
            ChoiceActivity.language = 1;
        } else {
            ChoiceActivity.language = 2;
        }
        // Android 6.0 以上需要动态获取定位权限
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
		    // Cleared first so gps reads 1 only when the permission is already held; otherwise the
		    // permission callback decides it later.
		    gps = 0 ;
			if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},PERMISSION_REQUEST_COARSE_LOCATION);
			} else {
				gps = 1 ;
			}
		}

	    ag108Button = (Button) findViewById(R.id.ag108Button);
        ag110Button = (Button) findViewById(R.id.ag110Button);
        ag112Button = (Button) findViewById(R.id.ag112Button);
        ag115Button = (Button) findViewById(R.id.ag115Button);
        am1012Button = (Button) findViewById(R.id.am1012Button);
        am1013Button = (Button) findViewById(R.id.am1013Button);
        am1015Button = (Button) findViewById(R.id.am1015Button);
        am2611Button = (Button) findViewById(R.id.am2611Button);
        am3511Button = (Button) findViewById(R.id.am3511Button);
        at208Button = (Button) findViewById(R.id.at208Button);
        at210Button = (Button) findViewById(R.id.at210Button);
        at212Button = (Button) findViewById(R.id.at212Button);
        at215Button = (Button) findViewById(R.id.at215Button);
        ay800Button = (Button) findViewById(R.id.ay800Button);
        gophonepage = (Button) findViewById(R.id.gophonepage);
        goplatepage = (Button) findViewById(R.id.goplatepage);
        autopage = (Button) findViewById(R.id.autopage);

        // All buttons share one listener, which tells them apart by comparing the clicked view
        // with the stored fields.
        ag108Button.setOnClickListener(onimageClicklister);
        ag110Button.setOnClickListener(onimageClicklister);
        ag112Button.setOnClickListener(onimageClicklister);
        ag115Button.setOnClickListener(onimageClicklister);
        am1012Button.setOnClickListener(onimageClicklister);
        am1013Button.setOnClickListener(onimageClicklister);
        am1015Button.setOnClickListener(onimageClicklister);
        am2611Button.setOnClickListener(onimageClicklister);
        am3511Button.setOnClickListener(onimageClicklister);
        at208Button.setOnClickListener(onimageClicklister);
        at210Button.setOnClickListener(onimageClicklister);
        at212Button.setOnClickListener(onimageClicklister);
        at215Button.setOnClickListener(onimageClicklister);
        ay800Button.setOnClickListener(onimageClicklister);
        gophonepage.setOnClickListener(onimageClicklister);
        goplatepage.setOnClickListener(onimageClicklister);
        autopage.setOnClickListener(onimageClicklister);

        apploading = (LinearLayout) findViewById(R.id.apploading);
        homepage = (LinearLayout) findViewById(R.id.homepage);

        Log.i(TAG, "isPad(ChoiceActivity.this):" + isPad(ChoiceActivity.this));
    }

    /**
     * Works out the physical diagonal from pixels divided by dots per inch. For example, 1080x1920
     * at 400 dpi gives 2.7 and 4.8 inches, and a diagonal of about 5.5, so false; 1280x800 at 160
     * dpi gives 8 and 5, about 9.4, so true.
     */
    public static boolean isPad(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        double x = Math.pow(dm.widthPixels/dm.xdpi,2);
        double y = Math.pow(dm.heightPixels/dm.ydpi,2);
        double screenInches = Math.sqrt(x+y);// 屏幕尺寸
        if (screenInches >= 7.0) {
            return true;
        }
        return false;
    }

    /**
     * Time of the last back press that showed the hint. It starts at 0, so the first press always
     * shows the hint.
     */
    private long mExitTime;

    @Override
    //双击退出app
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A press more than 2000 ms after the last hint shows the hint again; a closer one
            // finishes. For example, a hint at 10000 ms and a press at 11500 ms gives 1500, so the
            // activity finishes; a gap of exactly 2000 also finishes.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                if (language == 1) {
                    Toast.makeText(this, "再次按下后退键退出。", Toast.LENGTH_SHORT).show();
                } else if (language == 2) {
                    Toast.makeText(this, "Press the back key again to exit.", Toast.LENGTH_SHORT).show();
                }
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default back action never runs here.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 注册读取到的数据广播
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            final String action = intent.getAction();
            if ("cn.com.odak.te5tc6.ACTION_GATT_CONNECTED".equals(action)) {
            } else if ("cn.com.odak.te5tc6.ACTION_GATT_DISCONNECTED"
                    .equals(action)) {
            } else if ("cn.com.odak.te5tc6.ACTION_GATT_SERVICES_DISCOVERED"
                    .equals(action)) {
            } else if ("cn.com.odak.te5tc6.ACTION_DATA_AVAILABLE".equals(action)) {
            }
        }
    };

    private static final String TAG = "ChoiceActivity";

    /**
     * Builds a new filter on each call. It must list the same action strings that onReceive
     * compares against.
     */
    private static IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.com.odak.te5tc6.ACTION_GATT_CONNECTED");
        intentFilter.addAction("cn.com.odak.te5tc6.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("cn.com.odak.te5tc6.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("cn.com.odak.te5tc6.ACTION_DATA_AVAILABLE");
        return intentFilter;
    }

    @Override
	protected void onResume(){
		super.onResume();
		model = -1;
		// Registering here and unregistering in onPause keeps exactly one registration per resumed
		// period; unregistering a receiver that is not registered throws IllegalArgumentException.
		registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());
    }

	@Override
	protected void onStart() {
		super.onStart();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// 判断定位服务是否开启，如果没有则跳转设置
			if (!isLocationEnable(ChoiceActivity.this)) {
				setLocationService();
			}
		}
	}

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mGattUpdateReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            Rect rect = new Rect();
            // The drawing rect of the content view leaves out the status bar, so these values can
            // be smaller than the display height and width.
            View v = getWindow().findViewById(Window.ID_ANDROID_CONTENT);
            v.getDrawingRect(rect);
            homewidth = rect.width();
            homeheight = rect.height();
            Log.i("tag", "homeheight:" + rect.height());
            Log.i("tag", "homewidth:" + rect.width());
            Log.i("tag","homeheightdp:" +  density);

        }
    }

    private LinearLayout apploading;
    private LinearLayout homepage;

    // 按完之后的效果
    private View.OnClickListener onimageClicklister = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == ag108Button ) {
            } else if (v == am2611Button) {
				// This reset block repeats in each navigating branch: it clears the connection and
				// data state, forgets the last device address and sets model to 23, so the home
				// screen starts with no chosen device.
				handConnect = 0 ;
				dataIndex = 0 ;
                model = 23;
                mDeviceAddress = null;
                Intent intent = new Intent(ChoiceActivity.this,at208sHomeActivityPAD.class);
                startActivity(intent);
            } else if (v == gophonepage){
				handConnect = 0 ;
				dataIndex = 0 ;
                model = 23;
                mDeviceAddress = null;
                Intent intent = new Intent(ChoiceActivity.this,at208sHomeActivityPAD.class);
                startActivity(intent);
            } else if (v == goplatepage){
				handConnect = 0 ;
				dataIndex = 0 ;
                model = 23;
                mDeviceAddress = null;
                Intent intent = new Intent(ChoiceActivity.this,at208sHomeActivityPAD.class);
                startActivity(intent);
            } else if (v == autopage){
                // Chooses by physical screen diagonal (see isPad); both ways open the one home screen.
                if (isPad(ChoiceActivity.this)) {
					handConnect = 0 ;
					dataIndex = 0 ;
                    model = 23;
                    mDeviceAddress = null;
                    Intent intent = new Intent(ChoiceActivity.this, at208sHomeActivityPAD.class);
                    startActivity(intent);
                } else {
					handConnect = 0 ;
					dataIndex = 0 ;
                    model = 23;
                    mDeviceAddress = null;
                    Intent intent = new Intent(ChoiceActivity.this,at208sHomeActivityPAD.class);
                    startActivity(intent);
                }
            }
        }
    };

    private void stoptimer() {}

}
