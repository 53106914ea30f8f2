/*
 * Holds typed references to the item_interview_in_hour layout: a LinearLayout root with time and
 * title text views. Inflating produces the tree and passes it to bind, which uses the root itself
 * as the event container and resolves the two labels by ID. If a label is not found, bind throws
 * with the resource name of the first one missing.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class ItemInterviewInHourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as getRoot; there is no separate child view behind it.
   */
  @NonNull
  public final LinearLayout containerEvent;

  @NonNull
  public final TextView labelTime;

  @NonNull
  public final TextView labelTitle;

  private ItemInterviewInHourBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerEvent, @NonNull TextView labelTime,
      @NonNull TextView labelTitle) {
    this.rootView = rootView;
    this.containerEvent = containerEvent;
    this.labelTime = labelTime;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterviewInHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterviewInHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_interview_in_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterviewInHourBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type fails with a
      // ClassCastException rather than the missing-view error.
      LinearLayout containerEvent = (LinearLayout) rootView;

      id = R.id.labelTime;
      TextView labelTime = ViewBindings.findChildViewById(rootView, id);
      if (labelTime == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      return new ItemInterviewInHourBinding((LinearLayout) rootView, containerEvent, labelTime,
          labelTitle);
    }
    // Reached only through a break. getResourceName turns the integer ID into a package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
