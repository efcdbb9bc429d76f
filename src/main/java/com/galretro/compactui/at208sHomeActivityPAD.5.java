package com.galretro.compactui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.galretro.compact800.ChoiceActivity;
import com.galretro.compact800.R;
import dialog.comp800ImageEQGain_Bar;
import dialog.comp800ImageEQGain_BarPad;
import dialog.comp800ImageEQGain_BarPadWH;
import dialog.k8ImageEQGain_Bar;

import widget.myRotatView;

/**
 * Home screen activity for the PAD layout. Refreshes the on-screen controls from the
 * shared network data on start and resume.
 */
public class at208sHomeActivityPAD extends Activity {

	private ImageView powerimage;
	private myRotatView high1, high2, high3, high4, middle1, middle2, middle3, middle4;
	private myRotatView bass1, bass2, bass3, bass4, hormony_level;
	private Button reverb1, reverb2, reverb3,  reverb4;
	private Button chorus1, chorus2, chorus3,  chorus4;
	private Button delay1, delay2, delay3,  delay4;
	private Button aux_play5, aux_usb, aux_play6, aux_usb2, aux_bt, aux_disappear,harmony_type4;
	private Button monitor, cut80hz, speech, music, rock, dance, classic, liveuser, harmony;
	private Button bassboost,plate,room,spring;
	private Button delaybutton2,choursbutton2,reverbbutton2;
	private ImageView logoimage;
	private TextView powertextView;
	private comp800ImageEQGain_BarPad level1, level2, level3, level4, level5 ,level6;
	private k8ImageEQGain_Bar master_eq1, master_eq2, master_eq3, master_eq4,
	master_eq5, master_eq6, master_eq7;
	private comp800ImageEQGain_Bar reverbtime, reverbtone, reverblevel;
	private comp800ImageEQGain_Bar chorustime, chorustone, choruslevel;
	private comp800ImageEQGain_Bar delaytime, delayfeedback, delaylevel;
	private comp800ImageEQGain_BarPadWH wanghong_volume;
	private comp800ImageEQGain_Bar masterlevel2;
	private Button talkover;
	private final BroadcastReceiver mGattUpdateReceiver;


	//刷新界面方法
	public void home_refurbish() {
		// Refresh acts as a one-shot flag: when it is 1 only the battery display is redrawn and
		// the flag is cleared, so the next call takes the else branch and redraws every other
		// control. A single call therefore never updates both the battery and the mixer controls.
		if (at208sNetData.Refresh == 1) {
			// Battery level is bucketed in steps of 10: 0 shows battery_0, 1..9 shows battery_1,
			// and so on up to 90..100 showing battery_10. For example, power 47 falls in 40..49
			// and shows battery_5. A value below 0 or above 100 matches no branch and leaves the
			// previous image in place.
			if (at208sNetData.power == 0) {
				powerimage.setBackgroundResource(R.drawable.battery_0);
			} else if (at208sNetData.power > 0 && at208sNetData.power < 10) {
				powerimage.setBackgroundResource(R.drawable.battery_1);
			} else if (at208sNetData.power >= 10 && at208sNetData.power< 20) {
				powerimage.setBackgroundResource(R.drawable.battery_2);
			} else if (at208sNetData.power >= 20 && at208sNetData.power< 30) {
				powerimage.setBackgroundResource(R.drawable.battery_3);
			} else if (at208sNetData.power >= 30 && at208sNetData.power< 40) {
				powerimage.setBackgroundResource(R.drawable.battery_4);
			} else if (at208sNetData.power >= 40 && at208sNetData.power< 50) {
				powerimage.setBackgroundResource(R.drawable.battery_5);
			} else if (at208sNetData.power >= 50 && at208sNetData.power< 60) {
				powerimage.setBackgroundResource(R.drawable.battery_6);
			} else if (at208sNetData.power >= 60 && at208sNetData.power< 70) {
				powerimage.setBackgroundResource(R.drawable.battery_7);
			} else if (at208sNetData.power >= 70 && at208sNetData.power< 80) {
				powerimage.setBackgroundResource(R.drawable.battery_8);
			} else if (at208sNetData.power >= 80 && at208sNetData.power< 90) {
				powerimage.setBackgroundResource(R.drawable.battery_9);
			} else if (at208sNetData.power >= 90 && at208sNetData.power<= 100) {
				powerimage.setBackgroundResource(R.drawable.battery_10);
			}
			// The percentage text is written for any value, including ones outside 0..100 that
			// left the image unchanged.
			powertextView.setText(at208sNetData.power + "%");
			// Clearing the flag here makes the battery-only path run once for each time Refresh is
			// set to 1.
			at208sNetData.Refresh = 0;
		} else {
			master_eq1.setGain(at208sNetData.master_eq1);
			master_eq2.setGain(at208sNetData.master_eq2);
			master_eq3.setGain(at208sNetData.master_eq3);
			master_eq4.setGain(at208sNetData.master_eq4);
			master_eq5.setGain(at208sNetData.master_eq5);
			master_eq6.setGain(at208sNetData.master_eq6);
			master_eq7.setGain(at208sNetData.master_eq7);
			// The master volume drives both masterlevel2 here and level5 further down, so both
			// controls always show the same value.
			masterlevel2.setGain(at208sNetData.master_volume);
			if( at208sNetData.bass_boost==0)
				bassboost.setBackgroundResource(R.drawable.comp800_home_button30);
			else
				bassboost.setBackgroundResource(R.drawable.comp800_home_button31);
			if (at208sNetData.echo_level_switch == 0) {
				delaybutton2.setBackgroundResource(R.drawable.comp800_home_button15);
			}else {
				delaybutton2.setBackgroundResource(R.drawable.comp800_home_button16);
			}
			if (at208sNetData.chorus_level_switch == 0) {
				choursbutton2.setBackgroundResource(R.drawable.comp800_home_button15);
			}else {
				choursbutton2.setBackgroundResource(R.drawable.comp800_home_button16);
			}
			if (at208sNetData.reverb_level_switch == 0) {
				reverbbutton2.setBackgroundResource(R.drawable.comp800_home_button15);
			}else {
				reverbbutton2.setBackgroundResource(R.drawable.comp800_home_button16);
			}
			
			delaytime.setGain(at208sNetData.echo_time_data);
			delayfeedback.setGain(at208sNetData.echo_fb_data);
			delaylevel.setGain(at208sNetData.echo_level_data);
			chorustone.setGain(at208sNetData.chorus_tone);
			chorustime.setGain(at208sNetData.chorus_time_data);
			choruslevel.setGain(at208sNetData.chorus_level_data);
			reverbtone.setGain(at208sNetData.reverb_tone);
			reverbtime.setGain(at208sNetData.reverb_time_data);
			reverblevel.setGain(at208sNetData.reverb_level_data);
			wanghong_volume.setGain(at208sNetData.wanghong_level);
			// All three reverb-type buttons are first reset to the same background, so
			// effect_switch2 only has to highlight the active one. Calling it before the reset
			// would lose that highlight.
			plate.setBackgroundResource(R.drawable.comp800_home_button9);
			room.setBackgroundResource(R.drawable.comp800_home_button9);
			spring.setBackgroundResource(R.drawable.comp800_home_button9);
			effect_switch2();
			if (at208sNetData.mic_first_data == 0) {
				talkover.setTextColor(getResources().getColor(R.color.button_text_color));
			}else {
				talkover.setTextColor(getResources().getColor(R.color.compcolor1));
			}
			if (at208sNetData.mic2_harmony_switch == 0) {
				harmony.setTextColor(getResources().getColor(R.color.button_text_color));
			}else {
				harmony.setTextColor(getResources().getColor(R.color.compcolor1));
			}
			// These preset buttons are all reset to the normal text colour before master_eq2 runs,
			// so that call can recolour only the selected preset.
			speech.setTextColor(getResources().getColor(R.color.button_text_color));
			cut80hz.setTextColor(getResources().getColor(R.color.button_text_color));
			monitor.setTextColor(getResources().getColor(R.color.button_text_color));
			music.setTextColor(getResources().getColor(R.color.button_text_color));
			dance.setTextColor(getResources().getColor(R.color.button_text_color));
			rock.setTextColor(getResources().getColor(R.color.button_text_color));
			classic.setTextColor(getResources().getColor(R.color.button_text_color));
			liveuser.setTextColor(getResources().getColor(R.color.button_text_color));
			master_eq2();
			
			if (at208sNetData.aux_disappear_data == 0) {
				aux_disappear.setBackgroundResource(R.drawable.comp800pad_home_button5);
			} else {
				aux_disappear.setBackgroundResource(R.drawable.comp800pad_home_button6);
			}
			harmony_type_eq1();
			harmony_type_eq2();
			if (at208sNetData.mic2_harmony_switch == 0) {
				harmony_type4.setBackgroundResource(R.drawable.comp800apd_off);
			} else {
				harmony_type4.setBackgroundResource(R.drawable.comp800apd_on);
			}
							
			// information 1 shows aux_play5/aux_usb and hides aux_play6/aux_usb2. Any other value,
			// including 0, shows the second pair instead. INVISIBLE keeps the layout space of the
			// hidden pair, so the two pairs can share the same position.
			if (at208sNetData.information == 0) {
				aux_play5.setVisibility(View.INVISIBLE);
				aux_usb.setVisibility(View.INVISIBLE);
				aux_play6.setVisibility(View.VISIBLE);
				aux_usb2.setVisibility(View.VISIBLE);
			} else if (at208sNetData.information == 1) {
				aux_play5.setVisibility(View.VISIBLE);
				aux_usb.setVisibility(View.VISIBLE);
				aux_play6.setVisibility(View.INVISIBLE);
				aux_usb2.setVisibility(View.INVISIBLE);
			} else {
				aux_play5.setVisibility(View.INVISIBLE);
				aux_usb.setVisibility(View.INVISIBLE);
				aux_play6.setVisibility(View.VISIBLE);
				aux_usb2.setVisibility(View.VISIBLE);
			}
			// aux_bt and aux_usb are reset to the unselected background before aux_channel2, which
			// marks the current channel. Keep this order.
			aux_bt.setBackgroundResource(R.drawable.comp800_home_button25);
			aux_usb.setBackgroundResource(R.drawable.comp800_home_button25);
			aux_channel2();
			// This background is set after the visibility switch, so aux_play5 carries the right
			// record state even while it is hidden.
			if (at208sNetData.auxdata_record == 0) {
				aux_play5.setBackgroundResource(R.drawable.comp800pad_home_button16);
			} else {
				aux_play5.setBackgroundResource(R.drawable.comp800pad_home_button17);
			}
			// The second argument is the range passed to each rotary control: 12 for every tone
			// control and 50 for the harmony level below.
			high1.refurbishall(at208sNetData.mic_high_data, 12);
			middle1.refurbishall(at208sNetData.mic_middle_data, 12);
			bass1.refurbishall(at208sNetData.mic_bass_data, 12);
			high2.refurbishall(at208sNetData.mic2_high_data, 12);
			middle2.refurbishall(at208sNetData.mic2_middle_data, 12);
			bass2.refurbishall(at208sNetData.mic2_bass_data, 12);
			high3.refurbishall(at208sNetData.guitar_high_data, 12);
			middle3.refurbishall(at208sNetData.guitar_middle_data, 12);
			bass3.refurbishall(at208sNetData.guitar_bass_data, 12);
			high4.refurbishall(at208sNetData.aux_high_data, 12);
			middle4.refurbishall(at208sNetData.aux_middle_data, 12);
			bass4.refurbishall(at208sNetData.aux_bass_data, 12);
						
			hormony_level.refurbishall(at208sNetData.mic2_harmony_level, 50);

			if (at208sNetData.mic_reverb_switch == 0) {
				reverb1.setBackgroundResource(R.drawable.comp800_home_button15);
			} else {
				reverb1.setBackgroundResource(R.drawable.comp800_home_button16);
			}
			if (at208sNetData.mic_chorus_switch == 0) {
				chorus1.setBackgroundResource(R.drawable.comp800_home_button15);
			} else {
				chorus1.setBackgroundResource(R.drawable.comp800_home_button16);
			}
			if (at208sNetData.mic_echo_switch == 0) {
				delay1.setBackgroundResource(R.drawable.comp800_home_button15);
			} else {
				delay1.setBackgroundResource(R.drawable.comp800_home_button16);
			}
			if (at208sNetData.mic2_reverb_switch == 0) {
				reverb2.setBackgroundResource(R.drawable.comp800_home_button15);
			} else {
				reverb2.setBackgroundResource(R.drawable.comp800_home_button16);
			}
			if (at208sNetData.mic2_chorus_switch == 0) {
				chorus2.setBackgroundResource(R.drawable.comp800_home_button15);
			} else {
				chorus2.setBackgroundResource(R.drawable.comp800_home_button16);
			}
			if (at208sNetData.mic2_echo_switch == 0) {
				delay2.setBackgroundResource(R.drawable.comp800_home_button15);
			} else {
				delay2.setBackgroundResource(R.drawable.comp800_home_button16);
			}
			if (at208sNetData.guitar_reverb_switch == 0) {
				reverb3.setBackgroundResource(R.drawable.comp800_home_button15);
			} else {
				reverb3.setBackgroundResource(R.drawable.comp800_home_button16);
			}
			if (at208sNetData.guitar_chorus_switch == 0) {
				chorus3.setBackgroundResource(R.drawable.comp800_home_button15);
			} else {
				chorus3.setBackgroundResource(R.drawable.comp800_home_button16);
			}
			if (at208sNetData.guitar_echo_switch == 0) {
				delay3.setBackgroundResource(R.drawable.comp800_home_button15);
			} else {
				delay3.setBackgroundResource(R.drawable.comp800_home_button16);
			}

			// reverb4, chorus4 and delay4 follow the same global level switches as reverbbutton2,
			// choursbutton2 and delaybutton2 above, not a per-channel switch like reverb1..3.
			if (at208sNetData.reverb_level_switch == 0) {
				reverb4.setBackgroundResource(R.drawable.comp800_home_button15);
			} else {
				reverb4.setBackgroundResource(R.drawable.comp800_home_button16);
			}
			if (at208sNetData.chorus_level_switch == 0) {
				chorus4.setBackgroundResource(R.drawable.comp800_home_button15);
			} else {
				chorus4.setBackgroundResource(R.drawable.comp800_home_button16);
			}
			if (at208sNetData.echo_level_switch == 0) {
				delay4.setBackgroundResource(R.drawable.comp800_home_button15);
			} else {
				delay4.setBackgroundResource(R.drawable.comp800_home_button16);
			}

			level1.setGain(at208sNetData.mic_volume);
			level2.setGain(at208sNetData.mic2_volume);
			level3.setGain(at208sNetData.guitar_volume);
			level4.setGain(at208sNetData.aux_volume);
			level5.setGain(at208sNetData.master_volume);
			// level6 shows reverb_level_data, the same value shown by reverblevel above.
			level6.setGain(at208sNetData.reverb_level_data);

			// The logo reflects the connection state held in ChoiceActivity, so it is refreshed
			// here along with the device data.
			if (ChoiceActivity.handConnect == 1) {
				logoimage.setBackgroundResource(R.drawable.mrs_logo2);
			} else {
				logoimage.setBackgroundResource(R.drawable.mrs_logo1);
			}
		}
	}

			
	@Override
	protected void onStart() {
		super.onStart();
		// The screen is refreshed on start and again on resume, so values that changed while the
		// activity was stopped are shown before the user interacts.
		home_refurbish();	
	}
	@Override
	protected void onResume() {
		super.onResume();
		home_refurbish();
		// The receiver is registered after the refresh, so broadcasts arriving from now on update
		// a screen that already shows the current data. The registration repeats on every resume.
		registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());
	}	
}
