/*
 * Wraps the item_resume_social_status layout in a binding with three direct child views and one
 * nested binding. The inflate overloads inflate the layout and pass its root to bind. bind finds
 * the children by ID in a fixed order, and it wraps the child found under R.id.layoutSocialStatus
 * in its own ItemSocialStatusBinding. The first child that is not found ends the lookups with an
 * exception naming that ID.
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

public final class ItemResumeSocialStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView buttonFillInFromProfile;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  /**
   * Exposed as a binding rather than a view, so callers reach the included layout's children
   * through it. That binding's getRoot is the view found under R.id.layoutSocialStatus.
   */
  @NonNull
  public final ItemSocialStatusBinding layoutSocialStatus;

  @NonNull
  public final FormHeaderView viewHeader;

  private ItemResumeSocialStatusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView buttonFillInFromProfile,
      @NonNull LinearLayoutCompat layoutContent, @NonNull ItemSocialStatusBinding layoutSocialStatus,
      @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.buttonFillInFromProfile = buttonFillInFromProfile;
    this.layoutContent = layoutContent;
    this.layoutSocialStatus = layoutSocialStatus;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeSocialStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeSocialStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent only for layout params. Attaching is done by hand afterwards, so
    // bind always receives the inflated root.
    View root = inflater.inflate(R.layout.item_resume_social_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeSocialStatusBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.buttonFillInFromProfile;
      AppCompatTextView buttonFillInFromProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonFillInFromProfile == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutSocialStatus;
      // Kept as a plain View because it is only handed on to the nested bind, not stored.
      View layoutSocialStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutSocialStatus == null) {
        break missingId;
      }
      // Runs before viewHeader is looked up. Any exception from this call propagates unchanged,
      // and it pre-empts the missingId report for a missing viewHeader.
      ItemSocialStatusBinding binding_layoutSocialStatus = ItemSocialStatusBinding.bind(layoutSocialStatus);

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat.
      return new ItemResumeSocialStatusBinding((LinearLayoutCompat) rootView, buttonFillInFromProfile,
          layoutContent, binding_layoutSocialStatus, viewHeader);
    }
    // id still holds the ID whose lookup failed, because each lookup assigns it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
