/*
 * Binds the feed post likes layout, whose views are inflated straight into a caller-given parent
 * rather than under a root of their own. inflate requires that parent, inflates into it, and then
 * binds against the parent itself. As a result, getRoot returns the parent, and the two children
 * are looked up among the parent's descendants.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class ViewFeedPostLikesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView likesViewText;

  @NonNull
  public final FrameLayout photosPreviewsLayout;

  private ViewFeedPostLikesBinding(@NonNull View rootView, @NonNull TextView likesViewText,
      @NonNull FrameLayout photosPreviewsLayout) {
    this.rootView = rootView;
    this.likesViewText = likesViewText;
    this.photosPreviewsLayout = photosPreviewsLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedPostLikesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Reports a null parent by name up front; a parent is mandatory because the layout is always
    // inflated into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent and
    // returns parent, so its result is not needed.
    inflater.inflate(R.layout.view_feed_post_likes, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFeedPostLikesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.likes_view_text;
      TextView likesViewText = ViewBindings.findChildViewById(rootView, id);
      if (likesViewText == null) {
        break missingId;
      }

      id = R.id.photos_previews_layout;
      FrameLayout photosPreviewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (photosPreviewsLayout == null) {
        break missingId;
      }

      // No cast is made, so any View that contains both children can serve as the root.
      return new ViewFeedPostLikesBinding(rootView, likesViewText, photosPreviewsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
