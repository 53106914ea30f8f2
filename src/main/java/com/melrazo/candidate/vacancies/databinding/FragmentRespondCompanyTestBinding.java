/*
 * Binds the company-test response screen layout, which has two required parts: a `RecyclerView`
 * and a toolbar exposed as a nested `ToolbarBinding`. `inflate` builds the tree from
 * `R.layout.fragment_respond_company_test`, and `bind` checks both views before constructing the
 * holder. The root is a `LinearLayoutCompat` returned by `getRoot`.
 */
package com.melrazo.candidate.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.candidate.vacancies.R;
import com.melrazo.core.databinding.ToolbarBinding;

public final class FragmentRespondCompanyTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView fragmentRespondCompanyTestRecycler;

  /**
   * Nested binding. `bind` locates the toolbar's root by ID and wraps it, so toolbar children are
   * reached through this field.
   */
  @NonNull
  public final ToolbarBinding fragmentRespondCompanyTestToolbar;

  private FragmentRespondCompanyTestBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView fragmentRespondCompanyTestRecycler,
      @NonNull ToolbarBinding fragmentRespondCompanyTestToolbar) {
    this.rootView = rootView;
    this.fragmentRespondCompanyTestRecycler = fragmentRespondCompanyTestRecycler;
    this.fragmentRespondCompanyTestToolbar = fragmentRespondCompanyTestToolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRespondCompanyTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRespondCompanyTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that `inflate` returns this layout's root; the `attachToParent` branch
    // adds it to the parent separately.
    View root = inflater.inflate(R.layout.fragment_respond_company_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRespondCompanyTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Either lookup failing breaks here with `id` naming the missing view, and the code after the
    // block throws.
    missingId: {
      id = R.id.fragment_respond_company_test_recycler;
      RecyclerView fragmentRespondCompanyTestRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRespondCompanyTestRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_respond_company_test_toolbar;
      // Checked as a plain `View` because only presence matters here; typing comes from
      // `ToolbarBinding.bind` on the next step.
      View fragmentRespondCompanyTestToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRespondCompanyTestToolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so the toolbar binding is built from a found view.
      ToolbarBinding binding_fragmentRespondCompanyTestToolbar = ToolbarBinding.bind(fragmentRespondCompanyTestToolbar);

      return new FragmentRespondCompanyTestBinding((LinearLayoutCompat) rootView,
          fragmentRespondCompanyTestRecycler, binding_fragmentRespondCompanyTestToolbar);
    }
    // If the recycler is absent, the toolbar is never looked up and the message names the
    // recycler's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
