/*
 * Describes a dialog in two steps: a Builder gathers the texts, layout, cancel flag and show,
 * dismiss, cancel and button callbacks, then build() returns an Alert that is shown and dismissed.
 */
package com.melrazo.core.domain.models.app

interface Alert {
    fun show()
    fun dismiss()

    interface Builder {
        var title: String?
        var message: String?
        var positiveButtonText: String?
        var negativeButtonText: String?
        var dialogLayout: Int
        var onShow: (() -> Unit)?
        var onDismiss: (() -> Unit)?
        var onCancel: (() -> Unit)?
        var cancelable: Boolean
        var onPositiveClick: (() -> Unit)?
        var onNegativeClick: (() -> Unit)?

        fun build(): Alert
    }
}
