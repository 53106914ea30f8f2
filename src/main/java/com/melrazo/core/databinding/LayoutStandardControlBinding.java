/*
 * Binds a LinearLayoutCompat row with an icon, a logo, a trailing more icon and a nested text
 * container holding a title and a subtitle. Callers either bind an existing view or use the
 * inflate overloads, which create the view from the layout and then delegate to bind. bind
 * resolves all six children in a fixed order before it constructs the binding, so every public
 * field is non-null. The first child it fails to find ends the process with a NullPointerException
 * that carries that child's resource name.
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
 * The binding keeps no state beyond these references, so the values are only as current as the
 * view tree they were taken from.
 */
public final class LayoutStandardControlBinding implements ViewBinding {
  /**
   * Returned by getRoot with its LinearLayoutCompat type, not as a plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView standardControlIcon;

  @NonNull
  public final AppCompatImageView standardControlLogo;

  @NonNull
  public final AppCompatImageView standardControlMoreIcon;

  @NonNull
  public final AppCompatTextView standardControlSubtitle;

  /**
   * Exposed as its own field so callers can reach the container of title and subtitle, for example
   * to change its visibility as a group.
   */
  @NonNull
  public final LinearLayoutCompat standardControlTextContent;

  @NonNull
  public final AppCompatTextView standardControlTitle;

  private LayoutStandardControlBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView standardControlIcon,
      @NonNull AppCompatImageView standardControlLogo,
      @NonNull AppCompatImageView standardControlMoreIcon,
      @NonNull AppCompatTextView standardControlSubtitle,
      @NonNull LinearLayoutCompat standardControlTextContent,
      @NonNull AppCompatTextView standardControlTitle) {
    this.rootView = rootView;
    this.standardControlIcon = standardControlIcon;
    this.standardControlLogo = standardControlLogo;
    this.standardControlMoreIcon = standardControlMoreIcon;
    this.standardControlSubtitle = standardControlSubtitle;
    this.standardControlTextContent = standardControlTextContent;
    this.standardControlTitle = standardControlTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStandardControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot turn the root's layout_ attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStandardControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, which lets the returned root be bound
    // whether or not it ends up in parent; a null parent combined with attachToParent true throws
    // in addView.
    View root = inflater.inflate(R.layout.layout_standard_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching, bind runs after addView, so a failed lookup leaves the view in parent.
    return bind(root);
  }

  @NonNull
  public static LayoutStandardControlBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Order decides which id is reported: with logo and subtitle both missing, logo fails first
    // and subtitle is never looked up.
    missingId: {
      id = R.id.standard_control_icon;
      AppCompatImageView standardControlIcon = ViewBindings.findChildViewById(rootView, id);
      if (standardControlIcon == null) {
        break missingId;
      }

      id = R.id.standard_control_logo;
      AppCompatImageView standardControlLogo = ViewBindings.findChildViewById(rootView, id);
      if (standardControlLogo == null) {
        break missingId;
      }

      id = R.id.standard_control_more_icon;
      AppCompatImageView standardControlMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (standardControlMoreIcon == null) {
        break missingId;
      }

      id = R.id.standard_control_subtitle;
      AppCompatTextView standardControlSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (standardControlSubtitle == null) {
        break missingId;
      }

      id = R.id.standard_control_text_content;
      // The container is itself a descendant of a child of the root, so the search finds it like
      // any other view; the title and subtitle lookups below also search from rootView, not from
      // this container.
      LinearLayoutCompat standardControlTextContent = ViewBindings.findChildViewById(rootView, id);
      if (standardControlTextContent == null) {
        break missingId;
      }

      id = R.id.standard_control_title;
      AppCompatTextView standardControlTitle = ViewBindings.findChildViewById(rootView, id);
      if (standardControlTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat raises ClassCastException here only after all six
      // lookups have passed.
      return new LayoutStandardControlBinding((LinearLayoutCompat) rootView, standardControlIcon,
          standardControlLogo, standardControlMoreIcon, standardControlSubtitle,
          standardControlTextContent, standardControlTitle);
    }
    // Resolving the id to its full name makes the message read as a resource path rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
