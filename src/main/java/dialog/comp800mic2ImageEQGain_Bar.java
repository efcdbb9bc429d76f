/*
 * Writes the mic 2 level and effect sends by view id, raising sendDataMark row 2, columns 0, 14,
 * 15 and 16. Both route and the page-2 activity bars of comp800ImageEQGain_Bar go through the
 * static send.
 */
package dialog;

import android.content.Context;
import android.util.AttributeSet;

import com.galretro.compact800.R;
import com.galretro.compactui.at208sNetData;

/**
 * The mic 2 screen's level and effect sends.
 */
public class comp800mic2ImageEQGain_Bar extends ImageEQGain_Bar {

	public comp800mic2ImageEQGain_Bar(Context context, AttributeSet attrs) {
		super(context, attrs, 50, false);
	}

	@Override
	protected void route(int id, int value) {
		send(id, value);
	}

	static void send(int id, int value) {
		switch (id) {
		case R.id.mic2level: at208sNetData.mic2_volume = value; mark(2, 0); break;
		case R.id.mic2delay: at208sNetData.mic2_echo_data = value; mark(2, 14); break;
		case R.id.mic2chorus: at208sNetData.mic2_chorus_data = value; mark(2, 15); break;
		case R.id.mic2reverb: at208sNetData.mic2_reverb_data = value; mark(2, 16); break;
		}
	}
}
