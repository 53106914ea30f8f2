/*
 * Binds the chat options bottom sheet layout to typed view references. inflate builds the tree
 * from R.layout.bottom_sheet_chat_options and hands its root to bind. bind finds the block and
 * unblock text views and wraps them, with the root, in one immutable instance. bind can also be
 * called on a tree inflated elsewhere, and it throws a NullPointerException naming the first
 * required id it cannot find.
 */
package com.melrazo.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.messages.R;

public final class BottomSheetChatOptionsBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayoutCompat, so a layout with a different root type fails there
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView bottomSheetChatOptionsBlockUserButton;

  @NonNull
  public final AppCompatTextView bottomSheetChatOptionsUnblockUserButton;

  private BottomSheetChatOptionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView bottomSheetChatOptionsBlockUserButton,
      @NonNull AppCompatTextView bottomSheetChatOptionsUnblockUserButton) {
    this.rootView = rootView;
    this.bottomSheetChatOptionsBlockUserButton = bottomSheetChatOptionsBlockUserButton;
    this.bottomSheetChatOptionsUnblockUserButton = bottomSheetChatOptionsUnblockUserButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChatOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params, so layout_ attributes on the sheet's
    // root are not applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChatOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflating with attach set to true would return the
    // parent instead of this layout's root. The parent is still passed so it can supply layout
    // params.
    View root = inflater.inflate(R.layout.bottom_sheet_chat_options, parent, false);
    // Attaching needs a real parent: if attachToParent is true and parent is null, addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChatOptionsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its id for the error.
    int id;
    missingId: {
      id = R.id.bottom_sheet_chat_options_block_user_button;
      AppCompatTextView bottomSheetChatOptionsBlockUserButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetChatOptionsBlockUserButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_chat_options_unblock_user_button;
      AppCompatTextView bottomSheetChatOptionsUnblockUserButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetChatOptionsUnblockUserButton == null) {
        break missingId;
      }

      // Reached only when both lookups returned views, so the constructor never receives null.
      return new BottomSheetChatOptionsBinding((LinearLayoutCompat) rootView,
          bottomSheetChatOptionsBlockUserButton, bottomSheetChatOptionsUnblockUserButton);
    }
    // getResourceName returns the full package:type/entry form, so the message identifies the
    // missing view unambiguously.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
