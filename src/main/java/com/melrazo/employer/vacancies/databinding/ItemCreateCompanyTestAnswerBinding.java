/*
 * Binds the item_create_company_test_answer layout, a LinearLayoutCompat root with a delete
 * button, a checkbox and a text input, to final, non-null fields. Either inflate overload builds
 * the tree and passes it to bind. bind resolves the three ids in order and constructs the object
 * only when all three exist; otherwise it throws, naming the first absent id.
 */
package com.melrazo.employer.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.presentation.view.TextInputView;
import com.melrazo.employer.vacancies.R;

public final class ItemCreateCompanyTestAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageButton itemCreateCompanyTestAnswerDelete;

  /**
   * A CheckBox, whose checked state this binding does not link to any other view.
   */
  @NonNull
  public final CheckBox itemCreateCompanyTestAnswerRight;

  @NonNull
  public final TextInputView itemCreateCompanyTestAnswerText;

  private ItemCreateCompanyTestAnswerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageButton itemCreateCompanyTestAnswerDelete,
      @NonNull CheckBox itemCreateCompanyTestAnswerRight,
      @NonNull TextInputView itemCreateCompanyTestAnswerText) {
    this.rootView = rootView;
    this.itemCreateCompanyTestAnswerDelete = itemCreateCompanyTestAnswerDelete;
    this.itemCreateCompanyTestAnswerRight = itemCreateCompanyTestAnswerRight;
    this.itemCreateCompanyTestAnswerText = itemCreateCompanyTestAnswerText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateCompanyTestAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateCompanyTestAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with the parent's layout params but stays unattached unless the
    // conditional addView below runs.
    View root = inflater.inflate(R.layout.item_create_company_test_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateCompanyTestAnswerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    // The order is delete, right, text; e.g. a layout missing only
    // item_create_company_test_answer_text passes two checks and reports that id.
    missingId: {
      id = R.id.item_create_company_test_answer_delete;
      ImageButton itemCreateCompanyTestAnswerDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemCreateCompanyTestAnswerDelete == null) {
        break missingId;
      }

      id = R.id.item_create_company_test_answer_right;
      CheckBox itemCreateCompanyTestAnswerRight = ViewBindings.findChildViewById(rootView, id);
      if (itemCreateCompanyTestAnswerRight == null) {
        break missingId;
      }

      id = R.id.item_create_company_test_answer_text;
      // TextInputView is assigned from the generic lookup, so a view with this id but another type
      // throws ClassCastException instead of the missing-view error.
      TextInputView itemCreateCompanyTestAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (itemCreateCompanyTestAnswerText == null) {
        break missingId;
      }

      return new ItemCreateCompanyTestAnswerBinding((LinearLayoutCompat) rootView,
          itemCreateCompanyTestAnswerDelete, itemCreateCompanyTestAnswerRight,
          itemCreateCompanyTestAnswerText);
    }
    // Reached only through a break, so id always names a view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
