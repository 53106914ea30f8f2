/*
 * Binds a FrameLayout button with a background view, an image, a ProgressBar and a title text. The
 * inflate overloads create the view from the layout and then rely on bind, which finds all four
 * children in a fixed order before it constructs the binding. The binding keeps only these
 * references and holds no state of its own. Whichever child is missing first makes bind throw a
 * NullPointerException that names it.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class ViewBaseProgressButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Plain View type, so this lookup cannot fail on class, only on a missing id.
   */
  @NonNull
  public final View progressButtonBackground;

  @NonNull
  public final AppCompatImageView progressButtonImage;

  /**
   * The framework ProgressBar, not an appcompat class, so the view with this id must extend
   * android.widget.ProgressBar.
   */
  @NonNull
  public final ProgressBar progressButtonProgress;

  @NonNull
  public final AppCompatTextView progressButtonTitle;

  private ViewBaseProgressButtonBinding(@NonNull FrameLayout rootView,
      @NonNull View progressButtonBackground, @NonNull AppCompatImageView progressButtonImage,
      @NonNull ProgressBar progressButtonProgress,
      @NonNull AppCompatTextView progressButtonTitle) {
    this.rootView = rootView;
    this.progressButtonBackground = progressButtonBackground;
    this.progressButtonImage = progressButtonImage;
    this.progressButtonProgress = progressButtonProgress;
    this.progressButtonTitle = progressButtonTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseProgressButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater builds no LayoutParams for the root FrameLayout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaseProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; attaching happens manually afterwards, so a null parent with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_base_progress_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child leaves an attached but unbound view in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewBaseProgressButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Order matters for the message: if the image and the title were both missing, the image is
    // reported because it is checked second, before progress and title.
    missingId: {
      id = R.id.progress_button_background;
      View progressButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressButtonBackground == null) {
        break missingId;
      }

      id = R.id.progress_button_image;
      AppCompatImageView progressButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (progressButtonImage == null) {
        break missingId;
      }

      id = R.id.progress_button_progress;
      // findChildViewById's generic return is cast to ProgressBar here, so a mismatched class
      // throws ClassCastException instead of returning null.
      ProgressBar progressButtonProgress = ViewBindings.findChildViewById(rootView, id);
      if (progressButtonProgress == null) {
        break missingId;
      }

      id = R.id.progress_button_title;
      AppCompatTextView progressButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressButtonTitle == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all lookups, so a missing child is always reported before
      // a wrong root type.
      return new ViewBaseProgressButtonBinding((FrameLayout) rootView, progressButtonBackground,
          progressButtonImage, progressButtonProgress, progressButtonTitle);
    }
    // id is the resource that failed, and getResourceName spells it out so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
