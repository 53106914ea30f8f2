/*
 * Binds the about-app screen: a LinearLayoutCompat root with an app icon image, policy and
 * security form rows, a version label and an included toolbar. Both inflate overloads end in bind.
 * bind finds each view by ID, wraps the toolbar in its own ToolbarBinding and passes everything to
 * the private constructor. A binding is therefore either complete or never created. The object
 * holds only final references; filling in the version text or handling row clicks is left to the
 * caller.
 */
package com.melrazo.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.SimpleFormControl;
import com.melrazo.misc.R;

public final class FragmentAboutAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imageAppIcon;

  /**
   * The policy and security rows are SimpleFormControl views, so the layout must declare these IDs
   * on views of that type for the assignment in bind to hold.
   */
  @NonNull
  public final SimpleFormControl itemPolicy;

  @NonNull
  public final SimpleFormControl itemSecurity;

  @NonNull
  public final TextView labelVersion;

  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentAboutAppBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imageAppIcon, @NonNull SimpleFormControl itemPolicy,
      @NonNull SimpleFormControl itemSecurity, @NonNull TextView labelVersion,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.imageAppIcon = imageAppIcon;
    this.itemPolicy = itemPolicy;
    this.itemSecurity = itemSecurity;
    this.labelVersion = labelVersion;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the root is returned detached and without
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching happens below only on request, and needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. Example: with both labelVersion and
      // toolbar missing, only labelVersion's ID is reported.
      id = R.id.imageAppIcon;
      ImageView imageAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageAppIcon == null) {
        break missingId;
      }

      id = R.id.itemPolicy;
      SimpleFormControl itemPolicy = ViewBindings.findChildViewById(rootView, id);
      if (itemPolicy == null) {
        break missingId;
      }

      id = R.id.itemSecurity;
      SimpleFormControl itemSecurity = ViewBindings.findChildViewById(rootView, id);
      if (itemSecurity == null) {
        break missingId;
      }

      id = R.id.labelVersion;
      TextView labelVersion = ViewBindings.findChildViewById(rootView, id);
      if (labelVersion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the toolbar root is checked here; lookups inside the included layout are handed to
      // ToolbarBinding.bind.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Reached only after all five lookups succeed. The unchecked cast throws ClassCastException
      // if the layout root is not a LinearLayoutCompat.
      return new FragmentAboutAppBinding((LinearLayoutCompat) rootView, imageAppIcon, itemPolicy,
          itemSecurity, labelVersion, binding_toolbar);
    }
    // id holds the ID that failed, because every break follows right after that ID's assignment
    // and lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
