/*
 * Renders a profile's education section as a single list row. The delegate creates a holder over
 * the section layout, and each bind rebuilds one child view per education entry and wires the add
 * label. Model carries the entries plus two click callbacks that are set after construction, so
 * data-class equality ignores them. The companion's comparison functions use id for identity and
 * the entry list for content, and its invoke builds a model from EducationParams with the
 * callbacks attached.
 */
package com.melrazo.candidate.profile.presentation.adapter.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.candidate.profile.databinding.ItemProfileEducationBinding
import com.melrazo.candidate.profile.domain.models.EducationParams
import com.melrazo.candidate.profile.domain.models.EducationProfileModel
import com.melrazo.core.R
import com.melrazo.core.databinding.ItemResumeEducationBinding
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.setSelectedDisabled
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.getInflater
import com.melrazo.core.presentation.extension.getString
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.setTextOrMakeGone

class EducationDelegate :
    DelegateListAdapter.Delegate<EducationDelegate.Model, EducationDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent.getBinding(ItemProfileEducationBinding::inflate))
    }

    override fun bind(holder: ViewHolder, model: Model) = holder.bind(model)

    class ViewHolder(
        private val binding: ItemProfileEducationBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        // Both are resolved once when the holder is created and reused on every bind.
        private val inflater = getInflater()
        private val notFilled = getString(R.string.not_filled)

        fun bind(model: Model) {
            binding.layoutContainer.let { setupContainer(it, model.models, model.onItemClick) }
            binding.labelAddPlaceOfStudy.setOnSingleClickListener({
                binding.viewHeader.setSelectedDisabled()
                model.onAddButtonClick()
            })
        }

        private fun setupContainer(
            container: ViewGroup,
            models: List<EducationProfileModel>,
            onItemClick: (EducationProfileModel) -> Unit,
        ) {
            // Holders are recycled, so without clearing, a rebind would append new rows after
            // those of the previous model.
            container.removeAllViews()
            // Each entry inflates straight into the container, so rows follow list order; an empty
            // list leaves the container empty.
            models.forEach { education ->
                ItemResumeEducationBinding
                    .inflate(inflater, container, true)
                    .run {
                        labelLevel.setTextOrMakeGone(education.getLevelText(container.context::getString))
                        itemInstitute.run {
                            setIcon(R.drawable.ic_education)
                            setTitle(education.instituteName)
                            // A missing graduation year shows the shared not-filled text instead
                            // of a blank subtitle.
                            setSubtitle(education.graduateYearText ?: notFilled)
                            showMoreIcon(true)
                        }
                        labelSpeciality.text = education.speciality
                        labelQualification.text = education.qualification
                        // The diploma inspection view is hidden for every entry in this section.
                        viewDiplomaInspection.visibility = View.GONE
                        root.setOnSingleClickListener({
                            onItemClick(education)
                        })
                    }
            }
        }
    }

    data class Model(
        val id: Int = 0,
        val models: List<EducationProfileModel> = emptyList(),
    ) {
        var onItemClick: (EducationProfileModel) -> Unit = {}
        var onAddButtonClick: () -> Unit = {}

        companion object {
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model && newItem is Model && oldItem.id == newItem.id

            /**
             * Only the entry list counts, so swapping callbacks alone is not a content change.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model && newItem is Model && oldItem.models == newItem.models

            operator fun invoke(
                params: EducationParams,
                getString: (Int) -> String,
                onItemClick: (EducationProfileModel?) -> Unit,
                // Without a dedicated handler, adding opens the item flow with no existing entry
                onAddButtonClick: () -> Unit = { onItemClick(null) }
            ): Model {
                return Model(models = params.educations).apply {
                    // A handler taking a nullable entry fits the non-null slot, so one handler can
                    // serve both editing and adding.
                    this.onItemClick = onItemClick
                    this.onAddButtonClick = onAddButtonClick
                }
            }
        }
    }
}
