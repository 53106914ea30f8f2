/*
 * Binds the dialog_fragment_vacancy_address layout: a ready button, an included content section
 * and a toolbar. The included section and the toolbar are each wrapped in their own nested
 * binding. inflate builds the tree and calls bind, which looks up the views in order and throws
 * with the resource name of the first one missing.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.FilledProgressButton;

public final class DialogFragmentVacancyAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FilledProgressButton buttonReady;

  /**
   * This is a nested binding for the included vacancy address content. Its inner views are reached
   * through it, not through fields of this class.
   */
  @NonNull
  public final ItemCreateVacancyAddressBinding includeContent;

  @NonNull
  public final ToolbarBinding toolbar;

  private DialogFragmentVacancyAddressBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FilledProgressButton buttonReady,
      @NonNull ItemCreateVacancyAddressBinding includeContent, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonReady = buttonReady;
    this.includeContent = includeContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentVacancyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentVacancyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_vacancy_address, parent, false);
    // Callers asking for attachment must pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentVacancyAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonReady;
      FilledProgressButton buttonReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonReady == null) {
        break missingId;
      }

      id = R.id.includeContent;
      View includeContent = ViewBindings.findChildViewById(rootView, id);
      if (includeContent == null) {
        break missingId;
      }
      // The content section is bound before the toolbar is looked up. If this nested bind throws,
      // a missing toolbar is never reported, because that lookup has not run yet.
      ItemCreateVacancyAddressBinding binding_includeContent = ItemCreateVacancyAddressBinding.bind(includeContent);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new DialogFragmentVacancyAddressBinding((LinearLayoutCompat) rootView, buttonReady,
          binding_includeContent, binding_toolbar);
    }
    // Reached only through a break. The message names the one id that was absent, for example one
    // ending in id/includeContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
