/*
 * Mirrors the main candidate binding for the fragment_mock_main_candidate layout, exposing the
 * same two views under the same ids: a fragment host container and a bottom navigation bar inside
 * a LinearLayoutCompat root. Both inflate overloads funnel into bind, which resolves each child by
 * id, fails with a NullPointerException naming the first missing id, and otherwise wraps the root
 * and both views.
 */
package com.melrazo.candidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melrazo.candidate.R;

public final class FragmentMockMainCandidateBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final FragmentContainerView candidateHostFragment;

  public final BottomNavigationView candidateMenuBottom;

  private FragmentMockMainCandidateBinding(LinearLayoutCompat rootView,
      FragmentContainerView candidateHostFragment, BottomNavigationView candidateMenuBottom) {
    this.rootView = rootView;
    this.candidateHostFragment = candidateHostFragment;
    this.candidateMenuBottom = candidateMenuBottom;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static FragmentMockMainCandidateBinding inflate(LayoutInflater inflater) {
    // With no parent and no attachment, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static FragmentMockMainCandidateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here returns the layout root rather than the parent; attachment, when asked
    // for, happens separately through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mock_main_candidate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMockMainCandidateBinding bind(View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Any failed lookup breaks out of this labeled block to the exception below, so an instance
    // never holds a null view.
    missingId: {
      id = R.id.candidate_host_fragment;
      FragmentContainerView candidateHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (candidateHostFragment == null) {
        break missingId;
      }

      id = R.id.candidate_menu_bottom;
      BottomNavigationView candidateMenuBottom = ViewBindings.findChildViewById(rootView, id);
      if (candidateMenuBottom == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new FragmentMockMainCandidateBinding((LinearLayoutCompat) rootView,
          candidateHostFragment, candidateMenuBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
