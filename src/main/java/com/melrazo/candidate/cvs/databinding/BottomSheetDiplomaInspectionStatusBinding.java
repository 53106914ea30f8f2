/*
 * Binds a diploma inspection status bottom sheet: an OK button plus title and description labels
 * under a LinearLayoutCompat root. inflate builds the view hierarchy and passes its root to bind,
 * which finds each child by ID and throws if any is absent, so no field of a constructed instance
 * is null.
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
import com.melrazo.core.presentation.view.FilledProgressButton;

public final class BottomSheetDiplomaInspectionStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FilledProgressButton buttonOk;

  @NonNull
  public final AppCompatTextView labelDescription;

  @NonNull
  public final AppCompatTextView labelTitle;

  private BottomSheetDiplomaInspectionStatusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FilledProgressButton buttonOk, @NonNull AppCompatTextView labelDescription,
      @NonNull AppCompatTextView labelTitle) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.labelDescription = labelDescription;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached.
   */
  @NonNull
  public static BottomSheetDiplomaInspectionStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDiplomaInspectionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the inflater returns the layout root itself; adding it
    // to parent is done below and requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_diploma_inspection_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDiplomaInspectionStatusBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out to the throw below and skips the constructor; the order buttonOk,
    // labelDescription, labelTitle decides which ID is reported when several are missing.
    missingId: {
      id = R.id.buttonOk;
      FilledProgressButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.labelDescription;
      AppCompatTextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      AppCompatTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was handed a root of another class.
      return new BottomSheetDiplomaInspectionStatusBinding((LinearLayoutCompat) rootView, buttonOk,
          labelDescription, labelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
