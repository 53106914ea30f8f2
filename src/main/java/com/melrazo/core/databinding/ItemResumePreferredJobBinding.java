/*
 * Binds the item_resume_preferred_job layout, a form section with a FormHeaderView, a content
 * container and ten StandardFormControl rows, and exposes each of them as a final field. inflate
 * builds the tree from the layout resource and always passes it to bind. bind resolves every child
 * by ID in a fixed order and either returns a complete binding or throws for the first view it
 * cannot find. Callers then read the fields directly, and getRoot gives the section view to place
 * in a list or parent.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.FormHeaderView;
import com.melrazo.core.presentation.view.StandardFormControl;

/**
 * All thirteen references are assigned once in the private constructor, so a binding always
 * describes a single inflated tree and never switches to another one.
 */
public final class ItemResumePreferredJobBinding implements ViewBinding {
  /**
   * bind casts the incoming view to LinearLayoutCompat before storing it here, which ties the
   * binding to layouts whose outermost element is that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final StandardFormControl itemBusinessTrip;

  @NonNull
  public final StandardFormControl itemBusyType;

  @NonNull
  public final StandardFormControl itemPosition;

  @NonNull
  public final StandardFormControl itemProfession;

  @NonNull
  public final StandardFormControl itemProfessionalSphere;

  @NonNull
  public final StandardFormControl itemReleaseDate;

  @NonNull
  public final StandardFormControl itemRetrainingCapability;

  @NonNull
  public final StandardFormControl itemScheduleType;

  @NonNull
  public final StandardFormControl itemShiftType;

  @NonNull
  public final StandardFormControl itemTypicalPosition;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final FormHeaderView viewHeader;

  private ItemResumePreferredJobBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull StandardFormControl itemBusinessTrip,
      @NonNull StandardFormControl itemBusyType, @NonNull StandardFormControl itemPosition,
      @NonNull StandardFormControl itemProfession,
      @NonNull StandardFormControl itemProfessionalSphere,
      @NonNull StandardFormControl itemReleaseDate,
      @NonNull StandardFormControl itemRetrainingCapability,
      @NonNull StandardFormControl itemScheduleType, @NonNull StandardFormControl itemShiftType,
      @NonNull StandardFormControl itemTypicalPosition, @NonNull LinearLayoutCompat layoutContent,
      @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.itemBusinessTrip = itemBusinessTrip;
    this.itemBusyType = itemBusyType;
    this.itemPosition = itemPosition;
    this.itemProfession = itemProfession;
    this.itemProfessionalSphere = itemProfessionalSphere;
    this.itemReleaseDate = itemReleaseDate;
    this.itemRetrainingCapability = itemRetrainingCapability;
    this.itemScheduleType = itemScheduleType;
    this.itemShiftType = itemShiftType;
    this.itemTypicalPosition = itemTypicalPosition;
    this.layoutContent = layoutContent;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumePreferredJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent-based layout params, which the caller must place
    // somewhere before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumePreferredJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind expects;
    // when attachToParent is true the root is added afterward, so parent must not be null in that
    // case.
    View root = inflater.inflate(R.layout.item_resume_preferred_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumePreferredJobBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID in id.
    int id;
    // Each step first stores the ID in id and then looks it up, so at any break the variable
    // already holds the ID of the failing view. If, say, itemProfession is the first one absent,
    // the lookups for itemProfessionalSphere and the later views never run.
    missingId: {
      id = R.id.itemBusinessTrip;
      // The lookup searches the subtree under rootView, and its result is assigned as the declared
      // type, so a view with this ID but another class fails with a ClassCastException.
      StandardFormControl itemBusinessTrip = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessTrip == null) {
        break missingId;
      }

      id = R.id.itemBusyType;
      StandardFormControl itemBusyType = ViewBindings.findChildViewById(rootView, id);
      if (itemBusyType == null) {
        break missingId;
      }

      id = R.id.itemPosition;
      StandardFormControl itemPosition = ViewBindings.findChildViewById(rootView, id);
      if (itemPosition == null) {
        break missingId;
      }

      id = R.id.itemProfession;
      StandardFormControl itemProfession = ViewBindings.findChildViewById(rootView, id);
      if (itemProfession == null) {
        break missingId;
      }

      id = R.id.itemProfessionalSphere;
      StandardFormControl itemProfessionalSphere = ViewBindings.findChildViewById(rootView, id);
      if (itemProfessionalSphere == null) {
        break missingId;
      }

      id = R.id.itemReleaseDate;
      StandardFormControl itemReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (itemReleaseDate == null) {
        break missingId;
      }

      id = R.id.itemRetrainingCapability;
      StandardFormControl itemRetrainingCapability = ViewBindings.findChildViewById(rootView, id);
      if (itemRetrainingCapability == null) {
        break missingId;
      }

      id = R.id.itemScheduleType;
      StandardFormControl itemScheduleType = ViewBindings.findChildViewById(rootView, id);
      if (itemScheduleType == null) {
        break missingId;
      }

      id = R.id.itemShiftType;
      StandardFormControl itemShiftType = ViewBindings.findChildViewById(rootView, id);
      if (itemShiftType == null) {
        break missingId;
      }

      id = R.id.itemTypicalPosition;
      StandardFormControl itemTypicalPosition = ViewBindings.findChildViewById(rootView, id);
      if (itemTypicalPosition == null) {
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

      // Runs only when all twelve children were found; the order of the constructor arguments must
      // follow the order of its parameters, because several of them share the StandardFormControl
      // type and the compiler cannot catch a swap.
      return new ItemResumePreferredJobBinding((LinearLayoutCompat) rootView, itemBusinessTrip,
          itemBusyType, itemPosition, itemProfession, itemProfessionalSphere, itemReleaseDate,
          itemRetrainingCapability, itemScheduleType, itemShiftType, itemTypicalPosition,
          layoutContent, viewHeader);
    }
    // The ID is turned into its full resource name through the root's resources so that the error
    // names the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
