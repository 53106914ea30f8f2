/*
 * Binds item_resume_relocations, a section with a FormHeaderView, a content container, a
 * LinearLayoutCompat meant to hold relocation rows and an add button, and exposes each as a final
 * field. inflate builds the tree and passes it to bind, which resolves the four children by ID and
 * builds the binding only when all are present, throwing on the first one that is absent.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.FormHeaderView;

public final class ItemResumeRelocationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView buttonAdd;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final LinearLayoutCompat layoutRelocations;

  @NonNull
  public final FormHeaderView viewHeader;

  /**
   * Private and reached only from bind, after all four lookups have returned views.
   */
  private ItemResumeRelocationsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView buttonAdd, @NonNull LinearLayoutCompat layoutContent,
      @NonNull LinearLayoutCompat layoutRelocations, @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.layoutContent = layoutContent;
    this.layoutRelocations = layoutRelocations;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeRelocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeRelocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the inflater return the layout root, which bind casts;
    // manual attachment follows only when attachToParent is true, and it requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_resume_relocations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeRelocationsBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID in id.
    int id;
    // The lookups run in the order buttonAdd, layoutContent, layoutRelocations, viewHeader, and
    // the first null ends the block. For example, a layout lacking layoutRelocations skips the
    // viewHeader lookup and reports layoutRelocations.
    missingId: {
      id = R.id.buttonAdd;
      AppCompatTextView buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutRelocations;
      LinearLayoutCompat layoutRelocations = ViewBindings.findChildViewById(rootView, id);
      if (layoutRelocations == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so the binding accepts only layouts with that root
      // class.
      return new ItemResumeRelocationsBinding((LinearLayoutCompat) rootView, buttonAdd,
          layoutContent, layoutRelocations, viewHeader);
    }
    // The ID is resolved to its resource name through the root's resources so that the message
    // identifies the absent view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
