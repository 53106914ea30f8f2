/*
 * Wraps the inflated fragment_main_candidate layout, whose root is a LinearLayoutCompat, and gives
 * typed access to its fragment host container and its bottom navigation bar. Callers either
 * inflate the layout, optionally attaching it to a parent, or pass an already inflated root to
 * bind; both paths end in bind, which looks up each child by id and builds the instance only when
 * all are present.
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

public final class FragmentMainCandidateBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final FragmentContainerView candidateHostFragment;

  public final BottomNavigationView candidateMenuBottom;

  private FragmentMainCandidateBinding(LinearLayoutCompat rootView,
      FragmentContainerView candidateHostFragment, BottomNavigationView candidateMenuBottom) {
    this.rootView = rootView;
    this.candidateHostFragment = candidateHostFragment;
    this.candidateMenuBottom = candidateMenuBottom;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static FragmentMainCandidateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMainCandidateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always given false so it returns the layout root itself; attaching is done
    // by addView instead, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_candidate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMainCandidateBinding bind(View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Lookups run in field order and any miss breaks to the error path below, so the constructor
    // runs only with every view found.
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

      // Any layout root that is not a LinearLayoutCompat makes this cast throw ClassCastException.
      return new FragmentMainCandidateBinding((LinearLayoutCompat) rootView, candidateHostFragment,
          candidateMenuBottom);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
