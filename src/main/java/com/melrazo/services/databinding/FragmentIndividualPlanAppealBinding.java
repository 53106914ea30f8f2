/*
 * Binds the individual plan appeal screen: a LinearLayoutCompat root holding the included toolbar
 * and the ComposeView that hosts the appeal sections. bind fails with the name of the first missing
 * view.
 */
package com.melrazo.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.services.R;

public final class FragmentIndividualPlanAppealBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentIndividualPlanAppealBinding(@NonNull LinearLayoutCompat rootView, @NonNull ComposeView composeView, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndividualPlanAppealBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndividualPlanAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after a detached inflate keeps the returned view as root, which bind must
    // receive; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_individual_plan_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndividualPlanAppealBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups in order; a break carries the id of the one that failed to the throw, e.g.
    // R.id.compose_view when the ComposeView is absent, whatever the state of toolbar.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar becomes a ToolbarBinding; this runs only when both lookups succeeded.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // ClassCastException here means the layout's root is not a LinearLayoutCompat.
      return new FragmentIndividualPlanAppealBinding((LinearLayoutCompat) rootView, composeView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers handling a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
