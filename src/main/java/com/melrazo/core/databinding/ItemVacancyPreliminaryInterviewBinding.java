/*
 * Binds the item_vacancy_preliminary_interview layout to typed fields: a header, a content
 * container, two form controls, two material switches and the text view buttonAddVideoInterview.
 * inflate creates the tree and forwards the root to bind. bind resolves the seven children in
 * field order and builds the instance only when every one is found; otherwise it throws with the
 * name of the first missing id. No state is kept beyond these final references, and each bind call
 * makes a new instance.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.melrazo.core.R;
import com.melrazo.core.presentation.view.FormHeaderView;
import com.melrazo.core.presentation.view.StandardFormControl;

public final class ItemVacancyPreliminaryInterviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed AppCompatTextView despite its name, so callers get TextView methods on it, not Button
   * ones.
   */
  @NonNull
  public final AppCompatTextView buttonAddVideoInterview;

  @NonNull
  public final StandardFormControl itemCompanyTest;

  @NonNull
  public final StandardFormControl itemVideoInterview;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  /**
   * The two SwitchMaterial fields carry their checked state through the standard CompoundButton
   * API; this class neither reads nor sets it.
   */
  @NonNull
  public final SwitchMaterial switchTestingMandatory;

  @NonNull
  public final SwitchMaterial switchVideoInterviewingMandatory;

  @NonNull
  public final FormHeaderView viewHeader;

  /**
   * Called only from bind, once all seven lookups have succeeded. The two switch parameters share
   * a type, so swapping them would still compile but bind the wrong views.
   */
  private ItemVacancyPreliminaryInterviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView buttonAddVideoInterview,
      @NonNull StandardFormControl itemCompanyTest,
      @NonNull StandardFormControl itemVideoInterview, @NonNull LinearLayoutCompat layoutContent,
      @NonNull SwitchMaterial switchTestingMandatory,
      @NonNull SwitchMaterial switchVideoInterviewingMandatory,
      @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.buttonAddVideoInterview = buttonAddVideoInterview;
    this.itemCompanyTest = itemCompanyTest;
    this.itemVideoInterview = itemVideoInterview;
    this.layoutContent = layoutContent;
    this.switchTestingMandatory = switchTestingMandatory;
    this.switchVideoInterviewingMandatory = switchVideoInterviewingMandatory;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params are not applied.
   */
  @NonNull
  public static ItemVacancyPreliminaryInterviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacancyPreliminaryInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the root's layout params. Attaching happens in the next step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vacancy_preliminary_interview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacancyPreliminaryInterviewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // Any failed lookup breaks to the code after this block, with id still naming that view. For
    // example, if only switchTestingMandatory is missing, the four earlier lookups succeed and the
    // message reports that id.
    missingId: {
      id = R.id.buttonAddVideoInterview;
      AppCompatTextView buttonAddVideoInterview = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddVideoInterview == null) {
        break missingId;
      }

      id = R.id.itemCompanyTest;
      StandardFormControl itemCompanyTest = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanyTest == null) {
        break missingId;
      }

      id = R.id.itemVideoInterview;
      StandardFormControl itemVideoInterview = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoInterview == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.switchTestingMandatory;
      SwitchMaterial switchTestingMandatory = ViewBindings.findChildViewById(rootView, id);
      if (switchTestingMandatory == null) {
        break missingId;
      }

      id = R.id.switchVideoInterviewingMandatory;
      SwitchMaterial switchVideoInterviewingMandatory = ViewBindings.findChildViewById(rootView, id);
      if (switchVideoInterviewingMandatory == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; any other root type throws
      // ClassCastException.
      return new ItemVacancyPreliminaryInterviewBinding((LinearLayoutCompat) rootView,
          buttonAddVideoInterview, itemCompanyTest, itemVideoInterview, layoutContent,
          switchTestingMandatory, switchVideoInterviewingMandatory, viewHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
