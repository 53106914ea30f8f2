/*
 * Shows a collapsible card for choosing who can see a resume: everyone, no one, or everyone except
 * blacklisted companies. The Model companion derives the card's state from CvParams and wraps the
 * caller's callback, so each radio choice is turned back into a VisibilityType plus an optional
 * company list. The view holder renders that state and sends clicks through the wrapped callbacks.
 * The callbacks are declared outside the data class constructor, so they take no part in its
 * equality.
 */
package com.melrazo.candidate.cvs.presentation.adapter.delegate

import android.view.View
import android.view.ViewGroup
import com.melrazo.candidate.cvs.databinding.ItemResumeVisibilityBinding
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.domain.models.CompanyBlackListModel
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder

class ResumeVisibilityDelegate :
    DelegateListAdapter.Delegate<ResumeVisibilityDelegate.Model, ResumeVisibilityDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup) =
        ViewHolder(parent.getBinding(ItemResumeVisibilityBinding::inflate))

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    class ViewHolder(
        private val binding: ItemResumeVisibilityBinding
    ) : CollapsedViewHolder<Model>(binding.root, binding.viewHeader, binding.layoutContent) {

        override fun bindContent(model: Model) {
            // The listener is removed before the isChecked assignments so that setting state while
            // binding or recycling does not report a selection back through
            // onVisibilityTypeSelected. It is attached again afterwards.
            binding.radioGroup.setOnCheckedChangeListener(null)
            binding.radioButtonAll.isChecked = model.isAllChecked
            binding.radioButtonNone.isChecked = model.isNoneChecked
            binding.radioButtonAllExcept.isChecked = model.isAllExceptChecked
            // Only the three known button ids are handled; any other checkedId falls through the
            // when and does nothing.
            binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    binding.radioButtonAll.id ->
                        model.onVisibilityTypeSelected(Model.Visibility.VISIBLE_TO_ALL)

                    binding.radioButtonNone.id ->
                        model.onVisibilityTypeSelected(Model.Visibility.HIDDEN)

                    binding.radioButtonAllExcept.id ->
                        model.onVisibilityTypeSelected(Model.Visibility.VISIBLE_TO_ALL_EXCEPT)
                }
            }
            binding.itemBlacklistCompanies.run {
                // The company row is shown only in the all-except state. For that state the text
                // can still be null, if the list is empty.
                visibility = if (model.isBlacklistCompaniesVisible) View.VISIBLE else View.GONE
                setText(model.blacklistCompanies)
                setOnTextClick(model.onBlacklistCompaniesClick)
            }
        }
    }

    data class Model(
        val id: Int = 0,
        val isAllChecked: Boolean = false,
        val isNoneChecked: Boolean = false,
        val isAllExceptChecked: Boolean = false,
        val isBlacklistCompaniesVisible: Boolean = false,
        val blacklistCompanies: CharSequence? = null
    ) {

        /**
         * These callbacks are no-ops until the companion invoke assigns them.
         */
        var onVisibilityTypeSelected: (Visibility) -> Unit = {}

        var onBlacklistCompaniesClick: () -> Unit = {}

        companion object {
            operator fun invoke(
                params: CvParams,
                onVisibilityTypeSelected: (VisibilityType, List<CompanyBlackListModel>?) -> Unit,
                onBlacklistCompaniesClick: () -> Unit
            ): Model {
                // VISIBLE_TO_ALL with a null list gives isAllChecked. With any non-null list, even
                // an empty one, it gives isAllExceptChecked and the row. Names are joined with
                // joinToString's default ", ", so companies A and B show as "A, B". An empty list
                // becomes null text.
                val model = Model(
                    isAllChecked = params.visibility == VisibilityType.VISIBLE_TO_ALL &&
                            params.blacklistCompanies == null,
                    isNoneChecked = params.visibility == VisibilityType.HIDDEN,
                    isAllExceptChecked = params.visibility == VisibilityType.VISIBLE_TO_ALL &&
                            params.blacklistCompanies != null,
                    isBlacklistCompaniesVisible = params.visibility == VisibilityType.VISIBLE_TO_ALL &&
                            params.blacklistCompanies != null,
                    blacklistCompanies = params.blacklistCompanies
                        ?.takeIf { it.isNotEmpty() }
                        ?.joinToString { it.name }
                )
                // VISIBLE_TO_ALL_EXCEPT is sent as VISIBLE_TO_ALL with a non-null list, either the
                // current blacklist or an empty one. Because the list is non-null, the next Model
                // built from those params lands on isAllExceptChecked. The plain all and hidden
                // choices send null.
                model.onVisibilityTypeSelected = { visibility ->
                    when (visibility) {
                        Visibility.VISIBLE_TO_ALL -> {
                            onVisibilityTypeSelected(
                                VisibilityType.VISIBLE_TO_ALL,
                                null
                            )
                        }

                        Visibility.HIDDEN -> onVisibilityTypeSelected(VisibilityType.HIDDEN, null)

                        Visibility.VISIBLE_TO_ALL_EXCEPT -> onVisibilityTypeSelected(
                            VisibilityType.VISIBLE_TO_ALL,
                            params.blacklistCompanies ?: emptyList()
                        )
                    }
                }
                model.onBlacklistCompaniesClick = onBlacklistCompaniesClick
                return model
            }

            /**
             * Items are matched by id alone. Since id defaults to 0, Models built through invoke
             * all count as the same item.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return (oldItem is Model && newItem is Model) &&
                        (oldItem.id == newItem.id)
            }

            /**
             * Only the displayed fields are compared. The callback properties are left out, so
             * Models that differ only in their callbacks count as equal content.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return (oldItem is Model && newItem is Model) &&
                        (oldItem.isAllChecked == newItem.isAllChecked &&
                                oldItem.isNoneChecked == newItem.isNoneChecked &&
                                oldItem.isAllExceptChecked == newItem.isAllExceptChecked &&
                                oldItem.isBlacklistCompaniesVisible == newItem.isBlacklistCompaniesVisible &&
                                oldItem.blacklistCompanies == newItem.blacklistCompanies)
            }
        }

        /**
         * These are the three choices offered in the UI. They map onto the two VisibilityType
         * values plus the presence of a list.
         */
        enum class Visibility {
            VISIBLE_TO_ALL, HIDDEN, VISIBLE_TO_ALL_EXCEPT
        }
    }
}
