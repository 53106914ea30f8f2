/*
 * Gives typed access to the item_notification layout: a CardView root with three text labels and
 * one view typed only as View. Inflation and binding share one path, with inflate producing the
 * tree and bind looking up each child in order. bind stops at the first missing id and throws
 * instead of building a partial binding.
 */
package com.melrazo.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.messages.R;

public final class ItemNotificationBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView labelDate;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView labelTitle;

  /**
   * Declared as a plain View, so any view class placed under this id in the layout is accepted.
   */
  @NonNull
  public final View viewNotRead;

  /**
   * Called from bind alone, after all four children were found.
   */
  private ItemNotificationBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView labelDate, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView labelTitle, @NonNull View viewNotRead) {
    this.rootView = rootView;
    this.labelDate = labelDate;
    this.labelText = labelText;
    this.labelTitle = labelTitle;
    this.viewNotRead = viewNotRead;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item with no parent layout parameters applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so that attaching stays under the caller's control below;
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Lookups go labelDate, labelText, labelTitle, viewNotRead; if both labelText and viewNotRead
    // are missing, only labelText is named, because the search ends there.
    missingId: {
      id = R.id.labelDate;
      AppCompatTextView labelDate = ViewBindings.findChildViewById(rootView, id);
      if (labelDate == null) {
        break missingId;
      }

      id = R.id.labelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      AppCompatTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.viewNotRead;
      View viewNotRead = ViewBindings.findChildViewById(rootView, id);
      if (viewNotRead == null) {
        break missingId;
      }

      // Requires the root to be a CardView, or the cast throws ClassCastException.
      return new ItemNotificationBinding((CardView) rootView, labelDate, labelText, labelTitle,
          viewNotRead);
    }
    // Only the break path gets here; id still names the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
