/*
 * Binds one achievements block of the resume creation form: a FormHeaderView, a LinearLayoutCompat
 * content area and a TextInputView, under a LinearLayoutCompat root. It follows the same path as
 * the other bindings: inflate builds the tree, then bind resolves the three children by ID and
 * throws if any is missing. The content area and the root are both LinearLayoutCompat but are
 * separate views, found by different means.
 */
package com.melrazo.candidate.cvs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.candidate.cvs.R;
import com.melrazo.core.presentation.view.FormHeaderView;
import com.melrazo.core.presentation.view.TextInputView;

public final class ItemCreateResumeAchievementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputView inputText;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final FormHeaderView viewHeader;

  private ItemCreateResumeAchievementsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputView inputText, @NonNull LinearLayoutCompat layoutContent,
      @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.layoutContent = layoutContent;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateResumeAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateResumeAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item root, not the parent; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_create_resume_achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateResumeAchievementsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go inputText, layoutContent, viewHeader; for example, if only viewHeader is missing,
    // the first two succeed and the error names viewHeader.
    missingId: {
      id = R.id.inputText;
      TextInputView inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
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

      // The root must be a LinearLayoutCompat, otherwise the cast throws ClassCastException.
      return new ItemCreateResumeAchievementsBinding((LinearLayoutCompat) rootView, inputText,
          layoutContent, viewHeader);
    }
    // Reached only by a break, with id still set to the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
