/*
 * Binds the community options bottom sheet: a LinearLayoutCompat root with six TextView actions
 * (cancel request, copy link, delete, exit, recommend, report). inflate inflates the layout and
 * defers to bind. bind looks up each action in a fixed order and stops at the first one that is
 * missing. Because every field is required, a layout that leaves out any one of these IDs cannot
 * be bound, even when a screen only shows some of the actions. The binding only holds view
 * references; showing, hiding or handling clicks on the actions is left to the caller.
 */
package com.melrazo.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.misc.R;

public final class BottomSheetCommunityOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * All six action fields are required. Hiding an action at runtime must be done on the view, not
   * by leaving its ID out of the layout, or bind throws.
   */
  @NonNull
  public final TextView bottomSheetCommunityOptionsCancelRequestButton;

  @NonNull
  public final TextView bottomSheetCommunityOptionsCopyLinkButton;

  @NonNull
  public final TextView bottomSheetCommunityOptionsDeleteButton;

  @NonNull
  public final TextView bottomSheetCommunityOptionsExitButton;

  @NonNull
  public final TextView bottomSheetCommunityOptionsRecommendButton;

  @NonNull
  public final TextView bottomSheetCommunityOptionsReportButton;

  private BottomSheetCommunityOptionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView bottomSheetCommunityOptionsCancelRequestButton,
      @NonNull TextView bottomSheetCommunityOptionsCopyLinkButton,
      @NonNull TextView bottomSheetCommunityOptionsDeleteButton,
      @NonNull TextView bottomSheetCommunityOptionsExitButton,
      @NonNull TextView bottomSheetCommunityOptionsRecommendButton,
      @NonNull TextView bottomSheetCommunityOptionsReportButton) {
    this.rootView = rootView;
    this.bottomSheetCommunityOptionsCancelRequestButton =
        bottomSheetCommunityOptionsCancelRequestButton;
    this.bottomSheetCommunityOptionsCopyLinkButton = bottomSheetCommunityOptionsCopyLinkButton;
    this.bottomSheetCommunityOptionsDeleteButton = bottomSheetCommunityOptionsDeleteButton;
    this.bottomSheetCommunityOptionsExitButton = bottomSheetCommunityOptionsExitButton;
    this.bottomSheetCommunityOptionsRecommendButton = bottomSheetCommunityOptionsRecommendButton;
    this.bottomSheetCommunityOptionsReportButton = bottomSheetCommunityOptionsReportButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCommunityOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the returned root has no parent and no
    // layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCommunityOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent afterwards when asked. With
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_community_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCommunityOptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The lookups run in field order and the first miss ends the block. Example: if both the
      // delete and report buttons are missing, the exception names only the delete button's ID,
      // and the report button is found missing only after that is fixed.
      id = R.id.bottom_sheet_community_options_cancel_request_button;
      TextView bottomSheetCommunityOptionsCancelRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCommunityOptionsCancelRequestButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_community_options_copy_link_button;
      TextView bottomSheetCommunityOptionsCopyLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCommunityOptionsCopyLinkButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_community_options_delete_button;
      TextView bottomSheetCommunityOptionsDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCommunityOptionsDeleteButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_community_options_exit_button;
      TextView bottomSheetCommunityOptionsExitButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCommunityOptionsExitButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_community_options_recommend_button;
      TextView bottomSheetCommunityOptionsRecommendButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCommunityOptionsRecommendButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_community_options_report_button;
      TextView bottomSheetCommunityOptionsReportButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCommunityOptionsReportButton == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root must really be a LinearLayoutCompat,
      // or the cast throws ClassCastException.
      return new BottomSheetCommunityOptionsBinding((LinearLayoutCompat) rootView,
          bottomSheetCommunityOptionsCancelRequestButton, bottomSheetCommunityOptionsCopyLinkButton,
          bottomSheetCommunityOptionsDeleteButton, bottomSheetCommunityOptionsExitButton,
          bottomSheetCommunityOptionsRecommendButton, bottomSheetCommunityOptionsReportButton);
    }
    // id still holds the failed lookup's ID because each break comes right after its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning a partly built binding, so no caller ever
    // sees a null in the @NonNull fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
