/*
 * Binds the item_resume_certificates layout: a LinearLayoutCompat root holding a FormHeaderView,
 * two AppCompatTextViews and two nested LinearLayoutCompat containers. Both inflate overloads end
 * in bind, which resolves each child by id and builds the immutable holder only when all five are
 * present. Any missing child stops construction with an exception naming it, so a returned
 * instance never has a null field.
 */
package com.melrazo.candidate.cvs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.candidate.cvs.R;
import com.melrazo.core.presentation.view.FormHeaderView;

public final class ItemResumeCertificatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView buttonFillInFromProfile;

  @NonNull
  public final AppCompatTextView labelAddCertificate;

  @NonNull
  public final LinearLayoutCompat layoutCertificates;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final FormHeaderView viewHeader;

  private ItemResumeCertificatesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView buttonFillInFromProfile,
      @NonNull AppCompatTextView labelAddCertificate,
      @NonNull LinearLayoutCompat layoutCertificates, @NonNull LinearLayoutCompat layoutContent,
      @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.buttonFillInFromProfile = buttonFillInFromProfile;
    this.labelAddCertificate = labelAddCertificate;
    this.layoutCertificates = layoutCertificates;
    this.layoutContent = layoutContent;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeCertificatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeCertificatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root instead of parent.
    // The root is added to parent afterwards, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_resume_certificates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is buttonFillInFromProfile, labelAddCertificate, layoutCertificates,
   * layoutContent, viewHeader. When several are missing, only the first in this order is reported.
   */
  @NonNull
  public static ItemResumeCertificatesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.buttonFillInFromProfile;
      AppCompatTextView buttonFillInFromProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonFillInFromProfile == null) {
        break missingId;
      }

      id = R.id.labelAddCertificate;
      AppCompatTextView labelAddCertificate = ViewBindings.findChildViewById(rootView, id);
      if (labelAddCertificate == null) {
        break missingId;
      }

      // layoutCertificates and layoutContent have the same type as the root, but findChildViewById
      // searches only the views below rootView. These ids must therefore belong to descendants and
      // never match the root itself.
      id = R.id.layoutCertificates;
      LinearLayoutCompat layoutCertificates = ViewBindings.findChildViewById(rootView, id);
      if (layoutCertificates == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayoutCompat; a different root type
      // fails with ClassCastException.
      return new ItemResumeCertificatesBinding((LinearLayoutCompat) rootView,
          buttonFillInFromProfile, labelAddCertificate, layoutCertificates, layoutContent,
          viewHeader);
    }
    // id still holds the id whose lookup failed, because each failed check breaks out right after
    // assigning it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
