/*
 * Binds the fragment_community_detail layout, whose root is a LinearLayoutCompat rather than the
 * ConstraintLayout used by the other community bindings. bind looks up thirteen TextViews, one
 * ImageView and an included toolbar in a fixed order, wrapping the toolbar in a ToolbarBinding.
 * The private constructor then stores everything in final fields. inflate supplies bind with a
 * freshly built tree, while bind alone can attach a binding to an existing one. If any of the
 * fifteen IDs is missing, bind throws and no binding is produced.
 */
package com.melrazo.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.databinding.ToolbarBinding;
import com.melrazo.misc.R;

/**
 * Several fields pair a view with a matching Label view. Each half is a separate required ID, so
 * removing either from the layout makes bind fail.
 */
public final class FragmentCommunityDetailBinding implements ViewBinding {
  /**
   * The root type here is LinearLayoutCompat, so code that assumes every community binding's root
   * is a ConstraintLayout does not fit this one.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView fragmentCommunityDetailAdminLabel;

  @NonNull
  public final TextView fragmentCommunityDetailAdminName;

  @NonNull
  public final TextView fragmentCommunityDetailAdminProf;

  @NonNull
  public final TextView fragmentCommunityDetailDescLabel;

  @NonNull
  public final TextView fragmentCommunityDetailDirection;

  @NonNull
  public final TextView fragmentCommunityDetailDirectionLabel;

  /**
   * The only ImageView among the required views; every other non-toolbar field is a TextView.
   */
  @NonNull
  public final ImageView fragmentCommunityDetailIcon;

  @NonNull
  public final TextView fragmentCommunityDetailIntro;

  @NonNull
  public final TextView fragmentCommunityDetailLabel;

  @NonNull
  public final TextView fragmentCommunityDetailName;

  @NonNull
  public final TextView fragmentCommunityDetailPermission;

  @NonNull
  public final TextView fragmentCommunityDetailPermissionLabel;

  /**
   * Nested binding for the included toolbar, built in bind from the View found at its ID.
   */
  @NonNull
  public final ToolbarBinding fragmentCommunityDetailToolbar;

  @NonNull
  public final TextView fragmentCommunityDetailType;

  @NonNull
  public final TextView fragmentCommunityDetailTypeLabel;

  /**
   * Parameters follow the same order as the lookups in bind. With thirteen TextView parameters,
   * swapped arguments would still compile and silently put a view in the wrong field.
   */
  private FragmentCommunityDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView fragmentCommunityDetailAdminLabel,
      @NonNull TextView fragmentCommunityDetailAdminName,
      @NonNull TextView fragmentCommunityDetailAdminProf,
      @NonNull TextView fragmentCommunityDetailDescLabel,
      @NonNull TextView fragmentCommunityDetailDirection,
      @NonNull TextView fragmentCommunityDetailDirectionLabel,
      @NonNull ImageView fragmentCommunityDetailIcon,
      @NonNull TextView fragmentCommunityDetailIntro,
      @NonNull TextView fragmentCommunityDetailLabel,
      @NonNull TextView fragmentCommunityDetailName,
      @NonNull TextView fragmentCommunityDetailPermission,
      @NonNull TextView fragmentCommunityDetailPermissionLabel,
      @NonNull ToolbarBinding fragmentCommunityDetailToolbar,
      @NonNull TextView fragmentCommunityDetailType,
      @NonNull TextView fragmentCommunityDetailTypeLabel) {
    this.rootView = rootView;
    this.fragmentCommunityDetailAdminLabel = fragmentCommunityDetailAdminLabel;
    this.fragmentCommunityDetailAdminName = fragmentCommunityDetailAdminName;
    this.fragmentCommunityDetailAdminProf = fragmentCommunityDetailAdminProf;
    this.fragmentCommunityDetailDescLabel = fragmentCommunityDetailDescLabel;
    this.fragmentCommunityDetailDirection = fragmentCommunityDetailDirection;
    this.fragmentCommunityDetailDirectionLabel = fragmentCommunityDetailDirectionLabel;
    this.fragmentCommunityDetailIcon = fragmentCommunityDetailIcon;
    this.fragmentCommunityDetailIntro = fragmentCommunityDetailIntro;
    this.fragmentCommunityDetailLabel = fragmentCommunityDetailLabel;
    this.fragmentCommunityDetailName = fragmentCommunityDetailName;
    this.fragmentCommunityDetailPermission = fragmentCommunityDetailPermission;
    this.fragmentCommunityDetailPermissionLabel = fragmentCommunityDetailPermissionLabel;
    this.fragmentCommunityDetailToolbar = fragmentCommunityDetailToolbar;
    this.fragmentCommunityDetailType = fragmentCommunityDetailType;
    this.fragmentCommunityDetailTypeLabel = fragmentCommunityDetailTypeLabel;
  }

  /**
   * Narrowed to LinearLayoutCompat to match the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so no parent-dependent layout parameters
    // are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false. Any requested attachment happens next
    // via addView, so bind's input is the same in both cases.
    View root = inflater.inflate(R.layout.fragment_community_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayoutCompat with all fifteen IDs among its
   * descendants; the root itself is never matched. A root that is not a ViewGroup has no children,
   * so the first lookup fails.
   */
  @NonNull
  public static FragmentCommunityDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; its ID is reported below.
    int id;
    // Fifteen checks run in sequence. If intro and name are both missing, the break happens at the
    // eighth check with id set to R.id.fragment_community_detail_intro. Only that name is
    // reported, and the later lookups never run.
    missingId: {
      id = R.id.fragment_community_detail_admin_label;
      TextView fragmentCommunityDetailAdminLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityDetailAdminLabel == null) {
        break missingId;
      }

      id = R.id.fragment_community_detail_admin_name;
      TextView fragmentCommunityDetailAdminName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityDetailAdminName == null) {
        break missingId;
      }

      id = R.id.fragment_community_detail_admin_prof;
      TextView fragmentCommunityDetailAdminProf = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityDetailAdminProf == null) {
        break missingId;
      }

      id = R.id.fragment_community_detail_desc_label;
      TextView fragmentCommunityDetailDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityDetailDescLabel == null) {
        break missingId;
      }

      id = R.id.fragment_community_detail_direction;
      TextView fragmentCommunityDetailDirection = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityDetailDirection == null) {
        break missingId;
      }

      id = R.id.fragment_community_detail_direction_label;
      TextView fragmentCommunityDetailDirectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityDetailDirectionLabel == null) {
        break missingId;
      }

      id = R.id.fragment_community_detail_icon;
      // Assigned to ImageView through a generic lookup. A view of an unrelated type at this ID
      // would fail with ClassCastException at this assignment rather than the missing-view error.
      ImageView fragmentCommunityDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityDetailIcon == null) {
        break missingId;
      }

      id = R.id.fragment_community_detail_intro;
      TextView fragmentCommunityDetailIntro = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityDetailIntro == null) {
        break missingId;
      }

      id = R.id.fragment_community_detail_label;
      TextView fragmentCommunityDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityDetailLabel == null) {
        break missingId;
      }

      id = R.id.fragment_community_detail_name;
      TextView fragmentCommunityDetailName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityDetailName == null) {
        break missingId;
      }

      id = R.id.fragment_community_detail_permission;
      TextView fragmentCommunityDetailPermission = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityDetailPermission == null) {
        break missingId;
      }

      id = R.id.fragment_community_detail_permission_label;
      TextView fragmentCommunityDetailPermissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityDetailPermissionLabel == null) {
        break missingId;
      }

      id = R.id.fragment_community_detail_toolbar;
      // Only the toolbar's root View is checked here; it is wrapped on the next line.
      View fragmentCommunityDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityDetailToolbar == null) {
        break missingId;
      }
      // The wrapper, not the raw View, goes to the constructor, so callers reach the toolbar
      // through the nested binding's fields.
      ToolbarBinding binding_fragmentCommunityDetailToolbar = ToolbarBinding.bind(fragmentCommunityDetailToolbar);

      id = R.id.fragment_community_detail_type;
      TextView fragmentCommunityDetailType = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityDetailType == null) {
        break missingId;
      }

      // Last lookup; once it passes, only the root cast can still fail.
      id = R.id.fragment_community_detail_type_label;
      TextView fragmentCommunityDetailTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommunityDetailTypeLabel == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat runs after all lookups. A tree with the right children but
      // a different root type ends in ClassCastException, not the missing-view message.
      return new FragmentCommunityDetailBinding((LinearLayoutCompat) rootView,
          fragmentCommunityDetailAdminLabel, fragmentCommunityDetailAdminName,
          fragmentCommunityDetailAdminProf, fragmentCommunityDetailDescLabel,
          fragmentCommunityDetailDirection, fragmentCommunityDetailDirectionLabel,
          fragmentCommunityDetailIcon, fragmentCommunityDetailIntro, fragmentCommunityDetailLabel,
          fragmentCommunityDetailName, fragmentCommunityDetailPermission,
          fragmentCommunityDetailPermissionLabel, binding_fragmentCommunityDetailToolbar,
          fragmentCommunityDetailType, fragmentCommunityDetailTypeLabel);
    }
    // Maps the ID that stopped the block to its resource name, for example
    // "<package>:id/fragment_community_detail_intro" in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so nothing in the signature warns callers; a binding with null
    // fields is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
