/*
 * Holds direct references to the children of a LinearLayoutCompat row: an icon, a trailing more
 * icon, a title and two subtitle lines. A binding can only be obtained through bind, either on an
 * existing view or through the inflate overloads, which create the view from the layout and then
 * hand it to bind. bind finds every child before it constructs anything, so a binding it returns
 * never has a null field. A missing child stops it with a NullPointerException that names the
 * child.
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

public final class LayoutExtendedControlBinding implements ViewBinding {
  /**
   * The exact view passed to bind, returned by getRoot; standardControlRoot holds the same
   * reference.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView extendedControlIcon;

  @NonNull
  public final AppCompatImageView extendedControlMoreIcon;

  @NonNull
  public final AppCompatTextView extendedControlSubtitle0;

  @NonNull
  public final AppCompatTextView extendedControlSubtitle1;

  @NonNull
  public final AppCompatTextView extendedControlTitle;

  @NonNull
  public final LinearLayoutCompat standardControlRoot;

  /**
   * Private so that every instance passes the child checks in bind first.
   */
  private LayoutExtendedControlBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView extendedControlIcon,
      @NonNull AppCompatImageView extendedControlMoreIcon,
      @NonNull AppCompatTextView extendedControlSubtitle0,
      @NonNull AppCompatTextView extendedControlSubtitle1,
      @NonNull AppCompatTextView extendedControlTitle,
      @NonNull LinearLayoutCompat standardControlRoot) {
    this.rootView = rootView;
    this.extendedControlIcon = extendedControlIcon;
    this.extendedControlMoreIcon = extendedControlMoreIcon;
    this.extendedControlSubtitle0 = extendedControlSubtitle0;
    this.extendedControlSubtitle1 = extendedControlSubtitle1;
    this.extendedControlTitle = extendedControlTitle;
    this.standardControlRoot = standardControlRoot;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExtendedControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the layout_
    // attributes on the root in the XML are not applied until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExtendedControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent, when given, only supplies LayoutParams for the
    // root, and attaching is done separately below, so passing true with a null parent fails in
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_extended_control, parent, false);
    if (attachToParent) {
      // The view joins parent before bind runs, so if a child is missing the exception is thrown
      // with root already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExtendedControlBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id always holds the last id tried, so a break lets the code after the block name the missing
    // view; checks run in field order, so if subtitle_0 and title were both absent, subtitle_0 is
    // the one reported.
    missingId: {
      id = R.id.extended_control_icon;
      // findChildViewById searches rootView's children and their descendants, not rootView itself,
      // and its generic result is cast to the declared type, so a view with this id but another
      // class throws ClassCastException.
      AppCompatImageView extendedControlIcon = ViewBindings.findChildViewById(rootView, id);
      if (extendedControlIcon == null) {
        break missingId;
      }

      id = R.id.extended_control_more_icon;
      AppCompatImageView extendedControlMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (extendedControlMoreIcon == null) {
        break missingId;
      }

      id = R.id.extended_control_subtitle_0;
      AppCompatTextView extendedControlSubtitle0 = ViewBindings.findChildViewById(rootView, id);
      if (extendedControlSubtitle0 == null) {
        break missingId;
      }

      id = R.id.extended_control_subtitle_1;
      AppCompatTextView extendedControlSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (extendedControlSubtitle1 == null) {
        break missingId;
      }

      id = R.id.extended_control_title;
      AppCompatTextView extendedControlTitle = ViewBindings.findChildViewById(rootView, id);
      if (extendedControlTitle == null) {
        break missingId;
      }

      // The root itself fills standardControlRoot without any lookup; this cast fails with
      // ClassCastException for a non-LinearLayoutCompat root even though every child was already
      // found.
      LinearLayoutCompat standardControlRoot = (LinearLayoutCompat) rootView;

      return new LayoutExtendedControlBinding((LinearLayoutCompat) rootView, extendedControlIcon,
          extendedControlMoreIcon, extendedControlSubtitle0, extendedControlSubtitle1,
          extendedControlTitle, standardControlRoot);
    }
    // getResourceName gives the full package:type/entry form, so the message identifies the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
