/*
 * Turns the candidate sign-in layout into typed widget references. inflate builds the view tree
 * from R.layout.fragment_sign_in_candidate and hands its root to bind. bind looks up six required
 * children by ID and only then calls the private constructor. Because bind is the only way to get
 * an instance, every public field is non-null once one exists. If a child is missing, no instance
 * is made and the exception names that child's resource.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.SocialsProgressButton;

public final class FragmentSignInCandidateBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot(), which returns it as LinearLayoutCompat, so bind
   * must be given a root of that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat signInCandidateDivider;

  @NonNull
  public final FilledProgressButton signInCandidateEsiaButton;

  @NonNull
  public final ImageView signInCandidateIcon;

  @NonNull
  public final TextView signInCandidateInfo;

  @NonNull
  public final SocialsProgressButton signInCandidateSkillsnetButton;

  @NonNull
  public final LinearLayoutCompat signInCandidateSocialButton;

  private FragmentSignInCandidateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat signInCandidateDivider,
      @NonNull FilledProgressButton signInCandidateEsiaButton,
      @NonNull ImageView signInCandidateIcon, @NonNull TextView signInCandidateInfo,
      @NonNull SocialsProgressButton signInCandidateSkillsnetButton,
      @NonNull LinearLayoutCompat signInCandidateSocialButton) {
    this.rootView = rootView;
    this.signInCandidateDivider = signInCandidateDivider;
    this.signInCandidateEsiaButton = signInCandidateEsiaButton;
    this.signInCandidateIcon = signInCandidateIcon;
    this.signInCandidateInfo = signInCandidateInfo;
    this.signInCandidateSkillsnetButton = signInCandidateSkillsnetButton;
    this.signInCandidateSocialButton = signInCandidateSocialButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_ attributes are dropped; use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentSignInCandidateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInCandidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so it can supply
    // layout params, and the addView below does the attaching. When attachToParent is true the
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_sign_in_candidate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the view is already in parent before bind runs, so a missing
    // child throws after the view has been added.
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for each ID in the order the fields are declared and
   * stops at the first one that is absent. A view of the wrong class fails with ClassCastException
   * at its assignment, not with the missing-view message. A root that is not a LinearLayoutCompat
   * fails at the cast in the return.
   */
  @NonNull
  public static FragmentSignInCandidateBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.sign_in_candidate_divider;
      LinearLayoutCompat signInCandidateDivider = ViewBindings.findChildViewById(rootView, id);
      if (signInCandidateDivider == null) {
        break missingId;
      }

      // Example: if the divider is found but this button is absent, id still holds
      // R.id.sign_in_candidate_esia_button when the block is left. The exception then names that
      // entry, and the icon, info and later IDs are never searched.
      id = R.id.sign_in_candidate_esia_button;
      FilledProgressButton signInCandidateEsiaButton = ViewBindings.findChildViewById(rootView, id);
      if (signInCandidateEsiaButton == null) {
        break missingId;
      }

      id = R.id.sign_in_candidate_icon;
      ImageView signInCandidateIcon = ViewBindings.findChildViewById(rootView, id);
      if (signInCandidateIcon == null) {
        break missingId;
      }

      id = R.id.sign_in_candidate_info;
      TextView signInCandidateInfo = ViewBindings.findChildViewById(rootView, id);
      if (signInCandidateInfo == null) {
        break missingId;
      }

      id = R.id.sign_in_candidate_skillsnet_button;
      SocialsProgressButton signInCandidateSkillsnetButton = ViewBindings.findChildViewById(rootView, id);
      if (signInCandidateSkillsnetButton == null) {
        break missingId;
      }

      id = R.id.sign_in_candidate_social_button;
      LinearLayoutCompat signInCandidateSocialButton = ViewBindings.findChildViewById(rootView, id);
      if (signInCandidateSocialButton == null) {
        break missingId;
      }

      return new FragmentSignInCandidateBinding((LinearLayoutCompat) rootView,
          signInCandidateDivider, signInCandidateEsiaButton, signInCandidateIcon,
          signInCandidateInfo, signInCandidateSkillsnetButton, signInCandidateSocialButton);
    }
    // getResourceName gives the full package:type/entry name, so the message shows which layout ID
    // failed rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
