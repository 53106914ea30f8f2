/*
 * Gives direct access to two image views and four text views under a ConstraintLayout root. The
 * inflate overloads build the hierarchy from its layout and forward to bind. bind finds the six
 * children in a fixed order and calls the private constructor only when every one is present, so
 * all public fields are non-null. The first absent child ends bind with a NullPointerException
 * carrying that child's resource name.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class LayoutAuthorPostBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot; bind casts its argument to ConstraintLayout, so a root of another
   * layout type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView authorAvatarImage;

  @NonNull
  public final TextView authorCompanyText;

  @NonNull
  public final ImageView authorNameDividerImage;

  @NonNull
  public final TextView authorNameText;

  @NonNull
  public final TextView authorOccupationText;

  @NonNull
  public final TextView authorPostTimeAgoText;

  private LayoutAuthorPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView authorAvatarImage, @NonNull TextView authorCompanyText,
      @NonNull ImageView authorNameDividerImage, @NonNull TextView authorNameText,
      @NonNull TextView authorOccupationText, @NonNull TextView authorPostTimeAgoText) {
    this.rootView = rootView;
    this.authorAvatarImage = authorAvatarImage;
    this.authorCompanyText = authorCompanyText;
    this.authorNameDividerImage = authorNameDividerImage;
    this.authorNameText = authorNameText;
    this.authorOccupationText = authorOccupationText;
    this.authorPostTimeAgoText = authorPostTimeAgoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuthorPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no parent-derived layout params and is left detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuthorPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return this layout's root instead of the
    // parent; attaching happens on the next lines, which need parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_author_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuthorPostBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.author_avatar_image;
      // The assignment casts the found view, so a view with this id that is not an ImageView
      // raises ClassCastException rather than the missing-view exception.
      ImageView authorAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (authorAvatarImage == null) {
        break missingId;
      }

      id = R.id.author_company_text;
      TextView authorCompanyText = ViewBindings.findChildViewById(rootView, id);
      if (authorCompanyText == null) {
        break missingId;
      }

      id = R.id.author_name_divider_image;
      ImageView authorNameDividerImage = ViewBindings.findChildViewById(rootView, id);
      if (authorNameDividerImage == null) {
        break missingId;
      }

      id = R.id.author_name_text;
      TextView authorNameText = ViewBindings.findChildViewById(rootView, id);
      if (authorNameText == null) {
        break missingId;
      }

      id = R.id.author_occupation_text;
      TextView authorOccupationText = ViewBindings.findChildViewById(rootView, id);
      if (authorOccupationText == null) {
        break missingId;
      }

      id = R.id.author_post_time_ago_text;
      TextView authorPostTimeAgoText = ViewBindings.findChildViewById(rootView, id);
      if (authorPostTimeAgoText == null) {
        break missingId;
      }

      return new LayoutAuthorPostBinding((ConstraintLayout) rootView, authorAvatarImage,
          authorCompanyText, authorNameDividerImage, authorNameText, authorOccupationText,
          authorPostTimeAgoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
