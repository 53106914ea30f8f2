/*
 * Renders one collapsible list item listing a vacancy's responsible managers. Its header has an
 * edit button that runs a callback supplied by the caller, and its content holds one text row per
 * manager. The delegate creates a holder from the inflated binding and passes each Model to it.
 * The holder fills the header and the content through the CollapsedViewHolder hooks. The Model's
 * companion provides the diff checks and a factory that builds the model from VacancyParams.
 */
package com.melrazo.employer.vacancies.presentation.adapter.delegates

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.melrazo.core.R
import com.melrazo.core.domain.models.company.ManagerModel
import com.melrazo.core.domain.models.vacancy.VacancyParams
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.getDimensionPixelSize
import com.melrazo.core.presentation.extension.setCompatTextAppearance
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder
import com.melrazo.employer.vacancies.databinding.ItemCreateVacancyResponsibleManagersBinding

class VacancyResponsibleManagersDelegate : DelegateListAdapter.Delegate<
        VacancyResponsibleManagersDelegate.Model,
        VacancyResponsibleManagersDelegate.ViewHolder>() {

    class ViewHolder(
        private val binding: ItemCreateVacancyResponsibleManagersBinding,
    ) : CollapsedViewHolder<Model>(binding.root, binding.viewHeader, binding.layoutContent) {

        /**
         * Both paddings are resolved once per holder and reused for every row it builds.
         */
        private val globalHorizontalPadding = getDimensionPixelSize(R.dimen.global_horizontal_padding)

        private val padding12dp = getDimensionPixelSize(R.dimen.padding_12dp)

        override fun bindHeader(model: Model) {
            binding.viewHeader.setOnEditButtonClick(model.onEditButtonClick)
        }

        override fun bindContent(model: Model) {
            setup(binding.layoutContent, model.managers)
        }

        private fun setup(layoutContent: ViewGroup, managers: List<ManagerModel>) {
            // Holders are recycled, so the old rows are cleared first; without this, each rebind
            // would add rows on top of the previous model's. An empty managers list leaves the
            // content area empty.
            layoutContent.removeAllViews()
            // All rows are built first and then added in list order, so the first manager appears
            // at the top.
            managers.map { manager ->
                AppCompatTextView(layoutContent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    setPaddingRelative(
                        globalHorizontalPadding,
                        padding12dp,
                        globalHorizontalPadding,
                        padding12dp,
                    )
                    setCompatTextAppearance(R.style.Text14sp_MontserratRegular_Black)
                    text = manager.text
                }
            }.forEach(layoutContent::addView)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = parent.getBinding(ItemCreateVacancyResponsibleManagersBinding::inflate)
        return ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    data class Model(
        val id: Int = 0,
        val managers: List<ManagerModel> = emptyList(),
    ) {
        /**
         * Declared outside the constructor, so it takes no part in equals, hashCode or copy.
         */
        var onEditButtonClick: (() -> Unit)? = null

        companion object {
            /**
             * Item identity rests only on id. The factory below never sets it, so every model
             * built there has id 0.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model && oldItem.id == newItem.id
            }

            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                if (oldItem is Model && newItem is Model) {
                    // Only the manager list decides whether the content changed; a new callback on
                    // its own does not cause a rebind.
                    return oldItem.managers == newItem.managers
                }
                return false
            }

            operator fun invoke(params: VacancyParams, onEditButtonClick: (() -> Unit)?): Model {
                return Model(managers = params.managers).apply {
                    this.onEditButtonClick = onEditButtonClick
                }
            }
        }
    }
}
