/*
 * Binds a LinearLayoutCompat bullet list made of a header container, a title, a content text and
 * an error text. The inflate overloads create the view from the layout and delegate to bind. bind
 * returns a binding only after it has found all four children, so no field is ever null. The first
 * child it cannot find makes it throw a NullPointerException with that child's resource name.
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

public final class ViewBulletListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView viewBulletListContent;

  @NonNull
  public final TextView viewBulletListError;

  /**
   * A container looked up like the text views; it must be a LinearLayoutCompat or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat viewBulletListHeader;

  @NonNull
  public final TextView viewBulletListTitle;

  /**
   * Private, so every instance has passed the lookups in bind.
   */
  private ViewBulletListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView viewBulletListContent, @NonNull TextView viewBulletListError,
      @NonNull LinearLayoutCompat viewBulletListHeader, @NonNull TextView viewBulletListTitle) {
    this.rootView = rootView;
    this.viewBulletListContent = viewBulletListContent;
    this.viewBulletListError = viewBulletListError;
    this.viewBulletListHeader = viewBulletListHeader;
    this.viewBulletListTitle = viewBulletListTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBulletListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from its XML attributes at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBulletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only informs LayoutParams, and addView below throws if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.view_bullet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching first means a failed bind leaves the inflated view inside parent.
    return bind(root);
  }

  @NonNull
  public static ViewBulletListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Content is checked before title, so if both are missing only view_bullet_list_content is
    // reported and the title is never looked up.
    missingId: {
      id = R.id.view_bullet_list_content;
      TextView viewBulletListContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBulletListContent == null) {
        break missingId;
      }

      id = R.id.view_bullet_list_error;
      TextView viewBulletListError = ViewBindings.findChildViewById(rootView, id);
      if (viewBulletListError == null) {
        break missingId;
      }

      id = R.id.view_bullet_list_header;
      // The header is searched from rootView like the others, so title is found even if it sits
      // inside the header.
      LinearLayoutCompat viewBulletListHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewBulletListHeader == null) {
        break missingId;
      }

      id = R.id.view_bullet_list_title;
      TextView viewBulletListTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewBulletListTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here only after all four
      // lookups pass.
      return new ViewBulletListBinding((LinearLayoutCompat) rootView, viewBulletListContent,
          viewBulletListError, viewBulletListHeader, viewBulletListTitle);
    }
    // The failing id is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
