/*
 * Binds the fragment_feed layout to typed fields: a fragment container, toolbar buttons, a search
 * row with its edit text and close button, and an included toolbar wrapped in a ToolbarBinding.
 * inflate builds the tree and delegates to bind, which finds eight children in a fixed order. bind
 * either constructs the binding or throws for the first absent id. Instances come only from bind,
 * so every field is non-null.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class FragmentFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FragmentContainerView located by id like any other child; bind only checks that it exists
   * and does not touch its fragments.
   */
  @NonNull
  public final FragmentContainerView fragmentFeedContent;

  @NonNull
  public final ImageButton fragmentFeedNotificationsButton;

  /**
   * Two LinearLayoutCompat fields exist, fragmentFeedSearch and fragmentFeedToolbarButtons, each
   * found by its own id.
   */
  @NonNull
  public final LinearLayoutCompat fragmentFeedSearch;

  @NonNull
  public final ImageButton fragmentFeedSearchButton;

  @NonNull
  public final ImageView fragmentFeedSearchCloseButton;

  @NonNull
  public final AppCompatEditText fragmentFeedSearchEditText;

  /**
   * A nested binding built from the included toolbar view, not the View itself.
   */
  @NonNull
  public final ToolbarBinding fragmentFeedToolbar;

  @NonNull
  public final LinearLayoutCompat fragmentFeedToolbarButtons;

  private FragmentFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentFeedContent,
      @NonNull ImageButton fragmentFeedNotificationsButton,
      @NonNull LinearLayoutCompat fragmentFeedSearch,
      @NonNull ImageButton fragmentFeedSearchButton,
      @NonNull ImageView fragmentFeedSearchCloseButton,
      @NonNull AppCompatEditText fragmentFeedSearchEditText,
      @NonNull ToolbarBinding fragmentFeedToolbar,
      @NonNull LinearLayoutCompat fragmentFeedToolbarButtons) {
    this.rootView = rootView;
    this.fragmentFeedContent = fragmentFeedContent;
    this.fragmentFeedNotificationsButton = fragmentFeedNotificationsButton;
    this.fragmentFeedSearch = fragmentFeedSearch;
    this.fragmentFeedSearchButton = fragmentFeedSearchButton;
    this.fragmentFeedSearchCloseButton = fragmentFeedSearchCloseButton;
    this.fragmentFeedSearchEditText = fragmentFeedSearchEditText;
    this.fragmentFeedToolbar = fragmentFeedToolbar;
    this.fragmentFeedToolbarButtons = fragmentFeedToolbarButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout attributes are not resolved and the tree is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; parent only shapes the layout parameters, and the addView below
    // does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_feed, parent, false);
    // Requires a non-null parent; a null parent with attachToParent true throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is set before its lookup, so a break leaves id at the first missing view. For
    // example, if the search edit text is absent, the toolbar and toolbar buttons are never
    // searched.
    missingId: {
      id = R.id.fragment_feed_content;
      FragmentContainerView fragmentFeedContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedContent == null) {
        break missingId;
      }

      id = R.id.fragment_feed_notifications_button;
      ImageButton fragmentFeedNotificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedNotificationsButton == null) {
        break missingId;
      }

      id = R.id.fragment_feed_search;
      LinearLayoutCompat fragmentFeedSearch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedSearch == null) {
        break missingId;
      }

      id = R.id.fragment_feed_search_button;
      ImageButton fragmentFeedSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedSearchButton == null) {
        break missingId;
      }

      id = R.id.fragment_feed_search_close_button;
      ImageView fragmentFeedSearchCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedSearchCloseButton == null) {
        break missingId;
      }

      id = R.id.fragment_feed_search_edit_text;
      AppCompatEditText fragmentFeedSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedSearchEditText == null) {
        break missingId;
      }

      id = R.id.fragment_feed_toolbar;
      View fragmentFeedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedToolbar == null) {
        break missingId;
      }
      // Bound immediately after the toolbar view is found and before fragment_feed_toolbar_buttons
      // is searched, so a failure inside this nested bind is thrown first.
      ToolbarBinding binding_fragmentFeedToolbar = ToolbarBinding.bind(fragmentFeedToolbar);

      id = R.id.fragment_feed_toolbar_buttons;
      LinearLayoutCompat fragmentFeedToolbarButtons = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedToolbarButtons == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; another root class fails here with
      // ClassCastException.
      return new FragmentFeedBinding((ConstraintLayout) rootView, fragmentFeedContent,
          fragmentFeedNotificationsButton, fragmentFeedSearch, fragmentFeedSearchButton,
          fragmentFeedSearchCloseButton, fragmentFeedSearchEditText, binding_fragmentFeedToolbar,
          fragmentFeedToolbarButtons);
    }
    // getResourceName turns the remaining id into a package:id/name string, which the message
    // below appends after Missing required view with ID:.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
