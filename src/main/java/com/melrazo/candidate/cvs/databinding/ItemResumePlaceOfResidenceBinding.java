/*
 * Wraps the item_resume_place_of_residence layout, rooted at a LinearLayoutCompat, in typed
 * references to its five required child views. inflate builds the view tree and passes its root to
 * bind, which resolves each child by id and throws if any is absent, so every public field is
 * non-null once an instance exists.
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
import com.melrazo.core.presentation.view.SpinnerFormControl;

public final class ItemResumePlaceOfResidenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView buttonFillInFromProfile;

  @NonNull
  public final SpinnerFormControl itemRegion;

  @NonNull
  public final SpinnerFormControl itemSubRegion;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final FormHeaderView viewHeader;

  private ItemResumePlaceOfResidenceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView buttonFillInFromProfile,
      @NonNull SpinnerFormControl itemRegion, @NonNull SpinnerFormControl itemSubRegion,
      @NonNull LinearLayoutCompat layoutContent, @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.buttonFillInFromProfile = buttonFillInFromProfile;
    this.itemRegion = itemRegion;
    this.itemSubRegion = itemSubRegion;
    this.layoutContent = layoutContent;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumePlaceOfResidenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumePlaceOfResidenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attach stays false so inflate returns the root that
    // bind needs; attaching is done here only on request, and attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_resume_place_of_residence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumePlaceOfResidenceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that failed: if
      // itemRegion is missing, id holds R.id.itemRegion and the three later lookups never run.
      id = R.id.buttonFillInFromProfile;
      AppCompatTextView buttonFillInFromProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonFillInFromProfile == null) {
        break missingId;
      }

      id = R.id.itemRegion;
      SpinnerFormControl itemRegion = ViewBindings.findChildViewById(rootView, id);
      if (itemRegion == null) {
        break missingId;
      }

      id = R.id.itemSubRegion;
      SpinnerFormControl itemSubRegion = ViewBindings.findChildViewById(rootView, id);
      if (itemSubRegion == null) {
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

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a LinearLayoutCompat.
      return new ItemResumePlaceOfResidenceBinding((LinearLayoutCompat) rootView,
          buttonFillInFromProfile, itemRegion, itemSubRegion, layoutContent, viewHeader);
    }
    // Only one id is ever reported, the first missing one, turned into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
