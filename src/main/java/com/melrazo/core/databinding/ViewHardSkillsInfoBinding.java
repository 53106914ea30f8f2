/*
 * Wraps the hard-skills info layout: a LinearLayout root with a remove-notification text view and
 * a main text view. Both inflate paths go through bind, which checks the remove-notification view
 * first, then the main text. It throws a NullPointerException naming the first one missing, so a
 * returned holder always has both.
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

public final class ViewHardSkillsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelRemoveNotification;

  @NonNull
  public final TextView labelText;

  private ViewHardSkillsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelRemoveNotification, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.labelRemoveNotification = labelRemoveNotification;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHardSkillsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches the root nor gives it parent layout params; the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHardSkillsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false gives parent-type layout params, while the layout
    // root, not parent, is returned.
    View root = inflater.inflate(R.layout.view_hard_skills_info, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHardSkillsInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.labelRemoveNotification;
      TextView labelRemoveNotification = ViewBindings.findChildViewById(rootView, id);
      if (labelRemoveNotification == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Requires a LinearLayout root element; any other type throws ClassCastException in this
      // cast.
      return new ViewHardSkillsInfoBinding((LinearLayout) rootView, labelRemoveNotification,
          labelText);
    }
    // If both children are absent, the message names labelRemoveNotification, because that lookup
    // runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
