/*
 * Binds the region dialog's layout to typed references to its views. inflate builds the view tree
 * from the layout resource and hands it to bind. bind looks up two spinners, three text views, a
 * progress button and the included toolbar by id. The constructor runs only after every lookup
 * succeeds, so a finished binding never holds a null view and callers never search the tree again.
 * The first id that cannot be found stops binding with a NullPointerException naming that
 * resource.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.FilledProgressButton;

public final class DialogFragmentRegionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner dialogFragmentRegionCityOrAreaSpinner;

  @NonNull
  public final TextView dialogFragmentRegionCityOrAreaTitle;

  @NonNull
  public final TextView dialogFragmentRegionClearBtn;

  @NonNull
  public final FilledProgressButton dialogFragmentRegionReadyButton;

  @NonNull
  public final Spinner dialogFragmentRegionSpinner;

  @NonNull
  public final TextView dialogFragmentRegionTitle;

  @NonNull
  public final ToolbarBinding dialogFragmentRegionToolbar;

  /**
   * Private so instances only come from bind, which has already null-checked every argument.
   */
  private DialogFragmentRegionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner dialogFragmentRegionCityOrAreaSpinner,
      @NonNull TextView dialogFragmentRegionCityOrAreaTitle,
      @NonNull TextView dialogFragmentRegionClearBtn,
      @NonNull FilledProgressButton dialogFragmentRegionReadyButton,
      @NonNull Spinner dialogFragmentRegionSpinner, @NonNull TextView dialogFragmentRegionTitle,
      @NonNull ToolbarBinding dialogFragmentRegionToolbar) {
    this.rootView = rootView;
    this.dialogFragmentRegionCityOrAreaSpinner = dialogFragmentRegionCityOrAreaSpinner;
    this.dialogFragmentRegionCityOrAreaTitle = dialogFragmentRegionCityOrAreaTitle;
    this.dialogFragmentRegionClearBtn = dialogFragmentRegionClearBtn;
    this.dialogFragmentRegionReadyButton = dialogFragmentRegionReadyButton;
    this.dialogFragmentRegionSpinner = dialogFragmentRegionSpinner;
    this.dialogFragmentRegionTitle = dialogFragmentRegionTitle;
    this.dialogFragmentRegionToolbar = dialogFragmentRegionToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params from parent
    // without attaching it. Attaching happens separately below, so attachToParent true needs a
    // non-null parent or addView fails.
    View root = inflater.inflate(R.layout.dialog_fragment_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRegionBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the missing view, which
    // the error message depends on.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, so the throw is
    // reached only when a required view is absent. Lookups run in a fixed order, so only the first
    // missing id is reported.
    missingId: {
      id = R.id.dialog_fragment_region_city_or_area_spinner;
      Spinner dialogFragmentRegionCityOrAreaSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentRegionCityOrAreaSpinner == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_region_city_or_area_title;
      TextView dialogFragmentRegionCityOrAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentRegionCityOrAreaTitle == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_region_clear_btn;
      TextView dialogFragmentRegionClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentRegionClearBtn == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_region_ready_button;
      FilledProgressButton dialogFragmentRegionReadyButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentRegionReadyButton == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_region_spinner;
      Spinner dialogFragmentRegionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentRegionSpinner == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_region_title;
      TextView dialogFragmentRegionTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentRegionTitle == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_region_toolbar;
      // Kept as a plain View because it is handed to ToolbarBinding.bind, which binds the
      // toolbar's own children.
      View dialogFragmentRegionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentRegionToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_dialogFragmentRegionToolbar = ToolbarBinding.bind(dialogFragmentRegionToolbar);

      // The cast assumes the layout's root is a ConstraintLayout; any other root fails here with a
      // ClassCastException instead of the missing-view error.
      return new DialogFragmentRegionBinding((ConstraintLayout) rootView,
          dialogFragmentRegionCityOrAreaSpinner, dialogFragmentRegionCityOrAreaTitle,
          dialogFragmentRegionClearBtn, dialogFragmentRegionReadyButton, dialogFragmentRegionSpinner,
          dialogFragmentRegionTitle, binding_dialogFragmentRegionToolbar);
    }
    // Converts the numeric id into its full resource name so the message identifies which layout
    // entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
