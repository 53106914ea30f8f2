/*
 * Binds the mobility program professions dialog: a LinearLayoutCompat root holding a ComposeView
 * and an included toolbar. inflate inflates the layout and defers to bind. bind finds the
 * ComposeView, then wraps the toolbar view in its own ToolbarBinding before building the object. A
 * missing ID ends in a NullPointerException that names it.
 */
package com.melrazo.misc.databinding;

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
import com.melrazo.misc.R;

public final class DialogFragmentMobilityProgramProfessionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Only the host view is exposed here; this binding sets no Compose content on it.
   */
  @NonNull
  public final ComposeView compose;

  @NonNull
  public final ToolbarBinding toolbar;

  private DialogFragmentMobilityProgramProfessionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ComposeView compose, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.compose = compose;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMobilityProgramProfessionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until a caller adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMobilityProgramProfessionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_mobility_program_professions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMobilityProgramProfessionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.compose;
      ComposeView compose = ViewBindings.findChildViewById(rootView, id);
      if (compose == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the toolbar root is checked here; binding the toolbar's own views is handed to
      // ToolbarBinding.bind.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // If the layout root is not a LinearLayoutCompat, this cast throws ClassCastException.
      return new DialogFragmentMobilityProgramProfessionsBinding((LinearLayoutCompat) rootView,
          compose, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
