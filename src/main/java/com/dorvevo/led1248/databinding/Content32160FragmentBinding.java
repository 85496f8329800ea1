/*
 * Binds the content_32160_fragment layout, whose RelativeLayout root holds an AppTextView with the
 * id add_tv, a RecyclerView with the id rv and an AppButton with the id send_btn. Creation goes
 * through inflate or straight to bind, and bind resolves all three views before building the
 * binding. The first id that is not found aborts binding with a NullPointerException naming it.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppButton;
import com.dorvevo.library.widget.international.AppTextView;

public final class Content32160FragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppTextView addTv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppButton sendBtn;

  private Content32160FragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppTextView addTv, @NonNull RecyclerView rv, @NonNull AppButton sendBtn) {
    this.rootView = rootView;
    this.addTv = addTv;
    // The RecyclerView is handed over as found, with no adapter or layout manager set here.
    this.rv = rv;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Content32160FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Content32160FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind gets the layout root, and attaches to parent only when asked.
    // A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.content_32160_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Content32160FragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // Checked in the order add_tv, rv, send_btn, so if rv and send_btn are both missing the
      // error names rv.
      id = R.id.add_tv;
      AppTextView addTv = rootView.findViewById(id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.send_btn;
      AppButton sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      return new Content32160FragmentBinding((RelativeLayout) rootView, addTv, rv, sendBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
