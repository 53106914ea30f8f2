/*
 * Wraps the views of the preferred-job layout. inflate builds the layout and hands its root to
 * bind, which finds the nested forms view, the content container and the header under that root
 * and stores them in final fields. The nested forms view is passed on to
 * ItemCvCreateFormsBinding.bind, so one call here also binds every control of that sub-layout.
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
import com.melrazo.core.presentation.view.FormHeaderView;

public final class ItemCreateResumePreferredJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Its own getRoot is the view found under the id includeForms, not this layout's root.
   */
  @NonNull
  public final ItemCvCreateFormsBinding includeForms;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final FormHeaderView viewHeader;

  private ItemCreateResumePreferredJobBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ItemCvCreateFormsBinding includeForms, @NonNull LinearLayoutCompat layoutContent,
      @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.includeForms = includeForms;
    this.layoutContent = layoutContent;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateResumePreferredJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateResumePreferredJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is done by hand
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_create_resume_preferred_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateResumePreferredJobBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.includeForms;
      View includeForms = ViewBindings.findChildViewById(rootView, id);
      if (includeForms == null) {
        break missingId;
      }
      // If a view is missing inside the nested layout, the nested bind throws with that layout's
      // id before layoutContent or viewHeader are looked up.
      ItemCvCreateFormsBinding binding_includeForms = ItemCvCreateFormsBinding.bind(includeForms);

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

      // The cast needs the layout's root to be a LinearLayoutCompat.
      return new ItemCreateResumePreferredJobBinding((LinearLayoutCompat) rootView,
          binding_includeForms, layoutContent, viewHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
