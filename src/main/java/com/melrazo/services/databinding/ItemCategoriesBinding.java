/*
 * Binds the item_categories layout, a LinearLayoutCompat root with a single categories label. With
 * only one required view, bind checks it directly instead of using a labeled block.
 */
package com.melrazo.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.services.R;

public final class ItemCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView labelCategories;

  private ItemCategoriesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView labelCategories) {
    this.rootView = rootView;
    this.labelCategories = labelCategories;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoriesBinding bind(@NonNull View rootView) {
    // A single lookup needs no shared break target. The id is checked once and, if the view is
    // absent, its resource name goes into the exception, just as in the bindings with several
    // views.
    int id = R.id.labelCategories;
    AppCompatTextView labelCategories = ViewBindings.findChildViewById(rootView, id);
    if (labelCategories == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout root is a LinearLayoutCompat. bind on any other view type fails
    // with a ClassCastException even if labelCategories is found beneath it.
    return new ItemCategoriesBinding((LinearLayoutCompat) rootView, labelCategories);
  }
}
