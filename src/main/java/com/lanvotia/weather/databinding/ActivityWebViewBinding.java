/*
 * Binds the activity_web_view layout, whose root is a LinearLayout, to typed fields for nine child
 * views: a ConstraintLayout, two TextViews, two ImageViews, a ProgressBar, a SwipeRefreshLayout, a
 * plain View and the WebView. inflate creates the tree and hands it to bind. bind looks each child
 * up by id in a fixed order and constructs the binding only when every one is found. Otherwise it
 * throws a NullPointerException naming the first id that could not be found.
 */
package com.lanvotia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvotia.weather.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout found by the id activity_main under this root. Because the root is cast to
   * LinearLayout, this view is a descendant and never the root itself.
   */
  @NonNull
  public final ConstraintLayout activityMain;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final ImageView networkErrorIv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Held as a plain View, so bind accepts a view of any type carrying this id.
   */
  @NonNull
  public final View statusBarHeightView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final WebView webView;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout activityMain, @NonNull TextView backTv,
      @NonNull ImageView networkErrorIv, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull View statusBarHeightView,
      @NonNull TextView titleTv, @NonNull ImageView topBg, @NonNull WebView webView) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.backTv = backTv;
    this.networkErrorIv = networkErrorIv;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.statusBarHeightView = statusBarHeightView;
    this.titleTv = titleTv;
    this.topBg = topBg;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added with addView. With attachToParent true,
    // parent must be non-null, and the returned binding still wraps the LinearLayout root, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by id.
    int id;
    // The lookup order decides which id gets reported when several are missing. For example, if
    // both back_tv and web_view are absent, the block breaks at back_tv and that id is named.
    missingId: {
      id = R.id.activity_main;
      ConstraintLayout activityMain = rootView.findViewById(id);
      if (activityMain == null) {
        break missingId;
      }

      id = R.id.back_tv;
      TextView backTv = rootView.findViewById(id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.network_error_iv;
      ImageView networkErrorIv = rootView.findViewById(id);
      if (networkErrorIv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.status_bar_height_view;
      View statusBarHeightView = rootView.findViewById(id);
      if (statusBarHeightView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWebViewBinding((LinearLayout) rootView, activityMain, backTv,
          networkErrorIv, progressBar, refreshLayout, statusBarHeightView, titleTv, topBg, webView);
    }
    // id still holds the id of the failed lookup, because every step assigns id before calling
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
