/*
 * Wraps the item_resume_additional_information layout, whose LinearLayoutCompat root has a
 * FormHeaderView, a text label and a content container. inflate creates the root and attaches it
 * only when asked, then passes it to bind. bind looks the three children up in order and builds
 * the binding only when all are present; otherwise it throws naming the first missing id.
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

public final class ItemResumeAdditionalInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final FormHeaderView viewHeader;

  /**
   * Private constructor reached only from bind, so every field is set once to a non-null view.
   */
  private ItemResumeAdditionalInformationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView labelText, @NonNull LinearLayoutCompat layoutContent,
      @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.layoutContent = layoutContent;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeAdditionalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters from the root's XML are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeAdditionalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflated root comes back; the manual addView below
    // handles attaching.
    View root = inflater.inflate(R.layout.item_resume_additional_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeAdditionalInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a miss reports the missing view.
    int id;
    // Labeled block: a failed lookup breaks out with id still set to that view's resource id.
    missingId: {
      id = R.id.labelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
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

      // Throws ClassCastException unless the layout's root is a LinearLayoutCompat.
      return new ItemResumeAdditionalInformationBinding((LinearLayoutCompat) rootView, labelText,
          layoutContent, viewHeader);
    }
    // Example: a missing layoutContent stops the block after labelText is found, so the message
    // names layoutContent and viewHeader is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
