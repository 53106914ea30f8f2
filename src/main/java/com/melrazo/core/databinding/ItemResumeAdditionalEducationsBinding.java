/*
 * Wraps the item_resume_additional_educations layout, whose LinearLayoutCompat root holds two text
 * buttons, an info label, a SpinnerFormControl, two LinearLayoutCompat containers and a
 * FormHeaderView. inflate creates the root and attaches it only when asked, then calls bind. bind
 * resolves the seven children in alphabetical order of their field names and throws on the first
 * that is missing. That order decides which id the message reports when several are absent.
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
import com.melrazo.core.presentation.view.SpinnerFormControl;

public final class ItemResumeAdditionalEducationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView buttonAdd;

  @NonNull
  public final AppCompatTextView buttonFillInFromProfile;

  /**
   * A SpinnerFormControl found by id among the root's descendants; the lookup is typed to it, so a
   * view of another type under that id fails when assigned.
   */
  @NonNull
  public final SpinnerFormControl itemCompletedEducationProgram;

  @NonNull
  public final AppCompatTextView labelInfo;

  /**
   * layoutContent and layoutEducations are separate containers with distinct ids; both must exist
   * for bind to succeed.
   */
  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final LinearLayoutCompat layoutEducations;

  @NonNull
  public final FormHeaderView viewHeader;

  /**
   * Private constructor reached only from bind, after all seven lookups have returned non-null.
   */
  private ItemResumeAdditionalEducationsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView buttonAdd, @NonNull AppCompatTextView buttonFillInFromProfile,
      @NonNull SpinnerFormControl itemCompletedEducationProgram,
      @NonNull AppCompatTextView labelInfo, @NonNull LinearLayoutCompat layoutContent,
      @NonNull LinearLayoutCompat layoutEducations, @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonFillInFromProfile = buttonFillInFromProfile;
    this.itemCompletedEducationProgram = itemCompletedEducationProgram;
    this.labelInfo = labelInfo;
    this.layoutContent = layoutContent;
    this.layoutEducations = layoutEducations;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeAdditionalEducationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Binding without a parent means the root's XML layout_* attributes are not applied until some
    // caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeAdditionalEducationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the inflated root, not the parent, comes back for bind;
    // attaching happens separately just below.
    View root = inflater.inflate(R.layout.item_resume_additional_educations, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeAdditionalEducationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a miss reports the missing view.
    int id;
    // Labeled block: each failed lookup breaks out with id pointing at that view, skipping
    // construction.
    missingId: {
      id = R.id.buttonAdd;
      AppCompatTextView buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.buttonFillInFromProfile;
      AppCompatTextView buttonFillInFromProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonFillInFromProfile == null) {
        break missingId;
      }

      id = R.id.itemCompletedEducationProgram;
      SpinnerFormControl itemCompletedEducationProgram = ViewBindings.findChildViewById(rootView, id);
      if (itemCompletedEducationProgram == null) {
        break missingId;
      }

      id = R.id.labelInfo;
      AppCompatTextView labelInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelInfo == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutEducations;
      LinearLayoutCompat layoutEducations = ViewBindings.findChildViewById(rootView, id);
      if (layoutEducations == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // The cast assumes a LinearLayoutCompat root and throws ClassCastException otherwise.
      return new ItemResumeAdditionalEducationsBinding((LinearLayoutCompat) rootView, buttonAdd,
          buttonFillInFromProfile, itemCompletedEducationProgram, labelInfo, layoutContent,
          layoutEducations, viewHeader);
    }
    // Example: if both labelInfo and viewHeader are absent, labelInfo is checked first, so its
    // name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
