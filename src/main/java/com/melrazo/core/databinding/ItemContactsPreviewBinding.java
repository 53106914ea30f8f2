/*
 * Binds the item_contacts_preview layout: a LinearLayoutCompat root with a FormHeaderView, a
 * content container, two containers for authorized and not-authorized states, two
 * StandardFormControl rows for email and phone, and a PaleContentButton for sign-in. Inflation
 * goes through bind, which requires all seven children. As a result, the authorized and
 * not-authorized containers always both exist in the tree, and this class does not choose between
 * them.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.FormHeaderView;
import com.melrazo.core.presentation.view.PaleContentButton;
import com.melrazo.core.presentation.view.StandardFormControl;

public final class ItemContactsPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PaleContentButton buttonSignIn;

  @NonNull
  public final StandardFormControl itemEmail;

  @NonNull
  public final StandardFormControl itemPhone;

  /**
   * Kept alongside layoutNotAuthorized; the binding holds both containers and nothing here toggles
   * either.
   */
  @NonNull
  public final LinearLayoutCompat layoutAuthorized;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final LinearLayoutCompat layoutNotAuthorized;

  @NonNull
  public final FormHeaderView viewHeader;

  private ItemContactsPreviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PaleContentButton buttonSignIn, @NonNull StandardFormControl itemEmail,
      @NonNull StandardFormControl itemPhone, @NonNull LinearLayoutCompat layoutAuthorized,
      @NonNull LinearLayoutCompat layoutContent, @NonNull LinearLayoutCompat layoutNotAuthorized,
      @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.buttonSignIn = buttonSignIn;
    this.itemEmail = itemEmail;
    this.itemPhone = itemPhone;
    this.layoutAuthorized = layoutAuthorized;
    this.layoutContent = layoutContent;
    this.layoutNotAuthorized = layoutNotAuthorized;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false. With true, the inflater would return
    // parent instead, and bind would look up children in the wrong view.
    View root = inflater.inflate(R.layout.item_contacts_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsPreviewBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the missing view's ID kept in id.
    int id;
    missingId: {
      // The seven lookups run in the field order below, so the first absent view in that order is
      // the one named in the error.
      id = R.id.buttonSignIn;
      PaleContentButton buttonSignIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignIn == null) {
        break missingId;
      }

      id = R.id.itemEmail;
      StandardFormControl itemEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemEmail == null) {
        break missingId;
      }

      id = R.id.itemPhone;
      StandardFormControl itemPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemPhone == null) {
        break missingId;
      }

      id = R.id.layoutAuthorized;
      LinearLayoutCompat layoutAuthorized = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthorized == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutNotAuthorized;
      LinearLayoutCompat layoutNotAuthorized = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotAuthorized == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // Several arguments share a type, so their positions must match the constructor exactly.
      // Swapping layoutAuthorized and layoutNotAuthorized, or itemEmail and itemPhone, would still
      // compile but wire the fields to the wrong views.
      return new ItemContactsPreviewBinding((LinearLayoutCompat) rootView, buttonSignIn, itemEmail,
          itemPhone, layoutAuthorized, layoutContent, layoutNotAuthorized, viewHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
