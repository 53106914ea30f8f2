/*
 * Holds typed references to the views of the feedback filter layout: a done button, a reset
 * button, seven spinners, six labels, five dividers, a progress bar, a scroll container and an
 * included toolbar. The inflate methods turn R.layout.fragment_feedback_filter into a view and
 * hand it to bind, and bind can also be called on a view that already holds the layout. bind
 * resolves every id under the root in a fixed order and throws on the first one it cannot find.
 * Only after all lookups succeed does it run the private constructor, so no instance exists with a
 * missing view.
 */
package com.melrazo.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.messages.R;

/**
 * Instances are immutable: every field is final and set once in the private constructor, which
 * only bind calls.
 */
public final class FragmentFeedbackFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as FilledProgressButton, so the layout element with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FilledProgressButton buttonDone;

  @NonNull
  public final TextView buttonReset;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final View dividerActivities;

  @NonNull
  public final View dividerCvs;

  @NonNull
  public final View dividerResponseTypes;

  @NonNull
  public final View dividerStatuses;

  @NonNull
  public final View dividerVacancies;

  @NonNull
  public final TextView labelActivities;

  @NonNull
  public final TextView labelCvs;

  @NonNull
  public final TextView labelRegions;

  @NonNull
  public final TextView labelResponseTypes;

  @NonNull
  public final TextView labelStatuses;

  @NonNull
  public final TextView labelVacancies;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Spinner spinnerActivities;

  @NonNull
  public final Spinner spinnerCvs;

  @NonNull
  public final Spinner spinnerInvitationStatuses;

  @NonNull
  public final Spinner spinnerRegions;

  @NonNull
  public final Spinner spinnerResponseStatuses;

  @NonNull
  public final Spinner spinnerResponseTypes;

  @NonNull
  public final Spinner spinnerVacancies;

  /**
   * A nested binding, not a view: bind wraps the view with id toolbar through ToolbarBinding.bind
   * and stores the result.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Stores its arguments unchanged and checks nothing; the non-null promise of every field rests
   * on bind's lookups.
   */
  private FragmentFeedbackFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilledProgressButton buttonDone, @NonNull TextView buttonReset,
      @NonNull ScrollView content, @NonNull View dividerActivities, @NonNull View dividerCvs,
      @NonNull View dividerResponseTypes, @NonNull View dividerStatuses,
      @NonNull View dividerVacancies, @NonNull TextView labelActivities,
      @NonNull TextView labelCvs, @NonNull TextView labelRegions,
      @NonNull TextView labelResponseTypes, @NonNull TextView labelStatuses,
      @NonNull TextView labelVacancies, @NonNull ProgressBar progress,
      @NonNull Spinner spinnerActivities, @NonNull Spinner spinnerCvs,
      @NonNull Spinner spinnerInvitationStatuses, @NonNull Spinner spinnerRegions,
      @NonNull Spinner spinnerResponseStatuses, @NonNull Spinner spinnerResponseTypes,
      @NonNull Spinner spinnerVacancies, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.buttonReset = buttonReset;
    this.content = content;
    this.dividerActivities = dividerActivities;
    this.dividerCvs = dividerCvs;
    this.dividerResponseTypes = dividerResponseTypes;
    this.dividerStatuses = dividerStatuses;
    this.dividerVacancies = dividerVacancies;
    this.labelActivities = labelActivities;
    this.labelCvs = labelCvs;
    this.labelRegions = labelRegions;
    this.labelResponseTypes = labelResponseTypes;
    this.labelStatuses = labelStatuses;
    this.labelVacancies = labelVacancies;
    this.progress = progress;
    this.spinnerActivities = spinnerActivities;
    this.spinnerCvs = spinnerCvs;
    this.spinnerInvitationStatuses = spinnerInvitationStatuses;
    this.spinnerRegions = spinnerRegions;
    this.spinnerResponseStatuses = spinnerResponseStatuses;
    this.spinnerResponseTypes = spinnerResponseTypes;
    this.spinnerVacancies = spinnerVacancies;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent layout params and stays detached until the caller adds
   * it.
   */
  @NonNull
  public static FragmentFeedbackFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentFeedbackFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that parent, while false defers
    // attaching to the addView below. With true, the inflater would return parent instead of the
    // layout's root, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.fragment_feedback_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view that already holds this layout and needs it to be a ConstraintLayout, because
   * the constructor call casts it. Another root type throws ClassCastException after every lookup
   * has passed.
   */
  @NonNull
  public static FragmentFeedbackFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before the lookup, so after a break id still holds the view that was not
    // found. A successful run returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.buttonDone;
      // findChildViewById returns null when no view with this id lies under rootView. Lookups run
      // in field order, so if both buttonReset and progress are absent, only buttonReset is
      // reported.
      FilledProgressButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.buttonReset;
      TextView buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dividerActivities;
      View dividerActivities = ViewBindings.findChildViewById(rootView, id);
      if (dividerActivities == null) {
        break missingId;
      }

      id = R.id.dividerCvs;
      View dividerCvs = ViewBindings.findChildViewById(rootView, id);
      if (dividerCvs == null) {
        break missingId;
      }

      id = R.id.dividerResponseTypes;
      View dividerResponseTypes = ViewBindings.findChildViewById(rootView, id);
      if (dividerResponseTypes == null) {
        break missingId;
      }

      id = R.id.dividerStatuses;
      View dividerStatuses = ViewBindings.findChildViewById(rootView, id);
      if (dividerStatuses == null) {
        break missingId;
      }

      id = R.id.dividerVacancies;
      View dividerVacancies = ViewBindings.findChildViewById(rootView, id);
      if (dividerVacancies == null) {
        break missingId;
      }

      id = R.id.labelActivities;
      TextView labelActivities = ViewBindings.findChildViewById(rootView, id);
      if (labelActivities == null) {
        break missingId;
      }

      id = R.id.labelCvs;
      TextView labelCvs = ViewBindings.findChildViewById(rootView, id);
      if (labelCvs == null) {
        break missingId;
      }

      id = R.id.labelRegions;
      TextView labelRegions = ViewBindings.findChildViewById(rootView, id);
      if (labelRegions == null) {
        break missingId;
      }

      id = R.id.labelResponseTypes;
      TextView labelResponseTypes = ViewBindings.findChildViewById(rootView, id);
      if (labelResponseTypes == null) {
        break missingId;
      }

      id = R.id.labelStatuses;
      TextView labelStatuses = ViewBindings.findChildViewById(rootView, id);
      if (labelStatuses == null) {
        break missingId;
      }

      id = R.id.labelVacancies;
      TextView labelVacancies = ViewBindings.findChildViewById(rootView, id);
      if (labelVacancies == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.spinnerActivities;
      Spinner spinnerActivities = ViewBindings.findChildViewById(rootView, id);
      if (spinnerActivities == null) {
        break missingId;
      }

      id = R.id.spinnerCvs;
      Spinner spinnerCvs = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCvs == null) {
        break missingId;
      }

      id = R.id.spinnerInvitationStatuses;
      Spinner spinnerInvitationStatuses = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInvitationStatuses == null) {
        break missingId;
      }

      id = R.id.spinnerRegions;
      Spinner spinnerRegions = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRegions == null) {
        break missingId;
      }

      id = R.id.spinnerResponseStatuses;
      Spinner spinnerResponseStatuses = ViewBindings.findChildViewById(rootView, id);
      if (spinnerResponseStatuses == null) {
        break missingId;
      }

      id = R.id.spinnerResponseTypes;
      Spinner spinnerResponseTypes = ViewBindings.findChildViewById(rootView, id);
      if (spinnerResponseTypes == null) {
        break missingId;
      }

      id = R.id.spinnerVacancies;
      Spinner spinnerVacancies = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVacancies == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because only the binding made from it is kept.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Arguments must follow the constructor's parameter order. Many share the type View,
      // TextView or Spinner, so swapping two would still compile but bind the wrong views.
      return new FragmentFeedbackFilterBinding((ConstraintLayout) rootView, buttonDone, buttonReset,
          content, dividerActivities, dividerCvs, dividerResponseTypes, dividerStatuses,
          dividerVacancies, labelActivities, labelCvs, labelRegions, labelResponseTypes,
          labelStatuses, labelVacancies, progress, spinnerActivities, spinnerCvs,
          spinnerInvitationStatuses, spinnerRegions, spinnerResponseStatuses, spinnerResponseTypes,
          spinnerVacancies, binding_toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name in
    // package:id/entry form, for example ending in :id/spinnerCvs. It throws
    // Resources.NotFoundException itself for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view thus fails at bind time, naming the view, instead of
    // when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
