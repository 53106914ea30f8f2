/*
 * Binds the views of the item_skills_preview layout to typed fields: a LinearLayoutCompat root
 * holding a FormHeaderView, six AppCompatTextView labels and six LinearLayoutCompat containers.
 * Callers either inflate the layout through one of the inflate overloads, which always end in
 * bind, or pass an already inflated view to bind directly. bind looks up every child by id and
 * builds an instance only when all thirteen are present, so each public field is non-null for the
 * life of the binding. All fields are final and are set once, in the private constructor, which
 * only bind calls.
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

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.FormHeaderView;

public final class ItemSkillsPreviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView labelKnowledgeRequirements;

  @NonNull
  public final AppCompatTextView labelOther;

  @NonNull
  public final AppCompatTextView labelPersonalQualities;

  @NonNull
  public final AppCompatTextView labelSkillsRequirements;

  @NonNull
  public final AppCompatTextView labelTests;

  @NonNull
  public final AppCompatTextView labelToolsAndEquipmentUsed;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final LinearLayoutCompat layoutKnowledgeRequirements;

  @NonNull
  public final LinearLayoutCompat layoutOther;

  @NonNull
  public final LinearLayoutCompat layoutPersonalQualities;

  @NonNull
  public final LinearLayoutCompat layoutSkillsRequirements;

  @NonNull
  public final LinearLayoutCompat layoutToolsAndEquipmentUsed;

  @NonNull
  public final FormHeaderView viewHeader;

  /**
   * Reached only from bind after every lookup has succeeded, so none of the arguments is null.
   */
  private ItemSkillsPreviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView labelKnowledgeRequirements,
      @NonNull AppCompatTextView labelOther, @NonNull AppCompatTextView labelPersonalQualities,
      @NonNull AppCompatTextView labelSkillsRequirements,
      @NonNull AppCompatTextView labelTests,
      @NonNull AppCompatTextView labelToolsAndEquipmentUsed,
      @NonNull LinearLayoutCompat layoutContent,
      @NonNull LinearLayoutCompat layoutKnowledgeRequirements,
      @NonNull LinearLayoutCompat layoutOther,
      @NonNull LinearLayoutCompat layoutPersonalQualities,
      @NonNull LinearLayoutCompat layoutSkillsRequirements,
      @NonNull LinearLayoutCompat layoutToolsAndEquipmentUsed,
      @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.labelKnowledgeRequirements = labelKnowledgeRequirements;
    this.labelOther = labelOther;
    this.labelPersonalQualities = labelPersonalQualities;
    this.labelSkillsRequirements = labelSkillsRequirements;
    this.labelTests = labelTests;
    this.labelToolsAndEquipmentUsed = labelToolsAndEquipmentUsed;
    this.layoutContent = layoutContent;
    this.layoutKnowledgeRequirements = layoutKnowledgeRequirements;
    this.layoutOther = layoutOther;
    this.layoutPersonalQualities = layoutPersonalQualities;
    this.layoutSkillsRequirements = layoutSkillsRequirements;
    this.layoutToolsAndEquipmentUsed = layoutToolsAndEquipmentUsed;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the outermost view of the layout, the one a caller attaches to a container; the
    // child fields all sit inside it.
    return rootView;
  }

  @NonNull
  public static ItemSkillsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes in the XML are ignored until the view is added somewhere with its own
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from the parent's type
    // while leaving attachment to the next lines; parent must be non-null whenever attachToParent
    // is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_skills_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child id is missing the exception is thrown with the
    // root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ItemSkillsPreviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each child is searched among rootView's descendants in the order below, and the first id not
    // found breaks out of this block, skipping construction. For example, if both labelOther and
    // viewHeader were absent, the checks stop at labelOther and only that name reaches the
    // message.
    missingId: {
      id = R.id.labelKnowledgeRequirements;
      AppCompatTextView labelKnowledgeRequirements = ViewBindings.findChildViewById(rootView, id);
      if (labelKnowledgeRequirements == null) {
        break missingId;
      }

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

      id = R.id.labelSkillsRequirements;
      AppCompatTextView labelSkillsRequirements = ViewBindings.findChildViewById(rootView, id);
      if (labelSkillsRequirements == null) {
        break missingId;
      }

      id = R.id.labelTests;
      AppCompatTextView labelTests = ViewBindings.findChildViewById(rootView, id);
      if (labelTests == null) {
        break missingId;
      }

      id = R.id.labelToolsAndEquipmentUsed;
      AppCompatTextView labelToolsAndEquipmentUsed = ViewBindings.findChildViewById(rootView, id);
      if (labelToolsAndEquipmentUsed == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutKnowledgeRequirements;
      LinearLayoutCompat layoutKnowledgeRequirements = ViewBindings.findChildViewById(rootView, id);
      if (layoutKnowledgeRequirements == null) {
        break missingId;
      }

      id = R.id.layoutOther;
      LinearLayoutCompat layoutOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutOther == null) {
        break missingId;
      }

      id = R.id.layoutPersonalQualities;
      LinearLayoutCompat layoutPersonalQualities = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonalQualities == null) {
        break missingId;
      }

      id = R.id.layoutSkillsRequirements;
      LinearLayoutCompat layoutSkillsRequirements = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkillsRequirements == null) {
        break missingId;
      }

      id = R.id.layoutToolsAndEquipmentUsed;
      LinearLayoutCompat layoutToolsAndEquipmentUsed = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolsAndEquipmentUsed == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayoutCompat; a root of another type that contains all
      // thirteen ids passes every lookup and then fails here with ClassCastException.
      return new ItemSkillsPreviewBinding((LinearLayoutCompat) rootView,
          labelKnowledgeRequirements, labelOther, labelPersonalQualities,
          labelSkillsRequirements, labelTests, labelToolsAndEquipmentUsed, layoutContent,
          layoutKnowledgeRequirements, layoutOther, layoutPersonalQualities,
          layoutSkillsRequirements, layoutToolsAndEquipmentUsed, viewHeader);
    }
    // Reached only through a break, so id is the first missing child; getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
