/*
 * Binds the item_statement_details layout, a ConstraintLayout root with a filter image button, a
 * ComposeView, a LinearLayoutCompat and an included toolbar. inflate creates the tree and always
 * hands it to bind. bind resolves each child, wraps the toolbar in a ToolbarBinding, and only then
 * constructs the instance, so every public field is non-null and fixed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.services.R;

public final class ItemStatementDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView buttonFilter;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  /**
   * A nested binding; views inside the toolbar are reached through its fields, not through lookups
   * here.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ItemStatementDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonFilter, @NonNull ComposeView composeView,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonFilter = buttonFilter;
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
  public static ItemStatementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so placing the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false at inflation; addView below attaches on request and fails on a
    // null parent.
    View root = inflater.inflate(R.layout.item_statement_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatementDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it on the first missing view in the
    // order buttonFilter, compose_view, linearLayoutCompat, toolbar; later lookups are skipped.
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

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only the toolbar's root is needed here; ToolbarBinding.bind then looks up that toolbar's
      // own children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemStatementDetailsBinding((ConstraintLayout) rootView, buttonFilter, composeView,
          linearLayoutCompat, binding_toolbar);
    }
    // Reached only by a break; the numeric id becomes a resource name so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
