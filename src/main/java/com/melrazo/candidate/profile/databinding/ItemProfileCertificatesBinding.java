/*
 * Binds the certificates profile item. inflate builds the layout, and bind checks that its three
 * required children are all present before the private constructor stores them next to the root.
 */
package com.melrazo.candidate.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.candidate.profile.R;
import com.melrazo.core.presentation.view.FormHeaderView;

public final class ItemProfileCertificatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView labelAddCertificate;

  /**
   * A LinearLayoutCompat nested below the root and distinct from it; getRoot returns the outer
   * one.
   */
  @NonNull
  public final LinearLayoutCompat layoutCertificates;

  @NonNull
  public final FormHeaderView viewHeader;

  private ItemProfileCertificatesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView labelAddCertificate,
      @NonNull LinearLayoutCompat layoutCertificates, @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.labelAddCertificate = labelAddCertificate;
    this.layoutCertificates = layoutCertificates;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileCertificatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so that the layout's own root comes back, then attaches it by hand when
   * asked. A true attachToParent with a null parent throws at addView.
   */
  @NonNull
  public static ItemProfileCertificatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_certificates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileCertificatesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the throw, and id then names the missing view.
    missingId: {
      id = R.id.labelAddCertificate;
      AppCompatTextView labelAddCertificate = ViewBindings.findChildViewById(rootView, id);
      if (labelAddCertificate == null) {
        break missingId;
      }

      id = R.id.layoutCertificates;
      LinearLayoutCompat layoutCertificates = ViewBindings.findChildViewById(rootView, id);
      if (layoutCertificates == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // Needs the layout's root to be a LinearLayoutCompat; otherwise the cast throws
      // ClassCastException.
      return new ItemProfileCertificatesBinding((LinearLayoutCompat) rootView, labelAddCertificate,
          layoutCertificates, viewHeader);
    }
    // For example, a missing header leaves id at R.id.viewHeader, so the message ends with its
    // resource name, such as <package>:id/viewHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
