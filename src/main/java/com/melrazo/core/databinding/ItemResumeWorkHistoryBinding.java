/*
 * Wraps the item_resume_work_history layout in one object with typed fields for its six required
 * child views: three text views, two LinearLayoutCompat containers and a FormHeaderView. inflate
 * inflates the layout and hands its root to bind. bind searches for the children in declaration
 * order and throws, naming the first one missing. Once every child is found, one binding is built
 * and returned, and its fields keep those references for its lifetime.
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

public final class ItemResumeWorkHistoryBinding implements ViewBinding {
  /**
   * Set from the cast in bind, so the layout's root must be a LinearLayoutCompat or binding fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView buttonAdd;

  @NonNull
  public final AppCompatTextView buttonFillInFromProfile;

  @NonNull
  public final AppCompatTextView labelExperience;

  /**
   * layoutContainer and layoutContent are separate IDs that are each looked up and checked, so the
   * layout must contain both.
   */
  @NonNull
  public final LinearLayoutCompat layoutContainer;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final FormHeaderView viewHeader;

  private ItemResumeWorkHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView buttonAdd, @NonNull AppCompatTextView buttonFillInFromProfile,
      @NonNull AppCompatTextView labelExperience, @NonNull LinearLayoutCompat layoutContainer,
      @NonNull LinearLayoutCompat layoutContent, @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonFillInFromProfile = buttonFillInFromProfile;
    this.labelExperience = labelExperience;
    this.layoutContainer = layoutContainer;
    this.layoutContent = layoutContent;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeWorkHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeWorkHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout params. addView runs afterwards, and only
    // when asked, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_resume_work_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeWorkHistoryBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // Any null lookup breaks here with id still holding that child's ID. For example, a missing
    // labelExperience stops the search before layoutContainer, layoutContent and viewHeader.
    missingId: {
      id = R.id.buttonAdd;
      AppCompatTextView buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.buttonFillInFromProfile;
      AppCompatTextView buttonFillInFromProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonFillInFromProfile == null) {
        break missingId;
      }

      id = R.id.labelExperience;
      AppCompatTextView labelExperience = ViewBindings.findChildViewById(rootView, id);
      if (labelExperience == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      LinearLayoutCompat layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ItemResumeWorkHistoryBinding((LinearLayoutCompat) rootView, buttonAdd,
          buttonFillInFromProfile, labelExperience, layoutContainer, layoutContent, viewHeader);
    }
    // Converts the failing int ID into its resource name, so the exception message can be read
    // without a lookup table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
