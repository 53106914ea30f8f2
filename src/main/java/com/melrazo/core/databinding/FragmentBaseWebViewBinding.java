/*
 * Binds the fragment_base_web_view layout to typed fields. inflate builds the view tree, and bind
 * finds each required child by id and wraps the included toolbar in a ToolbarBinding. The private
 * constructor then stores the results, so an instance exists only when every lookup succeeded and
 * all its fields are non-null.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class FragmentBaseWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding fragmentBaseWebViewToolbar;

  @NonNull
  public final WebView fragmentBaseWebViewWebview;

  private FragmentBaseWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding fragmentBaseWebViewToolbar,
      @NonNull WebView fragmentBaseWebViewWebview) {
    this.rootView = rootView;
    this.fragmentBaseWebViewToolbar = fragmentBaseWebViewToolbar;
    this.fragmentBaseWebViewWebview = fragmentBaseWebViewWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so parent only supplies layout parameters. The addView below
    // does the attaching, and it requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_base_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first missing view and the
    // message below names that one. For example, a missing webview reports
    // package:id/fragment_base_web_view_webview.
    missingId: {
      id = R.id.fragment_base_web_view_toolbar;
      View fragmentBaseWebViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBaseWebViewToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_fragmentBaseWebViewToolbar = ToolbarBinding.bind(fragmentBaseWebViewToolbar);

      id = R.id.fragment_base_web_view_webview;
      WebView fragmentBaseWebViewWebview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBaseWebViewWebview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new FragmentBaseWebViewBinding((ConstraintLayout) rootView,
          binding_fragmentBaseWebViewToolbar, fragmentBaseWebViewWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
