/*
 * Looks up the dialog's count label and list view by id and assigns them to its fields, throwing
 * if either is missing or has the wrong type. unbind nulls both fields and throws if it is called
 * a second time.
 */
package com.dorvevo.led1248.music;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

public class MusicDialog_ViewBinding implements Unbinder {
  private MusicDialog target;

  public MusicDialog_ViewBinding(MusicDialog target) {
    // Searches the window's decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MusicDialog_ViewBinding(MusicDialog target, View source) {
    this.target = target;

    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'mNumberTv'", AppTextView.class);
    target.mLv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mLv'", ListView.class);
  }

  @Override
  public void unbind() {
    MusicDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumberTv = null;
    target.mLv = null;
  }
}
