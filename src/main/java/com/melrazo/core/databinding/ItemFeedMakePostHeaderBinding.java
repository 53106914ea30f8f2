/*
 * Holds typed references to the views of the item_feed_make_post_header layout: a ConstraintLayout
 * root with a text view, two image buttons and an avatar image. Either inflate overload creates
 * the view tree and passes it to bind, which looks up each child by ID and builds the holder. bind
 * can also be called on a view inflated elsewhere. Every field is final and set once in the
 * private constructor, so an instance always points at one view tree.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class ItemFeedMakePostHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentPostDetailsWriteCommentEdit;

  @NonNull
  public final ImageButton makeImageButton;

  @NonNull
  public final ImageView makePostAvatarImage;

  @NonNull
  public final ImageButton makeVideoButton;

  private ItemFeedMakePostHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentPostDetailsWriteCommentEdit, @NonNull ImageButton makeImageButton,
      @NonNull ImageView makePostAvatarImage, @NonNull ImageButton makeVideoButton) {
    this.rootView = rootView;
    this.fragmentPostDetailsWriteCommentEdit = fragmentPostDetailsWriteCommentEdit;
    this.makeImageButton = makeImageButton;
    this.makePostAvatarImage = makePostAvatarImage;
    this.makeVideoButton = makeVideoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedMakePostHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedMakePostHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false even when a parent is given. This lets the
    // parent supply layout params for the root while the add is done on the next lines, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feed_make_post_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedMakePostHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id always
    // holds the last ID tried, the exception names the first missing view; for example, a missing
    // make_image_button leaves id set to R.id.make_image_button.
    missingId: {
      id = R.id.fragment_post_details_write_comment_edit;
      TextView fragmentPostDetailsWriteCommentEdit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostDetailsWriteCommentEdit == null) {
        break missingId;
      }

      id = R.id.make_image_button;
      ImageButton makeImageButton = ViewBindings.findChildViewById(rootView, id);
      if (makeImageButton == null) {
        break missingId;
      }

      id = R.id.make_post_avatar_image;
      ImageView makePostAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (makePostAvatarImage == null) {
        break missingId;
      }

      id = R.id.make_video_button;
      ImageButton makeVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (makeVideoButton == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new ItemFeedMakePostHeaderBinding((ConstraintLayout) rootView,
          fragmentPostDetailsWriteCommentEdit, makeImageButton, makePostAvatarImage,
          makeVideoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
