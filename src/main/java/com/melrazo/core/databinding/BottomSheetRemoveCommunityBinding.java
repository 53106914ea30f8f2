/*
 * Wraps the inflated bottom_sheet_remove_community layout and exposes its cancel button, delete
 * button and description text as typed fields. Callers get an instance either from an inflate
 * method, which inflates the layout and passes the root to bind, or from bind directly on a view
 * tree that already exists. bind looks up each child by id once. The fields therefore hold fixed
 * references for the whole life of the binding, with no further lookups.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.NegativeProgressButton;
import com.melrazo.core.presentation.view.PaleProgressButton;

public final class BottomSheetRemoveCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PaleProgressButton bottomSheetRemoveCommunityCancelButton;

  @NonNull
  public final NegativeProgressButton bottomSheetRemoveCommunityDeleteButton;

  @NonNull
  public final TextView bottomSheetRemoveCommunityDescription;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private BottomSheetRemoveCommunityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PaleProgressButton bottomSheetRemoveCommunityCancelButton,
      @NonNull NegativeProgressButton bottomSheetRemoveCommunityDeleteButton,
      @NonNull TextView bottomSheetRemoveCommunityDescription) {
    this.rootView = rootView;
    this.bottomSheetRemoveCommunityCancelButton = bottomSheetRemoveCommunityCancelButton;
    this.bottomSheetRemoveCommunityDeleteButton = bottomSheetRemoveCommunityDeleteButton;
    this.bottomSheetRemoveCommunityDescription = bottomSheetRemoveCommunityDescription;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRemoveCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRemoveCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is left
    // to the explicit addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.bottom_sheet_remove_community, parent, false);
    // A true flag requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRemoveCommunityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bottom_sheet_remove_community_cancel_button;
      PaleProgressButton bottomSheetRemoveCommunityCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRemoveCommunityCancelButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_remove_community_delete_button;
      NegativeProgressButton bottomSheetRemoveCommunityDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRemoveCommunityDeleteButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_remove_community_description;
      TextView bottomSheetRemoveCommunityDescription = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRemoveCommunityDescription == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayoutCompat; any other root type
      // fails here with a ClassCastException.
      return new BottomSheetRemoveCommunityBinding((LinearLayoutCompat) rootView,
          bottomSheetRemoveCommunityCancelButton, bottomSheetRemoveCommunityDeleteButton,
          bottomSheetRemoveCommunityDescription);
    }
    // Reached only after a break, so id holds the first id that was not found, in the order
    // cancel, delete, description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
