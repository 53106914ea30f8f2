/*
 * Gives typed, non-null references to the eighteen child views of the item_create_vacancy_details
 * layout, whose root is a LinearLayoutCompat. A caller gets an instance from inflate, which
 * inflates the layout, optionally adds it to a parent and then hands the root to bind. A caller
 * can also call bind directly with a view it already inflated. bind looks up every child by id
 * under that root in a fixed order and throws if any is absent, so a constructed binding never
 * holds a null view. The instance keeps no state beyond these final references and the root that
 * getRoot returns.
 */
package com.melrazo.employer.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.presentation.view.FormHeaderView;
import com.melrazo.core.presentation.view.MedianSalaryInfoView;
import com.melrazo.core.presentation.view.Spinner;
import com.melrazo.core.presentation.view.SpinnerFormControl;
import com.melrazo.core.presentation.view.TextInputView;
import com.melrazo.employer.vacancies.R;

/**
 * A view binding class for the layout file {@code item_create_vacancy_details.xml}.
 * <p>
 * Provides direct access to the views defined in that specific layout resource.
 */
public final class ItemCreateVacancyDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to LinearLayoutCompat, and getRoot hands it back
   * unchanged; every public field below is a descendant of it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public field holds the view that bind found under the id of the same name. They are final
   * and set only by the private constructor, and bind throws before construction if any lookup
   * fails, so none of them is ever null on a live instance.
   */
  @NonNull
  public final TextInputView inputSalaryMax;

  @NonNull
  public final TextInputView inputSalaryMin;

  @NonNull
  public final TextInputView inputScheduleTypeComment;

  @NonNull
  public final MedianSalaryInfoView itemMedianSalaryInfo;

  @NonNull
  public final SpinnerFormControl itemShiftTypes;

  /**
   * The error and hint labels are plain references. Nothing in this class sets their text or
   * visibility, so showing or hiding a salary error is left entirely to the code that holds the
   * binding.
   */
  @NonNull
  public final AppCompatTextView labelSalaryBiggerError;

  @NonNull
  public final AppCompatTextView labelSalaryHint;

  @NonNull
  public final AppCompatTextView labelSalaryMaxHint;

  @NonNull
  public final AppCompatTextView labelSalaryMinHint;

  @NonNull
  public final AppCompatTextView labelSalaryMinMoreSalaryMaxError;

  @NonNull
  public final AppCompatTextView labelSalaryMinMrotError;

  @NonNull
  public final AppCompatTextView labelSalaryMinMuchLessError;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final LinearLayoutCompat layoutSalary;

  @NonNull
  public final Spinner spinnerBusyType;

  @NonNull
  public final Spinner spinnerScheduleType;

  @NonNull
  public final Spinner spinnerWorkingConditions;

  @NonNull
  public final FormHeaderView viewHeader;

  /**
   * Private, so bind is the only way to build an instance. Every instance has therefore passed all
   * eighteen lookups, and the arguments arrive in the same order in which bind looked them up.
   */
  private ItemCreateVacancyDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputView inputSalaryMax, @NonNull TextInputView inputSalaryMin,
      @NonNull TextInputView inputScheduleTypeComment,
      @NonNull MedianSalaryInfoView itemMedianSalaryInfo,
      @NonNull SpinnerFormControl itemShiftTypes, @NonNull AppCompatTextView labelSalaryBiggerError,
      @NonNull AppCompatTextView labelSalaryHint, @NonNull AppCompatTextView labelSalaryMaxHint,
      @NonNull AppCompatTextView labelSalaryMinHint,
      @NonNull AppCompatTextView labelSalaryMinMoreSalaryMaxError,
      @NonNull AppCompatTextView labelSalaryMinMrotError,
      @NonNull AppCompatTextView labelSalaryMinMuchLessError,
      @NonNull LinearLayoutCompat layoutContent, @NonNull LinearLayoutCompat layoutSalary,
      @NonNull Spinner spinnerBusyType, @NonNull Spinner spinnerScheduleType,
      @NonNull Spinner spinnerWorkingConditions, @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.inputSalaryMax = inputSalaryMax;
    this.inputSalaryMin = inputSalaryMin;
    this.inputScheduleTypeComment = inputScheduleTypeComment;
    this.itemMedianSalaryInfo = itemMedianSalaryInfo;
    this.itemShiftTypes = itemShiftTypes;
    this.labelSalaryBiggerError = labelSalaryBiggerError;
    this.labelSalaryHint = labelSalaryHint;
    this.labelSalaryMaxHint = labelSalaryMaxHint;
    this.labelSalaryMinHint = labelSalaryMinHint;
    this.labelSalaryMinMoreSalaryMaxError = labelSalaryMinMoreSalaryMaxError;
    this.labelSalaryMinMrotError = labelSalaryMinMrotError;
    this.labelSalaryMinMuchLessError = labelSalaryMinMuchLessError;
    this.layoutContent = layoutContent;
    this.layoutSalary = layoutSalary;
    this.spinnerBusyType = spinnerBusyType;
    this.spinnerScheduleType = spinnerScheduleType;
    this.spinnerWorkingConditions = spinnerWorkingConditions;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateVacancyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and stays
    // detached; the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateVacancyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from that
    // parent without adding the view. Attaching is left to the explicit step below, so bind sees
    // the same root whether or not it was attached.
    View root = inflater.inflate(R.layout.item_create_vacancy_details, parent, false);
    // Precondition: attachToParent true needs a non-null parent; with null, addView is called on
    // null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if the inflated layout lacks any of the eighteen ids, so a layout edit that drops an
    // id shows up here on first inflation.
    return bind(root);
  }

  @NonNull
  public static ItemCreateVacancyDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Reaching the end of this labeled block normally is impossible, because its last statement
    // returns. Any break therefore skips the constructor and falls through to the throw with id
    // still set to the failed lookup. Example: if both labelSalaryHint and viewHeader are absent,
    // the search stops at labelSalaryHint, and that is the name reported.
    missingId: {
      id = R.id.inputSalaryMax;
      TextInputView inputSalaryMax = ViewBindings.findChildViewById(rootView, id);
      if (inputSalaryMax == null) {
        break missingId;
      }

      id = R.id.inputSalaryMin;
      TextInputView inputSalaryMin = ViewBindings.findChildViewById(rootView, id);
      if (inputSalaryMin == null) {
        break missingId;
      }

      id = R.id.inputScheduleTypeComment;
      TextInputView inputScheduleTypeComment = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleTypeComment == null) {
        break missingId;
      }

      id = R.id.itemMedianSalaryInfo;
      MedianSalaryInfoView itemMedianSalaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemMedianSalaryInfo == null) {
        break missingId;
      }

      id = R.id.itemShiftTypes;
      SpinnerFormControl itemShiftTypes = ViewBindings.findChildViewById(rootView, id);
      if (itemShiftTypes == null) {
        break missingId;
      }

      id = R.id.labelSalaryBiggerError;
      AppCompatTextView labelSalaryBiggerError = ViewBindings.findChildViewById(rootView, id);
      if (labelSalaryBiggerError == null) {
        break missingId;
      }

      id = R.id.labelSalaryHint;
      AppCompatTextView labelSalaryHint = ViewBindings.findChildViewById(rootView, id);
      if (labelSalaryHint == null) {
        break missingId;
      }

      id = R.id.labelSalaryMaxHint;
      AppCompatTextView labelSalaryMaxHint = ViewBindings.findChildViewById(rootView, id);
      if (labelSalaryMaxHint == null) {
        break missingId;
      }

      id = R.id.labelSalaryMinHint;
      AppCompatTextView labelSalaryMinHint = ViewBindings.findChildViewById(rootView, id);
      if (labelSalaryMinHint == null) {
        break missingId;
      }

      id = R.id.labelSalaryMinMoreSalaryMaxError;
      AppCompatTextView labelSalaryMinMoreSalaryMaxError = ViewBindings.findChildViewById(rootView, id);
      if (labelSalaryMinMoreSalaryMaxError == null) {
        break missingId;
      }

      id = R.id.labelSalaryMinMrotError;
      AppCompatTextView labelSalaryMinMrotError = ViewBindings.findChildViewById(rootView, id);
      if (labelSalaryMinMrotError == null) {
        break missingId;
      }

      id = R.id.labelSalaryMinMuchLessError;
      AppCompatTextView labelSalaryMinMuchLessError = ViewBindings.findChildViewById(rootView, id);
      if (labelSalaryMinMuchLessError == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutSalary;
      LinearLayoutCompat layoutSalary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSalary == null) {
        break missingId;
      }

      id = R.id.spinnerBusyType;
      Spinner spinnerBusyType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBusyType == null) {
        break missingId;
      }

      id = R.id.spinnerScheduleType;
      Spinner spinnerScheduleType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerScheduleType == null) {
        break missingId;
      }

      id = R.id.spinnerWorkingConditions;
      Spinner spinnerWorkingConditions = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWorkingConditions == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The cast requires the root
      // itself to be a LinearLayoutCompat; any other root type throws ClassCastException here
      // rather than the missing-view error.
      return new ItemCreateVacancyDetailsBinding((LinearLayoutCompat) rootView, inputSalaryMax,
          inputSalaryMin, inputScheduleTypeComment, itemMedianSalaryInfo, itemShiftTypes,
          labelSalaryBiggerError, labelSalaryHint, labelSalaryMaxHint, labelSalaryMinHint,
          labelSalaryMinMoreSalaryMaxError, labelSalaryMinMrotError, labelSalaryMinMuchLessError,
          layoutContent, layoutSalary, spinnerBusyType, spinnerScheduleType,
          spinnerWorkingConditions, viewHeader);
    }
    // Turns the numeric id into its full resource name of the form package:type/entry. If
    // spinnerBusyType were the first id missing, the message would end with id/spinnerBusyType
    // after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate are not forced to catch it; an
    // incomplete layout fails at runtime on first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
