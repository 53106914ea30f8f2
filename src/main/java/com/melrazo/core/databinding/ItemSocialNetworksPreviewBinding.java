/*
 * Binds item_social_networks_preview, whose root is itself a StandardFormControl, so bind does no
 * child lookup: it only checks for null and casts. The public field itemContact and the private
 * rootView refer to the same object, so changes through either affect the one view.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.StandardFormControl;

public final class ItemSocialNetworksPreviewBinding implements ViewBinding {
  @NonNull
  private final StandardFormControl rootView;

  @NonNull
  public final StandardFormControl itemContact;

  private ItemSocialNetworksPreviewBinding(@NonNull StandardFormControl rootView,
      @NonNull StandardFormControl itemContact) {
    this.rootView = rootView;
    this.itemContact = itemContact;
  }

  @Override
  @NonNull
  public StandardFormControl getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSocialNetworksPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSocialNetworksPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_social_networks_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocialNetworksPreviewBinding bind(@NonNull View rootView) {
    // Enforces the @NonNull contract at run time, throwing NullPointerException with the message
    // "rootView" before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // itemContact is the root view itself, not a child; a root of any other type throws
    // ClassCastException here.
    StandardFormControl itemContact = (StandardFormControl) rootView;

    return new ItemSocialNetworksPreviewBinding((StandardFormControl) rootView, itemContact);
  }
}
