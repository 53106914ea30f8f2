/*
 * Binds view_map_search_edit_text, whose content field and hint text view carry the same ids as
 * the hinted-text binding's children. Here the content field is typed AppCompatEditText, so
 * callers must use the binding that matches the layout actually inflated. inflate places the
 * layout's views directly in the given parent and binds that parent as root. bind can also be
 * called on any view that already holds both ids.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class ViewMapSearchEditTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatEditText viewHintedTextContent;

  @NonNull
  public final AppCompatTextView viewHintedTextHint;

  private ViewMapSearchEditTextBinding(@NonNull View rootView,
      @NonNull AppCompatEditText viewHintedTextContent,
      @NonNull AppCompatTextView viewHintedTextHint) {
    this.rootView = rootView;
    this.viewHintedTextContent = viewHintedTextContent;
    this.viewHintedTextHint = viewHintedTextHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapSearchEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since the views need a container to be added to and to serve
    // as root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_map_search_edit_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMapSearchEditTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.view_hinted_text_content;
      // The generic lookup casts to AppCompatEditText on assignment. A view with this id but of a
      // different class fails with ClassCastException here instead of returning null.
      AppCompatEditText viewHintedTextContent = ViewBindings.findChildViewById(rootView, id);
      if (viewHintedTextContent == null) {
        break missingId;
      }

      id = R.id.view_hinted_text_hint;
      AppCompatTextView viewHintedTextHint = ViewBindings.findChildViewById(rootView, id);
      if (viewHintedTextHint == null) {
        break missingId;
      }

      return new ViewMapSearchEditTextBinding(rootView, viewHintedTextContent,
          viewHintedTextHint);
    }
    // On a break, id names the first absent child, with content checked before hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
