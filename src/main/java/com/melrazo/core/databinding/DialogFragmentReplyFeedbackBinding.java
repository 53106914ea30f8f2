/*
 * Binds the reply-feedback dialog's views to typed fields. These are a feedback user view, a
 * progress send button, a state label, a text-input field for the reply and the included toolbar.
 * inflate produces the view tree from the layout resource and passes it to bind. bind checks each
 * id in turn and creates the binding only when all five are present. If any view is absent, bind
 * throws a NullPointerException naming the first missing resource, so a returned binding always
 * has non-null fields.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.melrazo.core.R;
import com.melrazo.core.presentation.view.FeedbackUserView;
import com.melrazo.core.presentation.view.FilledProgressButton;

public final class DialogFragmentReplyFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FeedbackUserView dialogFragmentReplyFeedbackManager;

  @NonNull
  public final FilledProgressButton dialogFragmentReplyFeedbackSendButton;

  @NonNull
  public final TextView dialogFragmentReplyFeedbackState;

  @NonNull
  public final TextInputEditText dialogFragmentReplyFeedbackText;

  @NonNull
  public final ToolbarBinding dialogFragmentReplyFeedbackToolbar;

  /**
   * Called solely from bind, after every argument has been found, so none of these fields can be
   * null.
   */
  private DialogFragmentReplyFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull FeedbackUserView dialogFragmentReplyFeedbackManager,
      @NonNull FilledProgressButton dialogFragmentReplyFeedbackSendButton,
      @NonNull TextView dialogFragmentReplyFeedbackState,
      @NonNull TextInputEditText dialogFragmentReplyFeedbackText,
      @NonNull ToolbarBinding dialogFragmentReplyFeedbackToolbar) {
    this.rootView = rootView;
    this.dialogFragmentReplyFeedbackManager = dialogFragmentReplyFeedbackManager;
    this.dialogFragmentReplyFeedbackSendButton = dialogFragmentReplyFeedbackSendButton;
    this.dialogFragmentReplyFeedbackState = dialogFragmentReplyFeedbackState;
    this.dialogFragmentReplyFeedbackText = dialogFragmentReplyFeedbackText;
    this.dialogFragmentReplyFeedbackToolbar = dialogFragmentReplyFeedbackToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentReplyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentReplyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. The optional addView step below does that instead, so
    // it throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_fragment_reply_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentReplyFeedbackBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on a break it holds the id of the view that was not found.
    int id;
    // Breaking out of this labelled block skips the return and leads straight to the throw.
    // Because lookups go in order, the error names only the first absent view even if several are
    // missing.
    missingId: {
      id = R.id.dialog_fragment_reply_feedback_manager;
      FeedbackUserView dialogFragmentReplyFeedbackManager = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentReplyFeedbackManager == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_reply_feedback_send_button;
      FilledProgressButton dialogFragmentReplyFeedbackSendButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentReplyFeedbackSendButton == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_reply_feedback_state;
      TextView dialogFragmentReplyFeedbackState = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentReplyFeedbackState == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_reply_feedback_text;
      TextInputEditText dialogFragmentReplyFeedbackText = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentReplyFeedbackText == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_reply_feedback_toolbar;
      // Looked up as a plain View and handed to ToolbarBinding.bind, so the toolbar is exposed
      // through its own binding.
      View dialogFragmentReplyFeedbackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentReplyFeedbackToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_dialogFragmentReplyFeedbackToolbar = ToolbarBinding.bind(dialogFragmentReplyFeedbackToolbar);

      // Assumes the layout root is a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new DialogFragmentReplyFeedbackBinding((ConstraintLayout) rootView,
          dialogFragmentReplyFeedbackManager, dialogFragmentReplyFeedbackSendButton,
          dialogFragmentReplyFeedbackState, dialogFragmentReplyFeedbackText,
          binding_dialogFragmentReplyFeedbackToolbar);
    }
    // Turns the saved id into its resource name so the message shows which entry is missing from
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
