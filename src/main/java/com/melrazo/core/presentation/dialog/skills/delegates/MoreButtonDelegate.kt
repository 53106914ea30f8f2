/*
 * Renders a single tappable text row that runs a callback, used as a button below a list of
 * skills. The TextView is built and styled in code once per holder, and bind only sets the label
 * and click handler. The spacing is padding rather than margin, so the whole padded area belongs
 * to the view and receives taps and the selectable background.
 */
package com.melrazo.core.presentation.dialog.skills.delegates

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.presentation.adapter.base.DelegateAdapter
import com.melrazo.core.presentation.extension.setCompatLineHeight
import com.melrazo.core.presentation.extension.setCompatTextAppearance
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.setSelectableItemBackground

class MoreButtonDelegate : DelegateAdapter.Delegate<MoreButtonDelegate.Model, MoreButtonDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder.create(parent)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    /**
     * The label defaults to a fixed string. onClick has no default and must always be supplied.
     */
    data class Model(
            val text: String = "Показать все",
            val onClick: () -> Unit,
    )

    class ViewHolder private constructor(private val button: TextView) : RecyclerView.ViewHolder(button) {

        fun bind(model: Model) {
            button.apply {
                text = model.text
                // The handler is replaced on each bind, so a recycled holder runs the callback of
                // the model it now shows.
                setOnRippleClickListener(model.onClick)
            }
        }

        companion object {

            fun create(parent: ViewGroup): ViewHolder {
                val textView = TextView(parent.context)
                val resources = textView.resources

                val horizontalPadding =
                        resources.getDimensionPixelSize(R.dimen.global_horizontal_padding)
                val verticalPadding = resources.getDimensionPixelSize(R.dimen.padding_10dp)

                // No margins are set here: the spacing comes from the padding below, which keeps
                // the whole row clickable edge to edge.
                val layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // Relative padding puts the start and end values on the correct sides in
                // right-to-left layouts too.
                textView.setPaddingRelative(
                        horizontalPadding,
                        verticalPadding,
                        horizontalPadding,
                        verticalPadding
                )
                textView.layoutParams = layoutParams
                textView.gravity = Gravity.START

                textView.setCompatTextAppearance(R.style.Text14sp_MontserratMedium_Primary)
                textView.setCompatLineHeight(20f)
                textView.setSelectableItemBackground()

                return ViewHolder(textView)
            }
        }
    }
}
