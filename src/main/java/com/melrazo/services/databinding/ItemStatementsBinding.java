/*
 * Binds the statements screen: a LinearLayoutCompat root holding the included toolbar, the filter
 * button and the ComposeView that hosts the statement tabs. bind fails with the name of the first
 * missing view.
 */
package com.melrazo.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.services.R;

public final class ItemStatementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView buttonFilter;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ToolbarBinding toolbar;

  private ItemStatementsBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView buttonFilter, @NonNull ComposeView composeView, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonFilter = buttonFilter;
    this.composeView = composeView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatementsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated result handed to bind; the manual addView then
    // needs parent non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_statements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up buttonFilter, compose_view and toolbar in that order and builds the binding only if
   * all three exist.
   */
  @NonNull
  public static ItemStatementsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so a break reports the first gap: with buttonFilter
    // missing, the message names buttonFilter and the other two are never searched.
    missingId: {
      id = R.id.buttonFilter;
      AppCompatImageView buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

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
      // The included toolbar is bound as ToolbarBinding after the two plain views are confirmed.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires a LinearLayoutCompat root; another type throws ClassCastException.
      return new ItemStatementsBinding((LinearLayoutCompat) rootView, buttonFilter, composeView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers handling a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
