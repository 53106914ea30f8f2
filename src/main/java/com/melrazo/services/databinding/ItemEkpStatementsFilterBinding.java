/*
 * Binds the item_ekp_statements_filter layout: a ConstraintLayout root with a ComposeView, a reset
 * TextView, a LinearLayoutCompat and an included toolbar. Both inflate overloads build the views
 * and defer to bind. bind resolves every child in a fixed order, nests a ToolbarBinding for the
 * toolbar, and creates the instance only when all four are present, so the final fields are never
 * null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.services.R;

public final class ItemEkpStatementsFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final TextView filterResetButton;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  /**
   * Holds the toolbar as its own binding, so its children are accessed through that object rather
   * than through this class.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ItemEkpStatementsFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull TextView filterResetButton,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.filterResetButton = filterResetButton;
    this.linearLayoutCompat = linearLayoutCompat;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEkpStatementsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEkpStatementsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attachment happens through addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ekp_statements_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEkpStatementsFilterBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before every lookup means a break leaves id on the missing view; if compose_view
    // is found but filter_reset_button is not, the message names filter_reset_button and the later
    // lookups never run.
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

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is taken as a plain View and handed to ToolbarBinding.bind, which looks up the
      // toolbar's own children from it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Casting to ConstraintLayout throws ClassCastException if the root of the layout has a
      // different type.
      return new ItemEkpStatementsFilterBinding((ConstraintLayout) rootView, composeView,
          filterResetButton, linearLayoutCompat, binding_toolbar);
    }
    // Only a break leads here; getResourceName maps the id to a readable name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
