/*
 * Builds one list row for a delegate-based RecyclerView adapter: an optional square icon cell
 * showing a drawable background with short centred text, followed by a text view whose web URLs
 * and email addresses become links. The companion factory creates the horizontal LinearLayout and
 * tags both children. The ViewHolder then finds them by those tags and applies the fixed styling
 * once. Per row, bind applies the Model's margins, padding, text appearance and text, so spacing
 * and style come only from the Model.
 */
package com.melrazo.employer.vacancies.presentation.fragment.sign_in.delegates

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.util.Linkify
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.core.view.updateMarginsRelative
import androidx.core.view.updatePaddingRelative
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.extension.getDp
import com.melrazo.core.presentation.adapter.base.DelegateAdapter
import com.melrazo.core.presentation.extension.getCompatColor
import com.melrazo.core.presentation.extension.setCompatLineHeight
import com.melrazo.core.presentation.extension.setCompatTextAppearance

class TextViewDelegate : DelegateAdapter.Delegate<TextViewDelegate.Model, TextViewDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup) = ViewHolder.create(parent)

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    class ViewHolder(linearLayout: LinearLayout) : RecyclerView.ViewHolder(linearLayout) {

        companion object {
            /**
             * Children are found later by tag rather than by kept references, so the tags set here
             * must match the lookups in the ViewHolder fields.
             */
            fun create(parent: ViewGroup): ViewHolder {
                val linearLayout = LinearLayout(parent.context)
                linearLayout.layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                linearLayout.orientation = LinearLayout.HORIZONTAL

                val iconTextView = AppCompatTextView(linearLayout.context)
                iconTextView.tag = ICON_TAG
                linearLayout.addView(iconTextView)

                val textView = AppCompatTextView(linearLayout.context)
                textView.tag = TEXT_TAG
                linearLayout.addView(textView)

                return ViewHolder(linearLayout)
            }

            private const val ICON_TAG = "icon"
            private const val TEXT_TAG = "text"
            private const val ICON_TEXT_LINE_HEIGHT = 20f
        }

        /**
         * These lookups only succeed for an itemView built by create; any other layout yields no
         * tagged children and fails in init.
         */
        private val iconTextView = itemView.findViewWithTag<TextView>(ICON_TAG)
        private val textView = itemView.findViewWithTag<TextView>(TEXT_TAG)

        /**
         * 32 dp is converted to pixels once per holder and used for both width and height, so the
         * icon cell is always square.
         */
        private val iconSizeInPx = 32.getDp()

        init {
            iconTextView.layoutParams = LinearLayout.LayoutParams(
                iconSizeInPx,
                iconSizeInPx
            )
            iconTextView.gravity = Gravity.CENTER
            iconTextView.setTextColor(Color.WHITE)
            iconTextView.setCompatTextAppearance(R.style.Text14sp_MontserratSemiBold)
            iconTextView.setCompatLineHeight(ICON_TEXT_LINE_HEIGHT)

            textView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The mask is set before any text, so links are found when bind assigns model.text and
            // take the accent colour set below.
            textView.autoLinkMask = Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES

            textView.setLinkTextColor(textView.context.getCompatColor(R.color.colorAccent))
        }

        fun bind(model: Model) {
            // Visibility is reset on every bind because holders are recycled, so a row without a
            // drawable hides an icon left over from an earlier row.
            iconTextView.isVisible = model.leadingDrawable != null
            // Only the start and top margins are changed here; updateMarginsRelative leaves the
            // end and bottom margins as they were.
            if (model.leadingDrawable != null) {
                (iconTextView.layoutParams as LinearLayout.LayoutParams).also { layoutParams ->
                    layoutParams.updateMarginsRelative(
                        start = model.paddingStart,
                        top = model.paddingTop + model.drawableTopMargin
                    )
                    iconTextView.layoutParams = layoutParams
                }
                iconTextView.background = model.leadingDrawable
                iconTextView.text = model.badge
            }

            (textView.layoutParams as LinearLayout.LayoutParams).also { layoutParams ->
                textView.updatePaddingRelative(
                    top = model.paddingVerticalInPx,
                    bottom = model.paddingVerticalInPx
                )
                // With no icon, the text takes the row's start margin; with an icon, the icon
                // takes that margin and the text gets drawablePadding as its gap. For example,
                // margin 16 and padding 8 put the text at 16 + 32 dp + 8 from the start.
                layoutParams.updateMarginsRelative(
                    start = if (model.leadingDrawable == null) {
                        model.paddingStart
                    } else {
                        model.drawablePadding
                    },
                    top = model.paddingTop,
                    end = model.paddingEnd,
                    bottom = model.paddingBottom
                )
                textView.layoutParams = layoutParams
            }

            // A zero resource id keeps whatever appearance the recycled view already has,
            // including one applied for an earlier model.
            if (model.textAppearance > 0) {
                textView.setCompatTextAppearance(model.textAppearance)
            }
            // Zero or a negative value skips the call, leaving the current line height in place.
            if (model.lineHeight > 0f) {
                textView.setCompatLineHeight(model.lineHeight)
            }
            textView.text = model.text
        }
    }

    /**
     * All margin and padding values are in pixels and default to 0; badge is shown only when
     * leadingDrawable is non-null, drawableTopMargin moves it down below paddingTop.
     */
    data class Model(
        val badge: String = "",
        val text: String = "",
        val leadingDrawable: Drawable? = null,
        val drawablePadding: Int = 0,
        val drawableTopMargin: Int = 0,
        val paddingTop: Int = 0,
        val paddingStart: Int = 0,
        val paddingEnd: Int = 0,
        val paddingBottom: Int = 0,
        val paddingVerticalInPx: Int = 0,
        val textAppearance: Int = 0,
        val lineHeight: Float = 0f
    )
}
