/*
 * Binds the item_resume_list layout, whose root is a CardView, to twenty child views. These are a
 * nested confirmation card, an OutlinedProgressButton, an options image button, three Chips, ten
 * AppCompatTextViews, four LinearLayoutCompat groups and a ProgressBar. inflate creates the tree
 * and always routes it through bind, which resolves every child by id before the private
 * constructor stores them as final public fields. If any child is missing, no instance is created
 * and the exception names the first absent id.
 */
package com.melrazo.candidate.cvs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.melrazo.candidate.cvs.R;
import com.melrazo.core.presentation.view.OutlinedProgressButton;

public final class ItemResumeListBinding implements ViewBinding {
  /**
   * Unlike the other item bindings in this package, the root is a CardView, and getRoot returns it
   * with that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final OutlinedProgressButton buttonConfirm;

  @NonNull
  public final AppCompatImageButton buttonOptions;

  /**
   * A second CardView, nested below the root; it is found by its own id and is a different object
   * from rootView.
   */
  @NonNull
  public final CardView cardConfirmation;

  @NonNull
  public final Chip chipEmploymentType;

  @NonNull
  public final Chip chipStatus;

  @NonNull
  public final Chip chipVisibility;

  @NonNull
  public final AppCompatTextView labelCompleteness;

  @NonNull
  public final AppCompatTextView labelDate;

  @NonNull
  public final AppCompatTextView labelPosition;

  @NonNull
  public final AppCompatTextView labelRecommendedVacanciesTotal;

  @NonNull
  public final AppCompatTextView labelResponsesNew;

  @NonNull
  public final AppCompatTextView labelResponsesTotal;

  @NonNull
  public final AppCompatTextView labelSalary;

  @NonNull
  public final AppCompatTextView labelViewsNew;

  @NonNull
  public final AppCompatTextView labelViewsTotal;

  @NonNull
  public final LinearLayoutCompat layoutCompleteness;

  @NonNull
  public final LinearLayoutCompat layoutRecommendedVacancies;

  @NonNull
  public final LinearLayoutCompat layoutResponses;

  @NonNull
  public final LinearLayoutCompat layoutViews;

  @NonNull
  public final ProgressBar progressCompleteness;

  /**
   * Arguments arrive positionally in field order. Reordering parameters here without changing the
   * call in bind would silently swap views of the same type, such as two of the ten text views or
   * the three chips, with no compile error.
   */
  private ItemResumeListBinding(@NonNull CardView rootView,
      @NonNull OutlinedProgressButton buttonConfirm, @NonNull AppCompatImageButton buttonOptions,
      @NonNull CardView cardConfirmation, @NonNull Chip chipEmploymentType,
      @NonNull Chip chipStatus, @NonNull Chip chipVisibility,
      @NonNull AppCompatTextView labelCompleteness, @NonNull AppCompatTextView labelDate,
      @NonNull AppCompatTextView labelPosition,
      @NonNull AppCompatTextView labelRecommendedVacanciesTotal,
      @NonNull AppCompatTextView labelResponsesNew,
      @NonNull AppCompatTextView labelResponsesTotal, @NonNull AppCompatTextView labelSalary,
      @NonNull AppCompatTextView labelViewsNew, @NonNull AppCompatTextView labelViewsTotal,
      @NonNull LinearLayoutCompat layoutCompleteness,
      @NonNull LinearLayoutCompat layoutRecommendedVacancies,
      @NonNull LinearLayoutCompat layoutResponses, @NonNull LinearLayoutCompat layoutViews,
      @NonNull ProgressBar progressCompleteness) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.buttonOptions = buttonOptions;
    this.cardConfirmation = cardConfirmation;
    this.chipEmploymentType = chipEmploymentType;
    this.chipStatus = chipStatus;
    this.chipVisibility = chipVisibility;
    this.labelCompleteness = labelCompleteness;
    this.labelDate = labelDate;
    this.labelPosition = labelPosition;
    this.labelRecommendedVacanciesTotal = labelRecommendedVacanciesTotal;
    this.labelResponsesNew = labelResponsesNew;
    this.labelResponsesTotal = labelResponsesTotal;
    this.labelSalary = labelSalary;
    this.labelViewsNew = labelViewsNew;
    this.labelViewsTotal = labelViewsTotal;
    this.layoutCompleteness = layoutCompleteness;
    this.layoutRecommendedVacancies = layoutRecommendedVacancies;
    this.layoutResponses = layoutResponses;
    this.layoutViews = layoutViews;
    this.progressCompleteness = progressCompleteness;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached, and its layout attributes are not turned into
    // layout params; a caller that adds it to a container later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the CardView root rather than parent, which bind
    // then casts to CardView.
    View root = inflater.inflate(R.layout.item_resume_list, parent, false);
    // Passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs twenty lookups in alphabetical order of the field names and returns only if every one
   * succeeds. Each found view is assigned to a typed variable, so an id that matches a view of
   * another class fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static ItemResumeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the first failure is seen: if both chipStatus and labelSalary are absent, the break at
    // chipStatus fires first, so the exception names chipStatus and labelSalary is never checked.
    missingId: {
      // findChildViewById searches every descendant below rootView, not only direct children, so
      // these views can be nested at any depth within the card.
      id = R.id.buttonConfirm;
      OutlinedProgressButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.buttonOptions;
      AppCompatImageButton buttonOptions = ViewBindings.findChildViewById(rootView, id);
      if (buttonOptions == null) {
        break missingId;
      }

      id = R.id.cardConfirmation;
      CardView cardConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (cardConfirmation == null) {
        break missingId;
      }

      id = R.id.chipEmploymentType;
      // The three Chips share one type, so only their ids tell them apart; binding relies entirely
      // on each id being attached to the intended chip in the layout.
      Chip chipEmploymentType = ViewBindings.findChildViewById(rootView, id);
      if (chipEmploymentType == null) {
        break missingId;
      }

      id = R.id.chipStatus;
      Chip chipStatus = ViewBindings.findChildViewById(rootView, id);
      if (chipStatus == null) {
        break missingId;
      }

      id = R.id.chipVisibility;
      Chip chipVisibility = ViewBindings.findChildViewById(rootView, id);
      if (chipVisibility == null) {
        break missingId;
      }

      id = R.id.labelCompleteness;
      AppCompatTextView labelCompleteness = ViewBindings.findChildViewById(rootView, id);
      if (labelCompleteness == null) {
        break missingId;
      }

      id = R.id.labelDate;
      AppCompatTextView labelDate = ViewBindings.findChildViewById(rootView, id);
      if (labelDate == null) {
        break missingId;
      }

      id = R.id.labelPosition;
      AppCompatTextView labelPosition = ViewBindings.findChildViewById(rootView, id);
      if (labelPosition == null) {
        break missingId;
      }

      id = R.id.labelRecommendedVacanciesTotal;
      AppCompatTextView labelRecommendedVacanciesTotal = ViewBindings.findChildViewById(rootView, id);
      if (labelRecommendedVacanciesTotal == null) {
        break missingId;
      }

      id = R.id.labelResponsesNew;
      AppCompatTextView labelResponsesNew = ViewBindings.findChildViewById(rootView, id);
      if (labelResponsesNew == null) {
        break missingId;
      }

      id = R.id.labelResponsesTotal;
      AppCompatTextView labelResponsesTotal = ViewBindings.findChildViewById(rootView, id);
      if (labelResponsesTotal == null) {
        break missingId;
      }

      id = R.id.labelSalary;
      AppCompatTextView labelSalary = ViewBindings.findChildViewById(rootView, id);
      if (labelSalary == null) {
        break missingId;
      }

      id = R.id.labelViewsNew;
      AppCompatTextView labelViewsNew = ViewBindings.findChildViewById(rootView, id);
      if (labelViewsNew == null) {
        break missingId;
      }

      id = R.id.labelViewsTotal;
      AppCompatTextView labelViewsTotal = ViewBindings.findChildViewById(rootView, id);
      if (labelViewsTotal == null) {
        break missingId;
      }

      id = R.id.layoutCompleteness;
      LinearLayoutCompat layoutCompleteness = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompleteness == null) {
        break missingId;
      }

      id = R.id.layoutRecommendedVacancies;
      LinearLayoutCompat layoutRecommendedVacancies = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendedVacancies == null) {
        break missingId;
      }

      id = R.id.layoutResponses;
      LinearLayoutCompat layoutResponses = ViewBindings.findChildViewById(rootView, id);
      if (layoutResponses == null) {
        break missingId;
      }

      id = R.id.layoutViews;
      LinearLayoutCompat layoutViews = ViewBindings.findChildViewById(rootView, id);
      if (layoutViews == null) {
        break missingId;
      }

      id = R.id.progressCompleteness;
      ProgressBar progressCompleteness = ViewBindings.findChildViewById(rootView, id);
      if (progressCompleteness == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView. The arguments follow the constructor's
      // parameter order exactly, and that order must be kept in step with the constructor.
      return new ItemResumeListBinding((CardView) rootView, buttonConfirm, buttonOptions,
          cardConfirmation, chipEmploymentType, chipStatus, chipVisibility, labelCompleteness,
          labelDate, labelPosition, labelRecommendedVacanciesTotal, labelResponsesNew,
          labelResponsesTotal, labelSalary, labelViewsNew, labelViewsTotal, layoutCompleteness,
          layoutRecommendedVacancies, layoutResponses, layoutViews, progressCompleteness);
    }
    // Reachable only through a break, so id is the first id in lookup order with no view.
    // getResourceName formats it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name, so a missing view
    // never leaves a null field, because the constructor is never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
