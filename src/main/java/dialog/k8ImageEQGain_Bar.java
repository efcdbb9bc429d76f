/*
 * Routes each EQ bar's view id to its band field in at208sNetData and raises the matching
 * sendDataMark flag. Master bands use row 0, columns 6 to 12; channel bands use rows 1 to 4 (mic,
 * mic 2, guitar, aux), columns 2 to 8. Activity bars are mapped to a channel bar and routed again,
 * so every flag is raised by one of the explicit cases.
 */
package dialog;

import android.content.Context;
import android.util.AttributeSet;

import com.galretro.compact800.R;
import com.galretro.compactui.at208sNetData;

/**
 * The seven-band EQ bars, 0..20 with 10 flat. The home screen's activity_eq bars act on the
 * channel that at208sNetData.activitypage names (1 mic, 2 mic 2, 3 guitar, 4 aux), and on none
 * while it is 0.
 */
public class k8ImageEQGain_Bar extends ImageEQGain_Bar {
	/**
	 * The band order here matches the columns of CHANNEL_EQ, so an activity bar's index is the
	 * band it edits.
	 */
	private static final int[] ACTIVITY_EQ = {R.id.activity_eq1, R.id.activity_eq2, R.id.activity_eq3, R.id.activity_eq4, R.id.activity_eq5, R.id.activity_eq6, R.id.activity_eq7};
	/**
	 * Rows are channels in activitypage order, with page 1 at row 0. Every id in the table has its
	 * own case in route, so the recursive call always ends one level down.
	 */
	private static final int[][] CHANNEL_EQ = {
			{R.id.mic_eq1, R.id.mic_eq2, R.id.mic_eq3, R.id.mic_eq4, R.id.mic_eq5, R.id.mic_eq6, R.id.mic_eq7},
			{R.id.mic2_eq1, R.id.mic2_eq2, R.id.mic2_eq3, R.id.mic2_eq4, R.id.mic2_eq5, R.id.mic2_eq6, R.id.mic2_eq7},
			{R.id.guitar_eq1, R.id.guitar_eq2, R.id.guitar_eq3, R.id.guitar_eq4, R.id.guitar_eq5, R.id.guitar_eq6, R.id.guitar_eq7},
			{R.id.aux_eq1, R.id.aux_eq2, R.id.aux_eq3, R.id.aux_eq4, R.id.aux_eq5, R.id.aux_eq6, R.id.aux_eq7}};

	public k8ImageEQGain_Bar(Context context, AttributeSet attrs) {
		// A drag to the top gives 20, to the bottom 0, and to the middle 10. A touch 30% of the
		// height up from the bottom gives 0.3 × 20 = 6.
		super(context, attrs, 20, false);
	}

	@Override
	protected void route(int id, int value) {
		switch (id) {
		case R.id.master_eq1: at208sNetData.master_eq1 = value; mark(0, 6); break;
		case R.id.master_eq2: at208sNetData.master_eq2 = value; mark(0, 7); break;
		case R.id.master_eq3: at208sNetData.master_eq3 = value; mark(0, 8); break;
		case R.id.master_eq4: at208sNetData.master_eq4 = value; mark(0, 9); break;
		case R.id.master_eq5: at208sNetData.master_eq5 = value; mark(0, 10); break;
		case R.id.master_eq6: at208sNetData.master_eq6 = value; mark(0, 11); break;
		case R.id.master_eq7: at208sNetData.master_eq7 = value; mark(0, 12); break;
		case R.id.mic_eq1: at208sNetData.mic_eq1_data = value; mark(1, 2); break;
		case R.id.mic_eq2: at208sNetData.mic_eq2_data = value; mark(1, 3); break;
		case R.id.mic_eq3: at208sNetData.mic_eq3_data = value; mark(1, 4); break;
		case R.id.mic_eq4: at208sNetData.mic_eq4_data = value; mark(1, 5); break;
		case R.id.mic_eq5: at208sNetData.mic_eq5_data = value; mark(1, 6); break;
		case R.id.mic_eq6: at208sNetData.mic_eq6_data = value; mark(1, 7); break;
		case R.id.mic_eq7: at208sNetData.mic_eq7_data = value; mark(1, 8); break;
		case R.id.mic2_eq1: at208sNetData.mic2_eq1_data = value; mark(2, 2); break;
		case R.id.mic2_eq2: at208sNetData.mic2_eq2_data = value; mark(2, 3); break;
		case R.id.mic2_eq3: at208sNetData.mic2_eq3_data = value; mark(2, 4); break;
		case R.id.mic2_eq4: at208sNetData.mic2_eq4_data = value; mark(2, 5); break;
		case R.id.mic2_eq5: at208sNetData.mic2_eq5_data = value; mark(2, 6); break;
		case R.id.mic2_eq6: at208sNetData.mic2_eq6_data = value; mark(2, 7); break;
		case R.id.mic2_eq7: at208sNetData.mic2_eq7_data = value; mark(2, 8); break;
		case R.id.guitar_eq1: at208sNetData.guitar_eq1_data = value; mark(3, 2); break;
		case R.id.guitar_eq2: at208sNetData.guitar_eq2_data = value; mark(3, 3); break;
		case R.id.guitar_eq3: at208sNetData.guitar_eq3_data = value; mark(3, 4); break;
		case R.id.guitar_eq4: at208sNetData.guitar_eq4_data = value; mark(3, 5); break;
		case R.id.guitar_eq5: at208sNetData.guitar_eq5_data = value; mark(3, 6); break;
		case R.id.guitar_eq6: at208sNetData.guitar_eq6_data = value; mark(3, 7); break;
		case R.id.guitar_eq7: at208sNetData.guitar_eq7_data = value; mark(3, 8); break;
		case R.id.aux_eq1: at208sNetData.aux_eq1_data = value; mark(4, 2); break;
		case R.id.aux_eq2: at208sNetData.aux_eq2_data = value; mark(4, 3); break;
		case R.id.aux_eq3: at208sNetData.aux_eq3_data = value; mark(4, 4); break;
		case R.id.aux_eq4: at208sNetData.aux_eq4_data = value; mark(4, 5); break;
		case R.id.aux_eq5: at208sNetData.aux_eq5_data = value; mark(4, 6); break;
		case R.id.aux_eq6: at208sNetData.aux_eq6_data = value; mark(4, 7); break;
		case R.id.aux_eq7: at208sNetData.aux_eq7_data = value; mark(4, 8); break;
		default:
			// Example: activity_eq3 is band 2, so with activitypage 4 it routes as aux_eq3,
			// setting aux_eq3_data and raising sendDataMark[4][4]. A page above 4 also fails the
			// range test and writes nothing.
			int page = at208sNetData.activitypage;
			for (int band = 0; band < ACTIVITY_EQ.length; band++) {
				if (ACTIVITY_EQ[band] == id && page >= 1 && page <= CHANNEL_EQ.length) {
					route(CHANNEL_EQ[page - 1][band], value);
				}
			}
		}
	}
}
