/*
 * Drives the home activity under Robolectric and checks what its controls change: the static
 * fields of at208sNetData, the sendDataMark cells asserted through raised(row, cell), view
 * backgrounds and text, dialogs and started activities. Every test starts from setUp, because the
 * static fields outlive each activity and would otherwise carry values from one test into the
 * next. Timed steps are advanced by idling the main looper instead of sleeping.
 */
package com.galretro.compactui;

import static com.galretro.compact800.AppHost.background;
import static com.galretro.compact800.AppHost.raised;
import static com.galretro.compact800.AppHost.shown;
import static com.galretro.compact800.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.galretro.compact800.AppHost;
import com.galretro.compact800.BluetoothLeService;
import com.galretro.compact800.ChoiceActivity;
import com.galretro.compact800.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private at208sHomeActivityPAD home;

    /**
     * Order matters here: reset and service binding come before start, so each new home activity
     * is created against reset shared state.
     */
    @Before
    public void setUp() {
        AppHost.reset();
        AppHost.bindService();
        home = AppHost.start(at208sHomeActivityPAD.class);
    }

    private View view(int id) {
        return home.findViewById(id);
    }

    @Test
    public void homeToggleButtonsFlipTheirValueAndRaiseTheirCell() throws Exception {
        // Each row gives a button id, the name of the at208sNetData field it flips, and the
        // sendDataMark row and cell expected to be raised, all passed to AppHost.toggles. Some
        // fields appear twice: reverb_level_switch sits behind reverb5 and reverbbutton2, and
        // mic2_harmony_switch behind harmony and harmony_type4, so both buttons of each pair must
        // act on the same field.
        Object[][] toggles = {
                {R.id.headbutton, "headphone", 0, 5}, {R.id.bassboost, "bass_boost", 0, 13},
                {R.id.reverb1, "mic_reverb_switch", 1, 16}, {R.id.chorus1, "mic_chorus_switch", 1, 15},
                {R.id.delay1, "mic_echo_switch", 1, 14}, {R.id.reverb2, "mic2_reverb_switch", 2, 16},
                {R.id.chorus2, "mic2_chorus_switch", 2, 15}, {R.id.delay2, "mic2_echo_switch", 2, 14},
                {R.id.reverb3, "guitar_reverb_switch", 3, 15}, {R.id.chorus3, "guitar_chorus_switch", 3, 14},
                {R.id.delay3, "guitar_echo_switch", 3, 13}, {R.id.reverb5, "reverb_level_switch", 5, 8},
                {R.id.chorus5, "chorus_level_switch", 5, 5}, {R.id.delay5, "echo_level_switch", 5, 2},
                {R.id.reverbbutton2, "reverb_level_switch", 5, 8}, {R.id.chorusbutton2, "chorus_level_switch", 5, 5},
                {R.id.delaybutton2, "echo_level_switch", 5, 2}, {R.id.auxdispear, "aux_disappear_data", 4, 19},
                {R.id.talkover, "mic_first_data", 1, 13}, {R.id.harmony, "mic2_harmony_switch", 2, 13},
                {R.id.harmony_type4, "mic2_harmony_switch", 2, 13}};
        AppHost.toggles(home, toggles);
        // After the table pass, reverb1 is expected to show comp800_home_button15.
        assertEquals(R.drawable.comp800_home_button15, background(view(R.id.reverb1)));
        // Seeding effect_mode_data with 1 shows that the switch moves it to 2 and raises row 0
        // cell 2.
        at208sNetData.effect_mode_data = 1;
        tap(view(R.id.reverb_switch));
        assertEquals(2, at208sNetData.effect_mode_data);
        assertTrue(raised(0, 2));
        // The three play keys map in order to cells 14, 15 and 16 of row 4.
        for (int[] play : new int[][] {{R.id.aux_play1, 14}, {R.id.aux_play2, 15}, {R.id.aux_play3, 16}}) {
            tap(view(play[0]));
            assertTrue(raised(4, play[1]));
        }
        // aux_bt selects channel 0 and aux_usb channel 1; after both taps, row 4 cell 13 is
        // raised.
        tap(view(R.id.aux_bt));
        assertEquals(0, at208sNetData.aux_channel_data);
        tap(view(R.id.aux_usb));
        assertEquals(1, at208sNetData.aux_channel_data);
        assertTrue(raised(4, 13));
        // room sets reverb_type to 1, takes the comp800_home_button10 background and raises row 5
        // cell 11.
        tap(view(R.id.room));
        assertEquals(1, at208sNetData.reverb_type);
        assertEquals(R.drawable.comp800_home_button10, background(view(R.id.room)));
        assertTrue(raised(5, 11));
        // master_eq3 starts at 4 so the rest1 key can be seen to put it back to 10, raising row 0
        // cell 5.
        at208sNetData.master_eq3 = 4;
        tap(view(R.id.rest1));
        assertEquals(10, at208sNetData.master_eq3);
        assertTrue(raised(0, 5));
    }

    @Test
    public void resetLoadAndSaveSendAndWaitAndLoadAsksAgainForData() {
        // Save and factory reset each raise their own cell, 4 and 6 of row 0, and open a
        // SweetAlertDialog whose title names the action.
        tap(view(R.id.savebutton));
        assertTrue(raised(0, 4));
        assertEquals("SAVE", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
        tap(view(R.id.resetbutton));
        assertTrue(raised(0, 6));
        assertEquals("factory reset", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
        // Three seconds of main-looper time pass after reset, yet row 0 cell 1 stays clear; only
        // the load path below raises it after the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, at208sNetData.sendDataMark[0][1]);
        // dataIndex is seeded with 7 so the load key can be seen to clear it to 0 while raising
        // row 0 cell 3.
        ChoiceActivity.dataIndex = 7;
        tap(view(R.id.loadbutton));
        assertTrue(raised(0, 3));
        assertEquals(0, ChoiceActivity.dataIndex);
        // After the three-second wait, the load path raises row 0 cell 1 and its dialog is no
        // longer showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(raised(0, 1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void recordPresetsHarmonyTypesAndPitchFollowTheirRules() {
        // With information at 0, the record key leaves auxdata_record at 0 and raises nothing.
        // Only with information at 1 does it set the field and raise row 4 cell 18.
        at208sNetData.information = 0;
        at208sNetData.auxdata_record = 0;
        tap(view(R.id.aux_play5));
        assertEquals(0, at208sNetData.auxdata_record);
        assertEquals(0, at208sNetData.sendDataMark[4][18]);
        at208sNetData.information = 1;
        tap(view(R.id.aux_play5));
        assertEquals(1, at208sNetData.auxdata_record);
        assertTrue(raised(4, 18));

        // The presets exclude each other. rock sets mode 6 with compcolor1 text; dance then sets 5
        // and returns rock to button_text_color; a second dance tap clears the mode to 0.
        at208sNetData.master_eq_mode = 0;
        tap(view(R.id.rock));
        assertEquals(6, at208sNetData.master_eq_mode);
        assertEquals(home.getColor(R.color.compcolor1), ((Button) view(R.id.rock)).getCurrentTextColor());
        tap(view(R.id.dance));
        assertEquals(5, at208sNetData.master_eq_mode);
        assertEquals(home.getColor(R.color.button_text_color), ((Button) view(R.id.rock)).getCurrentTextColor());
        tap(view(R.id.dance));
        assertEquals(0, at208sNetData.master_eq_mode);
        assertTrue(raised(0, 4));

        at208sNetData.mic2_harmony_data = 0;
        // Starting from 0, harmony_type2 steps through 3, 4, 0, 3 and ends on the
        // comp800apd_5lower background. harmony_type1 then sets 1 and returns harmony_type2 to
        // comp800apd_5off.
        int[] cycle = {3, 4, 0, 3};
        for (int expected : cycle) {
            tap(view(R.id.harmony_type2));
            assertEquals(expected, at208sNetData.mic2_harmony_data);
        }
        assertEquals(R.drawable.comp800apd_5lower, background(view(R.id.harmony_type2)));
        tap(view(R.id.harmony_type1));
        assertEquals(1, at208sNetData.mic2_harmony_data);
        assertEquals(R.drawable.comp800apd_5off, background(view(R.id.harmony_type2)));
        assertTrue(raised(2, 13));

        // aux_changesound_data is shown as the value minus 10, so 20 shows "10" and 10 shows "0".
        // At 20, increase leaves the value unchanged, so 20 is the top, and the same tap clears
        // mic2_harmony_data. decrease then gives 19, and rest_key returns the value to 10.
        at208sNetData.aux_changesound_data = 20;
        tap(view(R.id.increase));
        assertEquals(20, at208sNetData.aux_changesound_data);
        assertEquals("10", ((TextView) view(R.id.deorin)).getText().toString());
        assertEquals(0, at208sNetData.mic2_harmony_data);
        tap(view(R.id.decrease));
        assertEquals(19, at208sNetData.aux_changesound_data);
        tap(view(R.id.rest_key));
        assertEquals(10, at208sNetData.aux_changesound_data);
        assertEquals("0", ((TextView) view(R.id.deorin)).getText().toString());
        assertTrue(raised(0, 14));
    }

    @Test
    public void pagesOpenAndCloseAndTheEditPageActsOnTheChosenChannel() throws Exception {
        // Each row holds an opening button, its back button and the page they show and hide; every
        // page starts INVISIBLE.
        for (int[] page : new int[][] {{R.id.eq_preset, R.id.back1, R.id.master_eq_page},
                {R.id.soundpadsbutton, R.id.back2, R.id.wanghongpage}, {R.id.editdsp5, R.id.back4, R.id.msterdsppage}}) {
            assertEquals(View.INVISIBLE, view(page[2]).getVisibility());
            tap(view(page[0]));
            assertEquals(View.VISIBLE, view(page[2]).getVisibility());
            tap(view(page[1]));
            assertEquals(View.INVISIBLE, view(page[2]).getVisibility());
        }
        // Seeded guitar values show that the edit page opened by editdsp3 acts on the guitar
        // channel. It sets page 3, shows the title "LINE/CH3" and shows eq5 as 3, and its delay,
        // EQ and rest keys raise cells 13, 9 and 1 of row 3.
        at208sNetData.guitar_eq5_data = 3;
        at208sNetData.guitar_echo_switch = 0;
        tap(view(R.id.editdsp3));
        assertEquals(3, at208sNetData.activitypage);
        assertEquals(View.VISIBLE, view(R.id.editdsppage).getVisibility());
        assertEquals("LINE/CH3", ((Button) view(R.id.edit_button_title)).getText().toString());
        assertEquals(3, shown(view(R.id.activity_eq5)));
        tap(view(R.id.delaybutton));
        assertEquals(1, at208sNetData.guitar_echo_switch);
        assertTrue(raised(3, 13));
        tap(view(R.id.eq_switch));
        assertEquals("EQ ON", ((TextView) view(R.id.textView5)).getText().toString());
        assertTrue(raised(3, 9));
        tap(view(R.id.rest));
        assertEquals(10, at208sNetData.guitar_eq5_data);
        assertTrue(raised(3, 1));

        // On page 4 the edit page hides rela968 and the EQ switch, and its delay key leaves every
        // sendDataMark cell at 0.
        tap(view(R.id.editdsp4));
        assertEquals(4, at208sNetData.activitypage);
        assertEquals(View.INVISIBLE, view(R.id.rela968).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.eq_switch).getVisibility());
        tap(view(R.id.delaybutton));
        for (int[] row : at208sNetData.sendDataMark) {
            for (int cell : row) assertEquals(0, cell);
        }
        // back3 returns activitypage to 0; with no channel chosen, the rest key also raises
        // nothing.
        tap(view(R.id.back3));
        assertEquals(0, at208sNetData.activitypage);
        assertEquals(View.INVISIBLE, view(R.id.editdsppage).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.eq_switch).getVisibility());
        tap(view(R.id.rest));
        for (int[] row : at208sNetData.sendDataMark) {
            for (int cell : row) assertEquals(0, cell);
        }
    }

    @Test
    public void moreButtonsOpenTheirScreens() {
        // Each pair holds a button id and the activity it should open; mic_more and fxmaster both
        // open at208sMicActivity.
        Object[][] screens = {{R.id.mic_more, at208sMicActivity.class}, {R.id.fxmaster, at208sMicActivity.class},
                {R.id.mic2_more, at208sMic2Activity.class}, {R.id.guitar_more, at208sGuitarActivity.class},
                {R.id.aux_more, at208sAuxActivity.class}, {R.id.effect_more, at208sEffectActivity.class},
                {R.id.wanghong, at208sWanghongActivity.class}};
        for (Object[] screen : screens) {
            tap(view((Integer) screen[0]));
            // getNextStartedActivity removes the intent it returns, so each pass reads the intent
            // started by its own tap.
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) screen[1]).getName(), opened.getComponent().getClassName());
        }
    }

    @Test
    public void refreshShowsTheSharedValuesAndTheBatteryWhenFlagged() throws Exception {
        // A plain ACTION_DATA_AVAILABLE broadcast redraws views from the fields. level1 shows
        // mic_volume 33, high2 shows 7, and bass_boost 1 gives bassboost the comp800_home_button31
        // background.
        at208sNetData.mic_volume = 33;
        at208sNetData.bass_boost = 1;
        at208sNetData.mic2_high_data = 7;
        home.sendBroadcast(new Intent(BluetoothLeService.ACTION_DATA_AVAILABLE));
        AppHost.idle();
        assertEquals(33, shown(view(R.id.level1)));
        assertEquals(7, shown(view(R.id.high2)));
        assertEquals(R.drawable.comp800_home_button31, background(view(R.id.bassboost)));

        // With Refresh at 1, the broadcast updates only the battery. Power 47 gives battery_5 and
        // "47%", Refresh is cleared to 0, and level1 keeps 33 although mic_volume is now 12.
        at208sNetData.Refresh = 1;
        at208sNetData.power = 47;
        at208sNetData.mic_volume = 12;
        home.sendBroadcast(new Intent(BluetoothLeService.ACTION_DATA_AVAILABLE));
        AppHost.idle();
        assertEquals(R.drawable.battery_5, background(view(R.id.powerimage)));
        assertEquals("47%", ((TextView) view(R.id.powertextView)).getText().toString());
        assertEquals(0, at208sNetData.Refresh);
        assertEquals(33, shown(view(R.id.level1)));
        // At power 100 the battery image becomes battery_10.
        at208sNetData.power = 100;
        at208sNetData.Refresh = 1;
        home.sendBroadcast(new Intent(BluetoothLeService.ACTION_DATA_AVAILABLE));
        AppHost.idle();
        assertEquals(R.drawable.battery_10, background(view(R.id.powerimage)));
    }
}
