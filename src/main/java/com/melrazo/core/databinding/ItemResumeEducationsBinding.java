/*
 * Holds typed references to the views of the resume education section: a header, add and fill-in
 * buttons, a content container, a container for education entries and a Spinner. Callers inflate
 * the layout with an inflate overload or pass an existing view to bind, and both routes end in
 * bind. bind looks up each child by id, stops at the first one missing and throws, naming it. A
 * returned binding therefore always carries all six views.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.FormHeaderView;
import com.melrazo.core.presentation.view.Spinner;

/**
 * Immutable holder. Each public field is set once by the private constructor, and bind is its only
 * caller.
 */
public final class ItemResumeEducationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView buttonAdd;

  @NonNull
  public final AppCompatTextView buttonFillInFromProfile;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final LinearLayoutCompat layoutEducations;

  @NonNull
  public final Spinner spinnerMinorEducationStatus;

  @NonNull
  public final FormHeaderView viewHeader;

  /**
   * Assumes non-null arguments, which bind guarantees by checking each lookup before calling.
   */
  private ItemResumeEducationsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView buttonAdd, @NonNull AppCompatTextView buttonFillInFromProfile,
      @NonNull LinearLayoutCompat layoutContent, @NonNull LinearLayoutCompat layoutEducations,
      @NonNull Spinner spinnerMinorEducationStatus, @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonFillInFromProfile = buttonFillInFromProfile;
    this.layoutContent = layoutContent;
    this.layoutEducations = layoutEducations;
    this.spinnerMinorEducationStatus = spinnerMinorEducationStatus;
    this.viewHeader = viewHeader;
  }

  /**
   * Returns the root with the LinearLayoutCompat type it was cast to in bind.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the new root is detached and has no container layout
   * params.
   */
  @NonNull
  public static ItemResumeEducationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, and addView attaches it only on request.
   * attachToParent set to true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ItemResumeEducationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_resume_educations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeEducationsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break here skips the return and falls through to the exception, with id naming the lookup
    // that failed.
    missingId: {
      id = R.id.buttonAdd;
      // Children are found below rootView, not on rootView itself. The lookup order decides which
      // missing view is named when several are absent.
      AppCompatTextView buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.buttonFillInFromProfile;
      AppCompatTextView buttonFillInFromProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonFillInFromProfile == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutEducations;
      LinearLayoutCompat layoutEducations = ViewBindings.findChildViewById(rootView, id);
      if (layoutEducations == null) {
        break missingId;
      }

      id = R.id.spinnerMinorEducationStatus;
      Spinner spinnerMinorEducationStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMinorEducationStatus == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a LinearLayoutCompat. Any other type fails
      // with ClassCastException.
      return new ItemResumeEducationsBinding((LinearLayoutCompat) rootView, buttonAdd,
          buttonFillInFromProfile, layoutContent, layoutEducations, spinnerMinorEducationStatus,
          viewHeader);
    }
    // Example: if every view up to layoutContent is found but layoutEducations is missing, id is
    // R.id.layoutEducations. The message then ends with a name of the form
    // package:id/layoutEducations.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
