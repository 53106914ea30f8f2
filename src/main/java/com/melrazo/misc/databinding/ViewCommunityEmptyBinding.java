/*
 * Inflates or wraps the view_community_empty layout and exposes its image and text children.
 * inflate calls bind, which looks up both ids in order and throws a NullPointerException naming
 * the first one it cannot find. The root is cast to LinearLayoutCompat only after both lookups
 * succeed.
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

import com.melrazo.misc.R;

public final class ViewCommunityEmptyBinding implements ViewBinding
{

     @NonNull
     private final LinearLayoutCompat rootView;

     @NonNull
     public final ImageView viewCommunityEmptyImage;

     @NonNull
     public final TextView viewCommunityEmptyText;

	private ViewCommunityEmptyBinding(
         @NonNull LinearLayoutCompat rootView,
         @NonNull ImageView viewCommunityEmptyImage,
         @NonNull TextView viewCommunityEmptyText) {
	    this.rootView = rootView;
	    this.viewCommunityEmptyImage = viewCommunityEmptyImage;
	    this.viewCommunityEmptyText = viewCommunityEmptyText;
  }

     @Override
     @NonNull
     public LinearLayoutCompat getRoot() {
		return rootView;
   }

     @NonNull
     public static ViewCommunityEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
  }

     @NonNull
     public static ViewCommunityEmptyBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is always false so bind receives this layout's root; attaching is done by
		// addView, which needs a non-null parent.
		View root = inflater.inflate(R.layout.view_community_empty, parent, false);
	    if (attachToParent) {
			 parent.addView(root);
	    }
	    return bind(root);
  }

     @NonNull
     public static ViewCommunityEmptyBinding bind(@NonNull View rootView) {
             // id keeps the last looked-up view id so the error can name the missing view.
				int id;
				missingId: {
				id = R.id.view_community_empty_image;
				ImageView viewCommunityEmptyImage = ViewBindings.findChildViewById(rootView, id);
	       if (viewCommunityEmptyImage == null) {
				break missingId;
			}

				// Reached only when the image lookup succeeded, so when both views are missing the
				// error names view_community_empty_image.
				id = R.id.view_community_empty_text;
				TextView viewCommunityEmptyText = ViewBindings.findChildViewById(rootView, id);
	       if (viewCommunityEmptyText == null) {
				break missingId;
			}

	       return new ViewCommunityEmptyBinding((LinearLayoutCompat) rootView,
                       viewCommunityEmptyImage, viewCommunityEmptyText);
       }
	    // id is whichever lookup failed; its resource name is put into the message so the missing
	    // view can be identified.
	    String missingId = rootView.getResources().getResourceName(id);
	    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
