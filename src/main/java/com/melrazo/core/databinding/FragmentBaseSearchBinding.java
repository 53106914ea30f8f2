/*
 * Binds the fragment_base_search layout to typed fields for a search screen. These are a text
 * input, three image views, four text labels, two button rows, a progress bar, a recycler and a
 * toolbar. The inflate overloads produce a root and hand it to bind. bind resolves all thirteen
 * children by id in a fixed order and returns a binding only when none is missing. Unlike the
 * dialog bindings, the toolbar here is a plain androidx Toolbar looked up directly, with no nested
 * binding. Callers can therefore use it at once without a further bind step.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class FragmentBaseSearchBinding implements ViewBinding {
  /**
   * The root bind was given, cast to LinearLayoutCompat. A root of another class throws
   * ClassCastException in bind, and getRoot returns this field.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText editTextSearch;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final AppCompatImageView imageFavoriteSearch;

  @NonNull
  public final AppCompatImageView imageFilter;

  @NonNull
  public final AppCompatTextView labelSearchByAll;

  @NonNull
  public final AppCompatTextView labelSearchByCompanyName;

  @NonNull
  public final AppCompatTextView labelSearchByVacancyDescription;

  @NonNull
  public final AppCompatTextView labelSearchByVacancyName;

  @NonNull
  public final LinearLayoutCompat layoutButtons;

  @NonNull
  public final LinearLayoutCompat layoutTitleFilterButtons;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  /**
   * A direct androidx.appcompat.widget.Toolbar reference, not a ToolbarBinding, so any inner views
   * of the toolbar are not exposed through this class.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private and called only from bind. The LinearLayoutCompat, AppCompatImageView and
   * AppCompatTextView groups each hold several views of one type, so order alone maps arguments to
   * fields.
   */
  private FragmentBaseSearchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText editTextSearch, @NonNull AppCompatImageView imageClose,
      @NonNull AppCompatImageView imageFavoriteSearch, @NonNull AppCompatImageView imageFilter,
      @NonNull AppCompatTextView labelSearchByAll,
      @NonNull AppCompatTextView labelSearchByCompanyName,
      @NonNull AppCompatTextView labelSearchByVacancyDescription,
      @NonNull AppCompatTextView labelSearchByVacancyName,
      @NonNull LinearLayoutCompat layoutButtons,
      @NonNull LinearLayoutCompat layoutTitleFilterButtons, @NonNull ProgressBar progress,
      @NonNull RecyclerView recycler, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.imageClose = imageClose;
    this.imageFavoriteSearch = imageFavoriteSearch;
    this.imageFilter = imageFilter;
    this.labelSearchByAll = labelSearchByAll;
    this.labelSearchByCompanyName = labelSearchByCompanyName;
    this.labelSearchByVacancyDescription = labelSearchByVacancyDescription;
    this.labelSearchByVacancyName = labelSearchByVacancyName;
    this.layoutButtons = layoutButtons;
    this.layoutTitleFilterButtons = layoutTitleFilterButtons;
    this.progress = progress;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller places getRoot wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument gives the inflated root matching layout params, but attachToRoot is
    // false. The addView below then does the attaching, so a null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.fragment_base_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and a break exits with id set to the failing lookup's id. Only
    // the first missing view is reported, even if several are absent.
    missingId: {
      id = R.id.editTextSearch;
      // findChildViewById returns null when no descendant has the id. A view of another class with
      // the id makes the implicit cast to AppCompatEditText throw ClassCastException.
      AppCompatEditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.imageClose;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.imageFavoriteSearch;
      AppCompatImageView imageFavoriteSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageFavoriteSearch == null) {
        break missingId;
      }

      id = R.id.imageFilter;
      AppCompatImageView imageFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageFilter == null) {
        break missingId;
      }

      id = R.id.labelSearchByAll;
      AppCompatTextView labelSearchByAll = ViewBindings.findChildViewById(rootView, id);
      if (labelSearchByAll == null) {
        break missingId;
      }

      id = R.id.labelSearchByCompanyName;
      AppCompatTextView labelSearchByCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (labelSearchByCompanyName == null) {
        break missingId;
      }

      id = R.id.labelSearchByVacancyDescription;
      AppCompatTextView labelSearchByVacancyDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelSearchByVacancyDescription == null) {
        break missingId;
      }

      id = R.id.labelSearchByVacancyName;
      AppCompatTextView labelSearchByVacancyName = ViewBindings.findChildViewById(rootView, id);
      if (labelSearchByVacancyName == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayoutCompat layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layoutTitleFilterButtons;
      LinearLayoutCompat layoutTitleFilterButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleFilterButtons == null) {
        break missingId;
      }

      id = R.id.progress;
      // A plain android.widget.ProgressBar, so the view under this id must be that class or a
      // subclass of it.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler;
      // Needs a RecyclerView or a subclass of it under this id. The binding only stores the view
      // and sets no adapter or layout manager.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up directly as a Toolbar, so a missing toolbar is reported like any other child,
      // with no nested bind call.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views, so every @NonNull field is
      // set.
      return new FragmentBaseSearchBinding((LinearLayoutCompat) rootView, editTextSearch, imageClose,
          imageFavoriteSearch, imageFilter, labelSearchByAll, labelSearchByCompanyName,
          labelSearchByVacancyDescription, labelSearchByVacancyName, layoutButtons,
          layoutTitleFilterButtons, progress, recycler, toolbar);
    }
    // Only a break reaches this line. getResourceName yields the package:type/entry name of the
    // first missing id, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
