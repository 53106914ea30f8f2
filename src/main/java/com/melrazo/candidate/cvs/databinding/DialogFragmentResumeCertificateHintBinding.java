/*
 * Binds the certificate hint dialog layout, which has only a text label and a toolbar. The inflate
 * overloads create the view and call bind, which checks both ids in turn and either builds the
 * instance or throws naming the missing one.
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
import com.melrazo.core.databinding.ToolbarBinding;

/**
 * Класс разметки диалога-подсказки по сертификатам
 */

public final class DialogFragmentResumeCertificateHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final ToolbarBinding toolbar;

  private DialogFragmentResumeCertificateHintBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView labelText, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentResumeCertificateHintBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentResumeCertificateHintBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view equal to the layout root;
    // a true attachToParent adds it manually and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_resume_certificate_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentResumeCertificateHintBinding bind(@NonNull View rootView) {
    int id;
    // labelText is checked first, so if both ids were absent the message names labelText.
    missingId: {
      id = R.id.labelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires the root view passed to bind to be a LinearLayoutCompat; any other type
      // throws ClassCastException.
      return new DialogFragmentResumeCertificateHintBinding((LinearLayoutCompat) rootView, labelText,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
