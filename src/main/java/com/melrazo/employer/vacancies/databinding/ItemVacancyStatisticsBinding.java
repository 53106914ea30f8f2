/*
 * Gives typed access to the child views of the vacancy statistics layout: a button, four labels
 * and a nested LinearLayoutCompat. Both inflate overloads end in bind. bind looks up the six
 * children by id in order and creates the object only if all are present; otherwise it throws,
 * naming the first missing id. The instance keeps no other state, and its public final fields are
 * read directly by callers.
 */
package com.melrazo.employer.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.employer.vacancies.R;

public final class ItemVacancyStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton buttonInternetResource;

  @NonNull
  public final AppCompatTextView labelCreatedDate;

  @NonNull
  public final AppCompatTextView labelModifiedDate;

  @NonNull
  public final AppCompatTextView labelResponsesCount;

  @NonNull
  public final AppCompatTextView labelViewingCount;

  @NonNull
  public final LinearLayoutCompat layoutInternetResource;

  /**
   * The constructor is private, so bind is the only way to create an instance. Every field is
   * checked for null there first.
   */
  private ItemVacancyStatisticsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton buttonInternetResource,
      @NonNull AppCompatTextView labelCreatedDate, @NonNull AppCompatTextView labelModifiedDate,
      @NonNull AppCompatTextView labelResponsesCount, @NonNull AppCompatTextView labelViewingCount,
      @NonNull LinearLayoutCompat layoutInternetResource) {
    this.rootView = rootView;
    this.buttonInternetResource = buttonInternetResource;
    this.labelCreatedDate = labelCreatedDate;
    this.labelModifiedDate = labelModifiedDate;
    this.labelResponsesCount = labelResponsesCount;
    this.labelViewingCount = labelViewingCount;
    this.layoutInternetResource = layoutInternetResource;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacancyStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false returns a detached root whose layout params do not come from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacancyStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and any attach
    // happens below, so the returned view is always the layout's own root.
    View root = inflater.inflate(R.layout.item_vacancy_statistics, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacancyStatisticsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      // The lookup result is cast to AppCompatButton when assigned, so a different view class
      // under this id throws ClassCastException rather than the missing-view exception.
      id = R.id.buttonInternetResource;
      AppCompatButton buttonInternetResource = ViewBindings.findChildViewById(rootView, id);
      if (buttonInternetResource == null) {
        break missingId;
      }

      id = R.id.labelCreatedDate;
      AppCompatTextView labelCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (labelCreatedDate == null) {
        break missingId;
      }

      id = R.id.labelModifiedDate;
      AppCompatTextView labelModifiedDate = ViewBindings.findChildViewById(rootView, id);
      if (labelModifiedDate == null) {
        break missingId;
      }

      id = R.id.labelResponsesCount;
      AppCompatTextView labelResponsesCount = ViewBindings.findChildViewById(rootView, id);
      if (labelResponsesCount == null) {
        break missingId;
      }

      id = R.id.labelViewingCount;
      AppCompatTextView labelViewingCount = ViewBindings.findChildViewById(rootView, id);
      if (labelViewingCount == null) {
        break missingId;
      }

      // The nested layout is checked last. If both labelViewingCount and this layout are missing,
      // only labelViewingCount is reported.
      id = R.id.layoutInternetResource;
      LinearLayoutCompat layoutInternetResource = ViewBindings.findChildViewById(rootView, id);
      if (layoutInternetResource == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat runs only after all six children are found. A root of
      // another class fails here with ClassCastException.
      return new ItemVacancyStatisticsBinding((LinearLayoutCompat) rootView,
          buttonInternetResource, labelCreatedDate, labelModifiedDate, labelResponsesCount,
          labelViewingCount, layoutInternetResource);
    }
    // getResourceName gives the "package:id/name" form of the id saved by the failed step. For
    // example, a missing created-date label is reported with a name ending in
    // "id/labelCreatedDate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
