/*
 * Holds typed references to the views of the item_feed_post layout: a LinearLayoutCompat root with
 * text, image and button children, plus a nested author section bound through
 * LayoutAuthorPostBinding. The inflate overloads build the tree and pass it to bind. bind resolves
 * every child by ID, binds the nested section, and only then constructs the holder through the
 * private constructor. Callers reach the author views through postAuthorLayout rather than through
 * this class's own fields.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class ItemFeedPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Binding for the included author section. bind finds its root by ID here, and
   * LayoutAuthorPostBinding.bind resolves its inner views.
   */
  @NonNull
  public final LayoutAuthorPostBinding postAuthorLayout;

  @NonNull
  public final TextView postCommentsCountButton;

  @NonNull
  public final ImageView postContentImage;

  @NonNull
  public final TextView postContentText;

  @NonNull
  public final TextView postLikesCountButton;

  @NonNull
  public final ImageButton postMenuButton;

  @NonNull
  public final TextView postShareCountButton;

  private ItemFeedPostBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutAuthorPostBinding postAuthorLayout,
      @NonNull TextView postCommentsCountButton, @NonNull ImageView postContentImage,
      @NonNull TextView postContentText, @NonNull TextView postLikesCountButton,
      @NonNull ImageButton postMenuButton, @NonNull TextView postShareCountButton) {
    this.rootView = rootView;
    this.postAuthorLayout = postAuthorLayout;
    this.postCommentsCountButton = postCommentsCountButton;
    this.postContentImage = postContentImage;
    this.postContentText = postContentText;
    this.postLikesCountButton = postLikesCountButton;
    this.postMenuButton = postMenuButton;
    this.postShareCountButton = postShareCountButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens below, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_feed_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedPostBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss. id keeps the ID that failed, so
    // the thrown message can name it through getResourceName.
    missingId: {
      id = R.id.post_author_layout;
      View postAuthorLayout = ViewBindings.findChildViewById(rootView, id);
      if (postAuthorLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure it raises surfaces
      // before this method checks post_comments_count_button and the later IDs.
      LayoutAuthorPostBinding binding_postAuthorLayout = LayoutAuthorPostBinding.bind(postAuthorLayout);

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

      id = R.id.post_menu_button;
      ImageButton postMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (postMenuButton == null) {
        break missingId;
      }

      id = R.id.post_share_count_button;
      TextView postShareCountButton = ViewBindings.findChildViewById(rootView, id);
      if (postShareCountButton == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new ItemFeedPostBinding((LinearLayoutCompat) rootView, binding_postAuthorLayout,
          postCommentsCountButton, postContentImage, postContentText, postLikesCountButton,
          postMenuButton, postShareCountButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
