/*
 * Binds the fragment_create_company_test layout, a LinearLayoutCompat root holding one list and a
 * toolbar, into an object with final, non-null fields. Either inflate overload hands the root to
 * bind. bind looks up the two children by id and wraps the toolbar in its own binding before
 * calling the private constructor.
 */
package com.melrazo.employer.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.employer.vacancies.R;

public final class FragmentCreateCompanyTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView fragmentCreateCompanyTestRecycler;

  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentCreateCompanyTestBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView fragmentCreateCompanyTestRecycler, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.fragmentCreateCompanyTestRecycler = fragmentCreateCompanyTestRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateCompanyTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateCompanyTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and given the parent's layout params; it is added to parent
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create_company_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateCompanyTestBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    // The recycler is checked before the toolbar, so when both are absent the error names
    // fragment_create_company_test_recycler.
    missingId: {
      id = R.id.fragment_create_company_test_recycler;
      RecyclerView fragmentCreateCompanyTestRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateCompanyTestRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is known to exist, so this path never passes null to the
      // nested bind.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new FragmentCreateCompanyTestBinding((LinearLayoutCompat) rootView,
          fragmentCreateCompanyTestRecycler, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the full resource name, e.g. '<package>:id/toolbar' when
    // only the toolbar is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
