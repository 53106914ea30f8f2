/*
 * Binds the dialog_fragment_base_multi_select layout to a ready button, an empty-state view, a
 * search input, an error label, a progress bar, a RecyclerView and an included toolbar. inflate
 * builds the tree and calls bind, which resolves the views by id in that order. bind returns a
 * binding only when all of them are present. The toolbar field is a nested ToolbarBinding built
 * from the view at the toolbar id. The fields only reference views, so whoever uses the binding
 * decides which of the empty view, error label, progress bar and list are visible.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.melrazo.core.R;
import com.melrazo.core.presentation.view.EmptyView;
import com.melrazo.core.presentation.view.FilledProgressButton;

public final class DialogFragmentBaseMultiSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilledProgressButton buttonReady;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final TextInputEditText inputSearch;

  @NonNull
  public final AppCompatTextView labelError;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  /**
   * A nested binding, not a view; its children come from ToolbarBinding.bind on the toolbar
   * subtree.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private DialogFragmentBaseMultiSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilledProgressButton buttonReady, @NonNull EmptyView empty,
      @NonNull TextInputEditText inputSearch, @NonNull AppCompatTextView labelError,
      @NonNull ProgressBar progress, @NonNull RecyclerView recycler,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonReady = buttonReady;
    this.empty = empty;
    this.inputSearch = inputSearch;
    this.labelError = labelError;
    this.progress = progress;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentBaseMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentBaseMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added once below, only when attachToParent is true; that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_base_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentBaseMultiSelectBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups follow field order from buttonReady to toolbar, so when several views are missing
    // the earliest in that order is reported.
    missingId: {
      id = R.id.buttonReady;
      FilledProgressButton buttonReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonReady == null) {
        break missingId;
      }

      id = R.id.empty;
      EmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      TextInputEditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.labelError;
      AppCompatTextView labelError = ViewBindings.findChildViewById(rootView, id);
      if (labelError == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only the toolbar's presence is checked here; the nested bind resolves its inner views
      // next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Passes the nested binding rather than the raw toolbar view; the root must be a
      // ConstraintLayout for the cast.
      return new DialogFragmentBaseMultiSelectBinding((ConstraintLayout) rootView, buttonReady,
          empty, inputSearch, labelError, progress, recycler, binding_toolbar);
    }
    // Reached only by a break, so id always holds an assigned value here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
