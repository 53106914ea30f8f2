/*
 * Binds the item_community_header layout: the community's icon, name, type and description, the
 * subscriber and friend counters, the join-request button and its labels, the make-post row
 * (an included item_feed_make_post_header) and the placeholder shown when posts are hidden.
 * bind looks up each id in turn and throws with the missing id's name when one is absent.
 */
package com.melrazo.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ItemFeedMakePostHeaderBinding;
import com.melrazo.misc.R;
import com.melrazo.misc.presentation.communities.view.CommunityEmptyView;

/**
 * Builds a typed handle over one inflated community-header layout so callers reach its views
 * through fields instead of repeated id lookups. Both inflate overloads inflate the layout,
 * optionally add it to a parent, and then call bind. bind looks up each child in a fixed order and
 * keeps the id being checked in one local. At the first id with no view, a break jumps out of the
 * labeled block, and that id's resource name goes into a NullPointerException. Only when every
 * view is found does bind build the object, wrapping the included make-post row in its own binding
 * first, so an instance never holds a missing view.
 */
public final class ItemCommunityHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed root to LinearLayoutCompat, so a layout whose top
   * view is another class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView itemCommunityHeaderAccessGranted;

  @NonNull
  public final TextView itemCommunityHeaderAdditionalInfoTitle;

  @NonNull
  public final TextView itemCommunityHeaderDescription;

  /**
   * The declared type decides the cast of the generic lookup result, so a view of another class at
   * this id throws ClassCastException in bind rather than being skipped.
   */
  @NonNull
  public final CommunityEmptyView itemCommunityHeaderEmpty;

  @NonNull
  public final TextView itemCommunityHeaderFriendsCounter;

  @NonNull
  public final ImageView itemCommunityHeaderIcon;

  /**
   * Holds a nested binding rather than a view, so the included row's own children are reached
   * through this object's fields.
   */
  @NonNull
  public final ItemFeedMakePostHeaderBinding itemCommunityHeaderMakePostHeader;

  @NonNull
  public final TextView itemCommunityHeaderName;

  @NonNull
  public final TextView itemCommunityHeaderRequestSent;

  @NonNull
  public final AppCompatButton itemCommunityHeaderSendRequest;

  @NonNull
  public final TextView itemCommunityHeaderShowAll;

  @NonNull
  public final LinearLayoutCompat itemCommunityHeaderSubscribersAndFriendsGroup;

  @NonNull
  public final TextView itemCommunityHeaderSubscribersCounter;

  @NonNull
  public final TextView itemCommunityHeaderType;

  /**
   * Private so that bind is the only way to create an instance, and bind calls it only after every
   * lookup succeeded.
   */
  private ItemCommunityHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView itemCommunityHeaderAccessGranted,
      @NonNull TextView itemCommunityHeaderAdditionalInfoTitle,
      @NonNull TextView itemCommunityHeaderDescription,
      @NonNull CommunityEmptyView itemCommunityHeaderEmpty,
      @NonNull TextView itemCommunityHeaderFriendsCounter,
      @NonNull ImageView itemCommunityHeaderIcon,
      @NonNull ItemFeedMakePostHeaderBinding itemCommunityHeaderMakePostHeader,
      @NonNull TextView itemCommunityHeaderName,
      @NonNull TextView itemCommunityHeaderRequestSent,
      @NonNull AppCompatButton itemCommunityHeaderSendRequest,
      @NonNull TextView itemCommunityHeaderShowAll,
      @NonNull LinearLayoutCompat itemCommunityHeaderSubscribersAndFriendsGroup,
      @NonNull TextView itemCommunityHeaderSubscribersCounter,
      @NonNull TextView itemCommunityHeaderType) {
    this.rootView = rootView;
    this.itemCommunityHeaderAccessGranted = itemCommunityHeaderAccessGranted;
    this.itemCommunityHeaderAdditionalInfoTitle = itemCommunityHeaderAdditionalInfoTitle;
    this.itemCommunityHeaderDescription = itemCommunityHeaderDescription;
    this.itemCommunityHeaderEmpty = itemCommunityHeaderEmpty;
    this.itemCommunityHeaderFriendsCounter = itemCommunityHeaderFriendsCounter;
    this.itemCommunityHeaderIcon = itemCommunityHeaderIcon;
    this.itemCommunityHeaderMakePostHeader = itemCommunityHeaderMakePostHeader;
    this.itemCommunityHeaderName = itemCommunityHeaderName;
    this.itemCommunityHeaderRequestSent = itemCommunityHeaderRequestSent;
    this.itemCommunityHeaderSendRequest = itemCommunityHeaderSendRequest;
    this.itemCommunityHeaderShowAll = itemCommunityHeaderShowAll;
    this.itemCommunityHeaderSubscribersAndFriendsGroup = itemCommunityHeaderSubscribersAndFriendsGroup;
    this.itemCommunityHeaderSubscribersCounter = itemCommunityHeaderSubscribersCounter;
    this.itemCommunityHeaderType = itemCommunityHeaderType;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters from the XML are not resolved against any
   * container, and the view is left unattached.
   */
  @NonNull
  public static ItemCommunityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout parameters and
    // the call returns the layout's own root; inflating with attach true would return the parent,
    // which bind could not use.
    View root = inflater.inflate(R.layout.item_community_header, parent, false);
    // Adding the view separately keeps the same result as attaching, while bind still receives the
    // inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityHeaderBinding bind(@NonNull View rootView) {
    // Written before each lookup so that, after a break, it still names the view that was not
    // found.
    int id;
    // Any break in this block skips the return below and falls through to the throw.
    missingId: {
      id = R.id.item_community_header_access_granted;
      // A null result means no view with this id exists under rootView; the remaining lookups are
      // not tried.
      TextView itemCommunityHeaderAccessGranted = ViewBindings.findChildViewById(rootView, id);
      if (itemCommunityHeaderAccessGranted == null) {
        break missingId;
      }

      id = R.id.item_community_header_additional_info_title;
      TextView itemCommunityHeaderAdditionalInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCommunityHeaderAdditionalInfoTitle == null) {
        break missingId;
      }

      id = R.id.item_community_header_description;
      TextView itemCommunityHeaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemCommunityHeaderDescription == null) {
        break missingId;
      }

      id = R.id.item_community_header_empty;
      CommunityEmptyView itemCommunityHeaderEmpty = ViewBindings.findChildViewById(rootView, id);
      if (itemCommunityHeaderEmpty == null) {
        break missingId;
      }

      id = R.id.item_community_header_friends_counter;
      TextView itemCommunityHeaderFriendsCounter = ViewBindings.findChildViewById(rootView, id);
      if (itemCommunityHeaderFriendsCounter == null) {
        break missingId;
      }

      id = R.id.item_community_header_icon;
      ImageView itemCommunityHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCommunityHeaderIcon == null) {
        break missingId;
      }

      id = R.id.item_community_header_make_post_header;
      // The included layout is found as a plain View because only its id is known here; its inner
      // views are bound in the next step.
      View itemCommunityHeaderMakePostHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemCommunityHeaderMakePostHeader == null) {
        break missingId;
      }
      // Hands the included view to the nested binding's bind, which looks up that layout's own
      // children.
      ItemFeedMakePostHeaderBinding binding_itemCommunityHeaderMakePostHeader = ItemFeedMakePostHeaderBinding.bind(itemCommunityHeaderMakePostHeader);

      id = R.id.item_community_header_name;
      TextView itemCommunityHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (itemCommunityHeaderName == null) {
        break missingId;
      }

      id = R.id.item_community_header_request_sent;
      TextView itemCommunityHeaderRequestSent = ViewBindings.findChildViewById(rootView, id);
      if (itemCommunityHeaderRequestSent == null) {
        break missingId;
      }

      id = R.id.item_community_header_send_request;
      AppCompatButton itemCommunityHeaderSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (itemCommunityHeaderSendRequest == null) {
        break missingId;
      }

      id = R.id.item_community_header_show_all;
      TextView itemCommunityHeaderShowAll = ViewBindings.findChildViewById(rootView, id);
      if (itemCommunityHeaderShowAll == null) {
        break missingId;
      }

      id = R.id.item_community_header_subscribers_and_friends_group;
      LinearLayoutCompat itemCommunityHeaderSubscribersAndFriendsGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemCommunityHeaderSubscribersAndFriendsGroup == null) {
        break missingId;
      }

      id = R.id.item_community_header_subscribers_counter;
      TextView itemCommunityHeaderSubscribersCounter = ViewBindings.findChildViewById(rootView, id);
      if (itemCommunityHeaderSubscribersCounter == null) {
        break missingId;
      }

      id = R.id.item_community_header_type;
      TextView itemCommunityHeaderType = ViewBindings.findChildViewById(rootView, id);
      if (itemCommunityHeaderType == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so all constructor arguments are
      // non-null.
      return new ItemCommunityHeaderBinding((LinearLayoutCompat) rootView, itemCommunityHeaderAccessGranted, itemCommunityHeaderAdditionalInfoTitle, itemCommunityHeaderDescription, itemCommunityHeaderEmpty, itemCommunityHeaderFriendsCounter, itemCommunityHeaderIcon, binding_itemCommunityHeaderMakePostHeader, itemCommunityHeaderName, itemCommunityHeaderRequestSent, itemCommunityHeaderSendRequest, itemCommunityHeaderShowAll, itemCommunityHeaderSubscribersAndFriendsGroup, itemCommunityHeaderSubscribersCounter, itemCommunityHeaderType);
    }
    // getResourceName gives the id in package:type/entry form; for example, a layout lacking the
    // type label yields a message ending in id/item_community_header_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
