/*
 * Binds an inflated item_vacancy_contact_information layout to six typed child views: a sign-in
 * button, a contact-person control, a header and three nested LinearLayoutCompat containers.
 * inflate builds the tree and defers to bind. bind checks every id and either returns a fully
 * populated instance or throws before any instance exists.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.FormHeaderView;
import com.melrazo.core.presentation.view.PaleContentButton;
import com.melrazo.core.presentation.view.StandardFormControl;

public final class ItemVacancyContactInformationBinding implements ViewBinding {
  /**
   * Root view of the layout, available through getRoot as a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PaleContentButton buttonSignIn;

  @NonNull
  public final StandardFormControl itemContactPerson;

  /**
   * layoutContacts, layoutContent and layoutSignIn share one type, so only their ids tell them
   * apart during bind.
   */
  @NonNull
  public final LinearLayoutCompat layoutContacts;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final LinearLayoutCompat layoutSignIn;

  @NonNull
  public final FormHeaderView viewHeader;

  private ItemVacancyContactInformationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PaleContentButton buttonSignIn, @NonNull StandardFormControl itemContactPerson,
      @NonNull LinearLayoutCompat layoutContacts, @NonNull LinearLayoutCompat layoutContent,
      @NonNull LinearLayoutCompat layoutSignIn, @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.buttonSignIn = buttonSignIn;
    this.itemContactPerson = itemContactPerson;
    this.layoutContacts = layoutContacts;
    this.layoutContent = layoutContent;
    this.layoutSignIn = layoutSignIn;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacancyContactInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach. The root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacancyContactInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. It happens only through the explicit addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vacancy_contact_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacancyContactInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // ViewBindings.findChildViewById searches the views under rootView, not rootView itself. The
    // checks go in declaration order, and the first id that resolves to null ends the search.
    missingId: {
      id = R.id.buttonSignIn;
      PaleContentButton buttonSignIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignIn == null) {
        break missingId;
      }

      id = R.id.itemContactPerson;
      StandardFormControl itemContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (itemContactPerson == null) {
        break missingId;
      }

      id = R.id.layoutContacts;
      LinearLayoutCompat layoutContacts = ViewBindings.findChildViewById(rootView, id);
      if (layoutContacts == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutSignIn;
      LinearLayoutCompat layoutSignIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignIn == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // Every lookup resolved. The cast means bind accepts only a tree whose root is a
      // LinearLayoutCompat.
      return new ItemVacancyContactInformationBinding((LinearLayoutCompat) rootView, buttonSignIn,
          itemContactPerson, layoutContacts, layoutContent, layoutSignIn, viewHeader);
    }
    // The thrown message names the first missing id in lookup order. For example, it names
    // layoutSignIn if that is the earliest absent view, even when viewHeader is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
