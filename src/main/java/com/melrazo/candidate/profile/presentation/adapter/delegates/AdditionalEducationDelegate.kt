/*
 * Shows a profile section listing additional-education courses, plus a row for a completed
 * education program, as one item of a delegate-based RecyclerView list. Model holds the course
 * list, that row's visible, enabled and text state, and the click callbacks; its companion factory
 * builds it from AdditionalEducationParams. createViewHolder inflates the section layout, and bind
 * passes each Model to ViewHolder.bind. ViewHolder.bind sets the listeners and rebuilds one child
 * row per course on every bind. The companion's two comparison functions decide whether two items
 * are the same entry and whether their shown content matches.
 */
package com.melrazo.candidate.profile.presentation.adapter.delegates

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.candidate.profile.databinding.ItemProfileAdditionalEducationBinding
import com.melrazo.candidate.profile.domain.models.AdditionalEducationParams
import com.melrazo.candidate.profile.domain.models.CourseProfileModel
import com.melrazo.core.R
import com.melrazo.core.databinding.ItemExtendedFormControlBinding
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.setSelectedDisabled
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.getInflater
import com.melrazo.core.presentation.extension.setOnSingleClickListener

class AdditionalEducationDelegate : DelegateListAdapter.Delegate<AdditionalEducationDelegate.Model, AdditionalEducationDelegate.ViewHolder>() {

    data class Model(
        val id: Int = 0,
        val models: List<CourseProfileModel> = listOf(),
        val isCompletedEducationProgramVisible: Boolean = false,
        val isCompletedEducationProgramEnabled: Boolean = false,
        val completedEducationProgram: CharSequence? = null
    ) {

        /**
         * These callbacks are declared in the class body, not the constructor, so the data class's
         * equals, hashCode and copy leave them out.
         */
        var onUploadResumeButtonClick: () -> Unit = {}
        var onItemClick: (CourseProfileModel) -> Unit = {}
        var onAddButtonClick: () -> Unit = {}

        var onCompletedEducationProgramClick: () -> Unit = {}

        companion object {

            /**
             * Called as Model(params, ...). It always makes the completed-program row visible and
             * leaves id at 0. A function taking a nullable course can be stored in onItemClick
             * because function types accept a wider parameter type. By default, the add button
             * calls onItemClick(null).
             */
            operator fun invoke(
                params: AdditionalEducationParams,
                isCompletedEducationProgramEnabled: Boolean,
                getString: (Int) -> String,
                onUploadResumeButtonClick: () -> Unit,
                onItemClick: (CourseProfileModel?) -> Unit,
                onAddButtonClick: () -> Unit = { onItemClick(null) },
                onCompletedEducationProgramClick: () -> Unit
            ) = Model(
                models = params.courses,
                isCompletedEducationProgramVisible = true,
                isCompletedEducationProgramEnabled = isCompletedEducationProgramEnabled,
                completedEducationProgram = params.getCompletedEducationProgramText(getString)
            ).apply {
                this.onUploadResumeButtonClick = onUploadResumeButtonClick
                this.onItemClick = onItemClick
                this.onAddButtonClick = onAddButtonClick

                this.onCompletedEducationProgramClick = onCompletedEducationProgramClick
            }

            fun areItemsTheSame(
                oldItem: Any,
                newItem: Any
            ): Boolean {
                // Returns false unless both are Models. Every Model built by the factory has id 0,
                // so any two of them count as the same item.
                return oldItem is Model && newItem is Model && oldItem.id == newItem.id
            }

            fun areContentsTheSame(
                oldItem: Any,
                newItem: Any
            ): Boolean {
                // Only the displayed fields are compared. Two Models that differ only in their
                // callbacks are therefore equal here.
                return oldItem is Model && newItem is Model && oldItem.models == newItem.models
                        && oldItem.isCompletedEducationProgramVisible == newItem.isCompletedEducationProgramVisible
                        && oldItem.isCompletedEducationProgramEnabled == newItem.isCompletedEducationProgramEnabled
                        && oldItem.completedEducationProgram == newItem.completedEducationProgram
            }
        }
    }

    class ViewHolder(
        private val binding: ItemProfileAdditionalEducationBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * This one inflater is reused for every course row created in setupContainer.
         */
        private val inflater = getInflater()

        fun bind(
            model: Model
        ) {
            binding.labelUploadResume.setOnSingleClickListener(model.onUploadResumeButtonClick)
            setupContainer(binding.layoutContainer, model.models, model.onItemClick)
            binding.labelAddPlaceOfStudy.setOnSingleClickListener {
                binding.viewHeader.setSelectedDisabled()
                model.onAddButtonClick()
            }
            binding.itemCompletedEducationProgram.apply {
                isVisible = model.isCompletedEducationProgramVisible
                isEnabled = model.isCompletedEducationProgramEnabled
                // A null text is passed to setText unchanged.
                model.completedEducationProgram
                    .let(::setText)
                setOnTextClick(model.onCompletedEducationProgramClick)
            }
        }

        private fun setupContainer(
            container: ViewGroup,
            models: List<CourseProfileModel>,
            onItemClick: (CourseProfileModel) -> Unit
        ) {
            // Clearing first means a rebind replaces the rows instead of appending duplicates. An
            // empty list leaves the container empty.
            container.removeAllViews()
            for (model in models) {
                // Passing true attaches each new row to the container. The click lambda captures
                // the current loop item, so each row reports its own course.
                ItemExtendedFormControlBinding.inflate(inflater, container, true).root
                    .apply {
                        setIcon(R.drawable.ic_course)
                        setTitle(model.organization)
                        setFirstSubtitle(model.name)
                        setSecondSubtitle(model.graduateYearText)
                    }
                    .setOnSingleClickListener { onItemClick(model) }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent.getBinding(ItemProfileAdditionalEducationBinding::inflate))
    }

    override fun bind(
        holder: ViewHolder,
        model: Model
    ) {
        // The delegate keeps no state of its own. All view work is done in ViewHolder.bind.
        holder.bind(model)
    }
}
