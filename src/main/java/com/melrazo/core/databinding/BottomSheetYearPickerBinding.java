/*
 * Binds the bottom_sheet_year_picker layout to its ready button, its title text and a year
 * NumberPicker. inflate builds the view tree and passes its root to bind. bind looks up the three
 * children by id and wraps them, together with the root, in one object with final fields. The
 * binding holds only references, so the picker's state stays in the view itself.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.FilledProgressButton;

public final class BottomSheetYearPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilledProgressButton bottomSheetYearPickerReadyButton;

  @NonNull
  public final TextView bottomSheetYearPickerTitle;

  @NonNull
  public final NumberPicker bottomSheetYearPickerYear;

  private BottomSheetYearPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilledProgressButton bottomSheetYearPickerReadyButton,
      @NonNull TextView bottomSheetYearPickerTitle,
      @NonNull NumberPicker bottomSheetYearPickerYear) {
    this.rootView = rootView;
    this.bottomSheetYearPickerReadyButton = bottomSheetYearPickerReadyButton;
    this.bottomSheetYearPickerTitle = bottomSheetYearPickerTitle;
    this.bottomSheetYearPickerYear = bottomSheetYearPickerYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received; the three child fields are descendants of it.
    return rootView;
  }

  @NonNull
  public static BottomSheetYearPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetYearPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root comes back detached. When a parent was given, it still
    // carries layout params built for that parent.
    View root = inflater.inflate(R.layout.bottom_sheet_year_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetYearPickerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run ready button, title, year. The first null breaks out with id still set to that
    // view's id.
    missingId: {
      id = R.id.bottom_sheet_year_picker_ready_button;
      FilledProgressButton bottomSheetYearPickerReadyButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetYearPickerReadyButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_year_picker_title;
      TextView bottomSheetYearPickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetYearPickerTitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_year_picker_year;
      NumberPicker bottomSheetYearPickerYear = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetYearPickerYear == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a ConstraintLayout or the
      // cast throws.
      return new BottomSheetYearPickerBinding((ConstraintLayout) rootView,
          bottomSheetYearPickerReadyButton, bottomSheetYearPickerTitle, bottomSheetYearPickerYear);
    }
    // A NullPointerException carrying the resource name means a layout that lacks a view fails
    // when bind runs, not when the field is first used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
