/*
 * Binds the item_community layout, a ConstraintLayout holding an avatar image, a menu button and
 * two text views, into a single object with typed references. The inflate overloads create the
 * tree and hand its root to bind. bind looks up each id in turn and builds the object only when
 * all four are found; otherwise it throws with the missing id's resource name.
 */
package com.melrazo.misc.databinding;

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

import com.melrazo.misc.R;

/**
 * All view fields are final and non-null once construction succeeds, because bind calls the
 * private constructor only after every lookup passed.
 */
public final class ItemCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView communityAvatarImage;

  @NonNull
  public final ImageButton communityMenuMiscButton;

  @NonNull
  public final TextView communityNameText;

  @NonNull
  public final TextView communityTypeText;

  private ItemCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView communityAvatarImage, @NonNull ImageButton communityMenuMiscButton,
      @NonNull TextView communityNameText, @NonNull TextView communityTypeText) {
    this.rootView = rootView;
    this.communityAvatarImage = communityAvatarImage;
    this.communityMenuMiscButton = communityMenuMiscButton;
    this.communityNameText = communityNameText;
    this.communityTypeText = communityTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false in the inflater call so the returned view is this item's root
    // and not the parent. Attaching is then done explicitly when the caller asks for it, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks to the lines after this block, leaving id set to the view that
    // was not found.
    missingId: {
      id = R.id.community_avatar_image;
      ImageView communityAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (communityAvatarImage == null) {
        break missingId;
      }

      id = R.id.community_menu_misc_button;
      ImageButton communityMenuMiscButton = ViewBindings.findChildViewById(rootView, id);
      if (communityMenuMiscButton == null) {
        break missingId;
      }

      id = R.id.community_name_text;
      TextView communityNameText = ViewBindings.findChildViewById(rootView, id);
      if (communityNameText == null) {
        break missingId;
      }

      id = R.id.community_type_text;
      TextView communityTypeText = ViewBindings.findChildViewById(rootView, id);
      if (communityTypeText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // lookups succeed.
      return new ItemCommunityBinding((ConstraintLayout) rootView, communityAvatarImage,
          communityMenuMiscButton, communityNameText, communityTypeText);
    }
    // The id is converted to its resource name so the exception message identifies the absent view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
