/*
 * Binds the tests layout, whose only required child is a SpinnerFormControl with id itemTests.
 * inflate builds the layout and always passes the root to bind, which looks up that one view and
 * either returns an instance or throws.
 */
package com.melrazo.candidate.cvs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.candidate.cvs.R;
import com.melrazo.core.presentation.view.SpinnerFormControl;

public final class ItemCreateResumeTestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SpinnerFormControl itemTests;

  private ItemCreateResumeTestsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SpinnerFormControl itemTests) {
    this.rootView = rootView;
    this.itemTests = itemTests;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateResumeTestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateResumeTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_create_resume_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateResumeTestsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itemTests;
      // If itemTests is missing, the code breaks out with id still set to it, and the message
      // below carries its resource name.
      SpinnerFormControl itemTests = ViewBindings.findChildViewById(rootView, id);
      if (itemTests == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat.
      return new ItemCreateResumeTestsBinding((LinearLayoutCompat) rootView, itemTests);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
