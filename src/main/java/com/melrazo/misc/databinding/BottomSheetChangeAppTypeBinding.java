/*
 * Binds a bottom-sheet layout whose root is a LinearLayoutCompat with two TextViews, exposed as
 * candidateButton and employerButton. Both inflate overloads inflate the layout and then call
 * bind. Callers can also call bind on a root they inflated themselves. Either way the object comes
 * from the private constructor, so it always holds non-null references to both views.
 */
package com.melrazo.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.misc.R;

public final class BottomSheetChangeAppTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView candidateButton;

  @NonNull
  public final TextView employerButton;

  private BottomSheetChangeAppTypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView candidateButton, @NonNull TextView employerButton) {
    this.rootView = rootView;
    this.candidateButton = candidateButton;
    this.employerButton = employerButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChangeAppTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflater has no container to build layout params from,
    // so the root's layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChangeAppTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by hand below rather than by the inflater, which is why false is
    // passed here even when attachToParent is true. The parent is still passed so layout params
    // can be made from it. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_change_app_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChangeAppTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.candidate_button;
      TextView candidateButton = ViewBindings.findChildViewById(rootView, id);
      if (candidateButton == null) {
        break missingId;
      }

      id = R.id.employer_button;
      TextView employerButton = ViewBindings.findChildViewById(rootView, id);
      if (employerButton == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayoutCompat, this cast throws ClassCastException
      // instead of the NullPointerException below.
      return new BottomSheetChangeAppTypeBinding((LinearLayoutCompat) rootView, candidateButton,
          employerButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
