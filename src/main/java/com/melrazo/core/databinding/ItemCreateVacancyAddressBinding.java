/*
 * Binds the item_create_vacancy_address layout: a LinearLayoutCompat root with a region Spinner, a
 * TextInputEditText for the house, and four TextViews for the address and its hints. Both inflate
 * paths end in bind, which requires all six children and then exposes them as final fields. Code
 * filling the address form can therefore work with typed views instead of searching by ID.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.melrazo.core.R;

public final class ItemCreateVacancyAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText inputHouse;

  @NonNull
  public final TextView labelAddress;

  @NonNull
  public final TextView labelAddressHint;

  @NonNull
  public final TextView labelHouseHint;

  @NonNull
  public final TextView labelRegionHint;

  @NonNull
  public final Spinner spinnerRegion;

  private ItemCreateVacancyAddressBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText inputHouse, @NonNull TextView labelAddress,
      @NonNull TextView labelAddressHint, @NonNull TextView labelHouseHint,
      @NonNull TextView labelRegionHint, @NonNull Spinner spinnerRegion) {
    this.rootView = rootView;
    this.inputHouse = inputHouse;
    this.labelAddress = labelAddress;
    this.labelAddressHint = labelAddressHint;
    this.labelHouseHint = labelHouseHint;
    this.labelRegionHint = labelRegionHint;
    this.spinnerRegion = spinnerRegion;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateVacancyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. Without a parent, the inflater cannot build
    // layout params for the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateVacancyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. Passing false keeps the returned view as the
    // layout root, which is the view bind expects.
    View root = inflater.inflate(R.layout.item_create_vacancy_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateVacancyAddressBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the missing view's ID kept in id.
    int id;
    missingId: {
      // Views are resolved in field order. The first missing one is the only ID reported; for
      // example, labelHouseHint is named when the three lookups before it succeed.
      id = R.id.inputHouse;
      TextInputEditText inputHouse = ViewBindings.findChildViewById(rootView, id);
      if (inputHouse == null) {
        break missingId;
      }

      id = R.id.labelAddress;
      TextView labelAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelAddress == null) {
        break missingId;
      }

      id = R.id.labelAddressHint;
      TextView labelAddressHint = ViewBindings.findChildViewById(rootView, id);
      if (labelAddressHint == null) {
        break missingId;
      }

      id = R.id.labelHouseHint;
      TextView labelHouseHint = ViewBindings.findChildViewById(rootView, id);
      if (labelHouseHint == null) {
        break missingId;
      }

      id = R.id.labelRegionHint;
      TextView labelRegionHint = ViewBindings.findChildViewById(rootView, id);
      if (labelRegionHint == null) {
        break missingId;
      }

      // spinnerRegion is checked last, so its absence is reported only after the five earlier
      // lookups have all succeeded.
      id = R.id.spinnerRegion;
      Spinner spinnerRegion = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRegion == null) {
        break missingId;
      }

      // Several TextView arguments sit side by side, so their positions must match the constructor
      // exactly; the compiler cannot catch a swap.
      return new ItemCreateVacancyAddressBinding((LinearLayoutCompat) rootView, inputHouse,
          labelAddress, labelAddressHint, labelHouseHint, labelRegionHint, spinnerRegion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
