/*
 * Binds the item_task_information_file layout: a LinearLayoutCompat root with an image button and
 * a text label. inflate creates the tree and may attach it to a parent, then calls bind. bind
 * fetches both children by id and returns the binding only if both are present. Otherwise it
 * throws a NullPointerException carrying the missing view's resource name.
 */
package com.melrazo.employer.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.employer.vacancies.R;

public final class ItemTaskInformationFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton buttonRemove;

  @NonNull
  public final AppCompatTextView labelFileName;

  /**
   * The constructor is private, so instances come only from bind after both lookups succeed. This
   * keeps the NonNull fields true for every instance.
   */
  private ItemTaskInformationFileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton buttonRemove, @NonNull AppCompatTextView labelFileName) {
    this.rootView = rootView;
    this.buttonRemove = buttonRemove;
    this.labelFileName = labelFileName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskInformationFileBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload produces a detached root with no parent layout params, for a caller that adds
    // it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskInformationFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so bind always receives the layout's own root. A
    // non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.item_task_information_file, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskInformationFileBinding bind(@NonNull View rootView) {
    int id;
    // buttonRemove is looked up before labelFileName. A break carries the id that failed, so with
    // both views absent the message names buttonRemove.
    missingId: {
      id = R.id.buttonRemove;
      // The assignment fixes the expected class. A view with this id that is not an
      // AppCompatImageButton throws ClassCastException rather than being reported as missing.
      AppCompatImageButton buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      id = R.id.labelFileName;
      AppCompatTextView labelFileName = ViewBindings.findChildViewById(rootView, id);
      if (labelFileName == null) {
        break missingId;
      }

      return new ItemTaskInformationFileBinding((LinearLayoutCompat) rootView, buttonRemove,
          labelFileName);
    }
    // getResourceName converts the numeric id into its readable package:type/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
