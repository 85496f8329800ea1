/*
 * A reduced program-type dialog that wires only the text and template layouts to clicks and
 * reports the choice through its own ProgramTypeChooseListener. showDialog builds and shows it.
 * Each tap maps the view id to a constant, calls the listener, and dismisses the dialog. Window
 * setup matches the five-type dialog: cancelable, transparent, top, and full width.
 */
package com.dorvevo.led1248.light.coolledu;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.databinding.ProgramTypeDialogDeviceUColumnMoreThan96LessAndEqual192Binding;

public class ProgramTypeDialogDeviceUColumnMoreThan96LessAndEqual192 extends Dialog implements View.OnClickListener {

  /**
   * The values equal the same-named constants of the five-type dialog.
   */
  public static final int TEXT = 1;
  public static final int GRAFFITI = 2;
  public static final int TEMPLATE = 5;

  ProgramTypeDialogDeviceUColumnMoreThan96LessAndEqual192Binding mBinding;
  /**
   * Null with the one-argument constructor, in which case a tap only dismisses.
   */
  ProgramTypeChooseListener mListener;

  public ProgramTypeDialogDeviceUColumnMoreThan96LessAndEqual192(@NonNull Context context) {
    super(context);
  }

  public ProgramTypeDialogDeviceUColumnMoreThan96LessAndEqual192(@NonNull Context context, ProgramTypeChooseListener listener) {
    super(context);
    mListener = listener;
  }

  /**
   * show triggers onCreate, which inflates the binding and wires the clicks.
   */
  public static ProgramTypeDialogDeviceUColumnMoreThan96LessAndEqual192 showDialog(Context context, ProgramTypeChooseListener listener) {
    ProgramTypeDialogDeviceUColumnMoreThan96LessAndEqual192 programTypeDialog = new ProgramTypeDialogDeviceUColumnMoreThan96LessAndEqual192(context, listener);
    programTypeDialog.show();
    return programTypeDialog;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Requested before setContentView, as Android requires for window features.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    mBinding = ProgramTypeDialogDeviceUColumnMoreThan96LessAndEqual192Binding.inflate(LayoutInflater.from(getContext()));
    setContentView(mBinding.getRoot());
    initView();
    initWindowParams();
  }

  /**
   * Only these two layouts get this class as their click listener.
   */
  private void initView() {
    mBinding.textLayout.setOnClickListener(this);
    mBinding.templateLayout.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // Stays -1 for an unmatched id, and the listener still receives it.
    int type = -1;
    switch (v.getId()) {
      case R.id.text_layout:
        type = TEXT;
        break;
      case R.id.graffiti_layout:
        type = GRAFFITI;
        break;
      case R.id.template_layout:
        type = TEMPLATE;
        break;
    }
    if (mListener != null) {
      mListener.onProgramTypeChoose(type);
    }
    // Dismisses on every tap, even without a listener.
    dismiss();
  }

  /**
   * Cancelable by back or an outside tap; the window is transparent, centred at the top, and
   * stretched to full width.
   */
  private void initWindowParams() {
    setCancelable(true);
    setCanceledOnTouchOutside(true);
    Window window = getWindow();
    if (window != null) {
      window.setBackgroundDrawableResource(android.R.color.transparent);
      window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }

  public interface ProgramTypeChooseListener {
    void onProgramTypeChoose(int type);
  }
}
