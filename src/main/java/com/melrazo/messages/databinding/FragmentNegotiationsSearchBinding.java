/*
 * Gives typed access to the views of the negotiations search layout: clear and filter buttons,
 * search input, button row, progress bar, list, empty state and a plain toolbar. inflate creates
 * the view tree and passes it to bind. bind checks each required id in turn and builds the
 * instance only after all are found. If any view is absent, it throws an exception that names the
 * id it stopped on.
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

public final class FragmentNegotiationsSearchBinding implements ViewBinding {
  /**
   * Taken from the view given to bind, cast to LinearLayoutCompat; a root of another type fails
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
   * Unlike the filter screens, the toolbar here is the raw appcompat Toolbar view, not a nested
   * binding.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentNegotiationsSearchBinding(@NonNull LinearLayoutCompat rootView,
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
  public static FragmentNegotiationsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params apply and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNegotiationsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done explicitly below, and with
    // attachToParent true a null parent would fail at addView.
    View root = inflater.inflate(R.layout.fragment_negotiations_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNegotiationsSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so when a lookup returns null and breaks out of the block,
    // id still names that view for the message built after it.
    missingId: {
      id = R.id.buttonClear;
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
      // layoutButtons is looked up as a child like the rest, so it must be a descendant of the
      // root, not the root itself.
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

      // Reached only after all eight lookups succeed, so no field of the instance is null.
      return new FragmentNegotiationsSearchBinding((LinearLayoutCompat) rootView, buttonClear,
          buttonFilter, empty, inputSearch, layoutButtons, progress, recycler, toolbar);
    }
    // Produces a name of the form package:id/entry from the last id tried, for example the toolbar
    // id if only the toolbar was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
