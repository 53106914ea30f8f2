/*
 * Holds the empty-state layout: its root, a title, a description, an image and a
 * FilledProgressButton from the app's presentation.view package. inflate creates the tree from
 * R.layout.view_empty and hands the root to bind. bind resolves the four children in the order
 * button, description, image, title. It returns a holder only when all four are found; otherwise
 * it throws with the resource name of the first missing child.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.FilledProgressButton;

public final class ViewEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FilledProgressButton viewEmptyButton;

  @NonNull
  public final AppCompatTextView viewEmptyDescription;

  @NonNull
  public final AppCompatImageView viewEmptyImage;

  @NonNull
  public final AppCompatTextView viewEmptyTitle;

  private ViewEmptyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FilledProgressButton viewEmptyButton,
      @NonNull AppCompatTextView viewEmptyDescription, @NonNull AppCompatImageView viewEmptyImage,
      @NonNull AppCompatTextView viewEmptyTitle) {
    this.rootView = rootView;
    this.viewEmptyButton = viewEmptyButton;
    this.viewEmptyDescription = viewEmptyDescription;
    this.viewEmptyImage = viewEmptyImage;
    this.viewEmptyTitle = viewEmptyTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent is used only to build fitting layout params, and the layout
    // root itself is returned for bind.
    View root = inflater.inflate(R.layout.view_empty, parent, false);
    // parent must not be null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.view_empty_button;
      // The view under R.id.view_empty_button must be a FilledProgressButton. The lookup returns
      // it typed to that class, and the constructor keeps it as such.
      FilledProgressButton viewEmptyButton = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyButton == null) {
        break missingId;
      }

      id = R.id.view_empty_description;
      AppCompatTextView viewEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyDescription == null) {
        break missingId;
      }

      id = R.id.view_empty_image;
      AppCompatImageView viewEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyImage == null) {
        break missingId;
      }

      id = R.id.view_empty_title;
      AppCompatTextView viewEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyTitle == null) {
        break missingId;
      }

      // This cast fails with ClassCastException unless the layout's root element is a
      // LinearLayoutCompat.
      return new ViewEmptyBinding((LinearLayoutCompat) rootView, viewEmptyButton,
          viewEmptyDescription, viewEmptyImage, viewEmptyTitle);
    }
    // getResourceName turns the numeric ID into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
