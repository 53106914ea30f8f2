/*
 * Binds the item_create_company_test_question layout, whose LinearLayoutCompat root holds a title
 * text, a menu image, a TextInputView for the question name, three SwitchMaterial toggles, a
 * LinearLayoutCompat container for answers and a text view used as an add-answer control. inflate
 * turns the layout resource into a view tree and passes it to bind, and bind can also be called on
 * a view inflated elsewhere. bind looks up all eight children by id in a fixed order. It either
 * returns a binding holding every one of them or throws a NullPointerException naming the first
 * absent child.
 */
package com.melrazo.employer.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.melrazo.core.presentation.view.TextInputView;
import com.melrazo.employer.vacancies.R;

public final class ItemCreateCompanyTestQuestionBinding implements ViewBinding {
  /**
   * Private root, reachable through getRoot; the eight public fields below are its descendants.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView itemCreateCompanyTestQuestionAddAnswerButton;

  /**
   * Unlike the other fields, this is itself a LinearLayoutCompat container, so child views can be
   * added to it after binding.
   */
  @NonNull
  public final LinearLayoutCompat itemCreateCompanyTestQuestionAnswers;

  @NonNull
  public final AppCompatImageView itemCreateCompanyTestQuestionMenuButton;

  @NonNull
  public final TextInputView itemCreateCompanyTestQuestionName;

  @NonNull
  public final SwitchMaterial itemCreateCompanyTestQuestionSwitch1;

  @NonNull
  public final SwitchMaterial itemCreateCompanyTestQuestionSwitch2;

  @NonNull
  public final SwitchMaterial itemCreateCompanyTestQuestionSwitch3;

  @NonNull
  public final AppCompatTextView itemCreateCompanyTestQuestionTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ItemCreateCompanyTestQuestionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView itemCreateCompanyTestQuestionAddAnswerButton,
      @NonNull LinearLayoutCompat itemCreateCompanyTestQuestionAnswers,
      @NonNull AppCompatImageView itemCreateCompanyTestQuestionMenuButton,
      @NonNull TextInputView itemCreateCompanyTestQuestionName,
      @NonNull SwitchMaterial itemCreateCompanyTestQuestionSwitch1,
      @NonNull SwitchMaterial itemCreateCompanyTestQuestionSwitch2,
      @NonNull SwitchMaterial itemCreateCompanyTestQuestionSwitch3,
      @NonNull AppCompatTextView itemCreateCompanyTestQuestionTitle) {
    this.rootView = rootView;
    this.itemCreateCompanyTestQuestionAddAnswerButton = itemCreateCompanyTestQuestionAddAnswerButton;
    this.itemCreateCompanyTestQuestionAnswers = itemCreateCompanyTestQuestionAnswers;
    this.itemCreateCompanyTestQuestionMenuButton = itemCreateCompanyTestQuestionMenuButton;
    this.itemCreateCompanyTestQuestionName = itemCreateCompanyTestQuestionName;
    this.itemCreateCompanyTestQuestionSwitch1 = itemCreateCompanyTestQuestionSwitch1;
    this.itemCreateCompanyTestQuestionSwitch2 = itemCreateCompanyTestQuestionSwitch2;
    this.itemCreateCompanyTestQuestionSwitch3 = itemCreateCompanyTestQuestionSwitch3;
    this.itemCreateCompanyTestQuestionTitle = itemCreateCompanyTestQuestionTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateCompanyTestQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no layout params from a
    // parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateCompanyTestQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true, the root is added afterwards with
    // parent.addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_create_company_test_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateCompanyTestQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is add-answer button, answers, menu button, name, switches 1 to 3, then title;
    // id is overwritten before each search, so a break leaves it on the first missing view. For
    // example, if the layout lacks only switch 2 and the title, the search stops at switch 2 and
    // never checks the title.
    missingId: {
      id = R.id.item_create_company_test_question_add_answer_button;
      AppCompatTextView itemCreateCompanyTestQuestionAddAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (itemCreateCompanyTestQuestionAddAnswerButton == null) {
        break missingId;
      }

      id = R.id.item_create_company_test_question_answers;
      LinearLayoutCompat itemCreateCompanyTestQuestionAnswers = ViewBindings.findChildViewById(rootView, id);
      if (itemCreateCompanyTestQuestionAnswers == null) {
        break missingId;
      }

      id = R.id.item_create_company_test_question_menu_button;
      AppCompatImageView itemCreateCompanyTestQuestionMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (itemCreateCompanyTestQuestionMenuButton == null) {
        break missingId;
      }

      id = R.id.item_create_company_test_question_name;
      TextInputView itemCreateCompanyTestQuestionName = ViewBindings.findChildViewById(rootView, id);
      if (itemCreateCompanyTestQuestionName == null) {
        break missingId;
      }

      id = R.id.item_create_company_test_question_switch_1;
      SwitchMaterial itemCreateCompanyTestQuestionSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (itemCreateCompanyTestQuestionSwitch1 == null) {
        break missingId;
      }

      id = R.id.item_create_company_test_question_switch_2;
      SwitchMaterial itemCreateCompanyTestQuestionSwitch2 = ViewBindings.findChildViewById(rootView, id);
      if (itemCreateCompanyTestQuestionSwitch2 == null) {
        break missingId;
      }

      id = R.id.item_create_company_test_question_switch_3;
      SwitchMaterial itemCreateCompanyTestQuestionSwitch3 = ViewBindings.findChildViewById(rootView, id);
      if (itemCreateCompanyTestQuestionSwitch3 == null) {
        break missingId;
      }

      id = R.id.item_create_company_test_question_title;
      AppCompatTextView itemCreateCompanyTestQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCreateCompanyTestQuestionTitle == null) {
        break missingId;
      }

      // All eight children were found by this point; the cast also requires the root itself to be
      // a LinearLayoutCompat, otherwise ClassCastException is thrown instead of the
      // NullPointerException below.
      return new ItemCreateCompanyTestQuestionBinding((LinearLayoutCompat) rootView,
          itemCreateCompanyTestQuestionAddAnswerButton, itemCreateCompanyTestQuestionAnswers,
          itemCreateCompanyTestQuestionMenuButton, itemCreateCompanyTestQuestionName,
          itemCreateCompanyTestQuestionSwitch1, itemCreateCompanyTestQuestionSwitch2,
          itemCreateCompanyTestQuestionSwitch3, itemCreateCompanyTestQuestionTitle);
    }
    // Resource name of the first missing child, placed in the exception message so the broken id
    // shows in the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
