/*
 * Binds the item_community_subscriber layout, a ConstraintLayout row for one community member:
 * avatar, name, position and company line, a menu button and a selection checkbox. bind looks up
 * each id in turn and throws with the missing id's name when one is absent.
 */
package com.melrazo.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.misc.R;

/**
 * Holds the row's root and its five child views, each found once by bind, so callers reach them
 * through fields instead of repeated findViewById calls.
 */
public final class ItemCommunitySubscriberBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout because bind casts the view it is given to that class;
   * callers read it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView communitySubscriberAvatarImage;

  @NonNull
  public final CheckBox communitySubscriberCheckbox;

  @NonNull
  public final ImageButton communitySubscriberMenuMiscButton;

  @NonNull
  public final TextView communitySubscriberNameText;

  @NonNull
  public final TextView communitySubscriberTypeText;

  /**
   * Private, so instances come only from bind, after it has found every view.
   */
  private ItemCommunitySubscriberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView communitySubscriberAvatarImage,
      @NonNull CheckBox communitySubscriberCheckbox,
      @NonNull ImageButton communitySubscriberMenuMiscButton,
      @NonNull TextView communitySubscriberNameText,
      @NonNull TextView communitySubscriberTypeText) {
    this.rootView = rootView;
    this.communitySubscriberAvatarImage = communitySubscriberAvatarImage;
    this.communitySubscriberCheckbox = communitySubscriberCheckbox;
    this.communitySubscriberMenuMiscButton = communitySubscriberMenuMiscButton;
    this.communitySubscriberNameText = communitySubscriberNameText;
    this.communitySubscriberTypeText = communitySubscriberTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunitySubscriberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunitySubscriberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_* attributes become layout params of the
    // parent's type; attaching is left to the explicit addView below, so the returned root is the
    // row itself rather than the parent.
    View root = inflater.inflate(R.layout.item_community_subscriber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunitySubscriberBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the view that was not found.
    int id;
    // A failed lookup breaks out of this labelled block; when all five views are found the block
    // returns, so the throw below runs only for a missing view.
    missingId: {
      id = R.id.community_subscriber_avatar_image;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when rootView is not a ViewGroup, which then ends in the missing-id error.
      ImageView communitySubscriberAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (communitySubscriberAvatarImage == null) {
        break missingId;
      }

      id = R.id.community_subscriber_checkbox;
      CheckBox communitySubscriberCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (communitySubscriberCheckbox == null) {
        break missingId;
      }

      id = R.id.community_subscriber_menu_misc_button;
      ImageButton communitySubscriberMenuMiscButton = ViewBindings.findChildViewById(rootView, id);
      if (communitySubscriberMenuMiscButton == null) {
        break missingId;
      }

      id = R.id.community_subscriber_name_text;
      TextView communitySubscriberNameText = ViewBindings.findChildViewById(rootView, id);
      if (communitySubscriberNameText == null) {
        break missingId;
      }

      id = R.id.community_subscriber_type_text;
      TextView communitySubscriberTypeText = ViewBindings.findChildViewById(rootView, id);
      if (communitySubscriberTypeText == null) {
        break missingId;
      }

      // The cast needs the view passed to bind to be a ConstraintLayout; any other view class
      // throws ClassCastException here.
      return new ItemCommunitySubscriberBinding((ConstraintLayout) rootView, communitySubscriberAvatarImage, communitySubscriberCheckbox, communitySubscriberMenuMiscButton, communitySubscriberNameText, communitySubscriberTypeText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
