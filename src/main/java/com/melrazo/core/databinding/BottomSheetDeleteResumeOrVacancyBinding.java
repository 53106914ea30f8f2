/*
 * Binds the delete-resume-or-vacancy confirmation sheet: title and text labels, a pale cancel
 * button and a negative delete button. Both inflate overloads end in bind, which resolves cancel,
 * delete, text and title in that order. It returns a fully populated binding or throws a
 * NullPointerException naming the first missing ID. The root here is a plain LinearLayout, and
 * getRoot returns it with that static type.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.NegativeProgressButton;
import com.melrazo.core.presentation.view.PaleProgressButton;

public final class BottomSheetDeleteResumeOrVacancyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PaleProgressButton buttonCancel;

    @NonNull
    public final NegativeProgressButton buttonDelete;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView labelTitle;

    /**
     * Private: bind is the only caller, and it passes only non-null views of the right types.
     */
    private BottomSheetDeleteResumeOrVacancyBinding(@NonNull LinearLayout rootView,
            @NonNull PaleProgressButton buttonCancel,
            @NonNull NegativeProgressButton buttonDelete, @NonNull AppCompatTextView labelText,
            @NonNull AppCompatTextView labelTitle) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonDelete = buttonDelete;
        this.labelText = labelText;
        this.labelTitle = labelTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetDeleteResumeOrVacancyBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a null parent with no attachment, so the root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDeleteResumeOrVacancyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so this returns the layout root for bind. If attachToParent is
        // true and parent is null, addView throws.
        View root = inflater.inflate(R.layout.bottom_sheet_delete_resume_or_vacancy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetDeleteResumeOrVacancyBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // For example, a layout lacking labelText breaks out after the first two lookups with id
        // equal to R.id.labelText, and labelTitle is never searched.
        missingId: {
            id = R.id.buttonCancel;
            PaleProgressButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.buttonDelete;
            // A view with this ID that is not a NegativeProgressButton throws ClassCastException
            // at this assignment instead of reaching the missing-view path.
            NegativeProgressButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
            if (buttonDelete == null) {
                break missingId;
            }

            id = R.id.labelText;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.labelTitle;
            AppCompatTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
            if (labelTitle == null) {
                break missingId;
            }

            // Throws ClassCastException unless the layout root is a LinearLayout.
            return new BottomSheetDeleteResumeOrVacancyBinding((LinearLayout) rootView,
                    buttonCancel, buttonDelete, labelText, labelTitle);
        }
        // id names the lookup that broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
