/*
 * Holds an audio device's settings in static fields and sends them to it over Bluetooth LE as
 * fixed-format 10-byte command frames. To send a setting, other code updates the matching field
 * and sets a cell of sendDataMark to 1. goTheTimer starts task, which after 100 ms and then every
 * 400 ms scans the grid, builds the frame for the first marked cell and writes it through
 * ChoiceActivity's shared characteristic and service. Each tick sends at most one frame. The
 * static helpers convert between hex strings, bytes and ints, and work on ChoiceActivity's
 * received-data buffer: addisright finds a frame start, dellt drops consumed entries, and
 * gettheint pulls a number out of text. All state is static and shared with the timer thread, and
 * this class does no locking.
 */
package com.galretro.compactui;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

import com.galretro.compact800.ChoiceActivity;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.galretro.compact800.ChoiceActivity.WriteBytes;
import static com.galretro.compact800.ChoiceActivity.characteristic;
import static com.galretro.compact800.ChoiceActivity.correctService;
import static com.galretro.compact800.ChoiceActivity.mBluetoothLeService;
import static com.galretro.compact800.ChoiceActivity.mConnected;
import static com.galretro.compact800.ChoiceActivity.mNotifyCharacteristic;
import static com.galretro.compact800.ChoiceActivity.model;

public class at208sNetData {
    public static int version = 0;
    public static int power = 0;//功放开机关机
    public static int charge = 0;//充电状态 yes or no
    public static int information = 0;
    public static int oldinformation = 0;
    public static int nosignaloff = 0;
    public static int goondo = 0;
    public static int tcMode = 1;
    public static boolean timeronoff = false;
    /**
     * One Timer, and so one background thread, runs task. Fields that UI code writes are read on
     * that thread without synchronization.
     */
    public static Timer timer1 = new Timer();
    /**
     * A TimerTask instance can be scheduled only once, so goTheTimer must not be asked to schedule
     * this task a second time.
     */
    public static TimerTask task = new TimerTask() {
        public void run() {
            // When the connection check, correctService or the model test fails, nothing is sent
            // and every mark stays set, so queued commands wait for a later tick.
            if (mConnected && correctService && model == 23) {
                // Row-major scan gives priority to lower rows, then lower columns; if cells (0,5)
                // and (1,0) are both marked, (0,5) goes on this tick and (1,0) on the next.
                // Indexes run 0..19 to match the 20x20 grid.
                for (int i = 0; i < 20; i++)
                    for (int j = 0; j < 20; j++)
                        if (sendDataMark[i][j] == 1) {
                            // The mark is cleared before the write is tried, so a write that fails
                            // or throws is not queued again.
                            sendDataMark[i][j] = 0;
                            // Row i picks the third frame byte (the group) and column j picks the
                            // fourth (the item); each frame is FE 0D, group, item, two bytes that
                            // are fixed or come from fields, then 00 00 00 FF. For example, cell
                            // (0,2) with master_volume 30 gives "FE0D0101" + "00" + "1E" +
                            // "000000FF", which is the bytes FE 0D 01 01 00 1E 00 00 00 FF. For
                            // cells with an empty branch or no branch, WriteBytes keeps the frame
                            // from an earlier tick.
                            if (i == 0 && j == 0)
                                ;
                            else if (i == 0 && j == 1)
                                WriteBytes = hexStringToBytes("FE0DAB434F4D383030FF");
                            else if (i == 0 && j == 2)
                                WriteBytes = hexStringToBytes("FE0D0101" + "00" + inttoHexString(master_volume) + "000000FF");
                            else if (i == 0 && j == 3)
                                WriteBytes = hexStringToBytes("FE0D0106" + "0000000000FF");
                            else if (i == 0 && j == 4)
                                WriteBytes = hexStringToBytes("FE0D0102" + "00" + inttoHexString(master_eq_mode) + "000000FF");
                            else if (i == 0 && j == 5)
                                WriteBytes = hexStringToBytes("FE0D0103" + "0000000000FF");
                            else if (i == 0 && j == 6)
                                WriteBytes = hexStringToBytes("FE0D0103" + "01" + inttoHexString(master_eq1) + "000000FF");
                            else if (i == 0 && j == 7)
                                WriteBytes = hexStringToBytes("FE0D0103" + "02" + inttoHexString(master_eq2) + "000000FF");
                            else if (i == 0 && j == 8)
                                WriteBytes = hexStringToBytes("FE0D0103" + "03" + inttoHexString(master_eq3) + "000000FF");
                            else if (i == 0 && j == 9)
                                WriteBytes = hexStringToBytes("FE0D0103" + "04" + inttoHexString(master_eq4) + "000000FF");
                            else if (i == 0 && j == 10)
                                WriteBytes = hexStringToBytes("FE0D0103" + "05" + inttoHexString(master_eq5) + "000000FF");
                            else if (i == 0 && j == 11)
                                WriteBytes = hexStringToBytes("FE0D0103" + "06" + inttoHexString(master_eq6) + "000000FF");
                            else if (i == 0 && j == 12)
                                WriteBytes = hexStringToBytes("FE0D0103" + "07" + inttoHexString(master_eq7) + "000000FF");
                            else if (i == 0 && j == 13)
                                WriteBytes = hexStringToBytes("FE0D0104" + "00" + inttoHexString(bass_boost) + "000000FF");
                            else if (i == 0 && j == 14)
                                WriteBytes = hexStringToBytes("FE0D0507" + "00" + inttoHexString(aux_changesound_data) + "000000FF");
                            else if (i == 1 && j == 0)
                                WriteBytes = hexStringToBytes("FE0D0201" + "00" + inttoHexString(mic_volume) + "000000FF");
                            else if (i == 1 && j == 1)
                                WriteBytes = hexStringToBytes("FE0D0202" + "0000000000FF");
                            else if (i == 1 && j == 2)
                                WriteBytes = hexStringToBytes("FE0D0202" + "01" + inttoHexString(mic_eq1_data) + "000000FF");
                            else if (i == 1 && j == 3)
                                WriteBytes = hexStringToBytes("FE0D0202" + "02" + inttoHexString(mic_eq2_data) + "000000FF");
                            else if (i == 1 && j == 4)
                                WriteBytes = hexStringToBytes("FE0D0202" + "03" + inttoHexString(mic_eq3_data) + "000000FF");
                            else if (i == 1 && j == 5)
                                WriteBytes = hexStringToBytes("FE0D0202" + "04" + inttoHexString(mic_eq4_data) + "000000FF");
                            else if (i == 1 && j == 6)
                                WriteBytes = hexStringToBytes("FE0D0202" + "05" + inttoHexString(mic_eq5_data) + "000000FF");
                            else if (i == 1 && j == 7)
                                WriteBytes = hexStringToBytes("FE0D0202" + "06" + inttoHexString(mic_eq6_data) + "000000FF");
                            else if (i == 1 && j == 8)
                                WriteBytes = hexStringToBytes("FE0D0202" + "07" + inttoHexString(mic_eq7_data) + "000000FF");
                            else if (i == 1 && j == 9)
                                WriteBytes = hexStringToBytes("FE0D0203" + "00" + inttoHexString(mic_eq_switch) + "000000FF");
                            else if (i == 1 && j == 10)
                                WriteBytes = hexStringToBytes("FE0D0204" + "00" + inttoHexString(mic_bass_data) + "000000FF");
                            else if (i == 1 && j == 11)
                                WriteBytes = hexStringToBytes("FE0D0204" + "01" + inttoHexString(mic_middle_data) + "000000FF");
                            else if (i == 1 && j == 12)
                                WriteBytes = hexStringToBytes("FE0D0204" + "02" + inttoHexString(mic_high_data) + "000000FF");
                            else if (i == 1 && j == 13)
                                WriteBytes = hexStringToBytes("FE0D0205" + "00" + inttoHexString(mic_first_data) + "000000FF");
                            else if (i == 1 && j == 14)
                                WriteBytes = hexStringToBytes("FE0D0206" + inttoHexString(mic_echo_switch) + inttoHexString(mic_echo_data) + "000000FF");
                            else if (i == 1 && j == 15)
                                WriteBytes = hexStringToBytes("FE0D0207" + inttoHexString(mic_chorus_switch) + inttoHexString(mic_chorus_data) + "000000FF");
                            else if (i == 1 && j == 16)
                                WriteBytes = hexStringToBytes("FE0D0208" + inttoHexString(mic_reverb_switch) + inttoHexString(mic_reverb_data) + "000000FF");
                            else if (i == 2 && j == 0)
                                WriteBytes = hexStringToBytes("FE0D0301" + "00" + inttoHexString(mic2_volume) + "000000FF");
                            else if (i == 2 && j == 1)
                                WriteBytes = hexStringToBytes("FE0D0302" + "0000000000FF");
                            else if (i == 2 && j == 2)
                                WriteBytes = hexStringToBytes("FE0D0302" + "01" + inttoHexString(mic2_eq1_data) + "000000FF");
                            else if (i == 2 && j == 3)
                                WriteBytes = hexStringToBytes("FE0D0302" + "02" + inttoHexString(mic2_eq2_data) + "000000FF");
                            else if (i == 2 && j == 4)
                                WriteBytes = hexStringToBytes("FE0D0302" + "03" + inttoHexString(mic2_eq3_data) + "000000FF");
                            else if (i == 2 && j == 5)
                                WriteBytes = hexStringToBytes("FE0D0302" + "04" + inttoHexString(mic2_eq4_data) + "000000FF");
                            else if (i == 2 && j == 6)
                                WriteBytes = hexStringToBytes("FE0D0302" + "05" + inttoHexString(mic2_eq5_data) + "000000FF");
                            else if (i == 2 && j == 7)
                                WriteBytes = hexStringToBytes("FE0D0302" + "06" + inttoHexString(mic2_eq6_data) + "000000FF");
                            else if (i == 2 && j == 8)
                                WriteBytes = hexStringToBytes("FE0D0302" + "07" + inttoHexString(mic2_eq7_data) + "000000FF");
                            else if (i == 2 && j == 9)
                                WriteBytes = hexStringToBytes("FE0D0303" + "00" + inttoHexString(mic2_eq_switch) + "000000FF");
                            else if (i == 2 && j == 10)
                                WriteBytes = hexStringToBytes("FE0D0304" + "00" + inttoHexString(mic2_bass_data) + "000000FF");
                            else if (i == 2 && j == 11)
                                WriteBytes = hexStringToBytes("FE0D0304" + "01" + inttoHexString(mic2_middle_data) + "000000FF");
                            else if (i == 2 && j == 12)
                                WriteBytes = hexStringToBytes("FE0D0304" + "02" + inttoHexString(mic2_high_data) + "000000FF");
                            else if (i == 2 && j == 13)
                                WriteBytes = hexStringToBytes("FE0D0305" + inttoHexString(mic2_harmony_switch) + inttoHexString(mic2_harmony_data) + "000000FF");
                            else if (i == 2 && j == 14)
                                WriteBytes = hexStringToBytes("FE0D0306" + inttoHexString(mic2_echo_switch) + inttoHexString(mic2_echo_data) + "000000FF");
                            else if (i == 2 && j == 15)
                                WriteBytes = hexStringToBytes("FE0D0307" + inttoHexString(mic2_chorus_switch) + inttoHexString(mic2_chorus_data) + "000000FF");
                            else if (i == 2 && j == 16)
                                WriteBytes = hexStringToBytes("FE0D0308" + inttoHexString(mic2_reverb_switch) + inttoHexString(mic2_reverb_data) + "000000FF");
                            else if (i == 2 && j == 17)
                                WriteBytes = hexStringToBytes("FE0D0309" + "00" + inttoHexString(mic2_harmony_level) + "000000FF");
                            else if (i == 3 && j == 0)
                                WriteBytes = hexStringToBytes("FE0D0401" + "00" + inttoHexString(guitar_volume) + "000000FF");
                            else if (i == 3 && j == 1)
                                WriteBytes = hexStringToBytes("FE0D0402" + "0000000000FF");
                            else if (i == 3 && j == 2)
                                WriteBytes = hexStringToBytes("FE0D0402" + "01" + inttoHexString(guitar_eq1_data) + "000000FF");
                            else if (i == 3 && j == 3)
                                WriteBytes = hexStringToBytes("FE0D0402" + "02" + inttoHexString(guitar_eq2_data) + "000000FF");
                            else if (i == 3 && j == 4)
                                WriteBytes = hexStringToBytes("FE0D0402" + "03" + inttoHexString(guitar_eq3_data) + "000000FF");
                            else if (i == 3 && j == 5)
                                WriteBytes = hexStringToBytes("FE0D0402" + "04" + inttoHexString(guitar_eq4_data) + "000000FF");
                            else if (i == 3 && j == 6)
                                WriteBytes = hexStringToBytes("FE0D0402" + "05" + inttoHexString(guitar_eq5_data) + "000000FF");
                            else if (i == 3 && j == 7)
                                WriteBytes = hexStringToBytes("FE0D0402" + "06" + inttoHexString(guitar_eq6_data) + "000000FF");
                            else if (i == 3 && j == 8)
                                WriteBytes = hexStringToBytes("FE0D0402" + "07" + inttoHexString(guitar_eq7_data) + "000000FF");
                            else if (i == 3 && j == 9)
                                WriteBytes = hexStringToBytes("FE0D0403" + "00" + inttoHexString(guitar_eq_switch) + "000000FF");
                            else if (i == 3 && j == 10)
                                WriteBytes = hexStringToBytes("FE0D0404" + "00" + inttoHexString(guitar_bass_data) + "000000FF");
                            else if (i == 3 && j == 11)
                                WriteBytes = hexStringToBytes("FE0D0404" + "01" + inttoHexString(guitar_middle_data) + "000000FF");
                            else if (i == 3 && j == 12)
                                WriteBytes = hexStringToBytes("FE0D0404" + "02" + inttoHexString(guitar_high_data) + "000000FF");
                            else if (i == 3 && j == 13)
                                WriteBytes = hexStringToBytes("FE0D0406" + inttoHexString(guitar_echo_switch) + inttoHexString(guitar_echo_data) + "000000FF");
                            else if (i == 3 && j == 14)
                                WriteBytes = hexStringToBytes("FE0D0407" + inttoHexString(guitar_chorus_switch) + inttoHexString(guitar_chorus_data) + "000000FF");
                            else if (i == 3 && j == 15)
                                WriteBytes = hexStringToBytes("FE0D0408" + inttoHexString(guitar_reverb_switch) + inttoHexString(guitar_reverb_data) + "000000FF");
                            else if (i == 4 && j == 0)
                                WriteBytes = hexStringToBytes("FE0D0501" + "00" + inttoHexString(aux_volume) + "000000FF");
                            else if (i == 4 && j == 1)
                                WriteBytes = hexStringToBytes("FE0D0502" + "0000000000FF");
                            else if (i == 4 && j == 2)
                                WriteBytes = hexStringToBytes("FE0D0502" + "01" + inttoHexString(aux_eq1_data) + "000000FF");
                            else if (i == 4 && j == 3)
                                WriteBytes = hexStringToBytes("FE0D0502" + "02" + inttoHexString(aux_eq2_data) + "000000FF");
                            else if (i == 4 && j == 4)
                                WriteBytes = hexStringToBytes("FE0D0502" + "03" + inttoHexString(aux_eq3_data) + "000000FF");
                            else if (i == 4 && j == 5)
                                WriteBytes = hexStringToBytes("FE0D0502" + "04" + inttoHexString(aux_eq4_data) + "000000FF");
                            else if (i == 4 && j == 6)
                                WriteBytes = hexStringToBytes("FE0D0502" + "05" + inttoHexString(aux_eq5_data) + "000000FF");
                            else if (i == 4 && j == 7)
                                WriteBytes = hexStringToBytes("FE0D0502" + "06" + inttoHexString(aux_eq6_data) + "000000FF");
                            else if (i == 4 && j == 8)
                                WriteBytes = hexStringToBytes("FE0D0502" + "07" + inttoHexString(aux_eq7_data) + "000000FF");
                            else if (i == 4 && j == 9)
                                ;
                            else if (i == 4 && j == 10)
                                WriteBytes = hexStringToBytes("FE0D0503" + "00" + inttoHexString(aux_bass_data) + "000000FF");
                            else if (i == 4 && j == 11)
                                WriteBytes = hexStringToBytes("FE0D0503" + "01" + inttoHexString(aux_middle_data) + "000000FF");
                            else if (i == 4 && j == 12)
                                WriteBytes = hexStringToBytes("FE0D0503" + "02" + inttoHexString(aux_high_data) + "000000FF");
                            else if (i == 4 && j == 13)
                                WriteBytes = hexStringToBytes("FE0D0504" + "00" + inttoHexString(aux_channel_data) + "000000FF");
                            else if (i == 4 && j == 14)
                                WriteBytes = hexStringToBytes("FE0D0505" + "01" + "00000000FF");
                            else if (i == 4 && j == 15)
                                WriteBytes = hexStringToBytes("FE0D0505" + "02" + "00000000FF");
                            else if (i == 4 && j == 16)
                                WriteBytes = hexStringToBytes("FE0D0505" + "03" + "00000000FF");
                            else if (i == 4 && j == 17)
                                ;
                            else if (i == 4 && j == 18)
                                WriteBytes = hexStringToBytes("FE0D0505" + "05" + inttoHexString(auxdata_record) + "000000FF");
                            else if (i == 4 && j == 19)
                                WriteBytes = hexStringToBytes("FE0D0506" + "00" + inttoHexString(aux_disappear_data) + "000000FF");
                            else if (i == 4 && j == 20)
                                ;
                            else if (i == 5 && j == 0)
                                WriteBytes = hexStringToBytes("FE0D0601" + "00" + inttoHexString(wanghong_level) + "000000FF");
                            else if (i == 5 && j == 1)
                                WriteBytes = hexStringToBytes("FE0D0602" + "00" + inttoHexString(wanghong_voice) + "000000FF");
                            else if (i == 5 && j == 2)
                                WriteBytes = hexStringToBytes("FE0D0603" + inttoHexString(echo_level_switch) + inttoHexString(echo_level_data) + "000000FF");
                            else if (i == 5 && j == 3)
                                WriteBytes = hexStringToBytes("FE0D0604" + "00" + inttoHexString(echo_time_data) + "000000FF");
                            else if (i == 5 && j == 4)
                                WriteBytes = hexStringToBytes("FE0D0604" + "01" + inttoHexString(echo_fb_data) + "000000FF");
                            else if (i == 5 && j == 5)
                                WriteBytes = hexStringToBytes("FE0D0605" + inttoHexString(chorus_level_switch) + inttoHexString(chorus_level_data) + "000000FF");
                            else if (i == 5 && j == 6)
                                WriteBytes = hexStringToBytes("FE0D0606" + "00" + inttoHexString(chorus_time_data) + "000000FF");
                            else if (i == 5 && j == 7)
                                WriteBytes = hexStringToBytes("FE0D0606" + "01" + inttoHexString(chorus_tone) + "000000FF");
                            else if (i == 5 && j == 8)
                                WriteBytes = hexStringToBytes("FE0D0607" + inttoHexString(reverb_level_switch) + inttoHexString(reverb_level_data) + "000000FF");
                            else if (i == 5 && j == 9)
                                WriteBytes = hexStringToBytes("FE0D0608" + "00" + inttoHexString(reverb_time_data) + "000000FF");
                            else if (i == 5 && j == 10)
                                WriteBytes = hexStringToBytes("FE0D0608" + "01" + inttoHexString(reverb_tone) + "000000FF");
                            else if (i == 5 && j == 11)
                                WriteBytes = hexStringToBytes("FE0D0608" + "02" + inttoHexString(reverb_type) + "000000FF");
                            else if (i == 5 && j == 12)
                                WriteBytes = hexStringToBytes("FE0D0609" + "00" + inttoHexString(effect_level) + "000000FF");
                            else if (i == 8 && j == 0)
                                WriteBytes = hexStringToBytes("FE0D0309" + "00" + "00000000FF");
                            else if (i == 8 && j == 1)
                                WriteBytes = hexStringToBytes("FE0D0309" + "00" + "01000000FF");
                            else if (i == 8 && j == 2)
                                WriteBytes = hexStringToBytes("FE0D0309" + "00" + "02000000FF");
                            else if (i == 8 && j == 3)
                                WriteBytes = hexStringToBytes("FE0D0309" + "00" + "03000000FF");
                            else if (i == 8 && j == 4)
                                WriteBytes = hexStringToBytes("FE0D0309" + "00" + "04000000FF");
                            else if (i == 8 && j == 5)
                                WriteBytes = hexStringToBytes("FE0D0309" + "00" + "05000000FF");
                            else if (i == 8 && j == 6)
                                WriteBytes = hexStringToBytes("FE0D0309" + "00" + "06000000FF");
                            else if (i == 8 && j == 7)
                                WriteBytes = hexStringToBytes("FE0D0309" + "00" + "07000000FF");
                            else if (i == 8 && j == 8)
                                WriteBytes = hexStringToBytes("FE0D0309" + "00" + "08000000FF");
                            else if (i == 8 && j == 9)
                                WriteBytes = hexStringToBytes("FE0D0309" + "00" + "09000000FF");
                            else if (i == 9 && j == 0)
                                WriteBytes = hexStringToBytes("FE0D0309" + "00" + "0A000000FF");
                            else if (i == 9 && j == 1)
                                WriteBytes = hexStringToBytes("FE0D0309" + "00" + "0B000000FF");
                            else if (i == 9 && j == 2)
                                WriteBytes = hexStringToBytes("FE0D0309" + "00" + "0C000000FF");
                            else if (i == 9 && j == 3)
                                WriteBytes = hexStringToBytes("FE0D0309" + "00" + "0D000000FF");
                            else if (i == 9 && j == 4)
                                WriteBytes = hexStringToBytes("FE0D0309" + "00" + "0E000000FF");
                            else if (i == 9 && j == 5)
                                WriteBytes = hexStringToBytes("FE0D0309" + "00" + "0F000000FF");
                            else if (i == 9 && j == 6)
                                WriteBytes = hexStringToBytes("FE0D0309" + "00" + "10000000FF");
                            else if (i == 9 && j == 7)
                                WriteBytes = hexStringToBytes("FE0D0309" + "00" + "11000000FF");
                            else if (i == 9 && j == 8)
                                WriteBytes = hexStringToBytes("FE0D0309" + "00" + "12000000FF");
                            else if (i == 9 && j == 9)
                                WriteBytes = hexStringToBytes("FE0D0309" + "00" + "13000000FF");
                            // bytetoint turns the signed bytes into 0..255 so that the log shows
                            // group, item, fifth byte and sixth byte as plain numbers. For the
                            // (0,2) example above it logs data:1,1,0 and value:30.
                            int[] liwendata = bytetoint(WriteBytes);
                            Log.i("tag", "senddata:" + i + "," + j + ",data:" + liwendata[2] + "," + liwendata[3] + "," + liwendata[4] + ",value:" + liwendata[5]);

                            try {
                                // PROPERTY_READ is nonzero, so this test holds whenever
                                // characteristic is non-null. A null characteristic throws here
                                // and is logged in the catch.
                                if (((characteristic.getProperties() | BluetoothGattCharacteristic.PROPERTY_READ) > 0) || (mConnected == true)) {
                                    // Notifications on the stored notify characteristic are turned
                                    // off and the reference dropped before writing. The next write
                                    // therefore skips this step until something sets
                                    // mNotifyCharacteristic again.
                                    if (mNotifyCharacteristic != null) {
                                        mBluetoothLeService.setCharacteristicNotification(
                                                mNotifyCharacteristic, false);
                                        mNotifyCharacteristic = null;
                                    }
                                    // The value must be set on the characteristic before
                                    // writeCharacteristic, which sends whatever value the
                                    // characteristic holds at that moment.
                                    characteristic.setValue(WriteBytes);
                                    mBluetoothLeService.writeCharacteristic(characteristic);
                                }
                            } catch (Exception e) {
                                // Any exception, including a null characteristic or service, is
                                // only logged. The mark is already cleared, so the command is
                                // lost.
                                Log.e("tag", "senddata failed", e);
                            }
                            // only one pending command is sent per timer tick
                            return;
                        }
            }
        }
    };

    /**
     * Splits the low 16 bits of res into two bytes, lowest first; higher bits are dropped. For
     * example, 0x1234 gives {0x34, 0x12}, and 70000 (0x11170) gives {0x70, 0x11}.
     */
    public static byte[] int2Byte(int res) {
        byte[] targets = new byte[2];
        targets[0] = (byte) (res & 0xff);// 最低位
        targets[1] = (byte) ((res >> 8) & 0xff);// 次低位

        return targets;
    }

    /**
     * Starts periodic sending with a first run after 100 ms and a 400 ms period. Timer throws
     * IllegalStateException if the task is already scheduled or the timer is cancelled. The empty
     * catch swallows that, so a repeated call leaves the first schedule in place and has no other
     * effect.
     */
    public static void goTheTimer() {
        try {
            timer1.schedule(task, 100, 400);
        } catch (Exception e) {

        }

    }

    public static byte[] hexStringToBytes(String hexString) {
        // A null or empty string yields null rather than an empty array. Passing that result on to
        // bytetoint would throw.
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        // Upper-casing lets lower-case digits match charToByte's upper-case table.
        hexString = hexString.toUpperCase();
        // Integer division means an odd-length string drops its last character; "ABC" gives the
        // single byte 0xAB.
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            // The high nibble comes from the first character and the low nibble from the second;
            // "FE" gives 15<<4 | 14 = 0xFE. A non-hex character maps to -1, which sign-extends:
            // "G0" gives 0xF0, and "0G" gives 0xFF.
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }

    /**
     * Convert char to byte
     *
     * @param c char
     * @return byte
     */
    public static byte charToByte(char c) {
        // Returns the digit's position in the table (0..15), or -1 for any character not in it.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * Pads single-digit results to two characters, so 5 gives "05" and 30 gives "1E". Values from
     * 256 up give three or more digits, and negative values give eight (-1 gives "FFFFFFFF").
     * Either case lengthens any frame built from the result.
     */
    public static String inttoHexString(int data) {
        String myString = Integer.toHexString(data).toUpperCase();
        if (myString.length() == 1)
            myString = "0" + myString;
        return myString;
    }

    /**
     * Reading each byte back through a one-byte ByteArrayInputStream yields it as an unsigned
     * 0..255 int; for example, (byte)0xFE, which is -2, becomes 254. The output has one entry per
     * input byte, and a null array throws.
     */
    public static int[] bytetoint(byte[] data) {
        int amount = data.length;
        int[] results = new int[amount];
        byte[] abyte = new byte[1];
        ByteArrayInputStream is;
        int res;
        for (int i = 0; i < data.length; i++) {
            abyte[0] = data[i];
            is = new ByteArrayInputStream(abyte);

            res = is.read();
            results[i] = res;
        }
        return results;
    }

    /**
     * Linear scaling: 10 gives 20.
     */
    public static int Mic_wanghong_level1(int x) {
        return 2 * x;
    }

    /**
     * Piecewise scaling: 0..25 maps to 25..50 by adding 25, and above 25 the value doubles. So 25
     * gives 50 and 26 gives 52.
     */
    public static int Mic_wanghong_level2(int x) {
        if (x <= 25)
            return x + 25;
        else
            return x * 2;
    }

    /**
     * Returns 1 when every one of the first m entries of b appears among the first n entries of a,
     * and 0 otherwise, checking each b entry with a linear search. With a={1,2,3}, b={3,1} gives
     * 1, and b={4} runs i up to 3 and gives 0. m=0 gives 1, and duplicates in b are allowed.
     */
    public static int isSubset(int[] a, int[] b, int n, int m) {
        int i = 0;
        int j = 0;

        for (j = 0; j < m; j++) {
            for (i = 0; i < n; i++)
                if (b[j] == a[i])
                    break;

            /*
             * If the above inner loop is not broken at all then
             * b[j] is not present in a[]
             */
            if (i == n)
                return 0;
        }

        /* If we reach here then all elements of b[] are present in a[]  */
        return 1;
    }

    /**
     * Finds the first index where five consecutive values sum to 267, as a header FE 0D 00 00 00
     * does (254+13+0+0+0). A match at 0 and no match both return 0.
     */
    public static int addisright(int[] data, int datalen) {
        int starts;
        // Start positions go up to datalen-7, so the last window read ends at datalen-3. When
        // datalen is 6 or less, no window is checked and the method returns 0.
        for (starts = 0; starts < datalen - 6; starts++) {
            int sumnum = data[starts] + data[starts + 1] + data[starts + 2] + data[starts + 3] + data[starts + 4];
            if (sumnum == 267) {
                return starts;
            }
        }
        return 0;
    }

    /**
     * Drops the first pos entries of ChoiceActivity.intData by shifting the rest to the front,
     * then shrinks dataIndex by pos. For example, with dataIndex 10 and pos 4, entries 4..9 move
     * to 0..5 and dataIndex becomes 6; the old tail values are left in place. pos 0 changes
     * nothing.
     */
    public static void dellt(int pos) {
        int i;
        // The loop bound uses dataIndex before it is reduced on the next statement, so the two
        // steps must stay in this order.
        for (i = 0; i < ChoiceActivity.dataIndex - pos; i++)
            ChoiceActivity.intData[i] = ChoiceActivity.intData[i + pos];
        ChoiceActivity.dataIndex = ChoiceActivity.dataIndex - pos;
    }

    /**
     * Returns the first decimal number in str if there is one, otherwise the first run of digits,
     * otherwise "". "ver 3.10" gives "3.10", "abc7x" gives "7", and "none" gives "". A null str
     * throws from matcher.
     */
    public static String gettheint(String str) {
        // A decimal needs digits on both sides of the dot, so "5." falls through to the integer
        // pattern and gives "5".
        String regEx = "(\\d+\\.\\d+)";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        if (m.find()) {
            str = m.group(1);
            if (str == null)
                str = "";
        } else {
            regEx = "(\\d+)";
            p = Pattern.compile(regEx);
            m = p.matcher(str);
            if (m.find()) {
                str = m.group(1);
                if (str == null)
                    str = "";
            } else {
                str = "";
            }
        }
        return str;
    }

    /**
     * Send queue: a cell set to 1 asks task to send the matching frame, and task resets it to 0.
     * Marking a cell twice before it is sent still yields a single send of the field values
     * current at send time.
     */
    public static int[][] sendDataMark = new int[20][20];

    public static int Refresh;

    /**
     * Row 0 of sendDataMark encodes the master fields with group byte 01. aux_changesound_data is
     * the exception: it is sent from cell (0,14) with group 05 and item 07.
     */
    public static int master_volume;
    public static int master_eq_mode;
    /**
     * Band levels start at 10, which inttoHexString sends as "0A"; the same default applies to the
     * other eq band fields below.
     */
    public static int master_eq1 = 10;
    public static int master_eq2 = 10;
    public static int master_eq3 = 10;
    public static int master_eq4 = 10;
    public static int master_eq5 = 10;
    public static int master_eq6 = 10;
    public static int master_eq7 = 10;
    /**
     * Neither headphone nor any field not named in task is encoded into a frame here, so changing
     * it alone sends nothing.
     */
    public static int headphone;
    public static int bass_boost;
    public static int aux_changesound_data;

    /**
     * Row 1 of sendDataMark encodes these microphone fields with group byte 02. In cells
     * (1,14)..(1,16), the switch field fills the item byte and the data field the value byte; for
     * example, echo switch 1 and data 40 give "FE0D0206" "01" "28" "000000FF".
     */
    public static int mic_volume;
    public static int mic_eq1_data = 10;
    public static int mic_eq2_data = 10;
    public static int mic_eq3_data = 10;
    public static int mic_eq4_data = 10;
    public static int mic_eq5_data = 10;
    public static int mic_eq6_data = 10;
    public static int mic_eq7_data = 10;
    public static int mic_eq_switch;
    public static int mic_bass_data;
    public static int mic_middle_data;
    public static int mic_high_data;
    public static int mic_first_data;
    public static int mic_echo_switch;
    public static int mic_echo_data;
    public static int mic_chorus_switch;
    public static int mic_chorus_data;
    public static int mic_reverb_switch;
    public static int mic_reverb_data;
    public static int mic_changesound_data;
    public static int mic_feedback_data;

    /**
     * Row 2 encodes these fields with group byte 03, following the same layout as row 1, plus
     * harmony at cells (2,13) and (2,17). Rows 8 and 9 send group 03, item 09 with fixed values:
     * row 8 column j sends j, and row 9 column j sends 10+j, so (9,3) sends 0x0D.
     */
    public static int mic2_volume;
    public static int mic2_eq1_data = 10;
    public static int mic2_eq2_data = 10;
    public static int mic2_eq3_data = 10;
    public static int mic2_eq4_data = 10;
    public static int mic2_eq5_data = 10;
    public static int mic2_eq6_data = 10;
    public static int mic2_eq7_data = 10;
    public static int mic2_eq_switch;
    public static int mic2_bass_data;
    public static int mic2_middle_data;
    public static int mic2_high_data;
    public static int mic2_harmony_switch;
    public static int mic2_harmony_data;
    public static int mic2_echo_switch;
    public static int mic2_echo_data;
    public static int mic2_chorus_switch;
    public static int mic2_chorus_data;
    public static int mic2_reverb_switch;
    public static int mic2_reverb_data;
    public static int mic2_harmony_level;
    public static int mic2_changesound_data;
    public static int mic2_feedback_data;
    public static int mic2_first_data;

    /**
     * Row 3 encodes these guitar fields with group byte 04. Its echo, chorus and reverb pairs sit
     * in columns 13..15, with switch and data laid out as in row 1.
     */
    public static int guitar_volume;
    public static int guitar_eq1_data = 10;
    public static int guitar_eq2_data = 10;
    public static int guitar_eq3_data = 10;
    public static int guitar_eq4_data = 10;
    public static int guitar_eq5_data = 10;
    public static int guitar_eq6_data = 10;
    public static int guitar_eq7_data = 10;
    public static int guitar_eq_switch;
    public static int guitar_bass_data;
    public static int guitar_middle_data;
    public static int guitar_high_data;
    public static int guitar_echo_switch;
    public static int guitar_echo_data;
    public static int guitar_chorus_switch;
    public static int guitar_chorus_data;
    public static int guitar_reverb_switch;
    public static int guitar_reverb_data;
    public static int guitar_noisedoor_data;

    /**
     * Row 4 encodes these aux fields with group byte 05. Cells (4,14)..(4,16) send fixed items
     * 01..03 with no field value, and aux_eq_switch, aux_musiclownumber and the other fields not
     * named in task are never encoded.
     */
    public static int aux_volume;
    public static int aux_eq1_data = 10;
    public static int aux_eq2_data = 10;
    public static int aux_eq3_data = 10;
    public static int aux_eq4_data = 10;
    public static int aux_eq5_data = 10;
    public static int aux_eq6_data = 10;
    public static int aux_eq7_data = 10;
    public static int aux_bass_data;
    public static int aux_middle_data;
    public static int aux_high_data;
    /**
     * Starts at 1, so a send from cell (4,13) before any change carries value 01.
     */
    public static int aux_channel_data = 1;
    public static int aux_musiclownumber;
    public static int aux_musichighnumber;
    public static int aux_musicbignumber = 1;
    public static int aux_eq_switch;
    public static int auxdata_record;
    public static int auxdata_stoporplay;
    public static int aux_disappear_data;
    public static int auxdata_oneorall;

    /**
     * Row 5 encodes these effect fields with group byte 06. The level switch fields fill the item
     * byte at cells (5,2), (5,5) and (5,8), while the depth, rate, effect_time and noisedoor
     * fields are not sent by task.
     */
    public static int wanghong_level;
    public static int wanghong_voice;
    public static int echo_level_switch;
    public static int echo_level_data;
    public static int echo_time_data;
    public static int echo_fb_data;
    public static int chorus_level_switch;
    public static int chorus_level_data;
    public static int chorus_time_data;
    public static int chorus_tone;
    public static int chorus_depth_data;
    public static int chorus_rate_data;
    public static int reverb_level_switch;
    public static int reverb_level_data;
    public static int reverb_time_data;
    public static int reverb_tone;
    public static int reverb_type;
    public static int effect_level;
    public static int effect_time_data;
    public static int noisedoor_data;

    /**
     * task reads none of the fields from here to the end of the class, so no cell of sendDataMark
     * sends them.
     */
    public static int live_mode;
    public static int live_volume;
    public static int mic_mode;
    public static int mic2_mode;
    public static int guitar_mode;
    public static int guitar_b_modulation = 0;
    public static int guitar_a_amplifier = 0;
    public static int guitar_distortion_mode;
    public static int guitar_gain;
    public static int guitar_effect_level;

    /**
     * Starts at 1, while the neighbouring fields start at 0.
     */
    public static int effect_mode_data = 1;
    public static int jiangting_volume_data = 0;
    public static int gofang_volume_data = 0;

    public static int mic_soundratio_data;
    public static int mic_soundratiolevel_data;
    public static int mic_effect_level;
    public static int mic2_soundratio_data;
    public static int mic2_effect_level;
    public static int activitypage = 0;
    public static int hc50different = 0;
    public static int mic_wanghong_level;
    public static int mic2_wanghong_level;
    public static int bluetooth_state = 0;


}
