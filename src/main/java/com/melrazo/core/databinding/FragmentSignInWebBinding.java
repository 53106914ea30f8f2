/*
 * Turns the web sign-in layout into typed references: a WebView, a progress bar and an included
 * toolbar under a LinearLayoutCompat root. inflate builds the tree from
 * R.layout.fragment_sign_in_web and forwards its root to bind. bind resolves the three children in
 * order, wraps the toolbar view in a ToolbarBinding, and constructs the instance. It throws when a
 * child is absent, so a returned binding never holds null.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class FragmentSignInWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The WebView is found by ID like any other child; bind does no setup on it.
   */
  @NonNull
  public final WebView fragmentSignInWebContent;

  @NonNull
  public final ProgressBar fragmentSignInWebProgress;

  @NonNull
  public final ToolbarBinding fragmentSignInWebToolbar;

  private FragmentSignInWebBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull WebView fragmentSignInWebContent,
      @NonNull ProgressBar fragmentSignInWebProgress,
      @NonNull ToolbarBinding fragmentSignInWebToolbar) {
    this.rootView = rootView;
    this.fragmentSignInWebContent = fragmentSignInWebContent;
    this.fragmentSignInWebProgress = fragmentSignInWebProgress;
    this.fragmentSignInWebToolbar = fragmentSignInWebToolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout params are dropped until the caller attaches
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params. The addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sign_in_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fragment_sign_in_web_content;
      // The lookup is generic, so a view with this ID that is not a WebView throws
      // ClassCastException here rather than the missing-view exception.
      WebView fragmentSignInWebContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignInWebContent == null) {
        break missingId;
      }

      id = R.id.fragment_sign_in_web_progress;
      ProgressBar fragmentSignInWebProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignInWebProgress == null) {
        break missingId;
      }

      id = R.id.fragment_sign_in_web_toolbar;
      // A plain View, because this ID marks an included layout root that is handed to
      // ToolbarBinding.bind below.
      View fragmentSignInWebToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignInWebToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_fragmentSignInWebToolbar = ToolbarBinding.bind(fragmentSignInWebToolbar);

      // The cast requires the inflated root to be a LinearLayoutCompat; it runs only after all
      // children were found.
      return new FragmentSignInWebBinding((LinearLayoutCompat) rootView, fragmentSignInWebContent,
          fragmentSignInWebProgress, binding_fragmentSignInWebToolbar);
    }
    // For example, if only the toolbar is missing, id is R.id.fragment_sign_in_web_toolbar, and
    // that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
