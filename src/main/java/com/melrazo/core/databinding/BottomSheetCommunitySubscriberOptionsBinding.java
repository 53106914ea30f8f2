/*
 * Wraps the community subscriber options bottom sheet and exposes its single remove text view
 * through a typed field. The inflate overloads end in bind, which either finds that view and
 * returns the binding or throws a NullPointerException naming the missing ID.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class BottomSheetCommunitySubscriberOptionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView communitySubscriberOptionsRemove;

    private BottomSheetCommunitySubscriberOptionsBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextView communitySubscriberOptionsRemove) {
        this.rootView = rootView;
        this.communitySubscriberOptionsRemove = communitySubscriberOptionsRemove;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetCommunitySubscriberOptionsBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the inflated root takes no container layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetCommunitySubscriberOptionsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root handed to bind; when
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.bottom_sheet_community_subscriber_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetCommunitySubscriberOptionsBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // With only one required view, id can only be R.id.community_subscriber_options_remove
        // when the break is taken.
        missingId: {
            id = R.id.community_subscriber_options_remove;
            TextView communitySubscriberOptionsRemove = ViewBindings.findChildViewById(rootView, id);
            if (communitySubscriberOptionsRemove == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayoutCompat; any other root type
            // throws ClassCastException.
            return new BottomSheetCommunitySubscriberOptionsBinding((LinearLayoutCompat) rootView,
                    communitySubscriberOptionsRemove);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
