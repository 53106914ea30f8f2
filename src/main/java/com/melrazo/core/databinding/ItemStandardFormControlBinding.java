/*
 * Wraps item_standard_form_control, whose layout is a single StandardFormControl, so the binding
 * holds only the root and exposes it through getRoot. Both inflate overloads end in bind, which
 * checks for null and casts; a root of any other type throws ClassCastException.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.StandardFormControl;

public final class ItemStandardFormControlBinding implements ViewBinding {
  @NonNull
  private final StandardFormControl rootView;

  private ItemStandardFormControlBinding(@NonNull StandardFormControl rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public StandardFormControl getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStandardFormControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStandardFormControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params to the inflater; addView on the next line runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_standard_form_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStandardFormControlBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView" rather than failing
    // inside the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemStandardFormControlBinding((StandardFormControl) rootView);
  }
}
