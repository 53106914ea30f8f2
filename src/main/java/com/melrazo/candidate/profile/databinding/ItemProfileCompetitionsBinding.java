/*
 * Binds the competitions profile item. inflate builds the view tree from the layout, bind finds
 * its five required children by ID in a fixed order, and the private constructor keeps them in
 * public final fields next to the root. If any child is missing, no binding is made and an
 * exception names the first one not found.
 */
package com.melrazo.candidate.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.candidate.profile.R;
import com.melrazo.core.presentation.view.FormHeaderView;
import com.melrazo.core.presentation.view.StandardFormControl;

public final class ItemProfileCompetitionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final StandardFormControl itemAbilympics;

  @NonNull
  public final StandardFormControl itemVolunteers;

  @NonNull
  public final AppCompatTextView labelAddCompetitions;

  @NonNull
  public final AppCompatTextView labelEditCompetitions;

  @NonNull
  public final FormHeaderView viewHeader;

  /**
   * Private, so only bind can create an instance, and only after it has checked every view for
   * null.
   */
  private ItemProfileCompetitionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull StandardFormControl itemAbilympics, @NonNull StandardFormControl itemVolunteers,
      @NonNull AppCompatTextView labelAddCompetitions,
      @NonNull AppCompatTextView labelEditCompetitions, @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.itemAbilympics = itemAbilympics;
    this.itemVolunteers = itemVolunteers;
    this.labelAddCompetitions = labelAddCompetitions;
    this.labelEditCompetitions = labelEditCompetitions;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileCompetitionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so that the inflated root is returned. When attachToParent is
   * true, the root is added to parent afterwards, and parent must then be non-null.
   */
  @NonNull
  public static ItemProfileCompetitionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_competitions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileCompetitionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break leaves this block for the throw below, with id holding the ID whose lookup
    // returned null.
    missingId: {
      id = R.id.itemAbilympics;
      StandardFormControl itemAbilympics = ViewBindings.findChildViewById(rootView, id);
      if (itemAbilympics == null) {
        break missingId;
      }

      id = R.id.itemVolunteers;
      StandardFormControl itemVolunteers = ViewBindings.findChildViewById(rootView, id);
      if (itemVolunteers == null) {
        break missingId;
      }

      id = R.id.labelAddCompetitions;
      AppCompatTextView labelAddCompetitions = ViewBindings.findChildViewById(rootView, id);
      if (labelAddCompetitions == null) {
        break missingId;
      }

      id = R.id.labelEditCompetitions;
      AppCompatTextView labelEditCompetitions = ViewBindings.findChildViewById(rootView, id);
      if (labelEditCompetitions == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new ItemProfileCompetitionsBinding((LinearLayoutCompat) rootView, itemAbilympics,
          itemVolunteers, labelAddCompetitions, labelEditCompetitions, viewHeader);
    }
    // Example: if both form controls are found but labelAddCompetitions is absent, id is
    // R.id.labelAddCompetitions, and the message ends with a name like
    // <package>:id/labelAddCompetitions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
