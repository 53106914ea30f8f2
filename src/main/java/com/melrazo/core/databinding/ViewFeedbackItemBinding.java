/*
 * Wraps the feedback item layout: a ConstraintLayout root with header, title, subtitle and warning
 * text views and a "more" icon. Both inflate overloads create the tree from
 * R.layout.view_feedback_item and defer to bind. bind looks up the five children in a fixed order
 * (header, more icon, subtitle, title, warning). If one is absent, it breaks out with that child's
 * ID and throws a NullPointerException naming it. Otherwise it passes them all to the private
 * constructor, so every field of a returned holder is set and final.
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

public final class ViewFeedbackItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView viewFeedbackItemHeader;

  @NonNull
  public final ImageView viewFeedbackItemMoreIcon;

  @NonNull
  public final TextView viewFeedbackItemSubtitle;

  @NonNull
  public final TextView viewFeedbackItemTitle;

  @NonNull
  public final TextView viewFeedbackItemWarning;

  private ViewFeedbackItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewFeedbackItemHeader, @NonNull ImageView viewFeedbackItemMoreIcon,
      @NonNull TextView viewFeedbackItemSubtitle, @NonNull TextView viewFeedbackItemTitle,
      @NonNull TextView viewFeedbackItemWarning) {
    this.rootView = rootView;
    this.viewFeedbackItemHeader = viewFeedbackItemHeader;
    this.viewFeedbackItemMoreIcon = viewFeedbackItemMoreIcon;
    this.viewFeedbackItemSubtitle = viewFeedbackItemSubtitle;
    this.viewFeedbackItemTitle = viewFeedbackItemTitle;
    this.viewFeedbackItemWarning = viewFeedbackItemWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching; the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false makes the inflater create layout params for parent's
    // type, yet still return the layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.view_feedback_item, parent, false);
    // This path dereferences parent, so parent must be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedbackItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.view_feedback_item_header;
      TextView viewFeedbackItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedbackItemHeader == null) {
        break missingId;
      }

      id = R.id.view_feedback_item_more_icon;
      ImageView viewFeedbackItemMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedbackItemMoreIcon == null) {
        break missingId;
      }

      id = R.id.view_feedback_item_subtitle;
      TextView viewFeedbackItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedbackItemSubtitle == null) {
        break missingId;
      }

      id = R.id.view_feedback_item_title;
      TextView viewFeedbackItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedbackItemTitle == null) {
        break missingId;
      }

      id = R.id.view_feedback_item_warning;
      TextView viewFeedbackItemWarning = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedbackItemWarning == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout, or this cast throws ClassCastException. All
      // five lookups have succeeded by this point.
      return new ViewFeedbackItemBinding((ConstraintLayout) rootView, viewFeedbackItemHeader,
          viewFeedbackItemMoreIcon, viewFeedbackItemSubtitle, viewFeedbackItemTitle,
          viewFeedbackItemWarning);
    }
    // For example, when header, more icon and subtitle exist but title does not, the break leaves
    // id at R.id.view_feedback_item_title, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
