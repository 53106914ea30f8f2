/*
 * Binds the item_about_educational_program layout, a LinearLayoutCompat holding four
 * StandardFormControl rows for employers, kind, long description and sub-kind. inflate builds the
 * tree and bind collects the rows by id. A missing row stops binding with an exception, so callers
 * never see a partly filled holder.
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

public final class ItemAboutEducationalProgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final StandardFormControl itemEmployers;

  @NonNull
  public final StandardFormControl itemKind;

  @NonNull
  public final StandardFormControl itemLongDescription;

  @NonNull
  public final StandardFormControl itemSubKind;

  private ItemAboutEducationalProgramBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull StandardFormControl itemEmployers, @NonNull StandardFormControl itemKind,
      @NonNull StandardFormControl itemLongDescription,
      @NonNull StandardFormControl itemSubKind) {
    this.rootView = rootView;
    this.itemEmployers = itemEmployers;
    this.itemKind = itemKind;
    this.itemLongDescription = itemLongDescription;
    this.itemSubKind = itemSubKind;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutEducationalProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutEducationalProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated child rather than the parent matters, because bind casts it to
    // LinearLayoutCompat and searches beneath it. Inflating with attach true would return parent
    // instead.
    View root = inflater.inflate(R.layout.item_about_educational_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutEducationalProgramBinding bind(@NonNull View rootView) {
    int id;
    // The shared id variable is reassigned before each lookup, so on a break it identifies exactly
    // which row was absent. For example, with itemEmployers and itemKind found but
    // itemLongDescription missing, the throw reports itemLongDescription and itemSubKind is never
    // looked up.
    missingId: {
      id = R.id.itemEmployers;
      StandardFormControl itemEmployers = ViewBindings.findChildViewById(rootView, id);
      if (itemEmployers == null) {
        break missingId;
      }

      id = R.id.itemKind;
      StandardFormControl itemKind = ViewBindings.findChildViewById(rootView, id);
      if (itemKind == null) {
        break missingId;
      }

      id = R.id.itemLongDescription;
      StandardFormControl itemLongDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemLongDescription == null) {
        break missingId;
      }

      id = R.id.itemSubKind;
      StandardFormControl itemSubKind = ViewBindings.findChildViewById(rootView, id);
      if (itemSubKind == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, matching the NonNull contract of the
      // fields.
      return new ItemAboutEducationalProgramBinding((LinearLayoutCompat) rootView, itemEmployers,
          itemKind, itemLongDescription, itemSubKind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
