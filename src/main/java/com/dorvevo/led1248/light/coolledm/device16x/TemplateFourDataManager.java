/*
 * Holds the template-four edit state in one lazily created, process-wide instance. This state is a
 * copied program, its text, animation and graffiti parts, draw-item lists and indices shared with
 * the editing screens. setProgram spreads a program's parts into the per-kind fields, the activity
 * reads those fields to draw, send and save, and it stores the finished program through
 * setResultProgram. Animation and graffiti exclude each other, because setting one nulls the
 * other. clear resets every field except mRow and mColumn, and the activity calls it in onDestroy.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

import com.dorvevo.led1248.light.CoolledDataManager;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.widget.DrawView;

import java.util.List;

public class TemplateFourDataManager {
	/**
	 * volatile makes the instance created inside the synchronized block visible to threads that
	 * pass the unlocked first check.
	 */
	public static volatile TemplateFourDataManager mInstance;

	CoolledDataManager.ProgramInfoItem mProgramInfoItem;
	DeviceManager.Program mProgram;
	DeviceManager.TextCombineProgram mTextCombineProgram;
	DeviceManager.Program mResultProgram;
	DeviceManager.GraffitiCombineProgram mGraffitiCombineProgram;
	DeviceManager.AnimationCombineProgram mAnimationCombineProgram;
	/**
	 * Frame lists of the animation part. setAnimationCombineProgram points this at the animation's
	 * own list.
	 */
	List<List<DrawView.DrawItem>> mListDrawItems;
	/**
	 * Drawing of the graffiti part. setGraffitiCombineProgram points this at the graffiti's own
	 * list.
	 */
	List<DrawView.DrawItem> mDrawItems;
	List<DrawView.DrawItem> mEditDrawItems;

	public static TemplateFourDataManager getInstance() {
		if (mInstance == null) {
			synchronized (TemplateFourDataManager.class) {
				if (mInstance == null) {
					mInstance = new TemplateFourDataManager();
				}
			}
		}
		return mInstance;
	}

	public TemplateFourDataManager() {

	}

	/**
	 * Starts at -1, and clear resets it to -1. A negative value sends the activity's save down the
	 * new-program path.
	 */
	public int mIndex = -1;
	public int mRow;
	public int mColumn;
	private int mAnimationEditIndex = -1;

	public void setProgramInfoItem(CoolledDataManager.ProgramInfoItem programInfoItem) {
		mProgramInfoItem = programInfoItem;
	}

	public CoolledDataManager.ProgramInfoItem getProgramInfoItem() {
		return mProgramInfoItem;
	}

	public void setIndex(int index) {
		this.mIndex = index;
	}

	public int getIndex() {
		return mIndex;
	}

	/**
	 * Stores copy() of the program but hands the argument's own parts to the per-kind setters.
	 * Because animation and graffiti null each other, the later one in combinePrograms wins; for
	 * example, [graffiti, animation] leaves only the animation. A null argument clears mProgram
	 * but keeps the parts.
	 */
	public void setProgram(DeviceManager.Program program) {
		if (program != null) {
			mProgram = program.copy();
			for (DeviceManager.CombineProgram combineProgram : program.combinePrograms) {
				if (combineProgram.getType() == DeviceManager.CombineProgram.ANIMATION) {
					setAnimationCombineProgram((DeviceManager.AnimationCombineProgram) combineProgram);
				} else if (combineProgram.getType() == DeviceManager.CombineProgram.GRAFFITI) {
					setGraffitiCombineProgram((DeviceManager.GraffitiCombineProgram) combineProgram);
				} else if (combineProgram.getType() == DeviceManager.CombineProgram.TEXT) {
					setTextCombineProgram((DeviceManager.TextCombineProgram) combineProgram);
				}
			}
		} else {
			mProgram = null;
		}
	}

	/**
	 * Returns mProgram.copy() rather than the stored reference, or null when no program is set.
	 */
	public DeviceManager.Program getProgram() {
		if (mProgram != null) {
			return mProgram.copy();
		}

		return null;
	}

	public void setResultProgram(DeviceManager.Program resultProgram) {
		mResultProgram = resultProgram;
	}

	public DeviceManager.Program getResultProgram() {
		return mResultProgram;
	}

	public void setTextCombineProgram(DeviceManager.TextCombineProgram textCombineProgram) {
		if (textCombineProgram != null) {
			mTextCombineProgram = textCombineProgram;
		} else {
			mTextCombineProgram = null;
		}
	}

	public DeviceManager.TextCombineProgram getTextCombineProgram() {
		return mTextCombineProgram;
	}

	public DeviceManager.AnimationCombineProgram getAnimationCombineProgram() {
		return mAnimationCombineProgram;
	}

	public List<List<DrawView.DrawItem>> getListDrawItems() {
		return mListDrawItems;
	}

	public void setListDrawItems(List<List<DrawView.DrawItem>> listDrawItems) {
		this.mListDrawItems = listDrawItems;
	}

	public void setEditDrawItems(List<DrawView.DrawItem> editDrawItems) {
		this.mEditDrawItems = editDrawItems;
	}

	public List<DrawView.DrawItem> getEditDrawItems() {
		return mEditDrawItems;
	}

	public void setAnimationEditIndex(int animationEditIndex) {
		this.mAnimationEditIndex = animationEditIndex;
	}
	public int getAnimationEditIndex() {
		return mAnimationEditIndex;
	}
	/**
	 * A non-null argument must have animationItem and animationProgramContent set, because its
	 * frame list is read here. A null argument keeps the current mListDrawItems. The graffiti part
	 * is dropped in both cases.
	 */
	public void setAnimationCombineProgram(DeviceManager.AnimationCombineProgram animationCombineProgram) {
		mAnimationCombineProgram = animationCombineProgram;
		if (mAnimationCombineProgram != null) {
			mListDrawItems = animationCombineProgram.animationItem.animationProgramContent.mListDrawItems;
		}
		mGraffitiCombineProgram = null;
	}
	
	public void setDrawItems(List<DrawView.DrawItem> drawItems) {
		mDrawItems = drawItems;
	}

	public List<DrawView.DrawItem> getDrawItems() {
		return mDrawItems;
	}
	
	/**
	 * A non-null argument must have graffitiItem and graffitiProgramContent set. A null argument
	 * keeps the current mDrawItems. The animation part is dropped in both cases.
	 */
	public void setGraffitiCombineProgram(DeviceManager.GraffitiCombineProgram graffitiCombineProgram) {
		mGraffitiCombineProgram = graffitiCombineProgram;
		if (mGraffitiCombineProgram != null) {
			mDrawItems = graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems;
		}

		mAnimationCombineProgram = null;
	}
	
	public DeviceManager.GraffitiCombineProgram getGraffitiCombineProgram() {
		return mGraffitiCombineProgram;
	}

	/**
	 * Each check only guards an assignment to null, so the end state matches nulling every field
	 * directly. Both indices return to -1.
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

		if (mProgramInfoItem != null) {
			mProgramInfoItem = null;
		}
		
		mIndex = -1;
		mAnimationEditIndex = -1;
	}
}
