/*
 * Binds the item_resume_evaluation_of_completed_works layout: a LinearLayoutCompat root with a
 * FormHeaderView, a SwitchMaterial and a nested LinearLayoutCompat content container. inflate
 * creates the view tree and hands it to bind, which resolves the three children by id before
 * building the holder. The holder stores only final view references and no state of its own, so
 * the switch's checked state lives in the widget itself.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.melrazo.candidate.cvs.R;
import com.melrazo.core.presentation.view.FormHeaderView;

public final class ItemResumeEvaluationOfCompletedWorksBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final SwitchMaterial switchIsRatingVisible;

  @NonNull
  public final FormHeaderView viewHeader;

  private ItemResumeEvaluationOfCompletedWorksBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat layoutContent,
      @NonNull SwitchMaterial switchIsRatingVisible, @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.switchIsRatingVisible = switchIsRatingVisible;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeEvaluationOfCompletedWorksBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeEvaluationOfCompletedWorksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root instead of parent. This matters because bind
    // casts whatever it receives to LinearLayoutCompat. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_resume_evaluation_of_completed_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeEvaluationOfCompletedWorksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup stops at the first absent child in the order layoutContent, switchIsRatingVisible,
    // viewHeader. id is then left on that child's id for the error message after the block.
    missingId: {
      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.switchIsRatingVisible;
      // The found view is assigned to a SwitchMaterial variable, so a view with this id but
      // another class fails with ClassCastException instead of being reported as missing.
      SwitchMaterial switchIsRatingVisible = ViewBindings.findChildViewById(rootView, id);
      if (switchIsRatingVisible == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayoutCompat; the three children are passed in the
      // constructor's parameter order.
      return new ItemResumeEvaluationOfCompletedWorksBinding((LinearLayoutCompat) rootView,
          layoutContent, switchIsRatingVisible, viewHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
