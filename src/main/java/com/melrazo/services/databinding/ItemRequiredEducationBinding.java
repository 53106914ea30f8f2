/*
 * Binds the item_required_education layout, a LinearLayoutCompat root holding one
 * StandardFormControl. inflate creates the tree and passes it to bind. bind finds that control and
 * creates the instance only when the control is present, so the field is never null.
 */
package com.melrazo.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.presentation.view.StandardFormControl;
import com.melrazo.services.R;

public final class ItemRequiredEducationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The only required child; without it bind throws instead of returning a binding.
   */
  @NonNull
  public final StandardFormControl itemRequiredEducation;

  private ItemRequiredEducationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull StandardFormControl itemRequiredEducation) {
    this.rootView = rootView;
    this.itemRequiredEducation = itemRequiredEducation;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequiredEducationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent without attaching; the caller adds the returned root wherever it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequiredEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_required_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequiredEducationBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break always means itemRequiredEducation was missing, and id already
    // holds that id for the message below.
    missingId: {
      id = R.id.itemRequiredEducation;
      StandardFormControl itemRequiredEducation = ViewBindings.findChildViewById(rootView, id);
      if (itemRequiredEducation == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root and throws ClassCastException otherwise.
      return new ItemRequiredEducationBinding((LinearLayoutCompat) rootView,
          itemRequiredEducation);
    }
    // Reached only when the lookup failed; getResourceName gives the readable name reported in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
