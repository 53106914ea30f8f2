/*
 * Binds the item_video_interview_question layout, a remove button beside a text input, to typed
 * fields. Both inflate overloads create the layout and delegate to bind. bind looks up
 * buttonRemove and then inputText by id and throws for the first one that is absent. bind also
 * accepts a view inflated by other code.
 */
package com.melrazo.employer.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.presentation.view.TextInputView;
import com.melrazo.employer.vacancies.R;

public final class ItemVideoInterviewQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton buttonRemove;

  @NonNull
  public final TextInputView inputText;

  private ItemVideoInterviewQuestionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton buttonRemove, @NonNull TextInputView inputText) {
    this.rootView = rootView;
    this.buttonRemove = buttonRemove;
    this.inputText = inputText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoInterviewQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into layout params at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoInterviewQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent here keeps the root's layout attributes, while adding the view stays under
    // the caller's control.
    View root = inflater.inflate(R.layout.item_video_interview_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoInterviewQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonRemove;
      AppCompatImageButton buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      // This is reached only once buttonRemove exists. If both views are absent, the exception
      // names buttonRemove, not inputText.
      id = R.id.inputText;
      TextInputView inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayoutCompat.
      return new ItemVideoInterviewQuestionBinding((LinearLayoutCompat) rootView, buttonRemove,
          inputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
