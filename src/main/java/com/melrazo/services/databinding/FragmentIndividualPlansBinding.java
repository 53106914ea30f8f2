/*
 * Wraps the views of the fragment_individual_plans layout so callers reach its compose view,
 * linear layout and included toolbar as typed fields instead of repeated lookups. The inflate
 * overloads build the view tree and hand it to bind. bind finds every required child and fails
 * fast if one is absent. It returns a holder with final fields whose root is the layout's
 * ConstraintLayout.
 */
package com.melrazo.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.services.R;

public final class FragmentIndividualPlansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentIndividualPlansBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.linearLayoutCompat = linearLayoutCompat;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndividualPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndividualPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute layout params from it. Attach stays false so the
    // call returns the layout's own root rather than the parent, and the attach is done by hand
    // just below.
    View root = inflater.inflate(R.layout.fragment_individual_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndividualPlansBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this block with id still set to that view, so the exception
    // names the first absent one in lookup order. For example, if compose_view is found but
    // linearLayoutCompat is not, the message ends with the full resource name of
    // linearLayoutCompat.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new FragmentIndividualPlansBinding((ConstraintLayout) rootView, composeView,
          linearLayoutCompat, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
