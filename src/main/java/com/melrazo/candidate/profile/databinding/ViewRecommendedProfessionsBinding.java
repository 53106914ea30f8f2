/*
 * Wraps the view_recommended_professions layout, binding a ChipGroup, a loading label and a
 * failure layout under a LinearLayoutCompat root. The inflate overloads build the tree and defer
 * to bind, the only caller of the private constructor, which returns a binding only when all three
 * children are present.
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

import com.google.android.material.chip.ChipGroup;
import com.melrazo.candidate.profile.R;

public final class ViewRecommendedProfessionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final AppCompatTextView labelLoading;

  @NonNull
  public final LinearLayoutCompat layoutFailure;

  private ViewRecommendedProfessionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ChipGroup chipGroup, @NonNull AppCompatTextView labelLoading,
      @NonNull LinearLayoutCompat layoutFailure) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.labelLoading = labelLoading;
    this.layoutFailure = layoutFailure;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecommendedProfessionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecommendedProfessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but never attached by the inflater; addView attaches it only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_recommended_professions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecommendedProfessionsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break skips the return and carries the failed id out; with chipGroup found and
    // labelLoading missing, layoutFailure is never looked up and the error names labelLoading.
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.labelLoading;
      AppCompatTextView labelLoading = ViewBindings.findChildViewById(rootView, id);
      if (labelLoading == null) {
        break missingId;
      }

      id = R.id.layoutFailure;
      LinearLayoutCompat layoutFailure = ViewBindings.findChildViewById(rootView, id);
      if (layoutFailure == null) {
        break missingId;
      }

      // Casting the root assumes it is a LinearLayoutCompat; another root type throws
      // ClassCastException here.
      return new ViewRecommendedProfessionsBinding((LinearLayoutCompat) rootView, chipGroup,
          labelLoading, layoutFailure);
    }
    // The message carries the resource name of the missing id, and the thrown NullPointerException
    // is unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
