/*
 * Builds the view tree for the item_educational_program layout and keeps direct references to its
 * eight text labels under a CardView root. Both inflate overloads end in bind, and callers can
 * also call bind on a view inflated elsewhere. bind checks every label before it creates an
 * instance, so every field is non-null once the object exists and never changes afterwards.
 */
package com.melrazo.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.services.R;

public final class ItemEducationalProgramBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it typed as CardView, and the cast in bind enforces that
   * type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView labelAverageRating;

  @NonNull
  public final AppCompatTextView labelEducationForms;

  @NonNull
  public final AppCompatTextView labelName;

  @NonNull
  public final AppCompatTextView labelNoRating;

  @NonNull
  public final AppCompatTextView labelProgramSourceName;

  @NonNull
  public final AppCompatTextView labelProviderName;

  @NonNull
  public final AppCompatTextView labelRegionAndCityName;

  @NonNull
  public final AppCompatTextView labelRequiredEducation;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemEducationalProgramBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView labelAverageRating,
      @NonNull AppCompatTextView labelEducationForms, @NonNull AppCompatTextView labelName,
      @NonNull AppCompatTextView labelNoRating, @NonNull AppCompatTextView labelProgramSourceName,
      @NonNull AppCompatTextView labelProviderName,
      @NonNull AppCompatTextView labelRegionAndCityName,
      @NonNull AppCompatTextView labelRequiredEducation) {
    this.rootView = rootView;
    this.labelAverageRating = labelAverageRating;
    this.labelEducationForms = labelEducationForms;
    this.labelName = labelName;
    this.labelNoRating = labelNoRating;
    this.labelProgramSourceName = labelProgramSourceName;
    this.labelProviderName = labelProviderName;
    this.labelRegionAndCityName = labelRegionAndCityName;
    this.labelRequiredEducation = labelRequiredEducation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEducationalProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-based layout params, and the caller must add it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEducationalProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is always false
    // here and is done by addView below, so the root is added at most once. If attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_educational_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEducationalProgramBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was missing.
    // Lookups run in the listed order and only the first absent view is reported: if the first two
    // labels exist but labelName is absent, id is R.id.labelName when the break at that check
    // runs.
    missingId: {
      id = R.id.labelAverageRating;
      AppCompatTextView labelAverageRating = ViewBindings.findChildViewById(rootView, id);
      if (labelAverageRating == null) {
        break missingId;
      }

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

      id = R.id.labelRegionAndCityName;
      AppCompatTextView labelRegionAndCityName = ViewBindings.findChildViewById(rootView, id);
      if (labelRegionAndCityName == null) {
        break missingId;
      }

      id = R.id.labelRequiredEducation;
      AppCompatTextView labelRequiredEducation = ViewBindings.findChildViewById(rootView, id);
      if (labelRequiredEducation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardView, even when all
      // eight labels were found.
      return new ItemEducationalProgramBinding((CardView) rootView, labelAverageRating,
          labelEducationForms, labelName, labelNoRating, labelProgramSourceName, labelProviderName,
          labelRegionAndCityName, labelRequiredEducation);
    }
    // Reached only by a break; getResourceName turns the integer id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
