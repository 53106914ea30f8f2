/*
 * Binds the view_moderation_info layout: a LinearLayoutCompat root holding an icon and two
 * title/text pairs, one for the info and one for a comment. The inflate variants create the view
 * detached, add it to the parent on request and pass it to bind. bind resolves all five children
 * in a fixed order. It either returns a binding holding every one of them or throws, naming the
 * first one not found. The binding only stores references; it sets no text or images itself.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class ViewModerationInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each of these five fields is set once in the constructor from bind's lookups and is never
   * null.
   */
  @NonNull
  public final TextView viewModerationInfoCommentText;

  @NonNull
  public final TextView viewModerationInfoCommentTitle;

  @NonNull
  public final AppCompatImageView viewModerationInfoIcon;

  @NonNull
  public final TextView viewModerationInfoText;

  @NonNull
  public final TextView viewModerationInfoTitle;

  /**
   * Parameters arrive in the same order bind resolves them, which is alphabetical by id. Swapping
   * two TextView arguments would compile but bind the wrong views.
   */
  private ViewModerationInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView viewModerationInfoCommentText,
      @NonNull TextView viewModerationInfoCommentTitle,
      @NonNull AppCompatImageView viewModerationInfoIcon, @NonNull TextView viewModerationInfoText,
      @NonNull TextView viewModerationInfoTitle) {
    this.rootView = rootView;
    this.viewModerationInfoCommentText = viewModerationInfoCommentText;
    this.viewModerationInfoCommentTitle = viewModerationInfoCommentTitle;
    this.viewModerationInfoIcon = viewModerationInfoIcon;
    this.viewModerationInfoText = viewModerationInfoText;
    this.viewModerationInfoTitle = viewModerationInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewModerationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewModerationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while not attaching lets the root keep layout parameters from the layout,
    // while attachToParent alone decides about addView.
    View root = inflater.inflate(R.layout.view_moderation_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewModerationInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Five lookups run in sequence: comment text, comment title, icon, text, title. If both the
    // icon and the title are absent, the break happens at the icon and only its id is reported.
    missingId: {
      id = R.id.view_moderation_info_comment_text;
      TextView viewModerationInfoCommentText = ViewBindings.findChildViewById(rootView, id);
      if (viewModerationInfoCommentText == null) {
        break missingId;
      }

      id = R.id.view_moderation_info_comment_title;
      TextView viewModerationInfoCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewModerationInfoCommentTitle == null) {
        break missingId;
      }

      id = R.id.view_moderation_info_icon;
      AppCompatImageView viewModerationInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewModerationInfoIcon == null) {
        break missingId;
      }

      id = R.id.view_moderation_info_text;
      TextView viewModerationInfoText = ViewBindings.findChildViewById(rootView, id);
      if (viewModerationInfoText == null) {
        break missingId;
      }

      id = R.id.view_moderation_info_title;
      TextView viewModerationInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewModerationInfoTitle == null) {
        break missingId;
      }

      // The root cast runs only after all children are found, so a missing child is reported even
      // when the root is not a LinearLayoutCompat.
      return new ViewModerationInfoBinding((LinearLayoutCompat) rootView,
          viewModerationInfoCommentText, viewModerationInfoCommentTitle, viewModerationInfoIcon,
          viewModerationInfoText, viewModerationInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
