/*
 * Binds the item_create_company_test_header layout, a LinearLayoutCompat holding three
 * TextInputView fields for a name, a private description and a public description. inflate builds
 * the view tree and hands it to bind, while bind alone serves views inflated elsewhere. Either way
 * the three children are located by id, and the binding is built only when all of them are
 * present. A missing child stops construction with a NullPointerException carrying that child's
 * resource name.
 */
package com.melrazo.employer.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.presentation.view.TextInputView;
import com.melrazo.employer.vacancies.R;

public final class ItemCreateCompanyTestHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated header; getRoot returns it so a container can add this item as a single
   * view.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputView itemCreateCompanyTestHeaderName;

  @NonNull
  public final TextInputView itemCreateCompanyTestHeaderPrivateDescription;

  @NonNull
  public final TextInputView itemCreateCompanyTestHeaderPublicDescription;

  private ItemCreateCompanyTestHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputView itemCreateCompanyTestHeaderName,
      @NonNull TextInputView itemCreateCompanyTestHeaderPrivateDescription,
      @NonNull TextInputView itemCreateCompanyTestHeaderPublicDescription) {
    this.rootView = rootView;
    this.itemCreateCompanyTestHeaderName = itemCreateCompanyTestHeaderName;
    this.itemCreateCompanyTestHeaderPrivateDescription = itemCreateCompanyTestHeaderPrivateDescription;
    this.itemCreateCompanyTestHeaderPublicDescription = itemCreateCompanyTestHeaderPublicDescription;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateCompanyTestHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateCompanyTestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; parent only supplies layout params and is added to
    // explicitly, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_create_company_test_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateCompanyTestHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order name, private description, public description, and the first null
    // breaks out with id still holding that view's id. If only the public description is absent,
    // the first two lookups succeed and the message names
    // item_create_company_test_header_public_description.
    missingId: {
      id = R.id.item_create_company_test_header_name;
      TextInputView itemCreateCompanyTestHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (itemCreateCompanyTestHeaderName == null) {
        break missingId;
      }

      id = R.id.item_create_company_test_header_private_description;
      TextInputView itemCreateCompanyTestHeaderPrivateDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemCreateCompanyTestHeaderPrivateDescription == null) {
        break missingId;
      }

      id = R.id.item_create_company_test_header_public_description;
      TextInputView itemCreateCompanyTestHeaderPublicDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemCreateCompanyTestHeaderPublicDescription == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null, which is what backs the @NonNull
      // on the public fields.
      return new ItemCreateCompanyTestHeaderBinding((LinearLayoutCompat) rootView,
          itemCreateCompanyTestHeaderName, itemCreateCompanyTestHeaderPrivateDescription,
          itemCreateCompanyTestHeaderPublicDescription);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
