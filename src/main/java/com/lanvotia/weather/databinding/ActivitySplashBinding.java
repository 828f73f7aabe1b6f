/*
 * Binds the activity_splash layout: a FrameLayout root plus the adLayout FrameLayout, the ivBot
 * ImageView and a nested LayoutNewPermissionBinding for the included permission layout. inflate
 * builds the view tree and passes it to bind. bind resolves each child by id, builds the nested
 * binding from the included view, and throws if any required view is absent.
 */
package com.lanvotia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvotia.weather.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final ImageView ivBot;

  @NonNull
  public final LayoutNewPermissionBinding permissionInclude;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adLayout,
      @NonNull ImageView ivBot, @NonNull LayoutNewPermissionBinding permissionInclude) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.ivBot = ivBot;
    this.permissionInclude = permissionInclude;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added only afterwards, so bind always receives this
    // layout's root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by id.
    int id;
    missingId: {
      id = R.id.adLayout;
      FrameLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.iv_bot;
      ImageView ivBot = rootView.findViewById(id);
      if (ivBot == null) {
        break missingId;
      }

      id = R.id.permission_include;
      View permissionInclude = rootView.findViewById(id);
      if (permissionInclude == null) {
        break missingId;
      }
      // This is reached only after all three lookups succeed. The nested binding, not the raw
      // included view, is what gets stored in permissionInclude.
      LayoutNewPermissionBinding binding_permissionInclude = LayoutNewPermissionBinding.bind(permissionInclude);

      return new ActivitySplashBinding((FrameLayout) rootView, adLayout, ivBot,
          binding_permissionInclude);
    }
    // Control reaches here only through break missingId, so id holds the last id tried.
    // getResourceName turns that id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
