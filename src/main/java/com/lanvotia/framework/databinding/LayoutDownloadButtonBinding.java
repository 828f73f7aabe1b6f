/*
 * Binds the download button layout to a holder with a progress bar and a description text inside a
 * RelativeLayout root. inflate builds the layout and gives the root to bind. bind looks up the
 * progress bar first and then the text, and throws with the resource name of the first one
 * missing. A holder is returned only when both are found.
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

public final class LayoutDownloadButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbProgressbar;

  @NonNull
  public final TextView tvDownloadDesc;

  private LayoutDownloadButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbProgressbar, @NonNull TextView tvDownloadDesc) {
    this.rootView = rootView;
    this.pbProgressbar = pbProgressbar;
    this.tvDownloadDesc = tvDownloadDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDownloadButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownloadButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, which bind
    // expects. addView then attaches it only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_download_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownloadButtonBinding bind(@NonNull View rootView) {
    // The labeled block lets one exit path serve every missing child. id holds the view being
    // searched, e.g. R.id.pb_progressbar if the progress bar is absent, or R.id.tv_download_desc
    // if only the text is absent.
    int id;
    missingId: {
      id = R.id.pb_progressbar;
      ProgressBar pbProgressbar = rootView.findViewById(id);
      if (pbProgressbar == null) {
        break missingId;
      }

      id = R.id.tv_download_desc;
      TextView tvDownloadDesc = rootView.findViewById(id);
      if (tvDownloadDesc == null) {
        break missingId;
      }

      // The root is cast here, after both lookups succeed. A root that is not a RelativeLayout
      // fails with ClassCastException only at this point.
      return new LayoutDownloadButtonBinding((RelativeLayout) rootView, pbProgressbar,
          tvDownloadDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
