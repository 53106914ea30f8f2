/*
 * Shows a course's document type and optional qualification as one list row. The companion's
 * invoke builds the Model from an EkpCourseModel and gets the document-type text through the
 * resources repository. The adapter compares Models with the two companion functions, then calls
 * bind, which passes the Model to the ViewHolder to fill the inflated layout.
 */
package com.melrazo.services.presentation.adapter.delegates

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.domain.models.services.EkpCourseModel
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.services.databinding.ItemResultsOfPassingBinding

internal class ResultsOfPassingDelegate :
    DelegateListAdapter.Delegate<ResultsOfPassingDelegate.Model, ResultsOfPassingDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        // The row layout is inflated from ItemResultsOfPassingBinding against the parent, and the
        // holder keeps the binding for later binds.
        return ViewHolder(parent.getBinding(ItemResultsOfPassingBinding::inflate))
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    data class Model(
        val id: String = "0",
        val docType: CharSequence? = null,
        val isQualificationVisible: Boolean = false,
        val qualification: CharSequence? = null,
    ) {

        companion object {

            operator fun invoke(model: EkpCourseModel, resourcesRepo: ResourcesRepo): Model {
                // id keeps its default, so every Model built here has id "0", and areItemsTheSame
                // treats any two of them as the same row.
                return Model(
                    docType = model.getQualificationDocTypeText(resourcesRepo::getString),
                    isQualificationVisible = model.isQualificationVisible,
                    qualification = model.qualification,
                )
            }

            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model && oldItem.id == newItem.id
            }

            @Suppress("SimplifyBooleanWithConstants")
            fun areContentsTheSame(
                oldItem: Any,
                newItem: Any,
            ): Boolean {
                // id is not compared here; only the three displayed values decide whether the row
                // is rebound.
                return oldItem is Model && newItem is Model &&
                        oldItem.docType == newItem.docType &&
                        oldItem.isQualificationVisible == newItem.isQualificationVisible &&
                        oldItem.qualification == newItem.qualification
            }
        }
    }

    internal class ViewHolder(
        private val binding: ItemResultsOfPassingBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: Model) {
            binding.itemDocType.setSubtitle(model.docType)
            // The subtitle is set even when the row is hidden, so it is already current if a later
            // Model makes the row visible.
            binding.itemQualification.apply {
                isVisible = model.isQualificationVisible
                setSubtitle(model.qualification)
            }
        }
    }
}
