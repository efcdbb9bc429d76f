/*
 * Routes each home-screen level bar, by view id, to one at208sNetData field and its sendDataMark
 * flag: level1 to level4 are the channel volumes, level5 the master, and level6 the reverb level.
 * Any other id writes nothing.
 */
package dialog;

import android.content.Context;
import android.util.AttributeSet;

import com.galretro.compact800.R;
import com.galretro.compactui.at208sNetData;

/**
 * The home screen's channel and master levels.
 */
public class comp800ImageEQGain_BarPad extends ImageEQGain_Bar {

	public comp800ImageEQGain_BarPad(Context context, AttributeSet attrs) {
		super(context, attrs, 50, false);
	}

	@Override
	protected void route(int id, int value) {
		switch (id) {
		case R.id.level1: at208sNetData.mic_volume = value; mark(1, 0); break;
		case R.id.level2: at208sNetData.mic2_volume = value; mark(2, 0); break;
		case R.id.level3: at208sNetData.guitar_volume = value; mark(3, 0); break;
		case R.id.level4: at208sNetData.aux_volume = value; mark(4, 0); break;
		case R.id.level5: at208sNetData.master_volume = value; mark(0, 2); break;
		case R.id.level6: at208sNetData.reverb_level_data = value; mark(5, 8); break;
		}
	}
}
