/*
 * Binds the title layout to a holder with a back control, a status bar spacer view and a title
 * text inside a LinearLayout root. inflate builds the layout and gives its root to bind. bind
 * looks up the three children in a fixed order and throws a NullPointerException naming the first
 * id not found. The holder is built only when all three exist.
 */
package com.lanvotia.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvotia.framework.R;

public final class TitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backIv;

  @NonNull
  public final View statusBarHeightView;

  @NonNull
  public final TextView titleTv;

  private TitleLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView backIv,
      @NonNull View statusBarHeightView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.statusBarHeightView = statusBarHeightView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root. attachToParent set to true then
    // adds it to a parent, which must not be null.
    View root = inflater.inflate(R.layout.title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_iv;
      // The back_iv id is looked up and stored as a TextView. A view of another class under that
      // id throws ClassCastException at this assignment.
      TextView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.status_bar_height_view;
      // Typed as a plain View, so any view class with this id passes. Only its absence triggers
      // the exception.
      View statusBarHeightView = rootView.findViewById(id);
      if (statusBarHeightView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed. So a missing child
      // is reported before a wrong root type.
      return new TitleLayoutBinding((LinearLayout) rootView, backIv, statusBarHeightView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
