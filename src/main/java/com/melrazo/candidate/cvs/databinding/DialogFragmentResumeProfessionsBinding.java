/*
 * Gives typed access to the professions dialog layout: two action buttons, a list with its
 * progress and empty-state views, and a toolbar that includes search. inflate inflates the layout
 * and delegates to bind. bind looks up each child by id in declaration order and stores them all
 * in one immutable instance. A missing view makes bind throw a NullPointerException carrying the
 * resource name of the first id not found.
 */
package com.melrazo.candidate.cvs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.candidate.cvs.R;
import com.melrazo.core.databinding.ViewToolbarAndSearchBinding;
import com.melrazo.core.presentation.view.OutlinedProgressButton;

public final class DialogFragmentResumeProfessionsBinding implements ViewBinding {
  /**
   * Root passed to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final OutlinedProgressButton buttonAdd;

  @NonNull
  public final OutlinedProgressButton buttonReset;

  /**
   * Container shown for the empty state; together with progress and recycler it forms the three
   * list states. Switching between them is left to the caller.
   */
  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final TextView labelEmptyTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Nested binding of the toolbar-and-search include, not the plain ToolbarBinding used by the
   * sibling dialogs.
   */
  @NonNull
  public final ViewToolbarAndSearchBinding toolbar;

  private DialogFragmentResumeProfessionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull OutlinedProgressButton buttonAdd, @NonNull OutlinedProgressButton buttonReset,
      @NonNull LinearLayout empty, @NonNull TextView labelEmptyTitle, @NonNull ProgressBar progress,
      @NonNull RecyclerView recycler, @NonNull ViewToolbarAndSearchBinding toolbar) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonReset = buttonReset;
    this.empty = empty;
    this.labelEmptyTitle = labelEmptyTitle;
    this.progress = progress;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentResumeProfessionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentResumeProfessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means root is the inflated layout, not the parent. With attachToParent true,
    // the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_fragment_resume_professions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentResumeProfessionsBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the throw below, with id naming the view that was not
    // found.
    missingId: {
      // Lookup order fixes which id is reported when several are missing. If both buttonAdd and
      // progress are absent, only R.id.buttonAdd appears in the message.
      id = R.id.buttonAdd;
      OutlinedProgressButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.buttonReset;
      OutlinedProgressButton buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.labelEmptyTitle;
      TextView labelEmptyTitle = ViewBindings.findChildViewById(rootView, id);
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
      // Found as a plain View because it is the root of an included layout;
      // ViewToolbarAndSearchBinding.bind then checks that layout's children and may throw on its
      // own.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ViewToolbarAndSearchBinding binding_toolbar = ViewToolbarAndSearchBinding.bind(toolbar);

      // Throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new DialogFragmentResumeProfessionsBinding((LinearLayoutCompat) rootView, buttonAdd,
          buttonReset, empty, labelEmptyTitle, progress, recycler, binding_toolbar);
    }
    // Reached only through a break; id still holds the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
