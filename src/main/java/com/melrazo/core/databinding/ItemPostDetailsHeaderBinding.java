/*
 * Wraps the item_post_details_header layout so each required child view is looked up once and then
 * read from a final field. Both inflate overloads inflate the layout, attach it to the parent only
 * when asked, and pass the root to bind. bind is the one place views are resolved. It checks each
 * id in a fixed order and stops at the first missing one, throwing with that view's resource name.
 * The author block is exposed as its own nested binding built from its child view, and no field
 * changes after the private constructor runs.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.LikesView;

public final class ItemPostDetailsHeaderBinding implements ViewBinding {
  /**
   * Holds the view handed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not a raw view: bind passes the found author_of_post_layout child to
   * LayoutAuthorPostBinding.bind and stores the result here.
   */
  @NonNull
  public final LayoutAuthorPostBinding authorOfPostLayout;

  @NonNull
  public final ProgressBar commentsInProgress;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView postCommentsCountButton;

  @NonNull
  public final ImageView postContentImage;

  @NonNull
  public final TextView postContentText;

  @NonNull
  public final TextView postLikesCountButton;

  @NonNull
  public final LikesView postLikesView;

  @NonNull
  public final TextView postShareCountButton;

  @NonNull
  public final Space spacer;

  @NonNull
  public final Space spacer2;

  /**
   * Private, so instances come only from bind, which supplies every argument after a successful
   * lookup.
   */
  private ItemPostDetailsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAuthorPostBinding authorOfPostLayout,
      @NonNull ProgressBar commentsInProgress, @NonNull View divider,
      @NonNull TextView postCommentsCountButton, @NonNull ImageView postContentImage,
      @NonNull TextView postContentText, @NonNull TextView postLikesCountButton,
      @NonNull LikesView postLikesView, @NonNull TextView postShareCountButton,
      @NonNull Space spacer, @NonNull Space spacer2) {
    this.rootView = rootView;
    this.authorOfPostLayout = authorOfPostLayout;
    this.commentsInProgress = commentsInProgress;
    this.divider = divider;
    this.postCommentsCountButton = postCommentsCountButton;
    this.postContentImage = postContentImage;
    this.postContentText = postContentText;
    this.postLikesCountButton = postLikesCountButton;
    this.postLikesView = postLikesView;
    this.postShareCountButton = postShareCountButton;
    this.spacer = spacer;
    this.spacer2 = spacer2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has nothing to build the root's layout parameters against,
    // so the XML layout_* attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters, and attachToParent is always
    // false here. With true the inflater would return the parent instead of the inflated root, and
    // bind needs the root.
    View root = inflater.inflate(R.layout.item_post_details_header, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostDetailsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a miss reports the missing view.
    int id;
    // Labeled block: any missing view breaks out while id still holds that view's resource id,
    // which skips the constructor and falls through to the throw.
    missingId: {
      id = R.id.author_of_post_layout;
      View authorOfPostLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorOfPostLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its child is found, before any of the remaining
      // lookups run.
      LayoutAuthorPostBinding binding_authorOfPostLayout = LayoutAuthorPostBinding.bind(authorOfPostLayout);

      id = R.id.comments_in_progress;
      ProgressBar commentsInProgress = ViewBindings.findChildViewById(rootView, id);
      if (commentsInProgress == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.post_comments_count_button;
      TextView postCommentsCountButton = ViewBindings.findChildViewById(rootView, id);
      if (postCommentsCountButton == null) {
        break missingId;
      }

      id = R.id.post_content_image;
      ImageView postContentImage = ViewBindings.findChildViewById(rootView, id);
      if (postContentImage == null) {
        break missingId;
      }

      id = R.id.post_content_text;
      TextView postContentText = ViewBindings.findChildViewById(rootView, id);
      if (postContentText == null) {
        break missingId;
      }

      id = R.id.post_likes_count_button;
      TextView postLikesCountButton = ViewBindings.findChildViewById(rootView, id);
      if (postLikesCountButton == null) {
        break missingId;
      }

      id = R.id.post_likes_view;
      LikesView postLikesView = ViewBindings.findChildViewById(rootView, id);
      if (postLikesView == null) {
        break missingId;
      }

      id = R.id.post_share_count_button;
      TextView postShareCountButton = ViewBindings.findChildViewById(rootView, id);
      if (postShareCountButton == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.spacer2;
      Space spacer2 = ViewBindings.findChildViewById(rootView, id);
      if (spacer2 == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new ItemPostDetailsHeaderBinding((ConstraintLayout) rootView,
          binding_authorOfPostLayout, commentsInProgress, divider, postCommentsCountButton,
          postContentImage, postContentText, postLikesCountButton, postLikesView,
          postShareCountButton, spacer, spacer2);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name for the message. If only spacer2 is absent, the first ten lookups succeed and the
    // message names spacer2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
