/*
 * Binds the fragment_candidate_detail layout to typed fields for a button, a text label, a
 * container, a progress bar, a list and an included toolbar. inflate creates the tree and hands it
 * to bind, which checks six ids in a fixed order. bind either builds the binding or throws for the
 * first absent view. The private constructor means instances come only from bind, with every field
 * non-null.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.FilledProgressButton;

public final class FragmentCandidateDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilledProgressButton buttonInvite;

  @NonNull
  public final AppCompatTextView labelAuthDescription;

  @NonNull
  public final LinearLayoutCompat layoutAuthEsia;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Unlike the other fields this holds a ToolbarBinding built from the included layout, so toolbar
   * views are reached through it rather than through a View field.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentCandidateDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilledProgressButton buttonInvite,
      @NonNull AppCompatTextView labelAuthDescription,
      @NonNull LinearLayoutCompat layoutAuthEsia, @NonNull ProgressBar progress,
      @NonNull RecyclerView recycler, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonInvite = buttonInvite;
    this.labelAuthDescription = labelAuthDescription;
    this.layoutAuthEsia = layoutAuthEsia;
    this.progress = progress;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCandidateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's own layout attributes from the XML are not resolved
    // against any container, and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCandidateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually below; with attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_candidate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCandidateDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.buttonInvite;
      // findChildViewById infers its return type from the assignment, so a view with this id but
      // of another class fails with ClassCastException rather than reaching the missing-id path.
      FilledProgressButton buttonInvite = ViewBindings.findChildViewById(rootView, id);
      if (buttonInvite == null) {
        break missingId;
      }

      id = R.id.labelAuthDescription;
      AppCompatTextView labelAuthDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelAuthDescription == null) {
        break missingId;
      }

      id = R.id.layoutAuthEsia;
      LinearLayoutCompat layoutAuthEsia = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthEsia == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs only after the toolbar view is confirmed present; any exception it
      // throws propagates out of this method unchanged.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new FragmentCandidateDetailBinding((ConstraintLayout) rootView, buttonInvite,
          labelAuthDescription, layoutAuthEsia, progress, recycler, binding_toolbar);
    }
    // getResourceName turns the numeric id left in id into its package:type/entry name, e.g.
    // package:id/recycler when the recycler lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
