/*
 * Displays and edits the mic_* settings held in static fields of at208sNetData: three rotating
 * knobs (bass, middle, high), seven k8ImageEQGain_Bar bars, four comp800ImageEQGain_Bar bars and
 * four on/off buttons. Button clicks change those shared fields and set an entry of
 * at208sNetData.sendDataMark to 1, while guitar_refurbish copies the shared fields back onto the
 * widgets. The widgets are redrawn in onResume and again when the broadcast receiver gets the
 * data-available action, unless at208sNetData.Refresh asks to skip one redraw. The receiver is
 * registered only between onResume and onPause.
 */
package com.galretro.compactui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galretro.compact800.R;

import dialog.bigImageEQGain_Bar;
import dialog.comp800ImageEQGain_Bar;
import dialog.k8ImageEQGain_Bar;

import widget.myRotatView;

public class at208sMicActivity extends Activity {
	private Button backHome = null;
	private Button rest = null;
	private Button delaybutton = null;
	private Button choursbutton = null;
	private Button reverbbutton = null;
	private Button eqbutton = null;
	/**
	 * These four bars are only drawn by guitar_refurbish from mic_echo_data, mic_chorus_data,
	 * mic_reverb_data and mic_volume; this class attaches no listeners to them.
	 */
	private comp800ImageEQGain_Bar mic1delay = null;
	private comp800ImageEQGain_Bar mic1chorus = null;
	private comp800ImageEQGain_Bar mic1reverb = null;
	private comp800ImageEQGain_Bar mic1level = null;
	private myRotatView mic_bass = null;
	private myRotatView mic_middle = null;
	private myRotatView mic_high = null;
	/**
	 * Overlay that the three knobs show while touched, with textView48 as the band label,
	 * textView51 as the number and changelevel as the bar.
	 */
	private RelativeLayout rela368 = null;
	private bigImageEQGain_Bar changelevel = null;
	private TextView textView51 = null;
	private TextView textView48 = null;
	/**
	 * Seven bars for mic_eq1_data to mic_eq7_data; the rest button sets all of them to 10 and
	 * guitar_refurbish redraws them.
	 */
	private k8ImageEQGain_Bar mic_eq1 = null;
	private k8ImageEQGain_Bar mic_eq2 = null;
	private k8ImageEQGain_Bar mic_eq3 = null;
	private k8ImageEQGain_Bar mic_eq4 = null;
	private k8ImageEQGain_Bar mic_eq5 = null;
	private k8ImageEQGain_Bar mic_eq6 = null;
	private k8ImageEQGain_Bar mic_eq7 = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must run before any findViewById below, otherwise each lookup finds no
		// view, returns null and the next call on it throws NullPointerException.
		setContentView(R.layout.at208smic_setting);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		backHome = (Button) findViewById(R.id.backHome);
		// onmybuttonClicklister is an instance field initializer, so it is already set before
		// onCreate runs; all six buttons share it and it tells them apart by reference.
		backHome.setOnClickListener(onmybuttonClicklister);
		rest = (Button) findViewById(R.id.rest);
		rest.setOnClickListener(onmybuttonClicklister);
		delaybutton = (Button) findViewById(R.id.delaybutton);
		delaybutton.setOnClickListener(onmybuttonClicklister);
		choursbutton = (Button) findViewById(R.id.choursbutton);
		choursbutton.setOnClickListener(onmybuttonClicklister);
		reverbbutton = (Button) findViewById(R.id.reverbbutton);
		reverbbutton.setOnClickListener(onmybuttonClicklister);
		eqbutton = (Button) findViewById(R.id.eqbutton);
		eqbutton.setOnClickListener(onmybuttonClicklister);

		mic1delay = (comp800ImageEQGain_Bar) findViewById(R.id.mic1delay);
		mic1chorus = (comp800ImageEQGain_Bar) findViewById(R.id.mic1chorus);
		mic1reverb = (comp800ImageEQGain_Bar) findViewById(R.id.mic1reverb);
		mic1level = (comp800ImageEQGain_Bar) findViewById(R.id.mic1level);
		
		mic_bass = (myRotatView) findViewById(R.id.mic_bass);
		mic_bass.setRotatDrawableResource(R.drawable.at208_mode_niu2,0.2f, 0.2f);
		mic_middle = (myRotatView) findViewById(R.id.mic_middle);
		mic_middle.setRotatDrawableResource(R.drawable.at208_mode_niu2,0.2f, 0.2f);
		mic_high = (myRotatView) findViewById(R.id.mic_high);
		mic_high.setRotatDrawableResource(R.drawable.at208_mode_niu2,0.2f, 0.2f);
		// The tags are plain Integer objects set on the views; nothing in this class reads them
		// back.
		mic_bass.setTag(923);
		mic_middle.setTag(924);
		mic_high.setTag(925);
		rela368 = (RelativeLayout) findViewById(R.id.rela368);
		changelevel = (bigImageEQGain_Bar) findViewById(R.id.changelevel);
		textView51 = (TextView) findViewById(R.id.textView51);
		textView48 = (TextView) findViewById(R.id.textView48);

		// 按下
		mic_bass.setOnDownActionListener(new myRotatView.OnDownActionListener() {

			@Override
			public void OnDown(int indexName, int indexNum) {
				textView48.setText("LOW");
				textView51.setText(String.valueOf(at208sNetData.mic_bass_data));
				changelevel.setGain(at208sNetData.mic_bass_data, 12);
				rela368.setVisibility(View.VISIBLE);
			}
		});

		// 按下后并且移动
		mic_bass.setOnMoveActionListener(new myRotatView.OnMoveActionListener() {

			@Override
			public void OnMove(int indexName, int indexNum) {
				textView48.setText("LOW");
				textView51.setText(String.valueOf(at208sNetData.mic_bass_data));
				changelevel.setGain(at208sNetData.mic_bass_data, 12);

			}
		});
		// 停止
		mic_bass.setOnUpActionListener(new myRotatView.OnUpActionListener() {

			@Override
			public void OnUp(int indexName, int indexNum) {
				rela368.setVisibility(View.INVISIBLE);

			}
		});

		// 按下
		mic_middle.setOnDownActionListener(new myRotatView.OnDownActionListener() {

			@Override
			public void OnDown(int indexName, int indexNum) {
				textView48.setText("MID");
				textView51.setText(String
						.valueOf(at208sNetData.mic_middle_data));
				changelevel.setGain(at208sNetData.mic_middle_data, 12);
				rela368.setVisibility(View.VISIBLE);
			}
		});

		// 按下后并且移动
		mic_middle.setOnMoveActionListener(new myRotatView.OnMoveActionListener() {

			@Override
			public void OnMove(int indexName, int indexNum) {
				textView48.setText("MID");
				textView51.setText(String
						.valueOf(at208sNetData.mic_middle_data));
				changelevel.setGain(at208sNetData.mic_middle_data, 12);

			}
		});
		// 停止
		mic_middle.setOnUpActionListener(new myRotatView.OnUpActionListener() {

			@Override
			public void OnUp(int indexName, int indexNum) {
				rela368.setVisibility(View.INVISIBLE);

			}
		});

		// 按下
		mic_high.setOnDownActionListener(new myRotatView.OnDownActionListener() {

			@Override
			public void OnDown(int indexName, int indexNum) {
				textView48.setText("HIGH");
				textView51.setText(String.valueOf(at208sNetData.mic_high_data));
				changelevel.setGain(at208sNetData.mic_high_data, 12);
				rela368.setVisibility(View.VISIBLE);
			}
		});

		// 按下后并且移动
		mic_high.setOnMoveActionListener(new myRotatView.OnMoveActionListener() {

			@Override
			public void OnMove(int indexName, int indexNum) {
				textView48.setText("HIGH");
				textView51.setText(String.valueOf(at208sNetData.mic_high_data));
				changelevel.setGain(at208sNetData.mic_high_data, 12);

			}
		});
		// 停止
		mic_high.setOnUpActionListener(new myRotatView.OnUpActionListener() {

			@Override
			public void OnUp(int indexName, int indexNum) {
				rela368.setVisibility(View.INVISIBLE);

			}
		});
		
		// These lookups must still finish in onCreate, before onResume, because guitar_refurbish
		// calls setGain on each bar without a null check.
		mic_eq1 = (k8ImageEQGain_Bar) findViewById(R.id.mic_eq1);
		mic_eq2 = (k8ImageEQGain_Bar) findViewById(R.id.mic_eq2);
		mic_eq3 = (k8ImageEQGain_Bar) findViewById(R.id.mic_eq3);
		mic_eq4 = (k8ImageEQGain_Bar) findViewById(R.id.mic_eq4);
		mic_eq5 = (k8ImageEQGain_Bar) findViewById(R.id.mic_eq5);
		mic_eq6 = (k8ImageEQGain_Bar) findViewById(R.id.mic_eq6);
		mic_eq7 = (k8ImageEQGain_Bar) findViewById(R.id.mic_eq7);
		
	}

	private View.OnClickListener onmybuttonClicklister = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// Each branch compares the clicked view by identity against the stored buttons;
			// backHome returns at once, and for the others the remaining checks cannot match,
			// since one view is one button.
			if (v == backHome) {

				finish();
				return;
			}
			if (v == rest) {

				// Background swap as press feedback for 200 ms; new Handler() binds to the looper
				// of the thread running onClick, the main thread, so the restore also runs there.
				rest.setBackgroundResource(R.drawable.hc50_fw3_en);
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						rest.setBackgroundResource(R.drawable.hc50_fw2_en);
					}
				}, 200);
				// Reset touches only the seven EQ values, setting each to 10; knobs, effect bars
				// and switches keep their values. The shared field is written first, then the bars
				// are redrawn from it, then sendDataMark[1][1] is flagged.
				at208sNetData.mic_eq1_data=10;
				at208sNetData.mic_eq2_data=10;
				at208sNetData.mic_eq3_data=10;	
				at208sNetData.mic_eq4_data=10;
				at208sNetData.mic_eq5_data=10;
				at208sNetData.mic_eq6_data=10;
				at208sNetData.mic_eq7_data=10;
				mic_eq1.setGain(at208sNetData.mic_eq1_data);
				mic_eq2.setGain(at208sNetData.mic_eq2_data);
				mic_eq3.setGain(at208sNetData.mic_eq3_data);
				mic_eq4.setGain(at208sNetData.mic_eq4_data);
				mic_eq5.setGain(at208sNetData.mic_eq5_data);
				mic_eq6.setGain(at208sNetData.mic_eq6_data);
				mic_eq7.setGain(at208sNetData.mic_eq7_data);
				at208sNetData.sendDataMark[1][1]=1;
			}
			if (v == delaybutton) {
				
				// Toggle rule: 0 becomes 1 with comp800_home_button16, and any other value, say 2,
				// becomes 0 with button15. Each toggle flags its own sendDataMark[1][n]: 14 for
				// delay, 15 for chorus, 16 for reverb and 9 for eq.
				if (at208sNetData.mic_echo_switch==0) {
					at208sNetData.mic_echo_switch=1;
					delaybutton.setBackgroundResource(R.drawable.comp800_home_button16);
				}else {
					at208sNetData.mic_echo_switch=0;
					delaybutton.setBackgroundResource(R.drawable.comp800_home_button15);
				}
				at208sNetData.sendDataMark[1][14]=1;
			}
			if (v == choursbutton) {
			
				if (at208sNetData.mic_chorus_switch==0) {
					at208sNetData.mic_chorus_switch=1;
					choursbutton.setBackgroundResource(R.drawable.comp800_home_button16);
				}else {
					at208sNetData.mic_chorus_switch=0;
					choursbutton.setBackgroundResource(R.drawable.comp800_home_button15);
				}
				at208sNetData.sendDataMark[1][15]=1;
			}
			if (v == reverbbutton) {
				
				if (at208sNetData.mic_reverb_switch==0) {
					at208sNetData.mic_reverb_switch=1;
					reverbbutton.setBackgroundResource(R.drawable.comp800_home_button16);
				}else {
					at208sNetData.mic_reverb_switch=0;
					reverbbutton.setBackgroundResource(R.drawable.comp800_home_button15);
				}
				at208sNetData.sendDataMark[1][16]=1;
			}
			if (v == eqbutton) {
				if (at208sNetData.mic_eq_switch==0) {
					at208sNetData.mic_eq_switch=1;
					eqbutton.setBackgroundResource(R.drawable.comp800_home_button16);
				}else {
					at208sNetData.mic_eq_switch=0;
					eqbutton.setBackgroundResource(R.drawable.comp800_home_button15);
				}
				at208sNetData.sendDataMark[1][9]=1;
			}

		}

	};

	/**
	 * Copies every shared mic value onto its widget without writing any back, so repeated calls
	 * give the same picture; it needs the onCreate lookups done, because every field is used
	 * without a null check.
	 */
	public void guitar_refurbish() {

		mic_bass.refurbishall(at208sNetData.mic_bass_data, 12);
		mic_middle.refurbishall(at208sNetData.mic_middle_data, 12);
		mic_high.refurbishall(at208sNetData.mic_high_data, 12);
		
		mic_eq1.setGain(at208sNetData.mic_eq1_data);
		mic_eq2.setGain(at208sNetData.mic_eq2_data);
		mic_eq3.setGain(at208sNetData.mic_eq3_data);
		mic_eq4.setGain(at208sNetData.mic_eq4_data);
		mic_eq5.setGain(at208sNetData.mic_eq5_data);
		mic_eq6.setGain(at208sNetData.mic_eq6_data);
		mic_eq7.setGain(at208sNetData.mic_eq7_data);
		mic1delay.setGain(at208sNetData.mic_echo_data);
		mic1chorus.setGain(at208sNetData.mic_chorus_data);
		mic1reverb.setGain(at208sNetData.mic_reverb_data);
		mic1level.setGain(at208sNetData.mic_volume);
		// Same 0-or-not mapping as the click toggles, 0 giving button15 and anything else
		// button16, so both paths show the same drawable for one value.
		if (at208sNetData.mic_echo_switch==0) {
			delaybutton.setBackgroundResource(R.drawable.comp800_home_button15);
		}else {
			delaybutton.setBackgroundResource(R.drawable.comp800_home_button16);
		}
		if (at208sNetData.mic_chorus_switch==0) {
			choursbutton.setBackgroundResource(R.drawable.comp800_home_button15);
		}else {
			choursbutton.setBackgroundResource(R.drawable.comp800_home_button16);
		}
		if (at208sNetData.mic_reverb_switch==0) {
			reverbbutton.setBackgroundResource(R.drawable.comp800_home_button15);
		}else {
			reverbbutton.setBackgroundResource(R.drawable.comp800_home_button16);
		}
		if (at208sNetData.mic_eq_switch==0) {
			eqbutton.setBackgroundResource(R.drawable.comp800_home_button15);
		}else {
			eqbutton.setBackgroundResource(R.drawable.comp800_home_button16);
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The home item goes through onBackPressed, which by default finishes the activity as
		// backHome does; other items go to super.
		case android.R.id.home:

			onBackPressed();

			return true;
		}

		return super.onOptionsItemSelected(item);

	};

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Must pair with registerReceiver in onResume; unregistering a receiver that is not
		// registered throws IllegalArgumentException, so moving one call without the other breaks
		// pausing.
		unregisterReceiver(mGattUpdateReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Redraw before registering, so the widgets are current even if no broadcast arrives while
		// the screen is visible.
		guitar_refurbish();
		registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());

	}

	/**
	 * The filter admits only the single action string that onReceive also tests.
	 */
	private static IntentFilter makeGattUpdateIntentFilter() {
		final IntentFilter intentFilter = new IntentFilter();

		intentFilter.addAction("cn.com.odak.te5tc6.ACTION_DATA_AVAILABLE");

		return intentFilter;
	}

	private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			if ("cn.com.odak.te5tc6.ACTION_DATA_AVAILABLE".equals(action)) {
				// A nonzero Refresh makes this broadcast skip the redraw and reset the flag to 0,
				// so the next broadcast redraws; with Refresh 1 and two broadcasts, the first is
				// skipped and the second calls guitar_refurbish. A receiver registered without a
				// handler runs onReceive on the main thread, so it may touch the views.
				if (at208sNetData.Refresh == 0) {
					guitar_refurbish();
				} else {
					at208sNetData.Refresh = 0;
				}

			}
		}
	};

}
