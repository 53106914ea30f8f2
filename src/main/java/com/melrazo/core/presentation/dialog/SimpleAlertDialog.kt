/*
 * Implements Alert with an AppCompat AlertDialog that inflates the Builder's layout. The dialog is
 * created lazily on first access. show() attaches the Builder's show, cancel and dismiss
 * callbacks, displays the dialog, then fills the title, message and two buttons by looking up
 * fixed view ids. A button is hidden when its text is null or empty, and a click on it runs its handler
 * and then closes the dialog.
 */
package com.melrazo.core.presentation.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.melrazo.core.R
import com.melrazo.core.domain.models.app.Alert
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.setTextOrMakeGone
import com.melrazo.core.presentation.view.BaseContentButton
import com.melrazo.core.presentation.view.BaseProgressButton

class SimpleAlertDialog private constructor(
    private val builder: Builder
) : Alert {

    private var titleId: Int = R.id.dialog_alert_title
    private var messageId: Int = R.id.dialog_alert_message
    private var positiveButtonId: Int = R.id.dialog_alert_positive_button
    private var negativeButtonId: Int = R.id.dialog_alert_negative_button

    /**
     * AlertDialog.Builder.create() only creates the dialog; show() puts it on screen.
     */
    private val dialog by lazyUnsynchronized {
        AlertDialog.Builder(builder.context).setCancelable(builder.cancelable)
            .setView(builder.dialogLayout).create()
    }

    override fun show() {
        dialog.setOnShowListener { builder.onShow?.invoke() }
        dialog.setOnCancelListener { builder.onCancel?.invoke() }
        dialog.setOnDismissListener { builder.onDismiss?.invoke() }
        dialog.show()

        // findViewById returns null when the layout lacks the id, and the safe call skips that
        // view, so a custom dialogLayout may leave out the title or message.
        dialog.findViewById<TextView>(titleId)?.apply { setTextOrMakeGone(builder.title) }
        dialog.findViewById<TextView>(messageId)?.apply { setTextOrMakeGone(builder.message) }

        setupButton(
            dialog.findViewById(positiveButtonId),
            builder.positiveButtonText,
            builder.onPositiveClick,
        )

        setupButton(
            dialog.findViewById(negativeButtonId),
            builder.negativeButtonText,
            builder.onNegativeClick,
        )
    }

    override fun dismiss() {
        dialog.dismiss()
    }

    private fun setupButton(
        buttonView: View?,
        text: String?,
        onButtonClick: (() -> Unit)?,
    ) {
        // Branches are checked in order, so a view that is a TextView always takes the first
        // branch.
        when (buttonView) {
            is TextView -> {
                buttonView.text = text
            }
            is BaseContentButton -> {
                buttonView.setTitle(text)
            }
            is BaseProgressButton -> {
                buttonView.setTitle(text)
            }
        }

        buttonView?.apply {
            // Example: negativeButtonText defaults to null, so the negative button stays hidden
            // unless set, while the positive text defaults to the okay string and shows.
            this.isVisible = text.isNullOrEmpty().not()

            setOnRippleClickListener {
                onButtonClick?.invoke()

                // Closes the dialog after every button click, whether or not a handler was given.
                dismiss()
            }
        }
    }

    /**
     * build() passes this Builder itself, not a copy, so its values are read when show() runs and
     * the dialog is first created.
     */
    class Builder(val context: Context) : Alert.Builder {
        override var title: String? = null
        override var message: String? = null
        override var positiveButtonText: String? = context.getString(R.string.okay)
        override var onPositiveClick: (() -> Unit)? = null
        override var negativeButtonText: String? = null
        override var onNegativeClick: (() -> Unit)? = null
        override var dialogLayout: Int = R.layout.dialog_simple_alert
        override var cancelable: Boolean = true
        override var onShow: (() -> Unit)? = null
        override var onCancel: (() -> Unit)? = null
        override var onDismiss: (() -> Unit)? = null

        override fun build(): SimpleAlertDialog = SimpleAlertDialog(this)
    }
}
