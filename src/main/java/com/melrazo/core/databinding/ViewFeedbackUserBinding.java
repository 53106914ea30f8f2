/*
 * Wraps the feedback user layout: a ConstraintLayout root with a name, a position, a photo and a
 * "more" icon. inflate creates the tree from R.layout.view_feedback_user and always returns the
 * result of bind. bind resolves the four children in order (more icon, name, photo, position). The
 * first one not found aborts with a NullPointerException carrying its resource name, so a returned
 * holder never has a null view.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class ViewFeedbackUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView viewFeedbackUserMoreIcon;

  @NonNull
  public final TextView viewFeedbackUserName;

  @NonNull
  public final ImageView viewFeedbackUserPhoto;

  @NonNull
  public final TextView viewFeedbackUserPosition;

  private ViewFeedbackUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView viewFeedbackUserMoreIcon, @NonNull TextView viewFeedbackUserName,
      @NonNull ImageView viewFeedbackUserPhoto, @NonNull TextView viewFeedbackUserPosition) {
    this.rootView = rootView;
    this.viewFeedbackUserMoreIcon = viewFeedbackUserMoreIcon;
    this.viewFeedbackUserName = viewFeedbackUserName;
    this.viewFeedbackUserPhoto = viewFeedbackUserPhoto;
    this.viewFeedbackUserPosition = viewFeedbackUserPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedbackUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params; attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedbackUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; the call returns the layout root, which is
    // what bind receives.
    View root = inflater.inflate(R.layout.view_feedback_user, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedbackUserBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.view_feedback_user_more_icon;
      // Both image views are typed as plain ImageView, so any ImageView subclass in the layout
      // under these IDs satisfies the lookup.
      ImageView viewFeedbackUserMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedbackUserMoreIcon == null) {
        break missingId;
      }

      id = R.id.view_feedback_user_name;
      TextView viewFeedbackUserName = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedbackUserName == null) {
        break missingId;
      }

      id = R.id.view_feedback_user_photo;
      ImageView viewFeedbackUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedbackUserPhoto == null) {
        break missingId;
      }

      id = R.id.view_feedback_user_position;
      TextView viewFeedbackUserPosition = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedbackUserPosition == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ViewFeedbackUserBinding((ConstraintLayout) rootView, viewFeedbackUserMoreIcon,
          viewFeedbackUserName, viewFeedbackUserPhoto, viewFeedbackUserPosition);
    }
    // id holds whichever lookup failed; for example, a missing photo gives a message naming
    // R.id.view_feedback_user_photo's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
