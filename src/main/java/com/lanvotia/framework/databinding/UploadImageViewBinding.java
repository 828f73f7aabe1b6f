/*
 * Binds the views of the upload_image_view layout. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind finds the two image views and two text views by ID and
 * stores them, with the root, in an immutable holder. A missing view stops binding with an
 * exception that names the absent ID, so a caller gets either every field non-null or no binding
 * at all.
 */
package com.lanvotia.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvotia.framework.R;

public final class UploadImageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView uploadAddIv;

  @NonNull
  public final ImageView uploadImageIv;

  @NonNull
  public final TextView uploadTextTv;

  @NonNull
  public final TextView uploadTitleTv;

  private UploadImageViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView uploadAddIv,
      @NonNull ImageView uploadImageIv, @NonNull TextView uploadTextTv,
      @NonNull TextView uploadTitleTv) {
    this.rootView = rootView;
    this.uploadAddIv = uploadAddIv;
    this.uploadImageIv = uploadImageIv;
    this.uploadTextTv = uploadTextTv;
    this.uploadTitleTv = uploadTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, and
    // bind needs that root. Attaching is then done by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.upload_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadImageViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this block therefore
    // leaves id set to the first view not found, and the lines after the block turn that ID into
    // the error message.
    missingId: {
      id = R.id.upload_add_iv;
      ImageView uploadAddIv = (ImageView) rootView.findViewById(id);
      if (uploadAddIv == null) {
        break missingId;
      }

      id = R.id.upload_image_iv;
      ImageView uploadImageIv = (ImageView) rootView.findViewById(id);
      if (uploadImageIv == null) {
        break missingId;
      }

      id = R.id.upload_text_tv;
      TextView uploadTextTv = (TextView) rootView.findViewById(id);
      if (uploadTextTv == null) {
        break missingId;
      }

      id = R.id.upload_title_tv;
      TextView uploadTitleTv = (TextView) rootView.findViewById(id);
      if (uploadTitleTv == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new UploadImageViewBinding((ConstraintLayout) rootView, uploadAddIv, uploadImageIv,
          uploadTextTv, uploadTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
