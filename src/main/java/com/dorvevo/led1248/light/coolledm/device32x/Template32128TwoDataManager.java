/*
 * Holds one process-wide shared instance with the program being edited and its parts: a frame part
 * and two text parts. setProgram stores a copy of the given program and sorts the parts from its
 * list into the frame slot and the two text slots. Callers then read and replace those slots,
 * store a finished program through setResultProgram, and call clear to drop everything and reset
 * the index to -1. All state lives in the one instance from getInstance, so every caller sees and
 * overwrites the same values.
 */
package com.dorvevo.led1248.light.coolledm.device32x;

import com.dorvevo.led1248.light.CoolledDataManager;
import com.dorvevo.led1248.light.device.DeviceManager;

import java.util.List;

/**
 * 数据管理类
 *
 */
public class Template32128TwoDataManager {

    private static final String TEMPLATE_TYPE = "Program32128ContentActivity_TEMPLATE_TYPE";
    private static final String TEMPLATE_CONTENT_INDEX = "Program32128ContentActivity_TEMPLATE_CONTENT_INDEX";
    private static final String ROW = "Program32128ContentActivity_ROW";
    private static final String COLUMN = "Program32128ContentActivity_COLUMN";
    /**
     * Created lazily by getInstance. It is volatile so that a thread seeing a non-null reference
     * also sees the fully built object.
     */
    public static volatile Template32128TwoDataManager mInstance = null;

    CoolledDataManager.ProgramInfoItem mProgramInfoItem;
    DeviceManager.Program mProgram;
    public int mTemplateType;
    public int mTemplateContentIndex;
    public int mRow;
    public int mColumn;
    /**
     * Stays -1 until setIndex is called, and clear sets it back to -1.
     */
    public int mIndex = -1;
    DeviceManager.FrameCombineProgram mFrameCombineProgram;
    DeviceManager.TextCombineProgram mTextCombineProgramOne;
    DeviceManager.TextCombineProgram mTextCombineProgramTwo;

    /**
     * Kept apart from mProgram. Only setResultProgram, getResultProgram and clear touch it.
     */
    DeviceManager.Program mResultProgram;

    /**
     * Uses double-checked locking. The outer null check skips the lock once the instance exists.
     * The inner check stops two threads that both saw null from each creating an instance.
     */
    public static Template32128TwoDataManager getInstance() {
        if (mInstance == null) {
            synchronized (Template32128TwoDataManager.class) {
                if (mInstance == null) {
                    mInstance = new Template32128TwoDataManager();
                }
            }
        }
        return mInstance;
    }

    public void setProgramInfoItem(CoolledDataManager.ProgramInfoItem programInfoItem) {
        this.mProgramInfoItem = programInfoItem;
    }

    public CoolledDataManager.ProgramInfoItem getProgramInfoItem() {
        return mProgramInfoItem;
    }

    public void setIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setFrameCombineProgram(DeviceManager.FrameCombineProgram frameCombineProgram) {
        if (frameCombineProgram != null) {
            mFrameCombineProgram = frameCombineProgram;
        } else {
            mFrameCombineProgram = null;
        }
    }

    public DeviceManager.FrameCombineProgram getFrameCombineProgram() {
        return mFrameCombineProgram;
    }


    /**
     * Stores program.copy(), but fills the part slots from the argument's own combinePrograms
     * list, so the slots hold the caller's part objects. A slot is only overwritten when a
     * matching part is found. For example, a program with no frame part leaves the previous frame
     * slot in place, so call clear first to start from nothing. On null, only mProgram is reset.
     */
    public void setProgram(DeviceManager.Program program) {
        if (program != null) {
            mProgram = program.copy();
            List<DeviceManager.CombineProgram> combinePrograms = program.combinePrograms;
            // Later parts of the same kind replace earlier ones: with two frame parts in the list,
            // the last one ends up in the slot.
            for (DeviceManager.CombineProgram combineProgram : combinePrograms) {
                if (combineProgram.getType() == DeviceManager.CombineProgram.FRAME) {
                    setFrameCombineProgram((DeviceManager.FrameCombineProgram) combineProgram);
                } else if (combineProgram.getType() == DeviceManager.CombineProgram.TEXT) {
                    DeviceManager.TextCombineProgram textCombineProgram = (DeviceManager.TextCombineProgram) combineProgram;
                    // Text parts whose locationIndex is neither 1 nor 2 are not stored in any
                    // slot.
                    if (textCombineProgram.locationIndex == 1) {
                        setTextCombineProgramOne(textCombineProgram);
                    } else if (textCombineProgram.locationIndex == 2) {
                        setTextCombineProgramTwo(textCombineProgram);
                    }
                }
            }
        } else {
            mProgram = null;
        }
    }

    public DeviceManager.Program getProgram() {
        // Returns a new copy() on every call instead of the stored reference.
        return mProgram != null ? mProgram.copy() : null;
    }

    public void setResultProgram(DeviceManager.Program program) {
        mResultProgram = program;
    }

    public DeviceManager.Program getResultProgram() {
        return mResultProgram;
    }

    public void setTextCombineProgramOne(DeviceManager.TextCombineProgram textCombineProgramOne) {
        if (textCombineProgramOne != null) {
            mTextCombineProgramOne = textCombineProgramOne;
        } else {
            mTextCombineProgramOne = null;
        }
    }

    public DeviceManager.TextCombineProgram getTextCombineProgramOne() {
        return mTextCombineProgramOne;
    }

    public void setTextCombineProgramTwo(DeviceManager.TextCombineProgram textCombineProgramTwo) {
        if (textCombineProgramTwo != null) {
            mTextCombineProgramTwo = textCombineProgramTwo;
        } else {
            mTextCombineProgramTwo = null;
        }
    }

    public DeviceManager.TextCombineProgram getTextCombineProgramTwo() {
        return mTextCombineProgramTwo;
    }

    /**
     * Drops every held object and sets mIndex back to -1. The public int template fields keep
     * their values.
     */
    public void clear() {
        if (mProgram != null) {
            mProgram = null;
        }
        if (mResultProgram != null) {
            mResultProgram = null;
        }
        if (mTextCombineProgramOne != null) {
            mTextCombineProgramOne = null;
        }
        if (mTextCombineProgramTwo != null) {
            mTextCombineProgramTwo = null;
        }
        if (mFrameCombineProgram != null) {
            mFrameCombineProgram = null;
        }
        if (mProgramInfoItem != null) {
            mProgramInfoItem = null;
        }
        mIndex = -1;
    }
}
