/*
 * Holds typed references to the views of the skills dialog, whose root is a ConstraintLayout:
 * several progress buttons, an empty-state panel, a button row, a progress bar, a list and a
 * toolbar with search. inflate builds the tree from the layout resource and passes it to bind.
 * bind checks all eleven children before constructing anything, so any binding it returns has
 * every field set. Binding a view tree from another layout ends in an exception rather than a
 * partial result.
 */
package com.melrazo.candidate.profile.databinding;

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

import com.melrazo.candidate.profile.R;
import com.melrazo.core.databinding.ViewToolbarAndSearchBinding;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.OutlinedProgressButton;
import com.melrazo.core.presentation.view.PaleProgressButton;

public final class DialogFragmentProfileSkillsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * buttonAddSkill and buttonEmptyAddSkill are separate views of the same PaleProgressButton type,
   * while buttonAddSkills is a FilledProgressButton, so the singular and plural names refer to
   * different widgets.
   */
  @NonNull
  public final PaleProgressButton buttonAddSkill;

  @NonNull
  public final FilledProgressButton buttonAddSkills;

  @NonNull
  public final OutlinedProgressButton buttonClear;

  @NonNull
  public final PaleProgressButton buttonEmptyAddSkill;

  @NonNull
  public final FilledProgressButton buttonSave;

  /**
   * The binding only stores these references; showing empty, progress or recycler is left to
   * whoever holds the binding.
   */
  @NonNull
  public final LinearLayoutCompat empty;

  @NonNull
  public final AppCompatTextView labelEmptyTitle;

  @NonNull
  public final LinearLayoutCompat layoutButtons;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  /**
   * toolbar is a nested binding rather than a View, so its inner views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final ViewToolbarAndSearchBinding toolbar;

  private DialogFragmentProfileSkillsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PaleProgressButton buttonAddSkill, @NonNull FilledProgressButton buttonAddSkills,
      @NonNull OutlinedProgressButton buttonClear,
      @NonNull PaleProgressButton buttonEmptyAddSkill,
      @NonNull FilledProgressButton buttonSave, @NonNull LinearLayoutCompat empty,
      @NonNull AppCompatTextView labelEmptyTitle, @NonNull LinearLayoutCompat layoutButtons,
      @NonNull ProgressBar progress, @NonNull RecyclerView recycler,
      @NonNull ViewToolbarAndSearchBinding toolbar) {
    this.rootView = rootView;
    this.buttonAddSkill = buttonAddSkill;
    this.buttonAddSkills = buttonAddSkills;
    this.buttonClear = buttonClear;
    this.buttonEmptyAddSkill = buttonEmptyAddSkill;
    this.buttonSave = buttonSave;
    this.empty = empty;
    this.labelEmptyTitle = labelEmptyTitle;
    this.layoutButtons = layoutButtons;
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
  public static DialogFragmentProfileSkillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentProfileSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent only supplies layout params; the root is added by hand
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_profile_skills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentProfileSkillsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in alphabetical order of id name; when several views are absent, only the first
    // one in this order is reported.
    missingId: {
      id = R.id.buttonAddSkill;
      // findChildViewById is generic, so this assignment casts; a view with this id but another
      // class throws ClassCastException instead of reaching the missing-view path.
      PaleProgressButton buttonAddSkill = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddSkill == null) {
        break missingId;
      }

      id = R.id.buttonAddSkills;
      FilledProgressButton buttonAddSkills = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddSkills == null) {
        break missingId;
      }

      id = R.id.buttonClear;
      OutlinedProgressButton buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonEmptyAddSkill;
      PaleProgressButton buttonEmptyAddSkill = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmptyAddSkill == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      FilledProgressButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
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

      id = R.id.layoutButtons;
      LinearLayoutCompat layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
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
      // The toolbar is fetched as a plain View because ViewToolbarAndSearchBinding.bind wraps it
      // next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ViewToolbarAndSearchBinding binding_toolbar = ViewToolbarAndSearchBinding.bind(toolbar);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogFragmentProfileSkillsBinding((ConstraintLayout) rootView, buttonAddSkill,
          buttonAddSkills, buttonClear, buttonEmptyAddSkill, buttonSave, empty, labelEmptyTitle,
          layoutButtons, progress, recycler, binding_toolbar);
    }
    // For example, if only recycler is absent, the break happens with id set to R.id.recycler, so
    // the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
