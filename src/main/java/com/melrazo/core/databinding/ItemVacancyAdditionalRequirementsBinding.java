/*
 * Wraps one inflated item_vacancy_additional_requirements layout and keeps typed references to its
 * four required child views. Callers either inflate the layout through inflate, which always ends
 * in bind, or pass an existing view tree straight to bind. bind looks up every child by id before
 * the constructor runs, so each public field is non-null once an instance exists.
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
import com.melrazo.core.presentation.view.FormHeaderView;
import com.melrazo.core.presentation.view.SimpleFormControl;

public final class ItemVacancyAdditionalRequirementsBinding implements ViewBinding {
  /**
   * Root of the layout. It is exposed only through getRoot, which narrows the ViewBinding return
   * type to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView buttonAdd;

  @NonNull
  public final SimpleFormControl itemOtherDocuments;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final FormHeaderView viewHeader;

  private ItemVacancyAdditionalRequirementsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView buttonAdd, @NonNull SimpleFormControl itemOtherDocuments,
      @NonNull LinearLayoutCompat layoutContent, @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.itemOtherDocuments = itemOtherDocuments;
    this.layoutContent = layoutContent;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacancyAdditionalRequirementsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is no container to build the root's layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacancyAdditionalRequirementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the attach happens by hand below. The parent
    // still shapes the root's layout params, but the binding decides whether the view joins it. A
    // true flag needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_vacancy_additional_requirements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacancyAdditionalRequirementsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and stop at the first null. If both buttonAdd and viewHeader
    // are absent, only buttonAdd is reported.
    missingId: {
      id = R.id.buttonAdd;
      AppCompatTextView buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.itemOtherDocuments;
      SimpleFormControl itemOtherDocuments = ViewBindings.findChildViewById(rootView, id);
      if (itemOtherDocuments == null) {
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

      // This is reached only when all four lookups succeed. The cast requires rootView itself to
      // be a LinearLayoutCompat.
      return new ItemVacancyAdditionalRequirementsBinding((LinearLayoutCompat) rootView, buttonAdd,
          itemOtherDocuments, layoutContent, viewHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
