/*
 * Turns the activity-type row layout, a check box and a name label under a LinearLayout root, into
 * typed references. inflate builds the row from R.layout.item_activity_type and passes the root to
 * bind. bind finds both children and returns a binding, or throws with the first missing ID.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class ItemActivityTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox activityTypeCheckbox;

  @NonNull
  public final TextView activityTypeName;

  private ItemActivityTypeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox activityTypeCheckbox, @NonNull TextView activityTypeName) {
    this.rootView = rootView;
    this.activityTypeCheckbox = activityTypeCheckbox;
    this.activityTypeName = activityTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's layout params from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent, if given, only provides layout params, and addView
    // below attaches only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_activity_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both lookups search the row's descendants, so the root cannot itself be one of these views. A
   * wrong widget class throws ClassCastException at its assignment.
   */
  @NonNull
  public static ItemActivityTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.activity_type_checkbox;
      CheckBox activityTypeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (activityTypeCheckbox == null) {
        break missingId;
      }

      // Example: if the check box exists but the name label does not, the block is left with id
      // equal to R.id.activity_type_name.
      id = R.id.activity_type_name;
      TextView activityTypeName = ViewBindings.findChildViewById(rootView, id);
      if (activityTypeName == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout.
      return new ItemActivityTypeBinding((LinearLayout) rootView, activityTypeCheckbox,
          activityTypeName);
    }
    // Converts the failed ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
