/*
 * Binds the item_create_post_photo layout, a FrameLayout root stacking a preview ImageView, a
 * ProgressBar and a cancel ImageButton. The inflate methods build the tree and pass it to bind.
 * bind resolves the three children once and returns them as public fields for the caller to
 * update.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class ItemCreatePostPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton photoCancelAttachButton;

  @NonNull
  public final ImageView photoPreviewImage;

  @NonNull
  public final ProgressBar photoProgress;

  private ItemCreatePostPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton photoCancelAttachButton, @NonNull ImageView photoPreviewImage,
      @NonNull ProgressBar photoProgress) {
    this.rootView = rootView;
    this.photoCancelAttachButton = photoCancelAttachButton;
    this.photoPreviewImage = photoPreviewImage;
    this.photoProgress = photoProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreatePostPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreatePostPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the FrameLayout root, so bind can cast it.
    View root = inflater.inflate(R.layout.item_create_post_photo, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreatePostPhotoBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the missing view's ID kept in id.
    int id;
    missingId: {
      // The cancel button is looked up first, so if it and the progress bar are both missing, the
      // error reports photo_cancel_attach_button.
      id = R.id.photo_cancel_attach_button;
      ImageButton photoCancelAttachButton = ViewBindings.findChildViewById(rootView, id);
      if (photoCancelAttachButton == null) {
        break missingId;
      }

      id = R.id.photo_preview_image;
      ImageView photoPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (photoPreviewImage == null) {
        break missingId;
      }

      id = R.id.photo_progress;
      ProgressBar photoProgress = ViewBindings.findChildViewById(rootView, id);
      if (photoProgress == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's root element is a FrameLayout.
      return new ItemCreatePostPhotoBinding((FrameLayout) rootView, photoCancelAttachButton,
          photoPreviewImage, photoProgress);
    }
    // Only reached after a break, so id always holds the ID of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
