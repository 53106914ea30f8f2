/*
 * Binds item_socials, a LinearLayoutCompat root holding a TextView and a StandardFormControl. Its
 * layout ids are snake_case (item_socials_header, item_socials_social) and are exposed as
 * camelCase fields. bind requires both children to be present and throws naming the first absent
 * one; otherwise it returns a binding whose fields are all non-null.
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
import com.melrazo.core.presentation.view.StandardFormControl;

public final class ItemSocialsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView itemSocialsHeader;

  @NonNull
  public final StandardFormControl itemSocialsSocial;

  private ItemSocialsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView itemSocialsHeader,
      @NonNull StandardFormControl itemSocialsSocial) {
    this.rootView = rootView;
    this.itemSocialsHeader = itemSocialsHeader;
    this.itemSocialsSocial = itemSocialsSocial;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSocialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSocialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching is done on the next line,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_socials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocialsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The header is checked first, so when both children are missing the error names
      // item_socials_header.
      id = R.id.item_socials_header;
      TextView itemSocialsHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemSocialsHeader == null) {
        break missingId;
      }

      id = R.id.item_socials_social;
      StandardFormControl itemSocialsSocial = ViewBindings.findChildViewById(rootView, id);
      if (itemSocialsSocial == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here even when both
      // children were found.
      return new ItemSocialsBinding((LinearLayoutCompat) rootView, itemSocialsHeader,
          itemSocialsSocial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
