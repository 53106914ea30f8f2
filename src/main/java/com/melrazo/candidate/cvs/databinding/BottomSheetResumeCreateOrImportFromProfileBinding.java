/*
 * Exposes the two choice buttons of a resume bottom sheet, create new and import from profile,
 * under a LinearLayoutCompat root. The layout is inflated detached, optionally added to a parent,
 * and then bound. bind locates both buttons before constructing the object and throws, naming the
 * first missing ID, if either is absent.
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

public final class BottomSheetResumeCreateOrImportFromProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView buttonCreateNew;

  @NonNull
  public final AppCompatTextView buttonImportFromProfile;

  /**
   * Called only by bind, and only with views it has already found non-null.
   */
  private BottomSheetResumeCreateOrImportFromProfileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView buttonCreateNew,
      @NonNull AppCompatTextView buttonImportFromProfile) {
    this.rootView = rootView;
    this.buttonCreateNew = buttonCreateNew;
    this.buttonImportFromProfile = buttonImportFromProfile;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static BottomSheetResumeCreateOrImportFromProfileBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetResumeCreateOrImportFromProfileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's root instead of parent; parent, if
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.bottom_sheet_resume_create_or_import_from_profile,
        parent, false);
    if (attachToParent) {
      // parent must be non-null on this path; the @Nullable annotation does not guard it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetResumeCreateOrImportFromProfileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.buttonCreateNew;
      AppCompatTextView buttonCreateNew = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateNew == null) {
        break missingId;
      }

      id = R.id.buttonImportFromProfile;
      AppCompatTextView buttonImportFromProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonImportFromProfile == null) {
        break missingId;
      }

      return new BottomSheetResumeCreateOrImportFromProfileBinding((LinearLayoutCompat) rootView,
          buttonCreateNew, buttonImportFromProfile);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into the resource's
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
