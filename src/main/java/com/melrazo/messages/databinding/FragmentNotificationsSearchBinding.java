/*
 * Gives typed access to the notifications search layout, a search bar with clear and filter
 * buttons above a list, progress bar and empty state, with a plain Toolbar. inflate creates the
 * tree and passes it to bind. bind resolves each required view in order and builds the instance
 * only once all are found. If any is missing, it throws an exception naming the id it stopped on.
 */
package com.melrazo.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.presentation.view.EmptyView;
import com.melrazo.messages.R;

public final class FragmentNotificationsSearchBinding implements ViewBinding {
  /**
   * Filled by casting the view passed to bind to LinearLayoutCompat; a root of another type fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton buttonClear;

  @NonNull
  public final AppCompatImageButton buttonFilter;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final AppCompatEditText inputSearch;

  @NonNull
  public final LinearLayoutCompat layoutButtons;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  /**
   * A plain appcompat Toolbar view, so any toolbar setup is done directly on it, not through a
   * nested binding.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentNotificationsSearchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton buttonClear, @NonNull AppCompatImageButton buttonFilter,
      @NonNull EmptyView empty, @NonNull AppCompatEditText inputSearch,
      @NonNull LinearLayoutCompat layoutButtons, @NonNull ProgressBar progress,
      @NonNull RecyclerView recycler, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonFilter = buttonFilter;
    this.empty = empty;
    this.inputSearch = inputSearch;
    this.layoutButtons = layoutButtons;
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
  public static FragmentNotificationsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params; the caller must add it to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is attached by hand below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notifications_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup break straight to the error path while id still
    // holds the id it was searching for.
    missingId: {
      id = R.id.buttonClear;
      // findChildViewById looks among the root's descendants and returns null when no view has
      // this id.
      AppCompatImageButton buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonFilter;
      AppCompatImageButton buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.empty;
      EmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      AppCompatEditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayoutCompat layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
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
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeeded, which is why every field can be marked
      // NonNull.
      return new FragmentNotificationsSearchBinding((LinearLayoutCompat) rootView, buttonClear,
          buttonFilter, empty, inputSearch, layoutButtons, progress, recycler, toolbar);
    }
    // Names the failed id in the form package:id/entry; if, say, recycler alone were missing, the
    // message would name the recycler id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
