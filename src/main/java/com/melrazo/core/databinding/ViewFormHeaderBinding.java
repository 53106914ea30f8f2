/*
 * Binds the form header layout: a FrameLayout root holding an arrow image, edit and help image
 * buttons, and error and title labels. inflate creates the tree from R.layout.view_form_header and
 * passes the root to bind. bind finds the five children in the order arrow, edit, help, error,
 * title. It returns a holder only when all are present; otherwise it throws, naming the first
 * absent one. All fields are final and set only by the private constructor.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class ViewFormHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView buttonArrow;

  @NonNull
  public final AppCompatImageButton buttonEdit;

  @NonNull
  public final AppCompatImageButton buttonHelp;

  @NonNull
  public final AppCompatTextView labelError;

  @NonNull
  public final AppCompatTextView labelTitle;

  private ViewFormHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView buttonArrow, @NonNull AppCompatImageButton buttonEdit,
      @NonNull AppCompatImageButton buttonHelp, @NonNull AppCompatTextView labelError,
      @NonNull AppCompatTextView labelTitle) {
    this.rootView = rootView;
    this.buttonArrow = buttonArrow;
    this.buttonEdit = buttonEdit;
    this.buttonHelp = buttonHelp;
    this.labelError = labelError;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFormHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given container-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFormHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind, while still using
    // parent to produce matching layout params.
    View root = inflater.inflate(R.layout.view_form_header, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFormHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.buttonArrow;
      // buttonArrow is looked up and stored as an AppCompatImageView, not an image button, so the
      // layout's view under this ID only has to be an image view of that kind.
      AppCompatImageView buttonArrow = ViewBindings.findChildViewById(rootView, id);
      if (buttonArrow == null) {
        break missingId;
      }

      id = R.id.buttonEdit;
      AppCompatImageButton buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.buttonHelp;
      AppCompatImageButton buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      id = R.id.labelError;
      AppCompatTextView labelError = ViewBindings.findChildViewById(rootView, id);
      if (labelError == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      AppCompatTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new ViewFormHeaderBinding((FrameLayout) rootView, buttonArrow, buttonEdit, buttonHelp,
          labelError, labelTitle);
    }
    // id keeps the ID from the step that broke out. For example, a missing labelError yields a
    // message naming R.id.labelError's resource, even though the arrow, edit and help buttons were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
