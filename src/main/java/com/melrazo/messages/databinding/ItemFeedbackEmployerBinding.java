/*
 * Binds a feedback card: a CardView root with three TextView labels, two ImageView children and a
 * FeedbackStatusView. Both inflate overloads inflate item_feedback_employer and funnel into bind.
 * bind looks up the six children in declaration order and either returns a fully populated binding
 * or throws, naming the first id not found. getRoot returns the card that bind was given.
 */
package com.melrazo.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.presentation.view.FeedbackStatusView;
import com.melrazo.messages.R;

public final class ItemFeedbackEmployerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as TextView, so the layout may use TextView or any subclass such as AppCompatTextView;
   * the cast in bind checks only for TextView.
   */
  @NonNull
  public final TextView itemFeedbackDateTime;

  @NonNull
  public final TextView itemFeedbackName;

  @NonNull
  public final ImageView itemFeedbackPhoto;

  @NonNull
  public final ImageView itemFeedbackReadStatus;

  @NonNull
  public final FeedbackStatusView itemFeedbackState;

  @NonNull
  public final TextView itemFeedbackVacancy;

  private ItemFeedbackEmployerBinding(@NonNull CardView rootView,
      @NonNull TextView itemFeedbackDateTime, @NonNull TextView itemFeedbackName,
      @NonNull ImageView itemFeedbackPhoto, @NonNull ImageView itemFeedbackReadStatus,
      @NonNull FeedbackStatusView itemFeedbackState, @NonNull TextView itemFeedbackVacancy) {
    this.rootView = rootView;
    this.itemFeedbackDateTime = itemFeedbackDateTime;
    this.itemFeedbackName = itemFeedbackName;
    this.itemFeedbackPhoto = itemFeedbackPhoto;
    this.itemFeedbackReadStatus = itemFeedbackReadStatus;
    this.itemFeedbackState = itemFeedbackState;
    this.itemFeedbackVacancy = itemFeedbackVacancy;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackEmployerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the card detached, with no parent to build its layout parameters. Callers that add it
    // to a container later should prefer the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackEmployerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the card itself. With true, LayoutInflater would
    // return the parent, and bind would receive the parent instead of the card.
    View root = inflater.inflate(R.layout.item_feedback_employer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackEmployerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_feedback_date_time;
      TextView itemFeedbackDateTime = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackDateTime == null) {
        break missingId;
      }

      id = R.id.item_feedback_name;
      TextView itemFeedbackName = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackName == null) {
        break missingId;
      }

      id = R.id.item_feedback_photo;
      ImageView itemFeedbackPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackPhoto == null) {
        break missingId;
      }

      id = R.id.item_feedback_read_status;
      // item_feedback_read_status and item_feedback_photo are both ImageView. Each lookup uses its
      // own id, so swapping the ids in the layout would bind each field to the other's view
      // without any error.
      ImageView itemFeedbackReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackReadStatus == null) {
        break missingId;
      }

      id = R.id.item_feedback_state;
      FeedbackStatusView itemFeedbackState = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackState == null) {
        break missingId;
      }

      id = R.id.item_feedback_vacancy;
      TextView itemFeedbackVacancy = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackVacancy == null) {
        break missingId;
      }

      return new ItemFeedbackEmployerBinding((CardView) rootView, itemFeedbackDateTime,
          itemFeedbackName, itemFeedbackPhoto, itemFeedbackReadStatus, itemFeedbackState,
          itemFeedbackVacancy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id reaches this message. A layout missing both item_feedback_state and
    // item_feedback_vacancy reports item_feedback_state alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
