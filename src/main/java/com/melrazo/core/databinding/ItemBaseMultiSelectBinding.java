/*
 * Turns a multi-select row layout, a check box beside a text label under a LinearLayout root, into
 * typed references. inflate builds the row from R.layout.item_base_multi_select and passes the
 * root to bind. bind finds the two children by ID and creates the instance only when both exist.
 * Otherwise it throws, naming the first missing resource.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class ItemBaseMultiSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox itemBaseMultiSelectCheckBox;

  @NonNull
  public final TextView itemBaseMultiSelectText;

  /**
   * Private, so rows are bound only through bind, which has already null-checked both views.
   */
  private ItemBaseMultiSelectBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox itemBaseMultiSelectCheckBox, @NonNull TextView itemBaseMultiSelectText) {
    this.rootView = rootView;
    this.itemBaseMultiSelectCheckBox = itemBaseMultiSelectCheckBox;
    this.itemBaseMultiSelectText = itemBaseMultiSelectText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's layout params from the layout file are not applied; the caller
    // sets them when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does it on request, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_base_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the row is already in parent before bind can throw.
    return bind(root);
  }

  /**
   * Looks for the check box first and then the text among the root's descendants. A view with the
   * right ID but the wrong class throws ClassCastException instead of the missing-view message.
   */
  @NonNull
  public static ItemBaseMultiSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_base_multi_select_check_box;
      CheckBox itemBaseMultiSelectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (itemBaseMultiSelectCheckBox == null) {
        break missingId;
      }

      id = R.id.item_base_multi_select_text;
      TextView itemBaseMultiSelectText = ViewBindings.findChildViewById(rootView, id);
      if (itemBaseMultiSelectText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast even though both children were found.
      return new ItemBaseMultiSelectBinding((LinearLayout) rootView, itemBaseMultiSelectCheckBox,
          itemBaseMultiSelectText);
    }
    // id still holds the ID that failed, e.g. R.id.item_base_multi_select_check_box when the check
    // box is absent, whether or not the text is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
