/*
 * Binds the CV selection screen layout to typed references, including a nested `ToolbarBinding`
 * for the toolbar. `inflate` builds the tree from `R.layout.fragment_cv_select` and passes it to
 * `bind`. `bind` resolves seven required views in a fixed order and throws on the first one that
 * is absent. The resulting holder exposes the two progress buttons, progress bar, list,
 * swipe-refresh container, toolbar binding and empty-state layout as final fields. The root
 * `ConstraintLayout` comes from `getRoot`.
 */
package com.melrazo.candidate.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.candidate.vacancies.R;
import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.FilledProgressButton;

public final class FragmentCvSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilledProgressButton buttonCreateResume;

  @NonNull
  public final FilledProgressButton fragmentCvSelectAttachButton;

  @NonNull
  public final ProgressBar fragmentCvSelectProgress;

  @NonNull
  public final RecyclerView fragmentCvSelectRecycler;

  @NonNull
  public final SwipeRefreshLayout fragmentCvSelectSwipeRefresh;

  /**
   * Held as a binding rather than a view. `bind` finds the toolbar's root by ID and wraps it with
   * `ToolbarBinding.bind`, so its inner views are reached through this object.
   */
  @NonNull
  public final ToolbarBinding fragmentCvSelectToolbar;

  @NonNull
  public final LinearLayoutCompat layoutEmpty;

  /**
   * Private so that every instance passes through the checks in `bind` first.
   */
  private FragmentCvSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilledProgressButton buttonCreateResume,
      @NonNull FilledProgressButton fragmentCvSelectAttachButton,
      @NonNull ProgressBar fragmentCvSelectProgress, @NonNull RecyclerView fragmentCvSelectRecycler,
      @NonNull SwipeRefreshLayout fragmentCvSelectSwipeRefresh,
      @NonNull ToolbarBinding fragmentCvSelectToolbar,
      @NonNull LinearLayoutCompat layoutEmpty) {
    this.rootView = rootView;
    this.buttonCreateResume = buttonCreateResume;
    this.fragmentCvSelectAttachButton = fragmentCvSelectAttachButton;
    this.fragmentCvSelectProgress = fragmentCvSelectProgress;
    this.fragmentCvSelectRecycler = fragmentCvSelectRecycler;
    this.fragmentCvSelectSwipeRefresh = fragmentCvSelectSwipeRefresh;
    this.fragmentCvSelectToolbar = fragmentCvSelectToolbar;
    this.layoutEmpty = layoutEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCvSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCvSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that `inflate` returns this layout's root; the optional attach is done by
    // hand just below. The parent is passed only so the root gets matching layout params.
    View root = inflater.inflate(R.layout.fragment_cv_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCvSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with `id` holding the missing resource, so the
    // throw after it can name that view. The return inside the block runs only when all seven
    // lookups succeed.
    missingId: {
      id = R.id.buttonCreateResume;
      FilledProgressButton buttonCreateResume = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateResume == null) {
        break missingId;
      }

      id = R.id.fragment_cv_select_attach_button;
      FilledProgressButton fragmentCvSelectAttachButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCvSelectAttachButton == null) {
        break missingId;
      }

      id = R.id.fragment_cv_select_progress;
      ProgressBar fragmentCvSelectProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCvSelectProgress == null) {
        break missingId;
      }

      id = R.id.fragment_cv_select_recycler;
      RecyclerView fragmentCvSelectRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCvSelectRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_cv_select_swipe_refresh;
      SwipeRefreshLayout fragmentCvSelectSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCvSelectSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.fragment_cv_select_toolbar;
      // Found as a plain `View` because this lookup only checks that the ID exists; typed access
      // to its children comes from the `ToolbarBinding` created next.
      View fragmentCvSelectToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCvSelectToolbar == null) {
        break missingId;
      }
      // Wrapping happens after the null check, so `ToolbarBinding.bind` never receives null from
      // this path. It runs before `layoutEmpty` is looked up, which fixes the order in which
      // failures can surface.
      ToolbarBinding binding_fragmentCvSelectToolbar = ToolbarBinding.bind(fragmentCvSelectToolbar);

      id = R.id.layoutEmpty;
      LinearLayoutCompat layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      // Requires the layout's root to be a `ConstraintLayout`; any other root type fails this
      // cast.
      return new FragmentCvSelectBinding((ConstraintLayout) rootView, buttonCreateResume,
          fragmentCvSelectAttachButton, fragmentCvSelectProgress, fragmentCvSelectRecycler,
          fragmentCvSelectSwipeRefresh, binding_fragmentCvSelectToolbar, layoutEmpty);
    }
    // Turns the stored `id` into its resource name. If `fragment_cv_select_recycler` were absent,
    // the message would end with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
