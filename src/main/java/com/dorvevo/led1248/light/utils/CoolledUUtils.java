/*
 * Builds the byte frames that upload programs and firmware to these panels, as lists of two-digit
 * hex strings. Program contents are walked into blocks with the inherited block encoders and then
 * split into 03 packages behind a begin frame; the same walk serves a program-list entry (begin
 * 02) and a drive-state program (begin 1a). Firmware is read from the assets and split into ff
 * packages. Those packages are preceded by an fe frame holding the version, package count and byte
 * length.
 */
package com.dorvevo.led1248.light.utils;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.library.commom.logger.CLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Frames for the U panels (CoolLEDU, 16, 24 and 32 rows): the commands and program layout of the
 * M panels (Light32128Utils), with their own program classes, the program for a drive state
 * (begin 1a: 1, drive state, ...) and the panel's firmware update:
 * <ul>
 * <li>fe firmware begin: firmware version, package count (2), data length (4); the panel
 * answers fe 0 (send).</li>
 * <li>ff firmware package, laid out as a program package; the panel answers ff 00 index (2)
 * and 0 (done).</li>
 * </ul>
 */
public class CoolledUUtils extends Light32128Utils {
    /**
     * Log tag for the firmware result line.
     */
    private static final String TAG = CoolledUUtils.class.getSimpleName();

    /**
     * The firmware image for the 32-row U panels, in the assets, and its version.
     */
    public static final String OTA_FILE = "CoolLEDU_OTA.bin";
    /**
     * Sent as the version byte of the fe begin frame.
     */
    public static final int OTA_VERSION = 4;

    /**
     * The begin frame, then the packages in index order; both are already framed for sending.
     */
    public static class CoolleduOTADataResult {
        public List<String> beginDataForOTAUpgrade;
        public List<List<String>> dataForForOTAUpgrade;

        @Override
        public String toString() {
            return "CoolleduOTADataResult{" +
                    "beginDataForOTAUpgrade=" + beginDataForOTAUpgrade +
                    ", packages=" + (dataForForOTAUpgrade == null ? null : dataForForOTAUpgrade.size()) +
                    '}';
        }
    }

    /**
     * Program-list upload uses begin type 02. The count comes before the index in the begin frame,
     * so the two arguments swap places in this call.
     */
    public static DataResult getDataResult(DeviceManager.CoolleduProgram program, int programIndex, int programCount) {
        return getDataResult("02", programCount, programIndex, program);
    }

    /**
     * The program the panel shows in one drive state.
     */
    public static DataResult getDataResult(DeviceManager.CoolleduProgram program, int driveState) {
        // Drive-state program uses begin type 1a, with 1 in the count position and the drive state
        // in the index position.
        return getDataResult("1a", 1, driveState, program);
    }

    /**
     * Walks the combine programs in order and counts the blocks it appends. That count goes into
     * the program header, so it must match what was added: graffiti, animation and frame add one
     * block each, and a text adds two (text and colour) plus one more when it has a frame. Any
     * other kind of combine program adds nothing and is not counted.
     */
    private static DataResult getDataResult(String beginType, int first, int second, DeviceManager.CoolleduProgram program) {
        try {
            List<String> blocks = new ArrayList<>();
            int blockCount = 0;
            for (DeviceManager.CoolleduCombineProgram combineProgram : program.combinePrograms) {
                if (combineProgram instanceof DeviceManager.CoolleduGraffitiCombineProgram) {
                    DeviceManager.CoolleduGraffitiProgramContent c = ((DeviceManager.CoolleduGraffitiCombineProgram) combineProgram).graffitiItem.graffitiProgramContent;
                    blocks.addAll(getGraffitiBlock(c.startRow, c.startColumn, c.showHeight, c.showWidth, c.mode, c.speed, c.stayTime, c.mDrawItems));
                    blockCount++;
                } else if (combineProgram instanceof DeviceManager.CoolleduAnimationCombineProgram) {
                    DeviceManager.CoolleduAnimationProgramContent c = ((DeviceManager.CoolleduAnimationCombineProgram) combineProgram).animationItem.animationProgramContent;
                    blocks.addAll(getAnimationBlock(c.startRow, c.startColumn, c.showHeight, c.showWidth, c.speed, c.mListDrawItems));
                    blockCount++;
                } else if (combineProgram instanceof DeviceManager.CoolleduTextCombineProgram) {
                    DeviceManager.CoolleduTextItem textItem = ((DeviceManager.CoolleduTextCombineProgram) combineProgram).textItem;
                    DeviceManager.CoolleduTextContentProgramContent c = textItem.textContentProgramContent;
                    DeviceManager.CoolleduTextCustomColorProgramContent custom = textItem.textCustomColorProgramContent;
                    // Custom colour items replace the plain content when present; otherwise each
                    // character becomes a white item.
                    blocks.addAll(getTextBlock(c.startRow, c.startColumn, c.showHeight, c.showWidth, c.mode, c.speed, c.stayTime,
                            c.isTextBold, c.textRotate, getTextItems(c.content, custom == null ? null : custom.textEmoji32Items)));
                    DeviceManager.CoolleduTextAutoColorProgramContent auto = textItem.textAutoColorProgramContent;
                    // Without automatic colour, the colour block is still sent, in custom mode
                    // with zero values over the text's own area.
                    if (auto == null) {
                        blocks.addAll(getTextColorBlock(c.startRow, c.startColumn, c.showHeight, c.showWidth, false, 0, 0, 0, 0));
                    } else {
                        blocks.addAll(getTextColorBlock(auto.startRow, auto.startColumn, auto.showHeight, auto.showWidth, true,
                                auto.autoColorType, auto.autoTextColorType, auto.speed, auto.orientation));
                    }
                    blockCount += 2;
                    DeviceManager.CoolleduFrameProgramContent f = textItem.frameItem;
                    if (f != null) {
                        // The effect type is sent as 0 for these panels, here and for a standalone
                        // frame.
                        blocks.addAll(getFrameBlock(f.startRow, f.startColumn, f.showHeight, f.showWidth, 0, f.speed, f.height, f.frameType, f.frameShowType));
                        blockCount++;
                    }
                } else if (combineProgram instanceof DeviceManager.CoolleduFrameCombineProgram) {
                    DeviceManager.CoolleduFrameProgramContent f = ((DeviceManager.CoolleduFrameCombineProgram) combineProgram).frameProgramContent;
                    blocks.addAll(getFrameBlock(f.startRow, f.startColumn, f.showHeight, f.showWidth, 0, f.speed, f.height, f.frameType, f.frameShowType));
                    blockCount++;
                }
            }
            // Example: one text with a frame plus one graffiti gives a block count of 2 + 1 + 1 =
            // 4.
            return getDataResult(beginType, first, second, program.programType, program.templateType, program.showCount, blockCount, blocks);
        } catch (Exception e) {
            CoolLED.reportError(e);
            return null;
        }
    }

    /**
     * The firmware image from the assets as its begin frame and ff packages, or null when it
     * cannot be read.
     */
    public static CoolleduOTADataResult getOtaDataResult() {
        // try-with-resources closes the asset stream on every path.
        try (InputStream in = CoolLED.getInstance().getAssets().open(OTA_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Reads until the stream reports its end, collecting the whole image in memory.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            List<String> data = byte2hex(out.toByteArray());
            CoolleduOTADataResult result = new CoolleduOTADataResult();
            // 128 bytes per package: a 1000-byte image gives 8 packages, the last holding 104
            // bytes.
            result.dataForForOTAUpgrade = getPackages("ff", data);
            List<String> begin = new ArrayList<>();
            begin.add("fe");
            begin.add(getHexStringForInt(OTA_VERSION));
            // The package count takes two bytes and the image length four, high byte first: 8 and
            // 1000 become 00 08 and 00 00 03 e8.
            begin.addAll(getBytes(result.dataForForOTAUpgrade.size(), 2));
            begin.addAll(getBytes(data.size(), 4));
            // Wraps the begin body in the 01 ... 03 frame, with the length bytes and escaping.
            result.beginDataForOTAUpgrade = getSendDataWithInfo(begin);
            CLog.i(TAG, "getOtaDataResult>>>" + result);
            return result;
        } catch (Exception e) {
            CoolLED.reportError(e);
            return null;
        }
    }
}
