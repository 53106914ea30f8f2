/*
 * Binds the employer main screen layout, whose LinearLayoutCompat root holds a fragment container
 * and a bottom navigation bar. Callers either inflate the layout through one of the inflate
 * overloads, which then call bind, or pass an already inflated view straight to bind. bind looks
 * up both child views by id and fails fast with the missing id's resource name, so a constructed
 * binding always holds non-null views.
 */
package com.melrazo.employer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melrazo.employer.R;

public final class FragmentMainEmployerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FragmentContainerView employerHostFragment;

  @NonNull
  public final BottomNavigationView employerMenuBottom;

  private FragmentMainEmployerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FragmentContainerView employerHostFragment,
      @NonNull BottomNavigationView employerMenuBottom) {
    this.rootView = rootView;
    this.employerHostFragment = employerHostFragment;
    this.employerMenuBottom = employerMenuBottom;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainEmployerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainEmployerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params, and addView below does the attaching, so
    // root is always the layout root; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_employer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainEmployerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.employer_host_fragment;
      FragmentContainerView employerHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (employerHostFragment == null) {
        break missingId;
      }

      id = R.id.employer_menu_bottom;
      BottomNavigationView employerMenuBottom = ViewBindings.findChildViewById(rootView, id);
      if (employerMenuBottom == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here even though both children were found.
      return new FragmentMainEmployerBinding((LinearLayoutCompat) rootView, employerHostFragment,
          employerMenuBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
