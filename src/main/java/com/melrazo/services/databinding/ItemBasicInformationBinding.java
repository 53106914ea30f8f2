/*
 * Binds the item_basic_information layout: eight AppCompatTextView labels under a
 * LinearLayoutCompat root. They cover name, provider, source, region and city, education forms and
 * update date, plus both a rating and a no-rating label. bind walks the ids in alphabetical field
 * order and either returns a fully filled holder or throws at the first missing label. The holder
 * keeps only references and sets no text, so filling the labels is left to its users.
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

public final class ItemBasicInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView labelEducationForms;

  @NonNull
  public final AppCompatTextView labelName;

  /**
   * Both this and labelRating are required; bind throws if either is absent from the layout.
   */
  @NonNull
  public final AppCompatTextView labelNoRating;

  @NonNull
  public final AppCompatTextView labelProgramSourceName;

  @NonNull
  public final AppCompatTextView labelProviderName;

  @NonNull
  public final AppCompatTextView labelRating;

  @NonNull
  public final AppCompatTextView labelRegionAndCityName;

  @NonNull
  public final AppCompatTextView labelUpdateDate;

  /**
   * Parameter order matches the order in which bind finds the views and passes them below.
   * Swapping two of these same-typed arguments would still compile and would bind the wrong view
   * to a field.
   */
  private ItemBasicInformationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView labelEducationForms, @NonNull AppCompatTextView labelName,
      @NonNull AppCompatTextView labelNoRating, @NonNull AppCompatTextView labelProgramSourceName,
      @NonNull AppCompatTextView labelProviderName, @NonNull AppCompatTextView labelRating,
      @NonNull AppCompatTextView labelRegionAndCityName,
      @NonNull AppCompatTextView labelUpdateDate) {
    this.rootView = rootView;
    this.labelEducationForms = labelEducationForms;
    this.labelName = labelName;
    this.labelNoRating = labelNoRating;
    this.labelProgramSourceName = labelProgramSourceName;
    this.labelProviderName = labelProviderName;
    this.labelRating = labelRating;
    this.labelRegionAndCityName = labelRegionAndCityName;
    this.labelUpdateDate = labelUpdateDate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasicInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasicInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached in this call, so the returned view
    // is this item's root and attaching is a separate, optional step.
    View root = inflater.inflate(R.layout.item_basic_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasicInformationBinding bind(@NonNull View rootView) {
    int id;
    // Every label uses the same break target. For example, if the first six labels are found and
    // labelRegionAndCityName is not, id holds that label's id when the block exits,
    // labelUpdateDate is never searched, and the message names labelRegionAndCityName.
    missingId: {
      id = R.id.labelEducationForms;
      AppCompatTextView labelEducationForms = ViewBindings.findChildViewById(rootView, id);
      if (labelEducationForms == null) {
        break missingId;
      }

      id = R.id.labelName;
      AppCompatTextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.labelNoRating;
      AppCompatTextView labelNoRating = ViewBindings.findChildViewById(rootView, id);
      if (labelNoRating == null) {
        break missingId;
      }

      id = R.id.labelProgramSourceName;
      AppCompatTextView labelProgramSourceName = ViewBindings.findChildViewById(rootView, id);
      if (labelProgramSourceName == null) {
        break missingId;
      }

      id = R.id.labelProviderName;
      AppCompatTextView labelProviderName = ViewBindings.findChildViewById(rootView, id);
      if (labelProviderName == null) {
        break missingId;
      }

      id = R.id.labelRating;
      AppCompatTextView labelRating = ViewBindings.findChildViewById(rootView, id);
      if (labelRating == null) {
        break missingId;
      }

      id = R.id.labelRegionAndCityName;
      AppCompatTextView labelRegionAndCityName = ViewBindings.findChildViewById(rootView, id);
      if (labelRegionAndCityName == null) {
        break missingId;
      }

      id = R.id.labelUpdateDate;
      AppCompatTextView labelUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (labelUpdateDate == null) {
        break missingId;
      }

      // All eight lookups passed, so every NonNull field is set; the cast requires the root to be
      // a LinearLayoutCompat.
      return new ItemBasicInformationBinding((LinearLayoutCompat) rootView, labelEducationForms,
          labelName, labelNoRating, labelProgramSourceName, labelProviderName, labelRating,
          labelRegionAndCityName, labelUpdateDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
