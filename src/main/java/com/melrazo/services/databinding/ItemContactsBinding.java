/*
 * Gives typed access to the item_contacts layout: four StandardFormControl rows for address,
 * email, phone and site under a LinearLayoutCompat root. The inflate overloads end in bind, which
 * resolves the rows by id in that order. It returns a holder only when all four exist and
 * otherwise throws with the missing id's name.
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

public final class ItemContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final StandardFormControl itemAddress;

  @NonNull
  public final StandardFormControl itemEmail;

  @NonNull
  public final StandardFormControl itemPhone;

  @NonNull
  public final StandardFormControl itemSite;

  private ItemContactsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull StandardFormControl itemAddress, @NonNull StandardFormControl itemEmail,
      @NonNull StandardFormControl itemPhone, @NonNull StandardFormControl itemSite) {
    this.rootView = rootView;
    this.itemAddress = itemAddress;
    this.itemEmail = itemEmail;
    this.itemPhone = itemPhone;
    this.itemSite = itemSite;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, because attaching during inflate
    // would make the call return parent; addView below does the attach instead.
    View root = inflater.inflate(R.layout.item_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsBinding bind(@NonNull View rootView) {
    int id;
    // If itemAddress, itemEmail and itemPhone resolve but itemSite does not, control leaves the
    // block with id set to itemSite and the message names it.
    missingId: {
      id = R.id.itemAddress;
      StandardFormControl itemAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
        break missingId;
      }

      id = R.id.itemEmail;
      StandardFormControl itemEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemEmail == null) {
        break missingId;
      }

      id = R.id.itemPhone;
      StandardFormControl itemPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemPhone == null) {
        break missingId;
      }

      id = R.id.itemSite;
      StandardFormControl itemSite = ViewBindings.findChildViewById(rootView, id);
      if (itemSite == null) {
        break missingId;
      }

      return new ItemContactsBinding((LinearLayoutCompat) rootView, itemAddress, itemEmail,
          itemPhone, itemSite);
    }
    // Runs only after a break, so id always holds the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
