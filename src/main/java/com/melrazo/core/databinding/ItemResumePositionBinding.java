/*
 * Binds item_resume_position, a layout whose root is itself one AppCompatTextView, so the binding
 * exposes only that root and performs no child lookups. inflate builds the view and hands it to
 * bind, which checks for null and casts.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.melrazo.core.R;

public final class ItemResumePositionBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemResumePositionBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumePositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_resume_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumePositionBinding bind(@NonNull View rootView) {
    // With no child IDs to verify, the failures here are a null root, reported under the name
    // rootView, or a root that is not an AppCompatTextView, which the cast below rejects.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemResumePositionBinding((AppCompatTextView) rootView);
  }
}
