/*
 * Binds the view_sign_in layout: a LinearLayoutCompat root with a title, an icon, one
 * FilledProgressButton, two SocialsProgressButton views and two nested LinearLayoutCompat
 * containers. Inflating goes through the three-argument inflate, which inflates detached,
 * optionally adds to parent, and calls bind. bind must find all seven children or it throws, so a
 * layout lacking any of them cannot be bound by this class. The button types from the
 * presentation.view package are only held here, not configured.
 */
package com.melrazo.core.databinding;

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

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.SocialsProgressButton;

public final class ViewSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as a container rather than a plain View, so the view with this id must be a
   * LinearLayoutCompat for bind's lookup to succeed.
   */
  @NonNull
  public final LinearLayoutCompat viewSignInDivider;

  @NonNull
  public final FilledProgressButton viewSignInEsiaButton;

  @NonNull
  public final ImageView viewSignInIcon;

  @NonNull
  public final SocialsProgressButton viewSignInLeaderButton;

  @NonNull
  public final SocialsProgressButton viewSignInSkillsnetButton;

  @NonNull
  public final LinearLayoutCompat viewSignInSocialsButtons;

  @NonNull
  public final TextView viewSignInTitle;

  /**
   * All eight views are stored as given; bind is the only caller and never passes null.
   */
  private ViewSignInBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat viewSignInDivider,
      @NonNull FilledProgressButton viewSignInEsiaButton, @NonNull ImageView viewSignInIcon,
      @NonNull SocialsProgressButton viewSignInLeaderButton,
      @NonNull SocialsProgressButton viewSignInSkillsnetButton,
      @NonNull LinearLayoutCompat viewSignInSocialsButtons, @NonNull TextView viewSignInTitle) {
    this.rootView = rootView;
    this.viewSignInDivider = viewSignInDivider;
    this.viewSignInEsiaButton = viewSignInEsiaButton;
    this.viewSignInIcon = viewSignInIcon;
    this.viewSignInLeaderButton = viewSignInLeaderButton;
    this.viewSignInSkillsnetButton = viewSignInSkillsnetButton;
    this.viewSignInSocialsButtons = viewSignInSocialsButtons;
    this.viewSignInTitle = viewSignInTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the caller in control of attachment: with attachToParent false, the
    // root is returned unattached even when parent is given.
    View root = inflater.inflate(R.layout.view_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignInBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Seven lookups run in id order: divider, esia button, icon, leader button, skillsnet button,
    // socials buttons, title. Each stores its id before searching, so if the layout lacks only the
    // title, six lookups succeed and the exception names the title id.
    missingId: {
      id = R.id.view_sign_in_divider;
      LinearLayoutCompat viewSignInDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewSignInDivider == null) {
        break missingId;
      }

      id = R.id.view_sign_in_esia_button;
      // The generic lookup casts to FilledProgressButton on assignment. A view with this id but of
      // another class throws ClassCastException rather than reaching the missing-id path.
      FilledProgressButton viewSignInEsiaButton = ViewBindings.findChildViewById(rootView, id);
      if (viewSignInEsiaButton == null) {
        break missingId;
      }

      id = R.id.view_sign_in_icon;
      ImageView viewSignInIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewSignInIcon == null) {
        break missingId;
      }

      id = R.id.view_sign_in_leader_button;
      // Leader and skillsnet buttons share the SocialsProgressButton type, so only their ids tell
      // them apart.
      SocialsProgressButton viewSignInLeaderButton = ViewBindings.findChildViewById(rootView, id);
      if (viewSignInLeaderButton == null) {
        break missingId;
      }

      id = R.id.view_sign_in_skillsnet_button;
      SocialsProgressButton viewSignInSkillsnetButton = ViewBindings.findChildViewById(rootView, id);
      if (viewSignInSkillsnetButton == null) {
        break missingId;
      }

      id = R.id.view_sign_in_socials_buttons;
      LinearLayoutCompat viewSignInSocialsButtons = ViewBindings.findChildViewById(rootView, id);
      if (viewSignInSocialsButtons == null) {
        break missingId;
      }

      id = R.id.view_sign_in_title;
      TextView viewSignInTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewSignInTitle == null) {
        break missingId;
      }

      return new ViewSignInBinding((LinearLayoutCompat) rootView, viewSignInDivider,
          viewSignInEsiaButton, viewSignInIcon, viewSignInLeaderButton, viewSignInSkillsnetButton,
          viewSignInSocialsButtons, viewSignInTitle);
    }
    // Converts the failing id into its resource name, so the message identifies which of the seven
    // children was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
