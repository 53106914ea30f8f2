/*
 * Binds item_profile_languages. Both inflate overloads end in bind, which looks up the
 * add-language and upload-resume labels, the languages LinearLayoutCompat and the FormHeaderView
 * under the root in a fixed order. The private constructor runs only when all four are found, so
 * every public field is non-null for the life of the binding. Otherwise bind throws before
 * anything is built.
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
import com.melrazo.core.presentation.view.FormHeaderView;

public final class ItemProfileLanguagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView labelAddLanguage;

  @NonNull
  public final AppCompatTextView labelUploadResume;

  @NonNull
  public final LinearLayoutCompat layoutLanguages;

  @NonNull
  public final FormHeaderView viewHeader;

  private ItemProfileLanguagesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView labelAddLanguage, @NonNull AppCompatTextView labelUploadResume,
      @NonNull LinearLayoutCompat layoutLanguages, @NonNull FormHeaderView viewHeader) {
    this.rootView = rootView;
    this.labelAddLanguage = labelAddLanguage;
    this.labelUploadResume = labelUploadResume;
    this.layoutLanguages = layoutLanguages;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout parameters from a parent; callers
    // that add it later must supply their own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_languages, parent, false);
    // The view is added only after inflation and before bind, and a null parent here would throw,
    // so this branch requires one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileLanguagesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set.
    // A successful pass returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.labelAddLanguage;
      AppCompatTextView labelAddLanguage = ViewBindings.findChildViewById(rootView, id);
      if (labelAddLanguage == null) {
        break missingId;
      }

      id = R.id.labelUploadResume;
      AppCompatTextView labelUploadResume = ViewBindings.findChildViewById(rootView, id);
      if (labelUploadResume == null) {
        break missingId;
      }

      id = R.id.layoutLanguages;
      LinearLayoutCompat layoutLanguages = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguages == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FormHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; a different root type would
      // raise ClassCastException here rather than the missing-view error.
      return new ItemProfileLanguagesBinding((LinearLayoutCompat) rootView, labelAddLanguage,
          labelUploadResume, layoutLanguages, viewHeader);
    }
    // Only the first missing view is reported. If both labelUploadResume and viewHeader are
    // absent, the lookups stop at labelUploadResume and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
