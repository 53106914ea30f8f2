/*
 * Holds typed references to the item_hard_skills_preview layout: a LinearLayoutCompat root
 * containing a second LinearLayoutCompat, layoutHardSkills, and a FormHeaderView header. Inflating
 * creates the tree and calls bind, which looks up both children. If either is absent, bind fails
 * with the missing ID's resource name.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.FormHeaderView;

public final class ItemHardSkillsPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Child container looked up by R.id.layoutHardSkills, separate from the root returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayoutCompat layoutHardSkills;

  @NonNull
  public final FormHeaderView viewHeader;

  private ItemHardSkillsPreviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat layoutHardSkills, @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.layoutHardSkills = layoutHardSkills;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHardSkillsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHardSkillsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so a true value with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_hard_skills_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHardSkillsPreviewBinding bind(@NonNull View rootView) {
    int id;
    // layoutHardSkills is checked before viewHeader, so when both are absent the exception reports
    // layoutHardSkills.
    missingId: {
      id = R.id.layoutHardSkills;
      LinearLayoutCompat layoutHardSkills = ViewBindings.findChildViewById(rootView, id);
      if (layoutHardSkills == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      return new ItemHardSkillsPreviewBinding((LinearLayoutCompat) rootView, layoutHardSkills,
          viewHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
