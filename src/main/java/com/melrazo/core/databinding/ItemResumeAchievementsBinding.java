/*
 * Wraps the item_resume_achievements layout, whose LinearLayoutCompat root contains a
 * FormHeaderView, a text label and a content container. inflate creates the layout and attaches it
 * only on request, then bind resolves the three children in order. bind fails on the first absent
 * child with its resource name, and the private constructor is reached only when all three are
 * found.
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

public final class ItemResumeAchievementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final FormHeaderView viewHeader;

  private ItemResumeAchievementsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView labelText, @NonNull LinearLayoutCompat layoutContent,
      @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.layoutContent = layoutContent;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters and never for attaching, so the inflater
    // returns the layout's root, which bind requires.
    View root = inflater.inflate(R.layout.item_resume_achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeAchievementsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a miss reports the missing view.
    int id;
    // Labeled block: a null lookup breaks out while id still names the missing view; only a run
    // with every view found reaches the return.
    missingId: {
      id = R.id.labelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayoutCompat; any other type throws
      // ClassCastException.
      return new ItemResumeAchievementsBinding((LinearLayoutCompat) rootView, labelText,
          layoutContent, viewHeader);
    }
    // Example: if viewHeader is absent, labelText and layoutContent resolve, id is left at
    // R.id.viewHeader, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
