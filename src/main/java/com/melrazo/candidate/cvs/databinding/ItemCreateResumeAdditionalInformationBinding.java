/*
 * Binds the additional information block of the resume creation form: a header, a content area, a
 * text input and a text view used as a fill-in-from-profile button, all under a LinearLayoutCompat
 * root. inflate produces the tree and delegates to bind, which resolves each of the four children
 * by ID and throws on the first one absent. Callers reach the views only through the public final
 * fields, which are all non-null once construction succeeds.
 */
package com.melrazo.candidate.cvs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.candidate.cvs.R;
import com.melrazo.core.presentation.view.FormHeaderView;
import com.melrazo.core.presentation.view.TextInputView;

public final class ItemCreateResumeAdditionalInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * An AppCompatTextView rather than a Button widget, so any click handling is attached to it by
   * callers.
   */
  @NonNull
  public final AppCompatTextView buttonFillInFromProfile;

  @NonNull
  public final TextInputView inputText;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final FormHeaderView viewHeader;

  private ItemCreateResumeAdditionalInformationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView buttonFillInFromProfile, @NonNull TextInputView inputText,
      @NonNull LinearLayoutCompat layoutContent, @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.buttonFillInFromProfile = buttonFillInFromProfile;
    this.inputText = inputText;
    this.layoutContent = layoutContent;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateResumeAdditionalInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is returned standalone with its layout_
    // attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateResumeAdditionalInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so only layout params come from the
    // parent; the separate addView call requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_create_resume_additional_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateResumeAdditionalInformationBinding bind(@NonNull View rootView) {
    int id;
    // buttonFillInFromProfile is looked up first, so a layout lacking it and any later child
    // reports the button's ID, because the first failed lookup breaks out.
    missingId: {
      id = R.id.buttonFillInFromProfile;
      AppCompatTextView buttonFillInFromProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonFillInFromProfile == null) {
        break missingId;
      }

      id = R.id.inputText;
      TextInputView inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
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

      // The cast requires a LinearLayoutCompat root and throws ClassCastException for any other
      // type.
      return new ItemCreateResumeAdditionalInformationBinding((LinearLayoutCompat) rootView,
          buttonFillInFromProfile, inputText, layoutContent, viewHeader);
    }
    // Uses the ID left in id by the failed lookup and converts it to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
