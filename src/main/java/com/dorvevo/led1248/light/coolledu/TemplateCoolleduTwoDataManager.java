/*
 * Holds, for the whole process, the program being edited in this two-text template, plus a
 * separate result program and info item. setProgram stores a copy of a program and sorts the
 * argument's combine parts into the frame part and the text parts at location 1 and 2. Callers can
 * then read or replace each part on its own. clear() drops every held reference and resets the
 * index to -1.
 */
package com.dorvevo.led1248.light.coolledu;

import com.dorvevo.led1248.light.CoolledDataManager;
import com.dorvevo.led1248.light.device.DeviceManager;

public class TemplateCoolleduTwoDataManager {
  private static final String TEMPLATE_CONTENT_INDEX = "Program32128ContentActivity_TEMPLATE_CONTENT_INDEX";
  private static final String TEMPLATE_TYPE = "Program32128ContentActivity_TEMPLATE_TYPE";
  private static final String ROW = "Program32128ContentActivity_ROW";
  private static final String COLUMN = "Program32128ContentActivity_COLUMN";
  /**
   * Created lazily by getInstance with double-checked locking; volatile makes a thread that sees a
   * non-null value also see the finished object.
   */
  public static volatile TemplateCoolleduTwoDataManager mInstance = null;
  CoolledDataManager.ProgramInfoItem mProgramInfoItem;
  DeviceManager.CoolleduFrameCombineProgram mFrameCombineProgram;
  DeviceManager.CoolleduProgram mProgram;
  DeviceManager.CoolleduProgram mResultProgram;
  DeviceManager.CoolleduTextCombineProgram mTextCombineProgramOne;
  DeviceManager.CoolleduTextCombineProgram mTextCombineProgramTwo;
  /**
   * -1 means no index is set; clear() returns it to -1.
   */
  public int mIndex = -1;
  public int mRow;
  public int mColumn;
  public int mTemplateContentIndex;

  public int mTemplateType;

  public static TemplateCoolleduTwoDataManager getInstance() {
    if (mInstance == null) {
      synchronized (TemplateCoolleduTwoDataManager.class) {
        if (mInstance == null) {
          mInstance = new TemplateCoolleduTwoDataManager();
        }
      }
    }
    return mInstance;
  }

  public void setIndex(int index) {
    mIndex = index;
  }

  public int getIndex() {
    return mIndex;
  }

  public void setProgramInfoItem(CoolledDataManager.ProgramInfoItem programInfoItem) {
    mProgramInfoItem = programInfoItem;
  }

  public CoolledDataManager.ProgramInfoItem getProgramInfoItem() {
    return mProgramInfoItem;
  }

  public void setFrameCombineProgram(DeviceManager.CoolleduFrameCombineProgram frameCombineProgram) {
    if (frameCombineProgram != null) {
      mFrameCombineProgram = frameCombineProgram;
    } else {
      mFrameCombineProgram = null;
    }
  }

  public DeviceManager.CoolleduFrameCombineProgram getFrameCombineProgram() {
    return mFrameCombineProgram;
  }

  public void setProgram(DeviceManager.CoolleduProgram program) {
    if (program != null) {
      // mProgram takes copy()'s result, but the loop below walks the argument's parts. The stored
      // frame and text parts are therefore the caller's objects, not parts of mProgram.
      mProgram = program.copy();
      // Parts are only ever assigned, never reset here. If the new program has no frame part, or
      // no text part at location 1 or 2, the part stored by an earlier call stays. A null program
      // clears mProgram alone and leaves every part in place.
      for (DeviceManager.CoolleduCombineProgram combineProgram : program.combinePrograms) {
        // type 4: frame, type 3: text
        if (combineProgram.getType() == 4) {
          setFrameCombineProgram((DeviceManager.CoolleduFrameCombineProgram) combineProgram);
        } else if (combineProgram.getType() == 3) {
          DeviceManager.CoolleduTextCombineProgram textCombineProgram = (DeviceManager.CoolleduTextCombineProgram) combineProgram;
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

  public DeviceManager.CoolleduProgram getProgram() {
    if (mProgram != null) {
      // Hands out copy()'s result rather than the stored object.
      return mProgram.copy();
    } else {
      return null;
    }
  }

  public void setResultProgram(DeviceManager.CoolleduProgram resultProgram) {
    mResultProgram = resultProgram;
  }

  public DeviceManager.CoolleduProgram getResultProgram() {
    return mResultProgram;
  }

  public void setTextCombineProgramOne(DeviceManager.CoolleduTextCombineProgram textCombineProgram) {
    if (textCombineProgram != null) {
      mTextCombineProgramOne = textCombineProgram;
    } else {
      mTextCombineProgramOne = null;
    }
  }

  public DeviceManager.CoolleduTextCombineProgram getTextCombineProgramOne() {
    return mTextCombineProgramOne;
  }

  public void setTextCombineProgramTwo(DeviceManager.CoolleduTextCombineProgram textCombineProgram) {
    if (textCombineProgram != null) {
      mTextCombineProgramTwo = textCombineProgram;
    } else {
      mTextCombineProgramTwo = null;
    }
  }

  public DeviceManager.CoolleduTextCombineProgram getTextCombineProgramTwo() {
    return mTextCombineProgramTwo;
  }

  /**
   * Only the reference fields and mIndex are reset; mRow, mColumn, mTemplateContentIndex and
   * mTemplateType keep their values.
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
