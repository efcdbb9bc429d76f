/*
 * Presses each of the twenty sound pads, on the home page and on the pad screen. Each press must
 * yield exactly one frame carrying the pad index and must set mic_wanghong_level to that index.
 * Further tests check that a destroyed screen's sender leaves its WHsendDataMark flags unsent, and
 * that the pad screen's volume bar writes wanghong_level and sends it.
 */
package com.galretro.compactui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;

import com.galretro.compact800.AppHost;
import com.galretro.compact800.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SoundPadsTest {
    /**
     * The order matters: a pad's position in this array is the index expected in its frame and in
     * mic_wanghong_level.
     */
    private static final int[] PADS = {R.id.wanghong_effect1, R.id.wanghong_effect2, R.id.wanghong_effect3,
            R.id.wanghong_effect4, R.id.wanghong_effect5, R.id.wanghong_effect6, R.id.wanghong_effect7,
            R.id.wanghong_effect8, R.id.wanghong_effect9, R.id.wanghong_effect10, R.id.wanghong_effect11,
            R.id.wanghong_effect12, R.id.wanghong_effect13, R.id.wanghong_effect14, R.id.wanghong_effect15,
            R.id.wanghong_effect16, R.id.wanghong_effect17, R.id.wanghong_effect18, R.id.wanghong_effect19,
            R.id.wanghong_effect20};

    @Before
    public void setUp() {
        AppHost.reset();
        AppHost.bindService();
    }

    /**
     * Frames are recorded before the first press, so the final count of 20 shows that no press
     * sent more than one frame.
     */
    private static List<String> pressEachPad(Activity screen) throws Exception {
        List<String> frames = AppHost.recordFrames();
        for (int pad = 0; pad < PADS.length; pad++) {
            AppHost.touch(screen.findViewById(PADS[pad]), MotionEvent.ACTION_DOWN, 10, 10);
            // The index is written as two uppercase hex digits, so pad 10 appears as 0A.
            AppHost.waitForFrame(frames, String.format("FE0D060200%02X000000FF", pad));
            assertEquals(pad, at208sNetData.mic_wanghong_level);
        }
        assertEquals(PADS.length, frames.size());
        return frames;
    }

    @Test
    public void homePageEachPadSendsItsOwnFrame() throws Exception {
        at208sHomeActivityPAD home = AppHost.start(at208sHomeActivityPAD.class);
        // The pads sit on a page that soundpadsbutton opens first.
        AppHost.tap(home.findViewById(R.id.soundpadsbutton));
        pressEachPad(home);
    }

    @Test
    public void aClosedScreenStopsItsPadSender() throws Exception {
        List<String> frames = AppHost.recordFrames();
        // Both screens are built and destroyed before flags are set in row 8 of WHsendDataMark.
        // After 200 ms the flags are still set and no frame has been recorded.
        at208sHomeActivityPAD home = Robolectric.buildActivity(at208sHomeActivityPAD.class).setup().destroy().get();
        at208sWanghongActivity pads = Robolectric.buildActivity(at208sWanghongActivity.class).setup().destroy().get();
        home.WHsendDataMark[8][0] = 1;
        pads.WHsendDataMark[8][1] = 1;
        Thread.sleep(200);
        assertEquals(1, home.WHsendDataMark[8][0]);
        assertEquals(1, pads.WHsendDataMark[8][1]);
        assertTrue(frames.isEmpty());
    }

    @Test
    public void padScreenEachPadSendsItsOwnFrameAndItsBarSetsTheVolume() throws Exception {
        // The stored level 20 is shown when the screen opens.
        at208sNetData.wanghong_level = 20;
        at208sWanghongActivity screen = AppHost.start(at208sWanghongActivity.class);
        assertEquals(20, AppHost.shown(screen.findViewById(R.id.wanghong_volume)));
        List<String> frames = pressEachPad(screen);
        // A horizontal drag from x 10 to 160 sets 25, sent as hex 19. backHome then finishes the
        // screen.
        AppHost.drag(screen.findViewById(R.id.wanghong_volume), 10, 20, 160, 20);
        assertEquals(25, at208sNetData.wanghong_level);
        AppHost.tick(frames, "FE0D060100" + "19" + "000000FF");
        AppHost.tap(screen.findViewById(R.id.backHome));
        assertTrue(screen.isFinishing());
    }
}
