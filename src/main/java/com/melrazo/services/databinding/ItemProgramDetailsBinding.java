/*
 * Binds the item_program_details layout, a LinearLayoutCompat root with two StandardFormControl
 * rows for education forms and hours. inflate creates the views and passes them to bind, which
 * looks up both rows and builds the instance only when both exist. Once built, the fields are
 * final and non-null.
 */
package com.melrazo.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.presentation.view.StandardFormControl;
import com.melrazo.services.R;

public final class ItemProgramDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final StandardFormControl itemEducationForms;

  @NonNull
  public final StandardFormControl itemHours;

  private ItemProgramDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull StandardFormControl itemEducationForms, @NonNull StandardFormControl itemHours) {
    this.rootView = rootView;
    this.itemEducationForms = itemEducationForms;
    this.itemHours = itemHours;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places the root and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView below does the attaching, and a null
    // parent with attachToParent true makes it throw.
    View root = inflater.inflate(R.layout.item_program_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing row; if
    // itemEducationForms is absent, the itemHours lookup never runs.
    missingId: {
      id = R.id.itemEducationForms;
      StandardFormControl itemEducationForms = ViewBindings.findChildViewById(rootView, id);
      if (itemEducationForms == null) {
        break missingId;
      }

      id = R.id.itemHours;
      StandardFormControl itemHours = ViewBindings.findChildViewById(rootView, id);
      if (itemHours == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ItemProgramDetailsBinding((LinearLayoutCompat) rootView, itemEducationForms,
          itemHours);
    }
    // Only a break leads here; the id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
