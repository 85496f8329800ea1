/*
 * Holds the editing state for one template program behind a single lazily created shared instance,
 * so separate screens can hand data to each other through it. Callers set the source program, its
 * info item, an index and a text combine program, and read back a result program. Programs are
 * stored and returned through copy(); the info item, text combine program and result program are
 * stored and returned as the same references. clear() drops all four references and resets the
 * index, but leaves the template type, content index, column and row as they were.
 */
package com.dorvevo.led1248.light.coolledm.device32x;

import com.dorvevo.led1248.light.CoolledDataManager;
import com.dorvevo.led1248.light.device.DeviceManager;

public class Template32128OneDataManager {
    private static final String ROW = "Program32128ContentActivity_ROW";
    private static final String COLUMN = "Program32128ContentActivity_COLUMN";
    private static final String TEMPLATE_TYPE = "Program32128ContentActivity_TEMPLATE_TYPE";
    private static final String TEMPLATE_CONTENT_INDEX = "Program32128ContentActivity_TEMPLATE_CONTENT_INDEX";
    /**
     * Starts at -1, and clear() puts it back to -1.
     */
    public int mIndex = -1;
    public int mTemplateType;
    public int mTemplateContentIndex;
    public int mColumn;
    public int mRow;
    DeviceManager.Program mProgram;
    DeviceManager.TextCombineProgram mTextCombineProgram;
    DeviceManager.Program mResultProgram;
    CoolledDataManager.ProgramInfoItem mProgramInfoItem;

    /**
     * Uses double-checked locking on the class monitor. The outer null test skips the lock once
     * the instance exists, and the inner test stops two threads that both passed the outer test
     * from creating two instances. It relies on mInstance being volatile.
     */
    public static Template32128OneDataManager getInstance() {
        if (mInstance == null) {
            synchronized (Template32128OneDataManager.class) {
                if (mInstance == null) {
                    mInstance = new Template32128OneDataManager();
                }
            }
        }
        return mInstance;
    }

    public void setProgramInfoItem(CoolledDataManager.ProgramInfoItem programInfoItem) {
        mProgramInfoItem = programInfoItem;
    }

    public CoolledDataManager.ProgramInfoItem getProgramInfoItem() {
        return mProgramInfoItem;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public int getIndex() {
        return mIndex;
    }

    /**
     * Keeps whatever program.copy() returns, not the caller's reference; passing null clears the
     * stored program.
     */
    public void setProgram(DeviceManager.Program program) {
        if (program != null) {
            mProgram = program.copy();
        } else {
            mProgram = null;
        }
    }

    /**
     * Hands out program.copy() rather than the stored field, and null when nothing is stored.
     */
    public DeviceManager.Program getProgram() {
        if (mProgram != null) {
            return mProgram.copy();
        } else {
            return null;
        }
    }

    public void setResultProgram(DeviceManager.Program resultProgram) {
        mResultProgram = resultProgram;
    }

    public DeviceManager.Program getResultProgram() {
        return mResultProgram;
    }

    public void setTextCombineProgram(DeviceManager.TextCombineProgram program) {
        if (program != null) {
            mTextCombineProgram = program;
        } else {
            mTextCombineProgram = null;
        }
    }

    public DeviceManager.TextCombineProgram getTextCombineProgram() {
        return mTextCombineProgram;
    }


    /**
     * Called between editing sessions. Template type, content index, column and row keep their
     * last values here.
     */
    public void clear() {
        if (mProgram != null) {
            mProgram = null;
        }
        if (mResultProgram != null) {
            mResultProgram = null;
        }
        if (mTextCombineProgram != null) {
            mTextCombineProgram = null;
        }
        if (mProgramInfoItem != null) {
            mProgramInfoItem = null;
        }
        mIndex = -1;
    }

    /**
     * Must stay volatile for the unsynchronized first null check in getInstance() to see a fully
     * constructed instance.
     */
    public static volatile Template32128OneDataManager mInstance;

}
