/*
 * Maps each level and effect bar's view id to the at208sNetData field it writes and the
 * sendDataMark flag it raises. The constructor fixes the range from the view id. The edit page's
 * bars are routed by position to the mic, mic 2, guitar or aux bar that has the same role.
 */
package dialog;

import android.content.Context;
import android.util.AttributeSet;

import com.galretro.compact800.R;
import com.galretro.compactui.at208sNetData;

/**
 * The levels and effect bars of the home screen's pages and of the mic and guitar screens. The
 * effect times, feedback and tones run 0..20, every level 0..50. The edit page's activity bars act
 * on the channel that at208sNetData.activitypage names.
 */
public class comp800ImageEQGain_Bar extends ImageEQGain_Bar {
	/**
	 * The four arrays list the same roles in the same order (level, delay, chorus, reverb), so an
	 * activity bar's index picks the matching bar of the chosen channel.
	 */
	private static final int[] ACTIVITY = {R.id.activitylevel, R.id.activitydelay, R.id.activitychorus, R.id.activityreverb};
	private static final int[] MIC = {R.id.mic1level, R.id.mic1delay, R.id.mic1chorus, R.id.mic1reverb};
	private static final int[] MIC2 = {R.id.mic2level, R.id.mic2delay, R.id.mic2chorus, R.id.mic2reverb};
	private static final int[] GUITAR = {R.id.guitarlevel, R.id.guitardelay, R.id.guitarchorus, R.id.guitarreverb};

	public comp800ImageEQGain_Bar(Context context, AttributeSet attrs) {
		super(context, attrs, 50, false);
		// getId already works here because the View constructor has read the id from the layout
		// attributes. A bar with none of these ids keeps 50.
		switch (getId()) {
		case R.id.delaytime:
		case R.id.delayfeedback:
		case R.id.chorustime:
		case R.id.chorustone:
		case R.id.reverbtime:
		case R.id.reverbtone:
			max = 20;
		}
	}

	@Override
	protected void route(int id, int value) {
		switch (id) {
		case R.id.masterlevel2: at208sNetData.master_volume = value; mark(0, 2); break;
		case R.id.delaylevel: at208sNetData.echo_level_data = value; mark(5, 2); break;
		case R.id.delaytime: at208sNetData.echo_time_data = value; mark(5, 3); break;
		case R.id.delayfeedback: at208sNetData.echo_fb_data = value; mark(5, 4); break;
		case R.id.choruslevel: at208sNetData.chorus_level_data = value; mark(5, 5); break;
		case R.id.chorustime: at208sNetData.chorus_time_data = value; mark(5, 6); break;
		case R.id.chorustone: at208sNetData.chorus_tone = value; mark(5, 7); break;
		case R.id.reverblevel: at208sNetData.reverb_level_data = value; mark(5, 8); break;
		case R.id.reverbtime: at208sNetData.reverb_time_data = value; mark(5, 9); break;
		case R.id.reverbtone: at208sNetData.reverb_tone = value; mark(5, 10); break;
		case R.id.mic1level: at208sNetData.mic_volume = value; mark(1, 0); break;
		case R.id.mic1delay: at208sNetData.mic_echo_data = value; mark(1, 14); break;
		case R.id.mic1chorus: at208sNetData.mic_chorus_data = value; mark(1, 15); break;
		case R.id.mic1reverb: at208sNetData.mic_reverb_data = value; mark(1, 16); break;
		case R.id.guitarlevel: at208sNetData.guitar_volume = value; mark(3, 0); break;
		case R.id.guitardelay: at208sNetData.guitar_echo_data = value; mark(3, 13); break;
		case R.id.guitarchorus: at208sNetData.guitar_chorus_data = value; mark(3, 14); break;
		case R.id.guitarreverb: at208sNetData.guitar_reverb_data = value; mark(3, 15); break;
		default:
			// Example: activitydelay is index 1, so with activitypage 3 it routes as guitardelay,
			// setting guitar_echo_data and raising sendDataMark[3][13]. Page 2 goes through
			// comp800mic2ImageEQGain_Bar.send, because this switch has no mic 2 cases. Any other
			// page writes nothing.
			for (int bar = 0; bar < ACTIVITY.length; bar++) {
				if (ACTIVITY[bar] != id) continue;
				switch (at208sNetData.activitypage) {
				case 1: route(MIC[bar], value); break;
				case 2: comp800mic2ImageEQGain_Bar.send(MIC2[bar], value); break;
				case 3: route(GUITAR[bar], value); break;
				case 4:
					// the aux channel has a level and no effect sends
					if (bar == 0) {
						at208sNetData.aux_volume = value;
						mark(4, 0);
					}
				}
			}
		}
	}
}
