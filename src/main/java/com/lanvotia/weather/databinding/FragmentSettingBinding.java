/*
 * Holds typed references to the setting screen's LinearLayout root and six of its child views.
 * inflate builds the fragment_setting layout and hands the root to bind. bind looks up each child
 * by id in a fixed order and constructs the holder only when all six are found. Otherwise it
 * throws NullPointerException naming the resource of the id that failed.
 */
package com.lanvotia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lanvotia.weather.R;

public final class FragmentSettingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout adLayout;

  public final ImageView ivBack;

  public final RelativeLayout rlUserPolicy;

  public final RelativeLayout rlUserProtocol;

  public final View statusBarHeightView;

  public final TextView wTv01;

  private FragmentSettingBinding(LinearLayout rootView, FrameLayout adLayout, ImageView ivBack,
      RelativeLayout rlUserPolicy, RelativeLayout rlUserProtocol, View statusBarHeightView,
      TextView wTv01) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.ivBack = ivBack;
    this.rlUserPolicy = rlUserPolicy;
    this.rlUserProtocol = rlUserProtocol;
    this.statusBarHeightView = statusBarHeightView;
    this.wTv01 = wTv01;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterward, so bind always receives the
    // layout root rather than the parent; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSettingBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the failing id; for example, a missing iv_back reports that id's resource name.
    missingId: {
      id = R.id.ad_layout;
      FrameLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_user_policy;
      RelativeLayout rlUserPolicy = rootView.findViewById(id);
      if (rlUserPolicy == null) {
        break missingId;
      }

      id = R.id.rl_user_protocol;
      RelativeLayout rlUserProtocol = rootView.findViewById(id);
      if (rlUserProtocol == null) {
        break missingId;
      }

      id = R.id.status_bar_height_view;
      View statusBarHeightView = rootView.findViewById(id);
      if (statusBarHeightView == null) {
        break missingId;
      }

      id = R.id.w_tv_01;
      TextView wTv01 = rootView.findViewById(id);
      if (wTv01 == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentSettingBinding((LinearLayout) rootView, adLayout, ivBack, rlUserPolicy,
          rlUserProtocol, statusBarHeightView, wTv01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
