/*
 * Binds the item_create_video_interview layout: a LinearLayoutCompat root holding two
 * TextInputView inputs. Both inflate overloads end in bind, which looks up the two inputs in turn.
 * bind builds the binding only when both exist and otherwise throws a NullPointerException that
 * names the missing one.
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

import com.melrazo.core.presentation.view.TextInputView;
import com.melrazo.employer.vacancies.R;

public final class ItemCreateVideoInterviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputView inputDescription;

  @NonNull
  public final TextInputView inputName;

  /**
   * The constructor is private so that only bind can create instances. Both inputs share the
   * TextInputView type, so swapping the arguments in bind would compile but bind each field to the
   * other view.
   */
  private ItemCreateVideoInterviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputView inputDescription, @NonNull TextInputView inputName) {
    this.rootView = rootView;
    this.inputDescription = inputDescription;
    this.inputName = inputName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateVideoInterviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateVideoInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that a non-null parent only supplies layout params. A true
    // attachToParent flag then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_create_video_interview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateVideoInterviewBinding bind(@NonNull View rootView) {
    int id;
    // inputDescription is checked before inputName. If both are missing, only inputDescription is
    // named, because id keeps the value that failed first.
    missingId: {
      id = R.id.inputDescription;
      TextInputView inputDescription = ViewBindings.findChildViewById(rootView, id);
      if (inputDescription == null) {
        break missingId;
      }

      id = R.id.inputName;
      TextInputView inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; any other root type throws
      // ClassCastException.
      return new ItemCreateVideoInterviewBinding((LinearLayoutCompat) rootView, inputDescription,
          inputName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
