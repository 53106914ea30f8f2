/*
 * Holds typed references to the release-date dialog's views. These are a from/to pair of
 * text-input fields, each with its hint label, a save control that is a plain TextView, and the
 * included toolbar. inflate builds the view tree from the layout and passes it to bind. bind
 * resolves each id in a fixed order and creates the binding only once all six are found. A missing
 * view stops binding with a NullPointerException that carries the resource name of the first
 * absent id.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.melrazo.core.R;

public final class DialogFragmentReleaseDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText dialogFragmentReleaseDateFromEditText;

  @NonNull
  public final TextView dialogFragmentReleaseDateFromHint;

  @NonNull
  public final TextView dialogFragmentReleaseDateSaveButton;

  @NonNull
  public final TextInputEditText dialogFragmentReleaseDateToEditText;

  @NonNull
  public final TextView dialogFragmentReleaseDateToHint;

  @NonNull
  public final ToolbarBinding dialogFragmentReleaseDateToolbar;

  /**
   * Reachable only from bind, so every reference here has passed a null check and never changes
   * afterwards.
   */
  private DialogFragmentReleaseDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText dialogFragmentReleaseDateFromEditText,
      @NonNull TextView dialogFragmentReleaseDateFromHint,
      @NonNull TextView dialogFragmentReleaseDateSaveButton,
      @NonNull TextInputEditText dialogFragmentReleaseDateToEditText,
      @NonNull TextView dialogFragmentReleaseDateToHint,
      @NonNull ToolbarBinding dialogFragmentReleaseDateToolbar) {
    this.rootView = rootView;
    this.dialogFragmentReleaseDateFromEditText = dialogFragmentReleaseDateFromEditText;
    this.dialogFragmentReleaseDateFromHint = dialogFragmentReleaseDateFromHint;
    this.dialogFragmentReleaseDateSaveButton = dialogFragmentReleaseDateSaveButton;
    this.dialogFragmentReleaseDateToEditText = dialogFragmentReleaseDateToEditText;
    this.dialogFragmentReleaseDateToHint = dialogFragmentReleaseDateToHint;
    this.dialogFragmentReleaseDateToolbar = dialogFragmentReleaseDateToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentReleaseDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentReleaseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here means the inflater never attaches the view itself. Attaching is the separate
    // addView step, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_fragment_release_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentReleaseDateBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup so the throw below can name the view that failed.
    int id;
    // Any null lookup jumps past the return to the end of this block. The throw after it is
    // reached only on that path, and only the first failing id in order is reported.
    missingId: {
      id = R.id.dialog_fragment_release_date_from_edit_text;
      TextInputEditText dialogFragmentReleaseDateFromEditText = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentReleaseDateFromEditText == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_release_date_from_hint;
      TextView dialogFragmentReleaseDateFromHint = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentReleaseDateFromHint == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_release_date_save_button;
      TextView dialogFragmentReleaseDateSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentReleaseDateSaveButton == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_release_date_to_edit_text;
      TextInputEditText dialogFragmentReleaseDateToEditText = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentReleaseDateToEditText == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_release_date_to_hint;
      TextView dialogFragmentReleaseDateToHint = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentReleaseDateToHint == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_release_date_toolbar;
      // Found as a generic View and wrapped by ToolbarBinding.bind, so callers reach the toolbar's
      // parts through a nested binding.
      View dialogFragmentReleaseDateToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentReleaseDateToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_dialogFragmentReleaseDateToolbar = ToolbarBinding.bind(dialogFragmentReleaseDateToolbar);

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException, not with
      // the missing-view exception.
      return new DialogFragmentReleaseDateBinding((ConstraintLayout) rootView,
          dialogFragmentReleaseDateFromEditText, dialogFragmentReleaseDateFromHint,
          dialogFragmentReleaseDateSaveButton, dialogFragmentReleaseDateToEditText,
          dialogFragmentReleaseDateToHint, binding_dialogFragmentReleaseDateToolbar);
    }
    // getResourceName gives the full resource name of the stored id, so the exception names the
    // missing entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
