/*
 * Exposes the feed post options bottom sheet's four TextView actions (complain, delete, edit,
 * share) as typed fields. Inflation hands off to bind, which looks up each action in the order
 * complain, delete, edit, share. It builds the binding only when all four exist; otherwise it
 * throws a NullPointerException naming the first missing ID. All four fields are final and set
 * once in the constructor, so a binding never holds a partial set of views.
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

public final class BottomSheetFeedPostOptionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView feedPostOptionComplain;

    @NonNull
    public final TextView feedPostOptionDelete;

    @NonNull
    public final TextView feedPostOptionEdit;

    @NonNull
    public final TextView feedPostOptionShare;

    /**
     * Reachable only from bind, after every lookup has returned a view.
     */
    private BottomSheetFeedPostOptionsBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextView feedPostOptionComplain, @NonNull TextView feedPostOptionDelete,
            @NonNull TextView feedPostOptionEdit, @NonNull TextView feedPostOptionShare) {
        this.rootView = rootView;
        this.feedPostOptionComplain = feedPostOptionComplain;
        this.feedPostOptionDelete = feedPostOptionDelete;
        this.feedPostOptionEdit = feedPostOptionEdit;
        this.feedPostOptionShare = feedPostOptionShare;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetFeedPostOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container layout params apply and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetFeedPostOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout root rather than parent so bind can search it. When attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.bottom_sheet_feed_post_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetFeedPostOptionsBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // If complain and delete exist but edit is missing, id is R.id.feed_post_option_edit at
        // the break and share is never looked up.
        missingId: {
            id = R.id.feed_post_option_complain;
            TextView feedPostOptionComplain = ViewBindings.findChildViewById(rootView, id);
            if (feedPostOptionComplain == null) {
                break missingId;
            }

            id = R.id.feed_post_option_delete;
            TextView feedPostOptionDelete = ViewBindings.findChildViewById(rootView, id);
            if (feedPostOptionDelete == null) {
                break missingId;
            }

            id = R.id.feed_post_option_edit;
            TextView feedPostOptionEdit = ViewBindings.findChildViewById(rootView, id);
            if (feedPostOptionEdit == null) {
                break missingId;
            }

            id = R.id.feed_post_option_share;
            TextView feedPostOptionShare = ViewBindings.findChildViewById(rootView, id);
            if (feedPostOptionShare == null) {
                break missingId;
            }

            // Throws ClassCastException unless the layout root is a LinearLayoutCompat.
            return new BottomSheetFeedPostOptionsBinding((LinearLayoutCompat) rootView,
                    feedPostOptionComplain, feedPostOptionDelete, feedPostOptionEdit,
                    feedPostOptionShare);
        }
        // id identifies the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
