/*
 * Wraps the item_selectable layout, exposing an icon and a text view under a LinearLayoutCompat
 * root. Callers get an instance from inflate or by calling bind on a root they already have. bind
 * finds the two children by ID, then either builds the binding or throws with the name of the
 * missing ID.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class ItemSelectableBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found under the snake_case ID item_selectable_indicator_icon, so the field name and the
   * resource name differ in form.
   */
  @NonNull
  public final ImageView itemSelectableIndicatorIcon;

  /**
   * Found under item_selectable_name_text. Renaming that ID in the layout changes which R field
   * bind must use.
   */
  @NonNull
  public final TextView itemSelectableNameText;

  private ItemSelectableBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView itemSelectableIndicatorIcon, @NonNull TextView itemSelectableNameText) {
    this.rootView = rootView;
    this.itemSelectableIndicatorIcon = itemSelectableIndicatorIcon;
    this.itemSelectableNameText = itemSelectableNameText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent only for layout params, and the root is attached by hand below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_selectable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectableBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      // Searched first, so if both children are missing the error names the icon's ID.
      id = R.id.item_selectable_indicator_icon;
      ImageView itemSelectableIndicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectableIndicatorIcon == null) {
        break missingId;
      }

      id = R.id.item_selectable_name_text;
      TextView itemSelectableNameText = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectableNameText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat.
      return new ItemSelectableBinding((LinearLayoutCompat) rootView, itemSelectableIndicatorIcon,
          itemSelectableNameText);
    }
    // id holds whichever ID failed, and its resource name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
