/*
 * Shows a ready button row, with an optional median-salary block, in a DelegateListAdapter list.
 * Models come from the companion invoke factories, which attach the click callback after
 * construction. Because onReadyButtonClick is declared in the class body, data-class equality
 * ignores it, so diffing looks only at id, salary and progress state.
 */
package com.melrazo.core.presentation.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.databinding.ItemSaveButtonBinding
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.median_salary.MedianSalaryUiModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.setOnSingleClickListener

class ReadyButtonDelegate: DelegateListAdapter.Delegate<ReadyButtonDelegate.Model, ReadyButtonDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = parent.getBinding(ItemSaveButtonBinding::inflate)

        return ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    data class Model(
        val id: Int = 0,
        val medianSalary: MedianSalaryUiModel? = null,
        val isReadyButtonProgress: Boolean = false
    ) {

        companion object {
            /**
             * Drops the median salary when params.isMinor is true, so the view receives null
             * instead.
             */
            operator fun invoke(params: CvParams, medianSalary: MedianSalaryUiModel? = null, isReadyButtonProgress: Boolean, onReadyButtonClick: (() -> Unit)): Model =
                Model(medianSalary = medianSalary.takeIf { !params.isMinor },
                    isReadyButtonProgress = isReadyButtonProgress).apply { this.onReadyButtonClick = onReadyButtonClick }

            /**
             * Builds a model without a salary block; medianSalary stays null.
             */
            operator fun invoke(isReadyButtonProgress: Boolean, onReadyButtonClick: (() -> Unit)): Model =
                Model(isReadyButtonProgress = isReadyButtonProgress).apply { this.onReadyButtonClick = onReadyButtonClick }

            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model && oldItem.id == newItem.id
            }

            /**
             * The id and callback are not compared, so a model that differs only in its click
             * lambda is reported unchanged and the row is not rebound.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model && oldItem.medianSalary == newItem.medianSalary &&
                    oldItem.isReadyButtonProgress == newItem.isReadyButtonProgress
            }
        }

        /**
         * Declared outside the constructor, so equals, hashCode and copy() ignore it, and a copied
         * model starts with a null callback.
         */
        var onReadyButtonClick: (() -> Unit)? = null
    }

    class ViewHolder(
        private val binding: ItemSaveButtonBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every bind sets the salary view, the progress state and the listener, so a recycled
         * holder keeps nothing from its previous model.
         */
        fun bind(model: Model) = with(binding) {
            viewMedianSalaryInfo.setModel(model.medianSalary)
            buttonReady.showProgress(model.isReadyButtonProgress)
            buttonReady.setOnSingleClickListener(model.onReadyButtonClick)
        }
    }
}
