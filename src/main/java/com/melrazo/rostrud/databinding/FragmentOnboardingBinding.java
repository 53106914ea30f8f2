/*
 * Binds the fragment_onboarding layout, a ConstraintLayout holding a ViewPager with a TabLayout
 * indicator, a close icon, a Barrier and four buttons (next, geo permission, candidate and
 * employer). inflate creates the tree and passes its root to bind. bind resolves each of the eight
 * children by id and constructs the binding only when all are present, so callers can use every
 * field without null checks. The binding only holds view references; it adds no listeners and
 * keeps no other state.
 */
package com.melrazo.rostrud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.NegativeProgressButton;
import com.melrazo.rostrud.R;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper positioned from other views. It is bound like any child,
   * so its id must exist in the layout even though it draws nothing.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FilledProgressButton fragmentOnboardingCandidateBtn;

  @NonNull
  public final AppCompatImageView fragmentOnboardingClose;

  @NonNull
  public final NegativeProgressButton fragmentOnboardingEmployerBtn;

  @NonNull
  public final FilledProgressButton fragmentOnboardingGeoPermissionBtn;

  @NonNull
  public final TabLayout fragmentOnboardingIndicator;

  @NonNull
  public final FilledProgressButton fragmentOnboardingNextBtn;

  @NonNull
  public final ViewPager fragmentOnboardingPager;

  /**
   * Private: instances come only from bind, which guarantees each argument was found under
   * rootView.
   */
  private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull FilledProgressButton fragmentOnboardingCandidateBtn,
      @NonNull AppCompatImageView fragmentOnboardingClose,
      @NonNull NegativeProgressButton fragmentOnboardingEmployerBtn,
      @NonNull FilledProgressButton fragmentOnboardingGeoPermissionBtn,
      @NonNull TabLayout fragmentOnboardingIndicator,
      @NonNull FilledProgressButton fragmentOnboardingNextBtn,
      @NonNull ViewPager fragmentOnboardingPager) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.fragmentOnboardingCandidateBtn = fragmentOnboardingCandidateBtn;
    this.fragmentOnboardingClose = fragmentOnboardingClose;
    this.fragmentOnboardingEmployerBtn = fragmentOnboardingEmployerBtn;
    this.fragmentOnboardingGeoPermissionBtn = fragmentOnboardingGeoPermissionBtn;
    this.fragmentOnboardingIndicator = fragmentOnboardingIndicator;
    this.fragmentOnboardingNextBtn = fragmentOnboardingNextBtn;
    this.fragmentOnboardingPager = fragmentOnboardingPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the XML are not applied until it is
    // attached to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the returned view is the layout root that bind expects;
    // when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup overwrites id before searching, so at the break id names exactly the view that
    // was missing. The order here, barrier first and pager last, decides which view is reported
    // when several are absent.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.fragment_onboarding_candidate_btn;
      // findChildViewById is generic and takes its type from this variable. A view with this id
      // but a different class therefore fails with ClassCastException rather than the missing-view
      // error.
      FilledProgressButton fragmentOnboardingCandidateBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOnboardingCandidateBtn == null) {
        break missingId;
      }

      id = R.id.fragment_onboarding_close;
      AppCompatImageView fragmentOnboardingClose = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOnboardingClose == null) {
        break missingId;
      }

      id = R.id.fragment_onboarding_employer_btn;
      NegativeProgressButton fragmentOnboardingEmployerBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOnboardingEmployerBtn == null) {
        break missingId;
      }

      id = R.id.fragment_onboarding_geo_permission_btn;
      FilledProgressButton fragmentOnboardingGeoPermissionBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOnboardingGeoPermissionBtn == null) {
        break missingId;
      }

      id = R.id.fragment_onboarding_indicator;
      TabLayout fragmentOnboardingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOnboardingIndicator == null) {
        break missingId;
      }

      id = R.id.fragment_onboarding_next_btn;
      FilledProgressButton fragmentOnboardingNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOnboardingNextBtn == null) {
        break missingId;
      }

      id = R.id.fragment_onboarding_pager;
      ViewPager fragmentOnboardingPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOnboardingPager == null) {
        break missingId;
      }

      // This is reached only when all eight children were found; the cast to ConstraintLayout
      // still throws if the layout root has another type.
      return new FragmentOnboardingBinding((ConstraintLayout) rootView, barrier,
          fragmentOnboardingCandidateBtn, fragmentOnboardingClose, fragmentOnboardingEmployerBtn,
          fragmentOnboardingGeoPermissionBtn, fragmentOnboardingIndicator,
          fragmentOnboardingNextBtn, fragmentOnboardingPager);
    }
    // The stored id is turned into its resource name so the exception says which view is missing,
    // for example the pager entry when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
