/*
 * Wraps the item_vacancy_moderation_info layout, whose root is itself a ModerationInfoView, so the
 * binding has no child fields, only getRoot. inflate creates the view and may attach it before
 * calling bind. bind simply checks for null and casts the root.
 */
package com.melrazo.employer.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrazo.core.presentation.view.ModerationInfoView;
import com.melrazo.employer.vacancies.R;

public final class ItemVacancyModerationInfoBinding implements ViewBinding {
  @NonNull
  private final ModerationInfoView rootView;

  private ItemVacancyModerationInfoBinding(@NonNull ModerationInfoView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ModerationInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacancyModerationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacancyModerationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, only shapes layout params. attachToParent true needs a non-null
    // parent for the addView call.
    View root = inflater.inflate(R.layout.item_vacancy_moderation_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacancyModerationInfoBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException whose message is just "rootView". No resource
    // lookup is done, because there are no child ids to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the passed view to be a ModerationInfoView; any other view throws
    // ClassCastException.
    return new ItemVacancyModerationInfoBinding((ModerationInfoView) rootView);
  }
}
