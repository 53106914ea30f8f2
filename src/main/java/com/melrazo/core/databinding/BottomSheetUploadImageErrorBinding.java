/*
 * Binds the bottom_sheet_upload_image_error layout, whose root is a LinearLayoutCompat, to a
 * cancel button and a new-image button. The inflate overloads inflate the layout and hand the root
 * to bind. bind resolves both children by id and fails at once if either is absent.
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
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.PaleProgressButton;

public final class BottomSheetUploadImageErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PaleProgressButton buttonCancel;

  @NonNull
  public final FilledProgressButton buttonNewImage;

  private BottomSheetUploadImageErrorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PaleProgressButton buttonCancel, @NonNull FilledProgressButton buttonNewImage) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonNewImage = buttonNewImage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetUploadImageErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetUploadImageErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_upload_image_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetUploadImageErrorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in field order, so when both buttons are missing the error names buttonCancel.
    missingId: {
      id = R.id.buttonCancel;
      PaleProgressButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonNewImage;
      FilledProgressButton buttonNewImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewImage == null) {
        break missingId;
      }

      // Both lookups succeeded by this point, so the constructor never receives null.
      return new BottomSheetUploadImageErrorBinding((LinearLayoutCompat) rootView, buttonCancel,
          buttonNewImage);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
