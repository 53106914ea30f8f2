/*
 * Binds the item_ekp_statements layout, whose ConstraintLayout root holds a filter image button, a
 * ComposeView, a LinearLayoutCompat and an included toolbar. inflate creates the views and always
 * passes them to bind. bind finds each child, wraps the toolbar in its own ToolbarBinding, and
 * only then builds the instance, so every public field is non-null.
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

public final class ItemEkpStatementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView buttonFilter;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  /**
   * A nested binding rather than a plain view; the toolbar's own children are reached through its
   * fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ItemEkpStatementsBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemEkpStatementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEkpStatementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and addView below adds the root when requested; a null parent
    // with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.item_ekp_statements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEkpStatementsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so on a break it still holds the id of the first missing
    // view, in the order buttonFilter, compose_view, linearLayoutCompat, toolbar.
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
      // The toolbar is looked up as a plain View because only its root is needed here;
      // ToolbarBinding.bind then resolves the toolbar's children from that root.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemEkpStatementsBinding((ConstraintLayout) rootView, buttonFilter, composeView,
          linearLayoutCompat, binding_toolbar);
    }
    // Only a break reaches this point; the numeric id is turned into its resource name so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
