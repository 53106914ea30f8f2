/*
 * Binds a container row whose LinearLayoutCompat root holds a FeedbackUserView and two
 * AppCompatTextView labels. The inflate overloads inflate item_feedback_candidate_container and
 * pass the root to bind, which resolves the three children and throws naming the first absent one.
 * These ids are camelCase and match the field names directly.
 */
package com.melrazo.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.presentation.view.FeedbackUserView;
import com.melrazo.messages.R;

public final class ItemFeedbackCandidateContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FeedbackUserView itemCandidate;

  @NonNull
  public final AppCompatTextView labelAverageResponseTime;

  @NonNull
  public final AppCompatTextView labelMessage;

  private ItemFeedbackCandidateContainerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FeedbackUserView itemCandidate,
      @NonNull AppCompatTextView labelAverageResponseTime,
      @NonNull AppCompatTextView labelMessage) {
    this.rootView = rootView;
    this.itemCandidate = itemCandidate;
    this.labelAverageResponseTime = labelAverageResponseTime;
    this.labelMessage = labelMessage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackCandidateContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackCandidateContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the container itself. The parent, when given,
    // only shapes its layout parameters until addView below attaches it.
    View root = inflater.inflate(R.layout.item_feedback_candidate_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackCandidateContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.itemCandidate;
      // The result is cast to FeedbackUserView at this assignment. A view of a different class
      // under this id throws ClassCastException instead of breaking out of the block.
      FeedbackUserView itemCandidate = ViewBindings.findChildViewById(rootView, id);
      if (itemCandidate == null) {
        break missingId;
      }

      id = R.id.labelAverageResponseTime;
      AppCompatTextView labelAverageResponseTime = ViewBindings.findChildViewById(rootView, id);
      if (labelAverageResponseTime == null) {
        break missingId;
      }

      id = R.id.labelMessage;
      AppCompatTextView labelMessage = ViewBindings.findChildViewById(rootView, id);
      if (labelMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat. The cast is checked only here, after the three
      // children are found.
      return new ItemFeedbackCandidateContainerBinding((LinearLayoutCompat) rootView,
          itemCandidate, labelAverageResponseTime, labelMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id names the first missing child. For example, it is labelAverageResponseTime when
    // itemCandidate is present but that label is not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
