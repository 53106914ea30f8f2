/*
 * Holds typed references to the views of the candidates-and-favorite layout, so calling code needs
 * no lookups of its own. Callers either call inflate, which builds
 * R.layout.fragment_candidates_and_favorite and passes its root to bind, or call bind on a view
 * they already have. bind looks up seven required views by id in a fixed order and wraps the
 * toolbar view in its own ToolbarBinding. Only then does it call the private constructor, so every
 * instance has all fields set. An instance holds no other state, and each call makes a new one.
 */
package com.melrazo.employer.candidates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.employer.candidates.R;

public final class FragmentCandidatesAndFavoriteBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the given view to LinearLayoutCompat, so a
   * root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton fragmentCandidatesAndFavoriteCandidatesTab;

  @NonNull
  public final FragmentContainerView fragmentCandidatesAndFavoriteContent;

  @NonNull
  public final MaterialButton fragmentCandidatesAndFavoriteFavoriteTab;

  @NonNull
  public final ImageView fragmentCandidatesAndFavoriteFilterButton;

  @NonNull
  public final ImageView fragmentCandidatesAndFavoriteSearchButton;

  /**
   * A nested binding for the included toolbar rather than a plain view; the toolbar's own views
   * are reached through it.
   */
  @NonNull
  public final ToolbarBinding fragmentCandidatesAndFavoriteToolbar;

  @NonNull
  public final LinearLayoutCompat fragmentCandidatesAndFavoriteToolbarButtons;

  private FragmentCandidatesAndFavoriteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton fragmentCandidatesAndFavoriteCandidatesTab,
      @NonNull FragmentContainerView fragmentCandidatesAndFavoriteContent,
      @NonNull MaterialButton fragmentCandidatesAndFavoriteFavoriteTab,
      @NonNull ImageView fragmentCandidatesAndFavoriteFilterButton,
      @NonNull ImageView fragmentCandidatesAndFavoriteSearchButton,
      @NonNull ToolbarBinding fragmentCandidatesAndFavoriteToolbar,
      @NonNull LinearLayoutCompat fragmentCandidatesAndFavoriteToolbarButtons) {
    this.rootView = rootView;
    this.fragmentCandidatesAndFavoriteCandidatesTab = fragmentCandidatesAndFavoriteCandidatesTab;
    this.fragmentCandidatesAndFavoriteContent = fragmentCandidatesAndFavoriteContent;
    this.fragmentCandidatesAndFavoriteFavoriteTab = fragmentCandidatesAndFavoriteFavoriteTab;
    this.fragmentCandidatesAndFavoriteFilterButton = fragmentCandidatesAndFavoriteFilterButton;
    this.fragmentCandidatesAndFavoriteSearchButton = fragmentCandidatesAndFavoriteSearchButton;
    this.fragmentCandidatesAndFavoriteToolbar = fragmentCandidatesAndFavoriteToolbar;
    this.fragmentCandidatesAndFavoriteToolbarButtons = fragmentCandidatesAndFavoriteToolbarButtons;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentCandidatesAndFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout params come from it. Attaching is
   * always done separately below, so attachToParent set to true with a null parent ends in a
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentCandidatesAndFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_candidates_and_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCandidatesAndFavoriteBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id still naming that view. The only
    // success path returns inside the block, so reaching the code after it always means a failure.
    missingId: {
      id = R.id.fragment_candidates_and_favorite_candidates_tab;
      MaterialButton fragmentCandidatesAndFavoriteCandidatesTab = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCandidatesAndFavoriteCandidatesTab == null) {
        break missingId;
      }

      id = R.id.fragment_candidates_and_favorite_content;
      FragmentContainerView fragmentCandidatesAndFavoriteContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCandidatesAndFavoriteContent == null) {
        break missingId;
      }

      id = R.id.fragment_candidates_and_favorite_favorite_tab;
      MaterialButton fragmentCandidatesAndFavoriteFavoriteTab = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCandidatesAndFavoriteFavoriteTab == null) {
        break missingId;
      }

      id = R.id.fragment_candidates_and_favorite_filter_button;
      ImageView fragmentCandidatesAndFavoriteFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCandidatesAndFavoriteFilterButton == null) {
        break missingId;
      }

      id = R.id.fragment_candidates_and_favorite_search_button;
      ImageView fragmentCandidatesAndFavoriteSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCandidatesAndFavoriteSearchButton == null) {
        break missingId;
      }

      // Fetched as a plain View because ToolbarBinding.bind below turns it into the field's type;
      // the null check comes first, so that call never gets null.
      id = R.id.fragment_candidates_and_favorite_toolbar;
      View fragmentCandidatesAndFavoriteToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCandidatesAndFavoriteToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_fragmentCandidatesAndFavoriteToolbar = ToolbarBinding.bind(fragmentCandidatesAndFavoriteToolbar);

      id = R.id.fragment_candidates_and_favorite_toolbar_buttons;
      LinearLayoutCompat fragmentCandidatesAndFavoriteToolbarButtons = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCandidatesAndFavoriteToolbarButtons == null) {
        break missingId;
      }

      return new FragmentCandidatesAndFavoriteBinding((LinearLayoutCompat) rootView,
          fragmentCandidatesAndFavoriteCandidatesTab, fragmentCandidatesAndFavoriteContent,
          fragmentCandidatesAndFavoriteFavoriteTab, fragmentCandidatesAndFavoriteFilterButton,
          fragmentCandidatesAndFavoriteSearchButton, binding_fragmentCandidatesAndFavoriteToolbar,
          fragmentCandidatesAndFavoriteToolbarButtons);
    }
    // Example: if the candidates tab is found but the content container is not, the block is left
    // at the second check with id equal to R.id.fragment_candidates_and_favorite_content, and the
    // message names that resource. Lookups stop at the first miss, so only one id is reported even
    // when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is reported as an exception carrying its resource name, never as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
