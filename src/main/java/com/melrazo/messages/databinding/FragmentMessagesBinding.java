/*
 * Binds the messages screen layout, whose root is a LinearLayoutCompat. The layout holds four
 * MaterialButton tabs inside a ConstraintLayout, two indicator views, a notifications label, three
 * image buttons, a FragmentContainerView for hosting fragments and an included toolbar. inflate
 * produces the view from R.layout.fragment_messages and passes it to bind. bind resolves all
 * thirteen ids in declaration order and throws on the first missing one, and only then calls the
 * private constructor, so every public field is set.
 */
package com.melrazo.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.messages.R;

public final class FragmentMessagesBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat rather than ConstraintLayout, so getRoot returns that type and
   * bind needs the layout's root to be one.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView buttonChat;

  @NonNull
  public final ImageView buttonFilter;

  @NonNull
  public final ImageView buttonSearch;

  /**
   * The binding stores the container view only; it does not add or replace any fragment in it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final View indicatorFeedbacks;

  @NonNull
  public final View indicatorMessages;

  /**
   * Declared as AppCompatTextView rather than TextView, so the element with this id must be an
   * AppCompatTextView or a subclass.
   */
  @NonNull
  public final AppCompatTextView labelNotifications;

  @NonNull
  public final MaterialButton tabFeedbacks;

  @NonNull
  public final MaterialButton tabMessages;

  @NonNull
  public final MaterialButton tabNegotiations;

  @NonNull
  public final MaterialButton tabNotifications;

  /**
   * Bound alongside its four tab buttons, so both the group and each tab are reachable.
   */
  @NonNull
  public final ConstraintLayout tabs;

  /**
   * A nested ToolbarBinding rather than a View; the toolbar's inner views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentMessagesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView buttonChat, @NonNull ImageView buttonFilter,
      @NonNull ImageView buttonSearch, @NonNull FragmentContainerView fragmentContainer,
      @NonNull View indicatorFeedbacks, @NonNull View indicatorMessages,
      @NonNull AppCompatTextView labelNotifications, @NonNull MaterialButton tabFeedbacks,
      @NonNull MaterialButton tabMessages, @NonNull MaterialButton tabNegotiations,
      @NonNull MaterialButton tabNotifications, @NonNull ConstraintLayout tabs,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonChat = buttonChat;
    this.buttonFilter = buttonFilter;
    this.buttonSearch = buttonSearch;
    this.fragmentContainer = fragmentContainer;
    this.indicatorFeedbacks = indicatorFeedbacks;
    this.indicatorMessages = indicatorMessages;
    this.labelNotifications = labelNotifications;
    this.tabFeedbacks = tabFeedbacks;
    this.tabMessages = tabMessages;
    this.tabNegotiations = tabNegotiations;
    this.tabNotifications = tabNotifications;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent, so bind always receives the
    // LinearLayoutCompat root. parent.addView then attaches it when asked, and parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The thirteen lookups run in the same order as the fields, so with both tabs and toolbar
    // missing, the error names tabs.
    missingId: {
      id = R.id.buttonChat;
      ImageView buttonChat = ViewBindings.findChildViewById(rootView, id);
      if (buttonChat == null) {
        break missingId;
      }

      id = R.id.buttonFilter;
      ImageView buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.buttonSearch;
      ImageView buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.indicatorFeedbacks;
      View indicatorFeedbacks = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFeedbacks == null) {
        break missingId;
      }

      id = R.id.indicatorMessages;
      View indicatorMessages = ViewBindings.findChildViewById(rootView, id);
      if (indicatorMessages == null) {
        break missingId;
      }

      id = R.id.labelNotifications;
      // A view with this id that is a plain TextView and not an AppCompatTextView fails here with
      // ClassCastException rather than with the missing-view message.
      AppCompatTextView labelNotifications = ViewBindings.findChildViewById(rootView, id);
      if (labelNotifications == null) {
        break missingId;
      }

      id = R.id.tabFeedbacks;
      MaterialButton tabFeedbacks = ViewBindings.findChildViewById(rootView, id);
      if (tabFeedbacks == null) {
        break missingId;
      }

      id = R.id.tabMessages;
      MaterialButton tabMessages = ViewBindings.findChildViewById(rootView, id);
      if (tabMessages == null) {
        break missingId;
      }

      id = R.id.tabNegotiations;
      MaterialButton tabNegotiations = ViewBindings.findChildViewById(rootView, id);
      if (tabNegotiations == null) {
        break missingId;
      }

      id = R.id.tabNotifications;
      MaterialButton tabNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tabNotifications == null) {
        break missingId;
      }

      id = R.id.tabs;
      ConstraintLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is checked last and found as a plain View, because only the nested binding
      // built from it is stored.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Casting rootView to LinearLayoutCompat throws ClassCastException if the layout's top
      // element is of another type, even after all thirteen views were found.
      return new FragmentMessagesBinding((LinearLayoutCompat) rootView, buttonChat, buttonFilter,
          buttonSearch, fragmentContainer, indicatorFeedbacks, indicatorMessages,
          labelNotifications, tabFeedbacks, tabMessages, tabNegotiations, tabNotifications, tabs,
          binding_toolbar);
    }
    // getResourceName yields the entry name, for example one ending in :id/tabNegotiations, so the
    // message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
