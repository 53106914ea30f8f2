/*
 * Binds the bottom_sheet_vc_visibility layout to four TextViews: invisible, message, title and
 * visible. An instance comes either from inflate, which inflates the layout with an optional
 * parent and calls bind, or from bind on a view inflated elsewhere. bind searches the root's
 * subtree for each id in turn. It either returns a binding whose fields are all non-null or
 * throws, naming the first id it could not find.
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

import com.melrazo.core.R;

public final class BottomSheetVcVisibilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vcVisibilityBottomsheetInvisible;

  @NonNull
  public final TextView vcVisibilityBottomsheetMsg;

  @NonNull
  public final TextView vcVisibilityBottomsheetTitle;

  @NonNull
  public final TextView vcVisibilityBottomsheetVisible;

  /**
   * Only reachable from bind, after all four lookups have returned a view.
   */
  private BottomSheetVcVisibilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView vcVisibilityBottomsheetInvisible,
      @NonNull TextView vcVisibilityBottomsheetMsg, @NonNull TextView vcVisibilityBottomsheetTitle,
      @NonNull TextView vcVisibilityBottomsheetVisible) {
    this.rootView = rootView;
    this.vcVisibilityBottomsheetInvisible = vcVisibilityBottomsheetInvisible;
    this.vcVisibilityBottomsheetMsg = vcVisibilityBottomsheetMsg;
    this.vcVisibilityBottomsheetTitle = vcVisibilityBottomsheetTitle;
    this.vcVisibilityBottomsheetVisible = vcVisibilityBottomsheetVisible;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetVcVisibilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false; the caller must add getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetVcVisibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attaching keeps the inflater from adding the view, so the
    // single addView below is the only attach.
    View root = inflater.inflate(R.layout.bottom_sheet_vc_visibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetVcVisibilityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Checks run in the order invisible, msg, title, visible. If msg and title are both absent, id
    // still holds the msg id at the break, and that is the id reported.
    missingId: {
      id = R.id.vc_visibility_bottomsheet_invisible;
      TextView vcVisibilityBottomsheetInvisible = ViewBindings.findChildViewById(rootView, id);
      if (vcVisibilityBottomsheetInvisible == null) {
        break missingId;
      }

      id = R.id.vc_visibility_bottomsheet_msg;
      TextView vcVisibilityBottomsheetMsg = ViewBindings.findChildViewById(rootView, id);
      if (vcVisibilityBottomsheetMsg == null) {
        break missingId;
      }

      id = R.id.vc_visibility_bottomsheet_title;
      TextView vcVisibilityBottomsheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (vcVisibilityBottomsheetTitle == null) {
        break missingId;
      }

      id = R.id.vc_visibility_bottomsheet_visible;
      TextView vcVisibilityBottomsheetVisible = ViewBindings.findChildViewById(rootView, id);
      if (vcVisibilityBottomsheetVisible == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new BottomSheetVcVisibilityBinding((ConstraintLayout) rootView,
          vcVisibilityBottomsheetInvisible, vcVisibilityBottomsheetMsg,
          vcVisibilityBottomsheetTitle, vcVisibilityBottomsheetVisible);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
