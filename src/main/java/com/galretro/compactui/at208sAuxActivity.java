/*
 * Shows and edits the aux-input settings of a mixer. The settings live in static fields of
 * at208sNetData: four rotary knobs, seven EQ bars, source buttons, effect mute toggles and a
 * pitch-shift value. Each click handler changes a shared field, redraws its own button and raises
 * a flag in at208sNetData.sendDataMark. The activity does not send anything itself. While the
 * activity is resumed, a broadcast announces new data and guitar_refurbish redraws every control
 * from the shared fields. onResume redraws and registers that receiver, and onPause unregisters
 * it, so the two calls must stay paired.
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
import dialog.k8ImageEQGain_Bar;

import widget.myRotatView;
import widget.myRotatView.OnDownActionListener;
import widget.myRotatView.OnMoveActionListener;
import widget.myRotatView.OnUpActionListener;

public class at208sAuxActivity extends Activity {
 	private myRotatView aux_volume, aux_bass, aux_middle, aux_high;
 	/**
 	 * One bar per EQ band. Their values come from aux_eq1_data to aux_eq7_data and are written
 	 * only by guitar_refurbish and the rest button.
 	 */
 	private k8ImageEQGain_Bar aux_eq1, aux_eq2, aux_eq3, aux_eq4, aux_eq5, aux_eq6;
 	private k8ImageEQGain_Bar aux_eq7;
 	/**
 	 * Large bar inside the rela368 popup. It shows the value of whichever knob is being touched,
 	 * and textView48 and textView51 carry that knob's label and number.
 	 */
 	private bigImageEQGain_Bar changelevel;
 	private RelativeLayout relarecord;
 	private Button aux_play1, aux_play2, aux_play3, aux_play4, aux_play5, aux_play6, aux_bt, aux_usb;
 	private Button deorin, rest_key, increase, decrease;
 	private Button aux_disappear, chorus_mute, delay_mute, reverb_mute, rest, backHome, aux_usb2;
 	private TextView textView48, textView51; 		
 	private RelativeLayout rela368;
 	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at208saux_setting);
        // Keeps the display awake while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		relarecord=(RelativeLayout) findViewById(R.id.relarecord);		
		aux_usb=(Button) findViewById(R.id.aux_usb);
		aux_usb2=(Button) findViewById(R.id.aux_usb2);
		aux_bt=(Button) findViewById(R.id.aux_bt);
		
		aux_play1=(Button) findViewById(R.id.aux_play1);
		aux_play2=(Button) findViewById(R.id.aux_play2);
		aux_play3=(Button) findViewById(R.id.aux_play3);
		aux_play4=(Button) findViewById(R.id.aux_play4);
		aux_play5=(Button) findViewById(R.id.aux_play5);
		aux_play6=(Button) findViewById(R.id.aux_play6);
		// Only aux_usb, aux_bt and aux_play1 to aux_play5 get the image listener. aux_play6 and
		// aux_usb2 are only shown or hidden by guitar_refurbish.
		aux_usb.setOnClickListener(onimageClicklister);
		aux_bt.setOnClickListener(onimageClicklister);
		
		aux_play1.setOnClickListener(onimageClicklister);
		aux_play2.setOnClickListener(onimageClicklister);
		aux_play3.setOnClickListener(onimageClicklister);
		aux_play4.setOnClickListener(onimageClicklister);
		aux_play5.setOnClickListener(onimageClicklister);
        backHome = (Button) findViewById(R.id.backHome);
        backHome.setOnClickListener(onmybuttonClicklister);
        rest= (Button) findViewById(R.id.rest);
		rest.setOnClickListener(onmybuttonClicklister);
		aux_disappear = (Button) findViewById(R.id.auxdispear);
		aux_disappear.setOnClickListener(onmybuttonClicklister);
		chorus_mute=(Button) findViewById(R.id.chorus_mute);
		chorus_mute.setOnClickListener(onmybuttonClicklister);
		delay_mute=(Button) findViewById(R.id.delay_mute);
		delay_mute.setOnClickListener(onmybuttonClicklister);
		reverb_mute=(Button) findViewById(R.id.reverb_mute);
		reverb_mute.setOnClickListener(onmybuttonClicklister);
		decrease=(Button) findViewById(R.id.decrease);
		decrease.setOnClickListener(onmybuttonClicklister);
		deorin=(Button) findViewById(R.id.deorin);
		deorin.setOnClickListener(onmybuttonClicklister);
		increase=(Button) findViewById(R.id.increase);
		increase.setOnClickListener(onmybuttonClicklister);
		rest_key=(Button) findViewById(R.id.rest_key);
		rest_key.setOnClickListener(onmybuttonClicklister);
		
		aux_volume=(myRotatView) findViewById(R.id.aux_volume); 
		// The volume knob uses a factor of 0.22 where the three tone knobs use 0.2, with the same
		// drawable for all four.
		aux_volume.setRotatDrawableResource(R.drawable.at208_mode_niu2,(float) 0.22, (float) 0.22);
		aux_bass=(myRotatView) findViewById(R.id.aux_bass); 
		aux_bass.setRotatDrawableResource(R.drawable.at208_mode_niu2,(float) 0.2, (float) 0.2);
		aux_middle=(myRotatView) findViewById(R.id.aux_middle); 
		aux_middle.setRotatDrawableResource(R.drawable.at208_mode_niu2,(float) 0.2, (float) 0.2);
		aux_high=(myRotatView) findViewById(R.id.aux_high); 
		aux_high.setRotatDrawableResource(R.drawable.at208_mode_niu2,(float) 0.2, (float) 0.2);
		// Tags 930 to 933 mark the four knobs; nothing in this class reads them back.
		aux_volume.setTag(930);
		aux_bass.setTag(931);
		aux_middle.setTag(932);
		aux_high.setTag(933);
		aux_eq1=(k8ImageEQGain_Bar) findViewById(R.id.aux_eq1);
		aux_eq2=(k8ImageEQGain_Bar) findViewById(R.id.aux_eq2);
		aux_eq3=(k8ImageEQGain_Bar) findViewById(R.id.aux_eq3);
		aux_eq4=(k8ImageEQGain_Bar) findViewById(R.id.aux_eq4);
		aux_eq5=(k8ImageEQGain_Bar) findViewById(R.id.aux_eq5);
		aux_eq6=(k8ImageEQGain_Bar) findViewById(R.id.aux_eq6);
		aux_eq7=(k8ImageEQGain_Bar) findViewById(R.id.aux_eq7);
		rela368=(RelativeLayout) findViewById(R.id.rela368);
		changelevel=(bigImageEQGain_Bar) findViewById(R.id.changelevel);		
		textView51=(TextView) findViewById(R.id.textView51);
		textView48=(TextView) findViewById(R.id.textView48);
		
		// Touching a knob fills the popup with its label and current value, then makes the popup
		// visible. The value is read from the shared field, not from the knob, so the popup shows
		// whatever at208sNetData holds when the event fires.
		aux_volume.setOnDownActionListener(new OnDownActionListener() {			
			public void OnDown(int x, int y) {
				textView48.setText("VOLUME");
				textView51.setText(String.valueOf(at208sNetData.aux_volume));
				// The limit 50 matches the one given to aux_volume.refurbishall. The three tone
				// knobs use 12 in both places.
				changelevel.setGain(at208sNetData.aux_volume,50);
				rela368.setVisibility(View.VISIBLE);
			}
		});
		// During a drag the label, number and bar are refreshed but visibility is left alone,
		// since OnDown already showed the popup.
		aux_volume.setOnMoveActionListener(new OnMoveActionListener() {
			
			public void OnMove(int x, int y) {
				textView48.setText("VOLUME");
				textView51.setText(String.valueOf(at208sNetData.aux_volume));
				changelevel.setGain(at208sNetData.aux_volume,50);
			}
		});
		// Releasing the knob hides the popup again; it is INVISIBLE rather than GONE, so the
		// layout keeps its space.
		aux_volume.setOnUpActionListener(new OnUpActionListener() {
			
			public void OnUp(int x, int y) {
				rela368.setVisibility(View.INVISIBLE);						
			}
		});
		// Same down, move and up pattern as the volume knob, labelled LOW and limited to 12.
		aux_bass.setOnDownActionListener(new OnDownActionListener() {			
			public void OnDown(int x, int y) {
				textView48.setText("LOW");
				textView51.setText(String.valueOf(at208sNetData.aux_bass_data));
				changelevel.setGain(at208sNetData.aux_bass_data,12);
				rela368.setVisibility(View.VISIBLE);
			}
		});
		aux_bass.setOnMoveActionListener(new OnMoveActionListener() {
			
			public void OnMove(int x, int y) {
				textView48.setText("LOW");
				textView51.setText(String.valueOf(at208sNetData.aux_bass_data));
				changelevel.setGain(at208sNetData.aux_bass_data,12);
			}
		});
		aux_bass.setOnUpActionListener(new OnUpActionListener() {
			
			public void OnUp(int x, int y) {
				rela368.setVisibility(View.INVISIBLE);						
			}
		});
		// Same pattern for the middle band, labelled MID and limited to 12.
		aux_middle.setOnDownActionListener(new OnDownActionListener() {			
			public void OnDown(int x, int y) {
				textView48.setText("MID");
				textView51.setText(String.valueOf(at208sNetData.aux_middle_data));
				changelevel.setGain(at208sNetData.aux_middle_data,12);
				rela368.setVisibility(View.VISIBLE);
			}
		});
		aux_middle.setOnMoveActionListener(new OnMoveActionListener() {
			
			public void OnMove(int x, int y) {
				textView48.setText("MID");
				textView51.setText(String.valueOf(at208sNetData.aux_middle_data));
				changelevel.setGain(at208sNetData.aux_middle_data,12);
			}
		});
		
		aux_middle.setOnUpActionListener(new OnUpActionListener() {
			
			public void OnUp(int x, int y) {
				rela368.setVisibility(View.INVISIBLE);							
			}
		});
		// Same pattern for the high band, labelled HIGH and limited to 12.
		aux_high.setOnDownActionListener(new OnDownActionListener() {
			
			public void OnDown(int x, int y) {
				textView48.setText("HIGH");
				textView51.setText(String.valueOf(at208sNetData.aux_high_data));
				changelevel.setGain(at208sNetData.aux_high_data,12);
				rela368.setVisibility(View.VISIBLE);
			}
		});
		aux_high.setOnMoveActionListener(new OnMoveActionListener() {
			
			public void OnMove(int x, int y) {
				textView48.setText("HIGH");
				textView51.setText(String.valueOf(at208sNetData.aux_high_data));
				changelevel.setGain(at208sNetData.aux_high_data,12);
			}
		});
		aux_high.setOnUpActionListener(new OnUpActionListener() {
			
			public void OnUp(int x, int y) {
				rela368.setVisibility(View.INVISIBLE);							
			}
		});
	   }
	
	/**
	 * Reacts only to the data-available action. When Refresh is 1, one broadcast is consumed:
	 * Refresh drops to 0 and no redraw happens. For example, with Refresh set to 1, the first
	 * broadcast just clears it and the second one calls guitar_refurbish.
	 */
	private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			if ("cn.com.odak.te5tc6.ACTION_DATA_AVAILABLE".equals(action)) {
				if(at208sNetData.Refresh==1){
					at208sNetData.Refresh=0;
				}
				else{
					guitar_refurbish();
				}
			}
		}
	};


	/**
	 * Puts the button of the current aux_channel_data back to its unselected look and clears
	 * auxdata_oneorall, with the loop button. 0 maps to aux_bt and 1 to aux_usb. Any other value
	 * changes no source button.
	 */
	public void aux_channel1() {
		// Callers must run this before changing aux_channel_data, because it un-highlights the
		// source that the field still names. Choosing a source also turns the loop mode off.
		at208sNetData.auxdata_oneorall = 0;
		aux_play4.setBackgroundResource(R.drawable.at208_aux_loop01);
		switch (at208sNetData.aux_channel_data) {
		case 0:
			aux_bt.setBackgroundResource(R.drawable.comp800_home_button21);
			break;
		case 1:
			aux_usb.setBackgroundResource(R.drawable.comp800_home_button21);
			break;
		default:
			break;
		}
	}

	/**
	 * Highlights the source named by aux_channel_data with the selected drawable. The values 0 and
	 * 1 map as in aux_channel1, and any other value highlights nothing.
	 */
	public void aux_channel2() {
		switch (at208sNetData.aux_channel_data) {
		case 0:
			aux_bt.setBackgroundResource(R.drawable.comp800_home_button22);
			break;
		case 1:
			aux_usb.setBackgroundResource(R.drawable.comp800_home_button22);
			break;
		default:
			break;
		}
	}

	/**
	 * Redraws every control from the shared fields: knobs, EQ bars, the visible source and record
	 * buttons, toggle looks and the pitch number. It runs on each resume and on each broadcast
	 * that is not skipped.
	 */
	public void guitar_refurbish() {
		aux_volume.refurbishall(at208sNetData.aux_volume,50);
		aux_bass.refurbishall(at208sNetData.aux_bass_data,12);
		aux_middle.refurbishall(at208sNetData.aux_middle_data,12);
		aux_high.refurbishall(at208sNetData.aux_high_data,12);		
		aux_eq1.setGain(at208sNetData.aux_eq1_data);
		aux_eq2.setGain(at208sNetData.aux_eq2_data);
		aux_eq3.setGain(at208sNetData.aux_eq3_data);
		aux_eq4.setGain(at208sNetData.aux_eq4_data);
		aux_eq5.setGain(at208sNetData.aux_eq5_data);
		aux_eq6.setGain(at208sNetData.aux_eq6_data);
		aux_eq7.setGain(at208sNetData.aux_eq7_data);		
		// Only information equal to 1 shows aux_play5 and aux_usb. The value 0 and any other value
		// show aux_play6 and aux_usb2 in their place, which also makes aux_play5 clicks reachable
		// only in the 1 case.
		if(at208sNetData.information==0){
			aux_play5.setVisibility(View.INVISIBLE);
			aux_play6.setVisibility(View.VISIBLE);
			aux_usb.setVisibility(View.INVISIBLE);
			aux_usb2.setVisibility(View.VISIBLE);			
		}
		else if(at208sNetData.information==1){
			aux_play5.setVisibility(View.VISIBLE);
			aux_play6.setVisibility(View.INVISIBLE);
			aux_usb.setVisibility(View.VISIBLE);
			aux_usb2.setVisibility(View.INVISIBLE);			
		}	
		else{
			aux_play5.setVisibility(View.INVISIBLE);
			aux_play6.setVisibility(View.VISIBLE);
			aux_usb.setVisibility(View.INVISIBLE);
			aux_usb2.setVisibility(View.VISIBLE);	
		}
		// Both sources are reset to the unselected look before aux_channel2 highlights one.
		// Without this reset, a source selected earlier would stay highlighted.
		aux_bt.setBackgroundResource(R.drawable.comp800_home_button21);
		aux_usb.setBackgroundResource(R.drawable.comp800_home_button21);
		aux_channel2();		
		// Each toggle maps 0 to the off drawable and any other value to the on drawable. The
		// reverb button uses its own pair, 111 and 112.
		if (at208sNetData.aux_disappear_data == 0) {
			aux_disappear.setBackgroundResource(R.drawable.comp800_home_button11);
		} else {
			aux_disappear.setBackgroundResource(R.drawable.comp800_home_button12);
		}
		if (at208sNetData.auxdata_record == 0) {
			aux_play5.setBackgroundResource(R.drawable.comp800_home_button25);
		} else {
			aux_play5.setBackgroundResource(R.drawable.comp800_home_button26);
		}
		if (at208sNetData.chorus_level_switch == 0) {
			chorus_mute.setBackgroundResource(R.drawable.comp800_home_button11);
		} else {
			chorus_mute.setBackgroundResource(R.drawable.comp800_home_button12);
		}
		if (at208sNetData.echo_level_switch == 0) {
			delay_mute.setBackgroundResource(R.drawable.comp800_home_button11);
		} else {
			delay_mute.setBackgroundResource(R.drawable.comp800_home_button12);
		}
		if (at208sNetData.reverb_level_switch == 0) {
			reverb_mute.setBackgroundResource(R.drawable.comp800_home_button111);
		} else {
			reverb_mute.setBackgroundResource(R.drawable.comp800_home_button112);
		}		
	    // The stored pitch runs from 0 to 20 and is shown shifted by 10. For example, 13 displays
	    // as "3" and 0 as "-10". The 0 to 20 range is kept only by the decrease and increase
	    // handlers.
	    deorin.setText(String.valueOf(at208sNetData.aux_changesound_data-10));
	}
	
	/**
	 * Handles navigation, the effect toggles, the pitch keys and the EQ reset. Each branch that
	 * changes a setting ends by raising its own sendDataMark flag.
	 */
	private  View.OnClickListener onmybuttonClicklister = new View.OnClickListener() {
		public void onClick(View v) {
			if (v == backHome) {
				finish();
			}			
			else if (v == aux_disappear) {
				// The toggle treats 0 as off and any other value as on, so a stored 2 would become
				// 0. It flips the field and the drawable together, then flags slot [4][19].
				if(at208sNetData.aux_disappear_data==0){
					at208sNetData.aux_disappear_data=1;
					aux_disappear.setBackgroundResource(R.drawable.comp800_home_button12);
				}				
				else{
					at208sNetData.aux_disappear_data=0;
					aux_disappear.setBackgroundResource(R.drawable.comp800_home_button11);
				}		
				at208sNetData.sendDataMark[4][19]=1;				
			}			
			else if (v == chorus_mute) {
				if(at208sNetData.chorus_level_switch==0){
					at208sNetData.chorus_level_switch=1;
					chorus_mute.setBackgroundResource(R.drawable.comp800_home_button12);
				}
				else{
					at208sNetData.chorus_level_switch=0;
					chorus_mute.setBackgroundResource(R.drawable.comp800_home_button11);
				}		
				// Chorus, delay and reverb share row 5 of sendDataMark, at columns 5, 2 and 8.
				at208sNetData.sendDataMark[5][5]=1;					
			}	
			else if (v == delay_mute) {
				if(at208sNetData.echo_level_switch==0){
					at208sNetData.echo_level_switch=1;
					delay_mute.setBackgroundResource(R.drawable.comp800_home_button12);
				}
				else{
					at208sNetData.echo_level_switch=0;
					delay_mute.setBackgroundResource(R.drawable.comp800_home_button11);
				}	
				at208sNetData.sendDataMark[5][2]=1;					
			}	
			else if (v == reverb_mute) {
				if(at208sNetData.reverb_level_switch==0){
					at208sNetData.reverb_level_switch=1;
					reverb_mute.setBackgroundResource(R.drawable.comp800_home_button112);
				}
				else{
					at208sNetData.reverb_level_switch=0;
					reverb_mute.setBackgroundResource(R.drawable.comp800_home_button111);
				}	
				at208sNetData.sendDataMark[5][8]=1;	
			}	
			else if (v == decrease) {
				// Every pitch key also clears mic2_harmony_data and mic2_harmony_switch in the
				// shared state, though no control on this screen shows them.
				at208sNetData.mic2_harmony_data=0;
		        at208sNetData.mic2_harmony_switch=0;
				decrease.setBackgroundResource(R.drawable.comp800_home_button12);		
				// The key shows its pressed look for 200 ms, and then a Handler posted on the main
				// looper restores the normal look.
				new Handler().postDelayed(new Runnable(){
			    public void run() {		    	
			    	decrease.setBackgroundResource(R.drawable.comp800_home_button11);			    	
        			}
			      }, 200);
				// Decrementing stops at 0. For example, pressing decrease at 0 leaves the value at
				// 0, shows "-10" and still raises flag [0][14].
				if(at208sNetData.aux_changesound_data>0)
					at208sNetData.aux_changesound_data--;
				deorin.setText(String.valueOf(at208sNetData.aux_changesound_data-10));
				at208sNetData.sendDataMark[0][14]=1;
			}
			else if (v == increase) {
				at208sNetData.mic2_harmony_data=0;
		        at208sNetData.mic2_harmony_switch=0;
				increase.setBackgroundResource(R.drawable.comp800_home_button12);		
				new Handler().postDelayed(new Runnable(){
			    public void run() {		    	
			    	increase.setBackgroundResource(R.drawable.comp800_home_button11);			    	
        			}
			      }, 200);
				// Incrementing stops at 20, which displays as "10".
				if(at208sNetData.aux_changesound_data<20)
					at208sNetData.aux_changesound_data++;
				deorin.setText(String.valueOf(at208sNetData.aux_changesound_data-10));
				at208sNetData.sendDataMark[0][14]=1;
				}			
			else if (v == rest_key){
				at208sNetData.mic2_harmony_data=0;
		        at208sNetData.mic2_harmony_switch=0;
				rest_key.setBackgroundResource(R.drawable.comp800_home_button12);		
				new Handler().postDelayed(new Runnable(){
			    public void run() {		    	
			    	rest_key.setBackgroundResource(R.drawable.comp800_home_button11);			    	
        			}
			      }, 200);
				// Reset sets the stored value to 10, which displays as "0".
				at208sNetData.aux_changesound_data=10;
				deorin.setText(String.valueOf(at208sNetData.aux_changesound_data-10));
				at208sNetData.sendDataMark[0][14]=1;
			}	
			else if (v == rest) {
				// The reset button flashes with its own pair of drawables, hc50_fw3_en and
				// hc50_fw2_en.
				rest.setBackgroundResource(R.drawable.hc50_fw3_en);		
				new Handler().postDelayed(new Runnable(){
			    public void run() {		    	
			    	rest.setBackgroundResource(R.drawable.hc50_fw2_en);			    	
        			}
			      }, 200);
				// All seven EQ fields are set to 10, and a single flag [4][1] covers the whole
				// reset rather than one flag per band.
				at208sNetData.aux_eq1_data=10;
				at208sNetData.aux_eq2_data=10;
				at208sNetData.aux_eq3_data=10;
				at208sNetData.aux_eq4_data=10;
				at208sNetData.aux_eq5_data=10;
				at208sNetData.aux_eq6_data=10;
				at208sNetData.aux_eq7_data=10;
				aux_eq1.setGain(at208sNetData.aux_eq1_data);
				aux_eq2.setGain(at208sNetData.aux_eq2_data);
				aux_eq3.setGain(at208sNetData.aux_eq3_data);
				aux_eq4.setGain(at208sNetData.aux_eq4_data);
				aux_eq5.setGain(at208sNetData.aux_eq5_data);
				// The last three bars read aux_eq5_data, but all seven fields were just set to 10,
				// so every bar receives 10.
				aux_eq6.setGain(at208sNetData.aux_eq5_data);
				aux_eq7.setGain(at208sNetData.aux_eq5_data);
				at208sNetData.sendDataMark[4][1] = 1;														
			}						
		}
	};
	
	/**
	 * Handles the three momentary play keys, the loop and record toggles, and the two source
	 * buttons.
	 */
	private View.OnClickListener onimageClicklister = new View.OnClickListener() {
		public void onClick(View v) {
			if (v == aux_play1){
				aux_play1.setBackgroundResource(R.drawable.comp800_home_button26);		
				new Handler().postDelayed(new Runnable(){
			    public void run() {		    	
			    	aux_play1.setBackgroundResource(R.drawable.comp800_home_button25);			    	
        			}
			      }, 200);
				// Play keys 1 to 3 each flash for 200 ms and raise their own flag: [4][14],
				// [4][15] and [4][16].
				at208sNetData.sendDataMark[4][14] = 1;														
			}
			else if (v == aux_play2){
				aux_play2.setBackgroundResource(R.drawable.comp800_home_button26);		
				new Handler().postDelayed(new Runnable(){
			    public void run() {		    	
			    	aux_play2.setBackgroundResource(R.drawable.comp800_home_button25);			    	
        			}
			      }, 200);
				at208sNetData.sendDataMark[4][15] = 1;														
			}
			else if (v == aux_play3){
				aux_play3.setBackgroundResource(R.drawable.comp800_home_button26);		
				new Handler().postDelayed(new Runnable(){
			    public void run() {		    	
			    	aux_play3.setBackgroundResource(R.drawable.comp800_home_button25);			    	
        			}
			      }, 200);
				at208sNetData.sendDataMark[4][16] = 1;														
			}	
			else if (v == aux_play4){
				// The loop toggle does nothing while source 0, aux_bt, is selected. Turning loop
				// on raises flag [3][17], and turning it off raises flag [4][17], so the two
				// directions use different rows.
				if(at208sNetData.aux_channel_data==0){
				}	
				else{
					if(at208sNetData.auxdata_oneorall == 0){
						at208sNetData.auxdata_oneorall = 1;
						aux_play4.setBackgroundResource(R.drawable.at208_aux_loop02);
						at208sNetData.sendDataMark[3][17] = 1;
					}
					else{
						at208sNetData.auxdata_oneorall = 0;
						aux_play4.setBackgroundResource(R.drawable.at208_aux_loop01);
						at208sNetData.sendDataMark[4][17] = 1;
					}
				}																								
			}
			else if (v == aux_play5){
				// The record toggle does nothing when information is 0. Otherwise it flips
				// auxdata_record, forces the loop mode off and raises only flag [4][18].
				if(at208sNetData.information==0){					
				}
				else{
					if(at208sNetData.auxdata_record == 0){
						at208sNetData.auxdata_record = 1;
						aux_play5.setBackgroundResource(R.drawable.comp800_home_button26);
					}
					else{
						at208sNetData.auxdata_record = 0;
						aux_play5.setBackgroundResource(R.drawable.comp800_home_button25);	
					}
					at208sNetData.auxdata_oneorall = 0;
					aux_play4.setBackgroundResource(R.drawable.at208_aux_loop01);
					at208sNetData.sendDataMark[4][18] = 1;
				}		
			}
			else if (v == aux_bt) {
				// The order matters. aux_channel1 un-highlights the old source, the field is then
				// changed, and aux_channel2 highlights the new one. Both sources share flag
				// [4][13].
				aux_channel1();
				at208sNetData.aux_channel_data=0;				
				aux_channel2();				
				at208sNetData.sendDataMark[4][13] = 1;
			}
			else if (v == aux_usb) {
				aux_channel1();
				at208sNetData.aux_channel_data=1;
				aux_channel2();
				at208sNetData.sendDataMark[4][13] = 1;
			}			
		}
	};
	
	/**
	 * The action-bar home item acts like the back key; any other item goes to the default
	 * handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Focus changes are ignored.
	 */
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
	    // This unregister matches the register in onResume. Broadcasts arriving while paused are
	    // missed, and the redraw in onResume makes up for them.
	    unregisterReceiver(mGattUpdateReceiver);
	}
	@Override
	protected void onResume() {
		super.onResume();	
		// Redrawing before registering brings the controls up to date with any shared state that
		// changed while the screen was paused.
		guitar_refurbish();
		registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());
	}
	
	/**
	 * The filter holds the single data-available action, the same string that onReceive checks.
	 */
	private static IntentFilter makeGattUpdateIntentFilter() {
		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("cn.com.odak.te5tc6.ACTION_DATA_AVAILABLE");
		return intentFilter;
	}
}
