/*
 * Process-wide holder for the editing state of templates five and six, shared by the screens that
 * open and edit them. The picker calls clear() before starting either editor. setProgram then
 * keeps a copy of the whole program and spreads its combine parts into separate slots: frame, two
 * text slots chosen by location index, and animation or graffiti. Animation and graffiti exclude
 * each other: setting one empties the other slot, and each also points the matching draw-item list
 * at its content. The frames being edited, the selected index and a result program are kept
 * alongside, and clear() resets all of these together.
 */
package com.dorvevo.led1248.light.coolledu;

import com.dorvevo.led1248.light.CoolledDataManager;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.widget.DrawView;

import java.util.List;

public class TemplateCoolleduFiveSixDataManager {
    private final static String ROW = "TemplateCoolleduFiveSixDataManager_ROW";
    private final static String COLUMN = "TemplateCoolleduFiveSixDataManager_COLUMN";
    private final static String TEMPLATE_TYPE = "TemplateCoolleduFiveSixDataManager_TEMPLATE_TYPE";

    private final static String TEMPLATE_CONTENT_INDEX = "TemplateCoolleduFiveSixDataManager_TEMPLATE_CONTENT_INDEX";

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public static volatile TemplateCoolleduFiveSixDataManager mInstance;

    public int mRow;
    public int mColumn;

    public int mTemplateType;

    public int mTemplateContentIndex;

    /**
     * -1 means no index is set; clear() restores it.
     */
    public int mIndex = -1;

    DeviceManager.CoolleduProgram mProgram;

    CoolledDataManager.ProgramInfoItem mProgramInfoItem;

    /**
     * Stored as given, with no copy, unlike mProgram.
     */
    DeviceManager.CoolleduProgram mResultProgram;

    DeviceManager.CoolleduFrameCombineProgram mFrameCombineProgram;

    DeviceManager.CoolleduGraffitiCombineProgram mGraffitiCombineProgram;

    DeviceManager.CoolleduAnimationCombineProgram mAnimationCombineProgram;

    DeviceManager.CoolleduTextCombineProgram mTextCombineProgramOne;
    DeviceManager.CoolleduTextCombineProgram mTextCombineProgramTwo;

    /**
     * Frame list of the current animation part; setAnimationCombineProgram points it at that
     * part's content list.
     */
    List<List<DrawView.DrawItem>> mListDrawItems;

    List<DrawView.DrawItem> mEditDrawItems;

    /**
     * Drawing of the current graffiti part; setGraffitiCombineProgram points it at that part's
     * content list.
     */
    List<DrawView.DrawItem> mDrawItems;

    /**
     * -1 means no animation frame is being edited; clear() restores it.
     */
    private int mAnimationEditIndex = -1;

    /**
     * Checks once without the lock for speed and again inside it, so two threads calling at once
     * still create only one instance.
     */
    public static TemplateCoolleduFiveSixDataManager getInstance() {
        if (mInstance == null) {
            synchronized (TemplateCoolleduFiveSixDataManager.class) {
                if (mInstance == null) {
                    mInstance = new TemplateCoolleduFiveSixDataManager();
                }
            }
        }

        return mInstance;
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }

    public int getIndex() {
        return mIndex;
    }


    public void setProgramInfoItem(CoolledDataManager.ProgramInfoItem programInfoItem) {
        this.mProgramInfoItem = programInfoItem;
    }

    public CoolledDataManager.ProgramInfoItem getProgramInfoItem() {
        return mProgramInfoItem;
    }

    public void setFrameCombineProgram(DeviceManager.CoolleduFrameCombineProgram programItem) {
        if (programItem != null) {
            mFrameCombineProgram = programItem;
        } else {
            mFrameCombineProgram = null;
        }
    }

    public DeviceManager.CoolleduFrameCombineProgram getFrameCombineProgram() {
        return mFrameCombineProgram;
    }

    /**
     * mProgram keeps a copy, but the part slots receive the parts of the passed program itself, so
     * edits through a slot change the caller's objects. Slots are not emptied first: a part type
     * missing from this program keeps the value from before, which is why clear() runs before
     * editing. If both graffiti and animation parts are present, whichever comes later in the list
     * wins. Text parts with a locationIndex other than 1 or 2 are skipped.
     */
    public void setProgram(DeviceManager.CoolleduProgram programItem) {
        if (programItem != null) {
            mProgram = programItem.copy();
            // combine program types: 1 graffiti, 2 animation, 3 text, 4 frame
            for (DeviceManager.CoolleduCombineProgram combineProgram : programItem.combinePrograms) {
                if (combineProgram.getType() == 4) {
                    setFrameCombineProgram((DeviceManager.CoolleduFrameCombineProgram) combineProgram);
                } else if (combineProgram.getType() == 3) {
                    DeviceManager.CoolleduTextCombineProgram program = (DeviceManager.CoolleduTextCombineProgram) combineProgram;
                    if (program.locationIndex == 1) {
                        setTextCombineProgramOne(program);
                    } else if (program.locationIndex == 2) {
                        setTextCombineProgramTwo(program);
                    }
                } else if (combineProgram.getType() == 2) {
                    setAnimationCombineProgram((DeviceManager.CoolleduAnimationCombineProgram) combineProgram);
                } else if (combineProgram.getType() == 1) {
                    setGraffitiCombineProgram((DeviceManager.CoolleduGraffitiCombineProgram) combineProgram);
                } else if (combineProgram.getType() == 4) {
                    setFrameCombineProgram((DeviceManager.CoolleduFrameCombineProgram) combineProgram);
                }
            }
        } else {
            // A null program empties only mProgram; the part slots and draw lists keep their
            // values.
            mProgram = null;
        }
    }

    /**
     * Returns a fresh copy on each call, so a caller's changes do not reach the stored program.
     */
    public DeviceManager.CoolleduProgram getProgram() {
        if (mProgram != null) {
            return mProgram.copy();
        }
        return null;
    }

    public void setResultProgram(DeviceManager.CoolleduProgram programItem) {
        mResultProgram = programItem;
    }

    public DeviceManager.CoolleduProgram getResultProgram() {
        return mResultProgram;
    }

    public DeviceManager.CoolleduAnimationCombineProgram getAnimationCombineProgram() {
        return mAnimationCombineProgram;
    }

    public List<List<DrawView.DrawItem>> getListDrawItems() {
        return mListDrawItems;
    }

    public void setListDrawItems(List<List<DrawView.DrawItem>> list) {
        mListDrawItems = list;
    }

    public void setEditDrawItems(List<DrawView.DrawItem> list) {
        mEditDrawItems = list;
    }

    public List<DrawView.DrawItem> getEditDrawItems() {
        return mEditDrawItems;
    }

    public void setAnimationEditIndex(int index) {
        mAnimationEditIndex = index;
    }

    public int getAnimationEditIndex() {
        return mAnimationEditIndex;
    }

    /**
     * Also points mListDrawItems at the part's own frame list, so edits to those frames change the
     * part directly. A null program leaves mListDrawItems as it was. In both cases the graffiti
     * slot is emptied, but mDrawItems is kept.
     */
    public void setAnimationCombineProgram(DeviceManager.CoolleduAnimationCombineProgram program) {
        mAnimationCombineProgram = program;

        if (mAnimationCombineProgram != null) {
            mListDrawItems = mAnimationCombineProgram.animationItem.animationProgramContent.mListDrawItems;
        }

        mGraffitiCombineProgram = null;
    }

    public void setDrawItems(List<DrawView.DrawItem> list) {
        mDrawItems = list;
    }

    public List<DrawView.DrawItem> getDrawItems() {
        return mDrawItems;
    }

    /**
     * Mirrors setAnimationCombineProgram: it shares the graffiti part's draw list through
     * mDrawItems and empties the animation slot. mListDrawItems is left in place.
     */
    public void setGraffitiCombineProgram(DeviceManager.CoolleduGraffitiCombineProgram program) {
        mGraffitiCombineProgram = program;

        if (mGraffitiCombineProgram != null) {
            mDrawItems = mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems;
        }

        mAnimationCombineProgram = null;
    }

    public DeviceManager.CoolleduGraffitiCombineProgram getGraffitiCombineProgram() {
        return mGraffitiCombineProgram;
    }

    public void setTextCombineProgramOne(DeviceManager.CoolleduTextCombineProgram programItem) {
        if (programItem != null) {
            mTextCombineProgramOne = programItem;
        } else {
            mTextCombineProgramOne = null;
        }
    }

    public DeviceManager.CoolleduTextCombineProgram getTextCombineProgramOne() {
        return mTextCombineProgramOne;
    }

    public void setTextCombineProgramTwo(DeviceManager.CoolleduTextCombineProgram programItem) {
        if (programItem != null) {
            mTextCombineProgramTwo = programItem;
        } else {
            mTextCombineProgramTwo = null;
        }
    }

    public DeviceManager.CoolleduTextCombineProgram getTextCombineProgramTwo() {
        return mTextCombineProgramTwo;
    }

    /**
     * Drops every program, part and draw-list reference and resets both indexes to -1. mRow,
     * mColumn, mTemplateType and mTemplateContentIndex are left unchanged.
     */
    public void clear() {
        if (mProgram != null) {
            mProgram = null;
        }
        if (mResultProgram != null) {
            mResultProgram = null;
        }
        if (mGraffitiCombineProgram != null) {
            mGraffitiCombineProgram = null;
        }
        if (mAnimationCombineProgram != null) {
            mAnimationCombineProgram = null;
        }
        if (mDrawItems != null) {
            mDrawItems = null;
        }
        if (mListDrawItems != null) {
            mListDrawItems = null;
        }
        if (mEditDrawItems != null) {
            mEditDrawItems = null;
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
        mAnimationEditIndex = -1;
    }
}
