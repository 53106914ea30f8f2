/*
 * Binds the month/year picker bottom sheet: two NumberPicker widgets for month and year, a title
 * TextView and a FilledProgressButton that confirms the choice. Each inflate overload ends in
 * bind, which resolves the month picker, ready button, title and year picker in that order. It
 * returns the binding only when all four are found; otherwise it throws a NullPointerException
 * naming the first absent ID. The root is a ConstraintLayout, and getRoot exposes it with that
 * type.
 */
package com.melrazo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrazo.core.R;
import com.melrazo.core.presentation.view.FilledProgressButton;

public final class BottomSheetMonthYearPickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Month and year use separate NumberPicker instances; nothing here links their ranges or
     * values, so callers must set up both.
     */
    @NonNull
    public final NumberPicker bottomSheetMonthYearPickerMonth;

    @NonNull
    public final FilledProgressButton bottomSheetMonthYearPickerReadyButton;

    @NonNull
    public final TextView bottomSheetMonthYearPickerTitle;

    @NonNull
    public final NumberPicker bottomSheetMonthYearPickerYear;

    /**
     * Only bind constructs this, once every required view has been found.
     */
    private BottomSheetMonthYearPickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull NumberPicker bottomSheetMonthYearPickerMonth,
            @NonNull FilledProgressButton bottomSheetMonthYearPickerReadyButton,
            @NonNull TextView bottomSheetMonthYearPickerTitle,
            @NonNull NumberPicker bottomSheetMonthYearPickerYear) {
        this.rootView = rootView;
        this.bottomSheetMonthYearPickerMonth = bottomSheetMonthYearPickerMonth;
        this.bottomSheetMonthYearPickerReadyButton = bottomSheetMonthYearPickerReadyButton;
        this.bottomSheetMonthYearPickerTitle = bottomSheetMonthYearPickerTitle;
        this.bottomSheetMonthYearPickerYear = bottomSheetMonthYearPickerYear;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetMonthYearPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the root is inflated on its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetMonthYearPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root for bind to search. With attachToParent true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.bottom_sheet_month_year_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetMonthYearPickerBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // If the month picker and ready button are found but the title is missing, id is
        // R.id.bottom_sheet_month_year_picker_title at the break and the year picker is never
        // searched.
        missingId: {
            id = R.id.bottom_sheet_month_year_picker_month;
            NumberPicker bottomSheetMonthYearPickerMonth =
                ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetMonthYearPickerMonth == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_month_year_picker_ready_button;
            // A child with this ID that is not a FilledProgressButton throws ClassCastException
            // here rather than taking the missing-view path.
            FilledProgressButton bottomSheetMonthYearPickerReadyButton =
                ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetMonthYearPickerReadyButton == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_month_year_picker_title;
            TextView bottomSheetMonthYearPickerTitle = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetMonthYearPickerTitle == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_month_year_picker_year;
            NumberPicker bottomSheetMonthYearPickerYear =
                ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetMonthYearPickerYear == null) {
                break missingId;
            }

            // Requires the layout root to be a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new BottomSheetMonthYearPickerBinding((ConstraintLayout) rootView,
                    bottomSheetMonthYearPickerMonth, bottomSheetMonthYearPickerReadyButton,
                    bottomSheetMonthYearPickerTitle, bottomSheetMonthYearPickerYear);
        }
        // id holds the ID of the lookup that broke out, which is turned into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
