/*
 * View binding for the permission prompt layout. inflate creates the layout; bind looks up each
 * required child by id and builds the holder. If a child is absent, bind throws with the name of
 * the missing id.
 */
package com.lanvotia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvotia.weather.R;

public final class LayoutNewPermissionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same FrameLayout object as rootView.
   */
  @NonNull
  public final FrameLayout permissionLayout;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private LayoutNewPermissionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout permissionLayout, @NonNull TextView tvAgree,
      @NonNull TextView tvCancel, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.permissionLayout = permissionLayout;
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root gets layout params from the parent; it is then added
    // by hand, and the root rather than the parent is bound.
    View root = inflater.inflate(R.layout.layout_new_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break skips the return with id naming the first
    // missing view.
    missingId: {
      // The root carries the id (an include may replace it), so it is the field itself.
      FrameLayout permissionLayout = (FrameLayout) rootView;

      id = R.id.tv_agree;
      // findViewById checks the root and all its descendants, so nested children are found.
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutNewPermissionBinding((FrameLayout) rootView, permissionLayout, tvAgree,
          tvCancel, tvTips, tvTitle);
    }
    // getResourceName gives the full package:type/name form of the id, for example ending in
    // id/tv_agree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
