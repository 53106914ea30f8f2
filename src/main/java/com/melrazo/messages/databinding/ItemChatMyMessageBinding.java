/*
 * Binds a chat message row that matches item_chat_message's layout but adds an ImageView,
 * chat_message_status, beside two TextView children and three Guideline children under a
 * ConstraintLayout root. Both inflate overloads inflate item_chat_my_message and pass the root to
 * bind. bind resolves the six children in declaration order and builds the binding only when all
 * of them are present. The fields are final and set once, so a binding stays tied to the one view
 * tree it was bound to.
 */
package com.melrazo.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.messages.R;

public final class ItemChatMyMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatDateTime;

  @NonNull
  public final TextView chatMessage;

  @NonNull
  public final Guideline chatMessageGuidelineEnd;

  @NonNull
  public final Guideline chatMessageGuidelineStart;

  @NonNull
  public final Guideline chatMessageGuidelineTop;

  @NonNull
  public final ImageView chatMessageStatus;

  private ItemChatMyMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatDateTime, @NonNull TextView chatMessage,
      @NonNull Guideline chatMessageGuidelineEnd, @NonNull Guideline chatMessageGuidelineStart,
      @NonNull Guideline chatMessageGuidelineTop, @NonNull ImageView chatMessageStatus) {
    this.rootView = rootView;
    this.chatDateTime = chatDateTime;
    this.chatMessage = chatMessage;
    this.chatMessageGuidelineEnd = chatMessageGuidelineEnd;
    this.chatMessageGuidelineStart = chatMessageGuidelineStart;
    this.chatMessageGuidelineTop = chatMessageGuidelineTop;
    this.chatMessageStatus = chatMessageStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the row comes back detached and without
    // parent-derived layout parameters, ready for the caller to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the row's root, which
    // bind casts. Attaching, when requested, happens separately below.
    View root = inflater.inflate(R.layout.item_chat_my_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMyMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because the checks run in this order, only the earliest absent view is named. If both
    // chat_date_time and chat_message_status are missing, the message names chat_date_time.
    missingId: {
      id = R.id.chat_date_time;
      TextView chatDateTime = ViewBindings.findChildViewById(rootView, id);
      if (chatDateTime == null) {
        break missingId;
      }

      id = R.id.chat_message;
      TextView chatMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatMessage == null) {
        break missingId;
      }

      id = R.id.chat_message_guideline_end;
      Guideline chatMessageGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.chat_message_guideline_start;
      Guideline chatMessageGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageGuidelineStart == null) {
        break missingId;
      }

      id = R.id.chat_message_guideline_top;
      Guideline chatMessageGuidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageGuidelineTop == null) {
        break missingId;
      }

      id = R.id.chat_message_status;
      // This view is checked last, so it is reached only when the other five are present. A layout
      // missing only this view still fails to bind.
      ImageView chatMessageStatus = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageStatus == null) {
        break missingId;
      }

      return new ItemChatMyMessageBinding((ConstraintLayout) rootView, chatDateTime, chatMessage,
          chatMessageGuidelineEnd, chatMessageGuidelineStart, chatMessageGuidelineTop,
          chatMessageStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
