/*
 * Binds the dialog title layout: a RelativeLayout root holding a cancel image, a confirm text and
 * a title text. inflate creates the layout and hands it to bind, which looks up the three children
 * in that order. The first one not found ends the search, and its resource name goes into a
 * NullPointerException. The holder is built only when all three exist.
 */
package com.lanvotia.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvotia.framework.R;

public final class IncludeDialogTitleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelIv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView dialogTitleTv;

  private IncludeDialogTitleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancelIv, @NonNull TextView confirmTv, @NonNull TextView dialogTitleTv) {
    this.rootView = rootView;
    this.cancelIv = cancelIv;
    this.confirmTv = confirmTv;
    this.dialogTitleTv = dialogTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind sees the layout root. The caller's attachToParent only
    // decides whether addView runs, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_dialog_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogTitleViewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup to track the view being searched. For example, if the
    // cancel image and confirm text are found but the title is not, the message names
    // dialog_title_tv.
    int id;
    missingId: {
      id = R.id.cancel_iv;
      ImageView cancelIv = rootView.findViewById(id);
      if (cancelIv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.dialog_title_tv;
      TextView dialogTitleTv = rootView.findViewById(id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. So a wrong root type shows up as
      // ClassCastException only when every id resolves.
      return new IncludeDialogTitleViewBinding((RelativeLayout) rootView, cancelIv, confirmTv,
          dialogTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
