/*
 * Turns the Skillsnet sign-in layout into typed references: a submit button, login and password
 * inputs, a scroll view and an included toolbar under a LinearLayoutCompat root. inflate builds
 * the tree from R.layout.fragment_sign_in_skillsnet and passes the root to bind. bind resolves
 * each child in turn, wraps the toolbar in a ToolbarBinding, and only then creates the instance.
 * Any gap in the layout throws with the missing resource name, so a returned binding never holds
 * null.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.TextInputView;

public final class FragmentSignInSkillsnetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FilledProgressButton fragmentSignInSkillsnetButton;

  /**
   * Login and password share the TextInputView class and are told apart only by their IDs.
   */
  @NonNull
  public final TextInputView fragmentSignInSkillsnetLogin;

  @NonNull
  public final TextInputView fragmentSignInSkillsnetPassword;

  @NonNull
  public final ScrollView fragmentSignInSkillsnetScroll;

  /**
   * Nested binding for the included toolbar, built by ToolbarBinding.bind inside this class's
   * bind.
   */
  @NonNull
  public final ToolbarBinding fragmentSignInSkillsnetToolbar;

  /**
   * Only bind reaches this, so every argument has been null-checked first.
   */
  private FragmentSignInSkillsnetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FilledProgressButton fragmentSignInSkillsnetButton,
      @NonNull TextInputView fragmentSignInSkillsnetLogin,
      @NonNull TextInputView fragmentSignInSkillsnetPassword,
      @NonNull ScrollView fragmentSignInSkillsnetScroll,
      @NonNull ToolbarBinding fragmentSignInSkillsnetToolbar) {
    this.rootView = rootView;
    this.fragmentSignInSkillsnetButton = fragmentSignInSkillsnetButton;
    this.fragmentSignInSkillsnetLogin = fragmentSignInSkillsnetLogin;
    this.fragmentSignInSkillsnetPassword = fragmentSignInSkillsnetPassword;
    this.fragmentSignInSkillsnetScroll = fragmentSignInSkillsnetScroll;
    this.fragmentSignInSkillsnetToolbar = fragmentSignInSkillsnetToolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInSkillsnetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not applied; the caller supplies them on
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInSkillsnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView below does that when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_in_skillsnet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If attachToParent was true, the view is already in parent even if bind then throws.
    return bind(root);
  }

  /**
   * Looks up each ID among the root's descendants and stops at the first one not found. A view of
   * the wrong class throws ClassCastException at its assignment. A root that is not a
   * LinearLayoutCompat fails at the cast in the return.
   */
  @NonNull
  public static FragmentSignInSkillsnetBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fragment_sign_in_skillsnet_button;
      FilledProgressButton fragmentSignInSkillsnetButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignInSkillsnetButton == null) {
        break missingId;
      }

      id = R.id.fragment_sign_in_skillsnet_login;
      TextInputView fragmentSignInSkillsnetLogin = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignInSkillsnetLogin == null) {
        break missingId;
      }

      id = R.id.fragment_sign_in_skillsnet_password;
      TextInputView fragmentSignInSkillsnetPassword = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignInSkillsnetPassword == null) {
        break missingId;
      }

      // Example: with the button, login and password present but no scroll view, the block exits
      // here with id equal to R.id.fragment_sign_in_skillsnet_scroll, and the toolbar is never
      // searched.
      id = R.id.fragment_sign_in_skillsnet_scroll;
      ScrollView fragmentSignInSkillsnetScroll = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignInSkillsnetScroll == null) {
        break missingId;
      }

      id = R.id.fragment_sign_in_skillsnet_toolbar;
      View fragmentSignInSkillsnetToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignInSkillsnetToolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is known to be non-null. Whatever ToolbarBinding.bind
      // throws propagates from this method before an outer binding exists.
      ToolbarBinding binding_fragmentSignInSkillsnetToolbar = ToolbarBinding.bind(fragmentSignInSkillsnetToolbar);

      return new FragmentSignInSkillsnetBinding((LinearLayoutCompat) rootView,
          fragmentSignInSkillsnetButton, fragmentSignInSkillsnetLogin,
          fragmentSignInSkillsnetPassword, fragmentSignInSkillsnetScroll,
          binding_fragmentSignInSkillsnetToolbar);
    }
    // Resolves the failed ID to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
