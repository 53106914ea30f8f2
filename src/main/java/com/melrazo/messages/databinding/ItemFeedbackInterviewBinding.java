/*
 * Binds an interview card: a CardView root containing a nested CardView, itemWarning, and five
 * AppCompatTextView children including buttonDetails. The inflate overloads inflate
 * item_feedback_interview and hand off to bind, which finds each child by id in order and throws
 * on the first missing one. Since every lookup must succeed, the nested warning card and
 * labelWarning are always present in a bound card.
 */
package com.melrazo.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.messages.R;

public final class ItemFeedbackInterviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView buttonDetails;

  @NonNull
  public final CardView itemWarning;

  @NonNull
  public final AppCompatTextView labelDateTime;

  @NonNull
  public final AppCompatTextView labelPlace;

  @NonNull
  public final AppCompatTextView labelStatus;

  @NonNull
  public final AppCompatTextView labelWarning;

  private ItemFeedbackInterviewBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView buttonDetails, @NonNull CardView itemWarning,
      @NonNull AppCompatTextView labelDateTime, @NonNull AppCompatTextView labelPlace,
      @NonNull AppCompatTextView labelStatus, @NonNull AppCompatTextView labelWarning) {
    this.rootView = rootView;
    this.buttonDetails = buttonDetails;
    this.itemWarning = itemWarning;
    this.labelDateTime = labelDateTime;
    this.labelPlace = labelPlace;
    this.labelStatus = labelStatus;
    this.labelWarning = labelWarning;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackInterviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached card with no parent-derived layout parameters; the caller adds it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feedback_interview, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. parent must then be non-null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackInterviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonDetails;
      AppCompatTextView buttonDetails = ViewBindings.findChildViewById(rootView, id);
      if (buttonDetails == null) {
        break missingId;
      }

      id = R.id.itemWarning;
      // The nested card is found by id like any other child and is kept separate from rootView,
      // which is the outer CardView.
      CardView itemWarning = ViewBindings.findChildViewById(rootView, id);
      if (itemWarning == null) {
        break missingId;
      }

      id = R.id.labelDateTime;
      AppCompatTextView labelDateTime = ViewBindings.findChildViewById(rootView, id);
      if (labelDateTime == null) {
        break missingId;
      }

      id = R.id.labelPlace;
      AppCompatTextView labelPlace = ViewBindings.findChildViewById(rootView, id);
      if (labelPlace == null) {
        break missingId;
      }

      id = R.id.labelStatus;
      AppCompatTextView labelStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelStatus == null) {
        break missingId;
      }

      id = R.id.labelWarning;
      AppCompatTextView labelWarning = ViewBindings.findChildViewById(rootView, id);
      if (labelWarning == null) {
        break missingId;
      }

      // Casting here, after all six lookups, means a wrong root type surfaces as
      // ClassCastException only once every child is known to exist.
      return new ItemFeedbackInterviewBinding((CardView) rootView, buttonDetails, itemWarning,
          labelDateTime, labelPlace, labelStatus, labelWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with buttonDetails, itemWarning and labelDateTime present but labelPlace absent, id
    // holds labelPlace and its resource name ends this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
