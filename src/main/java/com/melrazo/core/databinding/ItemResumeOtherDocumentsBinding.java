/*
 * Holds typed references to the views of the resume other-documents section: a header, add and
 * fill-in buttons, a content container and one SimpleFormControl. Both inflate overloads inflate
 * the layout detached and then call bind, which callers may also use directly on an existing view.
 * bind resolves each child by id and returns a binding only when all five exist. Otherwise it
 * throws a NullPointerException naming the missing view.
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
import com.melrazo.core.presentation.view.SimpleFormControl;

/**
 * Immutable view holder. The constructor is private, so every instance comes from bind with all
 * fields non-null.
 */
public final class ItemResumeOtherDocumentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView buttonAdd;

  @NonNull
  public final AppCompatTextView buttonFillInFromProfile;

  @NonNull
  public final SimpleFormControl itemOtherDocuments;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final FormHeaderView viewHeader;

  /**
   * Assigns fields only. Null checks happen in bind before this is called.
   */
  private ItemResumeOtherDocumentsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView buttonAdd, @NonNull AppCompatTextView buttonFillInFromProfile,
      @NonNull SimpleFormControl itemOtherDocuments, @NonNull LinearLayoutCompat layoutContent,
      @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonFillInFromProfile = buttonFillInFromProfile;
    this.itemOtherDocuments = itemOtherDocuments;
    this.layoutContent = layoutContent;
    this.viewHeader = viewHeader;
  }

  /**
   * Returns the root view bind received, already typed as LinearLayoutCompat.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attaching, so the root comes back detached and without container layout
   * params.
   */
  @NonNull
  public static ItemResumeOtherDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is never attached during inflation, and addView attaches it only when asked.
   * attachToParent as true with a null parent throws a NullPointerException.
   */
  @NonNull
  public static ItemResumeOtherDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_resume_other_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeOtherDocumentsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out with id unchanged, skipping the return and reaching the exception
    // below.
    missingId: {
      id = R.id.buttonAdd;
      // Views are searched below rootView in field order, so with several absent only the first is
      // named.
      AppCompatTextView buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.buttonFillInFromProfile;
      AppCompatTextView buttonFillInFromProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonFillInFromProfile == null) {
        break missingId;
      }

      id = R.id.itemOtherDocuments;
      SimpleFormControl itemOtherDocuments = ViewBindings.findChildViewById(rootView, id);
      if (itemOtherDocuments == null) {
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

      // Requires the layout root to be a LinearLayoutCompat. Otherwise this cast throws
      // ClassCastException.
      return new ItemResumeOtherDocumentsBinding((LinearLayoutCompat) rootView, buttonAdd,
          buttonFillInFromProfile, itemOtherDocuments, layoutContent, viewHeader);
    }
    // Example: if itemOtherDocuments is absent, id is R.id.itemOtherDocuments, and the message
    // ends with a name of the form package:id/itemOtherDocuments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
