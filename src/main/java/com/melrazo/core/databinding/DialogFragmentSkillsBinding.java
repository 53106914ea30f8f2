/*
 * Gives typed access to the views of the dialog_fragment_skills layout. These are two pale and two
 * filled progress buttons, an empty-state container with its title, a progress bar, a
 * RecyclerView, and a toolbar-and-search block. inflate builds the tree and hands its root to
 * bind, which finds each required child by id in a fixed order and wraps the toolbar view in a
 * ViewToolbarAndSearchBinding. The private constructor then stores them, so a binding exists only
 * when all nine children were found.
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
import com.melrazo.core.presentation.view.PaleProgressButton;

public final class DialogFragmentSkillsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PaleProgressButton buttonAddSkill;

  @NonNull
  public final FilledProgressButton buttonAddSkills;

  @NonNull
  public final PaleProgressButton buttonEmptyAddSkill;

  @NonNull
  public final FilledProgressButton buttonReady;

  @NonNull
  public final LinearLayoutCompat empty;

  @NonNull
  public final AppCompatTextView labelEmptyTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  /**
   * A nested binding built by ViewToolbarAndSearchBinding.bind from the view under R.id.toolbar;
   * the toolbar's inner views are reached through it.
   */
  @NonNull
  public final ViewToolbarAndSearchBinding toolbar;

  /**
   * Private, so bind is the only caller and no field can be null.
   */
  private DialogFragmentSkillsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PaleProgressButton buttonAddSkill, @NonNull FilledProgressButton buttonAddSkills,
      @NonNull PaleProgressButton buttonEmptyAddSkill, @NonNull FilledProgressButton buttonReady,
      @NonNull LinearLayoutCompat empty, @NonNull AppCompatTextView labelEmptyTitle,
      @NonNull ProgressBar progress, @NonNull RecyclerView recycler,
      @NonNull ViewToolbarAndSearchBinding toolbar) {
    this.rootView = rootView;
    this.buttonAddSkill = buttonAddSkill;
    this.buttonAddSkills = buttonAddSkills;
    this.buttonEmptyAddSkill = buttonEmptyAddSkill;
    this.buttonReady = buttonReady;
    this.empty = empty;
    this.labelEmptyTitle = labelEmptyTitle;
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
  public static DialogFragmentSkillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root rather than the
    // parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_skills, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so a missing child throws with root already inside parent.
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSkillsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    // Each step sets id before searching, so a break carries the first missing id out to the
    // throw; a full match returns from inside the block.
    missingId: {
      // findChildViewById searches within rootView's tree, so generic ids such as empty, progress
      // or recycler only match views inside this layout.
      id = R.id.buttonAddSkill;
      PaleProgressButton buttonAddSkill = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddSkill == null) {
        break missingId;
      }

      id = R.id.buttonAddSkills;
      FilledProgressButton buttonAddSkills = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddSkills == null) {
        break missingId;
      }

      id = R.id.buttonEmptyAddSkill;
      PaleProgressButton buttonEmptyAddSkill = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmptyAddSkill == null) {
        break missingId;
      }

      id = R.id.buttonReady;
      FilledProgressButton buttonReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonReady == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayoutCompat empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.labelEmptyTitle;
      AppCompatTextView labelEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelEmptyTitle == null) {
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
      // Taken as a plain View, because its inner views are bound by
      // ViewToolbarAndSearchBinding.bind in the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ViewToolbarAndSearchBinding binding_toolbar = ViewToolbarAndSearchBinding.bind(toolbar);

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown even when every child exists.
      return new DialogFragmentSkillsBinding((ConstraintLayout) rootView, buttonAddSkill,
          buttonAddSkills, buttonEmptyAddSkill, buttonReady, empty, labelEmptyTitle, progress,
          recycler, binding_toolbar);
    }
    // Converts the numeric id into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
