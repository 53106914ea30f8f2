/*
 * Binds item_profile_social_status, whose middle section is an included layout. bind finds that
 * child by id and wraps it with ItemSocialStatusBinding.bind, so callers reach its views through
 * the nested binding in layoutSocialStatus rather than through direct fields. The upload-resume
 * label and the FormHeaderView are looked up directly. The private constructor runs only when all
 * three lookups succeed.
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
import com.melrazo.core.databinding.ItemSocialStatusBinding;
import com.melrazo.core.presentation.view.FormHeaderView;

public final class ItemProfileSocialStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView labelUploadResume;

  /**
   * Holds a binding object, not a View; its root is the child found under R.id.layoutSocialStatus.
   */
  @NonNull
  public final ItemSocialStatusBinding layoutSocialStatus;

  @NonNull
  public final FormHeaderView viewHeader;

  private ItemProfileSocialStatusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView labelUploadResume,
      @NonNull ItemSocialStatusBinding layoutSocialStatus, @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.labelUploadResume = labelUploadResume;
    this.layoutSocialStatus = layoutSocialStatus;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileSocialStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileSocialStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so the returned view is the item root, which bind requires; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_profile_social_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileSocialStatusBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.labelUploadResume;
      AppCompatTextView labelUploadResume = ViewBindings.findChildViewById(rootView, id);
      if (labelUploadResume == null) {
        break missingId;
      }

      id = R.id.layoutSocialStatus;
      // Fetched as a plain View because only its presence is checked here; the typed lookups of
      // its contents happen in ItemSocialStatusBinding.bind.
      View layoutSocialStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutSocialStatus == null) {
        break missingId;
      }
      // The nested bind runs before viewHeader is checked, so it is still called when the header
      // later turns out to be missing and this method throws.
      ItemSocialStatusBinding binding_layoutSocialStatus = ItemSocialStatusBinding.bind(layoutSocialStatus);

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      return new ItemProfileSocialStatusBinding((LinearLayoutCompat) rootView, labelUploadResume,
          binding_layoutSocialStatus, viewHeader);
    }
    // This message can name only labelUploadResume, layoutSocialStatus or viewHeader, whichever
    // lookup in this method failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
