/*
 * Binds a LinearLayoutCompat row made of a title and a trailing more icon, keeping typed
 * references to both children. The inflate overloads create the view from the layout and pass it
 * to bind. bind checks that both children exist before it builds the binding, so its fields are
 * never null. If a child is absent, bind throws a NullPointerException that names it.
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

/**
 * Only the private constructor fills the fields, and only bind calls it, after both children are
 * found.
 */
public final class LayoutSimpleControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView simpleControlMoreIcon;

  @NonNull
  public final AppCompatTextView simpleControlTitle;

  private LayoutSimpleControlBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView simpleControlMoreIcon,
      @NonNull AppCompatTextView simpleControlTitle) {
    this.rootView = rootView;
    this.simpleControlMoreIcon = simpleControlMoreIcon;
    this.simpleControlTitle = simpleControlTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleControlBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflater gets no parent here, so the root carries no LayoutParams until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is used only to build LayoutParams, and a true
    // attachToParent requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.layout_simple_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleControlBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The more icon is checked before the title, so if neither exists the reported id is
    // simple_control_more_icon.
    missingId: {
      id = R.id.simple_control_more_icon;
      // Only descendants of rootView's children are searched, and a match of the wrong class
      // throws ClassCastException at this assignment.
      AppCompatImageView simpleControlMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (simpleControlMoreIcon == null) {
        break missingId;
      }

      id = R.id.simple_control_title;
      AppCompatTextView simpleControlTitle = ViewBindings.findChildViewById(rootView, id);
      if (simpleControlTitle == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a missing child is reported
      // ahead of a root of the wrong type.
      return new LayoutSimpleControlBinding((LinearLayoutCompat) rootView, simpleControlMoreIcon,
          simpleControlTitle);
    }
    // Reached only by a break; id is the child that was not found, turned into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
