/*
 * Binds the item_certificates_and_extracts layout, a ConstraintLayout holding a filter image
 * button, a compose view, a linear layout and an included toolbar. inflate produces the tree and
 * bind resolves the four children by id, wrapping the toolbar in its own ToolbarBinding. Any
 * missing child stops binding with an exception. The holder stores references only, so listeners
 * for the filter button and the compose content are set up by its users.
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

public final class ItemCertificatesAndExtractsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Image view bound under the buttonFilter id; nothing here attaches a click handler.
   */
  @NonNull
  public final AppCompatImageView buttonFilter;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final ToolbarBinding toolbar;

  private ItemCertificatesAndExtractsBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemCertificatesAndExtractsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertificatesAndExtractsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params. Attaching through addView after inflating keeps the
    // return value as the item root that bind expects.
    View root = inflater.inflate(R.layout.item_certificates_and_extracts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertificatesAndExtractsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order buttonFilter, compose_view, linearLayoutCompat, toolbar. For
    // example, a layout lacking both compose_view and toolbar reports only compose_view, since the
    // block exits at the first null.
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
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is handed to ToolbarBinding.bind, which resolves the included layout's
      // own children from it.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ItemCertificatesAndExtractsBinding((ConstraintLayout) rootView, buttonFilter,
          composeView, linearLayoutCompat, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
