/*
 * Binds the feedback screen layout, rooted at a ConstraintLayout. inflate builds
 * R.layout.fragment_feedback, and bind resolves five action buttons, their LinearLayout container,
 * a progress bar, a list and the included toolbar. The candidate and employer buttons are separate
 * required views: two are OutlinedProgressButton and three are FilledProgressButton, so the layout
 * must hold all five. bind checks the nine ids in field order and throws a NullPointerException
 * naming the first one missing.
 */
package com.melrazo.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.OutlinedProgressButton;
import com.melrazo.messages.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns each lookup to its declared type. Replacing a FilledProgressButton with an
   * OutlinedProgressButton in the layout, or the reverse, therefore fails with a
   * ClassCastException during bind.
   */
  @NonNull
  public final FilledProgressButton buttonCandidateCancel;

  @NonNull
  public final FilledProgressButton buttonCandidateInvite;

  @NonNull
  public final OutlinedProgressButton buttonCandidateReject;

  @NonNull
  public final FilledProgressButton buttonEmployerCreateInterview;

  @NonNull
  public final OutlinedProgressButton buttonEmployerReject;

  /**
   * This container is looked up by its own id, independently of the buttons, so it is required
   * even though each button is also bound directly.
   */
  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Nested binding for the included toolbar, not the raw View.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so instances exist only after bind has found all nine views.
   */
  private FragmentFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilledProgressButton buttonCandidateCancel,
      @NonNull FilledProgressButton buttonCandidateInvite,
      @NonNull OutlinedProgressButton buttonCandidateReject,
      @NonNull FilledProgressButton buttonEmployerCreateInterview,
      @NonNull OutlinedProgressButton buttonEmployerReject, @NonNull LinearLayout buttons,
      @NonNull ProgressBar progress, @NonNull RecyclerView recycler,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonCandidateCancel = buttonCandidateCancel;
    this.buttonCandidateInvite = buttonCandidateInvite;
    this.buttonCandidateReject = buttonCandidateReject;
    this.buttonEmployerCreateInterview = buttonEmployerCreateInterview;
    this.buttonEmployerReject = buttonEmployerReject;
    this.buttons = buttons;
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
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and its layout_ attributes have no container
    // to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the ConstraintLayout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    // Attaching needs a non-null parent; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its id for the error.
    int id;
    // A break skips the return and lands on the error path, with id still holding the failed
    // lookup.
    missingId: {
      id = R.id.buttonCandidateCancel;
      FilledProgressButton buttonCandidateCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCandidateCancel == null) {
        break missingId;
      }

      id = R.id.buttonCandidateInvite;
      FilledProgressButton buttonCandidateInvite = ViewBindings.findChildViewById(rootView, id);
      if (buttonCandidateInvite == null) {
        break missingId;
      }

      id = R.id.buttonCandidateReject;
      OutlinedProgressButton buttonCandidateReject = ViewBindings.findChildViewById(rootView, id);
      if (buttonCandidateReject == null) {
        break missingId;
      }

      id = R.id.buttonEmployerCreateInterview;
      FilledProgressButton buttonEmployerCreateInterview = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmployerCreateInterview == null) {
        break missingId;
      }

      id = R.id.buttonEmployerReject;
      OutlinedProgressButton buttonEmployerReject = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmployerReject == null) {
        break missingId;
      }

      // Reaching this step means all five buttons were found. If buttons is missing, id holds
      // R.id.buttons, and progress, recycler and toolbar are never checked.
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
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
      // The toolbar view is wrapped only after its null check, so ToolbarBinding.bind always
      // receives a real view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast assumes a ConstraintLayout root; any other root type fails here with a
      // ClassCastException.
      return new FragmentFeedbackBinding((ConstraintLayout) rootView, buttonCandidateCancel,
          buttonCandidateInvite, buttonCandidateReject, buttonEmployerCreateInterview,
          buttonEmployerReject, buttons, progress, recycler, binding_toolbar);
    }
    // The exception names only the first missing id, in the order the lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
