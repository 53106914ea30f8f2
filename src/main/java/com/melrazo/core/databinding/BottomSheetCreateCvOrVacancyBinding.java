/*
 * Connects the create-CV-or-vacancy bottom sheet to typed fields: a title label, a description
 * label and two progress buttons of different custom types. Inflation always goes through bind,
 * which resolves the four children in a fixed order. It then either constructs the binding or
 * throws a NullPointerException carrying the resource name of the first absent ID. Each lookup
 * result is assigned to a typed local, so a child with the right ID but the wrong class fails with
 * ClassCastException rather than the missing-view message.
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
import com.melrazo.core.presentation.view.FilledProgressButton;
import com.melrazo.core.presentation.view.PaleProgressButton;

public final class BottomSheetCreateCvOrVacancyBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Typed as PaleProgressButton, while buttonVisible is a FilledProgressButton; the layout must
     * declare each with that class or a subclass.
     */
    @NonNull
    public final PaleProgressButton buttonInvisible;

    @NonNull
    public final FilledProgressButton buttonVisible;

    @NonNull
    public final AppCompatTextView labelDescription;

    @NonNull
    public final AppCompatTextView labelTitle;

    private BottomSheetCreateCvOrVacancyBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull PaleProgressButton buttonInvisible,
            @NonNull FilledProgressButton buttonVisible,
            @NonNull AppCompatTextView labelDescription, @NonNull AppCompatTextView labelTitle) {
        this.rootView = rootView;
        this.buttonInvisible = buttonInvisible;
        this.buttonVisible = buttonVisible;
        this.labelDescription = labelDescription;
        this.labelTitle = labelTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetCreateCvOrVacancyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated on its own and not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetCreateCvOrVacancyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The returned view is the layout root, which bind searches; with attachToParent true,
        // parent cannot be null.
        View root = inflater.inflate(R.layout.bottom_sheet_create_cv_or_vacancy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetCreateCvOrVacancyBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // If buttonInvisible and buttonVisible resolve but labelDescription is missing, id is left
        // at R.id.labelDescription and labelTitle is never looked up.
        missingId: {
            id = R.id.buttonInvisible;
            PaleProgressButton buttonInvisible = ViewBindings.findChildViewById(rootView, id);
            if (buttonInvisible == null) {
                break missingId;
            }

            id = R.id.buttonVisible;
            FilledProgressButton buttonVisible = ViewBindings.findChildViewById(rootView, id);
            if (buttonVisible == null) {
                break missingId;
            }

            id = R.id.labelDescription;
            AppCompatTextView labelDescription = ViewBindings.findChildViewById(rootView, id);
            if (labelDescription == null) {
                break missingId;
            }

            id = R.id.labelTitle;
            AppCompatTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
            if (labelTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayoutCompat, or ClassCastException
            // is thrown.
            return new BottomSheetCreateCvOrVacancyBinding((LinearLayoutCompat) rootView,
                    buttonInvisible, buttonVisible, labelDescription, labelTitle);
        }
        // Reached only via a break, so id is the ID of the failing lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
