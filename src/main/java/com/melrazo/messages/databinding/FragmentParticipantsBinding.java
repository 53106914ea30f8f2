/*
 * Gives typed access to the participants layout: a text view for the empty state, a progress bar,
 * a list and a nested toolbar binding. inflate builds the tree and calls bind, which requires each
 * child by id and binds the toolbar through ToolbarBinding. Field names are the camel-case forms
 * of the layout ids, for example participants_fragment_empty becomes participantsFragmentEmpty. A
 * missing child stops binding with an exception naming its id.
 */
package com.melrazo.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.messages.R;

public final class FragmentParticipantsBinding implements ViewBinding {
  /**
   * Set by casting the view given to bind to ConstraintLayout; a different root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The empty state here is a plain text view, not the EmptyView used by the notifications
   * screens.
   */
  @NonNull
  public final AppCompatTextView participantsFragmentEmpty;

  @NonNull
  public final ProgressBar participantsFragmentProgress;

  @NonNull
  public final RecyclerView participantsFragmentRecycler;

  /**
   * The nested toolbar's binding, made from the found toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentParticipantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView participantsFragmentEmpty,
      @NonNull ProgressBar participantsFragmentProgress,
      @NonNull RecyclerView participantsFragmentRecycler, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.participantsFragmentEmpty = participantsFragmentEmpty;
    this.participantsFragmentProgress = participantsFragmentProgress;
    this.participantsFragmentRecycler = participantsFragmentRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root comes back detached and with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching is done below, and attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParticipantsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a null result breaks out with that id still available to
    // the throw.
    missingId: {
      id = R.id.participants_fragment_empty;
      AppCompatTextView participantsFragmentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (participantsFragmentEmpty == null) {
        break missingId;
      }

      id = R.id.participants_fragment_progress;
      ProgressBar participantsFragmentProgress = ViewBindings.findChildViewById(rootView, id);
      if (participantsFragmentProgress == null) {
        break missingId;
      }

      id = R.id.participants_fragment_recycler;
      RecyclerView participantsFragmentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (participantsFragmentRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View first, so this field's type does not depend on the
      // toolbar layout's root class.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new FragmentParticipantsBinding((ConstraintLayout) rootView,
          participantsFragmentEmpty, participantsFragmentProgress, participantsFragmentRecycler,
          binding_toolbar);
    }
    // Builds a name of the form package:id/entry from the last id tried, such as the
    // participants_fragment_recycler id if the list was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a caller binding a layout that lacks any of these four ids crashes here with
    // that name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
