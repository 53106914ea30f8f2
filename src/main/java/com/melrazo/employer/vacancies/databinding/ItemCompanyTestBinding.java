/*
 * Binds the item_company_test layout into eight final, non-null fields. The layout is a
 * LinearLayoutCompat root holding an options image, a radio button, and text views for a title, a
 * status and paired description labels and values. The inflate overloads build the tree and hand
 * it to bind, which can also take a root inflated elsewhere. bind checks all eight ids in a fixed
 * order and builds the object only when every one resolves. Code that uses a returned binding
 * therefore never needs null checks on these fields.
 */
package com.melrazo.employer.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.employer.vacancies.R;

public final class ItemCompanyTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView itemCompanyTestOptionsButton;

  /**
   * Pairs with itemCompanyTestPrivateDescriptionValue; label and value are separate views resolved
   * from separate ids, and the public description pair works the same way.
   */
  @NonNull
  public final AppCompatTextView itemCompanyTestPrivateDescription;

  @NonNull
  public final AppCompatTextView itemCompanyTestPrivateDescriptionValue;

  @NonNull
  public final AppCompatTextView itemCompanyTestPublicDescription;

  @NonNull
  public final AppCompatTextView itemCompanyTestPublicDescriptionValue;

  /**
   * A standalone RadioButton found by id; nothing in this binding groups it with any other radio
   * button.
   */
  @NonNull
  public final RadioButton itemCompanyTestRadioButton;

  @NonNull
  public final AppCompatTextView itemCompanyTestStatus;

  @NonNull
  public final AppCompatTextView itemCompanyTestTitle;

  private ItemCompanyTestBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView itemCompanyTestOptionsButton,
      @NonNull AppCompatTextView itemCompanyTestPrivateDescription,
      @NonNull AppCompatTextView itemCompanyTestPrivateDescriptionValue,
      @NonNull AppCompatTextView itemCompanyTestPublicDescription,
      @NonNull AppCompatTextView itemCompanyTestPublicDescriptionValue,
      @NonNull RadioButton itemCompanyTestRadioButton,
      @NonNull AppCompatTextView itemCompanyTestStatus,
      @NonNull AppCompatTextView itemCompanyTestTitle) {
    this.rootView = rootView;
    this.itemCompanyTestOptionsButton = itemCompanyTestOptionsButton;
    this.itemCompanyTestPrivateDescription = itemCompanyTestPrivateDescription;
    this.itemCompanyTestPrivateDescriptionValue = itemCompanyTestPrivateDescriptionValue;
    this.itemCompanyTestPublicDescription = itemCompanyTestPublicDescription;
    this.itemCompanyTestPublicDescriptionValue = itemCompanyTestPublicDescriptionValue;
    this.itemCompanyTestRadioButton = itemCompanyTestRadioButton;
    this.itemCompanyTestStatus = itemCompanyTestStatus;
    this.itemCompanyTestTitle = itemCompanyTestTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the root takes the parent's layout params but is not
    // added to it. A RecyclerView adapter needs this form, since RecyclerView attaches rows
    // itself.
    View root = inflater.inflate(R.layout.item_company_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyTestBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    // The eight lookups follow the order of the fields, from the options button to the title. The
    // first null sets the reported id, so a layout lacking both status and title reports status.
    missingId: {
      id = R.id.item_company_test_options_button;
      // The generic lookup result is cast to AppCompatImageView on assignment. A view with this id
      // but another type therefore throws ClassCastException rather than being reported missing.
      AppCompatImageView itemCompanyTestOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanyTestOptionsButton == null) {
        break missingId;
      }

      id = R.id.item_company_test_private_description;
      AppCompatTextView itemCompanyTestPrivateDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanyTestPrivateDescription == null) {
        break missingId;
      }

      id = R.id.item_company_test_private_description_value;
      AppCompatTextView itemCompanyTestPrivateDescriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanyTestPrivateDescriptionValue == null) {
        break missingId;
      }

      id = R.id.item_company_test_public_description;
      AppCompatTextView itemCompanyTestPublicDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanyTestPublicDescription == null) {
        break missingId;
      }

      id = R.id.item_company_test_public_description_value;
      AppCompatTextView itemCompanyTestPublicDescriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanyTestPublicDescriptionValue == null) {
        break missingId;
      }

      id = R.id.item_company_test_radio_button;
      RadioButton itemCompanyTestRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanyTestRadioButton == null) {
        break missingId;
      }

      id = R.id.item_company_test_status;
      AppCompatTextView itemCompanyTestStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanyTestStatus == null) {
        break missingId;
      }

      id = R.id.item_company_test_title;
      AppCompatTextView itemCompanyTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanyTestTitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayoutCompat root; construction happens only once all eight
      // locals are non-null.
      return new ItemCompanyTestBinding((LinearLayoutCompat) rootView,
          itemCompanyTestOptionsButton, itemCompanyTestPrivateDescription,
          itemCompanyTestPrivateDescriptionValue, itemCompanyTestPublicDescription,
          itemCompanyTestPublicDescriptionValue, itemCompanyTestRadioButton, itemCompanyTestStatus,
          itemCompanyTestTitle);
    }
    // Example: with every view present except item_company_test_radio_button, the message ends in
    // '<package>:id/item_company_test_radio_button'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
