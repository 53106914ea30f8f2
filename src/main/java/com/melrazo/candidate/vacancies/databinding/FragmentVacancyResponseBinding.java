/*
 * Binds the fragment_vacancy_response layout to typed fields, so screen code can update its action
 * buttons, message input, feedback rows and progress bar without searching the tree. inflate
 * creates the views and passes the root to bind. bind resolves the twelve children in a fixed
 * order, wraps the toolbar view in its own ToolbarBinding, and throws on the first child it cannot
 * find. The resulting object holds only references into that view tree and keeps no other state,
 * so it is valid for as long as the tree is.
 */
package com.melrazo.candidate.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.candidate.vacancies.R;
import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.FeedbackItemView;
import com.melrazo.core.presentation.view.FilledContentButton;
import com.melrazo.core.presentation.view.PaleContentButton;
import com.melrazo.core.presentation.view.TextInputView;

public final class FragmentVacancyResponseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PaleContentButton buttonChat;

  @NonNull
  public final FilledContentButton buttonRespond;

  @NonNull
  public final FilledContentButton buttonTakeTest;

  @NonNull
  public final FilledContentButton buttonViewOtherVacancies;

  @NonNull
  public final ScrollView content;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextInputView inputMessage;

  @NonNull
  public final FeedbackItemView itemCv;

  @NonNull
  public final FeedbackItemView itemVacancy;

  @NonNull
  public final TextView labelTestInfo;

  @NonNull
  public final ProgressBar progress;

  /**
   * Unlike the other fields this is a nested binding rather than a view. bind finds the toolbar's
   * root view and passes it to ToolbarBinding.bind, so the toolbar's children are reached through
   * this object's own fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentVacancyResponseBinding(@NonNull ConstraintLayout rootView,
      @NonNull PaleContentButton buttonChat, @NonNull FilledContentButton buttonRespond,
      @NonNull FilledContentButton buttonTakeTest,
      @NonNull FilledContentButton buttonViewOtherVacancies, @NonNull ScrollView content,
      @NonNull View divider, @NonNull TextInputView inputMessage, @NonNull FeedbackItemView itemCv,
      @NonNull FeedbackItemView itemVacancy, @NonNull TextView labelTestInfo,
      @NonNull ProgressBar progress, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonChat = buttonChat;
    this.buttonRespond = buttonRespond;
    this.buttonTakeTest = buttonTakeTest;
    this.buttonViewOtherVacancies = buttonViewOtherVacancies;
    this.content = content;
    this.divider = divider;
    this.inputMessage = inputMessage;
    this.itemCv = itemCv;
    this.itemVacancy = itemVacancy;
    this.labelTestInfo = labelTestInfo;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, cast to ConstraintLayout, and not any parent it may have
    // been added to.
    return rootView;
  }

  @NonNull
  public static FragmentVacancyResponseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacancyResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the call returns the layout root rather than the
    // parent. Attaching is done by hand below, so bind always receives the root.
    View root = inflater.inflate(R.layout.fragment_vacancy_response, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacancyResponseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of lookups decides which id is reported when several views are absent. For
    // example, if both buttonChat and toolbar are missing, the first check breaks with id still
    // set to buttonChat, so the message names buttonChat and the toolbar is never checked.
    missingId: {
      id = R.id.buttonChat;
      PaleContentButton buttonChat = ViewBindings.findChildViewById(rootView, id);
      if (buttonChat == null) {
        break missingId;
      }

      id = R.id.buttonRespond;
      FilledContentButton buttonRespond = ViewBindings.findChildViewById(rootView, id);
      if (buttonRespond == null) {
        break missingId;
      }

      id = R.id.buttonTakeTest;
      FilledContentButton buttonTakeTest = ViewBindings.findChildViewById(rootView, id);
      if (buttonTakeTest == null) {
        break missingId;
      }

      id = R.id.buttonViewOtherVacancies;
      FilledContentButton buttonViewOtherVacancies = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewOtherVacancies == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.inputMessage;
      TextInputView inputMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputMessage == null) {
        break missingId;
      }

      id = R.id.itemCv;
      FeedbackItemView itemCv = ViewBindings.findChildViewById(rootView, id);
      if (itemCv == null) {
        break missingId;
      }

      id = R.id.itemVacancy;
      FeedbackItemView itemVacancy = ViewBindings.findChildViewById(rootView, id);
      if (itemVacancy == null) {
        break missingId;
      }

      id = R.id.labelTestInfo;
      TextView labelTestInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelTestInfo == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found as a plain View first, so a missing toolbar goes through the same
      // break and message as the other views.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown by ToolbarBinding.bind is not caught here and propagates to the
      // caller unchanged.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentVacancyResponseBinding((ConstraintLayout) rootView, buttonChat,
          buttonRespond, buttonTakeTest, buttonViewOtherVacancies, content, divider, inputMessage,
          itemCv, itemVacancy, labelTestInfo, progress, binding_toolbar);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns that
    // id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
