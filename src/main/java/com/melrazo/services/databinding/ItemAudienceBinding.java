/*
 * Gives typed access to the item_audience layout, whose LinearLayoutCompat root holds three
 * StandardFormControl rows for profession, professional sphere and students limit. Callers either
 * inflate it, which passes the new root through bind, or call bind on a view they already
 * inflated. Both paths share the same checks.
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

public final class ItemAudienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final StandardFormControl itemProfession;

  @NonNull
  public final StandardFormControl itemProfessionalSphere;

  @NonNull
  public final StandardFormControl itemStudentsLimit;

  private ItemAudienceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull StandardFormControl itemProfession,
      @NonNull StandardFormControl itemProfessionalSphere,
      @NonNull StandardFormControl itemStudentsLimit) {
    this.rootView = rootView;
    this.itemProfession = itemProfession;
    this.itemProfessionalSphere = itemProfessionalSphere;
    this.itemStudentsLimit = itemStudentsLimit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same root view that bind received and cast.
    return rootView;
  }

  @NonNull
  public static ItemAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudienceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. For example, if itemProfession is
    // missing, id keeps that value, neither later row is searched, and the exception reports
    // itemProfession.
    missingId: {
      id = R.id.itemProfession;
      StandardFormControl itemProfession = ViewBindings.findChildViewById(rootView, id);
      if (itemProfession == null) {
        break missingId;
      }

      id = R.id.itemProfessionalSphere;
      StandardFormControl itemProfessionalSphere = ViewBindings.findChildViewById(rootView, id);
      if (itemProfessionalSphere == null) {
        break missingId;
      }

      id = R.id.itemStudentsLimit;
      StandardFormControl itemStudentsLimit = ViewBindings.findChildViewById(rootView, id);
      if (itemStudentsLimit == null) {
        break missingId;
      }

      return new ItemAudienceBinding((LinearLayoutCompat) rootView, itemProfession,
          itemProfessionalSphere, itemStudentsLimit);
    }
    // Resolving the name needs the root's Resources, so the message shows the id's entry name
    // rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
