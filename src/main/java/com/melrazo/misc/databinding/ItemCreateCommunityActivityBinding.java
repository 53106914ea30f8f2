/*
 * Binds the item_create_community_activity layout, one row of the community form naming a chosen
 * activity type. bind throws with the missing id's name when the text view is absent.
 */
package com.melrazo.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.misc.R;

/**
 * Wraps a LinearLayoutCompat row whose only bound child is the activity text.
 */
public final class ItemCreateCommunityActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView communityActivityText;

  private ItemCreateCommunityActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView communityActivityText) {
    this.rootView = rootView;
    this.communityActivityText = communityActivityText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateCommunityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateCommunityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, so the returned root is
    // the row, not the parent.
    View root = inflater.inflate(R.layout.item_create_community_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateCommunityActivityBinding bind(@NonNull View rootView) {
    int id;
    // Even with a single lookup the labelled block is kept, so a missing text view reaches the
    // throw with id set to its id.
    missingId: {
      id = R.id.community_activity_text;
      // Only the children of rootView are searched, so passing the text view itself to bind would
      // be reported as missing.
      TextView communityActivityText = ViewBindings.findChildViewById(rootView, id);
      if (communityActivityText == null) {
        break missingId;
      }

      // Needs the view given to bind to be a LinearLayoutCompat; another view class throws
      // ClassCastException.
      return new ItemCreateCommunityActivityBinding((LinearLayoutCompat) rootView, communityActivityText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
