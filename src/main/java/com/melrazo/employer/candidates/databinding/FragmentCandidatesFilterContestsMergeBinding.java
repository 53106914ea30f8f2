/*
 * Binds the contests-and-movements part of the filter, a title and three switches under a
 * LinearLayoutCompat root. inflate builds R.layout.fragment_candidates_filter_contests_merge,
 * attaches it only on request, and passes the root to bind. bind looks the four views up in a
 * fixed order and stops at the first missing one. A returned binding therefore always has every
 * field set.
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
import com.melrazo.employer.candidates.R;

public final class FragmentCandidatesFilterContestsMergeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SwitchMaterial fragmentFilterAbolimpicsMovementSwitch;

  @NonNull
  public final TextView fragmentFilterContestsMovementsTitle;

  @NonNull
  public final SwitchMaterial fragmentFilterDigitalBreakthroughMovementSwitch;

  @NonNull
  public final SwitchMaterial fragmentFilterRussianVolunteersMovementSwitch;

  /**
   * Called only by bind, after all four lookups succeed.
   */
  private FragmentCandidatesFilterContestsMergeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SwitchMaterial fragmentFilterAbolimpicsMovementSwitch,
      @NonNull TextView fragmentFilterContestsMovementsTitle,
      @NonNull SwitchMaterial fragmentFilterDigitalBreakthroughMovementSwitch,
      @NonNull SwitchMaterial fragmentFilterRussianVolunteersMovementSwitch) {
    this.rootView = rootView;
    this.fragmentFilterAbolimpicsMovementSwitch = fragmentFilterAbolimpicsMovementSwitch;
    this.fragmentFilterContestsMovementsTitle = fragmentFilterContestsMovementsTitle;
    this.fragmentFilterDigitalBreakthroughMovementSwitch = fragmentFilterDigitalBreakthroughMovementSwitch;
    this.fragmentFilterRussianVolunteersMovementSwitch = fragmentFilterRussianVolunteersMovementSwitch;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCandidatesFilterContestsMergeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null since addView is called on it; otherwise it
   * only supplies layout params.
   */
  @NonNull
  public static FragmentCandidatesFilterContestsMergeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_candidates_filter_contests_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCandidatesFilterContestsMergeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookup order follows the field order, not the visual order: the abolimpics switch comes
    // before the title. Example: if the abolimpics switch is found but the title is not, id is
    // left at R.id.fragment_filter_contests_movements_title and the two remaining switches are
    // never looked up.
    missingId: {
      id = R.id.fragment_filter_abolimpics_movement_switch;
      SwitchMaterial fragmentFilterAbolimpicsMovementSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterAbolimpicsMovementSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_filter_contests_movements_title;
      TextView fragmentFilterContestsMovementsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterContestsMovementsTitle == null) {
        break missingId;
      }

      id = R.id.fragment_filter_digital_breakthrough_movement_switch;
      SwitchMaterial fragmentFilterDigitalBreakthroughMovementSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterDigitalBreakthroughMovementSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_filter_russian_volunteers_movement_switch;
      SwitchMaterial fragmentFilterRussianVolunteersMovementSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterRussianVolunteersMovementSwitch == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root must be a LinearLayoutCompat, or this
      // cast throws ClassCastException.
      return new FragmentCandidatesFilterContestsMergeBinding((LinearLayoutCompat) rootView,
          fragmentFilterAbolimpicsMovementSwitch, fragmentFilterContestsMovementsTitle,
          fragmentFilterDigitalBreakthroughMovementSwitch,
          fragmentFilterRussianVolunteersMovementSwitch);
    }
    // The reported id is always the first missing one in the order above, turned into its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
