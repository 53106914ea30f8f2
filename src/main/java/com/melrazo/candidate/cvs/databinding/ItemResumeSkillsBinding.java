/*
 * Wraps the item_resume_skills layout, rooted at a LinearLayoutCompat, in typed references to
 * eighteen required child views: text views, LinearLayoutCompat containers, a HardSkillsInfoView,
 * a NotificationView and a FormHeaderView. inflate builds the view tree and hands its root to
 * bind, the only path that constructs an instance. bind looks up every child by id in a fixed
 * order and stops at the first one that is absent, throwing with its resource name, so a
 * successfully built binding never holds a null field. The binding keeps no state of its own
 * beyond these final references.
 */
package com.melrazo.candidate.cvs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.candidate.cvs.R;
import com.melrazo.core.presentation.view.FormHeaderView;
import com.melrazo.core.presentation.view.HardSkillsInfoView;
import com.melrazo.core.presentation.view.NotificationView;

public final class ItemResumeSkillsBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayoutCompat, so callers reach the root only through getRoot and
   * need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView buttonFillInFromProfile;

  @NonNull
  public final LinearLayoutCompat containerKnowledgeRequirements;

  @NonNull
  public final LinearLayoutCompat containerOther;

  @NonNull
  public final LinearLayoutCompat containerPersonalQualities;

  @NonNull
  public final LinearLayoutCompat containerSkillsRequirements;

  @NonNull
  public final LinearLayoutCompat containerToolsAndEquipmentUsed;

  @NonNull
  public final HardSkillsInfoView itemInfo;

  @NonNull
  public final AppCompatTextView labelKnowledgeRequirements;

  @NonNull
  public final AppCompatTextView labelOther;

  @NonNull
  public final AppCompatTextView labelPersonalQualities;

  @NonNull
  public final AppCompatTextView labelRecommendedSkills;

  @NonNull
  public final AppCompatTextView labelSkillsRequirements;

  @NonNull
  public final AppCompatTextView labelToolsAndEquipmentUsed;

  @NonNull
  public final LinearLayoutCompat layoutAddButton;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final LinearLayoutCompat layoutEditButton;

  @NonNull
  public final NotificationView notificationSalary;

  @NonNull
  public final FormHeaderView viewHeader;

  /**
   * Only stores references bind has already resolved and null-checked; being private, it cannot
   * receive a partially found set of views.
   */
  private ItemResumeSkillsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView buttonFillInFromProfile,
      @NonNull LinearLayoutCompat containerKnowledgeRequirements,
      @NonNull LinearLayoutCompat containerOther,
      @NonNull LinearLayoutCompat containerPersonalQualities,
      @NonNull LinearLayoutCompat containerSkillsRequirements,
      @NonNull LinearLayoutCompat containerToolsAndEquipmentUsed,
      @NonNull HardSkillsInfoView itemInfo,
      @NonNull AppCompatTextView labelKnowledgeRequirements,
      @NonNull AppCompatTextView labelOther,
      @NonNull AppCompatTextView labelPersonalQualities,
      @NonNull AppCompatTextView labelRecommendedSkills,
      @NonNull AppCompatTextView labelSkillsRequirements,
      @NonNull AppCompatTextView labelToolsAndEquipmentUsed,
      @NonNull LinearLayoutCompat layoutAddButton, @NonNull LinearLayoutCompat layoutContent,
      @NonNull LinearLayoutCompat layoutEditButton, @NonNull NotificationView notificationSalary,
      @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.buttonFillInFromProfile = buttonFillInFromProfile;
    this.containerKnowledgeRequirements = containerKnowledgeRequirements;
    this.containerOther = containerOther;
    this.containerPersonalQualities = containerPersonalQualities;
    this.containerSkillsRequirements = containerSkillsRequirements;
    this.containerToolsAndEquipmentUsed = containerToolsAndEquipmentUsed;
    this.itemInfo = itemInfo;
    this.labelKnowledgeRequirements = labelKnowledgeRequirements;
    this.labelOther = labelOther;
    this.labelPersonalQualities = labelPersonalQualities;
    this.labelRecommendedSkills = labelRecommendedSkills;
    this.labelSkillsRequirements = labelSkillsRequirements;
    this.labelToolsAndEquipmentUsed = labelToolsAndEquipmentUsed;
    this.layoutAddButton = layoutAddButton;
    this.layoutContent = layoutContent;
    this.layoutEditButton = layoutEditButton;
    this.notificationSalary = notificationSalary;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root gets no layout params from its XML
   * until something else adds it to a parent.
   */
  @NonNull
  public static ItemResumeSkillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from the XML, while attach
    // false keeps the return value the root rather than the parent; bind relies on receiving the
    // root. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_resume_skills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns from inside the labeled block on success, so reaching the code after it always means a
   * lookup broke out; an incomplete layout therefore fails here, at bind time, rather than when a
   * field is first used.
   */
  @NonNull
  public static ItemResumeSkillsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the id names, and id is reassigned before each
      // one so that it still holds the failing id after a break; only the first missing view is
      // reported even if several are absent.
      id = R.id.buttonFillInFromProfile;
      AppCompatTextView buttonFillInFromProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonFillInFromProfile == null) {
        break missingId;
      }

      id = R.id.containerKnowledgeRequirements;
      LinearLayoutCompat containerKnowledgeRequirements = ViewBindings.findChildViewById(rootView, id);
      if (containerKnowledgeRequirements == null) {
        break missingId;
      }

      id = R.id.containerOther;
      LinearLayoutCompat containerOther = ViewBindings.findChildViewById(rootView, id);
      if (containerOther == null) {
        break missingId;
      }

      id = R.id.containerPersonalQualities;
      LinearLayoutCompat containerPersonalQualities = ViewBindings.findChildViewById(rootView, id);
      if (containerPersonalQualities == null) {
        break missingId;
      }

      id = R.id.containerSkillsRequirements;
      LinearLayoutCompat containerSkillsRequirements = ViewBindings.findChildViewById(rootView, id);
      if (containerSkillsRequirements == null) {
        break missingId;
      }

      id = R.id.containerToolsAndEquipmentUsed;
      LinearLayoutCompat containerToolsAndEquipmentUsed = ViewBindings.findChildViewById(rootView, id);
      if (containerToolsAndEquipmentUsed == null) {
        break missingId;
      }

      // findChildViewById infers its return type from this variable, so a view of another class
      // under this id throws ClassCastException at this assignment rather than being skipped.
      id = R.id.itemInfo;
      HardSkillsInfoView itemInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemInfo == null) {
        break missingId;
      }

      id = R.id.labelKnowledgeRequirements;
      AppCompatTextView labelKnowledgeRequirements = ViewBindings.findChildViewById(rootView, id);
      if (labelKnowledgeRequirements == null) {
        break missingId;
      }

      // Example: with only labelOther missing, the eight lookups before this one succeed, this one
      // breaks out with id equal to R.id.labelOther, and the nine after it never run.
      id = R.id.labelOther;
      AppCompatTextView labelOther = ViewBindings.findChildViewById(rootView, id);
      if (labelOther == null) {
        break missingId;
      }

      id = R.id.labelPersonalQualities;
      AppCompatTextView labelPersonalQualities = ViewBindings.findChildViewById(rootView, id);
      if (labelPersonalQualities == null) {
        break missingId;
      }

      id = R.id.labelRecommendedSkills;
      AppCompatTextView labelRecommendedSkills = ViewBindings.findChildViewById(rootView, id);
      if (labelRecommendedSkills == null) {
        break missingId;
      }

      id = R.id.labelSkillsRequirements;
      AppCompatTextView labelSkillsRequirements = ViewBindings.findChildViewById(rootView, id);
      if (labelSkillsRequirements == null) {
        break missingId;
      }

      id = R.id.labelToolsAndEquipmentUsed;
      AppCompatTextView labelToolsAndEquipmentUsed = ViewBindings.findChildViewById(rootView, id);
      if (labelToolsAndEquipmentUsed == null) {
        break missingId;
      }

      id = R.id.layoutAddButton;
      LinearLayoutCompat layoutAddButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddButton == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutEditButton;
      LinearLayoutCompat layoutEditButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditButton == null) {
        break missingId;
      }

      id = R.id.notificationSalary;
      NotificationView notificationSalary = ViewBindings.findChildViewById(rootView, id);
      if (notificationSalary == null) {
        break missingId;
      }

      // viewHeader is the last lookup; once it is found every local is non-null and the
      // constructor call below cannot receive a missing view.
      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayoutCompat;
      // argument order must match the constructor's parameter order, since several parameters
      // share a type and a swap would still compile.
      return new ItemResumeSkillsBinding((LinearLayoutCompat) rootView, buttonFillInFromProfile,
          containerKnowledgeRequirements, containerOther, containerPersonalQualities,
          containerSkillsRequirements, containerToolsAndEquipmentUsed, itemInfo,
          labelKnowledgeRequirements, labelOther, labelPersonalQualities, labelRecommendedSkills,
          labelSkillsRequirements, labelToolsAndEquipmentUsed, layoutAddButton, layoutContent,
          layoutEditButton, notificationSalary, viewHeader);
    }
    // getResourceName turns the failing id into its full package-qualified name, so the message
    // names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
