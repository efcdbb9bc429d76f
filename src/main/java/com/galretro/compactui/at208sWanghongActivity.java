/*
 * Shows twenty effect buttons and a gain bar, and sends the chosen effect to a Bluetooth LE device
 * through state held in ChoiceActivity. A press on an effect button is handled by
 * buttonListener.onTouch on the UI thread. It highlights the button for 800 ms, stores a level
 * from 0 to 19 in at208sNetData.mic_wanghong_level and raises one flag in WHsendDataMark. A Timer
 * started in onCreate polls those flags every 10 ms on its own thread, turns the first raised flag
 * into a fixed frame and writes that frame to ChoiceActivity.characteristic. While the activity is
 * resumed, a broadcast receiver refreshes the gain bar from at208sNetData.wanghong_level when data
 * arrives, unless at208sNetData.Refresh asks it to skip one update.
 */
package com.galretro.compactui;

import android.app.Activity;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.galretro.compact800.ChoiceActivity;
import com.galretro.compact800.R;

import dialog.horiImageEQGain_Bar;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Lifecycle order matters here. onCreate binds the views and starts the timer. onResume refreshes
 * the bar and registers the receiver, and onPause unregisters it. onDestroy cancels the timer, so
 * the timer keeps polling while the activity is paused or stopped.
 */
public class at208sWanghongActivity extends Activity{

	 /**
	  * Send queue kept as flags: a 1 at [row][col] means that effect's frame is waiting to be
	  * written. The UI thread sets entries and the timer thread clears them. Only rows 8 and 9,
	  * columns 0 to 9, are used. Buttons 1 to 10 map to [8][n-1] and buttons 11 to 20 map to
	  * [9][n-11], so button 14 sets [9][3]. A flag at any other position would be cleared by the
	  * timer with no branch chosen, so whatever ChoiceActivity.WriteBytes already held would be
	  * written.
	  */
	 public int[][] WHsendDataMark = new int[20][20];
	 /**
	  * Created and scheduled in onCreate and cancelled in onDestroy; its only task is the one
	  * above.
	  */
	 private Timer timer;

	 // Sends at most one pending effect command per tick
	 public TimerTask task = new TimerTask(){ 		
				// Runs on the Timer's thread, not the UI thread, so it touches no views; it reads
				// and writes only WHsendDataMark and static state in ChoiceActivity and
				// at208sNetData.
				public void run() {
					// A tick does nothing while there is no connection, the service is not the
					// expected one, or the model is not 23. Flags raised in the meantime stay set
					// and are sent once all three conditions hold.
					if (ChoiceActivity.mConnected) {
						if(ChoiceActivity.correctService && ChoiceActivity.model == 23){
							// The scan runs row by row, then column by column, so the lowest
							// raised position wins. If buttons 12 and 3 are both pending, [8][2]
							// for button 3 goes out on this tick and [9][1] for button 12 on the
							// next tick, about 10 ms later.
							for(int i = 0; i < 20; i++){
								for(int j = 0; j < 20; j++){
									if (WHsendDataMark[i][j] == 1) {
										// The flag is cleared before the frame is built and
										// written. A write that throws inside the try below is
										// logged, not retried. A press on the same button during
										// the write sets the flag again and queues a fresh send.
										WHsendDataMark[i][j] = 0;
										// Chooses the frame from the flag's position. Each of the
										// twenty branches assigns a fixed ten-byte hex string to
										// the shared ChoiceActivity.WriteBytes, which keeps the
										// last frame chosen until the next assignment.
										if(i == 8 && j == 0){
											ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D06020000000000FF");
										}else if(i == 8 && j == 1){
											ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D06020001000000FF");
										}else if(i == 8 && j == 2){
											ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D06020002000000FF");
										}else if(i == 8 && j == 3){
											ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D06020003000000FF");
										}else if(i == 8 && j == 4){
											ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D06020004000000FF");
										}else if(i == 8 && j == 5){
											ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D06020005000000FF");
										}else if(i == 8 && j == 6){
											ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D06020006000000FF");
										}else if(i == 8 && j == 7){
											ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D06020007000000FF");
										}else if(i == 8 && j == 8){
											ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D06020008000000FF");
										}else if(i == 8 && j == 9){
											ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D06020009000000FF");
										}else if(i == 9 && j == 0){
											// Row 9 continues the sequence for buttons 11 to 20,
											// with column j serving button 11 + j.
											ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D0602000A000000FF");
										}else if(i == 9 && j == 1){
											ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D0602000B000000FF");
										}else if(i == 9 && j == 2){
											ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D0602000C000000FF");
										}else if(i == 9 && j == 3){
											ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D0602000D000000FF");
										}else if(i == 9 && j == 4){
											ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D0602000E000000FF");
										}else if(i == 9 && j == 5){
											ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D0602000F000000FF");
										}else if(i == 9 && j == 6){
											ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D06020010000000FF");
										}else if(i == 9 && j == 7){
											ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D06020011000000FF");
										}else if(i == 9 && j == 8){
											ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D06020012000000FF");
										}else if(i == 9 && j == 9){
											ChoiceActivity.WriteBytes = at208sNetData.hexStringToBytes("FE0D06020013000000FF");
										}
										
										// The int conversion is used only for the log line; the
										// bytes actually written are still
										// ChoiceActivity.WriteBytes.
										int []bytebuf = at208sNetData.bytetoint(ChoiceActivity.WriteBytes);
										Log.i("tag", "senddata:" + i +"," + j +",data:" + bytebuf[2]+"," + bytebuf[3]+"," + bytebuf[4]+",value:" + bytebuf[5]);
									     // Anything thrown on the write path, for example by a
									     // null characteristic or service, is caught and logged.
									     // An uncaught exception in a TimerTask would end the
									     // Timer's thread and stop every later send.
									     try{
												// When this returns, the flag has already been
												// cleared, so that frame is dropped rather than
												// retried.
												if ((ChoiceActivity.characteristic.getProperties() | BluetoothGattCharacteristic.PROPERTY_READ) <= 0
														&& !ChoiceActivity.mConnected) {
													return;
												}
												// A notify characteristic selected elsewhere has its
												// notifications turned off and its shared reference
												// cleared before the write. Later ticks skip this
												// step because the reference is then null.
												if (ChoiceActivity.mNotifyCharacteristic != null) {
													ChoiceActivity.mBluetoothLeService.setCharacteristicNotification(ChoiceActivity.mNotifyCharacteristic, false);
													ChoiceActivity.mNotifyCharacteristic = null;
						                        }
												// setValue loads the frame into the characteristic,
												// and writeCharacteristic on the BLE service then
												// sends it.
												ChoiceActivity.characteristic.setValue(ChoiceActivity.WriteBytes);
												ChoiceActivity.mBluetoothLeService.writeCharacteristic(ChoiceActivity.characteristic);
											}catch(Exception e){
												Log.e("tag", "senddata failed", e);
											}
										// Leaving here instead of continuing the scan means other
										// raised flags wait for later ticks. With all twenty flags
										// raised at once, the last frame goes out about 190 ms
										// after the first (19 further ticks of 10 ms).
										return;
									}
								}
							}
						}
					}
				}			
			};
	 
	private Button backHome;

	/**
	 * Gain bar that guitar_refurbish sets from at208sNetData.wanghong_level; this class only
	 * writes to it and never reads a value back.
	 */
	public horiImageEQGain_Bar wanghong_volume;

	/**
	 * Effect buttons 1 to 20, looked up in onCreate. Both listeners change their backgrounds
	 * through these fields rather than through the touched view.
	 */
	private Button wanghong_effect1;
	private Button wanghong_effect2;
	private Button wanghong_effect3;
	private Button wanghong_effect4;
	private Button wanghong_effect5;
	private Button wanghong_effect6;
	private Button wanghong_effect7;
	private Button wanghong_effect8;
	private Button wanghong_effect9;
	private Button wanghong_effect10;
	private Button wanghong_effect11;
	private Button wanghong_effect12;
	private Button wanghong_effect13;
	private Button wanghong_effect14;
	private Button wanghong_effect15;
	private Button wanghong_effect16;
	private Button wanghong_effect17;
	private Button wanghong_effect18;
	private Button wanghong_effect19;
	private Button wanghong_effect20;

	/**
	 * Registered in onResume and unregistered in onPause, so the bar is refreshed only while the
	 * activity is in the foreground. A receiver registered this way gets onReceive on the main
	 * thread, so guitar_refurbish can update the view directly.
	 */
	private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			// The same action literal is added in makeGattUpdateIntentFilter, so the two strings
			// must change together or no broadcast will match.
			if("cn.com.odak.te5tc6.ACTION_DATA_AVAILABLE".equals(action)){
				// Refresh works as a one-shot skip. If it is nonzero, this broadcast is ignored
				// and Refresh is reset to 0, so the next broadcast refreshes again. Example: with
				// Refresh = 1 and two broadcasts, the first only clears the flag and the second
				// calls guitar_refurbish.
				if (at208sNetData.Refresh == 0) {
					guitar_refurbish();
				} else {
					at208sNetData.Refresh = 0;
				}
			}
		}
	};
	/**
	 * The filter holds only the data-available action, so other broadcasts never reach
	 * mGattUpdateReceiver.
	 */
	private static IntentFilter makeGattUpdateIntentFilter() {
		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("cn.com.odak.te5tc6.ACTION_DATA_AVAILABLE");
		return intentFilter;
	}
	/**
	 * Every findViewById result is used without a null check, so the layout must contain backHome,
	 * wanghong_volume and all twenty effect ids, or onCreate throws.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at208swanghong_setting);	
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);    //保持屏幕唤醒
		
		backHome = (Button) findViewById(R.id.backHome);
		// backHome is the only view given onmybuttonClicklister; the effect buttons get touch
		// listeners below.
		backHome.setOnClickListener(onmybuttonClicklister); 


		// The cast requires the layout's wanghong_volume view to be a horiImageEQGain_Bar; any
		// other view type makes this line throw ClassCastException.
		wanghong_volume = (horiImageEQGain_Bar)findViewById(R.id.wanghong_volume);		
		// The twenty instances hold no state and each one dispatches on the view id, so any
		// instance would act the same on any effect button.
		buttonListener buttonlistener1 = new buttonListener();
		buttonListener buttonlistener2 = new buttonListener();
		buttonListener buttonlistener3 = new buttonListener();
		buttonListener buttonlistener4 = new buttonListener();
		buttonListener buttonlistener5 = new buttonListener();
		buttonListener buttonlistener6 = new buttonListener();
		buttonListener buttonlistener7 = new buttonListener();
		buttonListener buttonlistener8 = new buttonListener();
		buttonListener buttonlistener9 = new buttonListener();
		buttonListener buttonlistener10 = new buttonListener();
		buttonListener buttonlistener11 = new buttonListener();
		buttonListener buttonlistener12 = new buttonListener();
		buttonListener buttonlistener13 = new buttonListener();
		buttonListener buttonlistener14 = new buttonListener();
		buttonListener buttonlistener15 = new buttonListener();
		buttonListener buttonlistener16 = new buttonListener();
		buttonListener buttonlistener17 = new buttonListener();
		buttonListener buttonlistener18 = new buttonListener();
		buttonListener buttonlistener19 = new buttonListener();
		buttonListener buttonlistener20 = new buttonListener();

		// All twenty fields must be assigned before a touch can arrive, because onTouch highlights
		// the button through these fields and not through its view argument.
		wanghong_effect1 = (Button)findViewById(R.id.wanghong_effect1);
		wanghong_effect2 = (Button)findViewById(R.id.wanghong_effect2);
		wanghong_effect3 = (Button)findViewById(R.id.wanghong_effect3);
		wanghong_effect4 = (Button)findViewById(R.id.wanghong_effect4);
		wanghong_effect5 = (Button)findViewById(R.id.wanghong_effect5);
		wanghong_effect6 = (Button)findViewById(R.id.wanghong_effect6);
		wanghong_effect7 = (Button)findViewById(R.id.wanghong_effect7);
		wanghong_effect8 = (Button)findViewById(R.id.wanghong_effect8);
		wanghong_effect9 = (Button)findViewById(R.id.wanghong_effect9);
		wanghong_effect10 = (Button)findViewById(R.id.wanghong_effect10);
		wanghong_effect11 = (Button)findViewById(R.id.wanghong_effect11);
		wanghong_effect12 = (Button)findViewById(R.id.wanghong_effect12);
		wanghong_effect13 = (Button)findViewById(R.id.wanghong_effect13);
		wanghong_effect14 = (Button)findViewById(R.id.wanghong_effect14);
		wanghong_effect15 = (Button)findViewById(R.id.wanghong_effect15);
		wanghong_effect16 = (Button)findViewById(R.id.wanghong_effect16);
		wanghong_effect17 = (Button)findViewById(R.id.wanghong_effect17);
		wanghong_effect18 = (Button)findViewById(R.id.wanghong_effect18);
		wanghong_effect19 = (Button)findViewById(R.id.wanghong_effect19);
		wanghong_effect20 = (Button)findViewById(R.id.wanghong_effect20);

		// A touch listener that returns true consumes the event, so the effect acts on ACTION_DOWN
		// and the button's normal click handling does not run.
		wanghong_effect1.setOnTouchListener(buttonlistener1);
		wanghong_effect2.setOnTouchListener(buttonlistener2);
		wanghong_effect3.setOnTouchListener(buttonlistener3);
		wanghong_effect4.setOnTouchListener(buttonlistener4);
		wanghong_effect5.setOnTouchListener(buttonlistener5);
		wanghong_effect6.setOnTouchListener(buttonlistener6);
		wanghong_effect7.setOnTouchListener(buttonlistener7);
		wanghong_effect8.setOnTouchListener(buttonlistener8);
		wanghong_effect9.setOnTouchListener(buttonlistener9);
		wanghong_effect10.setOnTouchListener(buttonlistener10);
		wanghong_effect11.setOnTouchListener(buttonlistener11);
		wanghong_effect12.setOnTouchListener(buttonlistener12);
		wanghong_effect13.setOnTouchListener(buttonlistener13);
		wanghong_effect14.setOnTouchListener(buttonlistener14);
		wanghong_effect15.setOnTouchListener(buttonlistener15);
		wanghong_effect16.setOnTouchListener(buttonlistener16);
		wanghong_effect17.setOnTouchListener(buttonlistener17);
		wanghong_effect18.setOnTouchListener(buttonlistener18);
		wanghong_effect19.setOnTouchListener(buttonlistener19);
		wanghong_effect20.setOnTouchListener(buttonlistener20);
	
	        // The first tick runs 1 ms after scheduling and then every 10 ms on the Timer's own
	        // thread, separate from the UI thread, until onDestroy cancels the Timer.
	        timer = new Timer();
	        // schedule throws if this task or this timer has already been scheduled or cancelled.
	        // Any exception here is swallowed, leaving the buttons responsive but with no sends.
	        try { 
				timer.schedule (task, 1, 10);
			} catch (Exception exception) {}
		}
	
	/**
	 * Compares the clicked view with the fields: backHome finishes the activity, and each effect
	 * branch does the same work as the matching onTouch case.
	 */
	private View.OnClickListener onmybuttonClicklister=new View.OnClickListener() {
		@Override
		public void onClick(View v) {			
			if (v == backHome) {
				// After finish(), onPause unregisters the receiver and onDestroy cancels the
				// timer.
				finish();
			} else if (v == wanghong_effect1) {
				wanghong_effect1.setBackgroundResource(R.drawable.wanghong_sheng2);
                // A Handler created with no arguments binds to the current thread's looper, here
                // the UI thread, so the delayed background reset runs on the UI thread 800 ms
                // later.
                final Handler handler = new Handler();
                    	handler.postDelayed(new Runnable() {
		        	     public void run() {
		        	    	 wanghong_effect1.setBackgroundResource(R.drawable.wanghong_sheng1);
		            }
                     }, 800);	        	
				
				// Level and flag come from the same index: the level is the button number minus
				// one, and the flag sits at that index split into row 8 or 9. For example,
				// wanghong_effect11 gives level 10 and flag [9][0].
				at208sNetData.mic_wanghong_level = 0;
				WHsendDataMark[8][0] = 1;
			} else if (v == wanghong_effect2) {
				wanghong_effect2.setBackgroundResource(R.drawable.wanghong_sheng2);
                final Handler handler = new Handler();
                    	handler.postDelayed(new Runnable() {
		        	     public void run() {
		        	    	 wanghong_effect2.setBackgroundResource(R.drawable.wanghong_sheng1);
		            }
                     }, 800);	        	
				at208sNetData.mic_wanghong_level = 1;
				WHsendDataMark[8][1] = 1;
			} else if (v == wanghong_effect3) {
				wanghong_effect3.setBackgroundResource(R.drawable.wanghong_sheng2);
                final Handler handler = new Handler();
                    	handler.postDelayed(new Runnable() {
		        	     public void run() {
		        	    	 wanghong_effect3.setBackgroundResource(R.drawable.wanghong_sheng1);
		            }
                     }, 800);	        	
				at208sNetData.mic_wanghong_level = 2;
				WHsendDataMark[8][2] = 1;
			} else if (v == wanghong_effect4) {
				wanghong_effect4.setBackgroundResource(R.drawable.wanghong_sheng2);
                final Handler handler = new Handler();
                    	handler.postDelayed(new Runnable() {
		        	     public void run() {
		        	    	 wanghong_effect4.setBackgroundResource(R.drawable.wanghong_sheng1);
		            }
                     }, 800);	        	
				at208sNetData.mic_wanghong_level = 3;
				WHsendDataMark[8][3] = 1;
			} else if (v == wanghong_effect5) {
				wanghong_effect5.setBackgroundResource(R.drawable.wanghong_sheng2);
                final Handler handler = new Handler();
                    	handler.postDelayed(new Runnable() {
		        	     public void run() {
		        	    	 wanghong_effect5.setBackgroundResource(R.drawable.wanghong_sheng1);
		            }
                     }, 800);	        	
				at208sNetData.mic_wanghong_level = 4;
				WHsendDataMark[8][4] = 1;
			} else if (v == wanghong_effect6) {
				wanghong_effect6.setBackgroundResource(R.drawable.wanghong_sheng2);
                final Handler handler = new Handler();
                    	handler.postDelayed(new Runnable() {
		        	     public void run() {
		        	    	 wanghong_effect6.setBackgroundResource(R.drawable.wanghong_sheng1);
		            }
                     }, 800);	        	
				at208sNetData.mic_wanghong_level = 5;
				WHsendDataMark[8][5] = 1;
			} else if (v == wanghong_effect7) {
				wanghong_effect7.setBackgroundResource(R.drawable.wanghong_sheng2);
                final Handler handler = new Handler();
                    	handler.postDelayed(new Runnable() {
		        	     public void run() {
		        	    	 wanghong_effect7.setBackgroundResource(R.drawable.wanghong_sheng1);
		            }
                     }, 800);	        	
				at208sNetData.mic_wanghong_level = 6;
				WHsendDataMark[8][6] = 1;
			} else if (v == wanghong_effect8) {
				wanghong_effect8.setBackgroundResource(R.drawable.wanghong_sheng2);
                final Handler handler = new Handler();
                    	handler.postDelayed(new Runnable() {
		        	     public void run() {
		        	    	 wanghong_effect8.setBackgroundResource(R.drawable.wanghong_sheng1);
		            }
                     }, 800);	        	
				at208sNetData.mic_wanghong_level = 7;
				WHsendDataMark[8][7] = 1;
			} else if (v == wanghong_effect9) {
				wanghong_effect9.setBackgroundResource(R.drawable.wanghong_sheng2);
                final Handler handler = new Handler();
                    	handler.postDelayed(new Runnable() {
		        	     public void run() {
		        	    	 wanghong_effect9.setBackgroundResource(R.drawable.wanghong_sheng1);
		            }
                     }, 800);	        	
				at208sNetData.mic_wanghong_level = 8;
				WHsendDataMark[8][8] = 1;
			} else if (v == wanghong_effect10) {
				wanghong_effect10.setBackgroundResource(R.drawable.wanghong_sheng2);
                final Handler handler = new Handler();
                    	handler.postDelayed(new Runnable() {
		        	     public void run() {
		        	    	 wanghong_effect10.setBackgroundResource(R.drawable.wanghong_sheng1);
		            }
                     }, 800);	        	
				at208sNetData.mic_wanghong_level = 9;
				WHsendDataMark[8][9] = 1;
			} else if (v == wanghong_effect11) {
				wanghong_effect11.setBackgroundResource(R.drawable.wanghong_sheng2);
                final Handler handler = new Handler();
                    	handler.postDelayed(new Runnable() {
		        	     public void run() {
		        	    	 wanghong_effect11.setBackgroundResource(R.drawable.wanghong_sheng1);
		            }
                     }, 800);	        	
				at208sNetData.mic_wanghong_level = 10;
				// Button 11 is the first to use row 9, which pairs level 10 with [9][0].
				WHsendDataMark[9][0] = 1;
			} else if (v == wanghong_effect12) {
				wanghong_effect12.setBackgroundResource(R.drawable.wanghong_sheng2);
                final Handler handler = new Handler();
                    	handler.postDelayed(new Runnable() {
		        	     public void run() {
		        	    	 wanghong_effect12.setBackgroundResource(R.drawable.wanghong_sheng1);
		            }
                     }, 800);	        	
				at208sNetData.mic_wanghong_level = 11;
				WHsendDataMark[9][1] = 1;
			} else if (v == wanghong_effect13) {
				wanghong_effect13.setBackgroundResource(R.drawable.wanghong_sheng2);
                final Handler handler = new Handler();
                    	handler.postDelayed(new Runnable() {
		        	     public void run() {
		        	    	 wanghong_effect13.setBackgroundResource(R.drawable.wanghong_sheng1);
		            }
                     }, 800);	        	
				at208sNetData.mic_wanghong_level = 12;
				WHsendDataMark[9][2] = 1;
			} else if (v == wanghong_effect14) {
				wanghong_effect14.setBackgroundResource(R.drawable.wanghong_sheng2);
                final Handler handler = new Handler();
                    	handler.postDelayed(new Runnable() {
		        	     public void run() {
		        	    	 wanghong_effect14.setBackgroundResource(R.drawable.wanghong_sheng1);
		            }
                     }, 800);	        	
				at208sNetData.mic_wanghong_level = 13;
				WHsendDataMark[9][3] = 1;
			} else if (v == wanghong_effect15) {
				wanghong_effect15.setBackgroundResource(R.drawable.wanghong_sheng2);
                final Handler handler = new Handler();
                    	handler.postDelayed(new Runnable() {
		        	     public void run() {
		        	    	 wanghong_effect15.setBackgroundResource(R.drawable.wanghong_sheng1);
		            }
                     }, 800);	        	
				at208sNetData.mic_wanghong_level = 14;
				WHsendDataMark[9][4] = 1;
			} else if (v == wanghong_effect16) {
				wanghong_effect16.setBackgroundResource(R.drawable.wanghong_sheng2);
                final Handler handler = new Handler();
                    	handler.postDelayed(new Runnable() {
		        	     public void run() {
		        	    	 wanghong_effect16.setBackgroundResource(R.drawable.wanghong_sheng1);
		            }
                     }, 800);	        	
				at208sNetData.mic_wanghong_level = 15;
				WHsendDataMark[9][5] = 1;
			} else if (v == wanghong_effect17) {
				wanghong_effect17.setBackgroundResource(R.drawable.wanghong_sheng2);
                final Handler handler = new Handler();
                    	handler.postDelayed(new Runnable() {
		        	     public void run() {
		        	    	 wanghong_effect17.setBackgroundResource(R.drawable.wanghong_sheng1);
		            }
                     }, 800);	        	
				at208sNetData.mic_wanghong_level = 16;
				WHsendDataMark[9][6] = 1;
			} else if (v == wanghong_effect18) {
				wanghong_effect18.setBackgroundResource(R.drawable.wanghong_sheng2);
                final Handler handler = new Handler();
                    	handler.postDelayed(new Runnable() {
		        	     public void run() {
		        	    	 wanghong_effect18.setBackgroundResource(R.drawable.wanghong_sheng1);
		            }
                     }, 800);	        	
				at208sNetData.mic_wanghong_level = 17;
				WHsendDataMark[9][7] = 1;
			} else if (v == wanghong_effect19) {
				wanghong_effect19.setBackgroundResource(R.drawable.wanghong_sheng2);
                final Handler handler = new Handler();
                    	handler.postDelayed(new Runnable() {
		        	     public void run() {
		        	    	 wanghong_effect19.setBackgroundResource(R.drawable.wanghong_sheng1);
		            }
                     }, 800);	        	
				at208sNetData.mic_wanghong_level = 18;
				WHsendDataMark[9][8] = 1;
			} else if (v == wanghong_effect20) {
				wanghong_effect20.setBackgroundResource(R.drawable.wanghong_sheng2);
                final Handler handler = new Handler();
                    	handler.postDelayed(new Runnable() {
		        	     public void run() {
		        	    	 wanghong_effect20.setBackgroundResource(R.drawable.wanghong_sheng1);
		            }
                     }, 800);	        	
				at208sNetData.mic_wanghong_level = 19;
				WHsendDataMark[9][9] = 1;
			}
		}
	};

	/**
	 * Implements both the click and the touch interface, but onCreate registers it only as a touch
	 * listener.
	 */
	class buttonListener implements Button.OnClickListener,Button.OnTouchListener {
		@Override
		public void onClick(View v) {
			// Every case only breaks, so a call to this method changes no state.
			switch (v.getId()) {
			case R.id.wanghong_effect1: {
				break;
			}
			case R.id.wanghong_effect2: {
				break;
			}
			case R.id.wanghong_effect3: {
				break;
			}
			case R.id.wanghong_effect4: {
				break;
			}
			case R.id.wanghong_effect5: {
				break;
			}
			case R.id.wanghong_effect6: {
				break;
			}
			case R.id.wanghong_effect7: {
				break;
			}
			case R.id.wanghong_effect8: {
				break;
			}
			case R.id.wanghong_effect9: {
				break;
			}
			case R.id.wanghong_effect10: {
				break;
			}
			case R.id.wanghong_effect11: {
				break;
			}
			case R.id.wanghong_effect12: {
				break;
			}
			case R.id.wanghong_effect13: {
				break;
			}
			case R.id.wanghong_effect14: {
				break;
			}
			case R.id.wanghong_effect15: {
				break;
			}
			case R.id.wanghong_effect16: {
				break;
			}
			case R.id.wanghong_effect17: {
				break;
			}
			case R.id.wanghong_effect18: {
				break;
			}
			case R.id.wanghong_effect19: {
				break;
			}
			case R.id.wanghong_effect20: {
				break;
			}
			}
		}

		// Each effect button reacts on press: highlights briefly and queues its command
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Dispatches on the view id. Each effect case acts only on ACTION_DOWN, so move and up
			// events pass through with no effect, and ids outside the switch reach the same
			// return.
			switch (v.getId()) {
			case R.id.wanghong_effect1: {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					wanghong_effect1.setBackgroundResource(R.drawable.wanghong_sheng2);
	                // A second press within the 800 ms window highlights the button again, but the
	                // first press's reset still fires. The button can therefore return to normal
	                // less than 800 ms after the latest press.
	                final Handler handler = new Handler();
	                    	handler.postDelayed(new Runnable() {
			        	     public void run() {
			        	    	 wanghong_effect1.setBackgroundResource(R.drawable.wanghong_sheng1);
			            }
	                     }, 800);	        	
					
					// mic_wanghong_level is not read anywhere in this class; the frame sent
					// depends only on which flag is raised.
					at208sNetData.mic_wanghong_level = 0;
					// Raising a flag that is already 1 adds nothing, so two presses before the
					// next tick send one frame. The timer thread sees the flag on a following
					// tick, normally within about 10 ms.
					WHsendDataMark[8][0] = 1;
				}
				break;
			}
			case R.id.wanghong_effect2: {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					wanghong_effect2.setBackgroundResource(R.drawable.wanghong_sheng2);
	                final Handler handler = new Handler();
	                    	handler.postDelayed(new Runnable() {
			        	     public void run() {
			        	    	 wanghong_effect2.setBackgroundResource(R.drawable.wanghong_sheng1);
			            }
	                     }, 800);	        	
					at208sNetData.mic_wanghong_level = 1;
					WHsendDataMark[8][1] = 1;
				}
				break;
			}
			case R.id.wanghong_effect3: {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					wanghong_effect3.setBackgroundResource(R.drawable.wanghong_sheng2);
	                final Handler handler = new Handler();
	                    	handler.postDelayed(new Runnable() {
			        	     public void run() {
			        	    	 wanghong_effect3.setBackgroundResource(R.drawable.wanghong_sheng1);
			            }
	                     }, 800);	        	
					at208sNetData.mic_wanghong_level = 2;
					WHsendDataMark[8][2] = 1;
				}
				break;
			}
			case R.id.wanghong_effect4: {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					wanghong_effect4.setBackgroundResource(R.drawable.wanghong_sheng2);
	                final Handler handler = new Handler();
	                    	handler.postDelayed(new Runnable() {
			        	     public void run() {
			        	    	 wanghong_effect4.setBackgroundResource(R.drawable.wanghong_sheng1);
			            }
	                     }, 800);	        	
					at208sNetData.mic_wanghong_level = 3;
					WHsendDataMark[8][3] = 1;
				}
				break;
			}
			case R.id.wanghong_effect5: {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					wanghong_effect5.setBackgroundResource(R.drawable.wanghong_sheng2);
	                final Handler handler = new Handler();
	                    	handler.postDelayed(new Runnable() {
			        	     public void run() {
			        	    	 wanghong_effect5.setBackgroundResource(R.drawable.wanghong_sheng1);
			            }
	                     }, 800);	        	
					at208sNetData.mic_wanghong_level = 4;
					WHsendDataMark[8][4] = 1;
				}
				break;
			}
			case R.id.wanghong_effect6: {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					wanghong_effect6.setBackgroundResource(R.drawable.wanghong_sheng2);
	                final Handler handler = new Handler();
	                    	handler.postDelayed(new Runnable() {
			        	     public void run() {
			        	    	 wanghong_effect6.setBackgroundResource(R.drawable.wanghong_sheng1);
			            }
	                     }, 800);	        	
					at208sNetData.mic_wanghong_level = 5;
					WHsendDataMark[8][5] = 1;
				}
				break;
			}
			case R.id.wanghong_effect7: {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					wanghong_effect7.setBackgroundResource(R.drawable.wanghong_sheng2);
	                final Handler handler = new Handler();
	                    	handler.postDelayed(new Runnable() {
			        	     public void run() {
			        	    	 wanghong_effect7.setBackgroundResource(R.drawable.wanghong_sheng1);
			            }
	                     }, 800);	        	
					at208sNetData.mic_wanghong_level = 6;
					WHsendDataMark[8][6] = 1;
				}
				break;
			}
			case R.id.wanghong_effect8: {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					wanghong_effect8.setBackgroundResource(R.drawable.wanghong_sheng2);
	                final Handler handler = new Handler();
	                    	handler.postDelayed(new Runnable() {
			        	     public void run() {
			        	    	 wanghong_effect8.setBackgroundResource(R.drawable.wanghong_sheng1);
			            }
	                     }, 800);	        	
					at208sNetData.mic_wanghong_level = 7;
					WHsendDataMark[8][7] = 1;
				}
				break;
			}
			case R.id.wanghong_effect9: {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					wanghong_effect9.setBackgroundResource(R.drawable.wanghong_sheng2);
	                final Handler handler = new Handler();
	                    	handler.postDelayed(new Runnable() {
			        	     public void run() {
			        	    	 wanghong_effect9.setBackgroundResource(R.drawable.wanghong_sheng1);
			            }
	                     }, 800);	        	
					at208sNetData.mic_wanghong_level = 8;
					WHsendDataMark[8][8] = 1;
				}
				break;
			}
			case R.id.wanghong_effect10: {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					wanghong_effect10.setBackgroundResource(R.drawable.wanghong_sheng2);
	                final Handler handler = new Handler();
	                    	handler.postDelayed(new Runnable() {
			        	     public void run() {
			        	    	 wanghong_effect10.setBackgroundResource(R.drawable.wanghong_sheng1);
			            }
	                     }, 800);	        	
					at208sNetData.mic_wanghong_level = 9;
					WHsendDataMark[8][9] = 1;
				}
				break;
			}
			case R.id.wanghong_effect11: {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					wanghong_effect11.setBackgroundResource(R.drawable.wanghong_sheng2);
	                final Handler handler = new Handler();
	                    	handler.postDelayed(new Runnable() {
			        	     public void run() {
			        	    	 wanghong_effect11.setBackgroundResource(R.drawable.wanghong_sheng1);
			            }
	                     }, 800);	        	
					at208sNetData.mic_wanghong_level = 10;
					// Same row split as the click listener: button 11 gives level 10 and flag
					// [9][0].
					WHsendDataMark[9][0] = 1;
				}
				break;
			}
			case R.id.wanghong_effect12: {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					wanghong_effect12.setBackgroundResource(R.drawable.wanghong_sheng2);
	                final Handler handler = new Handler();
	                    	handler.postDelayed(new Runnable() {
			        	     public void run() {
			        	    	 wanghong_effect12.setBackgroundResource(R.drawable.wanghong_sheng1);
			            }
	                     }, 800);	        	
					at208sNetData.mic_wanghong_level = 11;
					WHsendDataMark[9][1] = 1;
				}
				break;
			}
			case R.id.wanghong_effect13: {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					wanghong_effect13.setBackgroundResource(R.drawable.wanghong_sheng2);
	                final Handler handler = new Handler();
	                    	handler.postDelayed(new Runnable() {
			        	     public void run() {
			        	    	 wanghong_effect13.setBackgroundResource(R.drawable.wanghong_sheng1);
			            }
	                     }, 800);	        	
					at208sNetData.mic_wanghong_level = 12;
					WHsendDataMark[9][2] = 1;
				}
				break;
			}
			case R.id.wanghong_effect14: {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					wanghong_effect14.setBackgroundResource(R.drawable.wanghong_sheng2);
	                final Handler handler = new Handler();
	                    	handler.postDelayed(new Runnable() {
			        	     public void run() {
			        	    	 wanghong_effect14.setBackgroundResource(R.drawable.wanghong_sheng1);
			            }
	                     }, 800);	        	
					at208sNetData.mic_wanghong_level = 13;
					WHsendDataMark[9][3] = 1;
				}
				break;
			}
			case R.id.wanghong_effect15: {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					wanghong_effect15.setBackgroundResource(R.drawable.wanghong_sheng2);
	                final Handler handler = new Handler();
	                    	handler.postDelayed(new Runnable() {
			        	     public void run() {
			        	    	 wanghong_effect15.setBackgroundResource(R.drawable.wanghong_sheng1);
			            }
	                     }, 800);	        	
					at208sNetData.mic_wanghong_level = 14;
					WHsendDataMark[9][4] = 1;
				}
				break;
			}
			case R.id.wanghong_effect16: {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					wanghong_effect16.setBackgroundResource(R.drawable.wanghong_sheng2);
	                final Handler handler = new Handler();
	                    	handler.postDelayed(new Runnable() {
			        	     public void run() {
			        	    	 wanghong_effect16.setBackgroundResource(R.drawable.wanghong_sheng1);
			            }
	                     }, 800);	        	
					at208sNetData.mic_wanghong_level = 15;
					WHsendDataMark[9][5] = 1;
				}
				break;
			}
			case R.id.wanghong_effect17: {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					wanghong_effect17.setBackgroundResource(R.drawable.wanghong_sheng2);
	                final Handler handler = new Handler();
	                    	handler.postDelayed(new Runnable() {
			        	     public void run() {
			        	    	 wanghong_effect17.setBackgroundResource(R.drawable.wanghong_sheng1);
			            }
	                     }, 800);	        	
					at208sNetData.mic_wanghong_level = 16;
					WHsendDataMark[9][6] = 1;
				}
				break;
			}
			case R.id.wanghong_effect18: {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					wanghong_effect18.setBackgroundResource(R.drawable.wanghong_sheng2);
	                final Handler handler = new Handler();
	                    	handler.postDelayed(new Runnable() {
			        	     public void run() {
			        	    	 wanghong_effect18.setBackgroundResource(R.drawable.wanghong_sheng1);
			            }
	                     }, 800);	        	
					at208sNetData.mic_wanghong_level = 17;
					WHsendDataMark[9][7] = 1;
				}
				break;
			}
			case R.id.wanghong_effect19: {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					wanghong_effect19.setBackgroundResource(R.drawable.wanghong_sheng2);
	                final Handler handler = new Handler();
	                    	handler.postDelayed(new Runnable() {
			        	     public void run() {
			        	    	 wanghong_effect19.setBackgroundResource(R.drawable.wanghong_sheng1);
			            }
	                     }, 800);	        	
					at208sNetData.mic_wanghong_level = 18;
					WHsendDataMark[9][8] = 1;
				}
				break;
			}
			case R.id.wanghong_effect20: {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					wanghong_effect20.setBackgroundResource(R.drawable.wanghong_sheng2);
	                final Handler handler = new Handler();
	                    	handler.postDelayed(new Runnable() {
			        	     public void run() {
			        	    	 wanghong_effect20.setBackgroundResource(R.drawable.wanghong_sheng1);
			            }
	                     }, 800);	        	
					at208sNetData.mic_wanghong_level = 19;
					// Button 20 gives level 19 and flag [9][9], the last position the timer's scan
					// reaches.
					WHsendDataMark[9][9] = 1;
				}
				break;
			}
			}
			// Returning true for every view and action consumes the whole gesture, so no click
			// event is produced for these buttons.
			return true;
		}
	}


	/**
	 * Copies the stored level into the gain bar. It is called from onResume and from the receiver,
	 * both on the UI thread, so the bar shows the device value on return to this screen even if
	 * broadcasts came while the receiver was unregistered.
	 */
	public void guitar_refurbish(){    //刷新设备面板值
		wanghong_volume.setGain(at208sNetData.wanghong_level);
	}	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The action-bar home item is routed to onBackPressed, which by default finishes this
		// activity just as backHome does.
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
    protected void onStart() {
        super.onStart();
        
    }
	/**
	 * Pairs with registerReceiver in onResume. unregisterReceiver throws IllegalArgumentException
	 * for a receiver that is not registered, so the two calls must stay balanced.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		
		unregisterReceiver(mGattUpdateReceiver);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Refreshing before registering makes the bar show the stored level at once; later
		// broadcasts keep it current.
		guitar_refurbish();
		registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// cancel stops future ticks but does not interrupt a tick already running, so one last
		// frame can still be written after this returns. Until this call, raised flags keep being
		// sent even while the activity is paused.
		timer.cancel();
	}
}
