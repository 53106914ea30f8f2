/*
 * Wraps the view tree of one layout resource in an object that exposes its LinearLayoutCompat root
 * and five required AppCompatTextView children as final fields. Both inflate overloads build the
 * tree from the layout and pass its root to bind. bind looks up each child by ID and calls the
 * private constructor, and it can also be called on a tree that was inflated elsewhere. Every
 * field is set once in the constructor and never reassigned.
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

public final class BottomSheetCompanyTestOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView archiveButton;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatTextView deleteButton;

  @NonNull
  public final AppCompatTextView editButton;

  @NonNull
  public final AppCompatTextView restoreButton;

  private BottomSheetCompanyTestOptionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView archiveButton, @NonNull AppCompatTextView cancelButton,
      @NonNull AppCompatTextView deleteButton, @NonNull AppCompatTextView editButton,
      @NonNull AppCompatTextView restoreButton) {
    this.rootView = rootView;
    this.archiveButton = archiveButton;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.restoreButton = restoreButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCompanyTestOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must attach it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCompanyTestOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // what bind needs. When attachToParent is true the root is then added by hand, so parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.bottom_sheet_company_test_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCompanyTestOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that failed. For
      // example, if archive_button is found but cancel_button is not, control leaves the block at
      // the second check and the exception names cancel_button.
      id = R.id.archive_button;
      AppCompatTextView archiveButton = ViewBindings.findChildViewById(rootView, id);
      if (archiveButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      AppCompatTextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.edit_button;
      AppCompatTextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.restore_button;
      AppCompatTextView restoreButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The cast throws ClassCastException
      // if the root passed in is not a LinearLayoutCompat.
      return new BottomSheetCompanyTestOptionsBinding((LinearLayoutCompat) rootView, archiveButton,
          cancelButton, deleteButton, editButton, restoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
