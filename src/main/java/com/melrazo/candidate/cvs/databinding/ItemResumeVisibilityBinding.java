/*
 * Wraps the item_resume_visibility layout, rooted at a LinearLayoutCompat, in typed references to
 * its header, content container, a SpinnerFormControl, a RadioGroup and three platform RadioButton
 * views. inflate builds the view tree and passes its root to bind, which resolves all seven
 * children by id in a fixed order and throws naming the first one absent, so every public field of
 * a constructed binding is non-null.
 */
package com.melrazo.candidate.cvs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.candidate.cvs.R;
import com.melrazo.core.presentation.view.FormHeaderView;
import com.melrazo.core.presentation.view.SpinnerFormControl;

public final class ItemResumeVisibilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SpinnerFormControl itemBlacklistCompanies;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final RadioButton radioButtonAll;

  @NonNull
  public final RadioButton radioButtonAllExcept;

  @NonNull
  public final RadioButton radioButtonNone;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final FormHeaderView viewHeader;

  private ItemResumeVisibilityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SpinnerFormControl itemBlacklistCompanies,
      @NonNull LinearLayoutCompat layoutContent, @NonNull RadioButton radioButtonAll,
      @NonNull RadioButton radioButtonAllExcept, @NonNull RadioButton radioButtonNone,
      @NonNull RadioGroup radioGroup, @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.itemBlacklistCompanies = itemBlacklistCompanies;
    this.layoutContent = layoutContent;
    this.radioButtonAll = radioButtonAll;
    this.radioButtonAllExcept = radioButtonAllExcept;
    this.radioButtonNone = radioButtonNone;
    this.radioGroup = radioGroup;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeVisibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeVisibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params, but attach stays false so inflate returns the root that bind
    // needs; attaching happens here only on request, and attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_resume_visibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeVisibilityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it names the failing view; for
      // example, a missing itemBlacklistCompanies ends the search at once with that id, and none
      // of the other six are looked up.
      id = R.id.itemBlacklistCompanies;
      SpinnerFormControl itemBlacklistCompanies = ViewBindings.findChildViewById(rootView, id);
      if (itemBlacklistCompanies == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.radioButtonAll;
      // Unlike the resume type item, RadioButton here is android.widget.RadioButton, so these
      // lookups expect the platform class or a subclass of it.
      RadioButton radioButtonAll = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAll == null) {
        break missingId;
      }

      id = R.id.radioButtonAllExcept;
      RadioButton radioButtonAllExcept = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAllExcept == null) {
        break missingId;
      }

      id = R.id.radioButtonNone;
      RadioButton radioButtonNone = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonNone == null) {
        break missingId;
      }

      // The group is resolved independently of the buttons; bind checks only that each id exists
      // under the root, not how the views are nested.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; the three RadioButton arguments share a type,
      // so their order must match the constructor's.
      return new ItemResumeVisibilityBinding((LinearLayoutCompat) rootView, itemBlacklistCompanies,
          layoutContent, radioButtonAll, radioButtonAllExcept, radioButtonNone, radioGroup,
          viewHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
