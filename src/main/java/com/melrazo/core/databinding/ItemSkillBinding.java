/*
 * Wraps the item_skill layout, exposing a delete image and a name label under a FrameLayout root.
 * The inflate overloads inflate the layout and call bind on its root. bind finds both children by
 * ID and either builds the binding or throws, naming the first child it could not find.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class ItemSkillBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's root must be that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imageDelete;

  @NonNull
  public final AppCompatTextView labelName;

  private ItemSkillBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView imageDelete,
      @NonNull AppCompatTextView labelName) {
    this.rootView = rootView;
    this.imageDelete = imageDelete;
    this.labelName = labelName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params, and the root is added to it afterwards only when
    // requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // imageDelete is searched before labelName, so if both are absent the exception names
    // imageDelete and labelName is never searched.
    missingId: {
      id = R.id.imageDelete;
      AppCompatImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.labelName;
      AppCompatTextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      // Reached only when both lookups returned views.
      return new ItemSkillBinding((FrameLayout) rootView, imageDelete, labelName);
    }
    // The failing int ID is resolved to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
