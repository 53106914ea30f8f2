/*
 * Binds the item_results_of_passing layout, a LinearLayoutCompat root with two StandardFormControl
 * rows for document type and qualification. Both inflate overloads create the views and defer to
 * bind. bind looks up both rows in order and builds the instance only when both exist, so its
 * final fields are always non-null.
 */
package com.melrazo.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.presentation.view.StandardFormControl;
import com.melrazo.services.R;

public final class ItemResultsOfPassingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Looked up first in bind, so if both rows are missing, the error names this one.
   */
  @NonNull
  public final StandardFormControl itemDocType;

  @NonNull
  public final StandardFormControl itemQualification;

  private ItemResultsOfPassingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull StandardFormControl itemDocType, @NonNull StandardFormControl itemQualification) {
    this.rootView = rootView;
    this.itemDocType = itemDocType;
    this.itemQualification = itemQualification;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultsOfPassingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultsOfPassingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only layout params; addView below attaches when asked and requires a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.item_results_of_passing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultsOfPassingBinding bind(@NonNull View rootView) {
    int id;
    // Setting id ahead of each lookup keeps the failing id available after a break; if itemDocType
    // is found but itemQualification is not, id is R.id.itemQualification.
    missingId: {
      id = R.id.itemDocType;
      StandardFormControl itemDocType = ViewBindings.findChildViewById(rootView, id);
      if (itemDocType == null) {
        break missingId;
      }

      id = R.id.itemQualification;
      StandardFormControl itemQualification = ViewBindings.findChildViewById(rootView, id);
      if (itemQualification == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new ItemResultsOfPassingBinding((LinearLayoutCompat) rootView, itemDocType,
          itemQualification);
    }
    // Only a break leads here; the id is converted to its resource name so the message identifies
    // the missing row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
