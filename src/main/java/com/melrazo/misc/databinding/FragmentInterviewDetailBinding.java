/*
 * Binds the interview detail screen: action buttons, a column of form controls, a status view, a
 * warning card, a progress bar, a scroll container and the included toolbar. inflate builds the
 * layout and hands it to bind. bind resolves all nineteen children in a fixed order and either
 * returns a fully populated instance or throws on the first ID it cannot find. Callers then use
 * the fields directly; nothing in the class changes after construction.
 */
package com.melrazo.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.InterviewStatusView;
import com.melrazo.core.presentation.view.OutlinedProgressButton;
import com.melrazo.core.presentation.view.StandardFormControl;
import com.melrazo.misc.R;

public final class FragmentInterviewDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three buttons are separate required views. Two cancel buttons exist with different
   * classes, one filled and one outlined, and both must be present in the layout.
   */
  @NonNull
  public final FilledProgressButton buttonAccept;

  @NonNull
  public final FilledProgressButton buttonFilledCancel;

  @NonNull
  public final OutlinedProgressButton buttonOutlinedCancel;

  /**
   * Ten of the fields share the StandardFormControl type, so only the field name tells them apart.
   */
  @NonNull
  public final StandardFormControl itemCompany;

  @NonNull
  public final StandardFormControl itemContactPerson;

  @NonNull
  public final StandardFormControl itemCv;

  @NonNull
  public final StandardFormControl itemDateTime;

  @NonNull
  public final StandardFormControl itemDescription;

  @NonNull
  public final StandardFormControl itemEmail;

  @NonNull
  public final StandardFormControl itemLink;

  @NonNull
  public final StandardFormControl itemPlace;

  /**
   * A distinct view class, looked up and cast as InterviewStatusView rather than as a form
   * control.
   */
  @NonNull
  public final InterviewStatusView itemStatus;

  @NonNull
  public final StandardFormControl itemType;

  @NonNull
  public final StandardFormControl itemVacancy;

  /**
   * A card that wraps or sits beside textWarning; both are bound separately because each is
   * required on its own.
   */
  @NonNull
  public final CardView itemWarning;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView textWarning;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Arguments are matched by position, and many of them share the StandardFormControl type. If,
   * for example, itemCv and itemDateTime were swapped here or in bind, the code would still
   * compile but each field would point at the other view.
   */
  private FragmentInterviewDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilledProgressButton buttonAccept,
      @NonNull FilledProgressButton buttonFilledCancel,
      @NonNull OutlinedProgressButton buttonOutlinedCancel,
      @NonNull StandardFormControl itemCompany, @NonNull StandardFormControl itemContactPerson,
      @NonNull StandardFormControl itemCv, @NonNull StandardFormControl itemDateTime,
      @NonNull StandardFormControl itemDescription, @NonNull StandardFormControl itemEmail,
      @NonNull StandardFormControl itemLink, @NonNull StandardFormControl itemPlace,
      @NonNull InterviewStatusView itemStatus, @NonNull StandardFormControl itemType,
      @NonNull StandardFormControl itemVacancy, @NonNull CardView itemWarning,
      @NonNull ProgressBar progress, @NonNull ScrollView scroll, @NonNull TextView textWarning,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.buttonFilledCancel = buttonFilledCancel;
    this.buttonOutlinedCancel = buttonOutlinedCancel;
    this.itemCompany = itemCompany;
    this.itemContactPerson = itemContactPerson;
    this.itemCv = itemCv;
    this.itemDateTime = itemDateTime;
    this.itemDescription = itemDescription;
    this.itemEmail = itemEmail;
    this.itemLink = itemLink;
    this.itemPlace = itemPlace;
    this.itemStatus = itemStatus;
    this.itemType = itemType;
    this.itemVacancy = itemVacancy;
    this.itemWarning = itemWarning;
    this.progress = progress;
    this.scroll = scroll;
    this.textWarning = textWarning;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand below; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_interview_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterviewDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a break happens it holds the ID that failed.
    int id;
    // All nineteen lookups share this labeled block, and the first null breaks out at once, so
    // later views are not searched. For example, if itemEmail and itemLink are both missing, only
    // itemEmail is reported, because it is checked first.
    missingId: {
      id = R.id.buttonAccept;
      FilledProgressButton buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.buttonFilledCancel;
      FilledProgressButton buttonFilledCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilledCancel == null) {
        break missingId;
      }

      id = R.id.buttonOutlinedCancel;
      OutlinedProgressButton buttonOutlinedCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonOutlinedCancel == null) {
        break missingId;
      }

      id = R.id.itemCompany;
      StandardFormControl itemCompany = ViewBindings.findChildViewById(rootView, id);
      if (itemCompany == null) {
        break missingId;
      }

      id = R.id.itemContactPerson;
      StandardFormControl itemContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (itemContactPerson == null) {
        break missingId;
      }

      id = R.id.itemCv;
      StandardFormControl itemCv = ViewBindings.findChildViewById(rootView, id);
      if (itemCv == null) {
        break missingId;
      }

      id = R.id.itemDateTime;
      StandardFormControl itemDateTime = ViewBindings.findChildViewById(rootView, id);
      if (itemDateTime == null) {
        break missingId;
      }

      id = R.id.itemDescription;
      StandardFormControl itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.itemEmail;
      StandardFormControl itemEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemEmail == null) {
        break missingId;
      }

      id = R.id.itemLink;
      StandardFormControl itemLink = ViewBindings.findChildViewById(rootView, id);
      if (itemLink == null) {
        break missingId;
      }

      id = R.id.itemPlace;
      StandardFormControl itemPlace = ViewBindings.findChildViewById(rootView, id);
      if (itemPlace == null) {
        break missingId;
      }

      id = R.id.itemStatus;
      // The lookup infers its generic type from the variable, so a view of a different class under
      // this ID would throw ClassCastException rather than the missing-view error.
      InterviewStatusView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.itemType;
      StandardFormControl itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      id = R.id.itemVacancy;
      StandardFormControl itemVacancy = ViewBindings.findChildViewById(rootView, id);
      if (itemVacancy == null) {
        break missingId;
      }

      id = R.id.itemWarning;
      CardView itemWarning = ViewBindings.findChildViewById(rootView, id);
      if (itemWarning == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.textWarning;
      TextView textWarning = ViewBindings.findChildViewById(rootView, id);
      if (textWarning == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because ToolbarBinding.bind takes the included layout's root and
      // builds its own fields from it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root is cast to ConstraintLayout, and the arguments must stay in the constructor's
      // order.
      return new FragmentInterviewDetailBinding((ConstraintLayout) rootView, buttonAccept,
          buttonFilledCancel, buttonOutlinedCancel, itemCompany, itemContactPerson, itemCv,
          itemDateTime, itemDescription, itemEmail, itemLink, itemPlace, itemStatus, itemType,
          itemVacancy, itemWarning, progress, scroll, textWarning, binding_toolbar);
    }
    // Resolves the failed ID to its resource name, so the exception names the missing view rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
