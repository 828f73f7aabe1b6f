/*
 * Wraps the title bar layout, whose root is a TitleRelative with no required child views. bind
 * only rejects null and casts, so the binding exposes just that root through getRoot.
 */
package com.lanvotia.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvotia.framework.R;
import com.lanvotia.framework.widegt.TitleRelative;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final TitleRelative rootView;

  private TitleBarBinding(@NonNull TitleRelative rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TitleRelative getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation so the returned view is the TitleRelative root. addView
    // runs only when asked, with a non-null parent.
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // This null check is the only validation, since no child ids are looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a TitleRelative.
    return new TitleBarBinding((TitleRelative) rootView);
  }
}
