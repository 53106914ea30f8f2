/*
 * Binds the item_negotiation layout, a CardView with two buttons and five text labels, to final
 * typed fields. The inflate overloads share one path: inflate the layout resource, optionally add
 * it to a parent, then call bind. bind looks up the seven child ids one after another, throws on
 * the first one that is absent, and otherwise passes all seven views to the private constructor. A
 * caller holding the binding can fill the labels and attach click handling through the public
 * fields without any further lookups.
 */
package com.melrazo.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.OutlinedProgressButton;
import com.melrazo.messages.R;

public final class ItemNegotiationBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, typed as CardView so callers get card-specific methods
   * without casting.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The two buttons use different view classes, so each lookup must find a view of exactly the
   * declared kind under its id.
   */
  @NonNull
  public final FilledProgressButton buttonEnterResults;

  @NonNull
  public final OutlinedProgressButton buttonHistory;

  @NonNull
  public final AppCompatTextView labelCandidateFio;

  @NonNull
  public final AppCompatTextView labelCznName;

  @NonNull
  public final AppCompatTextView labelInterviewDeadlineDate;

  @NonNull
  public final AppCompatTextView labelPositionName;

  @NonNull
  public final AppCompatTextView labelVacancyName;

  /**
   * Reachable only from bind, after every one of the seven views has passed its null check.
   */
  private ItemNegotiationBinding(@NonNull CardView rootView,
      @NonNull FilledProgressButton buttonEnterResults,
      @NonNull OutlinedProgressButton buttonHistory, @NonNull AppCompatTextView labelCandidateFio,
      @NonNull AppCompatTextView labelCznName,
      @NonNull AppCompatTextView labelInterviewDeadlineDate,
      @NonNull AppCompatTextView labelPositionName, @NonNull AppCompatTextView labelVacancyName) {
    this.rootView = rootView;
    this.buttonEnterResults = buttonEnterResults;
    this.buttonHistory = buttonHistory;
    this.labelCandidateFio = labelCandidateFio;
    this.labelCznName = labelCznName;
    this.labelInterviewDeadlineDate = labelInterviewDeadlineDate;
    this.labelPositionName = labelPositionName;
    this.labelVacancyName = labelVacancyName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNegotiationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNegotiationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only to compute layout parameters, because attach is hard-coded to false.
    // Attachment happens in the next step, and only when attachToParent is true; in that case
    // parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_negotiation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNegotiationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below without
    // nested ifs. Because id is updated before each search, a break from the labelCznName check
    // leaves id equal to R.id.labelCznName, and the three labels after it are not searched.
    missingId: {
      id = R.id.buttonEnterResults;
      // findChildViewById returns a generic type, so the cast to the declared class happens at
      // this assignment; a view of another class under this id throws ClassCastException rather
      // than returning null.
      FilledProgressButton buttonEnterResults = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnterResults == null) {
        break missingId;
      }

      id = R.id.buttonHistory;
      OutlinedProgressButton buttonHistory = ViewBindings.findChildViewById(rootView, id);
      if (buttonHistory == null) {
        break missingId;
      }

      id = R.id.labelCandidateFio;
      AppCompatTextView labelCandidateFio = ViewBindings.findChildViewById(rootView, id);
      if (labelCandidateFio == null) {
        break missingId;
      }

      id = R.id.labelCznName;
      AppCompatTextView labelCznName = ViewBindings.findChildViewById(rootView, id);
      if (labelCznName == null) {
        break missingId;
      }

      id = R.id.labelInterviewDeadlineDate;
      AppCompatTextView labelInterviewDeadlineDate = ViewBindings.findChildViewById(rootView, id);
      if (labelInterviewDeadlineDate == null) {
        break missingId;
      }

      id = R.id.labelPositionName;
      AppCompatTextView labelPositionName = ViewBindings.findChildViewById(rootView, id);
      if (labelPositionName == null) {
        break missingId;
      }

      id = R.id.labelVacancyName;
      AppCompatTextView labelVacancyName = ViewBindings.findChildViewById(rootView, id);
      if (labelVacancyName == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new ItemNegotiationBinding((CardView) rootView, buttonEnterResults, buttonHistory,
          labelCandidateFio, labelCznName, labelInterviewDeadlineDate, labelPositionName,
          labelVacancyName);
    }
    // Converts the failing id to its full resource name so the NullPointerException message
    // identifies which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
