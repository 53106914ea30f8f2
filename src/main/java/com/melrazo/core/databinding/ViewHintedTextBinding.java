/*
 * Holds typed references to the two text views of the view_hinted_text layout. inflate adds the
 * layout's views straight into a required parent, and bind then looks both children up under that
 * parent. The parent itself therefore becomes the root that getRoot returns.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class ViewHintedTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView viewHintedTextContent;

  @NonNull
  public final AppCompatTextView viewHintedTextHint;

  private ViewHintedTextBinding(@NonNull View rootView,
      @NonNull AppCompatTextView viewHintedTextContent,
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
  public static ViewHintedTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with an exception whose message is "parent", before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why bind receives parent
    // rather than a separate inflated root.
    inflater.inflate(R.layout.view_hinted_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHintedTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id always holds the last id tried, so on a break it names the child that was not found. The
    // content view is checked before the hint, so if both are absent only the content id is
    // reported.
    missingId: {
      id = R.id.view_hinted_text_content;
      AppCompatTextView viewHintedTextContent = ViewBindings.findChildViewById(rootView, id);
      if (viewHintedTextContent == null) {
        break missingId;
      }

      id = R.id.view_hinted_text_hint;
      AppCompatTextView viewHintedTextHint = ViewBindings.findChildViewById(rootView, id);
      if (viewHintedTextHint == null) {
        break missingId;
      }

      return new ViewHintedTextBinding(rootView, viewHintedTextContent, viewHintedTextHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
