/*
 * Gives typed access to the views of the view_success layout: a LinearLayoutCompat root holding a
 * FilledProgressButton, description and title TextViews and an ImageView. Inflation goes through
 * the three-argument inflate, which passes the new root to bind. bind resolves the four children
 * by id and fails with a NullPointerException naming the first id it cannot find.
 */
package com.melrazo.core.databinding;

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

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.FilledProgressButton;

public final class ViewSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FilledProgressButton viewSuccessButton;

  @NonNull
  public final TextView viewSuccessDescription;

  @NonNull
  public final ImageView viewSuccessImage;

  @NonNull
  public final TextView viewSuccessTitle;

  private ViewSuccessBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FilledProgressButton viewSuccessButton,
      @NonNull TextView viewSuccessDescription, @NonNull ImageView viewSuccessImage,
      @NonNull TextView viewSuccessTitle) {
    this.rootView = rootView;
    this.viewSuccessButton = viewSuccessButton;
    this.viewSuccessDescription = viewSuccessDescription;
    this.viewSuccessImage = viewSuccessImage;
    this.viewSuccessTitle = viewSuccessTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is what bind receives, whether or not it is attached afterwards.
    View root = inflater.inflate(R.layout.view_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.view_success_button;
      // findChildViewById has a generic return type, so a child carrying this id but of another
      // class fails with ClassCastException at this assignment, not with the missing-id message
      // below.
      FilledProgressButton viewSuccessButton = ViewBindings.findChildViewById(rootView, id);
      if (viewSuccessButton == null) {
        break missingId;
      }

      id = R.id.view_success_description;
      TextView viewSuccessDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewSuccessDescription == null) {
        break missingId;
      }

      id = R.id.view_success_image;
      ImageView viewSuccessImage = ViewBindings.findChildViewById(rootView, id);
      if (viewSuccessImage == null) {
        break missingId;
      }

      id = R.id.view_success_title;
      TextView viewSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewSuccessTitle == null) {
        break missingId;
      }

      // The constructor receives the cast root, and getRoot later returns that same instance.
      return new ViewSuccessBinding((LinearLayoutCompat) rootView, viewSuccessButton,
          viewSuccessDescription, viewSuccessImage, viewSuccessTitle);
    }
    // For example, if only view_success_image is absent, id still holds R.id.view_success_image
    // here: the two lookups before it succeeded and the one after it was never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
