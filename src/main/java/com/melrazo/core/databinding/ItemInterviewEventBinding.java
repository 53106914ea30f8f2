/*
 * Holds typed references to the item_interview_event layout: a LinearLayout root with company-name
 * and date text views. The inflate overloads create the tree and delegate to bind. bind treats the
 * root itself as the event container and looks up the two labels by ID.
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

public final class ItemInterviewEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot, because bind assigns the root view to it.
   */
  @NonNull
  public final LinearLayout containerEvent;

  @NonNull
  public final TextView labelCompanyName;

  @NonNull
  public final TextView labelDate;

  private ItemInterviewEventBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerEvent, @NonNull TextView labelCompanyName,
      @NonNull TextView labelDate) {
    this.rootView = rootView;
    this.containerEvent = containerEvent;
    this.labelCompanyName = labelCompanyName;
    this.labelDate = labelDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterviewEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterviewEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_interview_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterviewEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed for the container because the root view is the container. The cast
      // fails with a ClassCastException if the root is not a LinearLayout.
      LinearLayout containerEvent = (LinearLayout) rootView;

      // labelCompanyName is checked before labelDate, so when both are missing the exception names
      // labelCompanyName.
      id = R.id.labelCompanyName;
      TextView labelCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (labelCompanyName == null) {
        break missingId;
      }

      id = R.id.labelDate;
      TextView labelDate = ViewBindings.findChildViewById(rootView, id);
      if (labelDate == null) {
        break missingId;
      }

      return new ItemInterviewEventBinding((LinearLayout) rootView, containerEvent,
          labelCompanyName, labelDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
