/*
 * Wraps the item_profile_tests layout, binding a hint label, a LinearLayoutCompat container, a
 * NotificationView and a FormHeaderView found beneath a LinearLayoutCompat root. The inflate
 * overloads create the view tree and pass it to bind, which checks every child and alone calls the
 * private constructor, so a returned binding always has all four views.
 */
package com.melrazo.candidate.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.candidate.profile.R;
import com.melrazo.core.presentation.view.FormHeaderView;
import com.melrazo.core.presentation.view.NotificationView;

public final class ItemProfileTestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView labelHint;

  @NonNull
  public final LinearLayoutCompat layoutContainer;

  @NonNull
  public final NotificationView notification;

  @NonNull
  public final FormHeaderView viewHeader;

  private ItemProfileTestsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView labelHint, @NonNull LinearLayoutCompat layoutContainer,
      @NonNull NotificationView notification, @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.labelHint = labelHint;
    this.layoutContainer = layoutContainer;
    this.notification = notification;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileTestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout params match that parent;
    // addView then attaches only when asked, and a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.item_profile_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileTestsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in declaration order, so with labelHint found and layoutContainer absent, id
    // stays R.id.layoutContainer when the block is left, and notification and viewHeader are never
    // searched.
    missingId: {
      id = R.id.labelHint;
      AppCompatTextView labelHint = ViewBindings.findChildViewById(rootView, id);
      if (labelHint == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      LinearLayoutCompat layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.notification;
      NotificationView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view whose type is not
      // LinearLayoutCompat.
      return new ItemProfileTestsBinding((LinearLayoutCompat) rootView, labelHint, layoutContainer,
          notification, viewHeader);
    }
    // The id's resource name, not its number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
