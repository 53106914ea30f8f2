/*
 * Wraps the item_profile_social_status_child layout: it inflates a view tree or takes an existing
 * one, finds seven required text views beneath a LinearLayoutCompat root, and keeps them as final
 * fields. Both inflate overloads lead into bind, the only caller of the private constructor, so
 * every instance holds non-null references to all seven views. A layout missing any of those ids
 * makes bind throw instead of returning a partial object.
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

public final class ItemProfileSocialStatusChildBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which narrows the ViewBinding return type to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView labelActNumberAndDate;

  @NonNull
  public final AppCompatTextView labelActNumberAndDateHint;

  @NonNull
  public final AppCompatTextView labelBirthday;

  @NonNull
  public final AppCompatTextView labelBirthdayHint;

  @NonNull
  public final AppCompatTextView labelCertificateAuthority;

  @NonNull
  public final AppCompatTextView labelCertificateAuthorityHint;

  @NonNull
  public final AppCompatTextView labelFullName;

  private ItemProfileSocialStatusChildBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView labelActNumberAndDate,
      @NonNull AppCompatTextView labelActNumberAndDateHint,
      @NonNull AppCompatTextView labelBirthday, @NonNull AppCompatTextView labelBirthdayHint,
      @NonNull AppCompatTextView labelCertificateAuthority,
      @NonNull AppCompatTextView labelCertificateAuthorityHint,
      @NonNull AppCompatTextView labelFullName) {
    this.rootView = rootView;
    this.labelActNumberAndDate = labelActNumberAndDate;
    this.labelActNumberAndDateHint = labelActNumberAndDateHint;
    this.labelBirthday = labelBirthday;
    this.labelBirthdayHint = labelBirthdayHint;
    this.labelCertificateAuthority = labelCertificateAuthority;
    this.labelCertificateAuthorityHint = labelCertificateAuthorityHint;
    this.labelFullName = labelFullName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileSocialStatusChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached, so
    // the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileSocialStatusChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; the inflater never
    // attaches, and addView below does so instead, which means attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_profile_social_status_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileSocialStatusChildBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding that lookup's id.
    // For example, if the first three views are found but labelBirthdayHint is not, the later ids
    // are never searched and the message names labelBirthdayHint.
    missingId: {
      id = R.id.labelActNumberAndDate;
      AppCompatTextView labelActNumberAndDate = ViewBindings.findChildViewById(rootView, id);
      if (labelActNumberAndDate == null) {
        break missingId;
      }

      id = R.id.labelActNumberAndDateHint;
      AppCompatTextView labelActNumberAndDateHint = ViewBindings.findChildViewById(rootView, id);
      if (labelActNumberAndDateHint == null) {
        break missingId;
      }

      id = R.id.labelBirthday;
      AppCompatTextView labelBirthday = ViewBindings.findChildViewById(rootView, id);
      if (labelBirthday == null) {
        break missingId;
      }

      id = R.id.labelBirthdayHint;
      AppCompatTextView labelBirthdayHint = ViewBindings.findChildViewById(rootView, id);
      if (labelBirthdayHint == null) {
        break missingId;
      }

      id = R.id.labelCertificateAuthority;
      AppCompatTextView labelCertificateAuthority = ViewBindings.findChildViewById(rootView, id);
      if (labelCertificateAuthority == null) {
        break missingId;
      }

      id = R.id.labelCertificateAuthorityHint;
      AppCompatTextView labelCertificateAuthorityHint = ViewBindings.findChildViewById(rootView, id);
      if (labelCertificateAuthorityHint == null) {
        break missingId;
      }

      id = R.id.labelFullName;
      AppCompatTextView labelFullName = ViewBindings.findChildViewById(rootView, id);
      if (labelFullName == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayoutCompat; any other root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new ItemProfileSocialStatusChildBinding((LinearLayoutCompat) rootView,
          labelActNumberAndDate, labelActNumberAndDateHint, labelBirthday, labelBirthdayHint,
          labelCertificateAuthority, labelCertificateAuthorityHint, labelFullName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // the NullPointerException thrown is unchecked, so callers of bind and inflate declare nothing
    // for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
