/*
 * Binds the update-publish-date error sheet: a cancel button and an edit button under a
 * LinearLayoutCompat root. Detached inflation feeds bind, which checks that both buttons exist and
 * otherwise throws, naming the missing one.
 */
package com.melrazo.candidate.cvs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.candidate.cvs.R;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.PaleProgressButton;

public final class BottomSheetUpdatePublishDateErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Cancel and edit use two different button classes; findChildViewById returns whatever type the
   * receiving local declares.
   */
  @NonNull
  public final PaleProgressButton buttonCancel;

  @NonNull
  public final FilledProgressButton buttonEdit;

  private BottomSheetUpdatePublishDateErrorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PaleProgressButton buttonCancel, @NonNull FilledProgressButton buttonEdit) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonEdit = buttonEdit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static BottomSheetUpdatePublishDateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetUpdatePublishDateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment returns the layout root; attaching below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottom_sheet_update_publish_date_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetUpdatePublishDateErrorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.buttonCancel;
      // If the view with this ID has another class, the assignment throws ClassCastException
      // rather than taking the missing-view path.
      PaleProgressButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonEdit;
      FilledProgressButton buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      // Reached only when both buttons were found; the cast to LinearLayoutCompat must also hold.
      return new BottomSheetUpdatePublishDateErrorBinding((LinearLayoutCompat) rootView,
          buttonCancel, buttonEdit);
    }
    // id holds the ID that failed, buttonCancel or buttonEdit, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
