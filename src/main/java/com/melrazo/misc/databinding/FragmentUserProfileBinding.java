/*
 * Wraps the view tree inflated from fragment_user_profile so callers get typed references to its
 * recycler, its swipe-refresh layout and its toolbar, with the toolbar wrapped in its own
 * ToolbarBinding. The inflate overloads create the tree and always finish in bind, which is also
 * the entry point for a tree that was inflated elsewhere. bind checks the three ids in a fixed
 * order and stops at the first one absent. It reports that one through a NullPointerException
 * carrying its resource name, and builds a binding only when all three are present.
 */
package com.melrazo.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.misc.R;

public final class FragmentUserProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView fragmentUserProfileRecycler;

  @NonNull
  public final SwipeRefreshLayout fragmentUserProfileSwipeRefresh;

  @NonNull
  public final ToolbarBinding fragmentUserProfileToolbar;

  /**
   * Reached only from bind after all lookups succeeded, so every field is non-null for the
   * binding's lifetime.
   */
  private FragmentUserProfileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView fragmentUserProfileRecycler,
      @NonNull SwipeRefreshLayout fragmentUserProfileSwipeRefresh,
      @NonNull ToolbarBinding fragmentUserProfileToolbar) {
    this.rootView = rootView;
    this.fragmentUserProfileRecycler = fragmentUserProfileRecycler;
    this.fragmentUserProfileSwipeRefresh = fragmentUserProfileSwipeRefresh;
    this.fragmentUserProfileToolbar = fragmentUserProfileToolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches here. Attaching is left to the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // The lookups run recycler, then swipe refresh, then toolbar. If several views are absent,
    // only the first in this order is reported.
    missingId: {
      id = R.id.fragment_user_profile_recycler;
      RecyclerView fragmentUserProfileRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_swipe_refresh;
      SwipeRefreshLayout fragmentUserProfileSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.fragment_user_profile_toolbar;
      View fragmentUserProfileToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserProfileToolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View, and the binding exposes it as a nested
      // ToolbarBinding built from that view rather than as the view itself.
      ToolbarBinding binding_fragmentUserProfileToolbar = ToolbarBinding.bind(fragmentUserProfileToolbar);

      // The cast fails with ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new FragmentUserProfileBinding((LinearLayoutCompat) rootView,
          fragmentUserProfileRecycler, fragmentUserProfileSwipeRefresh,
          binding_fragmentUserProfileToolbar);
    }
    // Reached only through a break. Example: if the recycler and swipe-refresh views exist but the
    // toolbar does not, the message names fragment_user_profile_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
