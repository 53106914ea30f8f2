/*
 * Wraps the item_interview_empty layout, whose FrameLayout root has no child views referenced
 * here, so the binding carries only that root. inflate builds the view, and bind wraps it without
 * any ID lookups.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrazo.core.R;

public final class ItemInterviewEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemInterviewEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterviewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterviewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_interview_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterviewEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. A non-null view that is not a
    // FrameLayout fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemInterviewEmptyBinding((FrameLayout) rootView);
  }
}
