/*
 * Wraps a layout whose root is a SimpleFormControl. That one object is exposed both through
 * getRoot and as itemCvCreateRelocationFormControl. bind searches for no child views: it rejects a
 * null root, casts it and builds the binding, and inflate adds the usual
 * inflate-then-optionally-attach step first.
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

public final class ItemRelocationBinding implements ViewBinding {
  @NonNull
  private final SimpleFormControl rootView;

  /**
   * Always the same object as rootView, because bind fills both from the single root view.
   */
  @NonNull
  public final SimpleFormControl itemCvCreateRelocationFormControl;

  private ItemRelocationBinding(@NonNull SimpleFormControl rootView,
      @NonNull SimpleFormControl itemCvCreateRelocationFormControl) {
    this.rootView = rootView;
    this.itemCvCreateRelocationFormControl = itemCvCreateRelocationFormControl;
  }

  @Override
  @NonNull
  public SimpleFormControl getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_relocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelocationBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because the casts below would let null through unchanged.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Taken from the root itself rather than found among its children. The cast throws
    // ClassCastException for a root of any other type.
    SimpleFormControl itemCvCreateRelocationFormControl = (SimpleFormControl) rootView;

    return new ItemRelocationBinding((SimpleFormControl) rootView,
        itemCvCreateRelocationFormControl);
  }
}
