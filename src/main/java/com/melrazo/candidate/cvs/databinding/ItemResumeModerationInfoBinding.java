/*
 * Gives typed access to the item_resume_moderation_info layout, whose root is itself a
 * ModerationInfoView; both inflate overloads end in bind, which only null-checks and casts that
 * root.
 */
package com.melrazo.candidate.cvs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrazo.candidate.cvs.R;
import com.melrazo.core.presentation.view.ModerationInfoView;

public final class ItemResumeModerationInfoBinding implements ViewBinding {
  @NonNull
  private final ModerationInfoView rootView;

  private ItemResumeModerationInfoBinding(@NonNull ModerationInfoView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ModerationInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeModerationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeModerationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attach stays false so inflate returns the root, and
    // addView attaches it on request.
    View root = inflater.inflate(R.layout.item_resume_moderation_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeModerationInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a ModerationInfoView.
    return new ItemResumeModerationInfoBinding((ModerationInfoView) rootView);
  }
}
