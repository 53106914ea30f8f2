/*
 * Renders a section header as a plain TextView row in a list driven by DelegateAdapter.
 * createViewHolder builds and styles the view in code, and bind only copies Model.header into it.
 * Each recycled holder therefore keeps its layout and style, and only the text changes between
 * binds.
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

class HeaderDelegate : DelegateAdapter.Delegate<HeaderDelegate.Model, HeaderDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder.create(parent)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    data class Model(val header: String)

    /**
     * The private constructor makes create the only way to build a holder, so every header
     * TextView gets the same margins and styling.
     */
    class ViewHolder private constructor(private val textView: TextView) : RecyclerView.ViewHolder(textView) {

        fun bind(model: Model) {
            textView.text = model.header
        }

        companion object {

            fun create(parent: ViewGroup): ViewHolder {
                val textView = TextView(parent.context)
                val resources = textView.resources

                val horizontalMargin = resources.getDimensionPixelSize(R.dimen.global_horizontal_padding)
                val topMargin = resources.getDimensionPixelSize(R.dimen.padding_24dp)
                val bottomMargin = resources.getDimensionPixelSize(R.dimen.padding_8dp)

                // Full width and content height, with the global horizontal padding on both sides,
                // padding_24dp above and padding_8dp below.
                val layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginStart = horizontalMargin
                    // Inside apply, the local vals shadow the margin properties, so `this.` is
                    // needed to assign the property rather than the read-only local.
                    this.topMargin = topMargin
                    marginEnd = horizontalMargin
                    this.bottomMargin = bottomMargin
                }

                textView.layoutParams = layoutParams
                textView.gravity = Gravity.START

                textView.setCompatTextAppearance(R.style.Text16sp_MontserratSemiBold_Black)
                textView.setCompatLineHeight(24f)

                return ViewHolder(textView)
            }
        }
    }
}
