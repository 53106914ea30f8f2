/*
 * Binds a FrameLayout button made of a background view and a title text. The inflate overloads
 * create the view from the layout and pass it to bind. bind looks up both children before it
 * builds the binding, and throws a NullPointerException naming the first one it cannot find.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class ViewBaseContentButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class with this id passes the lookup, and no cast can fail.
   */
  @NonNull
  public final View contentButtonBackground;

  @NonNull
  public final TextView contentButtonTitle;

  private ViewBaseContentButtonBinding(@NonNull FrameLayout rootView,
      @NonNull View contentButtonBackground, @NonNull TextView contentButtonTitle) {
    this.rootView = rootView;
    this.contentButtonBackground = contentButtonBackground;
    this.contentButtonTitle = contentButtonTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseContentButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaseContentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching happens below and throws in addView if
    // parent is null.
    View root = inflater.inflate(R.layout.view_base_content_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaseContentButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Background is checked before title, so with both absent the message names
    // content_button_background.
    missingId: {
      id = R.id.content_button_background;
      View contentButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (contentButtonBackground == null) {
        break missingId;
      }

      id = R.id.content_button_title;
      // The generic result is cast to TextView, so a view of another class with this id throws
      // ClassCastException.
      TextView contentButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentButtonTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast only after both children were found.
      return new ViewBaseContentButtonBinding((FrameLayout) rootView, contentButtonBackground,
          contentButtonTitle);
    }
    // Only a break reaches this line; a full lookup returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
