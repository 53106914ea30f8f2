/*
 * Binds a bottom-sheet layout whose root is a ConstraintLayout with two TextViews: a cancel option
 * and a change-photo option. Both inflate overloads inflate the layout and then hand the root to
 * bind. bind finds each child by ID and passes both to the private constructor, so a binding
 * either has every view or is never created. The object keeps only these final references and
 * never changes after it is built.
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

import com.melrazo.misc.R;

public final class BottomSheetCommunityChangeAvatarOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView communityChangeAvatarOptionsCancel;

  @NonNull
  public final TextView communityChangeAvatarOptionsChangePhoto;

  private BottomSheetCommunityChangeAvatarOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView communityChangeAvatarOptionsCancel,
      @NonNull TextView communityChangeAvatarOptionsChangePhoto) {
    this.rootView = rootView;
    this.communityChangeAvatarOptionsCancel = communityChangeAvatarOptionsCancel;
    this.communityChangeAvatarOptionsChangePhoto = communityChangeAvatarOptionsChangePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCommunityChangeAvatarOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so any layout_ attributes on the root are not turned into layout
    // params until a caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCommunityChangeAvatarOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens below only when asked. A true
    // attachToParent with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_community_change_avatar_options, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCommunityChangeAvatarOptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the ID of the
      // view that was not found.
      id = R.id.community_change_avatar_options_cancel;
      TextView communityChangeAvatarOptionsCancel = ViewBindings.findChildViewById(rootView, id);
      if (communityChangeAvatarOptionsCancel == null) {
        break missingId;
      }

      id = R.id.community_change_avatar_options_change_photo;
      TextView communityChangeAvatarOptionsChangePhoto = ViewBindings.findChildViewById(rootView, id);
      if (communityChangeAvatarOptionsChangePhoto == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here.
      return new BottomSheetCommunityChangeAvatarOptionsBinding((ConstraintLayout) rootView,
          communityChangeAvatarOptionsCancel, communityChangeAvatarOptionsChangePhoto);
    }
    // getResourceName gives the full name in the form package:id/entry, which makes the message
    // name the missing view rather than show a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
