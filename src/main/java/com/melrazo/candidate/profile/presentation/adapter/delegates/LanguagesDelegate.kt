/*
 * Shows a profile section listing the candidate's language levels, plus an add label and a
 * resume-upload label, as one row in a list driven by DelegateListAdapter. The companion invoke
 * turns LanguagesParams and the full language list into a Model and attaches the click callbacks.
 * The adapter creates the ViewHolder through createViewHolder and passes each Model to bind, which
 * applies the data and callbacks to the inflated views. The list diff uses areItemsTheSame and
 * areContentsTheSame, and both ignore the callback fields.
 */
package com.melrazo.candidate.profile.presentation.adapter.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.candidate.profile.databinding.ItemProfileLanguagesBinding
import com.melrazo.candidate.profile.domain.models.LanguagesParams
import com.melrazo.core.domain.models.cv.LanguageLevelModel
import com.melrazo.core.domain.models.cv.LanguageModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.ContainerUtils

class LanguagesDelegate : DelegateListAdapter.Delegate<LanguagesDelegate.Model, LanguagesDelegate.ViewHolder>() {
    inner class ViewHolder(
        private val binding: ItemProfileLanguagesBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Every listener and the add label's visibility are set on each bind, in both directions,
         * so a recycled holder keeps nothing from the model it showed before.
         */
        fun bind(model: Model) = with(binding) {
            labelUploadResume.setOnSingleClickListener(model.onUploadResumeButtonClick)
            setupContainer(layoutLanguages, model.models, model.onLanguageItemClick)
            labelAddLanguage.visibility = if (model.isAddButtonVisible) View.VISIBLE else View.GONE
            labelAddLanguage.setOnSingleClickListener(model.onAddButtonClick)
        }

        private fun setupContainer(container: ViewGroup, models: List<LanguageLevelModel>, onItemClick: ((LanguageLevelModel?) -> Unit)?) {
            ContainerUtils.setupLanguagesContainer(container, models, onItemClick)
        }
    }

    override fun createViewHolder(parent: ViewGroup) = ViewHolder(parent.getBinding(ItemProfileLanguagesBinding::inflate))

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    /**
     * The callbacks are var properties in the body, not constructor parameters, so the data-class
     * equals, hashCode and copy ignore them, and a copy starts again with the default callbacks.
     */
    data class Model(val id: Int = 0, val models: List<LanguageLevelModel> = emptyList(), val isAddButtonVisible: Boolean = false) {
        var onUploadResumeButtonClick: () -> Unit = {}
        var onLanguageItemClick: ((LanguageLevelModel?) -> Unit)? = null
        var onAddButtonClick: () -> Unit = {}

        companion object {
            /**
             * Only id counts here, and invoke never sets it, so every model that invoke builds has
             * id 0 and counts as the same item.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem is Model &&
                    newItem is Model &&
                    oldItem.id == newItem.id

            /**
             * Only the language list and the add flag are compared, so a model that differs only
             * in its callbacks counts as unchanged.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem is Model &&
                    newItem is Model &&
                    oldItem.models == newItem.models &&
                    oldItem.isAddButtonVisible == newItem.isAddButtonVisible

            /**
             * The add label shows only while fewer languages are chosen than exist. For example, 2
             * chosen out of 5 gives 2 < 5, so the label is visible. With all 5 chosen, 5 < 5 is
             * false, so it is hidden.
             */
            operator fun invoke(
                params: LanguagesParams,
                allLanguages: List<LanguageModel>,
                onUploadResumeButtonClick: () -> Unit,
                onLanguageItemClick: (LanguageLevelModel?) -> Unit
            ) = Model(
                models = params.languages,
                isAddButtonVisible = params.languages.size < allLanguages.size
            ).apply {
                this.onUploadResumeButtonClick = onUploadResumeButtonClick
                this.onLanguageItemClick = onLanguageItemClick
                // Adding reuses the item callback and passes null instead of an existing entry, so
                // one handler takes both taps.
                this.onAddButtonClick = { onLanguageItemClick(null) }
            }
        }
    }
}
