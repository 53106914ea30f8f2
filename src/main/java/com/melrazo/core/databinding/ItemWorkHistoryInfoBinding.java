/*
 * Binds a small layout of two text views under a LinearLayoutCompat root, so callers can set their
 * text directly. inflate creates the hierarchy and hands it to bind, which finds both children and
 * builds the binding through the private constructor, or fails with a NullPointerException naming
 * the first absent id.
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

public final class ItemWorkHistoryInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView itemWorkHistoryInfoAchievements;

  @NonNull
  public final TextView itemWorkHistoryInfoDemands;

  private ItemWorkHistoryInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView itemWorkHistoryInfoAchievements,
      @NonNull TextView itemWorkHistoryInfoDemands) {
    this.rootView = rootView;
    this.itemWorkHistoryInfoAchievements = itemWorkHistoryInfoAchievements;
    this.itemWorkHistoryInfoDemands = itemWorkHistoryInfoDemands;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkHistoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkHistoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent supplying only layout params; the manual addView keeps
    // the return value as this layout's root and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_work_history_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkHistoryInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This view is looked up first, so when both text views are missing the exception names this
      // id; a view here that is not a TextView throws ClassCastException at the assignment.
      id = R.id.item_work_history_info_achievements;
      TextView itemWorkHistoryInfoAchievements = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkHistoryInfoAchievements == null) {
        break missingId;
      }

      id = R.id.item_work_history_info_demands;
      TextView itemWorkHistoryInfoDemands = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkHistoryInfoDemands == null) {
        break missingId;
      }

      return new ItemWorkHistoryInfoBinding((LinearLayoutCompat) rootView,
          itemWorkHistoryInfoAchievements, itemWorkHistoryInfoDemands);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
