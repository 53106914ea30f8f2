/*
 * Binds the chat screen layout, whose root is a ConstraintLayout. inflate builds
 * R.layout.fragment_chat, and bind resolves the add-file and send buttons, the message input, the
 * message list, the progress and empty indicators, the block overlay with its text, and the
 * included toolbar. The result is one immutable holder whose public fields replace repeated id
 * lookups. bind checks nine ids in a fixed order and throws a NullPointerException naming the
 * first one absent, so every one of these views must exist in the layout, visible or not.
 */
package com.melrazo.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.messages.R;

public final class FragmentChatBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so changing the layout's root type breaks binding
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fragmentChatAddFileButton;

  /**
   * The overlay and its text are bound as two separate required views.
   */
  @NonNull
  public final FrameLayout fragmentChatBlockOverlay;

  /**
   * This view is found by its own id anywhere under the root, so the binding does not depend on it
   * sitting inside the overlay.
   */
  @NonNull
  public final AppCompatTextView fragmentChatBlockOverlayText;

  @NonNull
  public final TextView fragmentChatEmpty;

  @NonNull
  public final TextInputEditText fragmentChatMessageInput;

  @NonNull
  public final ProgressBar fragmentChatProgress;

  @NonNull
  public final RecyclerView fragmentChatRecycler;

  @NonNull
  public final ImageView fragmentChatSendMessageButton;

  /**
   * Nested binding over the included toolbar. The field is named after its id,
   * fragment_chat_toolbar, not toolbar.
   */
  @NonNull
  public final ToolbarBinding fragmentChatToolbar;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup succeeded.
   */
  private FragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fragmentChatAddFileButton,
      @NonNull FrameLayout fragmentChatBlockOverlay,
      @NonNull AppCompatTextView fragmentChatBlockOverlayText, @NonNull TextView fragmentChatEmpty,
      @NonNull TextInputEditText fragmentChatMessageInput, @NonNull ProgressBar fragmentChatProgress,
      @NonNull RecyclerView fragmentChatRecycler,
      @NonNull ImageView fragmentChatSendMessageButton,
      @NonNull ToolbarBinding fragmentChatToolbar) {
    this.rootView = rootView;
    this.fragmentChatAddFileButton = fragmentChatAddFileButton;
    this.fragmentChatBlockOverlay = fragmentChatBlockOverlay;
    this.fragmentChatBlockOverlayText = fragmentChatBlockOverlayText;
    this.fragmentChatEmpty = fragmentChatEmpty;
    this.fragmentChatMessageInput = fragmentChatMessageInput;
    this.fragmentChatProgress = fragmentChatProgress;
    this.fragmentChatRecycler = fragmentChatRecycler;
    this.fragmentChatSendMessageButton = fragmentChatSendMessageButton;
    this.fragmentChatToolbar = fragmentChatToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the root ConstraintLayout get no container to apply
    // to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the ConstraintLayout itself as the value handed to bind.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    // Attaching with a null parent throws a NullPointerException at addView, so a true flag needs
    // a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its id for the error.
    int id;
    // A break anywhere inside jumps past the return to the error path, leaving id set to the
    // failed lookup.
    missingId: {
      id = R.id.fragment_chat_add_file_button;
      ImageView fragmentChatAddFileButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatAddFileButton == null) {
        break missingId;
      }

      id = R.id.fragment_chat_block_overlay;
      FrameLayout fragmentChatBlockOverlay = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatBlockOverlay == null) {
        break missingId;
      }

      // For example, if the overlay is found but its text is not, id now holds
      // R.id.fragment_chat_block_overlay_text. The remaining six lookups are skipped, and the
      // exception names that id.
      id = R.id.fragment_chat_block_overlay_text;
      AppCompatTextView fragmentChatBlockOverlayText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatBlockOverlayText == null) {
        break missingId;
      }

      id = R.id.fragment_chat_empty;
      TextView fragmentChatEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatEmpty == null) {
        break missingId;
      }

      id = R.id.fragment_chat_message_input;
      TextInputEditText fragmentChatMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatMessageInput == null) {
        break missingId;
      }

      id = R.id.fragment_chat_progress;
      ProgressBar fragmentChatProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatProgress == null) {
        break missingId;
      }

      id = R.id.fragment_chat_recycler;
      RecyclerView fragmentChatRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_chat_send_message_button;
      ImageView fragmentChatSendMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatSendMessageButton == null) {
        break missingId;
      }

      id = R.id.fragment_chat_toolbar;
      View fragmentChatToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatToolbar == null) {
        break missingId;
      }
      // The raw toolbar view is wrapped only after it is known to be non-null.
      ToolbarBinding binding_fragmentChatToolbar = ToolbarBinding.bind(fragmentChatToolbar);

      // All nine values are non-null at this point, so the non-null fields hold for the life of
      // the instance.
      return new FragmentChatBinding((ConstraintLayout) rootView, fragmentChatAddFileButton,
          fragmentChatBlockOverlay, fragmentChatBlockOverlayText, fragmentChatEmpty,
          fragmentChatMessageInput, fragmentChatProgress, fragmentChatRecycler,
          fragmentChatSendMessageButton, binding_fragmentChatToolbar);
    }
    // getResourceName gives the package:type/entry form of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
