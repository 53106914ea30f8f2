/*
 * Binds the item_certificate_preview layout, a LinearLayoutCompat root holding eight text labels,
 * to final fields so callers can fill in a certificate preview without repeated ID lookups. Both
 * inflate methods end in bind, which can also be used on a view inflated elsewhere. bind requires
 * all eight labels to exist and returns a binding only when every lookup succeeds.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class ItemCertificatePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView labelDateOfExpiration;

  @NonNull
  public final AppCompatTextView labelDateOfIssue;

  @NonNull
  public final AppCompatTextView labelName;

  @NonNull
  public final AppCompatTextView labelNameHint;

  @NonNull
  public final AppCompatTextView labelNumber;

  @NonNull
  public final AppCompatTextView labelOrganization;

  @NonNull
  public final AppCompatTextView labelOrganizationHint;

  @NonNull
  public final AppCompatTextView labelType;

  /**
   * Only bind calls this constructor, after confirming that each argument is non-null.
   */
  private ItemCertificatePreviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView labelDateOfExpiration,
      @NonNull AppCompatTextView labelDateOfIssue, @NonNull AppCompatTextView labelName,
      @NonNull AppCompatTextView labelNameHint, @NonNull AppCompatTextView labelNumber,
      @NonNull AppCompatTextView labelOrganization,
      @NonNull AppCompatTextView labelOrganizationHint, @NonNull AppCompatTextView labelType) {
    this.rootView = rootView;
    this.labelDateOfExpiration = labelDateOfExpiration;
    this.labelDateOfIssue = labelDateOfIssue;
    this.labelName = labelName;
    this.labelNameHint = labelNameHint;
    this.labelNumber = labelNumber;
    this.labelOrganization = labelOrganization;
    this.labelOrganizationHint = labelOrganizationHint;
    this.labelType = labelType;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertificatePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertificatePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, this call returns the layout root itself rather than parent, which
    // is the view bind needs as its argument. Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_certificate_preview, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertificatePreviewBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the missing view's ID kept in id.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absence. If labelDateOfExpiration and
      // labelType are both absent, only labelDateOfExpiration is reported.
      id = R.id.labelDateOfExpiration;
      AppCompatTextView labelDateOfExpiration = ViewBindings.findChildViewById(rootView, id);
      if (labelDateOfExpiration == null) {
        break missingId;
      }

      id = R.id.labelDateOfIssue;
      AppCompatTextView labelDateOfIssue = ViewBindings.findChildViewById(rootView, id);
      if (labelDateOfIssue == null) {
        break missingId;
      }

      id = R.id.labelName;
      AppCompatTextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.labelNameHint;
      AppCompatTextView labelNameHint = ViewBindings.findChildViewById(rootView, id);
      if (labelNameHint == null) {
        break missingId;
      }

      id = R.id.labelNumber;
      AppCompatTextView labelNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelNumber == null) {
        break missingId;
      }

      id = R.id.labelOrganization;
      AppCompatTextView labelOrganization = ViewBindings.findChildViewById(rootView, id);
      if (labelOrganization == null) {
        break missingId;
      }

      id = R.id.labelOrganizationHint;
      AppCompatTextView labelOrganizationHint = ViewBindings.findChildViewById(rootView, id);
      if (labelOrganizationHint == null) {
        break missingId;
      }

      id = R.id.labelType;
      AppCompatTextView labelType = ViewBindings.findChildViewById(rootView, id);
      if (labelType == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The cast fails with
      // ClassCastException if the root is not a LinearLayoutCompat.
      return new ItemCertificatePreviewBinding((LinearLayoutCompat) rootView, labelDateOfExpiration,
          labelDateOfIssue, labelName, labelNameHint, labelNumber, labelOrganization,
          labelOrganizationHint, labelType);
    }
    // getResourceName turns the stored integer ID into its full package:id/entry name, for example
    // ending in id/labelNumber when that label is the missing one. It throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
