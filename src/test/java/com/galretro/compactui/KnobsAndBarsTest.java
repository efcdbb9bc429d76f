/*
 * Checks the rotary knobs and vertical gain bars. It covers how a touch position becomes a value
 * inside the control's range, which at208sNetData field and sendDataMark cell the control writes,
 * and the popup shown while turning. It also checks that display-only calls, untagged knobs and
 * bars with no channel selected write nothing. Each test starts its own activity after setUp
 * resets the shared state.
 */
package com.galretro.compactui;

import static com.galretro.compact800.AppHost.drag;
import static com.galretro.compact800.AppHost.shown;
import static com.galretro.compact800.AppHost.tap;
import static com.galretro.compact800.AppHost.touch;
import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galretro.compact800.AppHost;
import com.galretro.compact800.R;

import dialog.bigImageEQGain_Bar;
import dialog.comp800ImageEQGain_BarPad;
import widget.myRotatView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KnobsAndBarsTest {

    @Before
    public void setUp() {
        AppHost.reset();
        AppHost.bindService();
    }

    /**
     * Walks the whole sendDataMark grid, so any stray raised cell in any row fails the test.
     */
    private static void assertNothingRaised() {
        for (int[] row : at208sNetData.sendDataMark) {
            for (int cell : row) assertEquals(0, cell);
        }
    }

    @Test
    public void homeKnobTurnsWithinItsRangeWritesItsFieldAndShowsThePopupWhileTurning() {
        at208sHomeActivityPAD home = AppHost.start(at208sHomeActivityPAD.class);
        View knob = home.findViewById(R.id.bass1);
        View popup = home.findViewById(R.id.rela368);
        float w = knob.getWidth(), h = knob.getHeight();
        // A touch at the top centre opens the rela368 popup labelled "LOW".
        touch(knob, MotionEvent.ACTION_DOWN, w / 2, 0);
        assertEquals(View.VISIBLE, popup.getVisibility());
        assertEquals("LOW", ((TextView) home.findViewById(R.id.textView48)).getText().toString());
        // Moving to three o'clock gives 10 on a 0 to 12 range, about four fifths of 12. The knob
        // writes mic_bass_data and raises row 1 cell 10, and the popup's x is the sum of the x
        // positions of relbbb1 and relaaa1.
        touch(knob, MotionEvent.ACTION_MOVE, w, h / 2);
        assertEquals(10, at208sNetData.mic_bass_data);
        assertEquals(1, at208sNetData.sendDataMark[1][10]);
        assertEquals("10", ((TextView) home.findViewById(R.id.textView51)).getText().toString());
        assertEquals(home.findViewById(R.id.relbbb1).getX() + home.findViewById(R.id.relaaa1).getX(), popup.getX(), 0.01);
        // Bottom centre is the seam of the range: one pixel right of it gives the top value 12,
        // and one pixel left gives 0.
        touch(knob, MotionEvent.ACTION_MOVE, w / 2 + 1, h);
        assertEquals(12, at208sNetData.mic_bass_data);
        touch(knob, MotionEvent.ACTION_MOVE, w / 2 - 1, h);
        assertEquals(0, at208sNetData.mic_bass_data);
        touch(knob, MotionEvent.ACTION_UP, w / 2 - 1, h);
        assertEquals(View.INVISIBLE, popup.getVisibility());
    }

    @Test
    public void effectKnobUsesItsTagsFieldAndRangeAndAKnobWithoutTagWritesNothing() throws Exception {
        at208sEffectActivity effects = AppHost.start(at208sEffectActivity.class);
        View knob = effects.findViewById(R.id.echo_fb);
        // The same three o'clock drag on echo_fb gives 16, four fifths of 20. It raises row 5 cell
        // 4 and labels the popup "FEEDBACK".
        drag(knob, knob.getWidth() / 2f, 0, knob.getWidth(), knob.getHeight() / 2f);
        assertEquals(16, at208sNetData.echo_fb_data);
        assertEquals(1, at208sNetData.sendDataMark[5][4]);
        assertEquals("FEEDBACK", ((TextView) effects.findViewById(R.id.textView48)).getText().toString());

        // The flag is cleared first, so the untagged high5 knob can be shown to move its own
        // display to 10 while every cell stays 0.
        at208sNetData.sendDataMark[5][4] = 0;
        at208sHomeActivityPAD home = AppHost.start(at208sHomeActivityPAD.class);
        View untagged = home.findViewById(R.id.high5);
        drag(untagged, untagged.getWidth() / 2f, 0, untagged.getWidth(), untagged.getHeight() / 2f);
        assertEquals(10, shown(untagged));
        assertNothingRaised();
    }

    @Test
    public void refreshCallsOnlyShowAndThePopupBarTakesNoTouch() throws Exception {
        at208sHomeActivityPAD home = AppHost.start(at208sHomeActivityPAD.class);
        at208sNetData.mic_volume = 3;
        at208sNetData.mic_bass_data = 2;
        ((myRotatView) home.findViewById(R.id.bass1)).refurbishall(5, 12);
        ((comp800ImageEQGain_BarPad) home.findViewById(R.id.level1)).setGain(7);
        bigImageEQGain_Bar popupBar = home.findViewById(R.id.changelevel);
        popupBar.setGain(9, 12);
        drag(popupBar, 5, 100, 5, 1);
        assertEquals(5, shown(home.findViewById(R.id.bass1)));
        assertEquals(7, shown(home.findViewById(R.id.level1)));
        assertEquals(9, shown(popupBar));
        assertEquals(3, at208sNetData.mic_volume);
        assertEquals(2, at208sNetData.mic_bass_data);
        assertNothingRaised();
    }

    @Test
    public void levelBarDragIsSentAsItsFrame() throws Exception {
        at208sHomeActivityPAD home = AppHost.start(at208sHomeActivityPAD.class);
        List<String> frames = AppHost.recordFrames();
        View level1 = home.findViewById(R.id.level1);
        // A drag from the bottom row to half height gives 25 of 50, and the frame carries it as
        // hex 19.
        drag(level1, 10, level1.getHeight() - 1, 10, level1.getHeight() / 2f);
        assertEquals(25, at208sNetData.mic_volume);
        AppHost.tick(frames, "FE0D020100" + "19" + "000000FF");
    }

    @Test
    public void editPageBarsActOnTheChosenChannelAndOnNoneOnPageZero() {
        at208sHomeActivityPAD home = AppHost.start(at208sHomeActivityPAD.class);
        // editdsp2 selects the mic2 channel. eq3 pulled to a quarter of its height gives 15 of 20
        // in mic2_eq3_data with row 2 cell 4, and the reverb bar at the top gives 50 with row 2
        // cell 16.
        tap(home.findViewById(R.id.editdsp2));
        View band3 = home.findViewById(R.id.activity_eq3);
        drag(band3, 10, 60, 10, band3.getHeight() / 4f);
        assertEquals(15, at208sNetData.mic2_eq3_data);
        assertEquals(1, at208sNetData.sendDataMark[2][4]);
        View reverb = home.findViewById(R.id.activityreverb);
        drag(reverb, 10, 60, 10, 0);
        assertEquals(50, at208sNetData.mic2_reverb_data);
        assertEquals(1, at208sNetData.sendDataMark[2][16]);
        // After switching to page 4, the same reverb bar no longer changes mic2_reverb_data.
        tap(home.findViewById(R.id.editdsp4));
        drag(reverb, 10, 60, 10, 60);
        assertEquals(50, at208sNetData.mic2_reverb_data);

        // On page 0, after back3, the edit bars change nothing and raise nothing, so the cells
        // cleared here stay 0.
        tap(home.findViewById(R.id.back3));
        at208sNetData.sendDataMark[2][4] = 0;
        at208sNetData.sendDataMark[2][16] = 0;
        drag(band3, 10, 60, 10, 0);
        drag(home.findViewById(R.id.activitylevel), 10, 60, 10, 0);
        assertEquals(15, at208sNetData.mic2_eq3_data);
        assertNothingRaised();
    }

    @Test
    public void barsKeepTheRangeAndFieldOfTheirControl() {
        at208sHomeActivityPAD home = AppHost.start(at208sHomeActivityPAD.class);
        // Each bar keeps its own range: delaytime tops out at 20 and masterlevel2 at 50. A drag
        // below master_eq2's bottom clamps to 0 while still raising row 0 cell 7.
        drag(home.findViewById(R.id.delaytime), 10, 100, 10, 0);
        assertEquals(20, at208sNetData.echo_time_data);
        drag(home.findViewById(R.id.masterlevel2), 10, 100, 10, 0);
        assertEquals(50, at208sNetData.master_volume);
        drag(home.findViewById(R.id.master_eq2), 10, 100, 10, 200);
        assertEquals(0, at208sNetData.master_eq2);
        assertEquals(1, at208sNetData.sendDataMark[0][7]);
        // btusblevle on the effects screen writes the same master_volume as masterlevel2, 25 at
        // half height, but raises row 0 cell 2.
        at208sEffectActivity effects = AppHost.start(at208sEffectActivity.class);
        View master = effects.findViewById(R.id.btusblevle);
        drag(master, 10, 100, 10, master.getHeight() / 2f);
        assertEquals(25, at208sNetData.master_volume);
        assertEquals(1, at208sNetData.sendDataMark[0][2]);
    }
}
