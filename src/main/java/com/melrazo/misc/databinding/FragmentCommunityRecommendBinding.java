/*
 * Binds fragment_community_recommend. Its children are an accept button of type
 * FilledProgressButton, close and search image buttons, a TextView at the _empty id, a progress
 * bar, a list, a search field, an included toolbar and a frame for toolbar buttons. Both inflate
 * overloads route through bind, which makes nine lookups in a fixed order and builds the nested
 * toolbar binding along the way. It then passes everything to the private constructor, so a
 * returned instance has every field non-null. An absent id ends in a NullPointerException naming
 * it.
 */
package com.melrazo.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.misc.R;

/**
 * Fields are final and set once, so a holder always refers to the views it was bound to; binding
 * another hierarchy needs a new call to bind or inflate.
 */
public final class FragmentCommunityRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilledProgressButton fragmentCommunityRecommendAcceptButton;

  @NonNull
  public final ImageButton fragmentCommunityRecommendCloseButton;

  @NonNull
  public final TextView fragmentCommunityRecommendEmpty;

  @NonNull
  public final ProgressBar fragmentCommunityRecommendProgress;

  @NonNull
  public final RecyclerView fragmentCommunityRecommendRecycler;

  @NonNull
  public final ImageButton fragmentCommunityRecommendSearchButton;

  @NonNull
  public final AppCompatEditText fragmentCommunityRecommendSearchEdit;

  /**
   * Nested binding over the included toolbar, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarBinding fragmentCommunityRecommendToolbar;

  @NonNull
  public final FrameLayout fragmentCommunityRecommendToolbarButtons;

  /**
   * Called only from bind. The close and search buttons are both ImageButton parameters, so
   * swapping them at the call site would still compile but bind each field to the wrong view.
   */
  private FragmentCommunityRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilledProgressButton fragmentCommunityRecommendAcceptButton,
      @NonNull ImageButton fragmentCommunityRecommendCloseButton,
      @NonNull TextView fragmentCommunityRecommendEmpty,
      @NonNull ProgressBar fragmentCommunityRecommendProgress,
      @NonNull RecyclerView fragmentCommunityRecommendRecycler,
      @NonNull ImageButton fragmentCommunityRecommendSearchButton,
      @NonNull AppCompatEditText fragmentCommunityRecommendSearchEdit,
      @NonNull ToolbarBinding fragmentCommunityRecommendToolbar,
      @NonNull FrameLayout fragmentCommunityRecommendToolbarButtons) {
    this.rootView = rootView;
    this.fragmentCommunityRecommendAcceptButton = fragmentCommunityRecommendAcceptButton;
    this.fragmentCommunityRecommendCloseButton = fragmentCommunityRecommendCloseButton;
    this.fragmentCommunityRecommendEmpty = fragmentCommunityRecommendEmpty;
    this.fragmentCommunityRecommendProgress = fragmentCommunityRecommendProgress;
    this.fragmentCommunityRecommendRecycler = fragmentCommunityRecommendRecycler;
    this.fragmentCommunityRecommendSearchButton = fragmentCommunityRecommendSearchButton;
    this.fragmentCommunityRecommendSearchEdit = fragmentCommunityRecommendSearchEdit;
    this.fragmentCommunityRecommendToolbar = fragmentCommunityRecommendToolbar;
    this.fragmentCommunityRecommendToolbarButtons = fragmentCommunityRecommendToolbarButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no attachment and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's root, which bind needs as its
    // argument.
    View root = inflater.inflate(R.layout.fragment_community_recommend, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.fragment_community_recommend_accept_button;
      // Each lookup is typed by its local variable, so a view of a different class at this id
      // throws ClassCastException instead of reaching the null check.
      FilledProgressButton fragmentCommunityRecommendAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityRecommendAcceptButton == null) {
        break missingId;
      }

      id = R.id.fragment_community_recommend_close_button;
      ImageButton fragmentCommunityRecommendCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityRecommendCloseButton == null) {
        break missingId;
      }

      id = R.id.fragment_community_recommend_empty;
      // Example: with the accept and close buttons found but this id absent, the break leaves id
      // at fragment_community_recommend_empty and the message names it. The six later lookups are
      // skipped.
      TextView fragmentCommunityRecommendEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityRecommendEmpty == null) {
        break missingId;
      }

      id = R.id.fragment_community_recommend_progress;
      ProgressBar fragmentCommunityRecommendProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityRecommendProgress == null) {
        break missingId;
      }

      id = R.id.fragment_community_recommend_recycler;
      RecyclerView fragmentCommunityRecommendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityRecommendRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_community_recommend_search_button;
      ImageButton fragmentCommunityRecommendSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityRecommendSearchButton == null) {
        break missingId;
      }

      id = R.id.fragment_community_recommend_search_edit;
      AppCompatEditText fragmentCommunityRecommendSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityRecommendSearchEdit == null) {
        break missingId;
      }

      id = R.id.fragment_community_recommend_toolbar;
      // Fetched as a plain View; the nested binding is made from it only after the null check
      // below.
      View fragmentCommunityRecommendToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityRecommendToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_fragmentCommunityRecommendToolbar = ToolbarBinding.bind(fragmentCommunityRecommendToolbar);

      id = R.id.fragment_community_recommend_toolbar_buttons;
      // This is the last check and runs after ToolbarBinding.bind, so anything that nested bind
      // throws comes before a missing-frame report.
      FrameLayout fragmentCommunityRecommendToolbarButtons = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityRecommendToolbarButtons == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentCommunityRecommendBinding((ConstraintLayout) rootView,
          fragmentCommunityRecommendAcceptButton, fragmentCommunityRecommendCloseButton,
          fragmentCommunityRecommendEmpty, fragmentCommunityRecommendProgress,
          fragmentCommunityRecommendRecycler, fragmentCommunityRecommendSearchButton,
          fragmentCommunityRecommendSearchEdit, binding_fragmentCommunityRecommendToolbar,
          fragmentCommunityRecommendToolbarButtons);
    }
    // The numeric id becomes its package:type/entry name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
