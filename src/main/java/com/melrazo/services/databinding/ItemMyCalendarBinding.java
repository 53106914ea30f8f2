/*
 * Binds the item_my_calendar layout: a ConstraintLayout root holding a ComposeView, an error
 * TextView, a LinearLayoutCompat, a ProgressBar and an included toolbar. inflate creates the tree
 * and always calls bind. bind checks the five children in order, wraps the toolbar in a
 * ToolbarBinding, and builds the instance only when every lookup succeeded, so callers can use
 * every field without null checks.
 */
package com.melrazo.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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

public final class ItemMyCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  /**
   * Always bound, like the progress bar; the layout must contain both, and nothing in this class
   * controls whether either is shown.
   */
  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final ProgressBar progress;

  /**
   * Nested binding for the included toolbar; its inner views are read through its own fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ItemMyCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull TextView errorText,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull ProgressBar progress,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.errorText = errorText;
    this.linearLayoutCompat = linearLayoutCompat;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment; the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and is done by addView below if requested; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_my_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCalendarBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it still holds the first missing id in the
    // order compose_view, error_text, linearLayoutCompat, progress, toolbar; for example, a
    // missing progress leaves id at R.id.progress.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only the toolbar's root view is looked up here; ToolbarBinding.bind resolves the views
      // inside it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemMyCalendarBinding((ConstraintLayout) rootView, composeView, errorText,
          linearLayoutCompat, progress, binding_toolbar);
    }
    // Only a break reaches this point; the id becomes a resource name so the exception states
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
