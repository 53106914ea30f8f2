/*
 * Binds the favorite-search bottom sheet layout to typed view references. `inflate` builds the
 * tree from `R.layout.bottom_sheet_favorite_search` and passes its root to `bind`. `bind` looks up
 * six required child views by ID and wraps them in an immutable holder. Callers wire the cancel,
 * delete, filters, name input, notification switch and save controls through the public final
 * fields, and use `getRoot` as the sheet's content view. Every field is set once in the private
 * constructor, so an instance either holds all six views or is never created.
 */
package com.melrazo.candidate.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.melrazo.candidate.vacancies.R;
import com.melrazo.core.presentation.view.FilledContentButton;
import com.melrazo.core.presentation.view.OutlinedContentButton;
import com.melrazo.core.presentation.view.StandardFormControl;
import com.melrazo.core.presentation.view.TextInputView;

public final class BottomSheetFavoriteSearchBinding implements ViewBinding {
  /**
   * Root of the inflated layout. `bind` casts the incoming view to `LinearLayoutCompat`, so a
   * layout with a different root type fails with `ClassCastException` at that cast rather than at
   * a lookup.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final OutlinedContentButton bottomSheetFavoriteSearchCancelButton;

  @NonNull
  public final ImageView bottomSheetFavoriteSearchDeleteButton;

  @NonNull
  public final StandardFormControl bottomSheetFavoriteSearchFiltersButton;

  @NonNull
  public final TextInputView bottomSheetFavoriteSearchNameTextInput;

  @NonNull
  public final SwitchMaterial bottomSheetFavoriteSearchNotificationSwitch;

  @NonNull
  public final FilledContentButton bottomSheetFavoriteSearchSaveButton;

  /**
   * Private so that instances come only from `bind`, which has already confirmed that every
   * argument was found.
   */
  private BottomSheetFavoriteSearchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull OutlinedContentButton bottomSheetFavoriteSearchCancelButton,
      @NonNull ImageView bottomSheetFavoriteSearchDeleteButton,
      @NonNull StandardFormControl bottomSheetFavoriteSearchFiltersButton,
      @NonNull TextInputView bottomSheetFavoriteSearchNameTextInput,
      @NonNull SwitchMaterial bottomSheetFavoriteSearchNotificationSwitch,
      @NonNull FilledContentButton bottomSheetFavoriteSearchSaveButton) {
    this.rootView = rootView;
    this.bottomSheetFavoriteSearchCancelButton = bottomSheetFavoriteSearchCancelButton;
    this.bottomSheetFavoriteSearchDeleteButton = bottomSheetFavoriteSearchDeleteButton;
    this.bottomSheetFavoriteSearchFiltersButton = bottomSheetFavoriteSearchFiltersButton;
    this.bottomSheetFavoriteSearchNameTextInput = bottomSheetFavoriteSearchNameTextInput;
    this.bottomSheetFavoriteSearchNotificationSwitch = bottomSheetFavoriteSearchNotificationSwitch;
    this.bottomSheetFavoriteSearchSaveButton = bottomSheetFavoriteSearchSaveButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFavoriteSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container resolves the root's layout parameters and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFavoriteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is false so that `inflate` returns the layout's own root rather than the
    // parent. Attaching, when requested, happens separately below. The parent is still passed so
    // the root receives layout params suited to that container.
    View root = inflater.inflate(R.layout.bottom_sheet_favorite_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFavoriteSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends every failed lookup to the single error path after it. On a break,
    // `id` still holds the resource that was not found. Reaching the return means all six views
    // exist under the root.
    missingId: {
      // `id` is assigned before each lookup so a break reports exactly this view. For example, if
      // the cancel button is found but the delete button is absent, `id` holds the delete-button
      // ID when the break occurs, and the message names that resource.
      id = R.id.bottom_sheet_favorite_search_cancel_button;
      OutlinedContentButton bottomSheetFavoriteSearchCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFavoriteSearchCancelButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_favorite_search_delete_button;
      ImageView bottomSheetFavoriteSearchDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFavoriteSearchDeleteButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_favorite_search_filters_button;
      StandardFormControl bottomSheetFavoriteSearchFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFavoriteSearchFiltersButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_favorite_search_name_text_input;
      TextInputView bottomSheetFavoriteSearchNameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFavoriteSearchNameTextInput == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_favorite_search_notification_switch;
      SwitchMaterial bottomSheetFavoriteSearchNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFavoriteSearchNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_favorite_search_save_button;
      FilledContentButton bottomSheetFavoriteSearchSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFavoriteSearchSaveButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a `LinearLayoutCompat`. The children's types
      // come from the typed lookups above.
      return new BottomSheetFavoriteSearchBinding((LinearLayoutCompat) rootView,
          bottomSheetFavoriteSearchCancelButton, bottomSheetFavoriteSearchDeleteButton,
          bottomSheetFavoriteSearchFiltersButton, bottomSheetFavoriteSearchNameTextInput,
          bottomSheetFavoriteSearchNotificationSwitch, bottomSheetFavoriteSearchSaveButton);
    }
    // Converts the numeric ID into its full resource name, in package:type/entry form, so the
    // message identifies the view in readable text.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in declaration order, so only the first missing view is reported even when
    // several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
