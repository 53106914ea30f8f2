/*
 * Collects the views of the vacancy detail screen into typed, non-null references over a
 * FrameLayout root. inflate builds R.layout.fragment_vacancy_detail and hands its root to bind.
 * bind finds the response button, content container, description label, layoutAuthEsia, progress
 * bar, list and toolbar by id. It wraps the toolbar in a ToolbarBinding and builds the object only
 * when all seven exist. Field names follow the ids, which here mix camelCase and snake_case.
 */
package com.melrazo.candidate.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.candidate.vacancies.R;
import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.FilledProgressButton;

public final class FragmentVacancyDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FilledProgressButton buttonResponse;

  /**
   * Bound from content_container; bind only checks that it is a ConstraintLayout and keeps it,
   * without touching its children.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextView labelAuthDescription;

  @NonNull
  public final LinearLayoutCompat layoutAuthEsia;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  /**
   * A nested ToolbarBinding, so toolbar children are reached through it rather than by new
   * lookups.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentVacancyDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FilledProgressButton buttonResponse, @NonNull ConstraintLayout contentContainer,
      @NonNull TextView labelAuthDescription, @NonNull LinearLayoutCompat layoutAuthEsia,
      @NonNull ProgressBar progress, @NonNull RecyclerView recycler,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonResponse = buttonResponse;
    this.contentContainer = contentContainer;
    this.labelAuthDescription = labelAuthDescription;
    this.layoutAuthEsia = layoutAuthEsia;
    this.progress = progress;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacancyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root gets no container layout params and the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacancyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the FrameLayout that the cast in bind expects,
    // even when a parent is passed.
    View root = inflater.inflate(R.layout.fragment_vacancy_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacancyDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Seven lookups run in fixed order and the first null ends binding, so only one missing id
      // is ever reported.
      id = R.id.buttonResponse;
      FilledProgressButton buttonResponse = ViewBindings.findChildViewById(rootView, id);
      if (buttonResponse == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.labelAuthDescription;
      TextView labelAuthDescription = ViewBindings.findChildViewById(rootView, id);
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
      // Bound only after the null check above, so ToolbarBinding.bind always gets a found view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires a FrameLayout at the top of the layout; any other root throws
      // ClassCastException.
      return new FragmentVacancyDetailBinding((FrameLayout) rootView, buttonResponse,
          contentContainer, labelAuthDescription, layoutAuthEsia, progress, recycler,
          binding_toolbar);
    }
    // id still holds the failing lookup, e.g. R.id.progress when only the progress bar is missing,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
