/*
 * Holds typed references to the item_post_comment layout: a ConstraintLayout root with an author
 * avatar and five text views for author, content, time, like and reply. inflate creates the tree
 * and hands it to bind, which resolves the six children in a fixed order. The holder is
 * constructed only when all six are present. Each field is final, so a binding stays tied to the
 * one view tree it was built from.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class ItemPostCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView postCommentAuthorAvatarImage;

  @NonNull
  public final TextView postCommentAuthorText;

  @NonNull
  public final TextView postCommentContentText;

  @NonNull
  public final TextView postCommentLikeButton;

  @NonNull
  public final TextView postCommentReplyButton;

  @NonNull
  public final TextView postCommentTimeText;

  /**
   * Private so that instances come only from bind, which has already checked that none of the
   * views is null.
   */
  private ItemPostCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView postCommentAuthorAvatarImage, @NonNull TextView postCommentAuthorText,
      @NonNull TextView postCommentContentText, @NonNull TextView postCommentLikeButton,
      @NonNull TextView postCommentReplyButton, @NonNull TextView postCommentTimeText) {
    this.rootView = rootView;
    this.postCommentAuthorAvatarImage = postCommentAuthorAvatarImage;
    this.postCommentAuthorText = postCommentAuthorText;
    this.postCommentContentText = postCommentContentText;
    this.postCommentLikeButton = postCommentLikeButton;
    this.postCommentReplyButton = postCommentReplyButton;
    this.postCommentTimeText = postCommentTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attaching is left to the next lines. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_post_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostCommentBinding bind(@NonNull View rootView) {
    int id;
    // All six lookups share one exit: the first null breaks out and later IDs are never queried,
    // so only the first missing view is reported.
    missingId: {
      id = R.id.post_comment_author_avatar_image;
      ImageView postCommentAuthorAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (postCommentAuthorAvatarImage == null) {
        break missingId;
      }

      id = R.id.post_comment_author_text;
      TextView postCommentAuthorText = ViewBindings.findChildViewById(rootView, id);
      if (postCommentAuthorText == null) {
        break missingId;
      }

      id = R.id.post_comment_content_text;
      TextView postCommentContentText = ViewBindings.findChildViewById(rootView, id);
      if (postCommentContentText == null) {
        break missingId;
      }

      id = R.id.post_comment_like_button;
      TextView postCommentLikeButton = ViewBindings.findChildViewById(rootView, id);
      if (postCommentLikeButton == null) {
        break missingId;
      }

      id = R.id.post_comment_reply_button;
      TextView postCommentReplyButton = ViewBindings.findChildViewById(rootView, id);
      if (postCommentReplyButton == null) {
        break missingId;
      }

      id = R.id.post_comment_time_text;
      TextView postCommentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (postCommentTimeText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires a ConstraintLayout root.
      return new ItemPostCommentBinding((ConstraintLayout) rootView, postCommentAuthorAvatarImage,
          postCommentAuthorText, postCommentContentText, postCommentLikeButton,
          postCommentReplyButton, postCommentTimeText);
    }
    // The message joins the fixed prefix with the resource name. For example, a missing
    // post_comment_time_text yields a name ending in id/post_comment_time_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
