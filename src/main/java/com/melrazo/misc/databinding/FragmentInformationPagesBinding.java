/*
 * Binds the information pages screen, which holds one form control and an included toolbar.
 * inflate creates the layout and forwards it to bind, and bind returns an instance only when both
 * views are found. If a view is missing, bind instead throws with that view's resource name.
 */
package com.melrazo.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.SimpleFormControl;
import com.melrazo.misc.R;

public final class FragmentInformationPagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SimpleFormControl itemMobilityProgram;

  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentInformationPagesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SimpleFormControl itemMobilityProgram, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.itemMobilityProgram = itemMobilityProgram;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformationPagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformationPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, and parent is used only for layout params. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_information_pages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationPagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both views are absent the exception names itemMobilityProgram.
      id = R.id.itemMobilityProgram;
      SimpleFormControl itemMobilityProgram = ViewBindings.findChildViewById(rootView, id);
      if (itemMobilityProgram == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new FragmentInformationPagesBinding((LinearLayoutCompat) rootView,
          itemMobilityProgram, binding_toolbar);
    }
    // id still holds the failed lookup here, so the message names exactly the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
