/*
 * Binds the item_vacancy_name_and_salary layout to typed references. inflate builds the view tree
 * and hands its root to bind. bind looks up the two text views by id and wraps them, with the
 * root, in one instance whose fields never change. A layout lacking either id fails inside bind
 * with the missing resource name, so no partly filled binding is ever returned.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class ItemVacancyNameAndSalaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView labelName;

  @NonNull
  public final AppCompatTextView labelSalary;

  private ItemVacancyNameAndSalaryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView labelName, @NonNull AppCompatTextView labelSalary) {
    this.rootView = rootView;
    this.labelName = labelName;
    this.labelSalary = labelSalary;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacancyNameAndSalaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacancyNameAndSalaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params for it. attachToRoot is false, so
    // the inflater never adds the view itself; the next step does that.
    View root = inflater.inflate(R.layout.item_vacancy_name_and_salary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacancyNameAndSalaryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // Lookups run in field order, so when both views are absent the message names labelName, the
    // first one tried.
    missingId: {
      id = R.id.labelName;
      AppCompatTextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.labelSalary;
      AppCompatTextView labelSalary = ViewBindings.findChildViewById(rootView, id);
      if (labelSalary == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayoutCompat; any other root type
      // throws ClassCastException here instead.
      return new ItemVacancyNameAndSalaryBinding((LinearLayoutCompat) rootView, labelName,
          labelSalary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
