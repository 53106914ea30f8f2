/*
 * Binds the item_company_test_question layout, which has a title, question text and three answer
 * areas: a TextInputView for typed answers, a LinearLayoutCompat container and a RadioGroup. bind
 * requires all three answer areas to exist, so every question item carries all of them. Which area
 * is used or shown is left to the code using the binding. inflate creates the tree and passes its
 * root to bind, which fails on the first child it cannot find.
 */
package com.melrazo.candidate.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.candidate.vacancies.R;
import com.melrazo.core.presentation.view.TextInputView;

public final class ItemCompanyTestQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputView itemCompanyTestQuestionAnswerText;

  /**
   * A plain LinearLayoutCompat enforces nothing about its children. Any check boxes placed here
   * can be checked independently of one another.
   */
  @NonNull
  public final LinearLayoutCompat itemCompanyTestQuestionCheckBoxAnswers;

  /**
   * A RadioGroup allows at most one checked RadioButton among its direct children, so checking one
   * answer added here clears the one checked before.
   */
  @NonNull
  public final RadioGroup itemCompanyTestQuestionRadioButtonAnswers;

  @NonNull
  public final TextView itemCompanyTestQuestionText;

  @NonNull
  public final TextView itemCompanyTestQuestionTitle;

  private ItemCompanyTestQuestionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputView itemCompanyTestQuestionAnswerText,
      @NonNull LinearLayoutCompat itemCompanyTestQuestionCheckBoxAnswers,
      @NonNull RadioGroup itemCompanyTestQuestionRadioButtonAnswers,
      @NonNull TextView itemCompanyTestQuestionText, @NonNull TextView itemCompanyTestQuestionTitle) {
    this.rootView = rootView;
    this.itemCompanyTestQuestionAnswerText = itemCompanyTestQuestionAnswerText;
    this.itemCompanyTestQuestionCheckBoxAnswers = itemCompanyTestQuestionCheckBoxAnswers;
    this.itemCompanyTestQuestionRadioButtonAnswers = itemCompanyTestQuestionRadioButtonAnswers;
    this.itemCompanyTestQuestionText = itemCompanyTestQuestionText;
    this.itemCompanyTestQuestionTitle = itemCompanyTestQuestionTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the view given to bind, cast to LinearLayoutCompat, and not any parent it was added
    // to.
    return rootView;
  }

  @NonNull
  public static ItemCompanyTestQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyTestQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the layout root rather than the parent reaches bind.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_company_test_question, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyTestQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, and id is set before each one. For example, if the radio group
    // and the title are both absent, the third check breaks first. id then holds
    // item_company_test_question_radio_button_answers, and the title is never looked up.
    missingId: {
      id = R.id.item_company_test_question_answer_text;
      TextInputView itemCompanyTestQuestionAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanyTestQuestionAnswerText == null) {
        break missingId;
      }

      id = R.id.item_company_test_question_check_box_answers;
      LinearLayoutCompat itemCompanyTestQuestionCheckBoxAnswers = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanyTestQuestionCheckBoxAnswers == null) {
        break missingId;
      }

      id = R.id.item_company_test_question_radio_button_answers;
      RadioGroup itemCompanyTestQuestionRadioButtonAnswers = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanyTestQuestionRadioButtonAnswers == null) {
        break missingId;
      }

      id = R.id.item_company_test_question_text;
      TextView itemCompanyTestQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanyTestQuestionText == null) {
        break missingId;
      }

      id = R.id.item_company_test_question_title;
      TextView itemCompanyTestQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanyTestQuestionTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new ItemCompanyTestQuestionBinding((LinearLayoutCompat) rootView,
          itemCompanyTestQuestionAnswerText, itemCompanyTestQuestionCheckBoxAnswers,
          itemCompanyTestQuestionRadioButtonAnswers, itemCompanyTestQuestionText,
          itemCompanyTestQuestionTitle);
    }
    // Reached only by a break. The id of the failed lookup is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
