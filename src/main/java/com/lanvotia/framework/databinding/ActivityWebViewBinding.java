/*
 * Binds the web page screen layout's views to typed fields so callers skip repeated lookups.
 * inflate builds the layout from resources and hands its root to bind. bind looks up the progress
 * bar, the title bar and the web view by id, and stops at the first one missing. The root
 * LinearLayout is exposed twice, through getRoot and as activityMain.
 */
package com.lanvotia.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvotia.framework.R;
import com.lanvotia.framework.widegt.TitleRelative;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TitleRelative titleBarInclude;

  @NonNull
  public final WebView webView;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull ProgressBar progressBar,
      @NonNull TitleRelative titleBarInclude, @NonNull WebView webView) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.progressBar = progressBar;
    this.titleBarInclude = titleBarInclude;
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
    // Inflates with attach set to false and adds the view by hand, so bind gets the layout's own
    // root rather than the parent. Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // The root view is itself activityMain. The cast throws ClassCastException when the layout
    // root is not a LinearLayout.
    LinearLayout activityMain = (LinearLayout) rootView;

    int id;
    // id is set before each lookup, so breaking out leaves it naming the first view not found. For
    // example, if the progress bar and title bar are present but the web view is missing, id is
    // R.id.web_view.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_bar_include;
      TitleRelative titleBarInclude = rootView.findViewById(id);
      if (titleBarInclude == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((LinearLayout) rootView, activityMain, progressBar,
          titleBarInclude, webView);
    }
    // Turns the numeric id into its full resource name, so the NullPointerException message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
