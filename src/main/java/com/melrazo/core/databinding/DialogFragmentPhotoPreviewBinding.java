/*
 * Binds the photo-preview dialog layout to typed references for the next and previous controls,
 * the image, the counter label and the toolbar. inflate builds the tree from
 * R.layout.dialog_fragment_photo_preview and delegates to bind. bind checks each id in order and
 * either returns a complete binding or throws with the first missing id. The object keeps no state
 * beyond these final references; image content and counter text live in the views themselves.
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

public final class DialogFragmentPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Both navigation controls are typed as plain View. Any view class with this id satisfies the
   * lookup, but callers get only the View API unless they cast.
   */
  @NonNull
  public final View buttonNextPhoto;

  @NonNull
  public final View buttonPrevPhoto;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView labelCounter;

  /**
   * A nested binding for the toolbar's subtree, created during bind.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private DialogFragmentPhotoPreviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View buttonNextPhoto, @NonNull View buttonPrevPhoto,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView labelCounter,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonNextPhoto = buttonNextPhoto;
    this.buttonPrevPhoto = buttonPrevPhoto;
    this.image = image;
    this.labelCounter = labelCounter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; equivalent to calling the three-argument form with null and
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is always the layout's own top view. A requested attach
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPhotoPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.buttonNextPhoto;
      View buttonNextPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextPhoto == null) {
        break missingId;
      }

      id = R.id.buttonPrevPhoto;
      View buttonPrevPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevPhoto == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.labelCounter;
      AppCompatTextView labelCounter = ViewBindings.findChildViewById(rootView, id);
      if (labelCounter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only reached after the toolbar view was found, so the nested bind always gets a real view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Requires a LinearLayoutCompat root; any other root type throws ClassCastException here.
      return new DialogFragmentPhotoPreviewBinding((LinearLayoutCompat) rootView, buttonNextPhoto,
          buttonPrevPhoto, image, labelCounter, binding_toolbar);
    }
    // The id left by the break names the first absent view. For example, with both buttons present
    // and image absent, the message carries R.id.image's resource name, and labelCounter and
    // toolbar are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
