/*
 * Wraps the view tree inflated from fragment_settings in an object whose fields point straight at
 * its push-button text view and its toolbar, with the toolbar wrapped in its own ToolbarBinding.
 * Both inflate overloads build the tree and pass it to bind. bind looks up each required child
 * under the root and throws if any is missing, so a returned binding always holds every view.
 */
package com.melrazo.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.misc.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentSettingsPushButton;

  @NonNull
  public final ToolbarBinding fragmentSettingsToolbar;

  /**
   * Private, so only bind creates instances, and it does so only after every lookup succeeded;
   * none of the fields can be null.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentSettingsPushButton,
      @NonNull ToolbarBinding fragmentSettingsToolbar) {
    this.rootView = rootView;
    this.fragmentSettingsPushButton = fragmentSettingsPushButton;
    this.fragmentSettingsToolbar = fragmentSettingsToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false keeps the
    // view detached. The add below then happens only on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Each break leaves this block with id still naming the lookup that failed. A successful run
    // returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.fragment_settings_push_button;
      TextView fragmentSettingsPushButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsPushButton == null) {
        break missingId;
      }

      id = R.id.fragment_settings_toolbar;
      View fragmentSettingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_fragmentSettingsToolbar = ToolbarBinding.bind(fragmentSettingsToolbar);

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, fragmentSettingsPushButton,
          binding_fragmentSettingsToolbar);
    }
    // Example: the button is found but the toolbar is not, so id is R.id.fragment_settings_toolbar
    // and the message ends with its full resource name, type id and entry
    // fragment_settings_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
