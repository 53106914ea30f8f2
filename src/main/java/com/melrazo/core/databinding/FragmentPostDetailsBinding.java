/*
 * Binds the post-details layout to typed references for nine children: attachment, menu and send
 * buttons, a comment list, an included toolbar and its container, the comment input and its row,
 * and a swipe-refresh wrapper. The inflate overloads create the layout detached, optionally add it
 * to a parent, and delegate to bind. bind resolves each id in declaration order and either returns
 * a binding with every field non-null or throws naming the first id it could not find. The fields
 * are final and set once, in the private constructor reached only from bind.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.melrazo.core.R;

public final class FragmentPostDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton fragmentPostDetailsAttachmentButton;

  /**
   * Typed as ImageView, not ImageButton like the other two buttons, so the view under this id only
   * has to be an ImageView.
   */
  @NonNull
  public final ImageView fragmentPostDetailsMenuButton;

  @NonNull
  public final RecyclerView fragmentPostDetailsRecycler;

  @NonNull
  public final ImageButton fragmentPostDetailsSendCommentButton;

  /**
   * Nested binding over the included toolbar, stored apart from the FrameLayout container, which
   * is looked up under its own id.
   */
  @NonNull
  public final ToolbarBinding fragmentPostDetailsToolbar;

  @NonNull
  public final FrameLayout fragmentPostDetailsToolbarContainer;

  @NonNull
  public final TextInputEditText fragmentPostDetailsWriteCommentEdit;

  @NonNull
  public final LinearLayout fragmentPostDetailsWriteCommentLayout;

  /**
   * The SwipeRefreshLayout is resolved last in bind, so it is reported only when every other child
   * is present.
   */
  @NonNull
  public final SwipeRefreshLayout fragmentPostRefreshLayout;

  private FragmentPostDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton fragmentPostDetailsAttachmentButton,
      @NonNull ImageView fragmentPostDetailsMenuButton,
      @NonNull RecyclerView fragmentPostDetailsRecycler,
      @NonNull ImageButton fragmentPostDetailsSendCommentButton,
      @NonNull ToolbarBinding fragmentPostDetailsToolbar,
      @NonNull FrameLayout fragmentPostDetailsToolbarContainer,
      @NonNull TextInputEditText fragmentPostDetailsWriteCommentEdit,
      @NonNull LinearLayout fragmentPostDetailsWriteCommentLayout,
      @NonNull SwipeRefreshLayout fragmentPostRefreshLayout) {
    this.rootView = rootView;
    this.fragmentPostDetailsAttachmentButton = fragmentPostDetailsAttachmentButton;
    this.fragmentPostDetailsMenuButton = fragmentPostDetailsMenuButton;
    this.fragmentPostDetailsRecycler = fragmentPostDetailsRecycler;
    this.fragmentPostDetailsSendCommentButton = fragmentPostDetailsSendCommentButton;
    this.fragmentPostDetailsToolbar = fragmentPostDetailsToolbar;
    this.fragmentPostDetailsToolbarContainer = fragmentPostDetailsToolbarContainer;
    this.fragmentPostDetailsWriteCommentEdit = fragmentPostDetailsWriteCommentEdit;
    this.fragmentPostDetailsWriteCommentLayout = fragmentPostDetailsWriteCommentLayout;
    this.fragmentPostRefreshLayout = fragmentPostRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent: the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the inflated layout root. Manual attaching
    // follows only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_post_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated code.
    int id;
    // Nine lookups run in a fixed order, each breaking out on null with id left at the failing id.
    // For example, if the comment input is absent, the first six lookups succeed, id ends as
    // R.id.fragment_post_details_write_comment_edit, and the comment row and refresh layout are
    // never checked.
    missingId: {
      id = R.id.fragment_post_details_attachment_button;
      ImageButton fragmentPostDetailsAttachmentButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostDetailsAttachmentButton == null) {
        break missingId;
      }

      id = R.id.fragment_post_details_menu_button;
      ImageView fragmentPostDetailsMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostDetailsMenuButton == null) {
        break missingId;
      }

      id = R.id.fragment_post_details_recycler;
      RecyclerView fragmentPostDetailsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostDetailsRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_post_details_send_comment_button;
      ImageButton fragmentPostDetailsSendCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostDetailsSendCommentButton == null) {
        break missingId;
      }

      id = R.id.fragment_post_details_toolbar;
      // Looked up as a plain View because the next line wraps it in the nested toolbar binding,
      // whose bind runs before the container lookup.
      View fragmentPostDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostDetailsToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_fragmentPostDetailsToolbar = ToolbarBinding.bind(fragmentPostDetailsToolbar);

      id = R.id.fragment_post_details_toolbar_container;
      // Each lookup searches the root's whole subtree by id, so the container is found whether or
      // not it encloses the toolbar.
      FrameLayout fragmentPostDetailsToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostDetailsToolbarContainer == null) {
        break missingId;
      }

      id = R.id.fragment_post_details_write_comment_edit;
      TextInputEditText fragmentPostDetailsWriteCommentEdit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostDetailsWriteCommentEdit == null) {
        break missingId;
      }

      id = R.id.fragment_post_details_write_comment_layout;
      LinearLayout fragmentPostDetailsWriteCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostDetailsWriteCommentLayout == null) {
        break missingId;
      }

      id = R.id.fragment_post_refresh_layout;
      SwipeRefreshLayout fragmentPostRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostRefreshLayout == null) {
        break missingId;
      }

      // Reached only after all nine children were found; the root must be a ConstraintLayout, or
      // this cast throws.
      return new FragmentPostDetailsBinding((ConstraintLayout) rootView,
          fragmentPostDetailsAttachmentButton, fragmentPostDetailsMenuButton,
          fragmentPostDetailsRecycler, fragmentPostDetailsSendCommentButton,
          binding_fragmentPostDetailsToolbar, fragmentPostDetailsToolbarContainer,
          fragmentPostDetailsWriteCommentEdit, fragmentPostDetailsWriteCommentLayout,
          fragmentPostRefreshLayout);
    }
    // Resolves the failing id to its package:type/entry name, so the message identifies which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
