/*
 * Gives typed access to the views of the view_toolbar_and_search layout, whose root is a Toolbar
 * holding a search button, a search AppCompatEditText and a title label. inflate creates the tree
 * and passes its root to bind. bind looks up the three children and either returns a binding or
 * throws naming the first missing id.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class ViewToolbarAndSearchBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root type is Toolbar, and getRoot returns it as such.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageButton buttonSearch;

  @NonNull
  public final AppCompatEditText inputSearch;

  @NonNull
  public final AppCompatTextView labelToolbarTitle;

  private ViewToolbarAndSearchBinding(@NonNull Toolbar rootView,
      @NonNull AppCompatImageButton buttonSearch, @NonNull AppCompatEditText inputSearch,
      @NonNull AppCompatTextView labelToolbarTitle) {
    this.rootView = rootView;
    this.buttonSearch = buttonSearch;
    this.inputSearch = inputSearch;
    this.labelToolbarTitle = labelToolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarAndSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarAndSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_toolbar_and_search, parent, false);
    // Parent may be null only when attachToParent is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarAndSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookup order is buttonSearch, inputSearch, labelToolbarTitle, which decides which id is
    // reported when more than one is missing.
    missingId: {
      id = R.id.buttonSearch;
      AppCompatImageButton buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      AppCompatEditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.labelToolbarTitle;
      AppCompatTextView labelToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelToolbarTitle == null) {
        break missingId;
      }

      // The root must really be a Toolbar; a root of another class passes the child lookups and
      // then throws ClassCastException at this cast.
      return new ViewToolbarAndSearchBinding((Toolbar) rootView, buttonSearch, inputSearch,
          labelToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
