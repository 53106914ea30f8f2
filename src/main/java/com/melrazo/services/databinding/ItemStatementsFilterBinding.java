/*
 * Binds the statements and document requests filter: a LinearLayoutCompat root holding the included
 * toolbar, the reset button and the ComposeView that hosts the filter fields. bind fails with the
 * name of the first missing view.
 */
package com.melrazo.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.services.R;

public final class ItemStatementsFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ComposeView composeView;

  /**
   * Typed as TextView; the generic lookup in bind casts to this type at assignment, so a view
   * under filter_reset_button that is not a TextView throws ClassCastException.
   */
  @NonNull
  public final TextView filterResetButton;

  @NonNull
  public final ToolbarBinding toolbar;

  private ItemStatementsFilterBinding(@NonNull LinearLayoutCompat rootView, @NonNull ComposeView composeView, @NonNull TextView filterResetButton, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.filterResetButton = filterResetButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatementsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatementsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns root because attachToRoot is false; attaching afterwards still needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_statements_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatementsFilterBinding bind(@NonNull View rootView) {
    int id;
    // Order is compose_view, filter_reset_button, toolbar; a break carries the id of the first
    // missing one to the throw, e.g. R.id.filter_reset_button if only that view is absent.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.filter_reset_button;
      TextView filterResetButton = ViewBindings.findChildViewById(rootView, id);
      if (filterResetButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after both plain views are found; the toolbar is stored as its own binding.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // ClassCastException here means the root is not a LinearLayoutCompat.
      return new ItemStatementsFilterBinding((LinearLayoutCompat) rootView, composeView, filterResetButton, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the package:type/entry name of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
