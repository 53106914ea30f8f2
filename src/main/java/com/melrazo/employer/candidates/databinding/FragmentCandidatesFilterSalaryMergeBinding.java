/*
 * Gives typed access to the salary filter layout: a seek bar, a title text, a value text and a
 * switch, under a LinearLayoutCompat root. Both inflate overloads hand the inflated root to bind,
 * which checks each id in order. bind builds the object only when all four views are present, so
 * the public fields are always non-null. Otherwise it throws with the first missing id.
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
import com.warkiz.widget.IndicatorSeekBar;

public final class FragmentCandidatesFilterSalaryMergeBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, typed as LinearLayoutCompat so callers need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as the IndicatorSeekBar widget from com.warkiz.widget. The layout must declare that
   * class for this id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final IndicatorSeekBar fragmentFilterSalarySeekBar;

  @NonNull
  public final TextView fragmentFilterSalaryTitle;

  @NonNull
  public final TextView fragmentFilterSalaryValue;

  @NonNull
  public final SwitchMaterial fragmentFilterTravelSwitch;

  private FragmentCandidatesFilterSalaryMergeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull IndicatorSeekBar fragmentFilterSalarySeekBar,
      @NonNull TextView fragmentFilterSalaryTitle, @NonNull TextView fragmentFilterSalaryValue,
      @NonNull SwitchMaterial fragmentFilterTravelSwitch) {
    this.rootView = rootView;
    this.fragmentFilterSalarySeekBar = fragmentFilterSalarySeekBar;
    this.fragmentFilterSalaryTitle = fragmentFilterSalaryTitle;
    this.fragmentFilterSalaryValue = fragmentFilterSalaryValue;
    this.fragmentFilterTravelSwitch = fragmentFilterTravelSwitch;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCandidatesFilterSalaryMergeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params, so the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCandidatesFilterSalaryMergeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so this call returns the layout root and not parent. Parent still
    // supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.fragment_candidates_filter_salary_merge, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCandidatesFilterSalaryMergeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.fragment_filter_salary_seek_bar;
      // The lookup searches below rootView only, and the generic return is cast to
      // IndicatorSeekBar at this assignment.
      IndicatorSeekBar fragmentFilterSalarySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterSalarySeekBar == null) {
        break missingId;
      }

      id = R.id.fragment_filter_salary_title;
      TextView fragmentFilterSalaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterSalaryTitle == null) {
        break missingId;
      }

      id = R.id.fragment_filter_salary_value;
      TextView fragmentFilterSalaryValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterSalaryValue == null) {
        break missingId;
      }

      id = R.id.fragment_filter_travel_switch;
      SwitchMaterial fragmentFilterTravelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterTravelSwitch == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires that rootView is this
      // layout's LinearLayoutCompat root.
      return new FragmentCandidatesFilterSalaryMergeBinding((LinearLayoutCompat) rootView,
          fragmentFilterSalarySeekBar, fragmentFilterSalaryTitle, fragmentFilterSalaryValue,
          fragmentFilterTravelSwitch);
    }
    // id is the first id in check order that was not found. If the value text and the switch are
    // both missing, only fragment_filter_salary_value is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
