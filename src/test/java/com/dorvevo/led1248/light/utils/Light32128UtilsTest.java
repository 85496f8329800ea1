/*
 * Checks Light32128Utils frame building. The tests cover the escaping of marker bytes and its
 * reversal, the split of a graffiti program into numbered packages with a length and an XOR check
 * byte, and the masking of password digits. Each test strips frames back to their bodies with
 * LightUtils.recoverData and compares hex strings.
 */
package com.dorvevo.led1248.light.utils;

import static org.junit.Assert.assertEquals;

import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.widget.DrawView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Light32128UtilsTest {

    @Test
    public void framesEscapeMarkersAndRecoverToTheBody() {
        // body 05 01, length 00 02: 02 and 01 are escaped as 02 (x ^ 04)
        List<String> frame = Light32128Utils.getSwitchData(true);
        // Trace: 01 leads, length 00 02 with 02 escaped as 02 06, body 05 then 01 escaped as 02
        // 05, and 03 ends the frame.
        assertEquals(Arrays.asList("01", "00", "02", "06", "05", "02", "05", "03"), frame);
        assertEquals(Arrays.asList("05", "01"), LightUtils.recoverData(frame));
    }

    @Test
    public void programIsSplitIntoNumberedCheckedPackages() {
        DeviceManager.GraffitiProgramContent content = new DeviceManager.GraffitiProgramContent();
        content.mDrawItems = new ArrayList<>();
        // 16 × 96 items; i % 96 == 0 lights only the first item of each 96-item run, so column 0
        // is lit in every row.
        for (int i = 0; i < 16 * 96; i++) {
            DrawView.DrawItem item = new DrawView.DrawItem(String.valueOf(i % 96 == 0));
            item.color = 0xFFFF0000;
            content.mDrawItems.add(item);
        }
        DeviceManager.GraffitiCombineProgram graffiti = new DeviceManager.GraffitiCombineProgram();
        graffiti.graffitiItem = new DeviceManager.GraffitiItem();
        graffiti.graffitiItem.graffitiProgramContent = content;
        DeviceManager.Program program = new DeviceManager.Program();
        program.combinePrograms = new ArrayList<>();
        program.combinePrograms.add(graffiti);

        // The last two recovered header bytes, 02 55, read as 0x0255 = 2 × 256 + 85 = 597.
        Light32128Utils.DataResult result = Light32128Utils.getDataResult(program, 1, 3);
        // 4 header bytes + block (17 bytes of fields, 3 planes of 96 columns x 2 bytes) = 597
        assertEquals(Arrays.asList("02", "03", "01", "03", "01", "00", "05", "00", "00", "02", "55"),
                LightUtils.recoverData(result.beginDataForProgram));
        List<String> data = new ArrayList<>();
        for (int i = 0; i < result.dataForProgram.size(); i++) {
            List<String> body = LightUtils.recoverData(result.dataForProgram.get(i));
            // The index is written as "0" + i, which matches the two-digit hex only while there
            // are at most 10 packages.
            assertEquals(Arrays.asList("03", "00", "00", "05", "00", "0" + i), body.subList(0, 6));
            int length = Integer.parseInt(body.get(6), 16);
            // Byte 6 is the chunk length: the body minus the 7 leading bytes and the trailing
            // check byte.
            assertEquals(body.size() - 8, length);
            int xor = 0;
            for (String b : body.subList(1, body.size() - 1)) {
                xor ^= Integer.parseInt(b, 16);
            }
            // The check byte is the XOR of every byte between the first byte and itself.
            assertEquals(xor, Integer.parseInt(body.get(body.size() - 1), 16));
            // Concatenating the chunks rebuilds the program block.
            data.addAll(body.subList(7, 7 + length));
        }
        // 4 header bytes + 17 field bytes + 3 planes × 96 columns × 2 bytes = 4 + 17 + 576 = 597;
        // within the fields, 10 = 16 rows, 60 = 96 columns and 02 40 = 576.
        assertEquals(597, data.size());
        // block: type 1, position and size, mode 2, speed 255, stay 3, data length 576
        assertEquals(Arrays.asList("01", "00", "00", "00", "00", "00", "10", "00", "60", "02", "00", "ff", "03",
                "00", "00", "02", "40"), data.subList(4, 21));
        // red plane: column 0 lit in all 16 rows, column 1 dark; green plane dark
        assertEquals(Arrays.asList("ff", "ff", "00", "00"), data.subList(21, 25));
        // Offset 192 = 96 columns × 2 bytes, the start of the green plane, whose column 0 is dark.
        assertEquals(Arrays.asList("00", "00"), data.subList(21 + 192, 23 + 192));
    }

    @Test
    public void passwordDigitsAreMaskedWithTheRandomByte() {
        // After the leading 0d, byte 1 is the mask, and each following byte before the check byte
        // is a digit XOR that mask.
        List<String> body = LightUtils.recoverData(Light32128Utils.getCheckPasswordData("123456"));
        assertEquals("0d", body.get(0));
        int m = Integer.parseInt(body.get(1), 16);
        StringBuilder digits = new StringBuilder();
        int xor = 0;
        // The check byte covers only the masked digit bytes, not the 0d or the mask byte.
        for (String b : body.subList(2, body.size() - 1)) {
            digits.append(Integer.parseInt(b, 16) ^ m);
            xor ^= Integer.parseInt(b, 16);
        }
        assertEquals("123456", digits.toString());
        assertEquals(xor, Integer.parseInt(body.get(body.size() - 1), 16));
    }
}
