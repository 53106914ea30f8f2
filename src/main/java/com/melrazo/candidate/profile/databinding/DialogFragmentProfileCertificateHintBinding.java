/*
 * Binds the certificate-hint dialog layout, whose only required children are one text view and the
 * toolbar. Inflate passes the new root to bind, which checks both ids in turn and throws with the
 * name of the first one it cannot find.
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
import com.melrazo.core.databinding.ToolbarBinding;

public final class DialogFragmentProfileCertificateHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The one text view this binding exposes. Its name is kept as given by its id in the layout.
   */
  @NonNull
  public final AppCompatTextView labelText3;

  @NonNull
  public final ToolbarBinding toolbar;

  private DialogFragmentProfileCertificateHintBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView labelText3, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.labelText3 = labelText3;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentProfileCertificateHintBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentProfileCertificateHintBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's own root comes back for bind. A true attachToParent with
    // a null parent throws on the next line.
    View root = inflater.inflate(R.layout.dialog_fragment_profile_certificate_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentProfileCertificateHintBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Two checks only: a missing labelText3 is reported before the toolbar is looked at.
    missingId: {
      id = R.id.labelText3;
      AppCompatTextView labelText3 = ViewBindings.findChildViewById(rootView, id);
      if (labelText3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new DialogFragmentProfileCertificateHintBinding((LinearLayoutCompat) rootView,
          labelText3, binding_toolbar);
    }
    // Example: if labelText3 is present but the toolbar is not, id holds R.id.toolbar, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
