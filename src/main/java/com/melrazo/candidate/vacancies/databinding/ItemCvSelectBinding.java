/*
 * Binds item_cv_select, a FrameLayout row with an image, name, region and salary text, a
 * RadioButton and an EntityStateView. inflate creates the row and passes its root to bind. bind
 * looks up all six children in order and throws on the first one missing. The binding holds only
 * view references and adds no behaviour, so filling the row and reacting to the radio button are
 * done by its user.
 */
package com.melrazo.candidate.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.candidate.vacancies.R;
import com.melrazo.core.presentation.view.EntityStateView;

public final class ItemCvSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemCvSelectImage;

  @NonNull
  public final TextView itemCvSelectName;

  /**
   * Each row gets its own RadioButton. Nothing in this binding keeps only one row selected across
   * rows; that has to be handled by the code that owns the rows.
   */
  @NonNull
  public final RadioButton itemCvSelectRadioButton;

  @NonNull
  public final TextView itemCvSelectRegion;

  @NonNull
  public final TextView itemCvSelectSalary;

  /**
   * A custom view from the core module, bound like the others. bind requires it to be present in
   * every row.
   */
  @NonNull
  public final EntityStateView itemCvSelectState;

  private ItemCvSelectBinding(@NonNull FrameLayout rootView, @NonNull ImageView itemCvSelectImage,
      @NonNull TextView itemCvSelectName, @NonNull RadioButton itemCvSelectRadioButton,
      @NonNull TextView itemCvSelectRegion, @NonNull TextView itemCvSelectSalary,
      @NonNull EntityStateView itemCvSelectState) {
    this.rootView = rootView;
    this.itemCvSelectImage = itemCvSelectImage;
    this.itemCvSelectName = itemCvSelectName;
    this.itemCvSelectRadioButton = itemCvSelectRadioButton;
    this.itemCvSelectRegion = itemCvSelectRegion;
    this.itemCvSelectSalary = itemCvSelectSalary;
    this.itemCvSelectState = itemCvSelectState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the view given to bind, cast to FrameLayout.
    return rootView;
  }

  @NonNull
  public static ItemCvSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCvSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the call yields the FrameLayout root rather than the
    // parent. Attaching is done by hand afterwards, if requested.
    View root = inflater.inflate(R.layout.item_cv_select, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCvSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow field order, and id is updated before each one. For example, if the salary
    // and state views are both absent, the check for item_cv_select_salary breaks first, so only
    // that name appears in the message.
    missingId: {
      id = R.id.item_cv_select_image;
      ImageView itemCvSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (itemCvSelectImage == null) {
        break missingId;
      }

      id = R.id.item_cv_select_name;
      TextView itemCvSelectName = ViewBindings.findChildViewById(rootView, id);
      if (itemCvSelectName == null) {
        break missingId;
      }

      id = R.id.item_cv_select_radio_button;
      RadioButton itemCvSelectRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (itemCvSelectRadioButton == null) {
        break missingId;
      }

      id = R.id.item_cv_select_region;
      TextView itemCvSelectRegion = ViewBindings.findChildViewById(rootView, id);
      if (itemCvSelectRegion == null) {
        break missingId;
      }

      id = R.id.item_cv_select_salary;
      TextView itemCvSelectSalary = ViewBindings.findChildViewById(rootView, id);
      if (itemCvSelectSalary == null) {
        break missingId;
      }

      id = R.id.item_cv_select_state;
      EntityStateView itemCvSelectState = ViewBindings.findChildViewById(rootView, id);
      if (itemCvSelectState == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemCvSelectBinding((FrameLayout) rootView, itemCvSelectImage, itemCvSelectName,
          itemCvSelectRadioButton, itemCvSelectRegion, itemCvSelectSalary, itemCvSelectState);
    }
    // Reached only through a break, with id holding the failed lookup. Its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
