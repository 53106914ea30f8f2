/*
 * Binds item_profile_skills, the largest of these items. Five LinearLayoutCompat containers, eight
 * AppCompatTextView labels, a FormHeaderView and a RecommendedProfessionsView are all looked up
 * below the root. inflate builds the tree from that layout and passes the root to bind. bind
 * checks each id in a fixed order and calls the private constructor only after all fifteen are
 * found. The containers and labels pair up by name, but the code links nothing between them; any
 * such pairing is kept by the layout and by callers.
 */
package com.melrazo.candidate.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.candidate.profile.R;
import com.melrazo.candidate.profile.presentation.view.RecommendedProfessionsView;
import com.melrazo.core.presentation.view.FormHeaderView;

public final class ItemProfileSkillsBinding implements ViewBinding {
  /**
   * The root is cast, not looked up, so it is not among the fifteen checked views; getRoot returns
   * it typed as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The container fields are plain references to views in the tree; the binding holds none of
   * their children itself, so anything callers add lives only in the views.
   */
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

  /**
   * labelAddSkills and labelEditSkills are separate views. The binding exposes both and sets no
   * visibility, so choosing which one shows is left to callers.
   */
  @NonNull
  public final AppCompatTextView labelAddSkills;

  @NonNull
  public final AppCompatTextView labelEditSkills;

  @NonNull
  public final AppCompatTextView labelKnowledgeRequirements;

  @NonNull
  public final AppCompatTextView labelOther;

  @NonNull
  public final AppCompatTextView labelPersonalQualities;

  @NonNull
  public final AppCompatTextView labelSkillsRequirements;

  @NonNull
  public final AppCompatTextView labelToolsAndEquipmentUsed;

  @NonNull
  public final AppCompatTextView labelUploadResume;

  @NonNull
  public final FormHeaderView viewHeader;

  @NonNull
  public final RecommendedProfessionsView viewRecommendedProfessions;

  /**
   * Parameter order follows the lookup order in bind. Many parameters share a type, so swapping
   * two of the same type would still compile; keep both lists aligned when adding a view.
   */
  private ItemProfileSkillsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat containerKnowledgeRequirements,
      @NonNull LinearLayoutCompat containerOther,
      @NonNull LinearLayoutCompat containerPersonalQualities,
      @NonNull LinearLayoutCompat containerSkillsRequirements,
      @NonNull LinearLayoutCompat containerToolsAndEquipmentUsed,
      @NonNull AppCompatTextView labelAddSkills, @NonNull AppCompatTextView labelEditSkills,
      @NonNull AppCompatTextView labelKnowledgeRequirements,
      @NonNull AppCompatTextView labelOther, @NonNull AppCompatTextView labelPersonalQualities,
      @NonNull AppCompatTextView labelSkillsRequirements,
      @NonNull AppCompatTextView labelToolsAndEquipmentUsed,
      @NonNull AppCompatTextView labelUploadResume, @NonNull FormHeaderView viewHeader,
      @NonNull RecommendedProfessionsView viewRecommendedProfessions) {
    this.rootView = rootView;
    this.containerKnowledgeRequirements = containerKnowledgeRequirements;
    this.containerOther = containerOther;
    this.containerPersonalQualities = containerPersonalQualities;
    this.containerSkillsRequirements = containerSkillsRequirements;
    this.containerToolsAndEquipmentUsed = containerToolsAndEquipmentUsed;
    this.labelAddSkills = labelAddSkills;
    this.labelEditSkills = labelEditSkills;
    this.labelKnowledgeRequirements = labelKnowledgeRequirements;
    this.labelOther = labelOther;
    this.labelPersonalQualities = labelPersonalQualities;
    this.labelSkillsRequirements = labelSkillsRequirements;
    this.labelToolsAndEquipmentUsed = labelToolsAndEquipmentUsed;
    this.labelUploadResume = labelUploadResume;
    this.viewHeader = viewHeader;
    this.viewRecommendedProfessions = viewRecommendedProfessions;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileSkillsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root without parent layout parameters until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and attaching by hand afterwards ensures bind receives the item
    // root; with attach true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.item_profile_skills, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileSkillsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Fifteen sequential lookups share one id variable. Each assignment comes before its lookup,
    // so a break leaves id naming the view just tried.
    missingId: {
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

      // Labels are checked only after all five containers, so a layout missing both a container
      // and a label always reports the container.
      id = R.id.labelAddSkills;
      AppCompatTextView labelAddSkills = ViewBindings.findChildViewById(rootView, id);
      if (labelAddSkills == null) {
        break missingId;
      }

      id = R.id.labelEditSkills;
      AppCompatTextView labelEditSkills = ViewBindings.findChildViewById(rootView, id);
      if (labelEditSkills == null) {
        break missingId;
      }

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

      id = R.id.labelToolsAndEquipmentUsed;
      AppCompatTextView labelToolsAndEquipmentUsed = ViewBindings.findChildViewById(rootView, id);
      if (labelToolsAndEquipmentUsed == null) {
        break missingId;
      }

      id = R.id.labelUploadResume;
      AppCompatTextView labelUploadResume = ViewBindings.findChildViewById(rootView, id);
      if (labelUploadResume == null) {
        break missingId;
      }

      // FormHeaderView comes from the core module, and viewRecommendedProfessions below comes from
      // this profile module's view package; either type must match the layout element or the
      // assignment fails at runtime.
      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor below means all fifteen ids were found
      // under rootView.
      id = R.id.viewRecommendedProfessions;
      RecommendedProfessionsView viewRecommendedProfessions = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommendedProfessions == null) {
        break missingId;
      }

      return new ItemProfileSkillsBinding((LinearLayoutCompat) rootView,
          containerKnowledgeRequirements, containerOther, containerPersonalQualities,
          containerSkillsRequirements, containerToolsAndEquipmentUsed, labelAddSkills,
          labelEditSkills, labelKnowledgeRequirements, labelOther, labelPersonalQualities,
          labelSkillsRequirements, labelToolsAndEquipmentUsed, labelUploadResume, viewHeader,
          viewRecommendedProfessions);
    }
    // Example: if labelEditSkills were removed from the layout, lookups one through six succeed
    // and the seventh breaks. The message names labelEditSkills even if later views are missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
