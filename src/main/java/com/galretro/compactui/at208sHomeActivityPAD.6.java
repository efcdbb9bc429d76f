package com.galretro.compactui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ServiceConnection;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import com.galretro.compact800.ChoiceActivity;
import com.galretro.compact800.R;

public class at208sHomeActivityPAD extends Activity{
	private final static String TAG = CompactLeScan.class.getSimpleName();
    private RelativeLayout rela3696,rela3699;
    private Button wanghong_effect1,wanghong_effect2,wanghong_effect3,wanghong_effect4,wanghong_effect5,wanghong_effect6,wanghong_effect7,
	               wanghong_effect8,wanghong_effect9,wanghong_effect10,wanghong_effect11,wanghong_effect12,wanghong_effect13,wanghong_effect14,
	               wanghong_effect15,wanghong_effect16,wanghong_effect17,wanghong_effect18,wanghong_effect19,wanghong_effect20;
    /**
     * The table has 11 rows of 10 cells. The touch handler writes only rows 8 and 9, whose 20
     * cells match the 20 effect buttons one to one.
     */
    public int[][] WHsendDataMark = new int[11][10];
    private final ServiceConnection mServiceConnection;
    private final BroadcastReceiver mGattUpdateReceiver;
	/**
	 * The receiver is unregistered on every pause, so it must be registered again each time the
	 * activity resumes. Otherwise the next pause would try to unregister a receiver that is not
	 * registered.
	 */
	protected void onPause() {
        super.onPause();
        unregisterReceiver(mGattUpdateReceiver);
    }
	/**
	 * The service binding is released, and the static reference kept in ChoiceActivity is cleared.
	 * Other screens that read ChoiceActivity.mBluetoothLeService after this activity is destroyed
	 * will then see null and have no connection to reuse.
	 */
	protected void onDestroy() {
        super.onDestroy();
        unbindService(mServiceConnection);
        ChoiceActivity.mBluetoothLeService = null;
    }
	/**
	 * Pressing a "wanghong" effect button briefly highlights it, stores the
	 * chosen level in the shared network data and marks the matching cell of
	 * the send-data table.
	 */
	class buttonListener implements View.OnClickListener, View.OnTouchListener {
  		@Override
  		public boolean onTouch(View v, MotionEvent event) {
	  		// Buttons 1 to 10 write row 8 and buttons 11 to 20 write row 9, each in column (n - 1)
	  		// % 10, and the level is always n - 1. For example, wanghong_effect14 sets level 13
	  		// and marks WHsendDataMark[9][3].
	  		switch(v.getId()){
	  		case R.id.wanghong_effect1:
	  			// Only ACTION_DOWN acts, so one press sets the level and marks its cell once. MOVE
	  			// and UP events for the same press fall through with no effect.
	  			switch(event.getAction()){
	  			case MotionEvent.ACTION_DOWN:
	  				wanghong_effect1.setBackgroundResource(R.drawable.wanghong_sheng2);
	  				// A Handler built with no looper uses the looper of the thread that creates
	  				// it. Here that is the UI thread delivering the touch, so the background reset
	  				// runs on the UI thread 800 ms later. Each press posts its own reset, so
	  				// pressing again within 800 ms restores the image 800 ms after the first
	  				// press, not the last.
	  				new Handler().postDelayed(new Runnable() {
						public void run() {
							wanghong_effect1.setBackgroundResource(R.drawable.wanghong_sheng1);
						}
					}, 800);
	  				// The level is shared through a static field rather than held by this
	  				// activity, so it stays after this screen closes.
	  				at208sNetData.mic_wanghong_level = 0;
	           		// Cells are only ever set to 1 here and never cleared, so a cell stays marked
	           		// until other code resets it. Pressing the same button twice leaves the same
	           		// cell at 1.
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
	  				// From this button on, the level keeps counting up to 19 while the table
	  				// column starts again at 0 in row 9.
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
	  		// Returning true consumes every touch on these buttons, including events for ids not
	  		// listed here. Because the press is consumed, Android does not then deliver a click
	  		// for it, so onClick plays no part in the effect selection.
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
	 * Focus changes come after the layout has placed its views, so getX() returns a placed
	 * position here. The alignment is applied again on every change of focus, both gaining and
	 * losing it.
	 */
	public void onWindowFocusChanged(boolean hasFocus) {
 	   super.onWindowFocusChanged(hasFocus);
 	   // Moves rela3696 horizontally so that its left edge lines up with rela3699. Only the X
 	   // position is copied; the vertical position and size of rela3696 stay as laid out.
 	   rela3696.setX(rela3699.getX());	  
 	}
}
