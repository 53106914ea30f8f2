/*
 * Turns the employer sign-in layout into seven typed children under a ConstraintLayout root: two
 * progress buttons, a divider, a logo and three labels. inflate builds the tree from
 * R.layout.fragment_sign_in_employer and hands the root to bind. bind looks up every child in
 * declaration order and calls the private constructor only when all are present. A caller
 * therefore gets either a fully populated binding or an exception naming the first absent ID.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.PaleProgressButton;

public final class FragmentSignInEmployerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PaleProgressButton buttonAuthEmail;

  @NonNull
  public final FilledProgressButton buttonAuthEsia;

  /**
   * Declared as plain View, so any widget class carrying this ID passes bind without a cast
   * failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final TextView labelAuthDescription;

  @NonNull
  public final TextView labelAuthEmailDescription;

  @NonNull
  public final TextView labelAuthEmailTitle;

  /**
   * Private, so instances come only from bind, where each argument has already passed a null
   * check.
   */
  private FragmentSignInEmployerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PaleProgressButton buttonAuthEmail,
      @NonNull FilledProgressButton buttonAuthEsia, @NonNull View divider,
      @NonNull ImageView imageLogo, @NonNull TextView labelAuthDescription,
      @NonNull TextView labelAuthEmailDescription, @NonNull TextView labelAuthEmailTitle) {
    this.rootView = rootView;
    this.buttonAuthEmail = buttonAuthEmail;
    this.buttonAuthEsia = buttonAuthEsia;
    this.divider = divider;
    this.imageLogo = imageLogo;
    this.labelAuthDescription = labelAuthDescription;
    this.labelAuthEmailDescription = labelAuthEmailDescription;
    this.labelAuthEmailTitle = labelAuthEmailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInEmployerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout params are not applied until the caller attaches
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInEmployerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent, if given, only supplies layout params. The
    // optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_in_employer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the view is already in parent before bind runs, so a missing
    // child throws after the view has been added.
    return bind(root);
  }

  /**
   * Each lookup searches the root's descendants; a match of the wrong class throws
   * ClassCastException at its assignment instead of the missing-view message. The root itself must
   * be a ConstraintLayout for the cast in the return to pass.
   */
  @NonNull
  public static FragmentSignInEmployerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonAuthEmail;
      PaleProgressButton buttonAuthEmail = ViewBindings.findChildViewById(rootView, id);
      if (buttonAuthEmail == null) {
        break missingId;
      }

      id = R.id.buttonAuthEsia;
      FilledProgressButton buttonAuthEsia = ViewBindings.findChildViewById(rootView, id);
      if (buttonAuthEsia == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Example: if the two buttons and the divider are found but the logo is missing, the block
      // is left with id equal to R.id.imageLogo. The three label IDs are never looked up, and the
      // exception names imageLogo.
      id = R.id.imageLogo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.labelAuthDescription;
      TextView labelAuthDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelAuthDescription == null) {
        break missingId;
      }

      id = R.id.labelAuthEmailDescription;
      TextView labelAuthEmailDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelAuthEmailDescription == null) {
        break missingId;
      }

      id = R.id.labelAuthEmailTitle;
      TextView labelAuthEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelAuthEmailTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all seven lookups succeed, so a wrong root
      // class shows up here rather than earlier.
      return new FragmentSignInEmployerBinding((ConstraintLayout) rootView, buttonAuthEmail,
          buttonAuthEsia, divider, imageLogo, labelAuthDescription, labelAuthEmailDescription,
          labelAuthEmailTitle);
    }
    // id holds the last ID assigned before the break, which is always the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
