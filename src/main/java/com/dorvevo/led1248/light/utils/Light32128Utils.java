package com.dorvevo.led1248.light.utils;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.logger.CLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Frames for the M panels (CoolLEDM, 16 and 32 rows). The U and UD panels speak the same
 * commands (CoolledUUtils, CoolledudUtils). A frame is 01, escaped (two length bytes + body), 03,
 * as getSendDataWithInfo builds it; a body is a command byte and its values:
 * <ul>
 * <li>05 on/off (1, 0); the panel answers 05 and its state.</li>
 * <li>08 brightness, 0b mirror (1, 0), 0c rhythm type of the panel's microphone, 01 rhythm
 * type and the eight levels of the phone's music.</li>
 * <li>1f device info; the panel answers 1f, on/off, brightness, mirror, microphone supported,
 * microphone on, microphone mode.</li>
 * <li>0d check and 0e set password (as Light1696Utils); the panel answers 0d/0e and 0 (done).</li>
 * <li>02 program begin: program count, program index, program type, show count, package count
 * (2), data length (4); the panel answers 02 0 (send the packages) or 02 1 (it has the
 * program).</li>
 * <li>03 program package: 00, package count (2), package index (2), length, at most 128 data
 * bytes, then the XOR of the bytes from 00 on; the panel answers 03 00 index (2) and 0 (done),
 * 1 (send error), 2 (panel error), 3 (data error).</li>
 * </ul>
 * Program data: program type, template type, show count, block count, then one block per
 * content: block type (CombineProgram.GRAFFITI, ANIMATION, TEXT, FRAME; TEXT_COLOR for a text's
 * colours), start row (2), start column (2), show height (2), show width (2), the block's values,
 * data length (4), data. Pictures are three planes (red, green, blue; a channel is on from 0x80),
 * column by column, ceil(rows / 8) bytes a column, top row in the high bit.
 */
public class Light32128Utils extends LightUtils {
    private static final String TAG = Light32128Utils.class.getSimpleName();

    /**
     * Block type of a text's colours: custom (the colours are in the text's planes) or automatic.
     */
    public static final int TEXT_COLOR = 6;
    private static final int PACKAGE_SIZE = 128;

    /**
     * The frames of one program: the begin frame and the packages, in order.
     */
    public static class DataResult {
        public List<String> beginDataForProgram;
        public List<List<String>> dataForProgram;

        @Override
        public String toString() {
            return "DataResult{" +
                    "beginDataForProgram=" + beginDataForProgram +
                    ", packages=" + (dataForProgram == null ? null : dataForProgram.size()) +
                    '}';
        }
    }

    public static List<String> getSwitchData(boolean isOn) {
        return getCommand("05", isOn ? 1 : 0);
    }

    public static List<String> getSetBrightness(int brightness) {
        return getCommand("08", brightness);
    }

    public static List<String> getSetMirror(boolean isMirror) {
        return getCommand("0b", isMirror ? 1 : 0);
    }

    /**
     * The panel's own microphone as rhythm source, in the given rhythm type (1-based).
     */
    public static List<String> getSetRyhthmType(int type) {
        return getCommand("0c", type);
    }

    public static List<String> getDeviceInfo() {
        List<String> data = new ArrayList<>();
        data.add("1f");
        return getSendDataWithInfo(data);
    }

    /**
     * The phone's music: the rhythm type, then one level (0..rows) per band.
     */
    public static List<String> getMusicDataString(int rhythmType, int[] levels) {
        List<String> data = new ArrayList<>();
        data.add("01");
        data.add(getHexStringForInt(rhythmType));
        data.addAll(getDataString(levels));
        return getSendDataWithInfo(data);
    }

    public static List<String> getCheckPasswordData(String password) {
        return Light1696Utils.getCheckPasswordData(password);
    }

    public static List<String> getSetPasswordData(String password) {
        return Light1696Utils.getSetPasswordData(password);
    }

    /**
     * Program programIndex of programCount, or null when its contents cannot be encoded.
     */
    public static DataResult getDataResult(DeviceManager.Program program, int programIndex, int programCount) {
        try {
            List<String> blocks = new ArrayList<>();
            int blockCount = 0;
            for (DeviceManager.CombineProgram combineProgram : program.combinePrograms) {
                if (combineProgram instanceof DeviceManager.GraffitiCombineProgram) {
                    DeviceManager.GraffitiProgramContent c = ((DeviceManager.GraffitiCombineProgram) combineProgram).graffitiItem.graffitiProgramContent;
                    blocks.addAll(getGraffitiBlock(c.startRow, c.startColumn, c.showHeight, c.showWidth, c.mode, c.speed, c.stayTime, c.mDrawItems));
                    blockCount++;
                } else if (combineProgram instanceof DeviceManager.AnimationCombineProgram) {
                    DeviceManager.AnimationProgramContent c = ((DeviceManager.AnimationCombineProgram) combineProgram).animationItem.animationProgramContent;
                    blocks.addAll(getAnimationBlock(c.startRow, c.startColumn, c.showHeight, c.showWidth, c.speed, c.mListDrawItems));
                    blockCount++;
                } else if (combineProgram instanceof DeviceManager.TextCombineProgram) {
                    DeviceManager.TextItem textItem = ((DeviceManager.TextCombineProgram) combineProgram).textItem;
                    DeviceManager.TextContentProgramContent c = textItem.textContentProgramContent;
                    DeviceManager.TextCustomColorProgramContent custom = textItem.textCustomColorProgramContent;
                    blocks.addAll(getTextBlock(c.startRow, c.startColumn, c.showHeight, c.showWidth, c.mode, c.speed, c.stayTime,
                            c.isTextBold, c.textRotate, getTextItems(c.content, custom == null ? null : custom.textEmoji32Items)));
                    DeviceManager.TextAutoColorProgramContent auto = textItem.textAutoColorProgramContent;
                    if (auto == null) {
                        blocks.addAll(getTextColorBlock(c.startRow, c.startColumn, c.showHeight, c.showWidth, false, 0, 0, 0, 0));
                    } else {
                        blocks.addAll(getTextColorBlock(auto.startRow, auto.startColumn, auto.showHeight, auto.showWidth, true,
                                auto.autoColorType, auto.autoTextColorType, auto.speed, auto.orientation));
                    }
                    blockCount += 2;
                    DeviceManager.FrameProgramContent f = textItem.frameItem;
                    if (f != null) {
                        blocks.addAll(getFrameBlock(f.startRow, f.startColumn, f.showHeight, f.showWidth, f.effectType, f.speed, f.height, f.frameType, f.frameShowType));
                        blockCount++;
                    }
                } else if (combineProgram instanceof DeviceManager.FrameCombineProgram) {
                    DeviceManager.FrameProgramContent f = ((DeviceManager.FrameCombineProgram) combineProgram).frameProgramContent;
                    blocks.addAll(getFrameBlock(f.startRow, f.startColumn, f.showHeight, f.showWidth, f.effectType, f.speed, f.height, f.frameType, f.frameShowType));
                    blockCount++;
                }
            }
            return getDataResult("02", programCount, programIndex, program.programType, program.templateType, program.showCount, blockCount, blocks);
        } catch (Exception e) {
            CoolLED.reportError(e);
            return null;
        }
    }

    /**
     * The begin frame (beginType, first, second, program type, show count, package count, data
     * length) and the 03 packages of the program data.
     */
    protected static DataResult getDataResult(String beginType, int first, int second, int programType, int templateType,
                                              int showCount, int blockCount, List<String> blocks) {
        List<String> data = new ArrayList<>();
        data.add(getHexStringForInt(programType & 0xFF));
        data.add(getHexStringForInt(templateType & 0xFF));
        data.add(getHexStringForInt(showCount & 0xFF));
        data.add(getHexStringForInt(blockCount & 0xFF));
        data.addAll(blocks);
        DataResult result = new DataResult();
        result.dataForProgram = getPackages("03", data);
        List<String> begin = new ArrayList<>();
        begin.add(beginType);
        begin.add(getHexStringForInt(first & 0xFF));
        begin.add(getHexStringForInt(second & 0xFF));
        begin.add(getHexStringForInt(programType & 0xFF));
        begin.add(getHexStringForInt(showCount & 0xFF));
        begin.addAll(getBytes(result.dataForProgram.size(), 2));
        begin.addAll(getBytes(data.size(), 4));
        result.beginDataForProgram = getSendDataWithInfo(begin);
        CLog.i(TAG, "getDataResult>>>" + result);
        return result;
    }

    /**
     * Splits data into framed packages of at most 128 bytes: type, 00, package count (2), index
     * (2), length, the bytes, and the XOR of everything after the type.
     */
    protected static List<List<String>> getPackages(String type, List<String> data) {
        List<List<String>> packages = new ArrayList<>();
        int count = (data.size() + PACKAGE_SIZE - 1) / PACKAGE_SIZE;
        for (int i = 0; i < count; i++) {
            List<String> chunk = data.subList(i * PACKAGE_SIZE, Math.min(data.size(), (i + 1) * PACKAGE_SIZE));
            List<String> body = new ArrayList<>();
            body.add("00");
            body.addAll(getBytes(count, 2));
            body.addAll(getBytes(i, 2));
            body.add(getHexStringForInt(chunk.size()));
            body.addAll(chunk);
            int xor = 0;
            for (String b : body) {
                xor ^= Integer.parseInt(b, 16);
            }
            body.add(getHexStringForInt(xor));
            body.add(0, type);
            packages.add(getSendDataWithInfo(body));
        }
        return packages;
    }

    protected static List<String> getGraffitiBlock(int startRow, int startColumn, int showHeight, int showWidth,
                                                   int mode, int speed, int stayTime, List<DrawView.DrawItem> drawItems) {
        List<String> values = new ArrayList<>();
        values.add(getHexStringForInt(mode & 0xFF));
        values.addAll(getBytes(speed, 2));
        values.add(getHexStringForInt(stayTime & 0xFF));
        return getBlock(DeviceManager.CombineProgram.GRAFFITI, startRow, startColumn, showHeight, showWidth, values,
                getPictureData(drawItems, showWidth, showHeight));
    }

    protected static List<String> getAnimationBlock(int startRow, int startColumn, int showHeight, int showWidth,
                                                    int speed, List<List<DrawView.DrawItem>> frames) {
        List<String> values = new ArrayList<>();
        values.addAll(getBytes(speed, 2));
        values.addAll(getBytes(frames.size(), 2));
        List<String> data = new ArrayList<>();
        for (List<DrawView.DrawItem> frame : frames) {
            data.addAll(getPictureData(frame, showWidth, showHeight));
        }
        return getBlock(DeviceManager.CombineProgram.ANIMATION, startRow, startColumn, showHeight, showWidth, values, data);
    }

    /**
     * The text's planes as FontUtils draws them for the panel's rows, with their column count.
     */
    protected static List<String> getTextBlock(int startRow, int startColumn, int showHeight, int showWidth, int mode, int speed,
                                               int stayTime, boolean isBold, int rotate, List<TextEmojiManager.TextEmoji32Item> items) {
        LightUtils.TextByteData text = FontUtils.getInstance(CoolLED.getInstance()).getFontByteData32128ForEmoji(items, showWidth, mode);
        List<String> values = new ArrayList<>();
        values.add(getHexStringForInt(mode & 0xFF));
        values.addAll(getBytes(speed, 2));
        values.add(getHexStringForInt(stayTime & 0xFF));
        values.add(isBold ? "01" : "00");
        values.addAll(getBytes(rotate, 2));
        values.addAll(getBytes(text.redData.length / ((DeviceManager.DEVICE_ROW + 7) / 8), 2));
        return getBlock(DeviceManager.CombineProgram.TEXT, startRow, startColumn, showHeight, showWidth, values, byte2hex(text.data));
    }

    protected static List<String> getTextColorBlock(int startRow, int startColumn, int showHeight, int showWidth, boolean isAuto,
                                                    int autoColorType, int autoTextColorType, int speed, int orientation) {
        List<String> values = new ArrayList<>();
        values.add(isAuto ? "02" : "01");
        values.add(getHexStringForInt(autoColorType & 0xFF));
        values.add(getHexStringForInt(autoTextColorType & 0xFF));
        values.addAll(getBytes(speed, 2));
        values.add(getHexStringForInt(orientation & 0xFF));
        return getBlock(TEXT_COLOR, startRow, startColumn, showHeight, showWidth, values, new ArrayList<String>());
    }

    protected static List<String> getFrameBlock(int startRow, int startColumn, int showHeight, int showWidth, int effectType,
                                                int speed, int height, int frameType, int frameShowType) {
        List<String> values = new ArrayList<>();
        values.add(getHexStringForInt(effectType & 0xFF));
        values.addAll(getBytes(speed, 2));
        values.add(getHexStringForInt(height & 0xFF));
        values.add(getHexStringForInt(frameType & 0xFF));
        values.add(getHexStringForInt(frameShowType & 0xFF));
        return getBlock(DeviceManager.CombineProgram.FRAME, startRow, startColumn, showHeight, showWidth, values, new ArrayList<String>());
    }

    /**
     * A text's items: the coloured items when there are, else one white item per character.
     */
    protected static List<TextEmojiManager.TextEmoji32Item> getTextItems(String content, TextEmojiManager.TextEmoji32Items items) {
        if (items != null && items.textEmojiItems != null && !items.textEmojiItems.isEmpty()) {
            return items.textEmojiItems;
        }
        List<TextEmojiManager.TextEmoji32Item> result = new ArrayList<>();
        for (int i = 0; content != null && i < content.length(); i++) {
            TextEmojiManager.TextEmoji32Item item = new TextEmojiManager.TextEmoji32Item();
            item.isText = true;
            item.text = String.valueOf(content.charAt(i));
            item.color = 0xFFFFFFFF;
            result.add(item);
        }
        return result;
    }

    private static List<String> getBlock(int type, int startRow, int startColumn, int showHeight, int showWidth,
                                         List<String> values, List<String> data) {
        List<String> block = new ArrayList<>();
        block.add(getHexStringForInt(type));
        block.addAll(getBytes(startRow, 2));
        block.addAll(getBytes(startColumn, 2));
        block.addAll(getBytes(showHeight, 2));
        block.addAll(getBytes(showWidth, 2));
        block.addAll(values);
        block.addAll(getBytes(data.size(), 4));
        block.addAll(data);
        return block;
    }

    /**
     * A picture of width x height items (row by row; lit when data is true) as three planes.
     * Missing items count as dark.
     */
    protected static List<String> getPictureData(List<DrawView.DrawItem> drawItems, int width, int height) {
        int columnBytes = (height + 7) / 8;
        List<String> data = new ArrayList<>();
        for (int shift = 16; shift >= 0; shift -= 8) {
            for (int x = 0; x < width; x++) {
                int[] column = new int[columnBytes];
                for (int y = 0; y < height; y++) {
                    int index = y * width + x;
                    DrawView.DrawItem item = drawItems == null || index >= drawItems.size() ? null : drawItems.get(index);
                    if (item != null && Boolean.parseBoolean(item.data) && ((item.color >> shift) & 0xFF) >= 0x80) {
                        column[y / 8] |= 0x80 >> (y % 8);
                    }
                }
                for (int b : column) {
                    data.add(getHexStringForInt(b));
                }
            }
        }
        return data;
    }

    /**
     * value as count bytes, high byte first.
     */
    protected static List<String> getBytes(int value, int count) {
        List<String> data = new ArrayList<>();
        for (int i = count - 1; i >= 0; i--) {
            data.add(getHexStringForInt((value >> (8 * i)) & 0xFF));
        }
        return data;
    }

    protected static List<String> getCommand(String type, int value) {
        List<String> data = new ArrayList<>();
        data.add(type);
        data.add(getHexStringForInt(value & 0xFF));
        return getSendDataWithInfo(data);
    }

    /**
     * 01, then the two length bytes and the body with every 01..03 escaped as 02 and the byte XOR
     * 04, then 03.
     */
    protected static List<String> getSendDataWithInfo(List<String> body) {
        List<String> inner = new ArrayList<>();
        inner.addAll(getDataStringLength(body));
        inner.addAll(body);
        List<String> frame = new ArrayList<>();
        frame.add("01");
        for (String b : inner) {
            int value = Integer.parseInt(b, 16);
            if (value > 0 && value < 4) {
                frame.add("02");
                frame.add(getHexStringForInt(value ^ 4));
            } else {
                frame.add(b);
            }
        }
        frame.add("03");
        return frame;
    }
}
