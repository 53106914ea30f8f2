/*
 * Binds item_company_test_footer, a LinearLayoutCompat that holds one FilledProgressButton.
 * inflate creates the view tree and passes its root to bind. bind looks up the button, throws if
 * it is absent, and casts the root.
 */
package com.melrazo.candidate.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.candidate.vacancies.R;
import com.melrazo.core.presentation.view.FilledProgressButton;

public final class ItemCompanyTestFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FilledProgressButton itemCompanyTestFooterSendButton;

  private ItemCompanyTestFooterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FilledProgressButton itemCompanyTestFooterSendButton) {
    this.rootView = rootView;
    this.itemCompanyTestFooterSendButton = itemCompanyTestFooterSendButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyTestFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyTestFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the call returns the layout root itself rather than the
    // parent. That root is what bind searches and casts.
    View root = inflater.inflate(R.layout.item_company_test_footer, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyTestFooterBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block. The id is looked up once, and if the
    // view is absent its resource name is reported straight away.
    int id = R.id.item_company_test_footer_send_button;
    FilledProgressButton itemCompanyTestFooterSendButton = ViewBindings.findChildViewById(rootView, id);
    if (itemCompanyTestFooterSendButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a LinearLayoutCompat; any other root type throws
    // ClassCastException here.
    return new ItemCompanyTestFooterBinding((LinearLayoutCompat) rootView,
        itemCompanyTestFooterSendButton);
  }
}
