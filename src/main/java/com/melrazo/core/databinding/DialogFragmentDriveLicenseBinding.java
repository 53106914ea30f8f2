/*
 * Wraps the view tree of a drive-license dialog layout, keeping its ready button, sixteen category
 * checkboxes and toolbar as typed fields. Both inflate overloads end in bind, which looks up every
 * child by id in a fixed order and builds the object only when all eighteen are present. The first
 * missing one ends the search and is reported by resource name in a NullPointerException. All
 * checkbox fields share one type, so they are told apart only by which id each was found under.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.FilledProgressButton;

public final class DialogFragmentDriveLicenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FilledProgressButton buttonReady;

  /**
   * Each checkbox field holds the view found under the R.id of the same name. None is optional, so
   * a layout lacking any of them fails in bind.
   */
  @NonNull
  public final AppCompatCheckBox checkBoxCategoryA;

  @NonNull
  public final AppCompatCheckBox checkBoxCategoryA1;

  @NonNull
  public final AppCompatCheckBox checkBoxCategoryB;

  @NonNull
  public final AppCompatCheckBox checkBoxCategoryB1;

  @NonNull
  public final AppCompatCheckBox checkBoxCategoryBE;

  @NonNull
  public final AppCompatCheckBox checkBoxCategoryC;

  @NonNull
  public final AppCompatCheckBox checkBoxCategoryC1;

  @NonNull
  public final AppCompatCheckBox checkBoxCategoryC1E;

  @NonNull
  public final AppCompatCheckBox checkBoxCategoryCE;

  @NonNull
  public final AppCompatCheckBox checkBoxCategoryD;

  @NonNull
  public final AppCompatCheckBox checkBoxCategoryD1;

  @NonNull
  public final AppCompatCheckBox checkBoxCategoryD1E;

  @NonNull
  public final AppCompatCheckBox checkBoxCategoryDE;

  @NonNull
  public final AppCompatCheckBox checkBoxCategoryM;

  @NonNull
  public final AppCompatCheckBox checkBoxCategoryTb;

  @NonNull
  public final AppCompatCheckBox checkBoxCategoryTm;

  /**
   * Nested binding built from the toolbar view, through which the toolbar's own children are
   * reached.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Sixteen parameters share the type AppCompatCheckBox, so the compiler cannot catch two of them
   * being swapped. The call in bind must list them in exactly this order, or fields would point at
   * the wrong checkboxes.
   */
  private DialogFragmentDriveLicenseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FilledProgressButton buttonReady,
      @NonNull AppCompatCheckBox checkBoxCategoryA, @NonNull AppCompatCheckBox checkBoxCategoryA1,
      @NonNull AppCompatCheckBox checkBoxCategoryB, @NonNull AppCompatCheckBox checkBoxCategoryB1,
      @NonNull AppCompatCheckBox checkBoxCategoryBE, @NonNull AppCompatCheckBox checkBoxCategoryC,
      @NonNull AppCompatCheckBox checkBoxCategoryC1, @NonNull AppCompatCheckBox checkBoxCategoryC1E,
      @NonNull AppCompatCheckBox checkBoxCategoryCE, @NonNull AppCompatCheckBox checkBoxCategoryD,
      @NonNull AppCompatCheckBox checkBoxCategoryD1,
      @NonNull AppCompatCheckBox checkBoxCategoryD1E,
      @NonNull AppCompatCheckBox checkBoxCategoryDE, @NonNull AppCompatCheckBox checkBoxCategoryM,
      @NonNull AppCompatCheckBox checkBoxCategoryTb,
      @NonNull AppCompatCheckBox checkBoxCategoryTm, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonReady = buttonReady;
    this.checkBoxCategoryA = checkBoxCategoryA;
    this.checkBoxCategoryA1 = checkBoxCategoryA1;
    this.checkBoxCategoryB = checkBoxCategoryB;
    this.checkBoxCategoryB1 = checkBoxCategoryB1;
    this.checkBoxCategoryBE = checkBoxCategoryBE;
    this.checkBoxCategoryC = checkBoxCategoryC;
    this.checkBoxCategoryC1 = checkBoxCategoryC1;
    this.checkBoxCategoryC1E = checkBoxCategoryC1E;
    this.checkBoxCategoryCE = checkBoxCategoryCE;
    this.checkBoxCategoryD = checkBoxCategoryD;
    this.checkBoxCategoryD1 = checkBoxCategoryD1;
    this.checkBoxCategoryD1E = checkBoxCategoryD1E;
    this.checkBoxCategoryDE = checkBoxCategoryDE;
    this.checkBoxCategoryM = checkBoxCategoryM;
    this.checkBoxCategoryTb = checkBoxCategoryTb;
    this.checkBoxCategoryTm = checkBoxCategoryTm;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentDriveLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentDriveLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false, and the add is done by hand only when attachToParent is true,
    // which then needs a non-null parent. Passing parent still lets the inflater derive layout
    // params for the root.
    View root = inflater.inflate(R.layout.dialog_fragment_drive_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere. It must be the root of this layout, since children are
   * looked up under it and it is cast to LinearLayoutCompat.
   */
  @NonNull
  public static DialogFragmentDriveLicenseBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups go buttonReady, then the checkboxes from A to Tm, then toolbar. If only
    // checkBoxCategoryD1E is missing, twelve lookups succeed and the thirteenth breaks with id
    // equal to R.id.checkBoxCategoryD1E. DE, M, Tb, Tm and toolbar are then never searched, so
    // only the first absent view is ever reported.
    missingId: {
      id = R.id.buttonReady;
      FilledProgressButton buttonReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonReady == null) {
        break missingId;
      }

      id = R.id.checkBoxCategoryA;
      AppCompatCheckBox checkBoxCategoryA = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCategoryA == null) {
        break missingId;
      }

      id = R.id.checkBoxCategoryA1;
      AppCompatCheckBox checkBoxCategoryA1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCategoryA1 == null) {
        break missingId;
      }

      id = R.id.checkBoxCategoryB;
      AppCompatCheckBox checkBoxCategoryB = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCategoryB == null) {
        break missingId;
      }

      id = R.id.checkBoxCategoryB1;
      AppCompatCheckBox checkBoxCategoryB1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCategoryB1 == null) {
        break missingId;
      }

      id = R.id.checkBoxCategoryBE;
      AppCompatCheckBox checkBoxCategoryBE = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCategoryBE == null) {
        break missingId;
      }

      id = R.id.checkBoxCategoryC;
      AppCompatCheckBox checkBoxCategoryC = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCategoryC == null) {
        break missingId;
      }

      id = R.id.checkBoxCategoryC1;
      AppCompatCheckBox checkBoxCategoryC1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCategoryC1 == null) {
        break missingId;
      }

      id = R.id.checkBoxCategoryC1E;
      AppCompatCheckBox checkBoxCategoryC1E = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCategoryC1E == null) {
        break missingId;
      }

      id = R.id.checkBoxCategoryCE;
      AppCompatCheckBox checkBoxCategoryCE = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCategoryCE == null) {
        break missingId;
      }

      id = R.id.checkBoxCategoryD;
      AppCompatCheckBox checkBoxCategoryD = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCategoryD == null) {
        break missingId;
      }

      id = R.id.checkBoxCategoryD1;
      AppCompatCheckBox checkBoxCategoryD1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCategoryD1 == null) {
        break missingId;
      }

      id = R.id.checkBoxCategoryD1E;
      AppCompatCheckBox checkBoxCategoryD1E = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCategoryD1E == null) {
        break missingId;
      }

      id = R.id.checkBoxCategoryDE;
      AppCompatCheckBox checkBoxCategoryDE = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCategoryDE == null) {
        break missingId;
      }

      id = R.id.checkBoxCategoryM;
      AppCompatCheckBox checkBoxCategoryM = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCategoryM == null) {
        break missingId;
      }

      id = R.id.checkBoxCategoryTb;
      AppCompatCheckBox checkBoxCategoryTb = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCategoryTb == null) {
        break missingId;
      }

      id = R.id.checkBoxCategoryTm;
      AppCompatCheckBox checkBoxCategoryTm = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCategoryTm == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is handed to ToolbarBinding.bind rather than stored
      // directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only once the toolbar view is known to exist, so ToolbarBinding.bind never gets null
      // from here.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Arguments are positional and follow the constructor's order. The cast assumes the layout
      // root is a LinearLayoutCompat and runs only after every child was found.
      return new DialogFragmentDriveLicenseBinding((LinearLayoutCompat) rootView, buttonReady,
          checkBoxCategoryA, checkBoxCategoryA1, checkBoxCategoryB, checkBoxCategoryB1,
          checkBoxCategoryBE, checkBoxCategoryC, checkBoxCategoryC1, checkBoxCategoryC1E,
          checkBoxCategoryCE, checkBoxCategoryD, checkBoxCategoryD1, checkBoxCategoryD1E,
          checkBoxCategoryDE, checkBoxCategoryM, checkBoxCategoryTb, checkBoxCategoryTm,
          binding_toolbar);
    }
    // Reached only via a break. The resource name gives a readable id, and the unchecked
    // NullPointerException stops binding without returning a partial object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
