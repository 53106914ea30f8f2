/*
 * Binds item_profile_recommendations. bind resolves the add-recommendation label, the
 * recommendations LinearLayoutCompat and the FormHeaderView beneath the given root, then wraps
 * them with the root in a holder of final fields. inflate is a thin front end that first creates
 * the root from the layout. The constructor is private, so every instance comes from bind, which
 * either returns a fully populated binding or throws.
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

public final class ItemProfileRecommendationsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayoutCompat rather
   * than plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView labelAddRecommendation;

  @NonNull
  public final LinearLayoutCompat layoutRecommendations;

  @NonNull
  public final FormHeaderView viewHeader;

  private ItemProfileRecommendationsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView labelAddRecommendation,
      @NonNull LinearLayoutCompat layoutRecommendations, @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.labelAddRecommendation = labelAddRecommendation;
    this.layoutRecommendations = layoutRecommendations;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so the inflater returns the item root instead of parent; the manual
    // addView below then attaches it when asked.
    View root = inflater.inflate(R.layout.item_profile_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileRecommendationsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each null check breaks out of this block with id naming the view just tried; the normal path
    // returns from inside.
    missingId: {
      id = R.id.labelAddRecommendation;
      AppCompatTextView labelAddRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (labelAddRecommendation == null) {
        break missingId;
      }

      id = R.id.layoutRecommendations;
      LinearLayoutCompat layoutRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendations == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must itself be a LinearLayoutCompat or this throws
      // ClassCastException.
      return new ItemProfileRecommendationsBinding((LinearLayoutCompat) rootView,
          labelAddRecommendation, layoutRecommendations, viewHeader);
    }
    // Example: for a root lacking layoutRecommendations, the first lookup succeeds and the second
    // breaks with id set to R.id.layoutRecommendations. The exception text then ends with that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
