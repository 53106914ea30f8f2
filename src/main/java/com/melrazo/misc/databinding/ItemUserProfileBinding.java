/*
 * Binds the item_user_profile layout to a set of typed fields, including a nested
 * ItemFeedMakePostHeaderBinding for the post-composer section. The inflate overloads inflate the
 * layout without attaching it, optionally add it to the parent, then call bind. bind reuses the
 * root itself as one field and checks the remaining ids in a fixed order. The first id it cannot
 * find stops the lookups and produces a NullPointerException naming that id. The root must be a
 * LinearLayoutCompat, because bind casts it for two separate fields.
 */
package com.melrazo.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ItemFeedMakePostHeaderBinding;
import com.melrazo.core.presentation.view.FilledContentButton;
import com.melrazo.core.presentation.view.PaleContentButton;
import com.melrazo.core.presentation.view.StandardFormControl;
import com.melrazo.misc.R;

public final class ItemUserProfileBinding implements ViewBinding {
  /**
   * Holds the same object as fragmentProfileUserContent, because bind passes the cast root for
   * both.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Not looked up by id; bind assigns the root view itself here, so any change through this field
   * also changes getRoot's view.
   */
  @NonNull
  public final LinearLayoutCompat fragmentProfileUserContent;

  @NonNull
  public final LinearLayoutCompat itemUserProfileButtonsContainer;

  @NonNull
  public final StandardFormControl itemUserProfileCity;

  @NonNull
  public final StandardFormControl itemUserProfileCompany;

  @NonNull
  public final TextView itemUserProfileDetailButton;

  @NonNull
  public final PaleContentButton itemUserProfileEditSelfProfileButton;

  /**
   * Holds a nested binding instead of a View. Its child views are reached through it, and its root
   * is the container view found under item_user_profile_make_post_container.
   */
  @NonNull
  public final ItemFeedMakePostHeaderBinding itemUserProfileMakePostContainer;

  @NonNull
  public final TextView itemUserProfileName;

  @NonNull
  public final ImageView itemUserProfilePhoto;

  @NonNull
  public final TextView itemUserProfilePosition;

  @NonNull
  public final FilledContentButton itemUserProfileSubscribeToUserButton;

  @NonNull
  public final StandardFormControl itemUserProfileSubscribers;

  @NonNull
  public final FilledContentButton itemUserProfileUnsubscribeFromUserButton;

  @NonNull
  public final FilledContentButton itemUserProfileWriteMessageButton;

  /**
   * Private; only bind creates instances, after every lookup and the nested bind have succeeded.
   */
  private ItemUserProfileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat fragmentProfileUserContent,
      @NonNull LinearLayoutCompat itemUserProfileButtonsContainer,
      @NonNull StandardFormControl itemUserProfileCity,
      @NonNull StandardFormControl itemUserProfileCompany,
      @NonNull TextView itemUserProfileDetailButton,
      @NonNull PaleContentButton itemUserProfileEditSelfProfileButton,
      @NonNull ItemFeedMakePostHeaderBinding itemUserProfileMakePostContainer,
      @NonNull TextView itemUserProfileName, @NonNull ImageView itemUserProfilePhoto,
      @NonNull TextView itemUserProfilePosition,
      @NonNull FilledContentButton itemUserProfileSubscribeToUserButton,
      @NonNull StandardFormControl itemUserProfileSubscribers,
      @NonNull FilledContentButton itemUserProfileUnsubscribeFromUserButton,
      @NonNull FilledContentButton itemUserProfileWriteMessageButton) {
    this.rootView = rootView;
    this.fragmentProfileUserContent = fragmentProfileUserContent;
    this.itemUserProfileButtonsContainer = itemUserProfileButtonsContainer;
    this.itemUserProfileCity = itemUserProfileCity;
    this.itemUserProfileCompany = itemUserProfileCompany;
    this.itemUserProfileDetailButton = itemUserProfileDetailButton;
    this.itemUserProfileEditSelfProfileButton = itemUserProfileEditSelfProfileButton;
    this.itemUserProfileMakePostContainer = itemUserProfileMakePostContainer;
    this.itemUserProfileName = itemUserProfileName;
    this.itemUserProfilePhoto = itemUserProfilePhoto;
    this.itemUserProfilePosition = itemUserProfilePosition;
    this.itemUserProfileSubscribeToUserButton = itemUserProfileSubscribeToUserButton;
    this.itemUserProfileSubscribers = itemUserProfileSubscribers;
    this.itemUserProfileUnsubscribeFromUserButton = itemUserProfileUnsubscribeFromUserButton;
    this.itemUserProfileWriteMessageButton = itemUserProfileWriteMessageButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the item's own root for bind. addView below
    // does the attaching when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserProfileBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayoutCompat fails here
      // with ClassCastException before any missing-view check.
      LinearLayoutCompat fragmentProfileUserContent = (LinearLayoutCompat) rootView;

      id = R.id.item_user_profile_buttons_container;
      LinearLayoutCompat itemUserProfileButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemUserProfileButtonsContainer == null) {
        break missingId;
      }

      id = R.id.item_user_profile_city;
      StandardFormControl itemUserProfileCity = ViewBindings.findChildViewById(rootView, id);
      if (itemUserProfileCity == null) {
        break missingId;
      }

      id = R.id.item_user_profile_company;
      StandardFormControl itemUserProfileCompany = ViewBindings.findChildViewById(rootView, id);
      if (itemUserProfileCompany == null) {
        break missingId;
      }

      id = R.id.item_user_profile_detail_button;
      TextView itemUserProfileDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (itemUserProfileDetailButton == null) {
        break missingId;
      }

      id = R.id.item_user_profile_edit_self_profile_button;
      PaleContentButton itemUserProfileEditSelfProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (itemUserProfileEditSelfProfileButton == null) {
        break missingId;
      }

      id = R.id.item_user_profile_make_post_container;
      // Fetched as a plain View because only the nested binding's bind needs it, and that bind
      // takes a View.
      View itemUserProfileMakePostContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemUserProfileMakePostContainer == null) {
        break missingId;
      }
      // The nested bind runs before the lookups below it. An exception it raises for its own
      // layout therefore surfaces before later ids in this method are checked.
      ItemFeedMakePostHeaderBinding binditemUserProfileMakePostContainer = ItemFeedMakePostHeaderBinding.bind(itemUserProfileMakePostContainer);

      // Order sets which id is reported. For example, if both item_user_profile_name and
      // item_user_profile_subscribers are missing, only item_user_profile_name appears in the
      // message.
      id = R.id.item_user_profile_name;
      TextView itemUserProfileName = ViewBindings.findChildViewById(rootView, id);
      if (itemUserProfileName == null) {
        break missingId;
      }

      id = R.id.item_user_profile_photo;
      ImageView itemUserProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemUserProfilePhoto == null) {
        break missingId;
      }

      id = R.id.item_user_profile_position;
      TextView itemUserProfilePosition = ViewBindings.findChildViewById(rootView, id);
      if (itemUserProfilePosition == null) {
        break missingId;
      }

      id = R.id.item_user_profile_subscribe_to_user_button;
      FilledContentButton itemUserProfileSubscribeToUserButton = ViewBindings.findChildViewById(rootView, id);
      if (itemUserProfileSubscribeToUserButton == null) {
        break missingId;
      }

      id = R.id.item_user_profile_subscribers;
      StandardFormControl itemUserProfileSubscribers = ViewBindings.findChildViewById(rootView, id);
      if (itemUserProfileSubscribers == null) {
        break missingId;
      }

      id = R.id.item_user_profile_unsubscribe_from_user_button;
      FilledContentButton itemUserProfileUnsubscribeFromUserButton = ViewBindings.findChildViewById(rootView, id);
      if (itemUserProfileUnsubscribeFromUserButton == null) {
        break missingId;
      }

      id = R.id.item_user_profile_write_message_button;
      FilledContentButton itemUserProfileWriteMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (itemUserProfileWriteMessageButton == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object assigned to fragmentProfileUserContent,
      // so the two fields always refer to one view.
      return new ItemUserProfileBinding((LinearLayoutCompat) rootView,
          fragmentProfileUserContent, itemUserProfileButtonsContainer, itemUserProfileCity,
          itemUserProfileCompany, itemUserProfileDetailButton,
          itemUserProfileEditSelfProfileButton, binditemUserProfileMakePostContainer,
          itemUserProfileName, itemUserProfilePhoto, itemUserProfilePosition,
          itemUserProfileSubscribeToUserButton, itemUserProfileSubscribers,
          itemUserProfileUnsubscribeFromUserButton, itemUserProfileWriteMessageButton);
    }
    // id holds the last id tried, which is the one that failed. getResourceName converts it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
