/*
 * Defines the one-shot events a dialog view model sends its fragment; each carries the Parcelable
 * model, except DrawErrorFields, which carries field ids.
 */
package com.melrazo.core.presentation.viewmodel.base

import android.os.Parcelable

interface BaseDialogAction<T : Parcelable> {
    data class ShowErrorModel<T : Parcelable>(val model: T) : BaseDialogAction<T>
    data class ClearModel<T : Parcelable>(val model: T) : BaseDialogAction<T>

    /**
     * Both flags default to false, so a plain update keeps the dialog open.
     */
    data class UpdateModel<T : Parcelable>(
        val model: T,
        val hideKeyboard: Boolean = false,
        val dismiss: Boolean = false
    ) : BaseDialogAction<T>

    data class RemoveModel<T : Parcelable>(val model: T) : BaseDialogAction<T>
    data class DrawErrorFields<T : Parcelable>(val fieldIds: List<String>) : BaseDialogAction<T>
}
