/*
 * Holds typed references to the views of the resume languages section: a header, add and fill-in
 * buttons, a content container and a container for language entries. Inflation through either
 * overload leads into bind, which can also wrap a view inflated elsewhere. bind finds each child
 * by id and builds the instance only when all five are present. Otherwise it throws, naming the
 * first missing view.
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

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.FormHeaderView;

/**
 * Immutable holder whose only creator is bind, through the private constructor.
 */
public final class ItemResumeLanguagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView buttonAdd;

  @NonNull
  public final AppCompatTextView buttonFillInFromProfile;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final LinearLayoutCompat layoutLanguages;

  @NonNull
  public final FormHeaderView viewHeader;

  /**
   * Stores the views without checks. bind has already rejected any null lookup result.
   */
  private ItemResumeLanguagesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView buttonAdd, @NonNull AppCompatTextView buttonFillInFromProfile,
      @NonNull LinearLayoutCompat layoutContent, @NonNull LinearLayoutCompat layoutLanguages,
      @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonFillInFromProfile = buttonFillInFromProfile;
    this.layoutContent = layoutContent;
    this.layoutLanguages = layoutLanguages;
    this.viewHeader = viewHeader;
  }

  /**
   * Exposes the root with its concrete LinearLayoutCompat type.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, leaving the root detached and without container layout params.
   */
  @NonNull
  public static ItemResumeLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent shapes layout params only, and addView does the attaching. A true attachToParent
   * requires a non-null parent, or a NullPointerException follows.
   */
  @NonNull
  public static ItemResumeLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_resume_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeLanguagesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Only a full pass reaches the return. Any break goes to the exception with id still set to
    // the failed lookup.
    missingId: {
      id = R.id.buttonAdd;
      // Search covers rootView's descendants in this fixed order, so the earliest missing view is
      // the one reported.
      AppCompatTextView buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.buttonFillInFromProfile;
      AppCompatTextView buttonFillInFromProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonFillInFromProfile == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutLanguages;
      LinearLayoutCompat layoutLanguages = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguages == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ItemResumeLanguagesBinding((LinearLayoutCompat) rootView, buttonAdd,
          buttonFillInFromProfile, layoutContent, layoutLanguages, viewHeader);
    }
    // Example: a missing layoutLanguages leaves id at R.id.layoutLanguages, so the message ends
    // with a name of the form package:id/layoutLanguages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
