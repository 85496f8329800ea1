/*
 * Fills MainActivity's drawer and left content fields from a view tree and clears them again on
 * unbind. Bind before the fields are used; unbind only once.
 */
package com.dorvevo.led1248.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;

/**
 * ButterKnife binding for MainActivity. It fills the drawer and its left content field.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the search root, so the views are found anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Binding fails at once if a view is missing or has another type.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mLeftContentLayout = Utils.findRequiredViewAsType(source, R.id.left_content_layout, "field 'mLeftContentLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw above.
    this.target = null;

    target.mDrawerLayout = null;
    target.mLeftContentLayout = null;
  }
}
