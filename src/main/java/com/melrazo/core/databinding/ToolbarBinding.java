/*
 * Binds the layout whose root is an appcompat Toolbar holding a button image, a second image, a
 * title and a subtitle. The inflate overloads create the view from the toolbar layout and pass it
 * to bind, which finds all four children first and only then builds the binding. Because of that
 * order, an instance never has a missing child. A layout lacking one of them makes bind throw a
 * NullPointerException that names the first one not found.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class ToolbarBinding implements ViewBinding {
  /**
   * Typed as Toolbar so getRoot can be handed to Toolbar APIs without a cast.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView buttonToolbar;

  @NonNull
  public final AppCompatImageView imageToolbar;

  @NonNull
  public final AppCompatTextView labelToolbarSubtitle;

  @NonNull
  public final AppCompatTextView labelToolbarTitle;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull AppCompatImageView buttonToolbar,
      @NonNull AppCompatImageView imageToolbar,
      @NonNull AppCompatTextView labelToolbarSubtitle,
      @NonNull AppCompatTextView labelToolbarTitle) {
    this.rootView = rootView;
    this.buttonToolbar = buttonToolbar;
    this.imageToolbar = imageToolbar;
    this.labelToolbarSubtitle = labelToolbarSubtitle;
    this.labelToolbarTitle = labelToolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root Toolbar without LayoutParams from the XML until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only shapes the LayoutParams, and attaching with
    // a null parent throws a NullPointerException in addView.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups follow the order of the fields, so with both image views missing the reported id is
    // buttonToolbar.
    missingId: {
      id = R.id.buttonToolbar;
      // The result's class is checked only by the cast to the declared type, so a buttonToolbar
      // view of another class throws ClassCastException here.
      AppCompatImageView buttonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (buttonToolbar == null) {
        break missingId;
      }

      id = R.id.imageToolbar;
      AppCompatImageView imageToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imageToolbar == null) {
        break missingId;
      }

      id = R.id.labelToolbarSubtitle;
      AppCompatTextView labelToolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (labelToolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.labelToolbarTitle;
      AppCompatTextView labelToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelToolbarTitle == null) {
        break missingId;
      }

      // If rootView is not a Toolbar, this cast throws ClassCastException, but only after all four
      // children have been found.
      return new ToolbarBinding((Toolbar) rootView, buttonToolbar, imageToolbar,
          labelToolbarSubtitle, labelToolbarTitle);
    }
    // id still holds the child that failed, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
