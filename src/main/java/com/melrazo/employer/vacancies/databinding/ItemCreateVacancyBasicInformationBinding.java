/*
 * Binds the views of the basic-information section of a vacancy creation form to typed fields, so
 * callers reach each check box, input, spinner control, label and header without their own
 * lookups. Both inflate overloads build the tree from layout item_create_vacancy_basic_information
 * and pass its root to bind. bind looks up every required child by id in a fixed order and calls
 * the private constructor only after all of them are found. A layout that lacks any of the 25
 * child ids, or whose root is not a LinearLayoutCompat, makes bind throw rather than return a
 * partial binding.
 */
package com.melrazo.employer.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.presentation.view.AutoCompleteTextInputView;
import com.melrazo.core.presentation.view.CheckBox;
import com.melrazo.core.presentation.view.FormHeaderView;
import com.melrazo.core.presentation.view.Spinner;
import com.melrazo.core.presentation.view.SpinnerFormControl;
import com.melrazo.core.presentation.view.TextInputView;
import com.melrazo.employer.vacancies.R;

/**
 * Holds one reference per required view. Every field is final and set once by the constructor, so
 * a binding never changes which views it points at.
 */
public final class ItemCreateVacancyBasicInformationBinding implements ViewBinding {
  /**
   * The top of the inflated tree. It is private and exposed only through getRoot, which narrows
   * the ViewBinding return type to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Like every public field here, these check boxes are non-null once bind succeeds, because bind
   * refuses to construct the object while any lookup has returned null.
   */
  @NonNull
  public final CheckBox checkBoxIsForeignCitizenAccess;

  @NonNull
  public final CheckBox checkBoxWorkPlaceOrdinary;

  @NonNull
  public final CheckBox checkBoxWorkPlaceQuota;

  @NonNull
  public final CheckBox checkBoxWorkPlaceSpecial;

  /**
   * Plain TextInputView fields. inputVacancyName below is the one input of the
   * AutoCompleteTextInputView type.
   */
  @NonNull
  public final TextInputView inputAddressAdditionalInfo;

  @NonNull
  public final TextInputView inputHouse;

  @NonNull
  public final TextInputView inputOfficeNumber;

  @NonNull
  public final TextInputView inputSocialProtected;

  @NonNull
  public final AutoCompleteTextInputView inputVacancyName;

  @NonNull
  public final TextInputView inputWorkPlaces;

  /**
   * The nine SpinnerFormControl fields, itemHireDate through itemWorkAddress, are declared and
   * looked up in alphabetical order, which is also the order in which bind checks them.
   */
  @NonNull
  public final SpinnerFormControl itemHireDate;

  @NonNull
  public final SpinnerFormControl itemMetro;

  @NonNull
  public final SpinnerFormControl itemProfStandard;

  @NonNull
  public final SpinnerFormControl itemProfession;

  @NonNull
  public final SpinnerFormControl itemProfessionalSphere;

  @NonNull
  public final SpinnerFormControl itemRegion;

  @NonNull
  public final SpinnerFormControl itemSocialProtected;

  @NonNull
  public final SpinnerFormControl itemTypicalPosition;

  @NonNull
  public final SpinnerFormControl itemWorkAddress;

  @NonNull
  public final AppCompatTextView labelCompanyName;

  @NonNull
  public final AppCompatTextView labelWorkPlace;

  /**
   * A nested LinearLayoutCompat found by id and distinct from rootView. bind only searches below
   * the root, so this id must sit on a descendant.
   */
  @NonNull
  public final LinearLayoutCompat layoutContent;

  /**
   * Spinner here is the core view type, separate from the SpinnerFormControl fields above.
   */
  @NonNull
  public final Spinner spinnerDisabilityGroup;

  @NonNull
  public final Spinner spinnerSpecialWorkPlaceGroup;

  @NonNull
  public final FormHeaderView viewHeader;

  /**
   * Private, so the only way to obtain a binding is through bind, which ensures every argument was
   * found. The constructor stores references only and does no checks of its own.
   */
  private ItemCreateVacancyBasicInformationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckBox checkBoxIsForeignCitizenAccess,
      @NonNull CheckBox checkBoxWorkPlaceOrdinary, @NonNull CheckBox checkBoxWorkPlaceQuota,
      @NonNull CheckBox checkBoxWorkPlaceSpecial,
      @NonNull TextInputView inputAddressAdditionalInfo, @NonNull TextInputView inputHouse,
      @NonNull TextInputView inputOfficeNumber, @NonNull TextInputView inputSocialProtected,
      @NonNull AutoCompleteTextInputView inputVacancyName,
      @NonNull TextInputView inputWorkPlaces, @NonNull SpinnerFormControl itemHireDate,
      @NonNull SpinnerFormControl itemMetro, @NonNull SpinnerFormControl itemProfStandard,
      @NonNull SpinnerFormControl itemProfession,
      @NonNull SpinnerFormControl itemProfessionalSphere, @NonNull SpinnerFormControl itemRegion,
      @NonNull SpinnerFormControl itemSocialProtected,
      @NonNull SpinnerFormControl itemTypicalPosition, @NonNull SpinnerFormControl itemWorkAddress,
      @NonNull AppCompatTextView labelCompanyName, @NonNull AppCompatTextView labelWorkPlace,
      @NonNull LinearLayoutCompat layoutContent, @NonNull Spinner spinnerDisabilityGroup,
      @NonNull Spinner spinnerSpecialWorkPlaceGroup, @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.checkBoxIsForeignCitizenAccess = checkBoxIsForeignCitizenAccess;
    this.checkBoxWorkPlaceOrdinary = checkBoxWorkPlaceOrdinary;
    this.checkBoxWorkPlaceQuota = checkBoxWorkPlaceQuota;
    this.checkBoxWorkPlaceSpecial = checkBoxWorkPlaceSpecial;
    this.inputAddressAdditionalInfo = inputAddressAdditionalInfo;
    this.inputHouse = inputHouse;
    this.inputOfficeNumber = inputOfficeNumber;
    this.inputSocialProtected = inputSocialProtected;
    this.inputVacancyName = inputVacancyName;
    this.inputWorkPlaces = inputWorkPlaces;
    this.itemHireDate = itemHireDate;
    this.itemMetro = itemMetro;
    this.itemProfStandard = itemProfStandard;
    this.itemProfession = itemProfession;
    this.itemProfessionalSphere = itemProfessionalSphere;
    this.itemRegion = itemRegion;
    this.itemSocialProtected = itemSocialProtected;
    this.itemTypicalPosition = itemTypicalPosition;
    this.itemWorkAddress = itemWorkAddress;
    this.labelCompanyName = labelCompanyName;
    this.labelWorkPlace = labelWorkPlace;
    this.layoutContent = layoutContent;
    this.spinnerDisabilityGroup = spinnerDisabilityGroup;
    this.spinnerSpecialWorkPlaceGroup = spinnerSpecialWorkPlaceGroup;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same view object that bind received, only cast.
    return rootView;
  }

  @NonNull
  public static ItemCreateVacancyBasicInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are not resolved against any
    // container, and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateVacancyBasicInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so inflate returns the layout's own root
    // rather than the parent, which is what bind needs. The parent, when given, is still used to
    // generate layout parameters.
    View root = inflater.inflate(R.layout.item_create_vacancy_basic_information, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the root already attached to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemCreateVacancyBasicInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id always holds the id currently being checked, so the first null decides which name is
      // reported. ViewBindings.findChildViewById searches only the children of rootView and their
      // descendants, and returns null for a rootView that is not a ViewGroup. In that case this
      // first id is the one reported.
      id = R.id.checkBoxIsForeignCitizenAccess;
      CheckBox checkBoxIsForeignCitizenAccess = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxIsForeignCitizenAccess == null) {
        break missingId;
      }

      id = R.id.checkBoxWorkPlaceOrdinary;
      CheckBox checkBoxWorkPlaceOrdinary = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxWorkPlaceOrdinary == null) {
        break missingId;
      }

      id = R.id.checkBoxWorkPlaceQuota;
      CheckBox checkBoxWorkPlaceQuota = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxWorkPlaceQuota == null) {
        break missingId;
      }

      id = R.id.checkBoxWorkPlaceSpecial;
      CheckBox checkBoxWorkPlaceSpecial = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxWorkPlaceSpecial == null) {
        break missingId;
      }

      id = R.id.inputAddressAdditionalInfo;
      TextInputView inputAddressAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (inputAddressAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.inputHouse;
      TextInputView inputHouse = ViewBindings.findChildViewById(rootView, id);
      if (inputHouse == null) {
        break missingId;
      }

      id = R.id.inputOfficeNumber;
      TextInputView inputOfficeNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputOfficeNumber == null) {
        break missingId;
      }

      id = R.id.inputSocialProtected;
      TextInputView inputSocialProtected = ViewBindings.findChildViewById(rootView, id);
      if (inputSocialProtected == null) {
        break missingId;
      }

      id = R.id.inputVacancyName;
      AutoCompleteTextInputView inputVacancyName = ViewBindings.findChildViewById(rootView, id);
      if (inputVacancyName == null) {
        break missingId;
      }

      id = R.id.inputWorkPlaces;
      TextInputView inputWorkPlaces = ViewBindings.findChildViewById(rootView, id);
      if (inputWorkPlaces == null) {
        break missingId;
      }

      id = R.id.itemHireDate;
      SpinnerFormControl itemHireDate = ViewBindings.findChildViewById(rootView, id);
      if (itemHireDate == null) {
        break missingId;
      }

      id = R.id.itemMetro;
      SpinnerFormControl itemMetro = ViewBindings.findChildViewById(rootView, id);
      if (itemMetro == null) {
        break missingId;
      }

      id = R.id.itemProfStandard;
      SpinnerFormControl itemProfStandard = ViewBindings.findChildViewById(rootView, id);
      if (itemProfStandard == null) {
        break missingId;
      }

      id = R.id.itemProfession;
      SpinnerFormControl itemProfession = ViewBindings.findChildViewById(rootView, id);
      if (itemProfession == null) {
        break missingId;
      }

      id = R.id.itemProfessionalSphere;
      SpinnerFormControl itemProfessionalSphere = ViewBindings.findChildViewById(rootView, id);
      if (itemProfessionalSphere == null) {
        break missingId;
      }

      id = R.id.itemRegion;
      SpinnerFormControl itemRegion = ViewBindings.findChildViewById(rootView, id);
      if (itemRegion == null) {
        break missingId;
      }

      id = R.id.itemSocialProtected;
      SpinnerFormControl itemSocialProtected = ViewBindings.findChildViewById(rootView, id);
      if (itemSocialProtected == null) {
        break missingId;
      }

      id = R.id.itemTypicalPosition;
      SpinnerFormControl itemTypicalPosition = ViewBindings.findChildViewById(rootView, id);
      if (itemTypicalPosition == null) {
        break missingId;
      }

      id = R.id.itemWorkAddress;
      SpinnerFormControl itemWorkAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkAddress == null) {
        break missingId;
      }

      id = R.id.labelCompanyName;
      AppCompatTextView labelCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (labelCompanyName == null) {
        break missingId;
      }

      id = R.id.labelWorkPlace;
      AppCompatTextView labelWorkPlace = ViewBindings.findChildViewById(rootView, id);
      if (labelWorkPlace == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.spinnerDisabilityGroup;
      Spinner spinnerDisabilityGroup = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDisabilityGroup == null) {
        break missingId;
      }

      id = R.id.spinnerSpecialWorkPlaceGroup;
      Spinner spinnerSpecialWorkPlaceGroup = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSpecialWorkPlaceGroup == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The cast throws ClassCastException if the root
      // is some other ViewGroup type, even when every child was found.
      return new ItemCreateVacancyBasicInformationBinding((LinearLayoutCompat) rootView,
          checkBoxIsForeignCitizenAccess, checkBoxWorkPlaceOrdinary, checkBoxWorkPlaceQuota,
          checkBoxWorkPlaceSpecial, inputAddressAdditionalInfo, inputHouse, inputOfficeNumber,
          inputSocialProtected, inputVacancyName, inputWorkPlaces, itemHireDate, itemMetro,
          itemProfStandard, itemProfession, itemProfessionalSphere, itemRegion, itemSocialProtected,
          itemTypicalPosition, itemWorkAddress, labelCompanyName, labelWorkPlace, layoutContent,
          spinnerDisabilityGroup, spinnerSpecialWorkPlaceGroup, viewHeader);
    }
    // getResourceName gives the full name in package:type/entry form, so a layout without
    // inputHouse yields a message ending in :id/inputHouse. It throws Resources.NotFoundException
    // if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled with NullPointerException, which callers can therefore get
    // from bind and from both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
