/*
 * Maps the education status layout to its root, two image views and a text label. inflate creates
 * the views from R.layout.view_education_status and always funnels through bind. bind checks the
 * children in a fixed order and throws on the first one it cannot find, so a holder exists only
 * when every view is present. The fields are final and set once in the private constructor.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class ViewEducationStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imageAngleRight;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final AppCompatTextView labelText;

  private ViewEducationStatusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imageAngleRight, @NonNull AppCompatImageView imageIcon,
      @NonNull AppCompatTextView labelText) {
    this.rootView = rootView;
    this.imageAngleRight = imageAngleRight;
    this.imageIcon = imageIcon;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEducationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller owns where the root ends up.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEducationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the root's layout params; the returned view is the layout
    // root, not parent.
    View root = inflater.inflate(R.layout.view_education_status, parent, false);
    // Needs a non-null parent when true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEducationStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.imageAngleRight;
      AppCompatImageView imageAngleRight = ViewBindings.findChildViewById(rootView, id);
      if (imageAngleRight == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.labelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Requires a LinearLayoutCompat root element, or a ClassCastException is thrown here.
      // Reaching this line means all three lookups above succeeded.
      return new ViewEducationStatusBinding((LinearLayoutCompat) rootView, imageAngleRight,
          imageIcon, labelText);
    }
    // id still holds the last ID assigned before the break. For example, a missing imageIcon makes
    // the message name R.id.imageIcon's resource, not imageAngleRight's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
