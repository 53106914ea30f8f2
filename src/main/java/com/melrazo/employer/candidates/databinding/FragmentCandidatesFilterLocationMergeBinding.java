/*
 * Gives typed access to the views of the location filter layout: two switches, a title text and
 * two form controls under a LinearLayoutCompat root. Both inflate overloads end in bind, and bind
 * can also be called on a view already inflated from this layout. bind looks up each view by id in
 * a fixed order and builds the object only once all five are found. Every public field is
 * therefore non-null and final from construction on. A missing view makes bind throw instead.
 */
package com.melrazo.employer.candidates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.melrazo.core.presentation.view.StandardFormControl;
import com.melrazo.employer.candidates.R;

public final class FragmentCandidatesFilterLocationMergeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * LinearLayoutCompat so callers need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SwitchMaterial fragmentFilterForeignersSwitch;

  @NonNull
  public final TextView fragmentFilterLocationTitle;

  @NonNull
  public final StandardFormControl fragmentFilterRegion;

  @NonNull
  public final StandardFormControl fragmentFilterRelocationRegion;

  @NonNull
  public final SwitchMaterial fragmentFilterRelocationSwitch;

  /**
   * Private: instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentCandidatesFilterLocationMergeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SwitchMaterial fragmentFilterForeignersSwitch,
      @NonNull TextView fragmentFilterLocationTitle, @NonNull StandardFormControl fragmentFilterRegion,
      @NonNull StandardFormControl fragmentFilterRelocationRegion,
      @NonNull SwitchMaterial fragmentFilterRelocationSwitch) {
    this.rootView = rootView;
    this.fragmentFilterForeignersSwitch = fragmentFilterForeignersSwitch;
    this.fragmentFilterLocationTitle = fragmentFilterLocationTitle;
    this.fragmentFilterRegion = fragmentFilterRegion;
    this.fragmentFilterRelocationRegion = fragmentFilterRelocationRegion;
    this.fragmentFilterRelocationSwitch = fragmentFilterRelocationSwitch;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCandidatesFilterLocationMergeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached, so
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCandidatesFilterLocationMergeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root; with true
    // it would return parent instead. Parent is still passed so the root gets layout params that
    // suit it.
    View root = inflater.inflate(R.layout.fragment_candidates_filter_location_merge, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCandidatesFilterLocationMergeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.fragment_filter_foreigners_switch;
      // Searches the views below rootView, so an id set only on rootView itself is not matched
      // here.
      SwitchMaterial fragmentFilterForeignersSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterForeignersSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_filter_location_title;
      TextView fragmentFilterLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterLocationTitle == null) {
        break missingId;
      }

      id = R.id.fragment_filter_region;
      StandardFormControl fragmentFilterRegion = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterRegion == null) {
        break missingId;
      }

      id = R.id.fragment_filter_relocation_region;
      StandardFormControl fragmentFilterRelocationRegion = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterRelocationRegion == null) {
        break missingId;
      }

      id = R.id.fragment_filter_relocation_switch;
      SwitchMaterial fragmentFilterRelocationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterRelocationSwitch == null) {
        break missingId;
      }

      // The cast assumes bind was given this layout's LinearLayoutCompat root; any other root type
      // fails with ClassCastException even when all five ids are found.
      return new FragmentCandidatesFilterLocationMergeBinding((LinearLayoutCompat) rootView,
          fragmentFilterForeignersSwitch, fragmentFilterLocationTitle, fragmentFilterRegion,
          fragmentFilterRelocationRegion, fragmentFilterRelocationSwitch);
    }
    // Reached only through a break, so id holds the first id in check order that was not found.
    // For example, if the title and the region are both missing, the message names
    // fragment_filter_location_title, because that check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
