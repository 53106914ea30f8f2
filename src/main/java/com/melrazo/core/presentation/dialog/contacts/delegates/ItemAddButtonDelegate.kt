/*
 * Renders a full-width text button with a start icon and a label inside a delegate-based list
 * adapter. The adapter calls createViewHolder, which builds the view in code under a themed
 * context, and then bind, which hands the Model to the holder to set icon, text and click handler.
 * Model's companion supplies the diff predicates, matching identity by id and content by the two
 * resource ids. Its invoke factory builds a Model with the default id and attaches the callback
 * afterwards.
 */
package com.melrazo.core.presentation.dialog.contacts.delegates

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.setDrawables
import com.melrazo.core.presentation.extension.setOnSingleClickListener

/**
 * themeResId is read only when views are created, so it shapes every holder this delegate makes.
 */
class ItemAddButtonDelegate(
    private val themeResId: Int = R.style.Form_Create_ItemButton
) : DelegateListAdapter.Delegate<ItemAddButtonDelegate.Model, ItemAddButtonDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(button = createAppCompatTextView(parent))
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model = model)
    }

    /**
     * id defaults to "0", so all Models built without an id share one identity and areItemsTheSame
     * treats them as the same item.
     */
    data class Model(
        val id: String = "0",
        @DrawableRes
        val startDrawableResId: Int,
        @StringRes
        val textResId: Int
    ) {
        // Kept outside the constructor so it takes no part in equality or copying
        var onClick: (() -> Unit)? = null

        constructor(
            id: String = "0",
            @DrawableRes startDrawableResId: Int,
            @StringRes textResId: Int,
            onClick: () -> Unit
        ) : this(id, startDrawableResId, textResId) {
            this.onClick = onClick
        }

        companion object {
            /**
             * Any pair where either side is not a Model gives false, so items of other delegates
             * never match these.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                if (oldItem is Model && newItem is Model) {
                    return oldItem.id == newItem.id
                }
                return false
            }

            /**
             * id and onClick are ignored, so two Models with equal icon and text but different
             * callbacks count as the same content.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                if (oldItem is Model && newItem is Model) {
                    if (oldItem.startDrawableResId == newItem.startDrawableResId &&
                        oldItem.textResId == newItem.textResId
                    ) {
                        return true
                    }
                }
                return false
            }

            /**
             * Lets callers write Model(icon, text, onClick) like a constructor call, and the id is
             * always "0".
             */
            operator fun invoke(
                @DrawableRes startDrawableResId: Int,
                @StringRes textResId: Int,
                onClick: (() -> Unit)?
            ): Model {
                return Model(
                    startDrawableResId = startDrawableResId,
                    textResId = textResId
                ).apply {
                    this.onClick = onClick
                }
            }
        }
    }

    class ViewHolder(private val button: TextView) : RecyclerView.ViewHolder(button) {
        fun bind(model: Model) {
            setup(
                view = button,
                model = model
            )
        }

        private fun setup(
            view: TextView,
            model: Model
        ) {
            with (view) {
                setDrawables(model.startDrawableResId)
                text = context.getString(model.textResId)
                setOnSingleClickListener(model.onClick)
            }
        }
    }

    private fun createAppCompatTextView(parent: ViewGroup): AppCompatTextView {
        // The themed wrapper supplies the style's attributes, since no AttributeSet and a zero
        // defStyleAttr are passed.
        val contextWrapper = ContextThemeWrapper(parent.context, themeResId)
        return AppCompatTextView(contextWrapper, null, 0).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
