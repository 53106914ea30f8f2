/*
 * Binds a layout whose LinearLayoutCompat root holds six required AppCompatTextView children and
 * exposes each one as a final field. inflate creates the view tree from the layout and hands it to
 * bind. bind searches for the children in a fixed order, buttonArchive through buttonSync, and
 * stops at the first one that is absent. A binding therefore exists only when all six views were
 * found, so callers can use any field without a null check.
 */
package com.melrazo.employer.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.employer.vacancies.R;

public final class BottomSheetVacanciesOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView buttonArchive;

  @NonNull
  public final AppCompatTextView buttonDelete;

  @NonNull
  public final AppCompatTextView buttonEdit;

  @NonNull
  public final AppCompatTextView buttonMakeInvisible;

  @NonNull
  public final AppCompatTextView buttonMakeVisible;

  @NonNull
  public final AppCompatTextView buttonSync;

  private BottomSheetVacanciesOptionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView buttonArchive, @NonNull AppCompatTextView buttonDelete,
      @NonNull AppCompatTextView buttonEdit, @NonNull AppCompatTextView buttonMakeInvisible,
      @NonNull AppCompatTextView buttonMakeVisible, @NonNull AppCompatTextView buttonSync) {
    this.rootView = rootView;
    this.buttonArchive = buttonArchive;
    this.buttonDelete = buttonDelete;
    this.buttonEdit = buttonEdit;
    this.buttonMakeInvisible = buttonMakeInvisible;
    this.buttonMakeVisible = buttonMakeVisible;
    this.buttonSync = buttonSync;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetVacanciesOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from a container are not applied and the caller
    // must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetVacanciesOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with false so it returns the layout's root instead of parent. The root is
    // attached afterwards only if requested, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.bottom_sheet_vacancies_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetVacanciesOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is overwritten before every lookup, so after a break it holds exactly the failing ID.
      // For example, if only buttonMakeVisible is missing, the first four lookups succeed and the
      // exception names buttonMakeVisible.
      id = R.id.buttonArchive;
      AppCompatTextView buttonArchive = ViewBindings.findChildViewById(rootView, id);
      if (buttonArchive == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      AppCompatTextView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonEdit;
      AppCompatTextView buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.buttonMakeInvisible;
      AppCompatTextView buttonMakeInvisible = ViewBindings.findChildViewById(rootView, id);
      if (buttonMakeInvisible == null) {
        break missingId;
      }

      id = R.id.buttonMakeVisible;
      AppCompatTextView buttonMakeVisible = ViewBindings.findChildViewById(rootView, id);
      if (buttonMakeVisible == null) {
        break missingId;
      }

      id = R.id.buttonSync;
      AppCompatTextView buttonSync = ViewBindings.findChildViewById(rootView, id);
      if (buttonSync == null) {
        break missingId;
      }

      // Every lookup has passed at this point. The cast assumes the root is a LinearLayoutCompat
      // and throws ClassCastException otherwise.
      return new BottomSheetVacanciesOptionsBinding((LinearLayoutCompat) rootView, buttonArchive,
          buttonDelete, buttonEdit, buttonMakeInvisible, buttonMakeVisible, buttonSync);
    }
    // The int ID is resolved to its full resource name so the message identifies the absent view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
