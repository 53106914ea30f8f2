/*
 * Wraps the item_extended_form_control layout, whose root is itself an ExtendedFormControl with no
 * child views bound. bind only checks for null and casts, so the binding's sole content is what
 * getRoot returns.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.ExtendedFormControl;

public final class ItemExtendedFormControlBinding implements ViewBinding {
  @NonNull
  private final ExtendedFormControl rootView;

  private ItemExtendedFormControlBinding(@NonNull ExtendedFormControl rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ExtendedFormControl getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtendedFormControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtendedFormControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_extended_form_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtendedFormControlBinding bind(@NonNull View rootView) {
    // The explicit check is needed despite @NonNull, because the annotation is not enforced at run
    // time. A null argument fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an ExtendedFormControl.
    return new ItemExtendedFormControlBinding((ExtendedFormControl) rootView);
  }
}
