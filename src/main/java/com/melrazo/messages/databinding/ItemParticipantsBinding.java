/*
 * Wraps the item_participants layout, a ConstraintLayout that holds a name label, a photo and a
 * profession label, in a binding with one final field per child. Each inflate overload creates the
 * tree and passes it to bind. bind finds the three children by their ids and throws if one is
 * missing. Field names are the camel-case form of the underscored layout ids, for example
 * item_participants_name becomes itemParticipantsName.
 */
package com.melrazo.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.messages.R;

public final class ItemParticipantsBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemParticipantsName;

  /**
   * Typed as ImageView, so the view under this id must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView itemParticipantsPhoto;

  @NonNull
  public final AppCompatTextView itemParticipantsProfession;

  /**
   * Only bind constructs this, after confirming that all three children are non-null.
   */
  private ItemParticipantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemParticipantsName, @NonNull ImageView itemParticipantsPhoto,
      @NonNull AppCompatTextView itemParticipantsProfession) {
    this.rootView = rootView;
    this.itemParticipantsName = itemParticipantsName;
    this.itemParticipantsPhoto = itemParticipantsPhoto;
    this.itemParticipantsProfession = itemParticipantsProfession;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so root layout parameters from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the addView below decides attachment; that call needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParticipantsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Order is name, photo, profession, and the first miss ends the search. For example, if the
    // photo is missing, id stays R.id.item_participants_photo and the profession lookup is
    // skipped.
    missingId: {
      id = R.id.item_participants_name;
      AppCompatTextView itemParticipantsName = ViewBindings.findChildViewById(rootView, id);
      if (itemParticipantsName == null) {
        break missingId;
      }

      id = R.id.item_participants_photo;
      ImageView itemParticipantsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemParticipantsPhoto == null) {
        break missingId;
      }

      id = R.id.item_participants_profession;
      AppCompatTextView itemParticipantsProfession = ViewBindings.findChildViewById(rootView, id);
      if (itemParticipantsProfession == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ItemParticipantsBinding((ConstraintLayout) rootView, itemParticipantsName,
          itemParticipantsPhoto, itemParticipantsProfession);
    }
    // Resolves the missing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
