/*
 * Binds one row of the vacancy-select list: a frame root with an image, name, region and salary
 * text, a radio button and an entity-state view. The inflate overloads create the row and call
 * bind. bind resolves the six children in a fixed order and returns a binding whose references
 * never change, or throws a NullPointerException naming the first id it could not find. No
 * listeners or state are set here, including on the radio button.
 */
package com.melrazo.employer.candidates.databinding;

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

import com.melrazo.core.presentation.view.EntityStateView;
import com.melrazo.employer.candidates.R;

public final class ItemVacancySelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemVacancySelectImage;

  @NonNull
  public final TextView itemVacancySelectName;

  /**
   * A standalone RadioButton inside each row's frame, not part of a RadioGroup held by this
   * binding, so checking one row does nothing to other rows here.
   */
  @NonNull
  public final RadioButton itemVacancySelectRadioButton;

  @NonNull
  public final TextView itemVacancySelectRegion;

  @NonNull
  public final TextView itemVacancySelectSalary;

  @NonNull
  public final EntityStateView itemVacancySelectState;

  private ItemVacancySelectBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemVacancySelectImage, @NonNull TextView itemVacancySelectName,
      @NonNull RadioButton itemVacancySelectRadioButton,
      @NonNull TextView itemVacancySelectRegion, @NonNull TextView itemVacancySelectSalary,
      @NonNull EntityStateView itemVacancySelectState) {
    this.rootView = rootView;
    this.itemVacancySelectImage = itemVacancySelectImage;
    this.itemVacancySelectName = itemVacancySelectName;
    this.itemVacancySelectRadioButton = itemVacancySelectRadioButton;
    this.itemVacancySelectRegion = itemVacancySelectRegion;
    this.itemVacancySelectSalary = itemVacancySelectSalary;
    this.itemVacancySelectState = itemVacancySelectState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacancySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacancySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row root. With a RecyclerView parent,
    // attachToParent must stay false too, because RecyclerView rejects item views that are already
    // attached when a ViewHolder is created.
    View root = inflater.inflate(R.layout.item_vacancy_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacancySelectBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its id.
    int id;
    // Lookups go from image to state. For example, if the region and salary views are both absent,
    // the name and radio button are found first and the error names the region id.
    missingId: {
      id = R.id.item_vacancy_select_image;
      ImageView itemVacancySelectImage = ViewBindings.findChildViewById(rootView, id);
      if (itemVacancySelectImage == null) {
        break missingId;
      }

      id = R.id.item_vacancy_select_name;
      TextView itemVacancySelectName = ViewBindings.findChildViewById(rootView, id);
      if (itemVacancySelectName == null) {
        break missingId;
      }

      id = R.id.item_vacancy_select_radio_button;
      RadioButton itemVacancySelectRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (itemVacancySelectRadioButton == null) {
        break missingId;
      }

      id = R.id.item_vacancy_select_region;
      TextView itemVacancySelectRegion = ViewBindings.findChildViewById(rootView, id);
      if (itemVacancySelectRegion == null) {
        break missingId;
      }

      id = R.id.item_vacancy_select_salary;
      TextView itemVacancySelectSalary = ViewBindings.findChildViewById(rootView, id);
      if (itemVacancySelectSalary == null) {
        break missingId;
      }

      id = R.id.item_vacancy_select_state;
      EntityStateView itemVacancySelectState = ViewBindings.findChildViewById(rootView, id);
      if (itemVacancySelectState == null) {
        break missingId;
      }

      // All six references are non-null here. A root that is not a FrameLayout throws
      // ClassCastException at this cast.
      return new ItemVacancySelectBinding((FrameLayout) rootView, itemVacancySelectImage,
          itemVacancySelectName, itemVacancySelectRadioButton, itemVacancySelectRegion,
          itemVacancySelectSalary, itemVacancySelectState);
    }
    // Reached only through a break, so id is the value assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
