/*
 * Shows and edits the mic2 settings kept in the static fields of at208sNetData. onResume copies
 * those fields into the knobs, bars and button images through guitar_refurbish, then registers a
 * receiver that repeats the copy on each data-available broadcast; onPause unregisters it. Button
 * clicks change values directly in at208sNetData, repaint their own button and set an entry of
 * at208sNetData.sendDataMark. The knobs only read shared values to fill a pop-up readout. onCreate
 * must run first, because every handler and the refresh use the views it looks up.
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
import dialog.comp800mic2ImageEQGain_Bar;
import dialog.k8ImageEQGain_Bar;

import widget.myRotatView;

public class at208sMic2Activity extends Activity {
	
	/**
	 * Rotary knobs for the three tone bands. Their values are pushed in by refurbishall on each
	 * refresh and read back from at208sNetData by the touch listeners.
	 */
	private myRotatView mic_bass,mic_middle,mic_high;
	private myRotatView hormony_level;
	/**
	 * Pop-up panel holding changelevel and the two text views. It is made visible on a knob's down
	 * event and hidden on its up event.
	 */
	private RelativeLayout rela368;
	private bigImageEQGain_Bar changelevel;
	/**
	 * textView48 shows the name of the knob being touched and textView51 shows its current value.
	 */
	private TextView textView51,textView48;
	
	/**
	 * Level and effect bars. They are only written, in guitar_refurbish, and no handler in this
	 * class reads them.
	 */
	private comp800mic2ImageEQGain_Bar mic2level,mic2delay,mic2chorus,mic2reverb;
	
	/**
	 * The seven EQ bars. They are refreshed from mic2_eq1_data to mic2_eq7_data in
	 * guitar_refurbish, and set to 10 by the reset button.
	 */
	private k8ImageEQGain_Bar mic2_eq1;
	private k8ImageEQGain_Bar mic2_eq2;
	private k8ImageEQGain_Bar mic2_eq3;
	private k8ImageEQGain_Bar mic2_eq4;
	private k8ImageEQGain_Bar mic2_eq5;
	private k8ImageEQGain_Bar mic2_eq6;
	private k8ImageEQGain_Bar mic2_eq7;
    
	private Button backHome,rest;
	private Button delaybutton,choursbutton,reverbbutton,eqbutton;
	private Button harmony_type1,harmony_type2,harmony_type3,harmony_type4;
	
	/**
	 * Matches only the one data-available action, the same string onReceive checks. If either copy
	 * of the string changes without the other, refreshes stop.
	 */
	private static IntentFilter makeGattUpdateIntentFilter() {
		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("cn.com.odak.te5tc6.ACTION_DATA_AVAILABLE");
		return intentFilter;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at208smic2_setting);
		
		// Keeps the display on while this screen is in front.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
		
		backHome=(Button)findViewById(R.id.backHome);
		backHome.setOnClickListener(onmybuttonClicklister);
		
		/*Reset*/
		rest=(Button)findViewById(R.id.rest);
		rest.setOnClickListener(onmybuttonClicklister);
		
		delaybutton=(Button)findViewById(R.id.delaybutton);
		delaybutton.setOnClickListener(onmybuttonClicklister);
		choursbutton=(Button)findViewById(R.id.choursbutton);
		choursbutton.setOnClickListener(onmybuttonClicklister);
		reverbbutton=(Button)findViewById(R.id.reverbbutton);
		reverbbutton.setOnClickListener(onmybuttonClicklister);
		eqbutton=(Button)findViewById(R.id.eqbutton);
		eqbutton.setOnClickListener(onmybuttonClicklister);
	
		harmony_type1=(Button)findViewById(R.id.harmony_type1);
		harmony_type1.setOnClickListener(onmybuttonClicklister);
		harmony_type2=(Button)findViewById(R.id.harmony_type2);
		harmony_type2.setOnClickListener(onmybuttonClicklister);
		harmony_type3=(Button)findViewById(R.id.harmony_type3);
		harmony_type3.setOnClickListener(onmybuttonClicklister);
		harmony_type4=(Button)findViewById(R.id.harmony_type4);
		harmony_type4.setOnClickListener(onmybuttonClicklister);
		
		mic2delay = (comp800mic2ImageEQGain_Bar)findViewById(R.id.mic2delay);
		mic2chorus = (comp800mic2ImageEQGain_Bar)findViewById(R.id.mic2chorus);
		mic2reverb = (comp800mic2ImageEQGain_Bar)findViewById(R.id.mic2reverb);
		mic2level = (comp800mic2ImageEQGain_Bar)findViewById(R.id.mic2level);
		
		mic_bass=(myRotatView)findViewById(R.id.mic_bass);
		mic_bass.setRotatDrawableResource(R.drawable.at208_mode_niu2, 0.18f,0.18f);
		mic_middle=(myRotatView)findViewById(R.id.mic_middle);
		mic_middle.setRotatDrawableResource(R.drawable.at208_mode_niu2, 0.18f,0.18f);
		mic_high=(myRotatView)findViewById(R.id.mic_high);
		mic_high.setRotatDrawableResource(R.drawable.at208_mode_niu2, 0.18f,0.18f);
		hormony_level=(myRotatView)findViewById(R.id.hormony_level);
		hormony_level.setRotatDrawableResource(R.drawable.at208_mode_niu2, 0.18f,0.18f);
		mic_bass.setTag(963);
		mic_middle.setTag(964);
		mic_high.setTag(965);
		hormony_level.setTag(966);
		
		rela368=(RelativeLayout)findViewById(R.id.rela368);
		changelevel=(bigImageEQGain_Bar)findViewById(R.id.changelevel);
		textView51=(TextView)findViewById(R.id.textView51);
		textView48=(TextView)findViewById(R.id.textView48);
		
		// Each knob gets down, move and up listeners. Down and move fill the pop-up from the
		// shared value as it stands at that event, and up hides it. The dragged offsets disX and
		// disY are ignored.
		mic_bass.setOnDownActionListener(new myRotatView.OnDownActionListener() {
			public void OnDown(int disX, int disY) {
				textView48.setText("LOW");
				textView51.setText(String.valueOf(at208sNetData.mic2_bass_data));
				// The second argument, 12, matches the one passed to refurbishall for the same
				// knob in guitar_refurbish. Keep the two equal if the range changes.
				changelevel.setGain(at208sNetData.mic2_bass_data, 12);
				rela368.setVisibility(View.VISIBLE);
			}
		});
		mic_bass.setOnMoveActionListener(new myRotatView.OnMoveActionListener() {
			public void OnMove(int disX, int disY) {
				textView48.setText("LOW");
				textView51.setText(String.valueOf(at208sNetData.mic2_bass_data));
				changelevel.setGain(at208sNetData.mic2_bass_data, 12);
			}
		});
		mic_bass.setOnUpActionListener(new myRotatView.OnUpActionListener() {
			public void OnUp(int disX, int disY) {
				rela368.setVisibility(View.INVISIBLE);
			}
		});
		
		mic_middle.setOnDownActionListener(new myRotatView.OnDownActionListener() {
			public void OnDown(int disX, int disY) {
				textView48.setText("MID");
				textView51.setText(String.valueOf(at208sNetData.mic2_middle_data));
				changelevel.setGain(at208sNetData.mic2_middle_data, 12);
				rela368.setVisibility(View.VISIBLE);
			}
		});
		mic_middle.setOnMoveActionListener(new myRotatView.OnMoveActionListener() {
			public void OnMove(int disX, int disY) {
				textView48.setText("MID");
				textView51.setText(String.valueOf(at208sNetData.mic2_middle_data));
				changelevel.setGain(at208sNetData.mic2_middle_data, 12);
			}
		});
		mic_middle.setOnUpActionListener(new myRotatView.OnUpActionListener() {
			public void OnUp(int disX, int disY) {
				rela368.setVisibility(View.INVISIBLE);
			}
		});
		
		
		mic_high.setOnDownActionListener(new myRotatView.OnDownActionListener() {
			public void OnDown(int disX, int disY) {
				textView48.setText("HIGH");
				textView51.setText(String.valueOf(at208sNetData.mic2_high_data));
				changelevel.setGain(at208sNetData.mic2_high_data, 12);
				rela368.setVisibility(View.VISIBLE);
			}
		});
		mic_high.setOnMoveActionListener(new myRotatView.OnMoveActionListener() {
			public void OnMove(int disX, int disY) {
				textView48.setText("HIGH");
				textView51.setText(String.valueOf(at208sNetData.mic2_high_data));
				changelevel.setGain(at208sNetData.mic2_high_data, 12);
			}
		});
		mic_high.setOnUpActionListener(new myRotatView.OnUpActionListener() {
			public void OnUp(int disX, int disY) {
				rela368.setVisibility(View.INVISIBLE);
			}
		});
		
		hormony_level.setOnDownActionListener(new myRotatView.OnDownActionListener() {
			public void OnDown(int disX, int disY) {
				textView48.setText("HORMONY");
				textView51.setText(String.valueOf(at208sNetData.mic2_harmony_level));
				// The harmony knob uses 50 here and in refurbishall, unlike the 12 used by the
				// tone knobs.
				changelevel.setGain(at208sNetData.mic2_harmony_level, 50);
				rela368.setVisibility(View.VISIBLE);
			}
		});
		hormony_level.setOnMoveActionListener(new myRotatView.OnMoveActionListener() {
			public void OnMove(int disX, int disY) {
				textView48.setText("HORMONY");
				textView51.setText(String.valueOf(at208sNetData.mic2_harmony_level));
				changelevel.setGain(at208sNetData.mic2_harmony_level, 50);
			}
		});
		hormony_level.setOnUpActionListener(new myRotatView.OnUpActionListener() {
			public void OnUp(int disX, int disY) {
				rela368.setVisibility(View.INVISIBLE);
			}
		});
		
		// The EQ bars must be found here, before onResume, because both the reset handler and
		// guitar_refurbish call setGain on them.
		mic2_eq1 = (k8ImageEQGain_Bar)findViewById(R.id.mic2_eq1);
		mic2_eq2 = (k8ImageEQGain_Bar)findViewById(R.id.mic2_eq2);
		mic2_eq3 = (k8ImageEQGain_Bar)findViewById(R.id.mic2_eq3);
		mic2_eq4 = (k8ImageEQGain_Bar)findViewById(R.id.mic2_eq4);
		mic2_eq5 = (k8ImageEQGain_Bar)findViewById(R.id.mic2_eq5);
		mic2_eq6 = (k8ImageEQGain_Bar)findViewById(R.id.mic2_eq6);
		mic2_eq7 = (k8ImageEQGain_Bar)findViewById(R.id.mic2_eq7);
    }		
	
	/**
	 * One listener serves every button and dispatches on which view was clicked. A view that
	 * matches no branch is ignored.
	 */
	private View.OnClickListener onmybuttonClicklister =new Button.OnClickListener(){
		public  void onClick(View v){
			if(v==backHome){
				at208sMic2Activity.this.finish();
			}else if(v==rest){
				rest.setBackgroundResource(R.drawable.hc50_fw3_en);//当触摸按钮时，设置成另一个图片	
				// new Handler() here is bound to the main looper, because onClick runs on the UI
				// thread, so the delayed image swap also runs there.
				Handler mHandler = new Handler();
			    mHandler.postDelayed(new Runnable() {
			       public void run() {
			    	   rest.setBackgroundResource(R.drawable.hc50_fw2_en);//200毫秒后恢复原图片
			       }
			    }, 200);
			    // Reset sets only the seven EQ values to 10. Tone knobs, harmony, effect switches
			    // and levels are left as they are.
			    at208sNetData.mic2_eq1_data=10;
			    at208sNetData.mic2_eq2_data=10;
			    at208sNetData.mic2_eq3_data=10;
			    at208sNetData.mic2_eq4_data=10;
			    at208sNetData.mic2_eq5_data=10;
			    at208sNetData.mic2_eq6_data=10;
			    at208sNetData.mic2_eq7_data=10;
			    // The bars are updated by hand because the reset does not call guitar_refurbish.
			    mic2_eq1.setGain(at208sNetData.mic2_eq1_data);
			    mic2_eq2.setGain(at208sNetData.mic2_eq2_data);
			    mic2_eq3.setGain(at208sNetData.mic2_eq3_data);
			    mic2_eq4.setGain(at208sNetData.mic2_eq4_data);
			    mic2_eq5.setGain(at208sNetData.mic2_eq5_data);
			    mic2_eq6.setGain(at208sNetData.mic2_eq6_data);
			    mic2_eq7.setGain(at208sNetData.mic2_eq7_data);				
				// A single mark covers the whole EQ reset. Nothing in this class clears it.
				at208sNetData.sendDataMark[2][1]=1;
			}else if(v==delaybutton){	
				// Each of the four effect toggles works the same way. A value of 0 becomes 1 with
				// the button16 image, and any other value becomes 0 with button15. That is the
				// same mapping guitar_refurbish uses when it repaints.
				if(at208sNetData.mic2_echo_switch==0){
           		 at208sNetData.mic2_echo_switch=1;
        		 delaybutton.setBackgroundResource(R.drawable.comp800_home_button16);	 
        	 	}else{
        		at208sNetData.mic2_echo_switch=0;
        		delaybutton.setBackgroundResource(R.drawable.comp800_home_button15);	 
        	 	}
			 at208sNetData.sendDataMark[2][14] = 1;
			}else if(v==choursbutton){
				if(at208sNetData.mic2_chorus_switch==0){
	           		 at208sNetData.mic2_chorus_switch=1;
	        		 choursbutton.setBackgroundResource(R.drawable.comp800_home_button16);	 
	        	 	}else{
	        		at208sNetData.mic2_chorus_switch=0;
	        		choursbutton.setBackgroundResource(R.drawable.comp800_home_button15);	 
	        	 	}
				 at208sNetData.sendDataMark[2][15] = 1;
			}else if(v==reverbbutton){		
				if(at208sNetData.mic2_reverb_switch==0){
	           		 at208sNetData.mic2_reverb_switch=1;
	        		 reverbbutton.setBackgroundResource(R.drawable.comp800_home_button16);	 
	        	 	}else{
	        		at208sNetData.mic2_reverb_switch=0;
	        		reverbbutton.setBackgroundResource(R.drawable.comp800_home_button15);	 
	        	 	}
				 at208sNetData.sendDataMark[2][16] = 1;
		
			}else if(v==eqbutton){		
				if(at208sNetData.mic2_eq_switch==0){
	           		 at208sNetData.mic2_eq_switch=1;
	        		 eqbutton.setBackgroundResource(R.drawable.comp800_home_button16);	 
	        	 	}else{
	        		at208sNetData.mic2_eq_switch=0;
	        		eqbutton.setBackgroundResource(R.drawable.comp800_home_button15);	 
	        	 }
				 // The EQ switch uses mark column 9, while delay, chorus and reverb use 14, 15 and
				 // 16.
				 at208sNetData.sendDataMark[2][9] = 1;
		      } 
	
		      else if(v==harmony_type4){
		    	// Each of the four harmony buttons sets aux_changesound_data to 10 before changing
		    	// the harmony, and all four raise mark [2][13].
		    	at208sNetData.aux_changesound_data =10;
				if(at208sNetData.mic2_harmony_switch==0){
           		 at208sNetData.mic2_harmony_switch=1;
        		 harmony_type4.setBackgroundResource(R.drawable.harmony_on);	 
        	 	}else{
        		at208sNetData.mic2_harmony_switch=0;
        		harmony_type4.setBackgroundResource(R.drawable.harmony_off);	 
        	 	}
				 at208sNetData.sendDataMark[2][13] = 1;
		      }else if(v==harmony_type1){
		    	at208sNetData.aux_changesound_data =10;
		    	// All three interval buttons are first repainted off, so only the one just pressed
		    	// can show a lit image.
		    	harmony_type_eq1();
  	    		// mic2_harmony_data holds one value for all three buttons: 1 and 2 for
  	    		// harmony_type1, 3 and 4 for type2, 5 and 6 for type3, and 0 for off. A press
  	    		// cycles its own pair: lower, then upper, then off. If another button's value is
  	    		// current, the press jumps straight to this button's lower value. For example,
  	    		// with the value at 4, pressing type1 gives 1.
  	    		if(at208sNetData.mic2_harmony_data==1){
  	    			at208sNetData.mic2_harmony_data=2;
  	    			harmony_type1.setBackgroundResource(R.drawable.harmony_3rdupper);
  	        	}else if(at208sNetData.mic2_harmony_data==2){
           		 at208sNetData.mic2_harmony_data=0;
        		 harmony_type1.setBackgroundResource(R.drawable.harmony_3rdoff);	 
        	 	}else{
        	 		at208sNetData.mic2_harmony_data=1;
        			harmony_type1.setBackgroundResource(R.drawable.harmony_3rdlower);
        	 	}
				 at208sNetData.sendDataMark[2][13] = 1;
		      }else if(v==harmony_type2){
		    	at208sNetData.aux_changesound_data =10;
		    	harmony_type_eq1();
  	    		if(at208sNetData.mic2_harmony_data==3){
  	    			at208sNetData.mic2_harmony_data=4;
  	    			harmony_type2.setBackgroundResource(R.drawable.harmony_5thupper);
  	        	}else if(at208sNetData.mic2_harmony_data==4){
           		 at208sNetData.mic2_harmony_data=0;
        		 harmony_type2.setBackgroundResource(R.drawable.harmony_5thoff);	 
        	 	}else{
        	 		at208sNetData.mic2_harmony_data=3;
        			harmony_type2.setBackgroundResource(R.drawable.harmony_5thlower);
        	 	}
				 at208sNetData.sendDataMark[2][13] = 1;
		      }else if(v==harmony_type3){
		    	at208sNetData.aux_changesound_data =10;
		    	harmony_type_eq1();
  	    		if(at208sNetData.mic2_harmony_data==5){
  	    			at208sNetData.mic2_harmony_data=6;
  	    			harmony_type3.setBackgroundResource(R.drawable.harmony_8thupper);
  	        	}else if(at208sNetData.mic2_harmony_data==6){
           		 at208sNetData.mic2_harmony_data=0;
        		 harmony_type3.setBackgroundResource(R.drawable.harmony_8thoff);	
        	 	}else{
        	 		at208sNetData.mic2_harmony_data=5;
        			harmony_type3.setBackgroundResource(R.drawable.harmony_8thlower);
        	 	}
				 at208sNetData.sendDataMark[2][13] = 1;
		      }
	      }   	
    };
    
	/**
	 * Puts all three interval buttons into their off image, whatever mic2_harmony_data holds.
	 */
	public void harmony_type_eq1(){
			harmony_type1.setBackgroundResource(R.drawable.harmony_3rdoff);
			harmony_type2.setBackgroundResource(R.drawable.harmony_5thoff);
			harmony_type3.setBackgroundResource(R.drawable.harmony_8thoff);
	}
	
	/**
	 * Lights the single button that matches mic2_harmony_data. For 0 or any value outside 1 to 6
	 * it does nothing, so call harmony_type_eq1 first to clear the others.
	 */
	public void harmony_type_eq2(){
		switch(at208sNetData.mic2_harmony_data){
		    case 1:
				 harmony_type1.setBackgroundResource(R.drawable.harmony_3rdlower);
			   break;
		    case 2:
				 harmony_type1.setBackgroundResource(R.drawable.harmony_3rdupper);
			   break;
		    case 3:
				 harmony_type2.setBackgroundResource(R.drawable.harmony_5thlower);
			   break;
		    case 4:
				 harmony_type2.setBackgroundResource(R.drawable.harmony_5thupper);
			   break;
		    case 5:
				 harmony_type3.setBackgroundResource(R.drawable.harmony_8thlower);
			   break;
		    case 6:
				 harmony_type3.setBackgroundResource(R.drawable.harmony_8thupper);
			   break;			   
		}
	}

    /**
     * The action-bar home item behaves like the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

	}
	@Override
	protected void onStart(){
		super.onStart();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// This must stay paired with the register call in onResume. Unregistering a receiver that
		// was never registered throws IllegalArgumentException.
		unregisterReceiver(mGattUpdateReceiver);
	}
	@Override
	protected void onResume() {
		super.onResume();
	    // The screen is refreshed before the receiver is registered, so the shared values are
	    // shown even if no broadcast arrives.
	    guitar_refurbish();
		registerReceiver(mGattUpdateReceiver, 
				makeGattUpdateIntentFilter());	
	}
	
	/**
	 * Copies every mic2 value from at208sNetData into the widgets, with no writes back. It is
	 * called from onResume and from the receiver.
	 */
	public void guitar_refurbish(){
		
		mic_bass.refurbishall(at208sNetData.mic2_bass_data, 12);
		mic_middle.refurbishall(at208sNetData.mic2_middle_data, 12);
		mic_high.refurbishall(at208sNetData.mic2_high_data, 12);
		hormony_level.refurbishall(at208sNetData.mic2_harmony_level, 50);
		
		// These setGain calls take a single argument, unlike the knob and changelevel calls, which
		// also take a range.
		mic2_eq1.setGain(at208sNetData.mic2_eq1_data);
		mic2_eq2.setGain(at208sNetData.mic2_eq2_data);
		mic2_eq3.setGain(at208sNetData.mic2_eq3_data);
		mic2_eq4.setGain(at208sNetData.mic2_eq4_data);
		mic2_eq5.setGain(at208sNetData.mic2_eq5_data);
		mic2_eq6.setGain(at208sNetData.mic2_eq6_data);
		mic2_eq7.setGain(at208sNetData.mic2_eq7_data);
		
		mic2delay.setGain(at208sNetData.mic2_echo_data);
		mic2chorus.setGain(at208sNetData.mic2_chorus_data);
		mic2reverb.setGain(at208sNetData.mic2_reverb_data);
		mic2level.setGain(at208sNetData.mic2_volume);
		
		// The order clear-then-light gives exactly one lit interval button for values 1 to 6, and
		// none otherwise.
		harmony_type_eq1();
		harmony_type_eq2();
		if(at208sNetData.mic2_harmony_switch ==0){
	    		 harmony_type4.setBackgroundResource(R.drawable.harmony_off);	 
		}else{
			harmony_type4.setBackgroundResource(R.drawable.harmony_on);			
		}
		
		// The switches are repainted here so that values changed elsewhere in at208sNetData are
		// also reflected on the screen.
		if(at208sNetData.mic2_echo_switch==0)
			delaybutton.setBackgroundResource(R.drawable.comp800_home_button15);
		else
			delaybutton.setBackgroundResource(R.drawable.comp800_home_button16);

		if(at208sNetData.mic2_chorus_switch==0)
			choursbutton.setBackgroundResource(R.drawable.comp800_home_button15);
		else
			choursbutton.setBackgroundResource(R.drawable.comp800_home_button16);
	
		if(at208sNetData.mic2_reverb_switch==0)
			reverbbutton.setBackgroundResource(R.drawable.comp800_home_button15);
		else
			reverbbutton.setBackgroundResource(R.drawable.comp800_home_button16);
		
		if(at208sNetData.mic2_eq_switch==0)
			eqbutton.setBackgroundResource(R.drawable.comp800_home_button15);
		else
			eqbutton.setBackgroundResource(R.drawable.comp800_home_button16);
	}
    
	/**
	 * Runs on the main thread because it is registered without a handler, so it may touch the
	 * views directly.
	 */
	private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			if ("cn.com.odak.te5tc6.ACTION_DATA_AVAILABLE".equals(action)) {
				// A nonzero Refresh skips one refresh and resets the flag to 0. The next broadcast
				// then refreshes again. For example, with Refresh at 1, the first broadcast only
				// clears it and the second calls guitar_refurbish.
				if(at208sNetData.Refresh ==0)
				   guitar_refurbish();
				else
				   at208sNetData.Refresh =0;				
			}
		}
	};
}
