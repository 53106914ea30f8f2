/*
 * Binds a feedback card: a CardView root holding four AppCompatTextView labels, an ImageView and a
 * FeedbackStatusView. The inflate overloads inflate item_feedback_candidate and defer to bind.
 * bind fetches the six children in order and throws on the first one absent, so a returned binding
 * never carries a null field. The root is typed CardView, so getRoot gives callers CardView
 * methods without a cast.
 */
package com.melrazo.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.presentation.view.FeedbackStatusView;
import com.melrazo.messages.R;

public final class ItemFeedbackCandidateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView itemFeedbackCompany;

  @NonNull
  public final AppCompatTextView itemFeedbackDateTime;

  @NonNull
  public final AppCompatTextView itemFeedbackName;

  @NonNull
  public final ImageView itemFeedbackReadStatus;

  @NonNull
  public final AppCompatTextView itemFeedbackSalary;

  @NonNull
  public final FeedbackStatusView itemFeedbackState;

  private ItemFeedbackCandidateBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView itemFeedbackCompany,
      @NonNull AppCompatTextView itemFeedbackDateTime,
      @NonNull AppCompatTextView itemFeedbackName, @NonNull ImageView itemFeedbackReadStatus,
      @NonNull AppCompatTextView itemFeedbackSalary,
      @NonNull FeedbackStatusView itemFeedbackState) {
    this.rootView = rootView;
    this.itemFeedbackCompany = itemFeedbackCompany;
    this.itemFeedbackDateTime = itemFeedbackDateTime;
    this.itemFeedbackName = itemFeedbackName;
    this.itemFeedbackReadStatus = itemFeedbackReadStatus;
    this.itemFeedbackSalary = itemFeedbackSalary;
    this.itemFeedbackState = itemFeedbackState;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackCandidateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackCandidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feedback_candidate, parent, false);
    // Attaching after inflation, rather than through LayoutInflater, keeps root pointing at the
    // card. A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackCandidateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_feedback_company;
      AppCompatTextView itemFeedbackCompany = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackCompany == null) {
        break missingId;
      }

      id = R.id.item_feedback_date_time;
      AppCompatTextView itemFeedbackDateTime = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackDateTime == null) {
        break missingId;
      }

      id = R.id.item_feedback_name;
      AppCompatTextView itemFeedbackName = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackName == null) {
        break missingId;
      }

      id = R.id.item_feedback_read_status;
      ImageView itemFeedbackReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackReadStatus == null) {
        break missingId;
      }

      id = R.id.item_feedback_salary;
      AppCompatTextView itemFeedbackSalary = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackSalary == null) {
        break missingId;
      }

      id = R.id.item_feedback_state;
      // The result is cast to FeedbackStatusView at this assignment, so a view with this id but of
      // another class throws ClassCastException rather than being treated as missing.
      FeedbackStatusView itemFeedbackState = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackState == null) {
        break missingId;
      }

      // Reached only when none of the six lookups broke out of the block; the constructor just
      // stores what was found.
      return new ItemFeedbackCandidateBinding((CardView) rootView, itemFeedbackCompany,
          itemFeedbackDateTime, itemFeedbackName, itemFeedbackReadStatus, itemFeedbackSalary,
          itemFeedbackState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if item_feedback_company and item_feedback_date_time are found but
    // item_feedback_name is not, id holds item_feedback_name. The remaining lookups are skipped,
    // and that id's resource name ends this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
