/*
 * Binds item_resume_profession, whose root is a single AppCompatTextView. The binding exposes that
 * view twice: as the root and as labelName, both pointing at the same object. inflate creates the
 * view and bind wraps it, doing no child lookups.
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

public final class ItemResumeProfessionBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Holds the same instance as rootView, so text set here is text set on the root.
   */
  @NonNull
  public final AppCompatTextView labelName;

  private ItemResumeProfessionBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView labelName) {
    this.rootView = rootView;
    this.labelName = labelName;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeProfessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeProfessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_resume_profession, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeProfessionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as labelName, so no ID search is needed; a root of another class
    // fails with ClassCastException on this cast.
    AppCompatTextView labelName = (AppCompatTextView) rootView;

    return new ItemResumeProfessionBinding((AppCompatTextView) rootView, labelName);
  }
}
