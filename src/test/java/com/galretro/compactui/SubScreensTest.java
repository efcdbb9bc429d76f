/*
 * Opens each sub-screen (mic, mic2, guitar, aux and effects) and checks that it shows the stored
 * at208sNetData values on start. Its switches, knobs, bars and rest key must write their fields
 * and raise their sendDataMark cells, and backHome must finish it. turnRight and pullUp make fixed
 * drags, so each expected value is the share of the control's range those drags reach. setUp
 * resets the shared state before each screen starts.
 */
package com.galretro.compactui;

import static com.galretro.compact800.AppHost.background;
import static com.galretro.compact800.AppHost.drag;
import static com.galretro.compact800.AppHost.raised;
import static com.galretro.compact800.AppHost.shown;
import static com.galretro.compact800.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galretro.compact800.AppHost;
import com.galretro.compact800.BluetoothLeService;
import com.galretro.compact800.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SubScreensTest {

    @Before
    public void setUp() {
        AppHost.reset();
        AppHost.bindService();
    }

    /** A finger turning the knob to three o'clock: 4/5 of its range. */
    private static void turnRight(Activity screen, int knob) {
        View view = screen.findViewById(knob);
        drag(view, view.getWidth() / 2f, 0, view.getWidth(), view.getHeight() / 2f);
    }

    /** A finger pulling the bar to its top: its whole range. */
    private static void pullUp(Activity screen, int bar) {
        drag(screen.findViewById(bar), 10, 100, 10, 0);
    }

    /**
     * Taps the screen's backHome key and requires the activity to be finishing.
     */
    private static void back(Activity screen) {
        tap(screen.findViewById(R.id.backHome));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void micScreenWritesAndSendsResetsRefreshesAndGoesBack() throws Exception {
        // Seeded values show that the screen loads its fields on start: eq4 shows 3 and reverb
        // shows 8.
        at208sNetData.mic_eq4_data = 3;
        at208sNetData.mic_reverb_data = 8;
        at208sMicActivity mic = AppHost.start(at208sMicActivity.class);
        assertEquals(3, shown(mic.findViewById(R.id.mic_eq4)));
        assertEquals(8, shown(mic.findViewById(R.id.mic1reverb)));
        AppHost.toggles(mic, new Object[][] {{R.id.delaybutton, "mic_echo_switch", 1, 14},
                {R.id.choursbutton, "mic_chorus_switch", 1, 15}, {R.id.reverbbutton, "mic_reverb_switch", 1, 16},
                {R.id.eqbutton, "mic_eq_switch", 1, 9}});
        // The rest key sets both the field and its bar back to 10 and raises row 1 cell 1.
        tap(mic.findViewById(R.id.rest));
        assertEquals(10, at208sNetData.mic_eq4_data);
        assertEquals(10, shown(mic.findViewById(R.id.mic_eq4)));
        assertTrue(raised(1, 1));
        // The three o'clock turn gives mic_high 10. Bars pulled to the top give their full range:
        // 50 for the level and 20 for an EQ band.
        turnRight(mic, R.id.mic_high);
        assertEquals(10, at208sNetData.mic_high_data);
        assertTrue(raised(1, 12));
        pullUp(mic, R.id.mic1level);
        assertEquals(50, at208sNetData.mic_volume);
        assertTrue(raised(1, 0));
        pullUp(mic, R.id.mic_eq6);
        assertEquals(20, at208sNetData.mic_eq6_data);
        assertTrue(raised(1, 7));

        // A plain broadcast redraws mic1level with 5. With Refresh at 1, the next broadcast leaves
        // it at 5 although mic_volume is 9, and clears Refresh.
        at208sNetData.mic_volume = 5;
        mic.sendBroadcast(new Intent(BluetoothLeService.ACTION_DATA_AVAILABLE));
        AppHost.idle();
        assertEquals(5, shown(mic.findViewById(R.id.mic1level)));
        at208sNetData.Refresh = 1;
        at208sNetData.mic_volume = 9;
        mic.sendBroadcast(new Intent(BluetoothLeService.ACTION_DATA_AVAILABLE));
        AppHost.idle();
        assertEquals(5, shown(mic.findViewById(R.id.mic1level)));
        assertEquals(0, at208sNetData.Refresh);
        back(mic);
    }

    @Test
    public void mic2ScreenHarmonyKnobsAndBarsWriteAndResetWorks() throws Exception {
        at208sMic2Activity mic2 = AppHost.start(at208sMic2Activity.class);
        AppHost.toggles(mic2, new Object[][] {{R.id.delaybutton, "mic2_echo_switch", 2, 14},
                {R.id.choursbutton, "mic2_chorus_switch", 2, 15}, {R.id.reverbbutton, "mic2_reverb_switch", 2, 16},
                {R.id.eqbutton, "mic2_eq_switch", 2, 9}, {R.id.harmony_type4, "mic2_harmony_switch", 2, 13}});
        // Starting from 0, harmony_type3 steps through 5, 6 and 0, with a lower, upper and off
        // background in turn, and raises row 2 cell 13.
        at208sNetData.mic2_harmony_data = 0;
        int[][] cycle = {{5, R.drawable.harmony_8thlower}, {6, R.drawable.harmony_8thupper}, {0, R.drawable.harmony_8thoff}};
        for (int[] step : cycle) {
            tap(mic2.findViewById(R.id.harmony_type3));
            assertEquals(step[0], at208sNetData.mic2_harmony_data);
            assertEquals(step[1], background(mic2.findViewById(R.id.harmony_type3)));
        }
        assertTrue(raised(2, 13));
        // Three o'clock on the harmony level knob gives 40 of 50 and labels the popup "HORMONY".
        turnRight(mic2, R.id.hormony_level);
        assertEquals(40, at208sNetData.mic2_harmony_level);
        assertEquals("HORMONY", ((TextView) mic2.findViewById(R.id.textView48)).getText().toString());
        assertTrue(raised(2, 17));
        turnRight(mic2, R.id.mic_bass);
        assertEquals(10, at208sNetData.mic2_bass_data);
        assertTrue(raised(2, 10));
        pullUp(mic2, R.id.mic2chorus);
        assertEquals(50, at208sNetData.mic2_chorus_data);
        assertTrue(raised(2, 15));
        // The EQ band pull raises row 2 cell 2. The rest key then puts mic2_eq1_data back to 10
        // and raises cell 1.
        pullUp(mic2, R.id.mic2_eq1);
        assertTrue(raised(2, 2));
        tap(mic2.findViewById(R.id.rest));
        assertEquals(10, at208sNetData.mic2_eq1_data);
        assertTrue(raised(2, 1));
        back(mic2);
    }

    @Test
    public void guitarScreenSwitchIsSentResetsItsBandsAndGoesBack() throws Exception {
        at208sNetData.guitar_reverb_switch = 0;
        at208sNetData.guitar_reverb_data = 7;
        at208sNetData.guitar_eq2_data = 4;
        at208sGuitarActivity guitar = AppHost.start(at208sGuitarActivity.class);
        assertEquals(4, shown(guitar.findViewById(R.id.guitar_eq2)));
        // Recording starts after the screen opens, so the first frame seen comes from the reverb
        // switch. It carries the new switch value 01 followed by the stored reverb level 07.
        List<String> frames = AppHost.recordFrames();
        tap(guitar.findViewById(R.id.reverbbutton));
        assertEquals(1, at208sNetData.guitar_reverb_switch);
        assertEquals(R.drawable.comp800_home_button16, background(guitar.findViewById(R.id.reverbbutton)));
        AppHost.tick(frames, "FE0D0408" + "01" + "07" + "000000FF");
        // AppHost.reset runs again before the toggle table, as it does in setUp.
        AppHost.reset();
        AppHost.toggles(guitar, new Object[][] {{R.id.delaybutton, "guitar_echo_switch", 3, 13},
                {R.id.choursbutton, "guitar_chorus_switch", 3, 14}, {R.id.eqbutton, "guitar_eq_switch", 3, 9}});
        tap(guitar.findViewById(R.id.rest));
        // Rest sets all seven guitar EQ bands to 10; each band is read by field name through
        // AppHost.net.
        for (int band = 1; band <= 7; band++) {
            assertEquals(10, AppHost.net("guitar_eq" + band + "_data"));
        }
        assertTrue(raised(3, 1));
        turnRight(guitar, R.id.guitar_middle);
        assertEquals(10, at208sNetData.guitar_middle_data);
        assertTrue(raised(3, 11));
        pullUp(guitar, R.id.guitarlevel);
        assertEquals(50, at208sNetData.guitar_volume);
        assertTrue(raised(3, 0));
        // The delay bar raises row 3 cell 13, the same cell as the delay switch.
        pullUp(guitar, R.id.guitardelay);
        assertTrue(raised(3, 13));
        back(guitar);
    }

    @Test
    public void auxScreenLoopRecordSourceKeyAndMutesFollowTheirRules() throws Exception {
        at208sNetData.aux_changesound_data = 13;
        at208sAuxActivity aux = AppHost.start(at208sAuxActivity.class);
        // The pitch text is the value minus 10, so 13 shows "3".
        assertEquals("3", ((TextView) aux.findViewById(R.id.deorin)).getText().toString());
        AppHost.toggles(aux, new Object[][] {{R.id.auxdispear, "aux_disappear_data", 4, 19},
                {R.id.chorus_mute, "chorus_level_switch", 5, 5}, {R.id.delay_mute, "echo_level_switch", 5, 2},
                {R.id.reverb_mute, "reverb_level_switch", 5, 8}});
        tap(aux.findViewById(R.id.aux_bt));
        assertEquals(0, at208sNetData.aux_channel_data);
        assertTrue(raised(4, 13));
        // aux_play4 flips auxdata_oneorall only on channel 1. On the BT channel it stays 0; on USB
        // it goes to 1 and raises row 3 cell 17, then goes back to 0 and raises row 4 cell 17.
        tap(aux.findViewById(R.id.aux_play4));
        assertEquals(0, at208sNetData.auxdata_oneorall);
        tap(aux.findViewById(R.id.aux_usb));
        assertEquals(1, at208sNetData.aux_channel_data);
        tap(aux.findViewById(R.id.aux_play4));
        assertEquals(1, at208sNetData.auxdata_oneorall);
        assertTrue(raised(3, 17));
        tap(aux.findViewById(R.id.aux_play4));
        assertEquals(0, at208sNetData.auxdata_oneorall);
        assertTrue(raised(4, 17));

        // As on the home screen, the record key acts only when information is 1.
        at208sNetData.information = 0;
        at208sNetData.auxdata_record = 0;
        tap(aux.findViewById(R.id.aux_play5));
        assertEquals(0, at208sNetData.auxdata_record);
        at208sNetData.information = 1;
        tap(aux.findViewById(R.id.aux_play5));
        assertEquals(1, at208sNetData.auxdata_record);
        assertTrue(raised(4, 18));
        tap(aux.findViewById(R.id.aux_play2));
        assertTrue(raised(4, 15));

        // increase takes 13 to 14 and clears mic2_harmony_switch. decrease at 0 stays at 0 and
        // shows "-10", so the value runs from 0 to 20, shown as -10 to 10.
        at208sNetData.mic2_harmony_switch = 1;
        tap(aux.findViewById(R.id.increase));
        assertEquals(14, at208sNetData.aux_changesound_data);
        assertEquals(0, at208sNetData.mic2_harmony_switch);
        at208sNetData.aux_changesound_data = 0;
        tap(aux.findViewById(R.id.decrease));
        assertEquals(0, at208sNetData.aux_changesound_data);
        assertEquals("-10", ((TextView) aux.findViewById(R.id.deorin)).getText().toString());
        assertTrue(raised(0, 14));

        // Three o'clock on aux_volume gives 40. The EQ bar pulled to the top gives 20, and rest
        // restores it to 10.
        turnRight(aux, R.id.aux_volume);
        assertEquals(40, at208sNetData.aux_volume);
        assertTrue(raised(4, 0));
        pullUp(aux, R.id.aux_eq2);
        assertEquals(20, at208sNetData.aux_eq2_data);
        assertTrue(raised(4, 3));
        tap(aux.findViewById(R.id.rest));
        assertEquals(10, at208sNetData.aux_eq2_data);
        assertTrue(raised(4, 1));
        back(aux);
    }

    @Test
    public void effectsScreenSwitchesTypesBarsAndResetWrite() throws Exception {
        // echo_level_data 6 is shown on the bar with id mic1level, and noisedoor 1 shows
        // cpbutton_on.
        at208sNetData.echo_level_data = 6;
        at208sNetData.noisedoor_data = 1;
        at208sEffectActivity effects = AppHost.start(at208sEffectActivity.class);
        assertEquals(6, shown(effects.findViewById(R.id.mic1level)));
        assertEquals(R.drawable.cpbutton_on, background(effects.findViewById(R.id.noisedoor)));
        AppHost.toggles(effects, new Object[][] {{R.id.noisedoor, "noisedoor_data", 0, 3},
                {R.id.delaybutton, "echo_level_switch", 5, 2}, {R.id.choursbutton, "chorus_level_switch", 5, 5},
                {R.id.reverbbutton, "reverb_level_switch", 5, 8}});
        // spring sets reverb_type 2 and takes the comp800_home_button10 background, while plate
        // takes comp800_home_button9. The tap raises row 5 cell 11.
        at208sNetData.reverb_type = 0;
        tap(effects.findViewById(R.id.spring));
        assertEquals(2, at208sNetData.reverb_type);
        assertEquals(R.drawable.comp800_home_button9, background(effects.findViewById(R.id.plate)));
        assertEquals(R.drawable.comp800_home_button10, background(effects.findViewById(R.id.spring)));
        assertTrue(raised(5, 11));
        // reverb_time at three o'clock gives 16. lineinlevel writes reverb_level_data and raises
        // row 5 cell 8, the cell of reverb_level_switch.
        turnRight(effects, R.id.reverb_time);
        assertEquals(16, at208sNetData.reverb_time_data);
        assertTrue(raised(5, 9));
        pullUp(effects, R.id.lineinlevel);
        assertEquals(50, at208sNetData.reverb_level_data);
        assertTrue(raised(5, 8));
        // master_eq4 uses row 0: the bar raises cell 9, and rest restores 10 and raises cell 5, as
        // rest1 does on the home screen.
        pullUp(effects, R.id.master_eq4);
        assertEquals(20, at208sNetData.master_eq4);
        assertTrue(raised(0, 9));
        tap(effects.findViewById(R.id.rest));
        assertEquals(10, at208sNetData.master_eq4);
        assertTrue(raised(0, 5));
        back(effects);
    }
}
