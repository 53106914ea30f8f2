/*
 * Wraps the item_resume_type layout, rooted at a LinearLayoutCompat, in typed references to a
 * FormHeaderView, a content container and three RadioButton views. inflate builds the view tree
 * and passes its root to bind, which resolves each child by id and stops at the first one that is
 * absent, so a constructed binding never holds null.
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
import com.melrazo.core.presentation.view.RadioButton;

public final class ItemResumeTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final RadioButton radioButtonPermanentEmployment;

  @NonNull
  public final RadioButton radioButtonResumeOfMinorCitizen;

  @NonNull
  public final RadioButton radioButtonShortTermEmployment;

  @NonNull
  public final FormHeaderView viewHeader;

  private ItemResumeTypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat layoutContent,
      @NonNull RadioButton radioButtonPermanentEmployment,
      @NonNull RadioButton radioButtonResumeOfMinorCitizen,
      @NonNull RadioButton radioButtonShortTermEmployment, @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.radioButtonPermanentEmployment = radioButtonPermanentEmployment;
    this.radioButtonResumeOfMinorCitizen = radioButtonResumeOfMinorCitizen;
    this.radioButtonShortTermEmployment = radioButtonShortTermEmployment;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from the XML until it is attached
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params, but attach stays false so inflate returns the root for bind;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_resume_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // RadioButton here is the com.melrazo.core.presentation.view class, not
      // android.widget.RadioButton, so the layout's view under this id must be that class or the
      // assignment throws ClassCastException.
      id = R.id.radioButtonPermanentEmployment;
      RadioButton radioButtonPermanentEmployment = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPermanentEmployment == null) {
        break missingId;
      }

      // If only radioButtonResumeOfMinorCitizen is missing, the two earlier lookups succeed, id
      // stays R.id.radioButtonResumeOfMinorCitizen after the break, and the last two never run.
      id = R.id.radioButtonResumeOfMinorCitizen;
      RadioButton radioButtonResumeOfMinorCitizen = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonResumeOfMinorCitizen == null) {
        break missingId;
      }

      id = R.id.radioButtonShortTermEmployment;
      RadioButton radioButtonShortTermEmployment = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonShortTermEmployment == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // The three RadioButton arguments share a type, so their order must match the constructor's
      // or a swap would still compile; the cast requires a LinearLayoutCompat root.
      return new ItemResumeTypeBinding((LinearLayoutCompat) rootView, layoutContent,
          radioButtonPermanentEmployment, radioButtonResumeOfMinorCitizen,
          radioButtonShortTermEmployment, viewHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
