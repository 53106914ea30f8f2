/*
 * Shows a CV's skill categories inside a collapsible section. Model.invoke builds the row from a
 * CvModel and returns null when the categories are null or empty. It also attaches an optional
 * callback that is kept outside the data-class constructor. The ViewHolder extends
 * CollapsedViewHolder and fills the content in bindContent. Five category sections each go through
 * the same setup step, and then the tests label gets the model's callback.
 */
package com.melrazo.core.presentation.fragment.candidates.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.melrazo.core.databinding.ItemSkillPreviewBinding
import com.melrazo.core.databinding.ItemSkillsPreviewBinding
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.skills.SkillCategoriesUiModel
import com.melrazo.core.domain.models.skills.SkillUiModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.getInflater
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder

class SkillsPreviewDelegate :
    DelegateListAdapter.Delegate<SkillsPreviewDelegate.Model, SkillsPreviewDelegate.ViewHolder>() {

    data class Model(
        val id: Int = 0,
        val skills: SkillCategoriesUiModel,
    ) {

        /**
         * This is declared in the class body, so the data class's equals, hashCode and copy ignore
         * it, and a copy loses the callback. areContentsTheSame also ignores it, so a change to
         * the callback alone does not count as changed content.
         */
        var onTestsClick: (() -> Unit)? = null

        companion object {
            /**
             * Both null and empty category lists give no row. The callback is set after
             * construction because it is not a constructor property.
             */
            operator fun invoke(model: CvModel, onTestsClick: (() -> Unit)? = null): Model? {
                model.skillCategories ?: return null
                if (model.skillCategories.isEmpty) return null

                return Model(
                    skills = model.skillCategories,
                ).apply {
                    this.onTestsClick = onTestsClick
                }
            }

            /**
             * invoke always leaves id at 0, so Models built there always match here. Non-Model
             * arguments give false.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                if (oldItem !is Model || newItem !is Model) return false

                return oldItem.id == newItem.id
            }

            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                if (oldItem !is Model || newItem !is Model) return false

                return oldItem.skills == newItem.skills
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = parent.getBinding(ItemSkillsPreviewBinding::inflate)
        return ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    class ViewHolder(
        private val binding: ItemSkillsPreviewBinding,
    ) : CollapsedViewHolder<Model>(
        binding.root,
        binding.viewHeader,
        binding.layoutContent,
    ) {

        /**
         * The inflater is fetched once per holder and reused for every skill row on every bind.
         */
        private val inflater = getInflater()

        override fun bindContent(model: Model) {
            setup(
                container = binding.layoutSkillsRequirements,
                label = binding.labelSkillsRequirements,
                models = model.skills.skillsRequirements,
            )

            setup(
                container = binding.layoutPersonalQualities,
                label = binding.labelPersonalQualities,
                models = model.skills.personalQualities,
            )

            setup(
                container = binding.layoutKnowledgeRequirements,
                label = binding.labelKnowledgeRequirements,
                models = model.skills.knowledgeRequirements,
            )

            setup(
                container = binding.layoutToolsAndEquipmentUsed,
                label = binding.labelToolsAndEquipmentUsed,
                models = model.skills.toolsAndEquipmentUsed,
            )

            setup(
                container = binding.layoutOther,
                label = binding.labelOther,
                models = model.skills.other,
            )

            // The listener is set on every bind, so a recycled holder always uses the current
            // model's callback rather than an earlier one.
            binding.labelTests.setOnSingleClickListener(model.onTestsClick)
        }

        private fun setup(container: ViewGroup, label: TextView, models: List<SkillUiModel>) {
            // The heading is shown only when its category has at least one skill.
            label.visibility = if (models.isNotEmpty()) View.VISIBLE else View.GONE
            // The heading comes from the first skill's group name. If the list is empty or that
            // name is null, the text already in the label is kept.
            label.text = models.firstOrNull()?.skillGroupName ?: label.text

            // The container's visibility follows the label's, so an empty category hides both.
            // This line must run after the label's visibility is set, or it would read the
            // previous state.
            container.visibility = if (label.isVisible) View.VISIBLE else View.GONE
            // Clearing is needed because holders are recycled. Otherwise skills from an earlier
            // bind would remain.
            container.removeAllViews()

            // Inflating with attachToRoot set to true adds each skill row straight to the
            // container. Rows appear in list order, one per skill.
            models.forEach { model ->
                ItemSkillPreviewBinding.inflate(inflater, container, true).root.text = model.skillName
            }
        }
    }
}
