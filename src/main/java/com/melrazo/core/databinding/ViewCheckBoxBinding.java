/*
 * Turns the check-box row layout into a holder of typed views. inflate builds the tree from
 * R.layout.view_check_box and passes its root to bind. bind finds the four required children by ID
 * and stores them, with the root, in final fields. Because bind throws before constructing when a
 * child is absent, every field of a built holder is non-null.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class ViewCheckBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton buttonHelp;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatTextView labelHelp;

  @NonNull
  public final AppCompatTextView labelText;

  private ViewCheckBoxBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton buttonHelp, @NonNull AppCompatCheckBox checkBox,
      @NonNull AppCompatTextView labelHelp, @NonNull AppCompatTextView labelText) {
    this.rootView = rootView;
    this.buttonHelp = buttonHelp;
    this.checkBox = checkBox;
    this.labelHelp = labelHelp;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no parent-specific layout params and is not attached; the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies matching layout params and the call returns
    // the layout's own root rather than parent. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.view_check_box, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckBoxBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.buttonHelp;
      AppCompatImageButton buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.labelHelp;
      AppCompatTextView labelHelp = ViewBindings.findChildViewById(rootView, id);
      if (labelHelp == null) {
        break missingId;
      }

      id = R.id.labelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayoutCompat, or this cast throws
      // ClassCastException.
      return new ViewCheckBoxBinding((LinearLayoutCompat) rootView, buttonHelp, checkBox, labelHelp,
          labelText);
    }
    // For example, if buttonHelp and checkBox are found but labelHelp is not, id still holds
    // R.id.labelHelp when the break runs. The message then ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
