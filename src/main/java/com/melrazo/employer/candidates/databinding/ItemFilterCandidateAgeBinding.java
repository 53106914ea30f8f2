/*
 * Binds the candidate-age filter block: a linear root holding a title, an enabling switch, a range
 * seek bar, and an inner row with minimum and maximum text inputs. inflate builds the tree and
 * passes it to bind, which looks up the six children in a fixed order and returns a binding with
 * every field set, or throws a NullPointerException naming the first missing id. Nothing here
 * links the switch, the seek bar and the two inputs; each is a separate view reference.
 */
package com.melrazo.employer.candidates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.innovattic.rangeseekbar.RangeSeekBar;
import com.melrazo.employer.candidates.R;

public final class ItemFilterCandidateAgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat itemFilterAgeInputLayout;

  @NonNull
  public final SwitchMaterial itemFilterAgeIsEnabled;

  @NonNull
  public final TextInputEditText itemFilterAgeMaxInput;

  @NonNull
  public final TextInputEditText itemFilterAgeMinInput;

  /**
   * A RangeSeekBar is held as a single view; any range or values it shows are not read or set in
   * this class.
   */
  @NonNull
  public final RangeSeekBar itemFilterAgeSeek;

  @NonNull
  public final AppCompatTextView itemFilterAgeTitle;

  private ItemFilterCandidateAgeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat itemFilterAgeInputLayout,
      @NonNull SwitchMaterial itemFilterAgeIsEnabled,
      @NonNull TextInputEditText itemFilterAgeMaxInput,
      @NonNull TextInputEditText itemFilterAgeMinInput, @NonNull RangeSeekBar itemFilterAgeSeek,
      @NonNull AppCompatTextView itemFilterAgeTitle) {
    this.rootView = rootView;
    this.itemFilterAgeInputLayout = itemFilterAgeInputLayout;
    this.itemFilterAgeIsEnabled = itemFilterAgeIsEnabled;
    this.itemFilterAgeMaxInput = itemFilterAgeMaxInput;
    this.itemFilterAgeMinInput = itemFilterAgeMinInput;
    this.itemFilterAgeSeek = itemFilterAgeSeek;
    this.itemFilterAgeTitle = itemFilterAgeTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterCandidateAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Called with a null parent, so only the layout file's own attributes shape the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterCandidateAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this block's root for bind; a given parent
    // only lends layout params before the manual addView.
    View root = inflater.inflate(R.layout.item_filter_candidate_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterCandidateAgeBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its id.
    int id;
    // The input row is checked first and the title last. For example, if the seek bar and the
    // title are both absent, the exception names the seek bar id.
    missingId: {
      id = R.id.item_filter_age_input_layout;
      LinearLayoutCompat itemFilterAgeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterAgeInputLayout == null) {
        break missingId;
      }

      id = R.id.item_filter_age_is_enabled;
      SwitchMaterial itemFilterAgeIsEnabled = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterAgeIsEnabled == null) {
        break missingId;
      }

      id = R.id.item_filter_age_max_input;
      TextInputEditText itemFilterAgeMaxInput = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterAgeMaxInput == null) {
        break missingId;
      }

      id = R.id.item_filter_age_min_input;
      TextInputEditText itemFilterAgeMinInput = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterAgeMinInput == null) {
        break missingId;
      }

      id = R.id.item_filter_age_seek;
      RangeSeekBar itemFilterAgeSeek = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterAgeSeek == null) {
        break missingId;
      }

      id = R.id.item_filter_age_title;
      AppCompatTextView itemFilterAgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterAgeTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; any other root type throws ClassCastException
      // even though all six children were found.
      return new ItemFilterCandidateAgeBinding((LinearLayoutCompat) rootView,
          itemFilterAgeInputLayout, itemFilterAgeIsEnabled, itemFilterAgeMaxInput,
          itemFilterAgeMinInput, itemFilterAgeSeek, itemFilterAgeTitle);
    }
    // Only reachable by a break, so id is the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
