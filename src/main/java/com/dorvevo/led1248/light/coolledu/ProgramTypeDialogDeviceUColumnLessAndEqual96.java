/*
 * A dialog that offers five program types, each tied to one layout, and reports the choice through
 * ProgramTypeChooseListener. showDialog builds and shows it. A tap maps the tapped layout's id to
 * one of the int constants, hands it to the listener, and dismisses the dialog. The window is
 * cancelable, transparent, pinned to the top, and full width.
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
import com.dorvevo.led1248.databinding.ProgramTypeDialogDeviceUColumnLessAndEqual96Binding;

public class ProgramTypeDialogDeviceUColumnLessAndEqual96 extends Dialog implements View.OnClickListener {

  /**
   * Values passed to onProgramTypeChoose, 1 to 5, one for each layout wired in initView.
   */
  public static final int TEXT = 1;
  public static final int GRAFFITI = 2;
  public static final int ANIMATION = 3;
  public static final int MATERIAL = 4;
  public static final int TEMPLATE = 5;

  ProgramTypeDialogDeviceUColumnLessAndEqual96Binding mBinding;
  /**
   * Stays null with the one-argument constructor, and then a tap only dismisses.
   */
  ProgramTypeChooseListener mListener;

  public ProgramTypeDialogDeviceUColumnLessAndEqual96(@NonNull Context context) {
    super(context);
  }

  public ProgramTypeDialogDeviceUColumnLessAndEqual96(@NonNull Context context, ProgramTypeChooseListener listener) {
    super(context);
    mListener = listener;
  }

  /**
   * show triggers onCreate, so the binding and click listeners exist once this returns.
   */
  public static ProgramTypeDialogDeviceUColumnLessAndEqual96 showDialog(Context context,ProgramTypeChooseListener listener) {
    ProgramTypeDialogDeviceUColumnLessAndEqual96 programTypeDialog = new ProgramTypeDialogDeviceUColumnLessAndEqual96(context, listener);
    programTypeDialog.show();
    return programTypeDialog;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come before setContentView, because Android rejects window features requested after
    // content is added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    mBinding = ProgramTypeDialogDeviceUColumnLessAndEqual96Binding.inflate(LayoutInflater.from(getContext()));
    setContentView(mBinding.getRoot());
    initView();
    initWindowParams();
  }

  private void initView() {
    mBinding.textLayout.setOnClickListener(this);
    mBinding.graffitiLayout.setOnClickListener(this);
    mBinding.animationLayout.setOnClickListener(this);
    mBinding.materialLayout.setOnClickListener(this);
    mBinding.templateLayout.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // Stays -1 for an id that matches no case, and that -1 is still sent to the listener.
    int type = -1;
    switch (v.getId()) {
      case R.id.text_layout:
        type = TEXT;
        break;
      case R.id.graffiti_layout:
        type = GRAFFITI;
        break;
      case R.id.animation_layout:
        type = ANIMATION;
        break;
      case R.id.material_layout:
        type = MATERIAL;
        break;
      case R.id.template_layout:
        type = TEMPLATE;
        break;
    }
    if (mListener != null) {
      mListener.onProgramTypeChoose(type);
    }
    // Runs after every tap, whether or not a listener is set.
    dismiss();
  }

  /**
   * Back or an outside tap cancels it. The transparent background leaves only the layout's own
   * look, and the window spans the full width at the top.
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
