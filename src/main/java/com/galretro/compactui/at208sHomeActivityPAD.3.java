package com.galretro.compactui;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galretro.compact800.BluetoothLeService;
import com.galretro.compact800.ChoiceActivity;
import com.galretro.compact800.R;
import dialog.bigImageEQGain_Bar;
import dialog.comp800ImageEQGain_Bar;
import dialog.comp800ImageEQGain_BarPad;
import dialog.comp800ImageEQGain_BarPadWH;
import dialog.k8ImageEQGain_Bar;
import java.util.Locale;
import java.util.Timer;

import widget.myRotatView;

public class at208sHomeActivityPAD extends Activity {

	private static final String TAG;
	public static int gps;
	private Button headbutton;
	private ImageView logoimage;
	private ImageView powerimage;
	private TextView powertextView;
	private Button connectbutton;
	private Button resetbutton;
	private Button loadbutton;
	private Button guitar_more, fxmaster, mic_more, mic2_more, aux_more, effect_more, reverb_switch, eq_switch; 
	private myRotatView high1, middle1, bass1, high2, middle2, bass2, high3,
			middle3, bass3, high4, middle4, bass4, high5, middle5,
			hormony_level, bass5;

	private Button reverb1, chorus1, delay1, reverb3, chorus3, delay3,
			reverb2, chorus2, delay2, reverb4, chorus4, delay4;

	private Button choursbutton,choursbutton2;
	private Button plate;
	private Button delaybutton,delaybutton2;
	private Button reverbbutton,reverbbutton2;

	private comp800ImageEQGain_BarPad level1, level2, level3, level4, level5, level6;
	private comp800ImageEQGain_Bar masterlevel2;
	
	private Button bassboost;

	private RelativeLayout master_eq_page, editdsppage,
			msterdsppage;
	private LinearLayout line29;
	private RelativeLayout rela368,relaaa1,relaaa2,relaaa3,relaaa4,rela3699,rela3696,
	relbbb1,relbbb2,relbbb3,relbbb4;
	private RelativeLayout rela968,rela969;
	private bigImageEQGain_Bar changelevel;

	private Button back1, back2, back3, back4;
	private Button eqbutton;
	private Button editdsp1, editdsp2, editdsp3, editdsp4, editdsp5;
	private Button edit_button_title;
	private Button liveuser;

	private Button aux_usb, aux_usb2, aux_bt, aux_play1, aux_play2, aux_play3, aux_play5, aux_play6;
	private Button harmony_type1, harmony_type2, harmony_type3, harmony_type4;
	private Button decrease, deorin, increase;
	private Button rest_key, rest, rest1;
	private Button aux_disappear;
	private Button cut80hz, monitor;
	private Button music, dance, rock, classic;
	private Button eq_preset;
	private Button harmony;

	private k8ImageEQGain_Bar activity_eq1, activity_eq2, activity_eq3, activity_eq4,
			activity_eq5, activity_eq6, activity_eq7;
	private comp800ImageEQGain_Bar activitydelay, activitychorus, activityreverb, activitylevel;
	private k8ImageEQGain_Bar master_eq1, master_eq2, master_eq3, master_eq4,
			master_eq5, master_eq6, master_eq7;
	private comp800ImageEQGain_Bar delaytime, delayfeedback, delaylevel;
	private comp800ImageEQGain_Bar chorustone, chorustime, choruslevel;
	private comp800ImageEQGain_Bar reverblevel;

	BluetoothAdapter bluetoothAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before any findViewById call below, or every lookup returns
		// null.
		setContentView(R.layout.at208smainhomepad);
		// The screen stays on only while this window is visible. The flag is cleared along with
		// the window and needs no cleanup here.
		getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// "window" is the value of Context.WINDOW_SERVICE.
		WindowManager wm = (WindowManager) getSystemService("window");
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		// These screen metrics are written into static fields shared through ChoiceActivity, and
		// each time this activity is created they are overwritten with the current display. Code
		// that reads them before this point sees whatever values were stored last.
		ChoiceActivity.width = dm.widthPixels;
		ChoiceActivity.height = dm.heightPixels;
		ChoiceActivity.density = dm.density;
		ChoiceActivity.densityDpi = dm.densityDpi;
		
		Log.i(TAG, "ChoiceActivity.height" + ChoiceActivity.height);
		Log.i(TAG, "ChoiceActivity.width" + ChoiceActivity.width);
		// language is 1 for any Chinese locale, whatever the region, and 2 for every other
		// language. No third value is produced here.
		if ("zh".equals(Locale.getDefault().getLanguage())) {
			ChoiceActivity.language = 1;
		} else {
			ChoiceActivity.language = 2;
		}
		
		//检查定位权限
		if (Build.VERSION.SDK_INT >= 23) {//6.0才用动态权限 
		    // gps starts at 0 on API 23 and above, and becomes 1 only if coarse location is
		    // already granted. When the dialog is shown instead, this method leaves gps at 0, so a
		    // grant made in that dialog has to be recorded wherever the permission result arrives.
		    // Below API 23 this method does not touch gps at all.
		    gps = 0;
		    int check = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
		    if(check!= PackageManager.PERMISSION_GRANTED){
		        // Request code 1 is used both here and for the Bluetooth enable request below.
		        // Those answers come back through different callbacks (permission result and
		        // activity result), so the shared code does not mix them up. Any new request that
		        // uses the activity-result path should pick a different code.
		        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},1);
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
		// Most buttons share the single onmybuttonClicklister, which has to tell them apart by the
		// view it receives. Each new button wired to it needs a matching case there, or clicks on
		// it do nothing.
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
		// The knobs use one drawable with the same pair of 0.18 values, so they all look and scale
		// the same; change one and it will stand out from the rest.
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

		// The reverb4, chorus4 and delay4 fields are bound to the reverb5, chorus5 and delay5 ids,
		// so the field numbers and the layout ids do not match for this group.
		reverb4 = (Button) findViewById(R.id.reverb5);
		reverb4.setOnClickListener(this.onmybuttonClicklister);
		chorus4 = (Button) findViewById(R.id.chorus5);
		chorus4.setOnClickListener(this.onmybuttonClicklister);
		delay4 = (Button) findViewById(R.id.delay5);
		delay4.setOnClickListener(this.onmybuttonClicklister);
		bassboost = (Button) findViewById(R.id.bassboost);
		bassboost.setOnClickListener(this.onmybuttonClicklister);
		
		// wanghong_volume uses the WH variant of the pad bar, unlike level1 to level6.
		wanghong_volume = (comp800ImageEQGain_BarPadWH) findViewById(R.id.wanghong_volume);
		
		level1 = (comp800ImageEQGain_BarPad) findViewById(R.id.level1);
		level2 = (comp800ImageEQGain_BarPad) findViewById(R.id.level2);
		level3 = (comp800ImageEQGain_BarPad) findViewById(R.id.level3);
		level4 = (comp800ImageEQGain_BarPad) findViewById(R.id.level4);
		level5 = (comp800ImageEQGain_BarPad) findViewById(R.id.level5);
		level6 = (comp800ImageEQGain_BarPad) findViewById(R.id.level6);
		masterlevel2 = (comp800ImageEQGain_Bar) findViewById(R.id.masterlevel2);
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
		// changelevel is the single bar inside the rela368 popup. Every knob handler above writes
		// to it, so only one knob's value can be shown at a time.
		changelevel = (bigImageEQGain_Bar) findViewById(R.id.changelevel);
		// textView51 shows the raw number from at208sNetData, and textView48 shows the band label
		// (LOW, MID, HIGH or HORMONY).
		textView51 = (TextView) findViewById(R.id.textView51);
		textView48 = (TextView) findViewById(R.id.textView48);
		
		   bass1.setOnDownActionListener(new myRotatView.OnDownActionListener() {
		    @Override
		    public void OnDown(int action_number, int action) {
		    	// The popup's X is the channel column's X plus the X of relaaa1. Both are read on
		    	// every event, so the popup follows any layout shift that happens after onCreate.
		    	rela368.setX(relbbb1.getX() + relaaa1.getX());
		    	textView48.setText("LOW");
		    	textView51.setText(String.valueOf(at208sNetData.mic_bass_data));
				// Each knob shows its own field of at208sNetData, paired with the value 12. The
				// data field and the relbbb column have to match the knob's channel: relbbb1 for
				// mic1, relbbb2 for mic2, relbbb3 for guitar and relbbb4 for aux. If one is copied
				// wrong, the popup shows another channel's value in the wrong place.
				changelevel.setGain(at208sNetData.mic_bass_data, 12);
		    	// Position, label and value are set before the popup becomes visible (0 is
		    	// View.VISIBLE), so its first frame already shows the right channel. The move
		    	// handler does the same updates but never changes visibility. The up handler only
		    	// hides the popup.
		    	rela368.setVisibility(0);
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
		    	// 4 is View.INVISIBLE. The popup keeps its layout space, so the next down event
		    	// can position it without a relayout.
		    	rela368.setVisibility(4);
		    }
		   });
		   
		   bass2.setOnDownActionListener(new myRotatView.OnDownActionListener() {
			    @Override
			    public void OnDown(int action_number, int action) {
			    	rela368.setX(relbbb2.getX() + relaaa1.getX());
			    	textView48.setText("LOW");
			    	textView51.setText(String.valueOf(at208sNetData.mic2_bass_data));
					changelevel.setGain(at208sNetData.mic2_bass_data, 12);
			    	rela368.setVisibility(0);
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
			    	rela368.setVisibility(4);
			    }
			   });
			   
			   
			   bass3.setOnDownActionListener(new myRotatView.OnDownActionListener() {
				    @Override
				    public void OnDown(int action_number, int action) {
				    	rela368.setX(relbbb3.getX() + relaaa1.getX());
				    	textView48.setText("LOW");
				    	textView51.setText(String.valueOf(at208sNetData.guitar_bass_data));
						changelevel.setGain(at208sNetData.guitar_bass_data, 12);
				    	rela368.setVisibility(0);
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
				    	rela368.setVisibility(4);
				    }
				   });
				   
				   
				   bass4.setOnDownActionListener(new myRotatView.OnDownActionListener() {
					    @Override
					    public void OnDown(int action_number, int action) {
					    	rela368.setX(relbbb4.getX() + relaaa1.getX());
					    	textView48.setText("LOW");
					    	textView51.setText(String.valueOf(at208sNetData.aux_bass_data));
							changelevel.setGain(at208sNetData.aux_bass_data, 12);
					    	rela368.setVisibility(0);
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
					    	rela368.setVisibility(4);
					    }
					   });
					   
		   middle1.setOnDownActionListener(new myRotatView.OnDownActionListener() {
		    @Override
		    public void OnDown(int action_number, int action) {
		    	rela368.setX(relbbb1.getX() + relaaa1.getX());
		    	textView48.setText("MID");
		    	textView51.setText(String.valueOf(at208sNetData.mic_middle_data));
				changelevel.setGain(at208sNetData.mic_middle_data, 12);
		    	rela368.setVisibility(0);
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
		    	rela368.setVisibility(4);
		    }
		   });
		   
		   
		   middle2.setOnDownActionListener(new myRotatView.OnDownActionListener() {
			    @Override
			    public void OnDown(int action_number, int action) {
			    	rela368.setX(relbbb2.getX() + relaaa1.getX());
			    	textView48.setText("MID");
			    	textView51.setText(String.valueOf(at208sNetData.mic2_middle_data));
					changelevel.setGain(at208sNetData.mic2_middle_data, 12);
			    	rela368.setVisibility(0);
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
			    	rela368.setVisibility(4);
			    }
			   });
			   
			   
			   middle3.setOnDownActionListener(new myRotatView.OnDownActionListener() {
				    @Override
				    public void OnDown(int action_number, int action) {
				    	rela368.setX(relbbb3.getX() + relaaa1.getX());
				    	textView48.setText("MID");
				    	textView51.setText(String.valueOf(at208sNetData.guitar_middle_data));
						changelevel.setGain(at208sNetData.guitar_middle_data, 12);
				    	rela368.setVisibility(0);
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
				    	rela368.setVisibility(4);
				    }
				   });
				   
				   
				   middle4.setOnDownActionListener(new myRotatView.OnDownActionListener() {
					    @Override
					    public void OnDown(int action_number, int action) {
					    	rela368.setX(relbbb4.getX() + relaaa1.getX());
					    	textView48.setText("MID");
					    	textView51.setText(String.valueOf(at208sNetData.aux_middle_data));
							changelevel.setGain(at208sNetData.aux_middle_data, 12);
					    	rela368.setVisibility(0);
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
					    	rela368.setVisibility(4);
					    }
					   });
					   
		   high1.setOnDownActionListener(new myRotatView.OnDownActionListener() {
		    @Override
		    public void OnDown(int action_number, int action) {
		    	rela368.setX(relbbb1.getX() + relaaa1.getX());
		    	textView48.setText("HIGH");
		    	textView51.setText(String.valueOf(at208sNetData.mic_high_data));
				changelevel.setGain(at208sNetData.mic_high_data, 12);
		    	rela368.setVisibility(0);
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
		    	rela368.setVisibility(4);
		    }
		   });
		   
		   
		   high2.setOnDownActionListener(new myRotatView.OnDownActionListener() {
			    @Override
			    public void OnDown(int action_number, int action) {
			    	rela368.setX(relbbb2.getX() + relaaa1.getX());
			    	textView48.setText("HIGH");
			    	textView51.setText(String.valueOf(at208sNetData.mic2_high_data));
					changelevel.setGain(at208sNetData.mic2_high_data, 12);
			    	rela368.setVisibility(0);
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
			    	rela368.setVisibility(4);
			    }
			   });
			   
			   
			   high3.setOnDownActionListener(new myRotatView.OnDownActionListener() {
				    @Override
				    public void OnDown(int action_number, int action) {
				    	rela368.setX(relbbb3.getX() + relaaa1.getX());
				    	textView48.setText("HIGH");
				    	textView51.setText(String.valueOf(at208sNetData.guitar_high_data));
						changelevel.setGain(at208sNetData.guitar_high_data, 12);
				    	rela368.setVisibility(0);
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
				    	rela368.setVisibility(4);
				    }
				   });
				   
				   
				   high4.setOnDownActionListener(new myRotatView.OnDownActionListener() {
					    @Override
					    public void OnDown(int action_number, int action) {
					    	rela368.setX(relbbb4.getX() + relaaa1.getX());
					    	textView48.setText("HIGH");
					    	textView51.setText(String.valueOf(at208sNetData.aux_high_data));
							changelevel.setGain(at208sNetData.aux_high_data, 12);
					    	rela368.setVisibility(0);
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
					    	rela368.setVisibility(4);
					    }
					   });
		   
		   
		   hormony_level.setOnDownActionListener(new myRotatView.OnDownActionListener() {
			    @Override
			    public void OnDown(int action_number, int action) {
			    	// The harmony popup adds the relaaa1 offset twice, so it sits one group width
			    	// further right than the mic2 knobs that share relbbb2. Its gain is shown
			    	// against 50 instead of the 12 used by every tone knob, so the bar fills
			    	// differently for the same number.
			    	rela368.setX(relbbb2.getX() + relaaa1.getX()+ relaaa1.getX());
			    	textView48.setText("HORMONY");
			    	textView51.setText(String.valueOf(at208sNetData.mic2_harmony_level));
					changelevel.setGain(at208sNetData.mic2_harmony_level, 50);
			    	rela368.setVisibility(0);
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
			    	rela368.setVisibility(4);
			    }
			   });
		   

		aux_usb = (Button) findViewById(R.id.aux_usb);
		aux_usb2 = (Button) findViewById(R.id.aux_usb2);
		// The aux source and playback buttons are wired to the shared click listener one by one; a
		// button that is looked up here but not wired gets no click handling from this method.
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
		
		// decrease, deorin and increase go through the shared click listener like the other
		// buttons.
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

		// Twenty listeners match the twenty wanghong_effect buttons one to one. Adding a button
		// means adding a listener here and wiring it further down.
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

		// Every effect button gets its own buttonListener instance. Any field a listener keeps,
		// such as press state, therefore belongs to that one button; sharing one instance would
		// let presses on different buttons overwrite each other's state.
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

		Timer m_timer = new Timer();
		try {
			// The task first runs after 1 ms and then every 10 ms, about 100 times a second, on
			// the Timer's own background thread and not on the UI thread. Anything it does to
			// views has to be posted back to the main thread. The Timer is held only in a local,
			// so nothing in this method cancels it when the activity finishes.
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
		edit_button_title = (Button) findViewById(R.id.edit_button_title);
		
		// eqbutton and edit_button_title are looked up, but this method sets no listener on them.
		eqbutton = (Button) findViewById(R.id.eqbutton);
		delaybutton = (Button) findViewById(R.id.delaybutton);
		delaybutton.setOnClickListener(this.onmybuttonClicklister);
		choursbutton = (Button) findViewById(R.id.choursbutton);
		choursbutton.setOnClickListener(this.onmybuttonClicklister);
		reverbbutton = (Button) findViewById(R.id.reverbbutton);
		reverbbutton.setOnClickListener(this.onmybuttonClicklister);
		
		eq_switch = (Button) findViewById(R.id.eq_switch);
		eq_switch.setOnClickListener(this.onmybuttonClicklister);
		textView5 = (TextView) findViewById(R.id.textView5);
		
		plate = (Button) findViewById(R.id.plate);
		plate.setOnClickListener(this.onmybuttonClicklister);
		room = (Button) findViewById(R.id.room);
		room.setOnClickListener(this.onmybuttonClicklister);
		spring = (Button) findViewById(R.id.spring);
		spring.setOnClickListener(this.onmybuttonClicklister);
		
		delaybutton2 = (Button) findViewById(R.id.delaybutton2);
		delaybutton2.setOnClickListener(this.onmybuttonClicklister);
		// The field is spelled choursbutton2 but the layout id is chorusbutton2; search for both
		// spellings when renaming.
		choursbutton2 = (Button) findViewById(R.id.chorusbutton2);
		choursbutton2.setOnClickListener(this.onmybuttonClicklister);
		reverbbutton2 = (Button) findViewById(R.id.reverbbutton2);
		reverbbutton2.setOnClickListener(this.onmybuttonClicklister);
		
		// The activity_eq and master_eq bars are k8 bars, while the effect bars below are comp800
		// bars; the two groups are set through different classes.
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
		
		delaytime = (comp800ImageEQGain_Bar) findViewById(R.id.delaytime);
		delayfeedback = (comp800ImageEQGain_Bar)  findViewById(R.id.delayfeedback );
		delaylevel = (comp800ImageEQGain_Bar)  findViewById(R.id.delaylevel);
		chorustone = (comp800ImageEQGain_Bar)  findViewById(R.id.chorustone);
		chorustime = (comp800ImageEQGain_Bar)  findViewById(R.id.chorustime);
		choruslevel = (comp800ImageEQGain_Bar)  findViewById(R.id.choruslevel);
		reverbtone = (comp800ImageEQGain_Bar)  findViewById(R.id.reverbtone);
		reverbtime = (comp800ImageEQGain_Bar)  findViewById(R.id.reverbtime);
		reverblevel = (comp800ImageEQGain_Bar)  findViewById(R.id.reverblevel);
		
        // The active page is reset to 0 and every overlay page is hidden, so line29 is the only
        // section visible at start. Whatever reads activitypage should see 0 whenever this layout
        // is showing.
        at208sNetData.activitypage=0x00;
		// 4 is View.INVISIBLE. The hidden pages keep their measured size, so showing one later
		// does not trigger a relayout of the screen.
		editdsppage.setVisibility(4);
		master_eq_page.setVisibility(4);
		wanghongpage.setVisibility(4);
		msterdsppage.setVisibility(4);
		line29.setVisibility(0);
		
		
		// 获取本机蓝牙适配器
		bluetoothAdapter = ((BluetoothManager) getSystemService("bluetooth")).getAdapter();
		// 检查蓝牙是否已开启
		if (!bluetoothAdapter.isEnabled()) {
			if (bluetoothAdapter.isEnabled()) {
			} 
			else {  
				// 否则，弹窗询问开启蓝牙
				Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);  
				// This shows the system dialog asking the user to turn Bluetooth on. The answer
				// comes back in the activity-result callback with request code 1, and onCreate
				// carries on without waiting for it.
				startActivityForResult(intent, 1);  
			} 
		}
		// 绑定蓝牙后台服务
		Intent gattServiceIntent = new Intent(this, BluetoothLeService.class);
		// BIND_AUTO_CREATE creates BluetoothLeService if it is not already running. The binding
		// starts at the end of onCreate, after every view is looked up, so by the time
		// mServiceConnection gets its connect callback the fields it may use are already set.
		bindService(gattServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
	}
}
