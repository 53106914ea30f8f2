/*
 * Binds the create-interview form layout: a LinearLayout root with a create button, nine
 * StandardFormControl rows, a label and an included toolbar. The inflate overloads inflate the
 * layout and hand its root to bind, which looks up every child by id in a fixed order and builds
 * the binding only if all of them are present. The toolbar is kept as its own ToolbarBinding
 * rather than as a raw view, so its inner views are reached through that nested binding. Every
 * field is final and set once, so a binding is a fixed set of references into one inflated view
 * tree.
 */
package com.melrazo.employer.interviews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.StandardFormControl;
import com.melrazo.employer.interviews.R;

public final class FragmentCreateInterviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilledProgressButton buttonCreateInterview;

  @NonNull
  public final StandardFormControl itemComment;

  @NonNull
  public final StandardFormControl itemCv;

  @NonNull
  public final StandardFormControl itemDate;

  @NonNull
  public final StandardFormControl itemEmail;

  @NonNull
  public final StandardFormControl itemLink;

  @NonNull
  public final StandardFormControl itemPlace;

  @NonNull
  public final StandardFormControl itemTime;

  @NonNull
  public final StandardFormControl itemType;

  @NonNull
  public final StandardFormControl itemVacancy;

  @NonNull
  public final TextView labelFio;

  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentCreateInterviewBinding(@NonNull LinearLayout rootView,
      @NonNull FilledProgressButton buttonCreateInterview,
      @NonNull StandardFormControl itemComment, @NonNull StandardFormControl itemCv,
      @NonNull StandardFormControl itemDate, @NonNull StandardFormControl itemEmail,
      @NonNull StandardFormControl itemLink, @NonNull StandardFormControl itemPlace,
      @NonNull StandardFormControl itemTime, @NonNull StandardFormControl itemType,
      @NonNull StandardFormControl itemVacancy, @NonNull TextView labelFio,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonCreateInterview = buttonCreateInterview;
    this.itemComment = itemComment;
    this.itemCv = itemCv;
    this.itemDate = itemDate;
    this.itemEmail = itemEmail;
    this.itemLink = itemLink;
    this.itemPlace = itemPlace;
    this.itemTime = itemTime;
    this.itemType = itemType;
    this.itemVacancy = itemVacancy;
    this.labelFio = labelFio;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateInterviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added by hand, which keeps the parent's
    // layout params and means bind receives the layout root; inflating with true would return the
    // parent instead. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create_interview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateInterviewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id just searched, so only
    // the first missing view in this order is reported. For example, if itemCv and labelFio are
    // both absent, the error names itemCv.
    missingId: {
      id = R.id.buttonCreateInterview;
      FilledProgressButton buttonCreateInterview = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateInterview == null) {
        break missingId;
      }

      id = R.id.itemComment;
      StandardFormControl itemComment = ViewBindings.findChildViewById(rootView, id);
      if (itemComment == null) {
        break missingId;
      }

      id = R.id.itemCv;
      StandardFormControl itemCv = ViewBindings.findChildViewById(rootView, id);
      if (itemCv == null) {
        break missingId;
      }

      id = R.id.itemDate;
      StandardFormControl itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.itemEmail;
      StandardFormControl itemEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemEmail == null) {
        break missingId;
      }

      id = R.id.itemLink;
      StandardFormControl itemLink = ViewBindings.findChildViewById(rootView, id);
      if (itemLink == null) {
        break missingId;
      }

      id = R.id.itemPlace;
      StandardFormControl itemPlace = ViewBindings.findChildViewById(rootView, id);
      if (itemPlace == null) {
        break missingId;
      }

      id = R.id.itemTime;
      StandardFormControl itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.itemType;
      StandardFormControl itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      id = R.id.itemVacancy;
      StandardFormControl itemVacancy = ViewBindings.findChildViewById(rootView, id);
      if (itemVacancy == null) {
        break missingId;
      }

      id = R.id.labelFio;
      TextView labelFio = ViewBindings.findChildViewById(rootView, id);
      if (labelFio == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up as a plain View because the next step wraps it with
      // ToolbarBinding.bind, and the nested binding that call produces is what the toolbar field
      // stores.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new FragmentCreateInterviewBinding((LinearLayout) rootView, buttonCreateInterview,
          itemComment, itemCv, itemDate, itemEmail, itemLink, itemPlace, itemTime, itemType,
          itemVacancy, labelFio, binding_toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package:id/name
    // form so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
