/*
 * Binds item_profile_other_documents, whose root holds a SimpleFormControl, two text labels and a
 * FormHeaderView. inflate creates the tree from that layout, optionally adds it to the parent and
 * passes the root to bind. bind fetches the four children in order and constructs the binding only
 * if all exist; otherwise it throws NullPointerException naming the first missing id. The
 * resulting object holds only references, so its fields stay tied to that one inflated view tree.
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
import com.melrazo.core.presentation.view.FormHeaderView;
import com.melrazo.core.presentation.view.SimpleFormControl;

public final class ItemProfileOtherDocumentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SimpleFormControl itemOtherDocuments;

  @NonNull
  public final AppCompatTextView labelAddOtherDocuments;

  @NonNull
  public final AppCompatTextView labelUploadResume;

  @NonNull
  public final FormHeaderView viewHeader;

  private ItemProfileOtherDocumentsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SimpleFormControl itemOtherDocuments,
      @NonNull AppCompatTextView labelAddOtherDocuments,
      @NonNull AppCompatTextView labelUploadResume, @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.itemOtherDocuments = itemOtherDocuments;
    this.labelAddOtherDocuments = labelAddOtherDocuments;
    this.labelUploadResume = labelUploadResume;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileOtherDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root stays detached and gets no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileOtherDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false gives layout parameters matching that parent,
    // yet keeps the returned view the item root that bind expects.
    View root = inflater.inflate(R.layout.item_profile_other_documents, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileOtherDocumentsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several views are missing;
      // itemOtherDocuments is checked first.
      id = R.id.itemOtherDocuments;
      SimpleFormControl itemOtherDocuments = ViewBindings.findChildViewById(rootView, id);
      if (itemOtherDocuments == null) {
        break missingId;
      }

      id = R.id.labelAddOtherDocuments;
      AppCompatTextView labelAddOtherDocuments = ViewBindings.findChildViewById(rootView, id);
      if (labelAddOtherDocuments == null) {
        break missingId;
      }

      id = R.id.labelUploadResume;
      AppCompatTextView labelUploadResume = ViewBindings.findChildViewById(rootView, id);
      if (labelUploadResume == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      return new ItemProfileOtherDocumentsBinding((LinearLayoutCompat) rootView, itemOtherDocuments,
          labelAddOtherDocuments, labelUploadResume, viewHeader);
    }
    // getResourceName turns the numeric id held in id into its package:type/name form, so the
    // exception text identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
