/*
 * Binds the item_social_status layout, a LinearLayoutCompat root holding one AppCompatImageView
 * and ten AppCompatTextViews whose ids come in five name and Hint pairs. Inflation through either
 * inflate overload always funnels into bind, and bind is the only caller of the private
 * constructor, so every public field of a built binding is non-null. bind checks the eleven
 * children in the order the fields are declared and throws on the first missing one, naming it by
 * resource name.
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

public final class ItemSocialStatusBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; holds the view passed to bind, cast to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imageMore;

  @NonNull
  public final AppCompatTextView labelChildren;

  @NonNull
  public final AppCompatTextView labelChildrenHint;

  @NonNull
  public final AppCompatTextView labelHasAccommodation;

  @NonNull
  public final AppCompatTextView labelHasAccommodationHint;

  @NonNull
  public final AppCompatTextView labelHasChildren;

  @NonNull
  public final AppCompatTextView labelHasChildrenHint;

  @NonNull
  public final AppCompatTextView labelMaritalStatus;

  @NonNull
  public final AppCompatTextView labelMaritalStatusHint;

  @NonNull
  public final AppCompatTextView labelSocialProtected;

  @NonNull
  public final AppCompatTextView labelSocialProtectedHint;

  /**
   * Private so that a binding can only come from bind, which guarantees all eleven arguments were
   * found before this runs.
   */
  private ItemSocialStatusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imageMore, @NonNull AppCompatTextView labelChildren,
      @NonNull AppCompatTextView labelChildrenHint,
      @NonNull AppCompatTextView labelHasAccommodation,
      @NonNull AppCompatTextView labelHasAccommodationHint,
      @NonNull AppCompatTextView labelHasChildren,
      @NonNull AppCompatTextView labelHasChildrenHint,
      @NonNull AppCompatTextView labelMaritalStatus,
      @NonNull AppCompatTextView labelMaritalStatusHint,
      @NonNull AppCompatTextView labelSocialProtected,
      @NonNull AppCompatTextView labelSocialProtectedHint) {
    this.rootView = rootView;
    this.imageMore = imageMore;
    this.labelChildren = labelChildren;
    this.labelChildrenHint = labelChildrenHint;
    this.labelHasAccommodation = labelHasAccommodation;
    this.labelHasAccommodationHint = labelHasAccommodationHint;
    this.labelHasChildren = labelHasChildren;
    this.labelHasChildrenHint = labelHasChildrenHint;
    this.labelMaritalStatus = labelMaritalStatus;
    this.labelMaritalStatusHint = labelMaritalStatusHint;
    this.labelSocialProtected = labelSocialProtected;
    this.labelSocialProtectedHint = labelSocialProtectedHint;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSocialStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes from the XML are
    // ignored until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSocialStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params matching the
    // parent's type; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_social_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws while the root may already
    // be inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemSocialStatusBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The checks run in field order starting with imageMore. If, say, labelChildrenHint and
    // labelSocialProtected were both absent, the block breaks at labelChildrenHint, the third
    // check, and the message names only that id.
    missingId: {
      id = R.id.imageMore;
      AppCompatImageView imageMore = ViewBindings.findChildViewById(rootView, id);
      if (imageMore == null) {
        break missingId;
      }

      id = R.id.labelChildren;
      AppCompatTextView labelChildren = ViewBindings.findChildViewById(rootView, id);
      if (labelChildren == null) {
        break missingId;
      }

      id = R.id.labelChildrenHint;
      AppCompatTextView labelChildrenHint = ViewBindings.findChildViewById(rootView, id);
      if (labelChildrenHint == null) {
        break missingId;
      }

      id = R.id.labelHasAccommodation;
      AppCompatTextView labelHasAccommodation = ViewBindings.findChildViewById(rootView, id);
      if (labelHasAccommodation == null) {
        break missingId;
      }

      id = R.id.labelHasAccommodationHint;
      AppCompatTextView labelHasAccommodationHint = ViewBindings.findChildViewById(rootView, id);
      if (labelHasAccommodationHint == null) {
        break missingId;
      }

      id = R.id.labelHasChildren;
      AppCompatTextView labelHasChildren = ViewBindings.findChildViewById(rootView, id);
      if (labelHasChildren == null) {
        break missingId;
      }

      id = R.id.labelHasChildrenHint;
      AppCompatTextView labelHasChildrenHint = ViewBindings.findChildViewById(rootView, id);
      if (labelHasChildrenHint == null) {
        break missingId;
      }

      id = R.id.labelMaritalStatus;
      AppCompatTextView labelMaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelMaritalStatus == null) {
        break missingId;
      }

      id = R.id.labelMaritalStatusHint;
      AppCompatTextView labelMaritalStatusHint = ViewBindings.findChildViewById(rootView, id);
      if (labelMaritalStatusHint == null) {
        break missingId;
      }

      id = R.id.labelSocialProtected;
      AppCompatTextView labelSocialProtected = ViewBindings.findChildViewById(rootView, id);
      if (labelSocialProtected == null) {
        break missingId;
      }

      id = R.id.labelSocialProtectedHint;
      AppCompatTextView labelSocialProtectedHint = ViewBindings.findChildViewById(rootView, id);
      if (labelSocialProtectedHint == null) {
        break missingId;
      }

      // Casting here means a root of any type other than LinearLayoutCompat fails with
      // ClassCastException after all eleven lookups succeed.
      return new ItemSocialStatusBinding((LinearLayoutCompat) rootView, imageMore, labelChildren,
          labelChildrenHint, labelHasAccommodation, labelHasAccommodationHint, labelHasChildren,
          labelHasChildrenHint, labelMaritalStatus, labelMaritalStatusHint, labelSocialProtected,
          labelSocialProtectedHint);
    }
    // Only a break reaches this line, so id holds the first missing child; getResourceName gives
    // its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
