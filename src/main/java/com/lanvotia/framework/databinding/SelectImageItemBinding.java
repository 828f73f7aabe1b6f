/*
 * Binds an image picker item layout: a RelativeLayout root with an add image and a delete image.
 * inflate creates the layout and passes its root to bind. bind finds both images by id, in that
 * order, and throws a NullPointerException naming the first id not found.
 */
package com.lanvotia.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvotia.framework.R;

public final class SelectImageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final ImageView ivDel;

  private SelectImageItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addIv,
      @NonNull ImageView ivDel) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.ivDel = ivDel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the item's own root. addView attaches it only on
    // request, and then the parent must not be null.
    View root = inflater.inflate(R.layout.select_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectImageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves the missing one in id. For example, if
    // the add image exists but the delete image does not, the message names iv_del.
    missingId: {
      id = R.id.add_iv;
      ImageView addIv = rootView.findViewById(id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      // The root is cast only after both images are found. A root of another type then fails with
      // ClassCastException here.
      return new SelectImageItemBinding((RelativeLayout) rootView, addIv, ivDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
