package com.dorvevo.led1248.light.device;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.widget.DrawView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

/**
 * Holds the payload types for device programs. Every concrete program and content class here is
 * Serializable, and the copy() methods deep-copy through a serialization round trip. Class names,
 * field names and serialVersionUID values therefore fix the serialized form, and changing any of
 * them changes what can be read back.
 */
public class DeviceManager {

    public static class GraffitiProgramContent implements Serializable {
        /**
         * Changing this value makes instances serialized earlier fail to read back with
         * InvalidClassException. Keep it when adding or removing fields. On read-back, field
         * initializers such as showHeight = 16 do not run, so a newly added field comes back as 0,
         * null or false, not its declared default.
         */
        private static final long serialVersionUID = 4154495846769042297L;

        public int layerType = 1;
        public int startRow = 0;
        public int startColumn = 0;
        public int showHeight = 16;
        public int showWidth = 96;
        public int mode = 2;
        public int speed = 255;
        public int stayTime = 3;
        /**
         * This is null until assigned, and toString then prints "null". Serializing this object
         * also writes the list and every DrawItem in it, so the list and its items must be
         * Serializable at that moment or writing fails.
         */
        public List<DrawView.DrawItem> mDrawItems;

        @Override
        public String toString() {
            return "GraffitiProgramContent{" +
                    "layerType=" + layerType +
                    ", startRow=" + startRow +
                    ", startColumn=" + startColumn +
                    ", showHeight=" + showHeight +
                    ", showWidth=" + showWidth +
                    ", mode=" + mode +
                    ", speed=" + speed +
                    ", stayTime=" + stayTime +
                    ", mListDrawItems=" + mDrawItems +
                    '}';
        }
    }

    /**
     * It has the same fields and defaults as GraffitiProgramContent but is a distinct class in the
     * serialized stream. An object written as one cannot be read back as the other.
     */
    public static class CoolleduGraffitiProgramContent implements Serializable {
        private static final long serialVersionUID = 3395694786395560477L;

        public int layerType = 1;
        public int startRow = 0;
        public int startColumn = 0;
        public int showHeight = 16;
        public int showWidth = 96;
        public int mode = 2;
        public int speed = 255;
        public int stayTime = 3;
        public List<DrawView.DrawItem> mDrawItems;

        @Override
        public String toString() {
            return "CoolleduGraffitiProgramContent{" +
                    "layerType=" + layerType +
                    ", startRow=" + startRow +
                    ", startColumn=" + startColumn +
                    ", showHeight=" + showHeight +
                    ", showWidth=" + showWidth +
                    ", mode=" + mode +
                    ", speed=" + speed +
                    ", stayTime=" + stayTime +
                    ", mListDrawItems=" + mDrawItems +
                    '}';
        }
    }

    /**
     * Unlike the graffiti content, this has no mode or stayTime, and speed defaults to 1000
     * instead of 255.
     */
    public static class AnimationProgramContent implements Serializable {
        private static final long serialVersionUID = 6922241967536334880L;

        public int layerType = 1;
        public int startRow = 0;
        public int startColumn = 0;
        public int showHeight = 16;
        public int showWidth = 96;
        public int speed = 1000;
        /**
         * This is a list of lists and null by default. Serializing writes every inner list and
         * every DrawItem, so all of them must be Serializable.
         */
        public List<List<DrawView.DrawItem>> mListDrawItems;

        @Override
        public String toString() {
            return "AnimationProgramContent{" +
                    "layerType=" + layerType +
                    ", startRow=" + startRow +
                    ", startColumn=" + startColumn +
                    ", showHeight=" + showHeight +
                    ", showWidth=" + showWidth +
                    ", speed=" + speed +
                    ", mListDrawItems=" + mListDrawItems +
                    '}';
        }
    }

    /**
     * It has the same fields and defaults as AnimationProgramContent, but it is a separate class
     * for serialization and casts.
     */
    public static class CoolleduAnimationProgramContent implements Serializable {
        private static final long serialVersionUID = 5706901835636198202L;

        public int layerType = 1;
        public int startRow = 0;
        public int startColumn = 0;
        public int showHeight = 16;
        public int showWidth = 96;
        public int speed = 1000;
        /**
         * This is null by default, with the same serialization requirement as in
         * AnimationProgramContent.
         */
        public List<List<DrawView.DrawItem>> mListDrawItems;

        @Override
        public String toString() {
            return "CoolleduAnimationProgramContent{" +
                    "layerType=" + layerType +
                    ", startRow=" + startRow +
                    ", startColumn=" + startColumn +
                    ", showHeight=" + showHeight +
                    ", showWidth=" + showWidth +
                    ", speed=" + speed +
                    ", mListDrawItems=" + mListDrawItems +
                    '}';
        }
    }

    public static class CoolleduGraffitiItem implements Serializable {
        private static final long serialVersionUID = 2200098777326608328L;
        public CoolleduGraffitiProgramContent graffitiProgramContent;

        /**
         * This is always 1, whether or not graffitiProgramContent is set.
         */
        public int getContentNumber() {
            return 1;
        }

        @Override
        public String toString() {
            return "CoolleduGraffitiItem{" +
                    "graffitiProgramContent=" + graffitiProgramContent +
                    ", contentNumber=" + getContentNumber() +
                    '}';
        }
    }

    /**
     * GraffitiItem wraps exactly one GraffitiProgramContent, and its count is fixed at 1
     * regardless of that content.
     */
    public static class GraffitiItem implements Serializable {
        private static final long serialVersionUID = 2878950590208827147L;
        public GraffitiProgramContent graffitiProgramContent;

        public int getContentNumber() {
            return 1;
        }

        @Override
        public String toString() {
            return "GraffitiItem{" +
                    "graffitiProgramContent=" + graffitiProgramContent +
                    ", contentNumber=" + getContentNumber() +
                    '}';
        }
    }

    public static class CoolleduAnimationItem implements Serializable {
        private static final long serialVersionUID = -4153221739262119769L;
        public CoolleduAnimationProgramContent animationProgramContent;

        public int getContentNumber() {
            return 1;
        }

        @Override
        public String toString() {
            return "CoolleduAnimationItem{" +
                    "animationProgramContent=" + animationProgramContent +
                    ", contentNumber=" + getContentNumber() +
                    '}';
        }
    }

    /**
     * AnimationItem wraps one AnimationProgramContent, and its count is fixed at 1.
     */
    public static class AnimationItem implements Serializable {
        private static final long serialVersionUID = 553368474236137698L;
        public AnimationProgramContent animationProgramContent;

        public int getContentNumber() {
            return 1;
        }

        @Override
        public String toString() {
            return "AnimationItem{" +
                    "animationProgramContent=" + animationProgramContent +
                    ", contentNumber=" + getContentNumber() +
                    '}';
        }
    }

    /**
     * This class is not Serializable, so Java serialization neither writes nor restores its
     * fields. When a subclass is read back, the JVM calls this class's no-arg constructor. Keep
     * state out of here and keep that constructor reachable, or reading subclasses back loses data
     * or fails.
     */
    public abstract static class CombineProgram {

        public static final int GRAFFITI = 1;
        public static final int ANIMATION = 2;
        public static final int TEXT = 3;
        public static final int FRAME = 4;
        public static final int TEXT_PATTERN = 5;

        public abstract int getContentNumber();
        public abstract int getType();
    }

    /**
     * The same serialization rule applies as for CombineProgram. These constants must keep the
     * same values as CombineProgram's. The Coolledu subclasses report their type through the
     * CombineProgram constants, so the two sets only agree while they match.
     */
    public abstract static class CoolleduCombineProgram {

        public static final int GRAFFITI = 1;
        public static final int ANIMATION = 2;
        public static final int TEXT = 3;
        public static final int FRAME = 4;
        public static final int TEXT_PATTERN = 5;

        public abstract int getContentNumber();
        public abstract int getType();
    }

    public static class GraffitiCombineProgram extends CombineProgram implements Serializable {
        private static final long serialVersionUID = 1992398857306209669L;
        public GraffitiItem graffitiItem;

        @Override
        public int getContentNumber() {
            // This delegates without a null check. Until graffitiItem is assigned, both this and
            // toString throw NullPointerException.
            return graffitiItem.getContentNumber();
        }

        @Override
        public int getType() {
            return CombineProgram.GRAFFITI;
        }

        @Override
        public String toString() {
            return "GraffitiCombineProgram{" +
                    "graffitiItem=" + graffitiItem +
                    ", contentNumber=" + getContentNumber() +
                    ", type=" + getType() +
                    '}';
        }
    }

    public static class CoolleduGraffitiCombineProgram extends CoolleduCombineProgram implements Serializable {
        private static final long serialVersionUID = 2069221289877982965L;
        public CoolleduGraffitiItem graffitiItem;

        @Override
        public int getContentNumber() {
            // This delegates without a null check. It and toString throw NullPointerException
            // while graffitiItem is null.
            return graffitiItem.getContentNumber();
        }

        @Override
        public int getType() {
            // Returns CombineProgram.GRAFFITI, not CoolleduCombineProgram.GRAFFITI. Both are 1, so
            // comparing against either constant works only while the two sets stay equal.
            return CombineProgram.GRAFFITI;
        }

        @Override
        public String toString() {
            return "CoolleduGraffitiCombineProgram{" +
                    "graffitiItem=" + graffitiItem +
                    ", contentNumber=" + getContentNumber() +
                    ", type=" + getType() +
                    '}';
        }
    }

    public static class AnimationCombineProgram extends CombineProgram implements Serializable {
        private static final long serialVersionUID = -4755054458587414553L;
        public AnimationItem animationItem;

        @Override
        public int getContentNumber() {
            // This throws NullPointerException, including from toString, while animationItem is
            // null.
            return animationItem.getContentNumber();
        }

        @Override
        public int getType() {
            return CombineProgram.ANIMATION;
        }

        @Override
        public String toString() {
            return "AnimationCombineProgram{" +
                    "animationItem=" + animationItem +
                    ", contentNumber=" + getContentNumber() +
                    ", type=" + getType() +
                    '}';
        }
    }

    public static class CoolleduAnimationCombineProgram extends CoolleduCombineProgram implements Serializable {
        private static final long serialVersionUID = 3759621414422133128L;
        public CoolleduAnimationItem animationItem;

        @Override
        public int getContentNumber() {
            // This throws NullPointerException, including from toString, while animationItem is
            // null.
            return animationItem.getContentNumber();
        }

        @Override
        public int getType() {
            // Uses the CombineProgram constant (2). It must equal
            // CoolleduCombineProgram.ANIMATION.
            return CombineProgram.ANIMATION;
        }

        @Override
        public String toString() {
            return "CoolleduAnimationCombineProgram{" +
                    "animationItem=" + animationItem +
                    ", contentNumber=" + getContentNumber() +
                    ", type=" + getType() +
                    '}';
        }
    }

    /**
     * The Coolledu text item mirrors TextItem but uses the Coolledu content types, so instances of
     * the two are never interchangeable in serialized form.
     */
    public static class CoolleduTextItem implements Serializable {
        private static final long serialVersionUID = -6207702593089349332L;
        public CoolleduTextAutoColorProgramContent textAutoColorProgramContent;
        public CoolleduTextCustomColorProgramContent textCustomColorProgramContent;
        public CoolleduTextContentProgramContent textContentProgramContent;
        public CoolleduFrameProgramContent frameItem;

        /**
         * This returns 2 without a frame and 3 with one. Only frameItem is checked, so null text
         * parts still count toward the 2.
         */
        public int getContentNumber() {
            if (frameItem == null) {
                return 2;
            } else {
                return 3;
            }
        }

        @Override
        public String toString() {
            return "CoolleduTextItem{" +
                    "textAutoColorProgramContent=" + textAutoColorProgramContent +
                    ", textCustomColorProgramContent=" + textCustomColorProgramContent +
                    ", textContentProgramContent=" + textContentProgramContent +
                    ", frameItem=" + frameItem +
                    '}';
        }
    }

    public static class TextItem implements Serializable {
        private static final long serialVersionUID = 6268778716381930185L;
        public TextAutoColorProgramContent textAutoColorProgramContent;
        public TextCustomColorProgramContent textCustomColorProgramContent;
        public TextContentProgramContent textContentProgramContent;
        public FrameProgramContent frameItem;

        /**
         * This returns 2 or 3 depending only on whether frameItem is set. The three text fields
         * are not inspected.
         */
        public int getContentNumber() {
            if (frameItem == null) {
                return 2;
            } else {
                return 3;
            }
        }

        /**
         * It calls getContentNumber, which reads only frameItem, so it does not throw when the
         * text fields are null.
         */
        @Override
        public String toString() {
            return "TextItem{" +
                    "textAutoColorProgramContent=" + textAutoColorProgramContent +
                    ", textCustomColorProgramContent=" + textCustomColorProgramContent +
                    ", textContentProgramContent=" + textContentProgramContent +
                    ", frameItem=" + frameItem +
                    ", contentNumber=" + getContentNumber() +
                    '}';
        }
    }

    public static class CoolleduTextCombineProgram extends CoolleduCombineProgram implements Serializable {
        private static final long serialVersionUID = -3336354827665639683L;
        /**
         * This has no initializer, so it is 0 until assigned. It is serialized alongside textItem.
         */
        public int locationIndex;
        public CoolleduTextItem textItem;
        @Override
        public int getContentNumber() {
            // This throws NullPointerException, including from toString, while textItem is null.
            return textItem.getContentNumber();
        }

        @Override
        public int getType() {
            // Uses the CombineProgram constant (3). It must equal CoolleduCombineProgram.TEXT.
            return CombineProgram.TEXT;
        }

        @Override
        public String toString() {
            return "CoolleduTextCombineProgram{" +
                    ", textItem=" + textItem +
                    ", contentNumber=" + getContentNumber() +
                    ", type=" + getType() +
                    ", locationIndex=" + locationIndex +
                    '}';
        }
    }

    public static class TextCombineProgram extends CombineProgram implements Serializable {
        private static final long serialVersionUID = 7677057406287984061L;
        /**
         * This is 0 until assigned.
         */
        public int locationIndex;
        public TextItem textItem;

        @Override
        public int getContentNumber() {
            // This throws NullPointerException, including from toString, while textItem is null.
            return textItem.getContentNumber();
        }

        @Override
        public int getType() {
            return CombineProgram.TEXT;
        }

        @Override
        public String toString() {
            return "TextCombineProgram{" +
                    ", textItem=" + textItem +
                    ", contentNumber=" + getContentNumber() +
                    ", type=" + getType() +
                    ", locationIndex=" + locationIndex +
                    '}';
        }
    }

    /**
     * Its default area is 32 high by 128 wide, unlike the 16 by 96 defaults of the graffiti and
     * animation contents. Text is bold by default with textRotate 0.
     */
    public static class TextContentProgramContent implements Serializable {
        private static final long serialVersionUID = 4635392329616974609L;

        public String content;
        public int layerType = 1;
        public int startRow = 0;
        public int startColumn = 0;
        /**
         * Defaults such as this 32 apply to new instances only. A deserialized object keeps
         * whatever value was written.
         */
        public int showHeight = 32;
        public int showWidth = 128;
        public int mode = 2;
        public int speed = 255;
        public int stayTime = 3;
        /**
         * This defaults to true for new instances. A deserialized object keeps its written value.
         */
        public boolean isTextBold = true;
        public int textRotate = 0;
        public int textSize = 32;

        @Override
        public String toString() {
            return "TextContentProgramContent{" +
                    "content='" + content + '\'' +
                    ", layerType=" + layerType +
                    ", startRow=" + startRow +
                    ", startColumn=" + startColumn +
                    ", showHeight=" + showHeight +
                    ", showWidth=" + showWidth +
                    ", mode=" + mode +
                    ", speed=" + speed +
                    ", stayTime=" + stayTime +
                    ", isTextBold=" + isTextBold +
                    ", textRotate=" + textRotate +
                    ", textSize=" + textSize +
                    '}';
        }

        /**
         * Makes a deep copy by writing this object to a byte array and reading it back, so the
         * result shares no mutable state with the original. Failures return null instead of
         * throwing, so callers must check the result. A non-serializable referenced object raises
         * NotSerializableException, which is an IOException, and also ends in null. The byte-array
         * streams hold only memory.
         */
        public TextContentProgramContent copy() {
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                objectOutputStream.writeObject(this);
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                return (TextContentProgramContent) objectInputStream.readObject();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public static class CoolleduTextContentProgramContent implements Serializable {
        private static final long serialVersionUID = -4005579473225857500L;

        public String content;
        public int layerType = 1;
        public int startRow = 0;
        public int startColumn = 0;
        public int showHeight = 32;
        public int showWidth = 128;
        public int mode = 2;
        public int speed = 255;
        public int stayTime = 3;
        public boolean isTextBold = true;
        public int textRotate = 0;
        public int textSize = 32;

        @Override
        public String toString() {
            return "CoolleduTextContentProgramContent{" +
                    "content='" + content + '\'' +
                    ", layerType=" + layerType +
                    ", startRow=" + startRow +
                    ", startColumn=" + startColumn +
                    ", showHeight=" + showHeight +
                    ", showWidth=" + showWidth +
                    ", mode=" + mode +
                    ", showCount=" + speed +
                    ", stayTime=" + stayTime +
                    ", isTextBold=" + isTextBold +
                    ", textRotate=" + textRotate +
                    ", textSize=" + textSize +
                    '}';
        }

        /**
         * This is the same deep copy through serialization. It returns null if writing or reading
         * fails.
         */
        public CoolleduTextContentProgramContent copy() {
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                objectOutputStream.writeObject(this);
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                return (CoolleduTextContentProgramContent) objectInputStream.readObject();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public static class TextCustomColorProgramContent implements Serializable {
        private static final long serialVersionUID = 3675827865693473809L;

        public String content;
        public int startRow = 0;
        public int startColumn = 0;
        public int showHeight = 32;
        public int showWidth = 128;
        public int mode = 2;
        public int speed = 255;
        public int stayTime = 3;
        public int textSize = 32;
        /**
         * This has no initializer, so it is 0 unless assigned. A copy() carries the current value
         * over.
         */
        public int textNumber;
        /**
         * This is included in serialization and in copy(), so its class and contents must be
         * Serializable whenever this is non-null.
         */
        public TextEmojiManager.TextEmoji32Items textEmoji32Items;

        @Override
        public String toString() {
            return "TextCustomColorProgramContent{" +
                    "content='" + content + '\'' +
                    ", startRow=" + startRow +
                    ", startColumn=" + startColumn +
                    ", showHeight=" + showHeight +
                    ", showWidth=" + showWidth +
                    ", mode=" + mode +
                    ", speed=" + speed +
                    ", stayTime=" + stayTime +
                    ", textNumber=" + textNumber +
                    ", textSize=" + textSize +
                    ", textEmoji32Items=" + textEmoji32Items +
                    '}';
        }

        /**
         * This is the same deep copy, and it also copies textEmoji32Items and everything that
         * object references. If any of that is not Serializable, writing throws
         * NotSerializableException and this returns null.
         */
        public TextCustomColorProgramContent copy() {
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                objectOutputStream.writeObject(this);
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                return (TextCustomColorProgramContent) objectInputStream.readObject();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public static class CoolleduTextCustomColorProgramContent implements Serializable {
        private static final long serialVersionUID = 3457336190796956501L;

        public String content;
        public int startRow = 0;
        public int startColumn = 0;
        public int showHeight = 32;
        public int showWidth = 128;
        public int mode = 2;
        public int speed = 255;
        public int stayTime = 3;
        public int textSize = 32;
        public int textNumber;
        /**
         * This must be Serializable whenever it is non-null, as for TextCustomColorProgramContent.
         */
        public TextEmojiManager.TextEmoji32Items textEmoji32Items;

        @Override
        public String toString() {
            return "CoolleduTextCustomColorProgramContent{" +
                    "content='" + content + '\'' +
                    ", startRow=" + startRow +
                    ", startColumn=" + startColumn +
                    ", showHeight=" + showHeight +
                    ", showWidth=" + showWidth +
                    ", mode=" + mode +
                    ", speed=" + speed +
                    ", stayTime=" + stayTime +
                    ", textNumber=" + textNumber +
                    ", textSize=" + textSize +
                    ", textEmoji32Items=" + textEmoji32Items +
                    '}';
        }

        /**
         * This is the same deep copy, including textEmoji32Items. Any failure returns null, so
         * check the result before use.
         */
        public CoolleduTextCustomColorProgramContent copy() {
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                objectOutputStream.writeObject(this);
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                return (CoolleduTextCustomColorProgramContent) objectInputStream.readObject();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * This holds only int fields. Its speed default of 230 differs from the 255 used by the other
     * text contents.
     */
    public static class TextAutoColorProgramContent implements Serializable {
        private static final long serialVersionUID = -5142542403371275023L;

        public int startRow = 0;
        public int startColumn = 0;
        public int showHeight = 32;
        public int showWidth = 128;
        public int autoTextColorType = 0;
        public int speed = 230;
        public int orientation = 0;
        public int autoColorType = 1;

        @Override
        public String toString() {
            return "TextAutoColorProgramContent{" +
                    "startRow=" + startRow +
                    ", startColumn=" + startColumn +
                    ", showHeight=" + showHeight +
                    ", showWidth=" + showWidth +
                    ", autoTextColorType=" + autoTextColorType +
                    ", speed=" + speed +
                    ", orientation=" + orientation +
                    ", autoColorType=" + autoColorType +
                    '}';
        }

        /**
         * This is the same deep copy through serialization. The class holds only ints, so the copy
         * is a full duplicate of these values, but null is still returned on any stream failure.
         */
        public TextAutoColorProgramContent copy() {
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                objectOutputStream.writeObject(this);
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                return (TextAutoColorProgramContent) objectInputStream.readObject();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public static class CoolleduTextAutoColorProgramContent implements Serializable {
        private static final long serialVersionUID = 3581710013290829977L;

        public int startRow = 0;
        public int startColumn = 0;
        public int showHeight = 32;
        public int showWidth = 128;
        public int autoTextColorType = 0;
        public int speed = 230;
        public int orientation = 0;
        public int autoColorType = 1;

        @Override
        public String toString() {
            return "CoolleduTextAutoColorProgramContent{" +
                    "startRow=" + startRow +
                    ", startColumn=" + startColumn +
                    ", showHeight=" + showHeight +
                    ", showWidth=" + showWidth +
                    ", autoTextColorType=" + autoTextColorType +
                    ", speed=" + speed +
                    ", orientation=" + orientation +
                    ", autoColorType=" + autoColorType +
                    '}';
        }

        /**
         * This is the same deep copy through serialization. It returns null on failure.
         */
        public CoolleduTextAutoColorProgramContent copy() {
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                objectOutputStream.writeObject(this);
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                return (CoolleduTextAutoColorProgramContent) objectInputStream.readObject();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Unlike the other combine programs, this does not depend on a nested item for its count.
     */
    public static class FrameCombineProgram extends CombineProgram implements Serializable {
        private static final long serialVersionUID = 3858943673519817920L;
        public FrameProgramContent frameProgramContent;

        /**
         * This is always 1, even when frameProgramContent is null. As a result, this and toString
         * never throw here.
         */
        @Override
        public int getContentNumber() {
            return 1;
        }

        @Override
        public int getType() {
            return CombineProgram.FRAME;
        }

        @Override
        public String toString() {
            return "FrameCombineProgram{" +
                    "frameProgramContent=" + frameProgramContent +
                    ", contentNumber=" + getContentNumber() +
                    ", type=" + getType() +
                    '}';
        }
    }

    public static class CoolleduFrameCombineProgram extends CoolleduCombineProgram implements Serializable {
        private static final long serialVersionUID = 8583860736123060516L;
        public CoolleduFrameProgramContent frameProgramContent;

        @Override
        public int getContentNumber() {
            return 1;
        }

        @Override
        public int getType() {
            // Uses the CombineProgram constant (4). It must equal CoolleduCombineProgram.FRAME.
            return CombineProgram.FRAME;
        }

        @Override
        public String toString() {
            return "CoolleduFrameCombineProgram{" +
                    "frameItem=" + frameProgramContent +
                    ", contentNumber=" + getContentNumber() +
                    ", type=" + getType() +
                    '}';
        }
    }

    /**
     * serialVersionUID is checked per class, so sharing this value with AnimationProgramContent
     * does not link the two classes. Changing it still breaks reading back earlier
     * FrameProgramContent data.
     */
    public static class FrameProgramContent implements Serializable {
        private static final long serialVersionUID = 6922241967536334880L;

        public int layerType = 1;
        public int startRow = 0;
        public int startColumn = 0;
        public int showHeight = 32;
        public int showWidth = 128;
        public int effectType = 1;
        public int speed = 255;
        public int height = 1;
        public int frameType = 1;
        /**
         * These defaults only seed new objects. Serialized objects bring back their stored values.
         */
        public int frameShowType = 3;

        @Override
        public String toString() {
            return "FrameProgramContent{" +
                    "layerType=" + layerType +
                    ", startRow=" + startRow +
                    ", startColumn=" + startColumn +
                    ", showHeight=" + showHeight +
                    ", showWidth=" + showWidth +
                    ", effectType=" + effectType +
                    ", speed=" + speed +
                    ", height=" + height +
                    ", frameType=" + frameType +
                    ", frameShowType=" + frameShowType +
                    '}';
        }

        /**
         * This is the same deep copy through serialization. It returns null on failure.
         */
        public FrameProgramContent copy() {
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                objectOutputStream.writeObject(this);
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                return (FrameProgramContent) objectInputStream.readObject();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * This has no effectType field, unlike FrameProgramContent. Values cannot be carried between
     * the two classes field by field without dropping that setting.
     */
    public static class CoolleduFrameProgramContent implements Serializable {
        private static final long serialVersionUID = 5361589490449970167L;

        public int layerType = 1;
        public int startRow = 0;
        public int startColumn = 0;
        public int showHeight = 32;
        public int showWidth = 128;
        public int speed = 255;
        public int height = 1;
        public int frameType = 1;
        public int frameShowType = 3;

        @Override
        public String toString() {
            return "CoolleduFrameProgramContent{" +
                    "layerType=" + layerType +
                    ", startRow=" + startRow +
                    ", startColumn=" + startColumn +
                    ", showHeight=" + showHeight +
                    ", showWidth=" + showWidth +
                    ", speed=" + speed +
                    ", height=" + height +
                    ", frameType=" + frameType +
                    ", frameShowType=" + frameShowType +
                    '}';
        }

        /**
         * This is the same deep copy through serialization. It returns null on failure.
         */
        public CoolleduFrameProgramContent copy() {
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                objectOutputStream.writeObject(this);
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                return (CoolleduFrameProgramContent) objectInputStream.readObject();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
