/*
 * Binds the loading dialog layout: a RelativeLayout root with a spinning progress bar and a
 * message text. inflate builds the layout and passes its root to bind. bind needs both children,
 * checks the progress bar first, and reports the first missing one by resource name in a
 * NullPointerException.
 */
package com.lanvotia.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvotia.framework.R;

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar ivRotateLoading;

  @NonNull
  public final TextView tvMsg;

  private LoadingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar ivRotateLoading, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivRotateLoading = ivRotateLoading;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the root is the layout root and not the parent.
    // attachToParent set to true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so after a break it names the view not found. For
    // example, a layout lacking tv_msg reports that name even though iv_rotate_loading was found.
    missingId: {
      id = R.id.iv_rotate_loading;
      ProgressBar ivRotateLoading = rootView.findViewById(id);
      if (ivRotateLoading == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root cast runs only on the success path, so it throws ClassCastException only when
      // both children exist and the root is not a RelativeLayout.
      return new LoadingDialogBinding((RelativeLayout) rootView, ivRotateLoading, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
