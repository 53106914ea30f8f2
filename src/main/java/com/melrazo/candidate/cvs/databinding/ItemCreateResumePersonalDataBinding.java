/*
 * Binds the personal data block of the resume creation form: a photo image with add, change and
 * restore buttons, labels for full name, birthday and gender, a nationality spinner control, a job
 * permission spinner, a header and a content area, under a LinearLayoutCompat root. inflate builds
 * the tree and passes it to bind, which resolves all eleven children by ID in a fixed order. A
 * missing child stops the lookup and throws, naming that child. A completed binding therefore
 * exposes every view through non-null final fields.
 */
package com.melrazo.candidate.cvs.databinding;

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

import com.melrazo.candidate.cvs.R;
import com.melrazo.core.presentation.view.FormHeaderView;
import com.melrazo.core.presentation.view.Spinner;
import com.melrazo.core.presentation.view.SpinnerFormControl;

public final class ItemCreateResumePersonalDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The three photo actions are plain AppCompatTextViews, so their click behaviour is set by the
   * code that uses this binding.
   */
  @NonNull
  public final AppCompatTextView buttonAddPhoto;

  @NonNull
  public final AppCompatTextView buttonChangePhoto;

  @NonNull
  public final AppCompatTextView buttonRestoreLastPhoto;

  @NonNull
  public final AppCompatImageView imagePhoto;

  /**
   * A SpinnerFormControl, a different type from spinnerJobPermission below; the lookup returns it
   * typed as the field without checking the type.
   */
  @NonNull
  public final SpinnerFormControl itemNationality;

  @NonNull
  public final AppCompatTextView labelBirthday;

  @NonNull
  public final AppCompatTextView labelFullName;

  @NonNull
  public final AppCompatTextView labelGender;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  /**
   * A Spinner, not a SpinnerFormControl, so this field and itemNationality expose different APIs.
   */
  @NonNull
  public final Spinner spinnerJobPermission;

  @NonNull
  public final FormHeaderView viewHeader;

  private ItemCreateResumePersonalDataBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView buttonAddPhoto, @NonNull AppCompatTextView buttonChangePhoto,
      @NonNull AppCompatTextView buttonRestoreLastPhoto, @NonNull AppCompatImageView imagePhoto,
      @NonNull SpinnerFormControl itemNationality, @NonNull AppCompatTextView labelBirthday,
      @NonNull AppCompatTextView labelFullName, @NonNull AppCompatTextView labelGender,
      @NonNull LinearLayoutCompat layoutContent, @NonNull Spinner spinnerJobPermission,
      @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.buttonAddPhoto = buttonAddPhoto;
    this.buttonChangePhoto = buttonChangePhoto;
    this.buttonRestoreLastPhoto = buttonRestoreLastPhoto;
    this.imagePhoto = imagePhoto;
    this.itemNationality = itemNationality;
    this.labelBirthday = labelBirthday;
    this.labelFullName = labelFullName;
    this.labelGender = labelGender;
    this.layoutContent = layoutContent;
    this.spinnerJobPermission = spinnerJobPermission;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateResumePersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back unattached and its layout_ attributes are not applied against
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateResumePersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root; attaching is done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_create_resume_personal_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateResumePersonalDataBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups share one id variable, so the first failure decides the message. For example,
    // if labelBirthday and labelGender are both absent, labelBirthday comes first at step six and
    // is the one reported.
    missingId: {
      id = R.id.buttonAddPhoto;
      AppCompatTextView buttonAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddPhoto == null) {
        break missingId;
      }

      id = R.id.buttonChangePhoto;
      AppCompatTextView buttonChangePhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangePhoto == null) {
        break missingId;
      }

      id = R.id.buttonRestoreLastPhoto;
      AppCompatTextView buttonRestoreLastPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonRestoreLastPhoto == null) {
        break missingId;
      }

      id = R.id.imagePhoto;
      AppCompatImageView imagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imagePhoto == null) {
        break missingId;
      }

      id = R.id.itemNationality;
      SpinnerFormControl itemNationality = ViewBindings.findChildViewById(rootView, id);
      if (itemNationality == null) {
        break missingId;
      }

      // The three labels are looked up one after another and, like every other child here, are all
      // required.
      id = R.id.labelBirthday;
      AppCompatTextView labelBirthday = ViewBindings.findChildViewById(rootView, id);
      if (labelBirthday == null) {
        break missingId;
      }

      id = R.id.labelFullName;
      AppCompatTextView labelFullName = ViewBindings.findChildViewById(rootView, id);
      if (labelFullName == null) {
        break missingId;
      }

      id = R.id.labelGender;
      AppCompatTextView labelGender = ViewBindings.findChildViewById(rootView, id);
      if (labelGender == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The lookup's generic return type lets the result be assigned straight to Spinner, the
      // declared type, with no cast written here.
      id = R.id.spinnerJobPermission;
      Spinner spinnerJobPermission = ViewBindings.findChildViewById(rootView, id);
      if (spinnerJobPermission == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since several parameters
      // share AppCompatTextView and swapping two would compile. The root must be a
      // LinearLayoutCompat, otherwise the cast throws ClassCastException.
      return new ItemCreateResumePersonalDataBinding((LinearLayoutCompat) rootView, buttonAddPhoto,
          buttonChangePhoto, buttonRestoreLastPhoto, imagePhoto, itemNationality, labelBirthday,
          labelFullName, labelGender, layoutContent, spinnerJobPermission, viewHeader);
    }
    // Only a break reaches here; the failed lookup's ID is turned into its package:type/entry name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
