/*
 * Unit checks of static helpers in at208sNetData: hex and byte conversions, array matching, a
 * check on a received array, trimming ChoiceActivity's buffer, digit extraction and two level
 * maps.
 */
package com.galretro.compactui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galretro.compact800.ChoiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetDataTest {

    @Test
    public void frameHelpersConvertBetweenHexBytesAndNumbers() {
        // Hex parsing ignores case and drops a trailing odd digit, and empty or null input returns
        // null. inttoHexString pads to two digits but never truncates, so 256 gives "100".
        // bytetoint reads bytes as unsigned, and int2Byte keeps the low 16 bits, low byte first:
        // 0x51234 gives 34 then 12.
        assertArrayEquals(new byte[] {(byte) 0xFE, 0x0D, 0x1E}, at208sNetData.hexStringToBytes("fe0d1E"));
        assertArrayEquals(new byte[] {(byte) 0xFE}, at208sNetData.hexStringToBytes("FE0"));
        assertNull(at208sNetData.hexStringToBytes(""));
        assertNull(at208sNetData.hexStringToBytes(null));
        assertEquals("05", at208sNetData.inttoHexString(5));
        assertEquals("1E", at208sNetData.inttoHexString(30));
        assertEquals("100", at208sNetData.inttoHexString(256));
        assertArrayEquals(new int[] {254, 1, 0}, at208sNetData.bytetoint(new byte[] {(byte) 0xFE, 1, 0}));
        assertArrayEquals(new byte[] {0x34, 0x12}, at208sNetData.int2Byte(0x51234));
    }

    @Test
    public void receivedDataHelpersFindDropAndRead() {
        // isSubset returns 1 when each listed value is found, repeats allowed, and also returns 1
        // for a count of 0.
        assertEquals(1, at208sNetData.isSubset(new int[] {1, 2, 3}, new int[] {3, 1, 3}, 3, 3));
        assertEquals(0, at208sNetData.isSubset(new int[] {1, 2, 3}, new int[] {4}, 3, 1));
        assertEquals(1, at208sNetData.isSubset(new int[] {1}, new int[] {9}, 1, 0));

        int[] data = {9, 254, 13, 0, 0, 0, 5, 5, 5};
        assertEquals(1, at208sNetData.addisright(data, data.length));
        assertEquals(0, at208sNetData.addisright(new int[] {1, 2, 3, 4, 5, 6, 7, 8}, 8));

        // dellt(2) drops the first two buffered values, shifts the rest left and lowers dataIndex
        // from 5 to 3.
        System.arraycopy(new int[] {1, 2, 3, 4, 5}, 0, ChoiceActivity.intData, 0, 5);
        ChoiceActivity.dataIndex = 5;
        at208sNetData.dellt(2);
        assertEquals(3, ChoiceActivity.dataIndex);
        assertEquals(3, ChoiceActivity.intData[0]);
        assertEquals(5, ChoiceActivity.intData[2]);

        // gettheint keeps only the digits and dots, so "v2.10b" gives "2.10".
        assertEquals("2.10", at208sNetData.gettheint("v2.10b"));
        assertEquals("12", at208sNetData.gettheint("abc12"));
        assertEquals("", at208sNetData.gettheint("none"));
    }

    @Test
    public void levelMapsDoubleOrOffset() {
        // level1 doubles its input; level2 maps 0 to 25, 25 to 50 and 26 to 52.
        assertEquals(20, at208sNetData.Mic_wanghong_level1(10));
        assertEquals(25, at208sNetData.Mic_wanghong_level2(0));
        assertEquals(50, at208sNetData.Mic_wanghong_level2(25));
        assertEquals(52, at208sNetData.Mic_wanghong_level2(26));
    }
}
