/*
 * Binds the item_create_community_footer layout: the add-activity link and the create or save
 * button with its progress state. bind throws with the missing id's name when a view is absent.
 */
package com.melrazo.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.misc.R;

/**
 * Exposes the footer root and the two children found by bind.
 */
public final class ItemCreateCommunityFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView itemCreateCommunityAddActivityButton;

  @NonNull
  public final FilledProgressButton itemCreateCommunityButton;

  private ItemCreateCommunityFooterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView itemCreateCommunityAddActivityButton,
      @NonNull FilledProgressButton itemCreateCommunityButton) {
    this.rootView = rootView;
    this.itemCreateCommunityAddActivityButton = itemCreateCommunityAddActivityButton;
    this.itemCreateCommunityButton = itemCreateCommunityButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateCommunityFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateCommunityFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching happens in the addView below,
    // so the returned root is the footer itself.
    View root = inflater.inflate(R.layout.item_create_community_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateCommunityFooterBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so the exception names the first view that was not found.
    int id;
    missingId: {
      // Checked in this order, so when both views are absent the error names the add-activity id.
      id = R.id.item_create_community_add_activity_button;
      TextView itemCreateCommunityAddActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (itemCreateCommunityAddActivityButton == null) {
        break missingId;
      }

      id = R.id.item_create_community_button;
      // findChildViewById is generic, so assigning its result checks the class; a view of another
      // class under this id throws ClassCastException.
      FilledProgressButton itemCreateCommunityButton = ViewBindings.findChildViewById(rootView, id);
      if (itemCreateCommunityButton == null) {
        break missingId;
      }

      // The view given to bind must be a LinearLayoutCompat, or this cast throws.
      return new ItemCreateCommunityFooterBinding((LinearLayoutCompat) rootView, itemCreateCommunityAddActivityButton, itemCreateCommunityButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
