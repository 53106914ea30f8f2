/*
 * Shows the resume's position as one text row. A Model is built from either CvParams or CvModel,
 * and in both cases the position passes through orDash before display. The ViewHolder puts that
 * text straight on the binding's root view.
 */
package com.melrazo.core.presentation.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.databinding.ItemResumePositionBinding
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.orDash
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter

class ResumePositionDelegate : DelegateListAdapter.Delegate<ResumePositionDelegate.Model, ResumePositionDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup) = parent.getBinding(
        ItemResumePositionBinding::inflate
    ).let { binding ->
        ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, model: Model) = holder.bind(model)


    data class Model(
        val id: Int = 0,
        val position: CharSequence? = null
    ) {
        companion object {

            /**
             * Items match by id only, and the factories leave id at 0, so all factory-built Models
             * count as the same item.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any) =
                oldItem is Model && newItem is Model && oldItem.id == newItem.id

            /**
             * Only position is compared, because the id is already covered by areItemsTheSame.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any) =
                oldItem is Model && newItem is Model &&
                oldItem.position == newItem.position


            operator fun invoke(params: CvParams) = Model(
                position = params.position.orDash()
            )

            operator fun invoke(model: CvModel) = Model(
                position = model.position.orDash()
            )

        }
    }


    /**
     * As an inner class the holder keeps a reference to its delegate. Its binding root is itself
     * the text view, so bind sets the text directly.
     */
    inner class ViewHolder(private val binding: ItemResumePositionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: Model) {
            binding.root.text = model.position
        }
    }
}
