/*
 * Shows each resume as one list row made of a SimpleFormControl titled with the resume's position,
 * and reports a click on the row with the whole CvModel. The delegate builds the control in code
 * and wraps it in a ViewHolder, and bind sets the title and click listener from a Model. The Model
 * factory uses the list index as the id.
 */
package com.melrazo.core.presentation.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.extension.orDash
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.view.SimpleFormControl

class SimpleFormDelegate : DelegateListAdapter.Delegate<SimpleFormDelegate.Model, SimpleFormDelegate.ViewHolder>() {

    override fun bind(holder: ViewHolder, model: Model) = with(holder) { bind(model) }

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(SimpleFormControl(parent.context))

    inner class ViewHolder(private val view: SimpleFormControl) : RecyclerView.ViewHolder(view) {

        // The control is created with no parent and so has no layout params. These make it fill
        // the row's width and wrap its height.
        init {
            view.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }

        fun bind(model: Model) {
            view.setTitle(model.text)
            view.setOnSingleClickListener(model.onItemClick)
        }
    }

    data class Model(
        val id: Int = 0,
        val text: CharSequence? = null,
    ) {
        /**
         * Kept out of the constructor, so equality and areContentsTheSame ignore it.
         */
        var onItemClick: () -> Unit = {}

        companion object {

            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                if (oldItem !is Model || newItem !is Model) return false
                return oldItem.id == newItem.id
            }

            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                if (oldItem !is Model || newItem !is Model) return false
                return oldItem.text == newItem.text
            }

            /**
             * The id is the list index, so identity follows position: the row at index 2 counts as
             * the same item as whatever was at index 2 before.
             */
            operator fun invoke(
                index: Int,
                model: CvModel,
                onItemClick: (CvModel) -> Unit,
            ): Model = Model(
                id = index,
                text = model.position.orDash()
            ).apply {
                // Captures the model, so a click reports the resume that built this row.
                this.onItemClick = {
                    onItemClick(model)
                }
            }
        }
    }
}
