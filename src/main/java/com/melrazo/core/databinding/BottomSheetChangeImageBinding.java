/*
 * Binds the change-image bottom sheet layout to typed fields for its delete and upload text views,
 * so callers reach them without doing their own ID lookups. Both inflate overloads end in bind,
 * which checks every required child and then either builds the instance or throws a
 * NullPointerException naming the first missing ID.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;

public final class BottomSheetChangeImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView buttonDelete;

    @NonNull
    public final AppCompatTextView buttonUpload;

    /**
     * Private so that instances only come from bind, which has already found every argument.
     */
    private BottomSheetChangeImageBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView buttonDelete, @NonNull AppCompatTextView buttonUpload) {
        this.rootView = rootView;
        this.buttonDelete = buttonDelete;
        this.buttonUpload = buttonUpload;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetChangeImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout root gets no layout params from a container and
        // is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetChangeImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout's own root, which bind needs to
        // search, rather than parent; parent still supplies layout params when given.
        View root = inflater.inflate(R.layout.bottom_sheet_change_image, parent, false);
        // If attachToParent is true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetChangeImageBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // Lookups run in field order and stop at the first miss: if buttonDelete exists but
        // buttonUpload does not, id still holds R.id.buttonUpload when control leaves the block.
        missingId: {
            id = R.id.buttonDelete;
            AppCompatTextView buttonDelete = ViewBindings.findChildViewById(rootView, id);
            if (buttonDelete == null) {
                break missingId;
            }

            id = R.id.buttonUpload;
            AppCompatTextView buttonUpload = ViewBindings.findChildViewById(rootView, id);
            if (buttonUpload == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayoutCompat; a root of any other type
            // throws ClassCastException here instead of the missing-view error.
            return new BottomSheetChangeImageBinding((LinearLayoutCompat) rootView, buttonDelete,
                    buttonUpload);
        }
        // Reached only through a break, so id names the failing lookup, and getResourceName turns
        // it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
