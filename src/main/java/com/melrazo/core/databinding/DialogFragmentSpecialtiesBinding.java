/*
 * Binds the dialog_fragment_specialties layout: add and reset buttons, an empty-state container
 * with its title, a ProgressBar, a RecyclerView, and a nested toolbar-with-search binding. inflate
 * builds the tree and passes its root to bind. bind checks the ids in a fixed order and builds the
 * object only when all of them are present, otherwise it throws with the first missing id's
 * resource name. The empty container, progress bar and list are all required at once, even though
 * a screen may show only one of them at a time.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.OutlinedProgressButton;

public final class DialogFragmentSpecialtiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final OutlinedProgressButton buttonAdd;

  /**
   * Both buttons use the project's OutlinedProgressButton class. A plain button in the layout
   * under these ids would fail the cast in bind.
   */
  @NonNull
  public final OutlinedProgressButton buttonReset;

  /**
   * Despite its name, this is a required LinearLayoutCompat, not a flag. bind throws if the layout
   * does not contain it.
   */
  @NonNull
  public final LinearLayoutCompat empty;

  @NonNull
  public final AppCompatTextView labelEmptyTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The toolbar here is a ViewToolbarAndSearchBinding, not the ToolbarBinding used by the other
   * dialogs. The view under this id must match that included layout.
   */
  @NonNull
  public final ViewToolbarAndSearchBinding toolbar;

  private DialogFragmentSpecialtiesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull OutlinedProgressButton buttonAdd, @NonNull OutlinedProgressButton buttonReset,
      @NonNull LinearLayoutCompat empty, @NonNull AppCompatTextView labelEmptyTitle,
      @NonNull ProgressBar progress, @NonNull RecyclerView recycler,
      @NonNull ViewToolbarAndSearchBinding toolbar) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonReset = buttonReset;
    this.empty = empty;
    this.labelEmptyTitle = labelEmptyTitle;
    this.progress = progress;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSpecialtiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSpecialtiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attachment is done below so that bind starts
    // from the layout's own root.
    View root = inflater.inflate(R.layout.dialog_fragment_specialties, parent, false);
    // addView is called on parent directly, so parent must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSpecialtiesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonAdd;
      OutlinedProgressButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.buttonReset;
      OutlinedProgressButton buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayoutCompat empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.labelEmptyTitle;
      AppCompatTextView labelEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelEmptyTitle == null) {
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
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar null check, and any exception from the nested bind passes
      // straight out of this method.
      ViewToolbarAndSearchBinding binding_toolbar = ViewToolbarAndSearchBinding.bind(toolbar);

      // The root is cast to LinearLayoutCompat here, so a different root type fails at this point
      // even when every child was found.
      return new DialogFragmentSpecialtiesBinding((LinearLayoutCompat) rootView, buttonAdd,
          buttonReset, empty, labelEmptyTitle, progress, recycler, binding_toolbar);
    }
    // If buttonAdd and progress are both missing, id still holds buttonAdd's id, because that
    // lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
