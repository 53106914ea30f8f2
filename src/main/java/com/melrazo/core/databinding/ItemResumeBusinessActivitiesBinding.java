/*
 * Wraps the item_resume_business_activities layout, whose LinearLayoutCompat root holds a
 * FormHeaderView, a shared layoutContent and three parallel groups. Each group is an add button, a
 * hint label and a container. inflate creates the root and attaches it only on request, then calls
 * bind. bind resolves all eleven children in alphabetical order of their field names and stops at
 * the first that is absent, throwing with its resource name. The binding is built only when every
 * lookup succeeds, and its fields never change afterward.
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

public final class ItemResumeBusinessActivitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The three add buttons are distinct AppCompatTextView children, each with its own id; missing
   * any one of them makes bind throw.
   */
  @NonNull
  public final AppCompatTextView buttonAddBusinessmanActivity;

  @NonNull
  public final AppCompatTextView buttonAddOtherActivity;

  @NonNull
  public final AppCompatTextView buttonAddProfessionalActivity;

  /**
   * The three hint labels pair one-to-one with the add buttons above and the containers below,
   * again each under its own id.
   */
  @NonNull
  public final AppCompatTextView labelBusinessmanActivitiesHint;

  @NonNull
  public final AppCompatTextView labelOtherActivitiesHint;

  @NonNull
  public final AppCompatTextView labelProfessionalActivitiesHint;

  /**
   * Each of the three containers is a separate LinearLayoutCompat, distinct from layoutContent.
   */
  @NonNull
  public final LinearLayoutCompat layoutBusinessmanActivities;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final LinearLayoutCompat layoutOtherActivities;

  @NonNull
  public final LinearLayoutCompat layoutProfessionalActivities;

  @NonNull
  public final FormHeaderView viewHeader;

  /**
   * Private constructor; only bind calls it, after all eleven views are found.
   */
  private ItemResumeBusinessActivitiesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView buttonAddBusinessmanActivity,
      @NonNull AppCompatTextView buttonAddOtherActivity,
      @NonNull AppCompatTextView buttonAddProfessionalActivity,
      @NonNull AppCompatTextView labelBusinessmanActivitiesHint,
      @NonNull AppCompatTextView labelOtherActivitiesHint,
      @NonNull AppCompatTextView labelProfessionalActivitiesHint,
      @NonNull LinearLayoutCompat layoutBusinessmanActivities,
      @NonNull LinearLayoutCompat layoutContent,
      @NonNull LinearLayoutCompat layoutOtherActivities,
      @NonNull LinearLayoutCompat layoutProfessionalActivities,
      @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.buttonAddBusinessmanActivity = buttonAddBusinessmanActivity;
    this.buttonAddOtherActivity = buttonAddOtherActivity;
    this.buttonAddProfessionalActivity = buttonAddProfessionalActivity;
    this.labelBusinessmanActivitiesHint = labelBusinessmanActivitiesHint;
    this.labelOtherActivitiesHint = labelOtherActivitiesHint;
    this.labelProfessionalActivitiesHint = labelProfessionalActivitiesHint;
    this.layoutBusinessmanActivities = layoutBusinessmanActivities;
    this.layoutContent = layoutContent;
    this.layoutOtherActivities = layoutOtherActivities;
    this.layoutProfessionalActivities = layoutProfessionalActivities;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeBusinessActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's XML layout_* attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeBusinessActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attach stays false so the inflater returns this
    // layout's root for bind.
    View root = inflater.inflate(R.layout.item_resume_business_activities, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeBusinessActivitiesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a miss reports the missing view.
    int id;
    // Labeled block: any null lookup breaks out with id holding the missing view's resource id, so
    // the constructor is skipped.
    missingId: {
      // Lookups follow alphabetical field order rather than position in the layout, which fixes
      // which view is reported when several are missing.
      id = R.id.buttonAddBusinessmanActivity;
      AppCompatTextView buttonAddBusinessmanActivity = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddBusinessmanActivity == null) {
        break missingId;
      }

      id = R.id.buttonAddOtherActivity;
      AppCompatTextView buttonAddOtherActivity = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddOtherActivity == null) {
        break missingId;
      }

      id = R.id.buttonAddProfessionalActivity;
      AppCompatTextView buttonAddProfessionalActivity = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddProfessionalActivity == null) {
        break missingId;
      }

      id = R.id.labelBusinessmanActivitiesHint;
      AppCompatTextView labelBusinessmanActivitiesHint = ViewBindings.findChildViewById(rootView, id);
      if (labelBusinessmanActivitiesHint == null) {
        break missingId;
      }

      id = R.id.labelOtherActivitiesHint;
      AppCompatTextView labelOtherActivitiesHint = ViewBindings.findChildViewById(rootView, id);
      if (labelOtherActivitiesHint == null) {
        break missingId;
      }

      id = R.id.labelProfessionalActivitiesHint;
      AppCompatTextView labelProfessionalActivitiesHint = ViewBindings.findChildViewById(rootView, id);
      if (labelProfessionalActivitiesHint == null) {
        break missingId;
      }

      id = R.id.layoutBusinessmanActivities;
      LinearLayoutCompat layoutBusinessmanActivities = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusinessmanActivities == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutOtherActivities;
      LinearLayoutCompat layoutOtherActivities = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherActivities == null) {
        break missingId;
      }

      id = R.id.layoutProfessionalActivities;
      LinearLayoutCompat layoutProfessionalActivities = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfessionalActivities == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; any other root type throws
      // ClassCastException.
      return new ItemResumeBusinessActivitiesBinding((LinearLayoutCompat) rootView,
          buttonAddBusinessmanActivity, buttonAddOtherActivity, buttonAddProfessionalActivity,
          labelBusinessmanActivitiesHint, labelOtherActivitiesHint,
          labelProfessionalActivitiesHint, layoutBusinessmanActivities, layoutContent,
          layoutOtherActivities, layoutProfessionalActivities, viewHeader);
    }
    // Example: if labelOtherActivitiesHint and layoutOtherActivities are both missing, the hint
    // label is checked first (the fifth lookup), so only its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
