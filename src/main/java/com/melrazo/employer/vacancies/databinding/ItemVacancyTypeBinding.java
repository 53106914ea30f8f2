/*
 * Binds the views of the item_vacancy_type layout to typed fields: a header, a content container,
 * and a radio group holding two employment-type radio buttons. Either inflate overload creates the
 * layout and hands its root to bind. bind resolves each child by id and builds the instance, and
 * it also works on a view inflated by other code. All fields are set once in the private
 * constructor, so a binding always refers to one view tree.
 */
package com.melrazo.employer.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.presentation.view.FormHeaderView;
import com.melrazo.employer.vacancies.R;

public final class ItemVacancyTypeBinding implements ViewBinding {
  /**
   * bind casts the supplied view to this type, so the layout's root must be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final AppCompatRadioButton radioButtonPermanentEmployment;

  @NonNull
  public final AppCompatRadioButton radioButtonShortTermEmployment;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final FormHeaderView viewHeader;

  private ItemVacancyTypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat layoutContent,
      @NonNull AppCompatRadioButton radioButtonPermanentEmployment,
      @NonNull AppCompatRadioButton radioButtonShortTermEmployment,
      @NonNull RadioGroup radioGroup, @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.radioButtonPermanentEmployment = radioButtonPermanentEmployment;
    this.radioButtonShortTermEmployment = radioButtonShortTermEmployment;
    this.radioGroup = radioGroup;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacancyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacancyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards still lets the parent supply layout params for
    // the root. When attachToParent is true, parent must be non-null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.item_vacancy_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacancyTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are looked up in declaration order. For example, if layoutContent is found but
    // radioButtonPermanentEmployment is not, id is left at R.id.radioButtonPermanentEmployment and
    // the later views are never searched.
    missingId: {
      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.radioButtonPermanentEmployment;
      AppCompatRadioButton radioButtonPermanentEmployment = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPermanentEmployment == null) {
        break missingId;
      }

      id = R.id.radioButtonShortTermEmployment;
      AppCompatRadioButton radioButtonShortTermEmployment = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonShortTermEmployment == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // This line is reached only when all five children were found. The cast throws
      // ClassCastException if the given view is not a LinearLayoutCompat.
      return new ItemVacancyTypeBinding((LinearLayoutCompat) rootView, layoutContent,
          radioButtonPermanentEmployment, radioButtonShortTermEmployment, radioGroup, viewHeader);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the
    // missing view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
