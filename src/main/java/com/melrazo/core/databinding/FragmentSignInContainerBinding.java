/*
 * Turns the sign-in container layout, a fragment host with an included toolbar, into typed
 * references. inflate builds the tree from R.layout.fragment_sign_in_container and passes its root
 * to bind. bind finds both children, wraps the toolbar view in its own ToolbarBinding, and only
 * then builds the instance with a ConstraintLayout root. A missing child throws instead of
 * returning.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class FragmentSignInContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentSignInContent;

  /**
   * Held as a nested binding rather than a raw view, so the toolbar's own children are reached
   * through it.
   */
  @NonNull
  public final ToolbarBinding fragmentSignInToolbar;

  private FragmentSignInContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentSignInContent,
      @NonNull ToolbarBinding fragmentSignInToolbar) {
    this.rootView = rootView;
    this.fragmentSignInContent = fragmentSignInContent;
    this.fragmentSignInToolbar = fragmentSignInToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params without attaching. Attaching happens
    // through addView only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_sign_in_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fragment_sign_in_content;
      FragmentContainerView fragmentSignInContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignInContent == null) {
        break missingId;
      }

      id = R.id.fragment_sign_in_toolbar;
      // Typed as a plain View because this ID marks the root of an included layout; checking its
      // class is left to ToolbarBinding.bind.
      View fragmentSignInToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignInToolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so ToolbarBinding.bind always gets a real view. Anything
      // it throws leaves this method before a container binding is made.
      ToolbarBinding binding_fragmentSignInToolbar = ToolbarBinding.bind(fragmentSignInToolbar);

      return new FragmentSignInContainerBinding((ConstraintLayout) rootView, fragmentSignInContent,
          binding_fragmentSignInToolbar);
    }
    // id still holds whichever lookup failed. For example, it is R.id.fragment_sign_in_toolbar
    // when the content host exists but the toolbar does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
