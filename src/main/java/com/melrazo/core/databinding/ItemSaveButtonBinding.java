/*
 * Wraps the item_save_button layout, exposing its FilledProgressButton and MedianSalaryInfoView
 * under a plain LinearLayout root. The inflate overloads inflate the layout and pass its root to
 * bind. bind finds both children by ID and throws for the first one missing. Otherwise it builds
 * the binding around the root and the two views.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.MedianSalaryInfoView;

public final class ItemSaveButtonBinding implements ViewBinding {
  /**
   * A plain LinearLayout, not LinearLayoutCompat as in the neighbouring bindings, and bind casts
   * to exactly this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilledProgressButton buttonReady;

  @NonNull
  public final MedianSalaryInfoView viewMedianSalaryInfo;

  private ItemSaveButtonBinding(@NonNull LinearLayout rootView,
      @NonNull FilledProgressButton buttonReady, @NonNull MedianSalaryInfoView viewMedianSalaryInfo) {
    this.rootView = rootView;
    this.buttonReady = buttonReady;
    this.viewMedianSalaryInfo = viewMedianSalaryInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaveButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaveButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here, and it is attached below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_save_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaveButtonBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // buttonReady is checked first, so if both children are missing the message names buttonReady.
    missingId: {
      id = R.id.buttonReady;
      FilledProgressButton buttonReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonReady == null) {
        break missingId;
      }

      id = R.id.viewMedianSalaryInfo;
      MedianSalaryInfoView viewMedianSalaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewMedianSalaryInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemSaveButtonBinding((LinearLayout) rootView, buttonReady,
          viewMedianSalaryInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
