/*
 * Gives typed access to the views of the item_vacancy_filter_languages layout: a
 * LinearLayoutCompat root with two AppCompatTextViews and an inner LinearLayoutCompat. Either
 * inflate overload ends in bind, the only caller of the private constructor, so a returned binding
 * always has all three children.
 */
package com.melrazo.candidate.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.candidate.vacancies.R;

public final class ItemVacancyFilterLanguagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView buttonAdd;

  @NonNull
  public final AppCompatTextView labelHeader;

  /**
   * A container separate from the root. getRoot returns the outer layout, not this one.
   */
  @NonNull
  public final LinearLayoutCompat layoutLanguages;

  private ItemVacancyFilterLanguagesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView buttonAdd, @NonNull AppCompatTextView labelHeader,
      @NonNull LinearLayoutCompat layoutLanguages) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.labelHeader = labelHeader;
    this.layoutLanguages = layoutLanguages;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacancyFilterLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacancyFilterLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, so the layout root reaches bind and not the
    // parent. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_vacancy_filter_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacancyFilterLanguagesBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // The lookups go buttonAdd, then labelHeader, then layoutLanguages. If only labelHeader is
    // absent, buttonAdd is found, the second lookup breaks, and layoutLanguages is never looked
    // up.
    missingId: {
      id = R.id.buttonAdd;
      AppCompatTextView buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.labelHeader;
      AppCompatTextView labelHeader = ViewBindings.findChildViewById(rootView, id);
      if (labelHeader == null) {
        break missingId;
      }

      id = R.id.layoutLanguages;
      LinearLayoutCompat layoutLanguages = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguages == null) {
        break missingId;
      }

      // The root is cast only once all three children exist. A root of another type throws
      // ClassCastException.
      return new ItemVacancyFilterLanguagesBinding((LinearLayoutCompat) rootView, buttonAdd,
          labelHeader, layoutLanguages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
