/*
 * Shows one tests row in a delegate-based list: createViewHolder inflates the binding through
 * CreateResumeTestsInflater, and bind hands each Model to the ViewHolder. The Model companion
 * builds rows from CvParams and supplies the id and content checks used for diffing.
 */
package com.melrazo.candidate.cvs.presentation.adapter.delegate

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melrazo.candidate.cvs.databinding.ItemCreateResumeTestsBinding
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.testResultsText
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter

class CreateResumeTestsDelegate : DelegateListAdapter.Delegate<CreateResumeTestsDelegate.Model, CreateResumeTestsDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        // Passes the stateless inflater object to getBinding as the factory for this row's
        // binding.
        val binding = parent.getBinding(CreateResumeTestsInflater)
        return ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    class ViewHolder(private val binding: ItemCreateResumeTestsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: Model) {
            // The enabled state, text and click callback are all set on every bind, so a recycled
            // holder keeps nothing from its previous model.
            binding.itemTests.apply {
                isEnabled = model.isTestsEnabled
                setText(model.tests)
                setOnTextClick(model.onTestsButtonClick)
            }
        }
    }

    data class Model(
        val id: Int = 0,
        val isTestsEnabled: Boolean = false,
        val tests: CharSequence? = null
    ) {
        /**
         * Declared outside the constructor, so equals, hashCode and copy ignore it, and a copied
         * Model has no callback.
         */
        var onTestsButtonClick: (() -> Unit)? = null

        companion object {
            /**
             * Leaves id at 0, so any two Models built here count as the same item in
             * areItemsTheSame.
             */
            operator fun invoke(
                params: CvParams,
                onTestsButtonClick: (() -> Unit)?
            ) = Model(
                isTestsEnabled = true,
                tests = params.testResultsText
            ).apply { this.onTestsButtonClick = onTestsButtonClick }

            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                if (oldItem !is Model || newItem !is Model) return false
                return oldItem.id == newItem.id
            }

            /**
             * Ignores id and the callback and compares only the two displayed fields.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                if (oldItem !is Model || newItem !is Model) return false
                return oldItem.isTestsEnabled == newItem.isTestsEnabled
                        && oldItem.tests == newItem.tests
            }
        }
    }
}
