/*
 * Shows a résumé's language list as a collapsible item, with an optional fill-in-from-profile
 * button, one row per language level and an add button. The adapter asks the delegate to create a
 * ViewHolder from inflated view binding, then to bind a Model to it. A Model is built either from
 * a saved CV, which leaves it read-only with both buttons hidden, or from editable CV params,
 * which sets the callbacks. The ViewHolder sets the header's selected state and passes the rows to
 * ContainerUtils, which builds them with the item-click callback.
 */
package com.melrazo.core.presentation.adapter.delegate

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.melrazo.core.databinding.ItemResumeLanguagesBinding
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.cv.LanguageLevelModel
import com.melrazo.core.domain.models.cv.LanguageModel
import com.melrazo.core.domain.models.cv.ParamsFromProfileType
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.ContainerUtils
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder

class ResumeLanguagesDelegate :
    DelegateListAdapter.Delegate<ResumeLanguagesDelegate.Model, ResumeLanguagesDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = parent.getBinding<ItemResumeLanguagesBinding>(ItemResumeLanguagesBinding::inflate)
        return ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    data class Model(
        val id: Int = 0,
        val isHeaderSelected: Boolean = false,
        val isFillInFromProfileButtonVisible: Boolean = false,
        val models: List<LanguageLevelModel> = emptyList(),
        val isAddButtonVisible: Boolean = false,
    ) {

        /**
         * This and the next two callbacks are declared outside the constructor, so data-class
         * equality, hashing and copy ignore them.
         */
        var onFillInFromProfileButtonClick: (() -> Unit)? = null

        var onItemClick: ((LanguageLevelModel?) -> Unit)? = null

        /**
         * Non-null with a no-op default, so the add button always has a listener even on the
         * read-only path.
         */
        var onAddButtonClick: () -> Unit = {}

        companion object {
            /**
             * Editable path. The fill-in button shows only when a callback is given. The add
             * button shows while some language is still unchosen: 2 chosen of 5 available shows
             * it, 5 of 5 hides it.
             */
            operator fun invoke(
                params: CvParams,
                allLanguages: List<LanguageModel>,
                onFillInFromProfileButtonClick: ((paramsType: ParamsFromProfileType?) -> Unit)? = null,
                onItemClick: (LanguageLevelModel?) -> Unit,
            ): Model {
                return Model(
                    models = params.languages,
                    isFillInFromProfileButtonVisible = onFillInFromProfileButtonClick != null,
                    isAddButtonVisible = params.languages.size < allLanguages.size,
                ).apply {
                    // Wraps the caller's callback so it always receives the Languages type; if
                    // none was given, the wrapper does nothing, and the button is hidden anyway.
                    this.onFillInFromProfileButtonClick = { onFillInFromProfileButtonClick?.invoke(ParamsFromProfileType.Languages) }
                    this.onItemClick = onItemClick
                    // Adding reuses the item callback with null, meaning there is no existing
                    // entry to edit.
                    this.onAddButtonClick = { onItemClick(null) }
                }
            }
            /**
             * Read-only path: null languages become an empty list, and both buttons stay hidden
             * through their false defaults.
             */
            operator fun invoke(model: CvModel): Model = Model(
                models = model.languages ?: emptyList(),
            )

            /**
             * id is left at 0 by both factories, so any two Models match as the same item.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model
                        && oldItem.id == newItem.id
            }

            /**
             * Compares the same constructor fields that data-class equals would compare, so
             * callback changes alone do not count as new content.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model
                        && oldItem.isHeaderSelected == newItem.isHeaderSelected
                        && oldItem.isFillInFromProfileButtonVisible == newItem.isFillInFromProfileButtonVisible
                        && oldItem.models == newItem.models
                        && oldItem.isAddButtonVisible == newItem.isAddButtonVisible
            }

        }

    }

    class ViewHolder(
        private val binding: ItemResumeLanguagesBinding,
    ) : CollapsedViewHolder<Model>(
        itemView = binding.root,
        headerView = binding.viewHeader,
        contentView = binding.layoutContent,
    ) {

        override fun bindHeader(model: Model) {
            // Neither factory sets isHeaderSelected, so it stays false unless the Model is copied
            // with a new value.
            binding.viewHeader.isSelected = model.isHeaderSelected
        }

        override fun bindContent(model: Model) {
            binding.buttonFillInFromProfile.apply {
                isVisible = model.isFillInFromProfileButtonVisible
                // On the read-only path the fill-in callback is null and the button is hidden.
                setOnSingleClickListener(model.onFillInFromProfileButtonClick)
            }
            // ContainerUtils fills the layout with one row per language level, and each row
            // reports clicks through onItemClick, which may be null on the read-only path.
            setupContainer(binding.layoutLanguages, model.models, model.onItemClick)

            binding.buttonAdd.apply {
                isVisible = model.isAddButtonVisible
                setOnSingleClickListener(model.onAddButtonClick)
            }
        }

        // --- Сеттеры для контейнеров ---------------------------
        private fun setupContainer(
            container: ViewGroup,
            models: List<LanguageLevelModel>,
            onItemClick: ((LanguageLevelModel?) -> Unit)?,
        ) = ContainerUtils.setupLanguagesContainer(container, models, onItemClick)

    }

}
