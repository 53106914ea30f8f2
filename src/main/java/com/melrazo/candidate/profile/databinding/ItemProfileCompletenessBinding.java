/*
 * Binds the profile completeness item, a percent label and a progress bar inside a
 * LinearLayoutCompat root. inflate creates the view tree, and bind checks that both children exist
 * before building the binding.
 */
package com.melrazo.candidate.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.candidate.profile.R;

public final class ItemProfileCompletenessBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView labelPercent;

  @NonNull
  public final ProgressBar progressCompleteness;

  private ItemProfileCompletenessBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView labelPercent, @NonNull ProgressBar progressCompleteness) {
    this.rootView = rootView;
    this.labelPercent = labelPercent;
    this.progressCompleteness = progressCompleteness;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileCompletenessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then attaches by hand; a true attachToParent requires a non-null parent.
   */
  @NonNull
  public static ItemProfileCompletenessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_completeness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileCompletenessBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, so after a break out of the block below it names the missing
    // view. The progress bar is checked only once the label has been found.
    int id;
    missingId: {
      id = R.id.labelPercent;
      AppCompatTextView labelPercent = ViewBindings.findChildViewById(rootView, id);
      if (labelPercent == null) {
        break missingId;
      }

      id = R.id.progressCompleteness;
      ProgressBar progressCompleteness = ViewBindings.findChildViewById(rootView, id);
      if (progressCompleteness == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat and throws ClassCastException
      // otherwise.
      return new ItemProfileCompletenessBinding((LinearLayoutCompat) rootView, labelPercent,
          progressCompleteness);
    }
    // Example: if labelPercent exists but progressCompleteness does not, the exception message
    // ends with a name such as <package>:id/progressCompleteness.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
