/*
 * Binds the resume feedback bottom sheet, whose root is a plain LinearLayout and whose children
 * are a Guideline, a later text button, and positive and negative image buttons. inflate creates
 * the hierarchy and delegates to bind, which runs four ID lookups in field order and either
 * returns a fully populated binding or throws.
 */
package com.melrazo.candidate.cvs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.candidate.cvs.R;

public final class BottomSheetResumeFeedbackBinding implements ViewBinding {
  /**
   * Unlike the sheets with a LinearLayoutCompat root, this root is android.widget.LinearLayout, so
   * bind's cast expects that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Guideline is required too: if the layout lacks it, bind fails even though it is not a
   * button.
   */
  @NonNull
  public final Guideline bottomSheetFeedbackGuideline;

  @NonNull
  public final AppCompatTextView buttonLater;

  @NonNull
  public final AppCompatImageView buttonNegative;

  @NonNull
  public final AppCompatImageView buttonPositive;

  private BottomSheetResumeFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline bottomSheetFeedbackGuideline, @NonNull AppCompatTextView buttonLater,
      @NonNull AppCompatImageView buttonNegative, @NonNull AppCompatImageView buttonPositive) {
    this.rootView = rootView;
    this.bottomSheetFeedbackGuideline = bottomSheetFeedbackGuideline;
    this.buttonLater = buttonLater;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetResumeFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetResumeFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but not attachment, so it returns the inflated
    // root instead of parent.
    View root = inflater.inflate(R.layout.bottom_sheet_resume_feedback, parent, false);
    // Attaching afterwards needs a non-null parent; a null parent with true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetResumeFeedbackBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // With both buttonNegative and buttonPositive absent, the block exits at buttonNegative and
    // only that ID appears in the message.
    missingId: {
      // The resource ID is snake case while the field is camel case; the lookup depends only on
      // the resource name.
      id = R.id.bottom_sheet_feedback_guideline;
      Guideline bottomSheetFeedbackGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFeedbackGuideline == null) {
        break missingId;
      }

      id = R.id.buttonLater;
      AppCompatTextView buttonLater = ViewBindings.findChildViewById(rootView, id);
      if (buttonLater == null) {
        break missingId;
      }

      id = R.id.buttonNegative;
      AppCompatImageView buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.buttonPositive;
      AppCompatImageView buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      return new BottomSheetResumeFeedbackBinding((LinearLayout) rootView,
          bottomSheetFeedbackGuideline, buttonLater, buttonNegative, buttonPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
