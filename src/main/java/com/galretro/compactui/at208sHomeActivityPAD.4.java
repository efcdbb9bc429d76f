package com.galretro.compactui;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;
import com.galretro.compact800.ChoiceActivity;
import com.galretro.compact800.R;

import dialog.SweetAlertDialog;
import dialog.k8ImageEQGain_Bar;
import java.util.ArrayList;
import java.util.List;

public class at208sHomeActivityPAD extends Activity {

	/**
	 * Tag for the log lines written during device selection and connection.
	 */
	private static final String TAG;

	private k8ImageEQGain_Bar master_eq1;
	private k8ImageEQGain_Bar master_eq2;

	private Button dance;
	private Button cut80hz;
	private Button classic;
	private Button rock;
	private Button liveuser;
	private Button speech;
	private Button music;
	private Button room;
	private Button spring;
	private Button plate;
	private Button monitor;
	private Button harmony_type1;
	private Button harmony_type2;
	private Button harmony_type3;
	private Button harmony_type4;

	private Button aux_bt;
	private Button aux_usb;

	List<BluetoothDevice> devicelist = new ArrayList<BluetoothDevice>();
	BluetoothAdapter bluetoothAdapter;
	private BluetoothAdapter.LeScanCallback mScanCallback;

	private Dialog dialog;
	private String mDeviceName;
	private BaseAdapter adapter;

	// 显示等待界面
	private void showWaitDialog(String s, final int doagain) {
		final SweetAlertDialog pDialog = new SweetAlertDialog(this, 5)
				.setTitleText(s);
		pDialog.show();
		pDialog.setCancelable(false);

		// The timer runs 2100 ms with a 300 ms interval, so onTick fires about seven times and the
		// shared counter i reaches 0 to 6, one bar colour per tick.
		new CountDownTimer(2100, 300) {
			@Override
			public void onTick(long millisUntilFinished) {
				// i starts at -1 and is incremented before the switch, so the first tick shows
				// colour 0; onFinish puts it back to -1 so the next dialog starts from the first
				// colour again.
				i++;
				switch (i) {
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
				i = -1;
				pDialog.cancel();
			}
		}.start();

	}

	/**
	 * Sets the button of the current reverb type (0 to 2) to the button9 background. Other values
	 * leave every button unchanged.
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

	/**
	 * Same mapping as effect_switch1, using the button10 background.
	 */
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
	 * Colours the button of master EQ mode 1 to 8 with button_text_color. Mode 0 or any other
	 * value changes nothing.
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
	 * Same mode mapping as master_eq1, using compcolor1.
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
	 * Sets only the first three harmony buttons to off. harmony_type4 and the stored harmony
	 * values are left untouched, unlike harmonyreset.
	 */
	public void harmony_type_eq1() {

		harmony_type1.setBackgroundResource(R.drawable.comp800apd_3off);
		harmony_type2.setBackgroundResource(R.drawable.comp800apd_5off);
		harmony_type3.setBackgroundResource(R.drawable.comp800apd_8off);

	}

	public void harmony_type_eq2() {

		// Each button covers two values: 1 and 2 are the 3rd, 3 and 4 the 5th, 5 and 6 the 8th
		// (lower and upper). Any other value changes nothing.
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
	 * Aux channel 0 is BT and 1 is USB; other values leave both buttons as they are.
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
	 * Clears both stored harmony values and all four buttons, so the data and the display agree.
	 */
	private void harmonyreset() {

		at208sNetData.mic2_harmony_data = 0;
		at208sNetData.mic2_harmony_switch = 0;
		harmony_type1.setBackgroundResource(R.drawable.comp800apd_3off);
		harmony_type2.setBackgroundResource(R.drawable.comp800apd_5off);
		harmony_type3.setBackgroundResource(R.drawable.comp800apd_8off);
		harmony_type4.setBackgroundResource(R.drawable.comp800apd_off);

	}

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
		// The list shows whatever the adapter field holds, so it must be set before this dialog
		// opens.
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
				ChoiceActivity.mDeviceAddress = devicelist.get(position)
						.getAddress();
				Log.i(TAG, "mDeviceAddress:" + ChoiceActivity.mDeviceAddress);
				// 尝试连接设备

				boolean isConnect = ChoiceActivity.mBluetoothLeService
						.connect(ChoiceActivity.mDeviceAddress);
				Log.i(TAG, "Connect request result=" + isConnect);

				waitload();

			}

		});

		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// 停止搜索
				bluetoothAdapter.stopLeScan(mScanCallback);
				// Clearing the list means the next scan starts empty instead of adding to old
				// results.
				devicelist.clear();
				dialog.dismiss();
			}
		});

		dialog.setOnKeyListener(new Dialog.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					bluetoothAdapter.stopLeScan(mScanCallback);
					devicelist.clear();
					dialog.dismiss();

				}
				// Returning false leaves the key event unconsumed, even after the back key has
				// been handled here.
				return false;
			}
		});

	}

	// 等待加载界面

	private int i = -1;// 记录循环次数，小于7有效

	private void waitload() {
		final SweetAlertDialog pDialog = new SweetAlertDialog(this, 5)
				.setTitleText("Connecting");
		pDialog.show();
		pDialog.setCancelable(false);

		// With 4900 ms and a 300 ms interval there are about sixteen ticks, so i runs past 6 and
		// the later ticks leave the colour unchanged.
		new CountDownTimer(4900, 300) {
			@Override
			public void onTick(long millisUntilFinished) {
				// The dialog closes early once handConnect is 1, but the timer keeps running, so
				// onFinish still executes at the end.
				if (ChoiceActivity.handConnect == 1) {
					pDialog.cancel();
				}

				i++;
				switch (i) {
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
				i = -1;

				pDialog.cancel();
				// Connectstate is set only when the link is up and the expected service was found;
				// if either check fails it is left as it was.
				if (ChoiceActivity.mConnected) {
					if(ChoiceActivity.correctService){
					ChoiceActivity.Connectstate = true;}
				}

			}
		}.start();

	}

	private long mExitTime;

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		/** 点击返回键 */

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// mExitTime starts at 0, so the first back press always shows the hint. A second press
			// within 2000 ms closes the activity.
			if ((System.currentTimeMillis() - mExitTime) > 2000) {

				// A hint is shown only for language 1 or 2; for other values the press is still
				// timed, but no message appears.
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
			// Back key presses are consumed here and never reach the default handler.
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}


	
	private static IntentFilter makeGattUpdateIntentFilter() {
		final IntentFilter intentFilter = new IntentFilter();
		// These action strings must match the ones the Bluetooth service broadcasts, or this
		// filter receives nothing.
		intentFilter.addAction("cn.com.odak.te5tc6.ACTION_GATT_CONNECTED");
		intentFilter.addAction("cn.com.odak.te5tc6.ACTION_GATT_DISCONNECTED");
		intentFilter
				.addAction("cn.com.odak.te5tc6.ACTION_GATT_SERVICES_DISCOVERED");
		intentFilter.addAction("cn.com.odak.te5tc6.ACTION_DATA_AVAILABLE");
		return intentFilter;
	}

}
