/*
 * Binds the dialog_fragment_work_history_preview layout, a read-only view of work history entries,
 * to typed fields. It holds seven StandardFormControl items, one text label and a nested toolbar
 * binding. Inflation goes through the inflate overloads into bind. bind looks up each child by id
 * in order, builds the binding once all are present, and otherwise throws with the first missing
 * id's name. All fields are final and set once in the private constructor, so a binding never
 * changes which views it points at.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.StandardFormControl;

public final class DialogFragmentWorkHistoryPreviewBinding implements ViewBinding {
  /**
   * bind casts the passed root to LinearLayoutCompat, and getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final StandardFormControl itemCompanyName;

  @NonNull
  public final StandardFormControl itemDemands;

  @NonNull
  public final StandardFormControl itemDurationOfWork;

  @NonNull
  public final StandardFormControl itemExperience;

  @NonNull
  public final StandardFormControl itemPosition;

  @NonNull
  public final StandardFormControl itemProfessionalSphere;

  @NonNull
  public final StandardFormControl itemTrademarkName;

  @NonNull
  public final AppCompatTextView labelServedInMilitary;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Reachable only from bind, after every view has passed its null check. Seven parameters share
   * StandardFormControl, so argument order is the only thing tying each view to its field.
   */
  private DialogFragmentWorkHistoryPreviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull StandardFormControl itemCompanyName, @NonNull StandardFormControl itemDemands,
      @NonNull StandardFormControl itemDurationOfWork,
      @NonNull StandardFormControl itemExperience, @NonNull StandardFormControl itemPosition,
      @NonNull StandardFormControl itemProfessionalSphere,
      @NonNull StandardFormControl itemTrademarkName,
      @NonNull AppCompatTextView labelServedInMilitary, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.itemCompanyName = itemCompanyName;
    this.itemDemands = itemDemands;
    this.itemDurationOfWork = itemDurationOfWork;
    this.itemExperience = itemExperience;
    this.itemPosition = itemPosition;
    this.itemProfessionalSphere = itemProfessionalSphere;
    this.itemTrademarkName = itemTrademarkName;
    this.labelServedInMilitary = labelServedInMilitary;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentWorkHistoryPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentWorkHistoryPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Adding to the parent happens after
    // inflation and requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_work_history_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentWorkHistoryPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to that lookup's id.
    missingId: {
      id = R.id.itemCompanyName;
      // A null result means no descendant carries the id. A view of a different class under the id
      // throws ClassCastException here instead.
      StandardFormControl itemCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanyName == null) {
        break missingId;
      }

      id = R.id.itemDemands;
      StandardFormControl itemDemands = ViewBindings.findChildViewById(rootView, id);
      if (itemDemands == null) {
        break missingId;
      }

      id = R.id.itemDurationOfWork;
      StandardFormControl itemDurationOfWork = ViewBindings.findChildViewById(rootView, id);
      if (itemDurationOfWork == null) {
        break missingId;
      }

      id = R.id.itemExperience;
      StandardFormControl itemExperience = ViewBindings.findChildViewById(rootView, id);
      if (itemExperience == null) {
        break missingId;
      }

      id = R.id.itemPosition;
      StandardFormControl itemPosition = ViewBindings.findChildViewById(rootView, id);
      if (itemPosition == null) {
        break missingId;
      }

      id = R.id.itemProfessionalSphere;
      StandardFormControl itemProfessionalSphere = ViewBindings.findChildViewById(rootView, id);
      if (itemProfessionalSphere == null) {
        break missingId;
      }

      id = R.id.itemTrademarkName;
      StandardFormControl itemTrademarkName = ViewBindings.findChildViewById(rootView, id);
      if (itemTrademarkName == null) {
        break missingId;
      }

      id = R.id.labelServedInMilitary;
      // The only lookup here that is not a StandardFormControl, so this one expects an
      // AppCompatTextView.
      AppCompatTextView labelServedInMilitary = ViewBindings.findChildViewById(rootView, id);
      if (labelServedInMilitary == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built after the null check, so ToolbarBinding.bind always gets the found toolbar view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new DialogFragmentWorkHistoryPreviewBinding((LinearLayoutCompat) rootView,
          itemCompanyName, itemDemands, itemDurationOfWork, itemExperience, itemPosition,
          itemProfessionalSphere, itemTrademarkName, labelServedInMilitary, binding_toolbar);
    }
    // Converts the numeric id into a package:type/entry name for the exception. If the first two
    // items are present and itemDurationOfWork is missing, the message names itemDurationOfWork.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
