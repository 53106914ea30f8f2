/*
 * Turns the item_resume_certificate layout into an object holding direct references to its root
 * LinearLayoutCompat and eleven AppCompatTextView children. Callers either inflate the layout
 * through one of the inflate overloads or pass an already inflated view to bind. Both routes end
 * in bind, which looks up every child by id and only then calls the private constructor. Every
 * field is final, so later reads of labelName or labelTitle cost no further view lookups and
 * always refer to the same views.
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

/**
 * Holds no state beyond the view references fixed at construction, so one instance stays tied to
 * one inflated view tree.
 */
public final class ItemResumeCertificateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayoutCompat instead
   * of the plain View that ViewBinding declares.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView labelDateOfExpiration;

  @NonNull
  public final AppCompatTextView labelDateOfExpirationHint;

  @NonNull
  public final AppCompatTextView labelDateOfIssue;

  @NonNull
  public final AppCompatTextView labelDateOfIssueHint;

  @NonNull
  public final AppCompatTextView labelName;

  @NonNull
  public final AppCompatTextView labelNameHint;

  @NonNull
  public final AppCompatTextView labelNumber;

  @NonNull
  public final AppCompatTextView labelNumberHint;

  @NonNull
  public final AppCompatTextView labelOrganization;

  @NonNull
  public final AppCompatTextView labelOrganizationHint;

  @NonNull
  public final AppCompatTextView labelTitle;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * was found and is non-null.
   */
  private ItemResumeCertificateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView labelDateOfExpiration,
      @NonNull AppCompatTextView labelDateOfExpirationHint,
      @NonNull AppCompatTextView labelDateOfIssue, @NonNull AppCompatTextView labelDateOfIssueHint,
      @NonNull AppCompatTextView labelName, @NonNull AppCompatTextView labelNameHint,
      @NonNull AppCompatTextView labelNumber, @NonNull AppCompatTextView labelNumberHint,
      @NonNull AppCompatTextView labelOrganization,
      @NonNull AppCompatTextView labelOrganizationHint, @NonNull AppCompatTextView labelTitle) {
    this.rootView = rootView;
    this.labelDateOfExpiration = labelDateOfExpiration;
    this.labelDateOfExpirationHint = labelDateOfExpirationHint;
    this.labelDateOfIssue = labelDateOfIssue;
    this.labelDateOfIssueHint = labelDateOfIssueHint;
    this.labelName = labelName;
    this.labelNameHint = labelNameHint;
    this.labelNumber = labelNumber;
    this.labelNumberHint = labelNumberHint;
    this.labelOrganization = labelOrganization;
    this.labelOrganizationHint = labelOrganizationHint;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is attached nowhere and its layout attributes are not
    // turned into layout params for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument stays false even when a parent is given, because inflate would otherwise
    // return the parent instead of this layout's root. The parent only supplies layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_resume_certificate, parent, false);
    // Passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eleven children in a fixed order and stops at the first one that cannot be found
   * among rootView's descendants. Each found view is assigned to an AppCompatTextView variable, so
   * a view with the right id but another class fails with ClassCastException rather than being
   * reported as missing.
   */
  @NonNull
  public static ItemResumeCertificateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives one exit for every missing view: each failed lookup breaks out with
    // id still holding the id it just tried. For example, if the first four labels are found but
    // labelName is not, id equals R.id.labelName at the break and the exception names that entry.
    missingId: {
      id = R.id.labelDateOfExpiration;
      AppCompatTextView labelDateOfExpiration = ViewBindings.findChildViewById(rootView, id);
      if (labelDateOfExpiration == null) {
        break missingId;
      }

      id = R.id.labelDateOfExpirationHint;
      AppCompatTextView labelDateOfExpirationHint = ViewBindings.findChildViewById(rootView, id);
      if (labelDateOfExpirationHint == null) {
        break missingId;
      }

      id = R.id.labelDateOfIssue;
      AppCompatTextView labelDateOfIssue = ViewBindings.findChildViewById(rootView, id);
      if (labelDateOfIssue == null) {
        break missingId;
      }

      id = R.id.labelDateOfIssueHint;
      AppCompatTextView labelDateOfIssueHint = ViewBindings.findChildViewById(rootView, id);
      if (labelDateOfIssueHint == null) {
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

      id = R.id.labelNumberHint;
      AppCompatTextView labelNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (labelNumberHint == null) {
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

      id = R.id.labelTitle;
      AppCompatTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayoutCompat; any other root type fails this cast with
      // ClassCastException and never reaches the missing-view exception below.
      return new ItemResumeCertificateBinding((LinearLayoutCompat) rootView,
          labelDateOfExpiration, labelDateOfExpirationHint, labelDateOfIssue,
          labelDateOfIssueHint, labelName, labelNameHint, labelNumber, labelNumberHint,
          labelOrganization, labelOrganizationHint, labelTitle);
    }
    // Reached only through a break, so id is the first id in lookup order with no matching view.
    // getResourceName turns the integer into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
