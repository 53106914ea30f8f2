/*
 * Holds typed references to the views of the resume contacts layout: contact form rows, add and
 * fill-in buttons, a switch, a content container and a header. Both inflate overloads inflate the
 * layout detached and then pass the root to bind, which can also be called directly on a view
 * inflated elsewhere. bind looks up every child by id and builds the instance only when all of
 * them are found. If any child is missing it throws, so a returned binding never holds a null
 * view.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.melrazo.core.R;
import com.melrazo.core.presentation.view.FormHeaderView;
import com.melrazo.core.presentation.view.StandardFormControl;

/**
 * Instances are immutable view holders. The private constructor means bind is the only way to
 * obtain one.
 */
public final class ItemResumeContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView buttonAdd;

  @NonNull
  public final AppCompatTextView buttonFillInFromProfile;

  @NonNull
  public final StandardFormControl itemEmail;

  @NonNull
  public final StandardFormControl itemMessengers;

  @NonNull
  public final StandardFormControl itemPhone;

  @NonNull
  public final StandardFormControl itemSocialNetworks;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final SwitchMaterial switchSendMessageInLk;

  @NonNull
  public final FormHeaderView viewHeader;

  /**
   * Stores the views exactly as bind found them and does no lookup or checking of its own, so it
   * relies on bind having already rejected nulls.
   */
  private ItemResumeContactsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView buttonAdd, @NonNull AppCompatTextView buttonFillInFromProfile,
      @NonNull StandardFormControl itemEmail, @NonNull StandardFormControl itemMessengers,
      @NonNull StandardFormControl itemPhone, @NonNull StandardFormControl itemSocialNetworks,
      @NonNull LinearLayoutCompat layoutContent, @NonNull SwitchMaterial switchSendMessageInLk,
      @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonFillInFromProfile = buttonFillInFromProfile;
    this.itemEmail = itemEmail;
    this.itemMessengers = itemMessengers;
    this.itemPhone = itemPhone;
    this.itemSocialNetworks = itemSocialNetworks;
    this.layoutContent = layoutContent;
    this.switchSendMessageInLk = switchSendMessageInLk;
    this.viewHeader = viewHeader;
  }

  /**
   * Narrows ViewBinding.getRoot to LinearLayoutCompat, matching the cast bind applies to the root
   * view.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ItemResumeContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params, because LayoutInflater.inflate is always told not to
   * attach and attaching is done with addView. Passing attachToParent as true therefore needs a
   * non-null parent, or addView throws a NullPointerException.
   */
  @NonNull
  public static ItemResumeContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_resume_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeContactsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // naming that view. Only a pass in which every lookup succeeds reaches the return inside the
    // block.
    missingId: {
      id = R.id.buttonAdd;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself. Lookups run
      // in field order, so the first missing view is the one reported.
      AppCompatTextView buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.buttonFillInFromProfile;
      AppCompatTextView buttonFillInFromProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonFillInFromProfile == null) {
        break missingId;
      }

      id = R.id.itemEmail;
      StandardFormControl itemEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemEmail == null) {
        break missingId;
      }

      id = R.id.itemMessengers;
      StandardFormControl itemMessengers = ViewBindings.findChildViewById(rootView, id);
      if (itemMessengers == null) {
        break missingId;
      }

      id = R.id.itemPhone;
      StandardFormControl itemPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemPhone == null) {
        break missingId;
      }

      id = R.id.itemSocialNetworks;
      StandardFormControl itemSocialNetworks = ViewBindings.findChildViewById(rootView, id);
      if (itemSocialNetworks == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.switchSendMessageInLk;
      SwitchMaterial switchSendMessageInLk = ViewBindings.findChildViewById(rootView, id);
      if (switchSendMessageInLk == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat. A root of any other type
      // throws ClassCastException here, after all children were found.
      return new ItemResumeContactsBinding((LinearLayoutCompat) rootView, buttonAdd,
          buttonFillInFromProfile, itemEmail, itemMessengers, itemPhone, itemSocialNetworks,
          layoutContent, switchSendMessageInLk, viewHeader);
    }
    // Example: if buttonAdd and buttonFillInFromProfile are found but itemEmail is absent, id
    // still holds R.id.itemEmail. getResourceName then gives a name of the form
    // package:id/itemEmail, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
