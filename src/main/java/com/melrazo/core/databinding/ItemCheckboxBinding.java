/*
 * Binds the item_checkbox layout, a LinearLayoutCompat row with an AppCompatCheckBox and an
 * AppCompatTextView for its name. Either inflate method produces the row and hands it to bind.
 * bind checks that both children exist and returns the binding, whose public fields give callers
 * the checkbox and its text view.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class ItemCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox itemCheckboxButton;

  @NonNull
  public final AppCompatTextView itemCheckboxName;

  private ItemCheckboxBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox itemCheckboxButton,
      @NonNull AppCompatTextView itemCheckboxName) {
    this.rootView = rootView;
    this.itemCheckboxButton = itemCheckboxButton;
    this.itemCheckboxName = itemCheckboxName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row root rather than parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.item_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckboxBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the missing view's ID kept in id.
    int id;
    missingId: {
      // These IDs use snake_case names, so the resource name in any error ends in
      // item_checkbox_button or item_checkbox_name, not in the camelCase field names.
      id = R.id.item_checkbox_button;
      AppCompatCheckBox itemCheckboxButton = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckboxButton == null) {
        break missingId;
      }

      id = R.id.item_checkbox_name;
      AppCompatTextView itemCheckboxName = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckboxName == null) {
        break missingId;
      }

      // Both children were found non-null; only the root cast can still fail.
      return new ItemCheckboxBinding((LinearLayoutCompat) rootView, itemCheckboxButton,
          itemCheckboxName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
