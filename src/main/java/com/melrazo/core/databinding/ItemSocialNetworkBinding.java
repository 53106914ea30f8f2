/*
 * Binds the item_social_network layout, a ConstraintLayout root holding an AppCompatImageView, a
 * TextInputEditText and an AppCompatSpinner, to three public non-null fields. Both inflate
 * overloads end in bind, which looks the three children up by id and throws if any is absent, so a
 * built binding always holds all of them.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.melrazo.core.R;

public final class ItemSocialNetworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView buttonRemove;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final AppCompatSpinner spinner;

  private ItemSocialNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonRemove, @NonNull TextInputEditText input,
      @NonNull AppCompatSpinner spinner) {
    this.rootView = rootView;
    this.buttonRemove = buttonRemove;
    this.input = input;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSocialNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied until the view is later added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSocialNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens on the next
    // line, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_social_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocialNetworkBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run buttonRemove, input, spinner; the first one missing decides which name is
    // reported, and later ones are never checked.
    missingId: {
      id = R.id.buttonRemove;
      AppCompatImageView buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      id = R.id.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException even when
      // all three children exist.
      return new ItemSocialNetworkBinding((ConstraintLayout) rootView, buttonRemove, input,
          spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
