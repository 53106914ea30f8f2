/*
 * Holds the views of the negative resume feedback sheet: a close button, a send button, an icon
 * and a comment input, all under a ConstraintLayout root. inflate builds the layout and passes its
 * root to bind, which requires all four children. Any missing child makes bind throw a
 * NullPointerException that names its ID.
 */
package com.melrazo.candidate.cvs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.candidate.cvs.R;
import com.melrazo.core.presentation.view.FilledProgressButton;

/**
 * bind casts the root to ConstraintLayout, so a root of another class makes it throw
 * ClassCastException.
 */
public final class BottomSheetResumeFeedbackNegativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final FilledProgressButton buttonSend;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatMultiAutoCompleteTextView inputComment;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private BottomSheetResumeFeedbackNegativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonClose, @NonNull FilledProgressButton buttonSend,
      @NonNull AppCompatImageView icon,
      @NonNull AppCompatMultiAutoCompleteTextView inputComment) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonSend = buttonSend;
    this.icon = icon;
    this.inputComment = inputComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the root is neither given parent layout params nor attached.
   */
  @NonNull
  public static BottomSheetResumeFeedbackNegativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetResumeFeedbackNegativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root; manual attachment
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_resume_feedback_negative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetResumeFeedbackNegativeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run buttonClose, buttonSend, icon, inputComment; the first that returns null ends
    // the block and decides the reported ID.
    missingId: {
      id = R.id.buttonClose;
      AppCompatImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonSend;
      FilledProgressButton buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      // The generic ID icon is resolved through this module's R class and must exist in this
      // layout, or bind fails here.
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.inputComment;
      AppCompatMultiAutoCompleteTextView inputComment = ViewBindings.findChildViewById(rootView, id);
      if (inputComment == null) {
        break missingId;
      }

      // The inflated root and the four found views go to the private constructor only after every
      // check has passed.
      return new BottomSheetResumeFeedbackNegativeBinding((ConstraintLayout) rootView, buttonClose,
          buttonSend, icon, inputComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
