/*
 * Holds direct references to the six views of one form section, created from its layout by inflate
 * or taken from an existing hierarchy by bind. Both inflate overloads funnel into bind, which
 * looks up each child under the root in a fixed order and calls the private constructor only when
 * all are present; otherwise it throws, naming the first missing id. The fields are final and
 * assigned once, so a binding always points at the same views as its root.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.FormHeaderView;
import com.melrazo.core.presentation.view.StandardFormControl;

public final class ItemVacancySocialPackageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the incoming view to LinearLayoutCompat, so a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final StandardFormControl itemBenefitDetails;

  @NonNull
  public final StandardFormControl itemBenefits;

  @NonNull
  public final StandardFormControl itemRetrainingGrantValue;

  @NonNull
  public final StandardFormControl itemTrainingDays;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final FormHeaderView viewHeader;

  private ItemVacancySocialPackageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull StandardFormControl itemBenefitDetails, @NonNull StandardFormControl itemBenefits,
      @NonNull StandardFormControl itemRetrainingGrantValue,
      @NonNull StandardFormControl itemTrainingDays,
      @NonNull LinearLayoutCompat layoutContent, @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.itemBenefitDetails = itemBenefitDetails;
    this.itemBenefits = itemBenefits;
    this.itemRetrainingGrantValue = itemRetrainingGrantValue;
    this.itemTrainingDays = itemTrainingDays;
    this.layoutContent = layoutContent;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacancySocialPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacancySocialPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attachToRoot stays false, so the returned
    // view is the inflated root and not the parent; a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_vacancy_social_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacancySocialPackageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itemBenefitDetails;
      StandardFormControl itemBenefitDetails = ViewBindings.findChildViewById(rootView, id);
      if (itemBenefitDetails == null) {
        break missingId;
      }

      id = R.id.itemBenefits;
      StandardFormControl itemBenefits = ViewBindings.findChildViewById(rootView, id);
      if (itemBenefits == null) {
        break missingId;
      }

      id = R.id.itemRetrainingGrantValue;
      StandardFormControl itemRetrainingGrantValue = ViewBindings.findChildViewById(rootView, id);
      if (itemRetrainingGrantValue == null) {
        break missingId;
      }

      id = R.id.itemTrainingDays;
      StandardFormControl itemTrainingDays = ViewBindings.findChildViewById(rootView, id);
      if (itemTrainingDays == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // All six lookups succeeded by this point; reordering the blocks above changes which id the
      // exception reports when more than one view is absent.
      return new ItemVacancySocialPackageBinding((LinearLayoutCompat) rootView, itemBenefitDetails,
          itemBenefits, itemRetrainingGrantValue, itemTrainingDays, layoutContent, viewHeader);
    }
    // getResourceName maps the id left by the failed lookup to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
