/*
 * Binds the interviews list screen: a date button, a divider, the event list, a progress bar, a
 * scroll container, a swipe-to-refresh layout and the included toolbar. The inflate overloads
 * create the view tree and delegate to bind. bind fills every field or throws a
 * NullPointerException naming the first absent ID. The instance only holds these references for
 * the fragment.
 */
package com.melrazo.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.EventListView;
import com.melrazo.misc.R;

public final class FragmentInterviewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView buttonDate;

  /**
   * Typed as plain View, so any view class with this ID is accepted and no cast can fail for it.
   */
  @NonNull
  public final View divider;

  /**
   * Held as EventListView, so its own methods can be called without a cast.
   */
  @NonNull
  public final EventListView events;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScrollView scroll;

  /**
   * All seven views are required; a layout that drops any one of them makes bind throw.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private; bind passes the located views in this exact order, and the toolbar arrives already
   * wrapped as a ToolbarBinding.
   */
  private FragmentInterviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buttonDate, @NonNull View divider,
      @NonNull EventListView events, @NonNull ProgressBar progress, @NonNull ScrollView scroll,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonDate = buttonDate;
    this.divider = divider;
    this.events = events;
    this.progress = progress;
    this.scroll = scroll;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params without adding it;
    // adding happens in the branch below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_interviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterviewsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If, say, events is missing, id equals R.id.events at the break,
    // and the exception names that resource.
    missingId: {
      id = R.id.buttonDate;
      AppCompatTextView buttonDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonDate == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.events;
      EventListView events = ViewBindings.findChildViewById(rootView, id);
      if (events == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is checked last, so it is reported only when every other view was found.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new FragmentInterviewsBinding((ConstraintLayout) rootView, buttonDate, divider, events,
          progress, scroll, swipeRefresh, binding_toolbar);
    }
    // Only reached when a lookup returned null; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
