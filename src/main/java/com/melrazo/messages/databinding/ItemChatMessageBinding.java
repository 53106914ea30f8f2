/*
 * Binds a chat message row whose ConstraintLayout root holds two TextView children and three
 * Guideline children. The inflate overloads inflate the item_chat_message layout and defer to
 * bind. bind looks up each child in a fixed order and either returns a binding with all five
 * fields set or throws, naming the first absent id. getRoot hands back the same root that bind was
 * given.
 */
package com.melrazo.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.messages.R;

public final class ItemChatMessageBinding implements ViewBinding {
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

  private ItemChatMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatDateTime, @NonNull TextView chatMessage,
      @NonNull Guideline chatMessageGuidelineEnd, @NonNull Guideline chatMessageGuidelineStart,
      @NonNull Guideline chatMessageGuidelineTop) {
    this.rootView = rootView;
    this.chatDateTime = chatDateTime;
    this.chatMessage = chatMessage;
    this.chatMessageGuidelineEnd = chatMessageGuidelineEnd;
    this.chatMessageGuidelineStart = chatMessageGuidelineStart;
    this.chatMessageGuidelineTop = chatMessageGuidelineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the layout file are not resolved against
    // any container. Use the three-argument overload with the real parent when those parameters
    // matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_message, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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
      // Guidelines are required just like visible views: a layout lacking
      // chat_message_guideline_end fails to bind even though a Guideline draws nothing.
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

      // The cast runs only after all five children are found, so a missing child is reported by
      // name before a wrong root type could raise ClassCastException.
      return new ItemChatMessageBinding((ConstraintLayout) rootView, chatDateTime, chatMessage,
          chatMessageGuidelineEnd, chatMessageGuidelineStart, chatMessageGuidelineTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
