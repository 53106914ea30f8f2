/*
 * Binds item_favorite_company, a LinearLayoutCompat row with a logo, the company name and region,
 * and an ImageView used as the favorite control. inflate creates the row and passes its root to
 * bind. bind resolves the four children in order and throws naming the first one it cannot find.
 * The binding holds only references and sets no listeners, so click handling and content are
 * supplied by its user.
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

public final class ItemFavoriteCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Held as an ImageView. The binding attaches no click listener to it, so whoever uses the row
   * must add one.
   */
  @NonNull
  public final ImageView itemFavoriteCompanyFavoriteButton;

  @NonNull
  public final ImageView itemFavoriteCompanyLogo;

  @NonNull
  public final TextView itemFavoriteCompanyName;

  @NonNull
  public final TextView itemFavoriteCompanyRegion;

  private ItemFavoriteCompanyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView itemFavoriteCompanyFavoriteButton,
      @NonNull ImageView itemFavoriteCompanyLogo, @NonNull TextView itemFavoriteCompanyName,
      @NonNull TextView itemFavoriteCompanyRegion) {
    this.rootView = rootView;
    this.itemFavoriteCompanyFavoriteButton = itemFavoriteCompanyFavoriteButton;
    this.itemFavoriteCompanyLogo = itemFavoriteCompanyLogo;
    this.itemFavoriteCompanyName = itemFavoriteCompanyName;
    this.itemFavoriteCompanyRegion = itemFavoriteCompanyRegion;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the view given to bind, cast to LinearLayoutCompat.
    return rootView;
  }

  @NonNull
  public static ItemFavoriteCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_favorite_company, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteCompanyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent view. For
    // example, if the logo and the region are both absent, the message names
    // item_favorite_company_logo, because it is checked second and the loop stops there.
    missingId: {
      id = R.id.item_favorite_company_favorite_button;
      ImageView itemFavoriteCompanyFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (itemFavoriteCompanyFavoriteButton == null) {
        break missingId;
      }

      id = R.id.item_favorite_company_logo;
      ImageView itemFavoriteCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemFavoriteCompanyLogo == null) {
        break missingId;
      }

      id = R.id.item_favorite_company_name;
      TextView itemFavoriteCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (itemFavoriteCompanyName == null) {
        break missingId;
      }

      id = R.id.item_favorite_company_region;
      TextView itemFavoriteCompanyRegion = ViewBindings.findChildViewById(rootView, id);
      if (itemFavoriteCompanyRegion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new ItemFavoriteCompanyBinding((LinearLayoutCompat) rootView,
          itemFavoriteCompanyFavoriteButton, itemFavoriteCompanyLogo, itemFavoriteCompanyName,
          itemFavoriteCompanyRegion);
    }
    // Converts the failed id to its resource name, so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
