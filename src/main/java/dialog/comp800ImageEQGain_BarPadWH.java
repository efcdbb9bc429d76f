/*
 * Only the wanghong_volume bar writes: it sets wanghong_level and raises sendDataMark[5][0]. A bar
 * with any other id only moves.
 */
package dialog;

import android.content.Context;
import android.util.AttributeSet;

import com.galretro.compact800.R;
import com.galretro.compactui.at208sNetData;

/**
 * The home screen's sound-pad volume.
 */
public class comp800ImageEQGain_BarPadWH extends ImageEQGain_Bar {

	public comp800ImageEQGain_BarPadWH(Context context, AttributeSet attrs) {
		super(context, attrs, 50, false);
	}

	@Override
	protected void route(int id, int value) {
		if (id == R.id.wanghong_volume) {
			at208sNetData.wanghong_level = value;
			mark(5, 0);
		}
	}
}
