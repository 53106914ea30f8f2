/*
 * Binds the item_profile_education layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up the place-of-study label, the inner
 * LinearLayoutCompat and the FormHeaderView by id and stores them with the root. Callers that
 * already hold an inflated view can call bind directly. Both paths end in the private constructor,
 * so an instance exists only when every required view was found.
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

public final class ItemProfileEducationBinding implements ViewBinding {
  /**
   * Root of the inflated item, returned by getRoot; bind casts it to LinearLayoutCompat, so the
   * layout's top element must be of that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView labelAddPlaceOfStudy;

  @NonNull
  public final LinearLayoutCompat layoutContainer;

  @NonNull
  public final FormHeaderView viewHeader;

  private ItemProfileEducationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView labelAddPlaceOfStudy,
      @NonNull LinearLayoutCompat layoutContainer, @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.labelAddPlaceOfStudy = labelAddPlaceOfStudy;
    this.layoutContainer = layoutContainer;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the inflater build layout parameters suited to
    // parent, but it returns the item root itself rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.item_profile_education, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileEducationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.labelAddPlaceOfStudy;
      AppCompatTextView labelAddPlaceOfStudy = ViewBindings.findChildViewById(rootView, id);
      if (labelAddPlaceOfStudy == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      LinearLayoutCompat layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      return new ItemProfileEducationBinding((LinearLayoutCompat) rootView, labelAddPlaceOfStudy,
          layoutContainer, viewHeader);
    }
    // id still holds the id whose lookup failed, so the message names that view. For example, a
    // missing viewHeader yields its full resource name after the two earlier lookups have
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
