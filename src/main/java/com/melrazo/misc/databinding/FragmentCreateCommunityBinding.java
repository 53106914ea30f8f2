/*
 * Binds the create-community screen, exposing its list and its included toolbar as fields that are
 * resolved once. inflate builds the layout and passes it to bind; bind needs both views to be
 * present and otherwise throws a NullPointerException that names the first missing ID. The root is
 * kept as a LinearLayoutCompat, and getRoot returns it with that type.
 */
package com.melrazo.misc.databinding;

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
import com.melrazo.misc.R;

public final class FragmentCreateCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView fragmentCreateCommunityRecycler;

  @NonNull
  public final ToolbarBinding fragmentCreateCommunityToolbar;

  /**
   * Private; bind is the only caller, and it passes arguments in the same order as the fields.
   */
  private FragmentCreateCommunityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView fragmentCreateCommunityRecycler,
      @NonNull ToolbarBinding fragmentCreateCommunityToolbar) {
    this.rootView = rootView;
    this.fragmentCreateCommunityRecycler = fragmentCreateCommunityRecycler;
    this.fragmentCreateCommunityToolbar = fragmentCreateCommunityToolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, because attaching is done by the addView call
    // below. That call fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_create_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateCommunityBinding bind(@NonNull View rootView) {
    int id;
    // The recycler is checked before the toolbar, so if both are missing the error names the
    // recycler.
    missingId: {
      id = R.id.fragment_create_community_recycler;
      RecyclerView fragmentCreateCommunityRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateCommunityRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_create_community_toolbar;
      View fragmentCreateCommunityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateCommunityToolbar == null) {
        break missingId;
      }
      // The found toolbar view is wrapped in its own binding, so callers get a ToolbarBinding and
      // not a raw View.
      ToolbarBinding binding_fragmentCreateCommunityToolbar = ToolbarBinding.bind(fragmentCreateCommunityToolbar);

      // The cast requires the layout's root to be a LinearLayoutCompat; a different root throws
      // ClassCastException instead of the missing-view error.
      return new FragmentCreateCommunityBinding((LinearLayoutCompat) rootView,
          fragmentCreateCommunityRecycler, binding_fragmentCreateCommunityToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
