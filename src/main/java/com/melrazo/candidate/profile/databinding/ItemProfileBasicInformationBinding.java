/*
 * Binds the basic-information profile item. inflate builds the view tree, bind finds its thirteen
 * required children by ID, and the private constructor stores them as public final fields
 * alongside the root. After a successful bind the fields never change, so one binding serves the
 * view for its whole life. If any child is absent, no binding is created at all, and the failure
 * names the first missing view.
 */
package com.melrazo.candidate.profile.databinding;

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

import com.melrazo.candidate.profile.R;
import com.melrazo.core.presentation.view.FormHeaderView;
import com.melrazo.core.presentation.view.StandardFormControl;

public final class ItemProfileBasicInformationBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayoutCompat; getRoot returns this exact instance.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imagePhoto;

  @NonNull
  public final StandardFormControl itemEmail;

  @NonNull
  public final StandardFormControl itemGender;

  @NonNull
  public final StandardFormControl itemMessengers;

  @NonNull
  public final StandardFormControl itemNationality;

  @NonNull
  public final StandardFormControl itemPhone;

  @NonNull
  public final StandardFormControl itemRegion;

  @NonNull
  public final StandardFormControl itemSocialNetworks;

  @NonNull
  public final AppCompatTextView labelBirthday;

  @NonNull
  public final AppCompatTextView labelChange;

  @NonNull
  public final AppCompatTextView labelFullName;

  @NonNull
  public final AppCompatTextView labelSkillsnet;

  @NonNull
  public final FormHeaderView viewHeader;

  /**
   * Takes all thirteen views, each already checked for null by bind. Because the constructor is
   * private, bind is the only way to obtain an instance.
   */
  private ItemProfileBasicInformationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imagePhoto, @NonNull StandardFormControl itemEmail,
      @NonNull StandardFormControl itemGender, @NonNull StandardFormControl itemMessengers,
      @NonNull StandardFormControl itemNationality, @NonNull StandardFormControl itemPhone,
      @NonNull StandardFormControl itemRegion, @NonNull StandardFormControl itemSocialNetworks,
      @NonNull AppCompatTextView labelBirthday, @NonNull AppCompatTextView labelChange,
      @NonNull AppCompatTextView labelFullName, @NonNull AppCompatTextView labelSkillsnet,
      @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.imagePhoto = imagePhoto;
    this.itemEmail = itemEmail;
    this.itemGender = itemGender;
    this.itemMessengers = itemMessengers;
    this.itemNationality = itemNationality;
    this.itemPhone = itemPhone;
    this.itemRegion = itemRegion;
    this.itemSocialNetworks = itemSocialNetworks;
    this.labelBirthday = labelBirthday;
    this.labelChange = labelChange;
    this.labelFullName = labelFullName;
    this.labelSkillsnet = labelSkillsnet;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. Without a parent, LayoutInflater does
   * not turn the root's layout_ attributes into layout params.
   */
  @NonNull
  public static ItemProfileBasicInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so inflate returns the item's root, which bind expects.
   * Attaching happens afterwards through addView, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static ItemProfileBasicInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_basic_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in alphabetical order of their IDs. When several are absent, the one
   * reported is the first in that order.
   */
  @NonNull
  public static ItemProfileBasicInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from anywhere in this block lands on the throw below, with id set to the ID just
    // searched for.
    missingId: {
      id = R.id.imagePhoto;
      AppCompatImageView imagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imagePhoto == null) {
        break missingId;
      }

      id = R.id.itemEmail;
      StandardFormControl itemEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemEmail == null) {
        break missingId;
      }

      id = R.id.itemGender;
      StandardFormControl itemGender = ViewBindings.findChildViewById(rootView, id);
      if (itemGender == null) {
        break missingId;
      }

      id = R.id.itemMessengers;
      StandardFormControl itemMessengers = ViewBindings.findChildViewById(rootView, id);
      if (itemMessengers == null) {
        break missingId;
      }

      id = R.id.itemNationality;
      StandardFormControl itemNationality = ViewBindings.findChildViewById(rootView, id);
      if (itemNationality == null) {
        break missingId;
      }

      id = R.id.itemPhone;
      StandardFormControl itemPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemPhone == null) {
        break missingId;
      }

      id = R.id.itemRegion;
      StandardFormControl itemRegion = ViewBindings.findChildViewById(rootView, id);
      if (itemRegion == null) {
        break missingId;
      }

      id = R.id.itemSocialNetworks;
      StandardFormControl itemSocialNetworks = ViewBindings.findChildViewById(rootView, id);
      if (itemSocialNetworks == null) {
        break missingId;
      }

      id = R.id.labelBirthday;
      AppCompatTextView labelBirthday = ViewBindings.findChildViewById(rootView, id);
      if (labelBirthday == null) {
        break missingId;
      }

      id = R.id.labelChange;
      AppCompatTextView labelChange = ViewBindings.findChildViewById(rootView, id);
      if (labelChange == null) {
        break missingId;
      }

      id = R.id.labelFullName;
      AppCompatTextView labelFullName = ViewBindings.findChildViewById(rootView, id);
      if (labelFullName == null) {
        break missingId;
      }

      id = R.id.labelSkillsnet;
      AppCompatTextView labelSkillsnet = ViewBindings.findChildViewById(rootView, id);
      if (labelSkillsnet == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the layout's root is not a LinearLayoutCompat.
      return new ItemProfileBasicInformationBinding((LinearLayoutCompat) rootView, imagePhoto,
          itemEmail, itemGender, itemMessengers, itemNationality, itemPhone, itemRegion,
          itemSocialNetworks, labelBirthday, labelChange, labelFullName, labelSkillsnet,
          viewHeader);
    }
    // Example: if imagePhoto and itemEmail are found but itemGender is not, id holds
    // R.id.itemGender, and the message ends with a name such as <package>:id/itemGender.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
