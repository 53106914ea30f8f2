/*
 * Binds the fragment_content_onboarding layout, a ConstraintLayout root holding a title, a comment
 * and a logo image. inflate builds the view tree and hands its root to bind. bind looks up the
 * three children by id and creates the binding only when all are present, so every exposed field
 * is non-null. A layout lacking any of these ids makes bind throw instead of returning a partial
 * binding.
 */
package com.melrazo.rostrud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.rostrud.R;

public final class FragmentContentOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentOnboardingFirstComment;

  @NonNull
  public final ImageView fragmentOnboardingFirstLogo;

  @NonNull
  public final TextView fragmentOnboardingFirstTitle;

  private FragmentContentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentOnboardingFirstComment,
      @NonNull ImageView fragmentOnboardingFirstLogo, @NonNull TextView fragmentOnboardingFirstTitle) {
    this.rootView = rootView;
    this.fragmentOnboardingFirstComment = fragmentOnboardingFirstComment;
    this.fragmentOnboardingFirstLogo = fragmentOnboardingFirstLogo;
    this.fragmentOnboardingFirstTitle = fragmentOnboardingFirstTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so bind always receives the layout root;
    // when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_content_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentOnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in declaration order, so only the first absent view is reported. For example,
    // with the comment present and the logo absent, id holds fragment_onboarding_first_logo at the
    // break.
    missingId: {
      id = R.id.fragment_onboarding_first_comment;
      TextView fragmentOnboardingFirstComment = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOnboardingFirstComment == null) {
        break missingId;
      }

      id = R.id.fragment_onboarding_first_logo;
      ImageView fragmentOnboardingFirstLogo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOnboardingFirstLogo == null) {
        break missingId;
      }

      id = R.id.fragment_onboarding_first_title;
      TextView fragmentOnboardingFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOnboardingFirstTitle == null) {
        break missingId;
      }

      // The root is cast only after all children are found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentContentOnboardingBinding((ConstraintLayout) rootView,
          fragmentOnboardingFirstComment, fragmentOnboardingFirstLogo, fragmentOnboardingFirstTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
