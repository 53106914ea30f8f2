/*
 * Wraps the item_simple_form_control layout, whose root is itself a SimpleFormControl. The binding
 * therefore holds only that root and looks up no children. inflate inflates the layout and passes
 * its root to bind, which checks it for null and casts it.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.SimpleFormControl;

public final class ItemSimpleFormControlBinding implements ViewBinding {
  @NonNull
  private final SimpleFormControl rootView;

  private ItemSimpleFormControlBinding(@NonNull SimpleFormControl rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SimpleFormControl getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleFormControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleFormControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. When attachToParent is true it must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_simple_form_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleFormControlBinding bind(@NonNull View rootView) {
    // The only check bind makes, since there are no children to look up and no missing-ID report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a SimpleFormControl.
    return new ItemSimpleFormControlBinding((SimpleFormControl) rootView);
  }
}
