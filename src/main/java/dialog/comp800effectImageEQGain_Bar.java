/*
 * Reuses the mic1level, mic2level, lineinlevel and btusblevle ids for the echo, chorus and reverb
 * levels and the master volume. They raise the same flags as the delaylevel, choruslevel,
 * reverblevel and masterlevel2 bars.
 */
package dialog;

import android.content.Context;
import android.util.AttributeSet;

import com.galretro.compact800.R;
import com.galretro.compactui.at208sNetData;

/**
 * The effects screen's levels: delay, chorus, reverb and master.
 */
public class comp800effectImageEQGain_Bar extends ImageEQGain_Bar {

	public comp800effectImageEQGain_Bar(Context context, AttributeSet attrs) {
		super(context, attrs, 50, false);
	}

	@Override
	protected void route(int id, int value) {
		switch (id) {
		case R.id.mic1level: at208sNetData.echo_level_data = value; mark(5, 2); break;
		case R.id.mic2level: at208sNetData.chorus_level_data = value; mark(5, 5); break;
		case R.id.lineinlevel: at208sNetData.reverb_level_data = value; mark(5, 8); break;
		case R.id.btusblevle: at208sNetData.master_volume = value; mark(0, 2); break;
		}
	}
}
