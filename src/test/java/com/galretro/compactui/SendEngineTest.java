/*
 * Runs the at208sNetData send task by hand and records the frames it writes. A frame goes out only
 * when model is 23, correctService is true and mConnected is true; with any one of them off, the
 * flagged cells stay set and nothing is sent. On a live link, each run sends one frame, taking the
 * lowest flagged cell first, and clears that flag.
 */
package com.galretro.compactui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galretro.compact800.AppHost;
import com.galretro.compact800.ChoiceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SendEngineTest {
    private List<String> frames;

    @Before
    public void setUp() {
        AppHost.reset();
        AppHost.bindService();
        frames = AppHost.recordFrames();
    }

    @Test
    public void sendsFlaggedFramesLowestCellFirstOnlyOnALiveLinkToModel23() throws Exception {
        at208sNetData.bass_boost = 1;
        at208sNetData.mic_volume = 30;
        // Each pass turns off exactly one condition: first model 22, then correctService false,
        // then mConnected false.
        for (int blocked = 0; blocked < 3; blocked++) {
            ChoiceActivity.model = blocked == 0 ? 22 : 23;
            ChoiceActivity.correctService = blocked != 1;
            ChoiceActivity.mConnected = blocked != 2;
            at208sNetData.sendDataMark[1][0] = 1;
            at208sNetData.sendDataMark[0][13] = 1;
            at208sNetData.task.run();
            assertTrue(frames.isEmpty());
            assertEquals(1, at208sNetData.sendDataMark[0][13]);
        }
        ChoiceActivity.mConnected = true;
        // Row 0 cell 13 is sent before row 1 cell 0, and mic_volume 30 appears in the frame as hex
        // 1E.
        at208sNetData.task.run();
        at208sNetData.task.run();
        assertEquals("FE0D01040001000000FF", frames.get(0));
        assertEquals("FE0D020100" + "1E" + "000000FF", frames.get(1));
        assertEquals(0, at208sNetData.sendDataMark[1][0]);
    }
}
