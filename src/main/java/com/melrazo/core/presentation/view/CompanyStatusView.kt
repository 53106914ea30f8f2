/*
 * Shows a company's status as a coloured label. A non-null status makes the text view visible with
 * the status's own string and a text and background colour pair chosen by kind, while null hides
 * the view.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView

import com.melrazo.core.data.network.enums.CompanyStatus
import com.melrazo.core.presentation.extension.getColor

class CompanyStatusView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setStatus(status: CompanyStatus?) {
        if(status != null) {
            visibility = View.VISIBLE
            setText(status.stringResId)
            when(status) {
                // CHANGED and WAITING share the warning colours; only ACCEPTED and REJECTED get
                // their own colour pairs.
                CompanyStatus.CHANGED, CompanyStatus.WAITING -> setupWarningState()
                CompanyStatus.ACCEPTED -> setupPositiveState()
                CompanyStatus.REJECTED -> setupNegativeState()
            }
        } else {
            visibility = View.GONE
        }
    }

    private fun setupWarningState() { paint(com.melrazo.core.R.color.colorWarning, com.melrazo.core.R.color.feedBackStateWaitingBackColor) }
    private fun setupNegativeState() { paint(com.melrazo.core.R.color.colorNegative, com.melrazo.core.R.color.feedBackStateRejectBackColor) }
    private fun setupPositiveState() { paint(com.melrazo.core.R.color.colorPositive, com.melrazo.core.R.color.feedBackStateInviteBackColor) }

    /**
     * Both colours are set on every call, so switching from one status to another fully replaces
     * the previous pair.
     */
    private fun paint(@ColorRes textColorResId: Int, @ColorRes backgroundColorResId: Int) {
        setTextColor(getColor(textColorResId))
        setBackgroundColor(getColor(backgroundColorResId))
    }
}
