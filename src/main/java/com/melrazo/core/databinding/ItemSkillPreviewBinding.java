/*
 * Wraps the item_skill_preview layout, whose root is a single AppCompatTextView with no children
 * to look up. inflate inflates the layout and passes its root to bind, which checks it for null
 * and casts it.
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

public final class ItemSkillPreviewBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemSkillPreviewBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and the root is added to it below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_skill_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillPreviewBinding bind(@NonNull View rootView) {
    // With no children there is no missing-ID path, so a null root is the only case reported this
    // way.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an AppCompatTextView.
    return new ItemSkillPreviewBinding((AppCompatTextView) rootView);
  }
}
