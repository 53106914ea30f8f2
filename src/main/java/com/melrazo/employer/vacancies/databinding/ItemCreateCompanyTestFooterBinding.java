/*
 * Binds the item_create_company_test_footer layout to typed references: an outlined add-question
 * button and a filled save button inside a LinearLayoutCompat root. Callers either inflate the
 * layout, which then hands the new view to bind, or pass an already inflated view straight to
 * bind. Both paths throw a NullPointerException that names the first required child that is
 * absent, so a returned binding always holds all three views.
 */
package com.melrazo.employer.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.OutlinedProgressButton;
import com.melrazo.employer.vacancies.R;

public final class ItemCreateCompanyTestFooterBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, so callers attach or detach the whole item through
   * the ViewBinding contract.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final OutlinedProgressButton itemCreateCompanyTestFooterAddQuestionButton;

  @NonNull
  public final FilledProgressButton itemCreateCompanyTestFooterSaveButton;

  private ItemCreateCompanyTestFooterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull OutlinedProgressButton itemCreateCompanyTestFooterAddQuestionButton,
      @NonNull FilledProgressButton itemCreateCompanyTestFooterSaveButton) {
    this.rootView = rootView;
    this.itemCreateCompanyTestFooterAddQuestionButton = itemCreateCompanyTestFooterAddQuestionButton;
    this.itemCreateCompanyTestFooterSaveButton = itemCreateCompanyTestFooterSaveButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateCompanyTestFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateCompanyTestFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToParent false, so the parent only supplies layout
    // params. Attaching happens explicitly below, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_create_company_test_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateCompanyTestFooterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its resource id into id before searching, so breaking out of this block
    // leaves id on the first child that was not found. For example, with the add-question button
    // present but no save button, id ends as the save button's id.
    missingId: {
      id = R.id.item_create_company_test_footer_add_question_button;
      OutlinedProgressButton itemCreateCompanyTestFooterAddQuestionButton = ViewBindings.findChildViewById(rootView, id);
      if (itemCreateCompanyTestFooterAddQuestionButton == null) {
        break missingId;
      }

      id = R.id.item_create_company_test_footer_save_button;
      FilledProgressButton itemCreateCompanyTestFooterSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (itemCreateCompanyTestFooterSaveButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; any other root type throws
      // ClassCastException here rather than the NullPointerException below.
      return new ItemCreateCompanyTestFooterBinding((LinearLayoutCompat) rootView,
          itemCreateCompanyTestFooterAddQuestionButton, itemCreateCompanyTestFooterSaveButton);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the failure message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
