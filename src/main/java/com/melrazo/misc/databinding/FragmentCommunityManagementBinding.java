/*
 * Binds fragment_community_management, a screen of four TextView entries and an included toolbar.
 * The inflate overloads build the view tree and pass its root to bind. bind resolves the five ids
 * in the order the fields are declared and hands the results to the private constructor, or throws
 * naming the first id it cannot find. getRoot returns the ConstraintLayout root for the caller to
 * display.
 */
package com.melrazo.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.misc.R;

public final class FragmentCommunityManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup assigns its result to a TextView variable. If a view of another type sits at this
   * id, the lookup throws ClassCastException instead of returning null.
   */
  @NonNull
  public final TextView fragmentCommunityManagementBidsBtn;

  @NonNull
  public final TextView fragmentCommunityManagementInformationBtn;

  @NonNull
  public final TextView fragmentCommunityManagementInviteBtn;

  @NonNull
  public final TextView fragmentCommunityManagementPartyBtn;

  /**
   * Nested binding over the included toolbar layout; the toolbar's children are reached through
   * it.
   */
  @NonNull
  public final ToolbarBinding fragmentCommunityManagementToolbar;

  /**
   * Private: bind is the only caller, and it has already rejected null for every argument.
   */
  private FragmentCommunityManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentCommunityManagementBidsBtn,
      @NonNull TextView fragmentCommunityManagementInformationBtn,
      @NonNull TextView fragmentCommunityManagementInviteBtn,
      @NonNull TextView fragmentCommunityManagementPartyBtn,
      @NonNull ToolbarBinding fragmentCommunityManagementToolbar) {
    this.rootView = rootView;
    this.fragmentCommunityManagementBidsBtn = fragmentCommunityManagementBidsBtn;
    this.fragmentCommunityManagementInformationBtn = fragmentCommunityManagementInformationBtn;
    this.fragmentCommunityManagementInviteBtn = fragmentCommunityManagementInviteBtn;
    this.fragmentCommunityManagementPartyBtn = fragmentCommunityManagementPartyBtn;
    this.fragmentCommunityManagementToolbar = fragmentCommunityManagementToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so the call returns the inflated root itself; the optional attach
    // is done by addView below.
    View root = inflater.inflate(R.layout.fragment_community_management, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityManagementBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.fragment_community_management_bids_btn;
      // Worked case: with the bids and information views present but the invite view missing, the
      // third check breaks out with id holding fragment_community_management_invite_btn. The party
      // and toolbar lookups never run.
      TextView fragmentCommunityManagementBidsBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityManagementBidsBtn == null) {
        break missingId;
      }

      id = R.id.fragment_community_management_information_btn;
      TextView fragmentCommunityManagementInformationBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityManagementInformationBtn == null) {
        break missingId;
      }

      id = R.id.fragment_community_management_invite_btn;
      TextView fragmentCommunityManagementInviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityManagementInviteBtn == null) {
        break missingId;
      }

      id = R.id.fragment_community_management_party_btn;
      TextView fragmentCommunityManagementPartyBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityManagementPartyBtn == null) {
        break missingId;
      }

      id = R.id.fragment_community_management_toolbar;
      // Found as a plain View and wrapped only after the null check, so a missing toolbar produces
      // the usual message.
      View fragmentCommunityManagementToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityManagementToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_fragmentCommunityManagementToolbar = ToolbarBinding.bind(fragmentCommunityManagementToolbar);

      // The cast throws ClassCastException when the root of the layout is not a ConstraintLayout.
      return new FragmentCommunityManagementBinding((ConstraintLayout) rootView,
          fragmentCommunityManagementBidsBtn, fragmentCommunityManagementInformationBtn,
          fragmentCommunityManagementInviteBtn, fragmentCommunityManagementPartyBtn,
          binding_fragmentCommunityManagementToolbar);
    }
    // getResourceName throws Resources.NotFoundException if the id does not belong to these
    // resources, and that exception replaces the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
