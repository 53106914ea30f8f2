/*
 * Binds one chat list row: a ConstraintLayout holding four AppCompatTextView children and an
 * ImageView, kept as final fields so callers reach them without further lookups. Both inflate
 * overloads inflate the item_chat layout and hand the result to bind, which is the only place an
 * instance is built. bind either finds every required child or throws, so no field of a returned
 * binding is null.
 */
package com.melrazo.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.messages.R;

public final class ItemChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemChatCounter;

  @NonNull
  public final AppCompatTextView itemChatLastMsgDateTime;

  @NonNull
  public final AppCompatTextView itemChatMessage;

  @NonNull
  public final AppCompatTextView itemChatName;

  @NonNull
  public final ImageView itemChatPhoto;

  private ItemChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemChatCounter,
      @NonNull AppCompatTextView itemChatLastMsgDateTime,
      @NonNull AppCompatTextView itemChatMessage, @NonNull AppCompatTextView itemChatName,
      @NonNull ImageView itemChatPhoto) {
    this.rootView = rootView;
    this.itemChatCounter = itemChatCounter;
    this.itemChatLastMsgDateTime = itemChatLastMsgDateTime;
    this.itemChatMessage = itemChatMessage;
    this.itemChatName = itemChatName;
    this.itemChatPhoto = itemChatPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be built for it. attachToRoot stays false
    // because with true LayoutInflater returns the parent instead of the row, and bind needs the
    // row itself.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_chat_counter;
      // findChildViewById is generic, so its result is cast to AppCompatTextView at this
      // assignment. A view that carries this id but is of another class throws ClassCastException
      // here rather than yielding null.
      AppCompatTextView itemChatCounter = ViewBindings.findChildViewById(rootView, id);
      if (itemChatCounter == null) {
        break missingId;
      }

      id = R.id.item_chat_last_msg_date_time;
      AppCompatTextView itemChatLastMsgDateTime = ViewBindings.findChildViewById(rootView, id);
      if (itemChatLastMsgDateTime == null) {
        break missingId;
      }

      id = R.id.item_chat_message;
      AppCompatTextView itemChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemChatMessage == null) {
        break missingId;
      }

      id = R.id.item_chat_name;
      AppCompatTextView itemChatName = ViewBindings.findChildViewById(rootView, id);
      if (itemChatName == null) {
        break missingId;
      }

      id = R.id.item_chat_photo;
      ImageView itemChatPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemChatPhoto == null) {
        break missingId;
      }

      return new ItemChatBinding((ConstraintLayout) rootView, itemChatCounter,
          itemChatLastMsgDateTime, itemChatMessage, itemChatName, itemChatPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with the counter and date views present but item_chat_message absent, id still
    // holds item_chat_message when the block is left, and getResourceName turns it into the
    // readable name appended here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
