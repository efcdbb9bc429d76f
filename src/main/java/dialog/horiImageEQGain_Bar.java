/*
 * Writes the same field and flag as the home screen's sound-pad bar, wanghong_level and
 * sendDataMark[5][0], but takes its value from a drag across.
 */
package dialog;

import android.content.Context;
import android.util.AttributeSet;

import com.galretro.compact800.R;
import com.galretro.compactui.at208sNetData;

/**
 * The sound-pad screen's volume, dragged across.
 */
public class horiImageEQGain_Bar extends ImageEQGain_Bar {

	public horiImageEQGain_Bar(Context context, AttributeSet attrs) {
		super(context, attrs, 50, true);
	}

	@Override
	protected void route(int id, int value) {
		if (id == R.id.wanghong_volume) {
			at208sNetData.wanghong_level = value;
			mark(5, 0);
		}
	}
}
