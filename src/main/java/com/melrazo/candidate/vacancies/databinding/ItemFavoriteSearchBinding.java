/*
 * Gives typed access to the views of the item_favorite_search layout, whose LinearLayoutCompat
 * root holds five TextViews and one ImageView. Both inflate overloads end in bind, and bind is the
 * only caller of the private constructor, so every instance has the root and all six child
 * references set. A caller inflates or binds once, then reads the public final fields directly and
 * uses getRoot for the view itself.
 */
package com.melrazo.candidate.vacancies.databinding;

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

import com.melrazo.candidate.vacancies.R;

public final class ItemFavoriteSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView itemFavoriteSearchCountNew;

  @NonNull
  public final TextView itemFavoriteSearchCountTotal;

  @NonNull
  public final TextView itemFavoriteSearchName;

  @NonNull
  public final ImageView itemFavoriteSearchOptionsButton;

  @NonNull
  public final TextView itemFavoriteSearchRegionName;

  @NonNull
  public final TextView itemFavoriteSearchSalary;

  /**
   * Private, so an instance exists only after bind has found every child. The fields are assigned
   * once here and never change.
   */
  private ItemFavoriteSearchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView itemFavoriteSearchCountNew, @NonNull TextView itemFavoriteSearchCountTotal,
      @NonNull TextView itemFavoriteSearchName, @NonNull ImageView itemFavoriteSearchOptionsButton,
      @NonNull TextView itemFavoriteSearchRegionName,
      @NonNull TextView itemFavoriteSearchSalary) {
    this.rootView = rootView;
    this.itemFavoriteSearchCountNew = itemFavoriteSearchCountNew;
    this.itemFavoriteSearchCountTotal = itemFavoriteSearchCountTotal;
    this.itemFavoriteSearchName = itemFavoriteSearchName;
    this.itemFavoriteSearchOptionsButton = itemFavoriteSearchOptionsButton;
    this.itemFavoriteSearchRegionName = itemFavoriteSearchRegionName;
    this.itemFavoriteSearchSalary = itemFavoriteSearchSalary;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The root's layout parameters from the layout
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root and not the
    // parent. The parent still lets the root get matching layout parameters. If attachToParent is
    // true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_favorite_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteSearchBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // id is set before each lookup, so after a break it holds the first absent view. For example,
    // if both count views are present and the name view is missing, id is
    // item_favorite_search_name and the options, region and salary views are never looked up.
    missingId: {
      id = R.id.item_favorite_search_count_new;
      TextView itemFavoriteSearchCountNew = ViewBindings.findChildViewById(rootView, id);
      if (itemFavoriteSearchCountNew == null) {
        break missingId;
      }

      id = R.id.item_favorite_search_count_total;
      TextView itemFavoriteSearchCountTotal = ViewBindings.findChildViewById(rootView, id);
      if (itemFavoriteSearchCountTotal == null) {
        break missingId;
      }

      id = R.id.item_favorite_search_name;
      TextView itemFavoriteSearchName = ViewBindings.findChildViewById(rootView, id);
      if (itemFavoriteSearchName == null) {
        break missingId;
      }

      id = R.id.item_favorite_search_options_button;
      ImageView itemFavoriteSearchOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (itemFavoriteSearchOptionsButton == null) {
        break missingId;
      }

      id = R.id.item_favorite_search_region_name;
      TextView itemFavoriteSearchRegionName = ViewBindings.findChildViewById(rootView, id);
      if (itemFavoriteSearchRegionName == null) {
        break missingId;
      }

      id = R.id.item_favorite_search_salary;
      TextView itemFavoriteSearchSalary = ViewBindings.findChildViewById(rootView, id);
      if (itemFavoriteSearchSalary == null) {
        break missingId;
      }

      // The root is cast only after all six children are found. A root that is not a
      // LinearLayoutCompat fails here with ClassCastException.
      return new ItemFavoriteSearchBinding((LinearLayoutCompat) rootView, itemFavoriteSearchCountNew,
          itemFavoriteSearchCountTotal, itemFavoriteSearchName, itemFavoriteSearchOptionsButton,
          itemFavoriteSearchRegionName, itemFavoriteSearchSalary);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
