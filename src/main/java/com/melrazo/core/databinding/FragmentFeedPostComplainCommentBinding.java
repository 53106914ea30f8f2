/*
 * Binds the complaint-comment screen's layout to typed fields: a text container, an input field, a
 * progress bar, a subtitle, an included toolbar and a send button. The inflate overloads create
 * the layout and hand it to bind, which checks six required ids in declaration order and fails on
 * the first missing one. Only a fully populated instance is ever returned, so callers can use
 * every field without null checks. getRoot exposes the ConstraintLayout that the caller attaches
 * or returns as its view.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.melrazo.core.R;
import com.melrazo.core.presentation.view.FilledProgressButton;

public final class FragmentFeedPostComplainCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fragmentFeedComplainCommentContainer;

  @NonNull
  public final TextInputEditText fragmentFeedComplainCommentEdit;

  @NonNull
  public final ProgressBar fragmentFeedComplainCommentProgress;

  @NonNull
  public final TextView fragmentFeedComplainCommentSubtitle;

  /**
   * Stores the nested binding over the included toolbar; the toolbar's inner views are reached
   * through it, not through this class.
   */
  @NonNull
  public final ToolbarBinding fragmentFeedComplainCommentToolbar;

  /**
   * A project view type; bind needs the view under this id to be a FilledProgressButton, or the
   * assignment in bind fails with a cast error.
   */
  @NonNull
  public final FilledProgressButton fragmentFeedComplainSendButton;

  private FragmentFeedPostComplainCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fragmentFeedComplainCommentContainer,
      @NonNull TextInputEditText fragmentFeedComplainCommentEdit,
      @NonNull ProgressBar fragmentFeedComplainCommentProgress,
      @NonNull TextView fragmentFeedComplainCommentSubtitle,
      @NonNull ToolbarBinding fragmentFeedComplainCommentToolbar,
      @NonNull FilledProgressButton fragmentFeedComplainSendButton) {
    this.rootView = rootView;
    this.fragmentFeedComplainCommentContainer = fragmentFeedComplainCommentContainer;
    this.fragmentFeedComplainCommentEdit = fragmentFeedComplainCommentEdit;
    this.fragmentFeedComplainCommentProgress = fragmentFeedComplainCommentProgress;
    this.fragmentFeedComplainCommentSubtitle = fragmentFeedComplainCommentSubtitle;
    this.fragmentFeedComplainCommentToolbar = fragmentFeedComplainCommentToolbar;
    this.fragmentFeedComplainSendButton = fragmentFeedComplainSendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedPostComplainCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate; use the three-argument form when a parent should provide
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedPostComplainCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view manually keeps the returned root equal to the inflated
    // layout whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_feed_post_complain_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedPostComplainCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated code.
    int id;
    // Lookups run in the order container, edit, progress, subtitle, toolbar, send button, and only
    // the first absent id is reported. If both the subtitle and the send button are missing, id is
    // left as R.id.fragment_feed_complain_comment_subtitle when the break fires.
    missingId: {
      id = R.id.fragment_feed_complain_comment_container;
      LinearLayout fragmentFeedComplainCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedComplainCommentContainer == null) {
        break missingId;
      }

      id = R.id.fragment_feed_complain_comment_edit;
      TextInputEditText fragmentFeedComplainCommentEdit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedComplainCommentEdit == null) {
        break missingId;
      }

      id = R.id.fragment_feed_complain_comment_progress;
      ProgressBar fragmentFeedComplainCommentProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedComplainCommentProgress == null) {
        break missingId;
      }

      id = R.id.fragment_feed_complain_comment_subtitle;
      TextView fragmentFeedComplainCommentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedComplainCommentSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_feed_complain_comment_toolbar;
      // Looked up as a plain View because its value is wrapped by the nested toolbar binding on
      // the next line rather than stored directly.
      View fragmentFeedComplainCommentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedComplainCommentToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_fragmentFeedComplainCommentToolbar = ToolbarBinding.bind(fragmentFeedComplainCommentToolbar);

      id = R.id.fragment_feed_complain_send_button;
      FilledProgressButton fragmentFeedComplainSendButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedComplainSendButton == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root is cast to ConstraintLayout, which the
      // layout's root element must be.
      return new FragmentFeedPostComplainCommentBinding((ConstraintLayout) rootView,
          fragmentFeedComplainCommentContainer, fragmentFeedComplainCommentEdit,
          fragmentFeedComplainCommentProgress, fragmentFeedComplainCommentSubtitle,
          binding_fragmentFeedComplainCommentToolbar, fragmentFeedComplainSendButton);
    }
    // getResourceName yields the full package:type/entry form, so the message names the missing id
    // rather than showing its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
