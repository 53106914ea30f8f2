/*
 * Holds typed references to the views of the item_candidate_test_result layout: a CardView root
 * with a results button and two text labels. Callers either inflate the layout through one of the
 * inflate methods, which always funnel into bind, or call bind on a view already inflated from
 * that layout. bind resolves every child once, so later code reads the public fields instead of
 * repeating ID lookups.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.FilledContentButton;

public final class ItemCandidateTestResultBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FilledContentButton buttonShowResults;

  @NonNull
  public final AppCompatTextView labelDate;

  @NonNull
  public final AppCompatTextView labelTestName;

  private ItemCandidateTestResultBinding(@NonNull CardView rootView,
      @NonNull FilledContentButton buttonShowResults, @NonNull AppCompatTextView labelDate,
      @NonNull AppCompatTextView labelTestName) {
    this.rootView = rootView;
    this.buttonShowResults = buttonShowResults;
    this.labelDate = labelDate;
    this.labelTestName = labelTestName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCandidateTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCandidateTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Any adding happens in the next step.
    View root = inflater.inflate(R.layout.item_candidate_test_result, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent. The one-argument inflate passes null
      // with false, so it never reaches here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCandidateTestResultBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the missing view's ID kept in id.
    int id;
    missingId: {
      id = R.id.buttonShowResults;
      FilledContentButton buttonShowResults = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowResults == null) {
        break missingId;
      }

      id = R.id.labelDate;
      AppCompatTextView labelDate = ViewBindings.findChildViewById(rootView, id);
      if (labelDate == null) {
        break missingId;
      }

      id = R.id.labelTestName;
      AppCompatTextView labelTestName = ViewBindings.findChildViewById(rootView, id);
      if (labelTestName == null) {
        break missingId;
      }

      // The cast holds only when the layout's root is a CardView; any other root type throws
      // ClassCastException.
      return new ItemCandidateTestResultBinding((CardView) rootView, buttonShowResults, labelDate,
          labelTestName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
