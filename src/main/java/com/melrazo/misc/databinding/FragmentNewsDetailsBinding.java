/*
 * Binds the fragment_news_details layout, whose root is a ConstraintLayout, to a date and a title
 * text view, a nested ToolbarBinding and a WebView. inflate builds the tree and delegates to bind,
 * which looks the four children up by ID in declaration order and constructs the binding only when
 * all are found. The toolbar's nested binding is created in the middle of that sequence, before
 * the web view is checked.
 */
package com.melrazo.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.misc.R;

/**
 * View binding for the news detail layout.
 *
 * <p>Combines date, title, included toolbar, and a web view.</p>
 */
public final class FragmentNewsDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView fragmentNewsDetailsDate;

  @NonNull
  public final AppCompatTextView fragmentNewsDetailsTitle;

  @NonNull
  public final ToolbarBinding fragmentNewsDetailsToolbar;

  /**
   * Typed as WebView, so bind fails with ClassCastException if the view under
   * fragment_news_details_webview has another class.
   */
  @NonNull
  public final WebView fragmentNewsDetailsWebview;

  private FragmentNewsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView fragmentNewsDetailsDate,
      @NonNull AppCompatTextView fragmentNewsDetailsTitle,
      @NonNull ToolbarBinding fragmentNewsDetailsToolbar,
      @NonNull WebView fragmentNewsDetailsWebview) {
    this.rootView = rootView;
    this.fragmentNewsDetailsDate = fragmentNewsDetailsDate;
    this.fragmentNewsDetailsTitle = fragmentNewsDetailsTitle;
    this.fragmentNewsDetailsToolbar = fragmentNewsDetailsToolbar;
    this.fragmentNewsDetailsWebview = fragmentNewsDetailsWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own root for bind; a true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_news_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.fragment_news_details_date;
      AppCompatTextView fragmentNewsDetailsDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewsDetailsDate == null) {
        break missingId;
      }

      id = R.id.fragment_news_details_title;
      AppCompatTextView fragmentNewsDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewsDetailsTitle == null) {
        break missingId;
      }

      id = R.id.fragment_news_details_toolbar;
      View fragmentNewsDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewsDetailsToolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped before the web view lookup, so when the web view is missing
      // ToolbarBinding.bind has already run and its result is discarded by the throw.
      ToolbarBinding binding_fragmentNewsDetailsToolbar = ToolbarBinding.bind(fragmentNewsDetailsToolbar);

      id = R.id.fragment_news_details_webview;
      WebView fragmentNewsDetailsWebview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewsDetailsWebview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentNewsDetailsBinding((ConstraintLayout) rootView, fragmentNewsDetailsDate,
          fragmentNewsDetailsTitle, binding_fragmentNewsDetailsToolbar, fragmentNewsDetailsWebview);
    }
    // id is the last ID assigned before the break: with every view present except the web view, it
    // is fragment_news_details_webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
