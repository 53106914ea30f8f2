/*
 * Wraps the inflated item_resume_personal_data layout so callers reach its fourteen child views
 * through final fields instead of repeated lookups. Control runs from inflate to bind to the
 * private constructor. inflate builds the view tree from the layout resource. bind looks up each
 * child by ID under that root and fails at the first absent one. The constructor only stores the
 * results. A binding keeps no state beyond these references, so each instance matches exactly one
 * inflated tree.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.FormHeaderView;
import com.melrazo.core.presentation.view.StandardFormControl;

/**
 * Implementing ViewBinding lets generic code fetch the item's root through getRoot without knowing
 * this concrete layout class.
 */
public final class ItemResumePersonalDataBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat because bind casts the supplied root to that class, so a layout
   * whose root is another widget fails with ClassCastException in bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imagePhoto;

  @NonNull
  public final StandardFormControl itemNationality;

  @NonNull
  public final StandardFormControl itemPlaceOfResidence;

  @NonNull
  public final AppCompatTextView labelBirthday;

  @NonNull
  public final AppCompatTextView labelFullName;

  @NonNull
  public final AppCompatTextView labelGender;

  @NonNull
  public final AppCompatTextView labelReadyToMove;

  @NonNull
  public final AppCompatTextView labelRemoteJob;

  @NonNull
  public final AppCompatTextView labelSalary;

  @NonNull
  public final AppCompatTextView labelUpdateDate;

  @NonNull
  public final AppCompatTextView labelWorkWithTeam;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final LinearLayoutCompat layoutShortJobInfo;

  @NonNull
  public final FormHeaderView viewHeader;

  private ItemResumePersonalDataBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imagePhoto, @NonNull StandardFormControl itemNationality,
      @NonNull StandardFormControl itemPlaceOfResidence, @NonNull AppCompatTextView labelBirthday,
      @NonNull AppCompatTextView labelFullName, @NonNull AppCompatTextView labelGender,
      @NonNull AppCompatTextView labelReadyToMove, @NonNull AppCompatTextView labelRemoteJob,
      @NonNull AppCompatTextView labelSalary, @NonNull AppCompatTextView labelUpdateDate,
      @NonNull AppCompatTextView labelWorkWithTeam, @NonNull LinearLayoutCompat layoutContent,
      @NonNull LinearLayoutCompat layoutShortJobInfo, @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.imagePhoto = imagePhoto;
    this.itemNationality = itemNationality;
    this.itemPlaceOfResidence = itemPlaceOfResidence;
    this.labelBirthday = labelBirthday;
    this.labelFullName = labelFullName;
    this.labelGender = labelGender;
    this.labelReadyToMove = labelReadyToMove;
    this.labelRemoteJob = labelRemoteJob;
    this.labelSalary = labelSalary;
    this.labelUpdateDate = labelUpdateDate;
    this.labelWorkWithTeam = labelWorkWithTeam;
    this.layoutContent = layoutContent;
    this.layoutShortJobInfo = layoutShortJobInfo;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same view that was given to bind, which is the whole item and the view to add to
    // a container.
    return rootView;
  }

  @NonNull
  public static ItemResumePersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater has no container to build layout params for, so the
    // root's layout_ attributes from XML go unresolved until something adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumePersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent, and bind needs that root; passing parent still lets it build layout params suited to
    // that container.
    View root = inflater.inflate(R.layout.item_resume_personal_data, parent, false);
    // Passing true also requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumePersonalDataBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID in id.
    int id;
    // Children are checked in a fixed order and the block stops at the first absent one, so the
    // exception names only that view. For example, if labelBirthday and viewHeader are both
    // absent, id still holds R.id.labelBirthday when the break happens.
    missingId: {
      id = R.id.imagePhoto;
      // findChildViewById searches beneath rootView and returns its result as the declared widget
      // type, so a child with the right ID but another class fails with ClassCastException here,
      // not with the missing-view message.
      AppCompatImageView imagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imagePhoto == null) {
        break missingId;
      }

      id = R.id.itemNationality;
      StandardFormControl itemNationality = ViewBindings.findChildViewById(rootView, id);
      if (itemNationality == null) {
        break missingId;
      }

      id = R.id.itemPlaceOfResidence;
      StandardFormControl itemPlaceOfResidence = ViewBindings.findChildViewById(rootView, id);
      if (itemPlaceOfResidence == null) {
        break missingId;
      }

      id = R.id.labelBirthday;
      AppCompatTextView labelBirthday = ViewBindings.findChildViewById(rootView, id);
      if (labelBirthday == null) {
        break missingId;
      }

      id = R.id.labelFullName;
      AppCompatTextView labelFullName = ViewBindings.findChildViewById(rootView, id);
      if (labelFullName == null) {
        break missingId;
      }

      id = R.id.labelGender;
      AppCompatTextView labelGender = ViewBindings.findChildViewById(rootView, id);
      if (labelGender == null) {
        break missingId;
      }

      id = R.id.labelReadyToMove;
      AppCompatTextView labelReadyToMove = ViewBindings.findChildViewById(rootView, id);
      if (labelReadyToMove == null) {
        break missingId;
      }

      id = R.id.labelRemoteJob;
      AppCompatTextView labelRemoteJob = ViewBindings.findChildViewById(rootView, id);
      if (labelRemoteJob == null) {
        break missingId;
      }

      id = R.id.labelSalary;
      AppCompatTextView labelSalary = ViewBindings.findChildViewById(rootView, id);
      if (labelSalary == null) {
        break missingId;
      }

      id = R.id.labelUpdateDate;
      AppCompatTextView labelUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (labelUpdateDate == null) {
        break missingId;
      }

      id = R.id.labelWorkWithTeam;
      AppCompatTextView labelWorkWithTeam = ViewBindings.findChildViewById(rootView, id);
      if (labelWorkWithTeam == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutShortJobInfo;
      LinearLayoutCompat layoutShortJobInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutShortJobInfo == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned views.
      return new ItemResumePersonalDataBinding((LinearLayoutCompat) rootView, imagePhoto,
          itemNationality, itemPlaceOfResidence, labelBirthday, labelFullName, labelGender,
          labelReadyToMove, labelRemoteJob, labelSalary, labelUpdateDate, labelWorkWithTeam,
          layoutContent, layoutShortJobInfo, viewHeader);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // is readable; it looks the name up in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is built, and callers get an exception whose message names the first view that is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
