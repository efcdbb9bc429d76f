/*
 * Shows and edits the effect settings of a connected unit: six rotary knobs for echo, chorus and
 * reverb, seven master EQ bars, four level bars, three effect on/off buttons, a noise-gate toggle
 * and three reverb-type buttons. All values live in static fields of at208sNetData, which this
 * screen reads to redraw and writes on clicks, then raises the matching flag in
 * at208sNetData.sendDataMark. onResume redraws everything through guitar_refurbish and registers a
 * receiver that repeats that redraw on each data-available broadcast; onPause unregisters it.
 * While a knob is held, the rela368 popup shows its name and current value.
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
import dialog.comp800effectImageEQGain_Bar;
import dialog.k8ImageEQGain_Bar;

import widget.myRotatView;

public class at208sEffectActivity extends Activity{	
	private Button backHome;
	private TextView nosignaltext;
	/**
	 * Rotary knobs; each is drawn from a shared value in at208sNetData on a scale whose second
	 * argument is 20.
	 */
	private myRotatView echo_fb, echo_time, chorus_tone, chorus_time,reverb_tone,reverb_time;
	private k8ImageEQGain_Bar master_eq1,master_eq2,master_eq3,master_eq4,master_eq5,master_eq6,master_eq7;
	private Button rest,noisedoor,plate,room,spring;
	private Button delaybutton,choursbutton,reverbbutton;
	/**
	 * Large bar inside the rela368 popup, shared by all six knobs; whichever knob is touched loads
	 * its own value into it.
	 */
	private bigImageEQGain_Bar changelevel;
	private TextView textView51,textView48;
	/**
	 * Level bars fed from the echo, chorus and reverb level fields and from the master volume, in
	 * that order.
	 */
	private comp800effectImageEQGain_Bar mic1level,mic2level,lineinlevel,btusblevle;
	/**
	 * Popup container made visible on a knob's down event and invisible on its up event.
	 */
	private RelativeLayout rela368;


	/**
	 * Matches exactly one action; the receiver compares against the same string, so the two
	 * literals must stay identical.
	 */
	private static IntentFilter makeGattUpdateIntentFilter() {
		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("cn.com.odak.te5tc6.ACTION_DATA_AVAILABLE");
		return intentFilter;
	}

	/**
	 * Registered without a handler, so onReceive runs on the main thread and may touch views
	 * directly.
	 */
	private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("cn.com.odak.te5tc6.ACTION_DATA_AVAILABLE".equals(intent.getAction())) {
				// a pending Refresh flag swallows one update instead of redrawing
				if( at208sNetData.Refresh==0)
				{
					at208sEffectActivity.this.guitar_refurbish();
				}else
				{
					at208sNetData.Refresh=0;
				}
			}
		}
	};
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id looked up below must exist in this layout; a missing one gives null and the
        // first call on it throws.
        setContentView(R.layout.at208seffect_setting);
        // Keeps the display awake only while this window is showing.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        backHome = (Button)findViewById(R.id.backHome);
        // One shared listener handles all nine buttons, telling them apart by object identity.
        backHome.setOnClickListener(onmybuttonClicklister);   
        rest = (Button)findViewById(R.id.rest);
        rest.setOnClickListener(onmybuttonClicklister);       
        noisedoor= (Button)findViewById(R.id.noisedoor);
        noisedoor.setOnClickListener(onmybuttonClicklister);       
        delaybutton= (Button)findViewById(R.id.delaybutton);
        delaybutton.setOnClickListener(onmybuttonClicklister); 
        choursbutton= (Button)findViewById(R.id.choursbutton);
        choursbutton.setOnClickListener(onmybuttonClicklister);    
        reverbbutton= (Button)findViewById(R.id.reverbbutton);
        reverbbutton.setOnClickListener(onmybuttonClicklister);  
        plate = (Button) findViewById(R.id.plate);
        plate.setOnClickListener(onmybuttonClicklister);
        room = (Button) findViewById(R.id.room);
        room.setOnClickListener(onmybuttonClicklister);
        spring = (Button) findViewById(R.id.spring);
        spring.setOnClickListener(onmybuttonClicklister);

        nosignaltext = (TextView)findViewById(R.id.nosignaltext);
        echo_fb=  (myRotatView)findViewById(R.id.echo_fb);  
        // All six knobs use the same drawable and the same pair of scale arguments.
        echo_fb.setRotatDrawableResource(R.drawable.at208_mode_niu2, 0.15f,0.15f); 
        echo_time=  (myRotatView)findViewById(R.id.echo_time);  
        echo_time.setRotatDrawableResource(R.drawable.at208_mode_niu2, 0.15f,0.15f); 
        chorus_tone= (myRotatView)findViewById(R.id.chorus_tone);  
        chorus_tone.setRotatDrawableResource(R.drawable.at208_mode_niu2, 0.15f,0.15f); 
        chorus_time= (myRotatView)findViewById(R.id.chorus_time);  
        chorus_time.setRotatDrawableResource(R.drawable.at208_mode_niu2, 0.15f,0.15f); 
        reverb_tone=  (myRotatView)findViewById(R.id.reverb_tone);  
        reverb_tone.setRotatDrawableResource(R.drawable.at208_mode_niu2, 0.15f,0.15f); 
        reverb_time=  (myRotatView)findViewById(R.id.reverb_time);  
        reverb_time.setRotatDrawableResource(R.drawable.at208_mode_niu2, 0.15f,0.15f);
   

        echo_fb.setTag(910);
        echo_time.setTag(911);
        chorus_tone.setTag(912);
        chorus_time.setTag(913);
        reverb_tone.setTag(914);
        reverb_time.setTag(915);
        

        master_eq1 = (k8ImageEQGain_Bar)findViewById(R.id.master_eq1);  
        master_eq2 = (k8ImageEQGain_Bar)findViewById(R.id.master_eq2);
        master_eq3 = (k8ImageEQGain_Bar)findViewById(R.id.master_eq3);
        master_eq4 = (k8ImageEQGain_Bar)findViewById(R.id.master_eq4);
        master_eq5 = (k8ImageEQGain_Bar)findViewById(R.id.master_eq5);
        master_eq6= (k8ImageEQGain_Bar)findViewById(R.id.master_eq6);
        master_eq7 = (k8ImageEQGain_Bar)findViewById(R.id.master_eq7);    
        mic1level = (comp800effectImageEQGain_Bar)findViewById(R.id.mic1level);    
        mic2level = (comp800effectImageEQGain_Bar)findViewById(R.id.mic2level);  
        lineinlevel = (comp800effectImageEQGain_Bar)findViewById(R.id.lineinlevel);  
        btusblevle = (comp800effectImageEQGain_Bar)findViewById(R.id.btusblevle);  
        rela368 = (RelativeLayout)findViewById(R.id.rela368);
        changelevel= (bigImageEQGain_Bar)findViewById(R.id.changelevel);  
        textView51=  (TextView)findViewById(R.id.textView51);
        textView48 = (TextView)findViewById(R.id.textView48);
        
       
        // The number shown comes from the shared field, not from the callback's flag or type
        // arguments, so it shows whatever that field holds when the event fires.
        echo_fb.setOnDownActionListener(new myRotatView.OnDownActionListener() {
			@Override
			public void OnDown(int flag, int type) {
				textView48.setText("FEEDBACK");
	    		textView51.setText(String.valueOf(at208sNetData.echo_fb_data));
	    		changelevel.setGain(at208sNetData.echo_fb_data, 20);
				rela368.setVisibility(View.VISIBLE);
			}
		});
        // Move events refresh the label and value while the popup stays visible, so the readout
        // follows the knob as it turns.
        echo_fb.setOnMoveActionListener(new myRotatView.OnMoveActionListener() {

			@Override
			public void OnMove(int flag, int type) {
				textView48.setText("FEEDBACK");
	    		textView51.setText(String.valueOf(at208sNetData.echo_fb_data));
	    		changelevel.setGain(at208sNetData.echo_fb_data, 20);
			}
		});
        // INVISIBLE hides the popup but keeps its space in the layout, so nothing around it
        // shifts.
        echo_fb.setOnUpActionListener(new myRotatView.OnUpActionListener() {
			
			@Override
			public void OnUp(int flag, int type) {
				rela368.setVisibility(View.INVISIBLE);
			}
		});
        
        
        // Same down/move/up pattern as the feedback knob, reading echo_time_data; three knobs
        // share the "TIME" label, so only the value tells them apart.
        echo_time.setOnDownActionListener(new myRotatView.OnDownActionListener() {
			@Override
			public void OnDown(int flag, int type) {
				textView48.setText("TIME");
	    		textView51.setText(String.valueOf(at208sNetData.echo_time_data));
	    		changelevel.setGain(at208sNetData.echo_time_data, 20);
				rela368.setVisibility(View.VISIBLE);
			}
		});
        echo_time.setOnMoveActionListener(new myRotatView.OnMoveActionListener() {

			@Override
			public void OnMove(int flag, int type) {
				textView48.setText("TIME");
	    		textView51.setText(String.valueOf(at208sNetData.echo_time_data));
	    		changelevel.setGain(at208sNetData.echo_time_data, 20);
			}
		});
        echo_time.setOnUpActionListener(new myRotatView.OnUpActionListener() {
			
			@Override
			public void OnUp(int flag, int type) {
				rela368.setVisibility(View.INVISIBLE);
			}
		});

        

        // The chorus_tone knob is labelled "DEPTH" but reads and shows at208sNetData.chorus_tone.
        chorus_tone.setOnDownActionListener(new myRotatView.OnDownActionListener() {
			@Override
			public void OnDown(int flag, int type) {
				textView48.setText("DEPTH");
	    		textView51.setText(String.valueOf(at208sNetData.chorus_tone));
	    		changelevel.setGain(at208sNetData.chorus_tone, 20);
				rela368.setVisibility(View.VISIBLE);
			}
		});
        chorus_tone.setOnMoveActionListener(new myRotatView.OnMoveActionListener() {

			@Override
			public void OnMove(int flag, int type) {
				textView48.setText("DEPTH");
	    		textView51.setText(String.valueOf(at208sNetData.chorus_tone));
	    		changelevel.setGain(at208sNetData.chorus_tone, 20);
			}
		});
        chorus_tone.setOnUpActionListener(new myRotatView.OnUpActionListener() {
			
			@Override
			public void OnUp(int flag, int type) {
				rela368.setVisibility(View.INVISIBLE);
			}
		});
        
        
        // Chorus time knob, same pattern, reading chorus_time_data.
        chorus_time.setOnDownActionListener(new myRotatView.OnDownActionListener() {
			@Override
			public void OnDown(int flag, int type) {
				textView48.setText("TIME");
	    		textView51.setText(String.valueOf(at208sNetData.chorus_time_data));
	    		changelevel.setGain(at208sNetData.chorus_time_data, 20);
				rela368.setVisibility(View.VISIBLE);
			}
		});
        chorus_time.setOnMoveActionListener(new myRotatView.OnMoveActionListener() {

			@Override
			public void OnMove(int flag, int type) {
				textView48.setText("TIME");
	    		textView51.setText(String.valueOf(at208sNetData.chorus_time_data));
	    		changelevel.setGain(at208sNetData.chorus_time_data, 20);
			}
		});
        chorus_time.setOnUpActionListener(new myRotatView.OnUpActionListener() {
			
			@Override
			public void OnUp(int flag, int type) {
				rela368.setVisibility(View.INVISIBLE);
			}
		});

        // Reverb tone knob, labelled "TONE", reading at208sNetData.reverb_tone.
        reverb_tone.setOnDownActionListener(new myRotatView.OnDownActionListener() {
			@Override
			public void OnDown(int flag, int type) {
				textView48.setText("TONE");
	    		textView51.setText(String.valueOf(at208sNetData.reverb_tone));
	    		changelevel.setGain(at208sNetData.reverb_tone, 20);
				rela368.setVisibility(View.VISIBLE);
			}
		});
        reverb_tone.setOnMoveActionListener(new myRotatView.OnMoveActionListener() {

			@Override
			public void OnMove(int flag, int type) {
				textView48.setText("TONE");
	    		textView51.setText(String.valueOf(at208sNetData.reverb_tone));
	    		changelevel.setGain(at208sNetData.reverb_tone, 20);
			}
		});
        reverb_tone.setOnUpActionListener(new myRotatView.OnUpActionListener() {
			
			@Override
			public void OnUp(int flag, int type) {
				rela368.setVisibility(View.INVISIBLE);
			}
		});
        
        
        // Reverb time knob, same pattern, reading reverb_time_data.
        reverb_time.setOnDownActionListener(new myRotatView.OnDownActionListener() {
			@Override
			public void OnDown(int flag, int type) {
				textView48.setText("TIME");
	    		textView51.setText(String.valueOf(at208sNetData.reverb_time_data));
	    		changelevel.setGain(at208sNetData.reverb_time_data, 20);
				rela368.setVisibility(View.VISIBLE);
			}
		});
        reverb_time.setOnMoveActionListener(new myRotatView.OnMoveActionListener() {

			@Override
			public void OnMove(int flag, int type) {
				textView48.setText("TIME");
	    		textView51.setText(String.valueOf(at208sNetData.reverb_time_data));
	    		changelevel.setGain(at208sNetData.reverb_time_data, 20);
			}
		});
        reverb_time.setOnUpActionListener(new myRotatView.OnUpActionListener() {
			
			@Override
			public void OnUp(int flag, int type) {
				rela368.setVisibility(View.INVISIBLE);
			}
		});
    }
	
	/**
	 * Redraws every control from at208sNetData; called from onResume and from the receiver. goondo
	 * is 1 for the whole call and 0 afterwards, so code reading it during a redraw sees 1.
	 */
	public void guitar_refurbish(){
		at208sNetData.goondo=1;
		// Knobs take the same second argument, 20, that the popup bar gets, so a knob and its
		// popup readout use one scale.
		echo_fb.refurbishall(at208sNetData.echo_fb_data, 20);
		echo_time.refurbishall(at208sNetData.echo_time_data, 20);
		chorus_tone.refurbishall(at208sNetData.chorus_tone, 20);
		chorus_time.refurbishall(at208sNetData.chorus_time_data, 20);
		reverb_tone.refurbishall(at208sNetData.reverb_tone, 20);
		reverb_time.refurbishall(at208sNetData.reverb_time_data, 20);
		// Writes the sixth EQ value to standard output on every redraw.
		System.out.println("ffffffffff"+ at208sNetData.master_eq6);
		// The seven EQ bars are set with one argument, unlike the knobs.
		master_eq1.setGain(at208sNetData.master_eq1) ;
		master_eq2.setGain(at208sNetData.master_eq2) ;
		master_eq3.setGain(at208sNetData.master_eq3) ;
		master_eq4.setGain(at208sNetData.master_eq4) ;
		master_eq5.setGain(at208sNetData.master_eq5) ;
		master_eq6.setGain(at208sNetData.master_eq6) ;
		master_eq7.setGain(at208sNetData.master_eq7) ;
 
        
        // 0 draws button15 and any other value draws button16, the same drawables the click
        // handlers use, so a redraw matches what a click would show.
        if(at208sNetData.echo_level_switch ==0)    	
        	delaybutton.setBackgroundResource(R.drawable.comp800_home_button15);
        else
        	delaybutton.setBackgroundResource(R.drawable.comp800_home_button16);
        if(at208sNetData.chorus_level_switch ==0)    	
        	choursbutton.setBackgroundResource(R.drawable.comp800_home_button15);
        else
        	choursbutton.setBackgroundResource(R.drawable.comp800_home_button16);
        if(at208sNetData.reverb_level_switch ==0)    	
        	reverbbutton.setBackgroundResource(R.drawable.comp800_home_button15);
        else
        	reverbbutton.setBackgroundResource(R.drawable.comp800_home_button16);
        // The noise gate is drawn the way its click toggles it: only 0 is off.
        if(at208sNetData.noisedoor_data ==0)
        	noisedoor.setBackgroundResource(R.drawable.cpbutton_off);
        else
        	noisedoor.setBackgroundResource(R.drawable.cpbutton_on);
        // Mapping is positional: mic1level shows echo_level_data, mic2level chorus_level_data,
        // lineinlevel reverb_level_data and btusblevle master_volume.
        mic1level.setGain(at208sNetData.echo_level_data);
        mic2level.setGain(at208sNetData.chorus_level_data);
        lineinlevel.setGain(at208sNetData.reverb_level_data);
        btusblevle.setGain(at208sNetData.master_volume);
        
        // All three type buttons are reset to button9 first, then effect_switch2 marks the chosen
        // one with button10; a reverb_type outside 0 to 2 leaves all three as button9.
        plate.setBackgroundResource(R.drawable.comp800_home_button9);
        room .setBackgroundResource(R.drawable.comp800_home_button9);
        spring.setBackgroundResource(R.drawable.comp800_home_button9);
        effect_switch2();
   
        at208sNetData.goondo=0;
 
   }

	/**
	 * Sets the button for the current reverb_type back to button9; it must run before reverb_type
	 * changes, or the old button stays highlighted.
	 */
	public void effect_switch1() {
	        switch (at208sNetData.reverb_type) {
	            case 0:
	                plate.setBackgroundResource(R.drawable.comp800_home_button9);
	                break;
	            case 1:
	                room.setBackgroundResource(R.drawable.comp800_home_button9);
	                break;
	            case 2:
	                spring.setBackgroundResource(R.drawable.comp800_home_button9);
	                break;
	            default:
	                break;
	        }
	    
	}
	
	/**
	 * Marks the button for the current reverb_type with button10; values other than 0, 1 and 2
	 * change nothing.
	 */
	public void effect_switch2() {
	        switch (at208sNetData.reverb_type) {
	            case 0:
	                plate.setBackgroundResource(R.drawable.comp800_home_button10);
	                break;
	            case 1:
	                room.setBackgroundResource(R.drawable.comp800_home_button10);
	                break;
	            case 2:
	                spring.setBackgroundResource(R.drawable.comp800_home_button10);
	                break;
	            default:
	                break;
	        }
	    
	}
	
	 private View.OnClickListener onmybuttonClicklister = new View.OnClickListener() {
	 		@Override
	 		public void onClick(View v) {
	 			// Returning ends the activity; onPause then unregisters the receiver.
	 			if(v == backHome ){
	 				at208sEffectActivity.this.finish();
	 			}else if(v == noisedoor){
	 				// Toggles between 0 and 1; any nonzero value counts as on and becomes 0 on the
	 				// next press.
	 				if(at208sNetData.noisedoor_data==0)
	 				{
	 					at208sNetData.noisedoor_data=1;
	 					noisedoor.setBackgroundResource(R.drawable.cpbutton_on);
	 				}
	 				else
	 				{
	 					at208sNetData.noisedoor_data=0;
	 					noisedoor.setBackgroundResource(R.drawable.cpbutton_off);
	 				}
	 				// The noise-gate change raises flag [0][3]; the flag is set after the field
	 				// changes, so anything reading the flag sees the new value.
	 				at208sNetData.sendDataMark[0][3]=1;

				}else if(v == delaybutton){
					// Same toggle for the delay switch: 0 becomes 1 with button16, anything else
					// becomes 0 with button15, then flag [5][2] is raised.
					if(at208sNetData.echo_level_switch==0)
					{
						at208sNetData.echo_level_switch=1;
						delaybutton.setBackgroundResource(R.drawable.comp800_home_button16);
					}else
					{
						at208sNetData.echo_level_switch=0;
						delaybutton.setBackgroundResource(R.drawable.comp800_home_button15);
					}
					at208sNetData.sendDataMark[5][2]=1;
					
	 			}else if(v == choursbutton){
					// Chorus switch toggle, same rule, raising flag [5][5].
					if(at208sNetData.chorus_level_switch==0)
					{
						at208sNetData.chorus_level_switch=1;
						choursbutton.setBackgroundResource(R.drawable.comp800_home_button16);
					}else
					{
						at208sNetData.chorus_level_switch=0;
						choursbutton.setBackgroundResource(R.drawable.comp800_home_button15);
					}
					at208sNetData.sendDataMark[5][5]=1;
	 			}else if(v == reverbbutton){
					// Reverb switch toggle, same rule, raising flag [5][8].
					if(at208sNetData.reverb_level_switch==0)
					{
						at208sNetData.reverb_level_switch=1;
						reverbbutton.setBackgroundResource(R.drawable.comp800_home_button16);
					}else
					{
						at208sNetData.reverb_level_switch=0;
						reverbbutton.setBackgroundResource(R.drawable.comp800_home_button15);
					}
					at208sNetData.sendDataMark[5][8]=1;
	 			}else if (v == plate) {
	                // Order matters: switch1 clears the old highlight, the type changes, then
	                // switch2 highlights the new button. Example: with spring (2) selected,
	                // pressing plate sets spring to button9, reverb_type to 0, then plate to
	                // button10.
	                effect_switch1();
	                at208sNetData.reverb_type = 0;
	                effect_switch2();
	     			// All three reverb-type buttons raise the same flag, [5][11], since they all
	     			// write the single reverb_type field.
	     			at208sNetData.sendDataMark[5][11]=1;

	            } else if (v == room) {
	                effect_switch1();
	                // Room selects reverb_type 1, using the same clear, set, highlight order.
	                at208sNetData.reverb_type = 1;
	                effect_switch2();
	     			at208sNetData.sendDataMark[5][11]=1;

	            } else if (v == spring) {
	                effect_switch1();
	                // Spring selects reverb_type 2, using the same clear, set, highlight order.
	                at208sNetData.reverb_type = 2;
	                effect_switch2();
	     			at208sNetData.sendDataMark[5][11]=1;

	            }else if (v == rest) {
	            	// Shows a pressed look for 200 ms; the Handler is created on the main thread,
	            	// so the delayed restore runs there too.
	            	rest.setBackgroundResource(R.drawable.hc50_fw3_en);
	                new Handler().postDelayed(new Runnable() {
	                    @Override
	                    public void run() {
	                    	rest.setBackgroundResource(R.drawable.hc50_fw2_en);
	                    }
	                }, 200);     	
	                // Reset puts all seven EQ fields at 10 before redrawing the bars, so the bars
	                // show the values that will be flagged.
	                at208sNetData.master_eq1=10;
	                at208sNetData.master_eq2=10;
	                at208sNetData.master_eq3=10;
	                at208sNetData.master_eq4=10;
	                at208sNetData.master_eq5=10;
	                at208sNetData.master_eq6=10;
	                at208sNetData.master_eq7=10;

	        		master_eq1.setGain(at208sNetData.master_eq1);
	        		master_eq2.setGain(at208sNetData.master_eq2);
	        		master_eq3.setGain(at208sNetData.master_eq3);
	        		master_eq4.setGain(at208sNetData.master_eq4);
	        		master_eq5.setGain(at208sNetData.master_eq5);
	        		master_eq6.setGain(at208sNetData.master_eq6);
	        		master_eq7.setGain(at208sNetData.master_eq7);
	        		
	     			// A single flag, [0][5], covers all seven EQ values reset here.
	     			at208sNetData.sendDataMark[0][5]=1;
	            }
	 		}
	 	};
	 	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()){
			// The action-bar home button behaves like the system back button.
			case android.R.id.home:
				onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Left empty without calling super, so focus changes cause no action on this screen.
	 */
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
		// Paired with registerReceiver in onResume, so broadcasts reach this screen only while it
		// is resumed; the two calls must stay balanced.
		unregisterReceiver(mGattUpdateReceiver);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Redrawing before registering picks up any changes made while paused, since broadcasts
		// sent then were not received.
		guitar_refurbish();
		registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());
	}
}
