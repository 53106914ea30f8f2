/*
 * Wraps a layout whose root is itself an EmptyView, so bind needs no child lookup: the single
 * exposed view and the root are the same object.
 */
package com.melrazo.candidate.cvs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrazo.candidate.cvs.R;
import com.melrazo.core.presentation.view.EmptyView;

public final class FragmentResumeCreatedSuccessBinding implements ViewBinding {
  @NonNull
  private final EmptyView rootView;

  @NonNull
  public final EmptyView viewSuccess;

  private FragmentResumeCreatedSuccessBinding(@NonNull EmptyView rootView,
      @NonNull EmptyView viewSuccess) {
    this.rootView = rootView;
    this.viewSuccess = viewSuccess;
  }

  @Override
  @NonNull
  public EmptyView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResumeCreatedSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the view is returned unattached and its root layout_ attributes are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResumeCreatedSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_resume_created_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResumeCreatedSuccessBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null argument would yield a binding
    // whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up referencing this one view; a root that is not an EmptyView throws
    // ClassCastException.
    EmptyView viewSuccess = (EmptyView) rootView;

    return new FragmentResumeCreatedSuccessBinding((EmptyView) rootView, viewSuccess);
  }
}
