/*
 * Binds the languages section of the candidates filter: a linear root with an add button and an
 * inner linear container. inflate passes the new tree to bind, which finds both children and
 * returns a binding with fixed references, or throws a NullPointerException naming the first id
 * not found.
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

import com.melrazo.employer.candidates.R;

public final class ItemCandidatesFilterLanguagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView buttonAdd;

  /**
   * An inner container that is itself a LinearLayoutCompat, separate from the root returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayoutCompat layoutLanguages;

  private ItemCandidatesFilterLanguagesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView buttonAdd, @NonNull LinearLayoutCompat layoutLanguages) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.layoutLanguages = layoutLanguages;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCandidatesFilterLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCandidatesFilterLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is this section's root; a given parent only supplies
    // layout params until the manual addView.
    View root = inflater.inflate(R.layout.item_candidates_filter_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCandidatesFilterLanguagesBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.buttonAdd;
      AppCompatTextView buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.layoutLanguages;
      LinearLayoutCompat layoutLanguages = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguages == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or the cast throws ClassCastException after both
      // children were found.
      return new ItemCandidatesFilterLanguagesBinding((LinearLayoutCompat) rootView, buttonAdd,
          layoutLanguages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
