/*
 * Holds typed references to the item_news layout: a LinearLayout root with date, title and
 * preview-text AppCompatTextViews and a preview AppCompatImageView. The single-argument inflate
 * creates a detached tree, and the three-argument one can add it to a parent. Both end in bind,
 * which resolves the four children and builds the holder. Because the fields are final and public,
 * callers work on the views directly through the returned instance.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView itemNewsDate;

  @NonNull
  public final AppCompatImageView itemNewsPreviewImage;

  @NonNull
  public final AppCompatTextView itemNewsPreviewText;

  @NonNull
  public final AppCompatTextView itemNewsTitle;

  private ItemNewsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView itemNewsDate, @NonNull AppCompatImageView itemNewsPreviewImage,
      @NonNull AppCompatTextView itemNewsPreviewText, @NonNull AppCompatTextView itemNewsTitle) {
    this.rootView = rootView;
    this.itemNewsDate = itemNewsDate;
    this.itemNewsPreviewImage = itemNewsPreviewImage;
    this.itemNewsPreviewText = itemNewsPreviewText;
    this.itemNewsTitle = itemNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, it still holds the ID that failed.
    // For example, a missing item_news_preview_text leaves id set to R.id.item_news_preview_text.
    int id;
    missingId: {
      id = R.id.item_news_date;
      AppCompatTextView itemNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (itemNewsDate == null) {
        break missingId;
      }

      id = R.id.item_news_preview_image;
      AppCompatImageView itemNewsPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (itemNewsPreviewImage == null) {
        break missingId;
      }

      id = R.id.item_news_preview_text;
      AppCompatTextView itemNewsPreviewText = ViewBindings.findChildViewById(rootView, id);
      if (itemNewsPreviewText == null) {
        break missingId;
      }

      id = R.id.item_news_title;
      AppCompatTextView itemNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemNewsTitle == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Three of them share the
      // AppCompatTextView type, so a swap would compile but bind the wrong views.
      return new ItemNewsBinding((LinearLayout) rootView, itemNewsDate, itemNewsPreviewImage,
          itemNewsPreviewText, itemNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
