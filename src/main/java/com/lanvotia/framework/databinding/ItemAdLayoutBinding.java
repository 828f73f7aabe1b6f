/*
 * Wraps the ad item layout, whose root is a GeneralRoundFrameLayout with no required child views.
 * bind only checks for null and casts. The binding's root and itemAdLayout are therefore the same
 * view.
 */
package com.lanvotia.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvotia.framework.R;
import com.minminaya.widget.GeneralRoundFrameLayout;

public final class ItemAdLayoutBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundFrameLayout rootView;

  @NonNull
  public final GeneralRoundFrameLayout itemAdLayout;

  private ItemAdLayoutBinding(@NonNull GeneralRoundFrameLayout rootView,
      @NonNull GeneralRoundFrameLayout itemAdLayout) {
    this.rootView = rootView;
    this.itemAdLayout = itemAdLayout;
  }

  @Override
  @NonNull
  public GeneralRoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to the parent only on request. A null parent
    // with attachToParent set to true fails there.
    View root = inflater.inflate(R.layout.item_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdLayoutBinding bind(@NonNull View rootView) {
    // With no child ids to look up, the null check is the only validation, and its message is the
    // plain text "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a GeneralRoundFrameLayout.
    GeneralRoundFrameLayout itemAdLayout = (GeneralRoundFrameLayout) rootView;

    return new ItemAdLayoutBinding((GeneralRoundFrameLayout) rootView, itemAdLayout);
  }
}
