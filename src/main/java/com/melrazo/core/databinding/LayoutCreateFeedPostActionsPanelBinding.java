/*
 * Holds six image buttons under a ConstraintLayout root, so callers reach each button without
 * further lookups. inflate builds the hierarchy from its layout and hands it to bind, and bind
 * also accepts a hierarchy inflated elsewhere. bind resolves the buttons one by one and calls the
 * private constructor only after all six are found, so no field is ever null. Otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class LayoutCreateFeedPostActionsPanelBinding implements ViewBinding {
  /**
   * Kept private behind getRoot; the cast in bind requires the view passed in to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton createPostAddPhotoButton;

  @NonNull
  public final ImageButton createPostBoldTextButton;

  @NonNull
  public final ImageButton createPostBulletListTextButton;

  @NonNull
  public final ImageButton createPostItalicTextButton;

  @NonNull
  public final ImageButton createPostOrderedListTextButton;

  @NonNull
  public final ImageButton createPostUnderlinedTextButton;

  private LayoutCreateFeedPostActionsPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton createPostAddPhotoButton,
      @NonNull ImageButton createPostBoldTextButton,
      @NonNull ImageButton createPostBulletListTextButton,
      @NonNull ImageButton createPostItalicTextButton,
      @NonNull ImageButton createPostOrderedListTextButton,
      @NonNull ImageButton createPostUnderlinedTextButton) {
    this.rootView = rootView;
    this.createPostAddPhotoButton = createPostAddPhotoButton;
    this.createPostBoldTextButton = createPostBoldTextButton;
    this.createPostBulletListTextButton = createPostBulletListTextButton;
    this.createPostItalicTextButton = createPostItalicTextButton;
    this.createPostOrderedListTextButton = createPostOrderedListTextButton;
    this.createPostUnderlinedTextButton = createPostUnderlinedTextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateFeedPostActionsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned detached and without layout params taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateFeedPostActionsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root itself; when attachToParent is
    // true the view is added afterwards, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.layout_create_feed_post_actions_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a button is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutCreateFeedPostActionsPanelBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.create_post_add_photo_button;
      // findChildViewById searches among the root's descendants, and its result is cast to
      // ImageButton on assignment, so a view of another type with this id throws
      // ClassCastException.
      ImageButton createPostAddPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (createPostAddPhotoButton == null) {
        break missingId;
      }

      id = R.id.create_post_bold_text_button;
      ImageButton createPostBoldTextButton = ViewBindings.findChildViewById(rootView, id);
      if (createPostBoldTextButton == null) {
        break missingId;
      }

      id = R.id.create_post_bullet_list_text_button;
      ImageButton createPostBulletListTextButton = ViewBindings.findChildViewById(rootView, id);
      if (createPostBulletListTextButton == null) {
        break missingId;
      }

      id = R.id.create_post_italic_text_button;
      ImageButton createPostItalicTextButton = ViewBindings.findChildViewById(rootView, id);
      if (createPostItalicTextButton == null) {
        break missingId;
      }

      id = R.id.create_post_ordered_list_text_button;
      ImageButton createPostOrderedListTextButton = ViewBindings.findChildViewById(rootView, id);
      if (createPostOrderedListTextButton == null) {
        break missingId;
      }

      id = R.id.create_post_underlined_text_button;
      ImageButton createPostUnderlinedTextButton = ViewBindings.findChildViewById(rootView, id);
      if (createPostUnderlinedTextButton == null) {
        break missingId;
      }

      // Reached only when all six buttons were found; the lookup order decides which id is
      // reported when several are missing, e.g. with both the bold and italic buttons absent only
      // the bold one is named.
      return new LayoutCreateFeedPostActionsPanelBinding((ConstraintLayout) rootView,
          createPostAddPhotoButton, createPostBoldTextButton, createPostBulletListTextButton,
          createPostItalicTextButton, createPostOrderedListTextButton,
          createPostUnderlinedTextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
