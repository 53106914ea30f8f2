/*
 * Binds the fragment_push_settings layout, whose root is a LinearLayoutCompat, to three
 * SwitchMaterial switches, a SwipeRefreshLayout and a nested ToolbarBinding. inflate creates the
 * tree from R.layout.fragment_push_settings and delegates to bind. bind resolves the five children
 * by ID in a fixed order and passes them to the private constructor. A binding exists only when
 * all five are found; otherwise bind throws naming the first ID that was missing.
 */
package com.melrazo.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.misc.R;

/**
 * View binding for the push notification settings layout.
 *
 * <p>Holds the notification switches, a swipe-to-refresh layout and an included toolbar.</p>
 */
public final class FragmentPushSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The three switches share the SwitchMaterial type; if a view under one of their IDs has another
   * class, bind throws ClassCastException at that lookup rather than reporting it missing.
   */
  @NonNull
  public final SwitchMaterial fragmentPushSettingsGroupEvents;

  @NonNull
  public final SwitchMaterial fragmentPushSettingsPersonalMsg;

  @NonNull
  public final SwitchMaterial fragmentPushSettingsPostComments;

  /**
   * Found anywhere below the root, since each lookup searches the whole subtree of every child,
   * not only direct children.
   */
  @NonNull
  public final SwipeRefreshLayout fragmentPushSettingsSwipeToRefresh;

  @NonNull
  public final ToolbarBinding fragmentPushSettingsToolbar;

  private FragmentPushSettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SwitchMaterial fragmentPushSettingsGroupEvents,
      @NonNull SwitchMaterial fragmentPushSettingsPersonalMsg,
      @NonNull SwitchMaterial fragmentPushSettingsPostComments,
      @NonNull SwipeRefreshLayout fragmentPushSettingsSwipeToRefresh,
      @NonNull ToolbarBinding fragmentPushSettingsToolbar) {
    this.rootView = rootView;
    this.fragmentPushSettingsGroupEvents = fragmentPushSettingsGroupEvents;
    this.fragmentPushSettingsPersonalMsg = fragmentPushSettingsPersonalMsg;
    this.fragmentPushSettingsPostComments = fragmentPushSettingsPostComments;
    this.fragmentPushSettingsSwipeToRefresh = fragmentPushSettingsSwipeToRefresh;
    this.fragmentPushSettingsToolbar = fragmentPushSettingsToolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPushSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own root for bind's cast; attaching is done
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_push_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookup order decides the reported ID: if group events is present but personal msg and post
    // comments are both missing, the break happens at fragment_push_settings_personal_msg and the
    // later lookups never run.
    missingId: {
      id = R.id.fragment_push_settings_group_events;
      SwitchMaterial fragmentPushSettingsGroupEvents = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPushSettingsGroupEvents == null) {
        break missingId;
      }

      id = R.id.fragment_push_settings_personal_msg;
      SwitchMaterial fragmentPushSettingsPersonalMsg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPushSettingsPersonalMsg == null) {
        break missingId;
      }

      id = R.id.fragment_push_settings_post_comments;
      SwitchMaterial fragmentPushSettingsPostComments = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPushSettingsPostComments == null) {
        break missingId;
      }

      id = R.id.fragment_push_settings_swipe_to_refresh;
      SwipeRefreshLayout fragmentPushSettingsSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPushSettingsSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.fragment_push_settings_toolbar;
      View fragmentPushSettingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPushSettingsToolbar == null) {
        break missingId;
      }
      // Called only once the toolbar view is known to be non-null; the result is the last piece
      // the constructor needs.
      ToolbarBinding binding_fragmentPushSettingsToolbar = ToolbarBinding.bind(fragmentPushSettingsToolbar);

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new FragmentPushSettingsBinding((LinearLayoutCompat) rootView,
          fragmentPushSettingsGroupEvents, fragmentPushSettingsPersonalMsg,
          fragmentPushSettingsPostComments, fragmentPushSettingsSwipeToRefresh,
          binding_fragmentPushSettingsToolbar);
    }
    // id still holds the ID assigned just before the failing lookup, which getResourceName
    // converts into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
