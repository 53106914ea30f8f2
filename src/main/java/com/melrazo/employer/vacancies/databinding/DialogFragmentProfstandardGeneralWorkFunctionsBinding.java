/*
 * Binds a larger layout, a LinearLayoutCompat root holding two image buttons, a
 * FilledProgressButton, two TextInputView fields, three labels, three LinearLayoutCompat
 * containers, two Spinner views and an included toolbar. inflate builds the tree from the layout
 * resource and passes its root to bind. bind resolves fourteen child IDs one after another in a
 * fixed order, and for the toolbar it first finds the included view and then wraps it with
 * ToolbarBinding.bind. Only when every lookup succeeds does the private constructor run, so each
 * public field is non-null in any instance. The first missing ID stops the sequence and becomes
 * the exception message.
 */
package com.melrazo.employer.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.Spinner;
import com.melrazo.core.presentation.view.TextInputView;
import com.melrazo.employer.vacancies.R;

public final class DialogFragmentProfstandardGeneralWorkFunctionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton buttonGeneralWorkFunctionsHelp;

  @NonNull
  public final FilledProgressButton buttonReady;

  @NonNull
  public final AppCompatImageButton buttonWorkFunctionsHelp;

  @NonNull
  public final TextInputView inputPositionResponsibilities;

  @NonNull
  public final TextInputView inputRequirements;

  @NonNull
  public final AppCompatTextView labelLaborActions;

  @NonNull
  public final AppCompatTextView labelNecessaryKnowledges;

  @NonNull
  public final AppCompatTextView labelRequiredSkills;

  /**
   * The three layout* fields are containers of type LinearLayoutCompat, typed as such so their
   * children can be reached without a cast.
   */
  @NonNull
  public final LinearLayoutCompat layoutLaborActions;

  @NonNull
  public final LinearLayoutCompat layoutNecessaryKnowledges;

  @NonNull
  public final LinearLayoutCompat layoutRequiredSkills;

  @NonNull
  public final Spinner spinnerGeneralWorkFunctions;

  @NonNull
  public final Spinner spinnerWorkFunctions;

  /**
   * Holds a nested binding rather than a View; its views are reached through this object, not
   * directly from the root.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private so that instances come only from bind, which passes only views it has already checked
   * for null.
   */
  private DialogFragmentProfstandardGeneralWorkFunctionsBinding(
      @NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton buttonGeneralWorkFunctionsHelp,
      @NonNull FilledProgressButton buttonReady,
      @NonNull AppCompatImageButton buttonWorkFunctionsHelp,
      @NonNull TextInputView inputPositionResponsibilities,
      @NonNull TextInputView inputRequirements,
      @NonNull AppCompatTextView labelLaborActions,
      @NonNull AppCompatTextView labelNecessaryKnowledges,
      @NonNull AppCompatTextView labelRequiredSkills,
      @NonNull LinearLayoutCompat layoutLaborActions,
      @NonNull LinearLayoutCompat layoutNecessaryKnowledges,
      @NonNull LinearLayoutCompat layoutRequiredSkills,
      @NonNull Spinner spinnerGeneralWorkFunctions, @NonNull Spinner spinnerWorkFunctions,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonGeneralWorkFunctionsHelp = buttonGeneralWorkFunctionsHelp;
    this.buttonReady = buttonReady;
    this.buttonWorkFunctionsHelp = buttonWorkFunctionsHelp;
    this.inputPositionResponsibilities = inputPositionResponsibilities;
    this.inputRequirements = inputRequirements;
    this.labelLaborActions = labelLaborActions;
    this.labelNecessaryKnowledges = labelNecessaryKnowledges;
    this.labelRequiredSkills = labelRequiredSkills;
    this.layoutLaborActions = layoutLaborActions;
    this.layoutNecessaryKnowledges = layoutNecessaryKnowledges;
    this.layoutRequiredSkills = layoutRequiredSkills;
    this.spinnerGeneralWorkFunctions = spinnerGeneralWorkFunctions;
    this.spinnerWorkFunctions = spinnerWorkFunctions;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentProfstandardGeneralWorkFunctionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the returned root has no container layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentProfstandardGeneralWorkFunctionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the dialog layout's root, which bind requires.
    // Attaching happens only through the explicit addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_fragment_profstandard_general_work_functions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentProfstandardGeneralWorkFunctionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id must be assigned before each lookup because the code after the block reads it. If, say,
      // inputRequirements were the only missing view, five lookups would succeed and the sixth
      // would break out with id equal to R.id.inputRequirements.
      id = R.id.buttonGeneralWorkFunctionsHelp;
      AppCompatImageButton buttonGeneralWorkFunctionsHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonGeneralWorkFunctionsHelp == null) {
        break missingId;
      }

      id = R.id.buttonReady;
      FilledProgressButton buttonReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonReady == null) {
        break missingId;
      }

      id = R.id.buttonWorkFunctionsHelp;
      AppCompatImageButton buttonWorkFunctionsHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonWorkFunctionsHelp == null) {
        break missingId;
      }

      id = R.id.inputPositionResponsibilities;
      // findChildViewById is generic, so the view at this ID is cast to TextInputView on
      // assignment; a view of a different type there throws ClassCastException instead of reaching
      // the missing-ID path.
      TextInputView inputPositionResponsibilities = ViewBindings.findChildViewById(rootView, id);
      if (inputPositionResponsibilities == null) {
        break missingId;
      }

      id = R.id.inputRequirements;
      TextInputView inputRequirements = ViewBindings.findChildViewById(rootView, id);
      if (inputRequirements == null) {
        break missingId;
      }

      id = R.id.labelLaborActions;
      AppCompatTextView labelLaborActions = ViewBindings.findChildViewById(rootView, id);
      if (labelLaborActions == null) {
        break missingId;
      }

      id = R.id.labelNecessaryKnowledges;
      AppCompatTextView labelNecessaryKnowledges = ViewBindings.findChildViewById(rootView, id);
      if (labelNecessaryKnowledges == null) {
        break missingId;
      }

      id = R.id.labelRequiredSkills;
      AppCompatTextView labelRequiredSkills = ViewBindings.findChildViewById(rootView, id);
      if (labelRequiredSkills == null) {
        break missingId;
      }

      id = R.id.layoutLaborActions;
      LinearLayoutCompat layoutLaborActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutLaborActions == null) {
        break missingId;
      }

      id = R.id.layoutNecessaryKnowledges;
      LinearLayoutCompat layoutNecessaryKnowledges = ViewBindings.findChildViewById(rootView, id);
      if (layoutNecessaryKnowledges == null) {
        break missingId;
      }

      id = R.id.layoutRequiredSkills;
      LinearLayoutCompat layoutRequiredSkills = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequiredSkills == null) {
        break missingId;
      }

      id = R.id.spinnerGeneralWorkFunctions;
      // Spinner here is the imported com.melrazo.core.presentation.view.Spinner, not
      // android.widget.Spinner, so the layout must use that class at both spinner IDs.
      Spinner spinnerGeneralWorkFunctions = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGeneralWorkFunctions == null) {
        break missingId;
      }

      id = R.id.spinnerWorkFunctions;
      Spinner spinnerWorkFunctions = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWorkFunctions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up as a plain View, because the include's root is passed to
      // ToolbarBinding.bind instead of being stored directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This call sits outside the null checks of this method, so any exception
      // ToolbarBinding.bind throws propagates as-is and does not go through the missing-ID message
      // below.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // All fourteen lookups have succeeded here. The root is cast to LinearLayoutCompat, which
      // throws ClassCastException for any other root type.
      return new DialogFragmentProfstandardGeneralWorkFunctionsBinding((LinearLayoutCompat) rootView,
          buttonGeneralWorkFunctionsHelp, buttonReady, buttonWorkFunctionsHelp,
          inputPositionResponsibilities, inputRequirements, labelLaborActions,
          labelNecessaryKnowledges, labelRequiredSkills, layoutLaborActions,
          layoutNecessaryKnowledges, layoutRequiredSkills, spinnerGeneralWorkFunctions,
          spinnerWorkFunctions, binding_toolbar);
    }
    // Runs only after a break, when id names the first view not found; getResourceName gives its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
