/*
 * Wraps the item_resume_tests layout, rooted at a LinearLayoutCompat, with its single required
 * labelTests text view; inflate builds the tree and bind resolves the label, throwing if it is
 * absent.
 */
package com.melrazo.candidate.cvs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.candidate.cvs.R;

public final class ItemResumeTestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView labelTests;

  private ItemResumeTestsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView labelTests) {
    this.rootView = rootView;
    this.labelTests = labelTests;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeTestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attach false keeps the returned view the root for bind,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_resume_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeTestsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // With one lookup, a failure can only leave id as R.id.labelTests, so the exception always
      // names that view.
      id = R.id.labelTests;
      AppCompatTextView labelTests = ViewBindings.findChildViewById(rootView, id);
      if (labelTests == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new ItemResumeTestsBinding((LinearLayoutCompat) rootView, labelTests);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
