/*
 * Binds an item_vacancy_for_employer layout whose root is a CardView and keeps typed references to
 * its thirteen required children. These include a ConstraintLayout Barrier, a plain View divider
 * and an EntityStateView. Both inflate overloads inflate the layout and route the result through
 * bind, and bind can also wrap a tree inflated elsewhere. bind checks the children one by one and
 * builds the binding only when all are present, so every field is non-null on a live instance.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.EntityStateView;

public final class ItemVacancyForEmployerBinding implements ViewBinding {
  /**
   * Root of the layout. getRoot returns it as a CardView, so callers reach CardView methods
   * without a cast.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A Barrier is a View subclass, so it is found and required by id exactly like the visible
   * children.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView buttonOptions;

  @NonNull
  public final TextView buttonUpdateDate;

  /**
   * Typed as plain View, so any view type carrying this id satisfies bind.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ImageView imageDot;

  @NonNull
  public final ImageView imageViews;

  @NonNull
  public final TextView labelDate;

  /**
   * The only AppCompatTextView among the labels. The other labels bind as plain TextView.
   */
  @NonNull
  public final AppCompatTextView labelNotFilled;

  @NonNull
  public final TextView labelRegion;

  @NonNull
  public final TextView labelSalary;

  @NonNull
  public final TextView labelSpecialty;

  @NonNull
  public final TextView labelViewsNumber;

  @NonNull
  public final EntityStateView viewState;

  private ItemVacancyForEmployerBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull AppCompatImageView buttonOptions, @NonNull TextView buttonUpdateDate,
      @NonNull View dividerBottom, @NonNull ImageView imageDot, @NonNull ImageView imageViews,
      @NonNull TextView labelDate, @NonNull AppCompatTextView labelNotFilled,
      @NonNull TextView labelRegion, @NonNull TextView labelSalary, @NonNull TextView labelSpecialty,
      @NonNull TextView labelViewsNumber, @NonNull EntityStateView viewState) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.buttonOptions = buttonOptions;
    this.buttonUpdateDate = buttonUpdateDate;
    this.dividerBottom = dividerBottom;
    this.imageDot = imageDot;
    this.imageViews = imageViews;
    this.labelDate = labelDate;
    this.labelNotFilled = labelNotFilled;
    this.labelRegion = labelRegion;
    this.labelSalary = labelSalary;
    this.labelSpecialty = labelSpecialty;
    this.labelViewsNumber = labelViewsNumber;
    this.viewState = viewState;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacancyForEmployerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach. The root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacancyForEmployerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding by hand keeps the parent's layout params while
    // leaving the attach to attachToParent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_vacancy_for_employer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacancyForEmployerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The thirteen lookups follow field order, from barrier to viewState. The first null stops the
    // search, so a layout missing both imageDot and viewState reports only imageDot.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.buttonOptions;
      AppCompatImageView buttonOptions = ViewBindings.findChildViewById(rootView, id);
      if (buttonOptions == null) {
        break missingId;
      }

      id = R.id.buttonUpdateDate;
      TextView buttonUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdateDate == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.imageDot;
      ImageView imageDot = ViewBindings.findChildViewById(rootView, id);
      if (imageDot == null) {
        break missingId;
      }

      id = R.id.imageViews;
      ImageView imageViews = ViewBindings.findChildViewById(rootView, id);
      if (imageViews == null) {
        break missingId;
      }

      id = R.id.labelDate;
      TextView labelDate = ViewBindings.findChildViewById(rootView, id);
      if (labelDate == null) {
        break missingId;
      }

      id = R.id.labelNotFilled;
      AppCompatTextView labelNotFilled = ViewBindings.findChildViewById(rootView, id);
      if (labelNotFilled == null) {
        break missingId;
      }

      id = R.id.labelRegion;
      TextView labelRegion = ViewBindings.findChildViewById(rootView, id);
      if (labelRegion == null) {
        break missingId;
      }

      id = R.id.labelSalary;
      TextView labelSalary = ViewBindings.findChildViewById(rootView, id);
      if (labelSalary == null) {
        break missingId;
      }

      id = R.id.labelSpecialty;
      TextView labelSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (labelSpecialty == null) {
        break missingId;
      }

      id = R.id.labelViewsNumber;
      TextView labelViewsNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelViewsNumber == null) {
        break missingId;
      }

      id = R.id.viewState;
      EntityStateView viewState = ViewBindings.findChildViewById(rootView, id);
      if (viewState == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast requires rootView to be the
      // CardView this layout declares as its root.
      return new ItemVacancyForEmployerBinding((CardView) rootView, barrier, buttonOptions,
          buttonUpdateDate, dividerBottom, imageDot, imageViews, labelDate, labelNotFilled,
          labelRegion, labelSalary, labelSpecialty, labelViewsNumber, viewState);
    }
    // The id left over from the failed lookup is turned into its resource name, so the message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
