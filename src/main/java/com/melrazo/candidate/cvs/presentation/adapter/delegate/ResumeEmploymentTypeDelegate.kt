/*
 * Renders a collapsible employment-type card in a delegate-based list, with a help action in the
 * header and three radio buttons in the body. The Model companion turns CvParams into checked and
 * visibility flags. It also wraps a single update callback into one click handler per button, each
 * passing its own EmploymentType. The ViewHolder only copies those flags and handlers onto the
 * views. The companion's two comparison functions let the adapter identify items by id and compare
 * contents by the four flags.
 */
package com.melrazo.candidate.cvs.presentation.adapter.delegate

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.melrazo.candidate.cvs.databinding.ItemResumeTypeBinding
import com.melrazo.core.data.network.enums.EmploymentType
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder

class ResumeEmploymentTypeDelegate : DelegateListAdapter.Delegate<ResumeEmploymentTypeDelegate.Model, ResumeEmploymentTypeDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup) = ViewHolder(parent.getBinding(ItemResumeTypeBinding::inflate))

    override fun bind(holder: ViewHolder, model: Model) = holder.bind(model)

    class ViewHolder(
        private val binding: ItemResumeTypeBinding,
    ) : CollapsedViewHolder<Model>(
        itemView = binding.root,
        headerView = binding.viewHeader,
        contentView = binding.layoutContent,
    ) {

        override fun bindHeader(model: Model) {
            binding.viewHeader.setOnHelpButtonClick(model.onHeaderHelpButtonClick)
        }

        // Checked states are set from the model on every bind. The click handlers only report a
        // type and never change these flags themselves.
        override fun bindContent(model: Model) {
            binding.radioButtonPermanentEmployment.setChecked(model.isPermanentEmploymentTypeChecked)
            binding.radioButtonPermanentEmployment.setOnSingleClickListener(model.onPermanentEmploymentTypeClick)
            binding.radioButtonShortTermEmployment.setChecked(model.isShortTermEmploymentTypeChecked)
            binding.radioButtonShortTermEmployment.setOnSingleClickListener(model.onShortTermEmploymentTypeClick)
            binding.radioButtonResumeOfMinorCitizen.isVisible = model.isResumeOfMinorCitizenTypeVisible
            binding.radioButtonResumeOfMinorCitizen.setChecked(model.isResumeOfMinorCitizenTypeChecked)
            binding.radioButtonResumeOfMinorCitizen.setOnSingleClickListener(model.onResumeOfMinorCitizenTypeClick)
        }
    }

    data class Model(
        val id: Int = 0,
        val isPermanentEmploymentTypeChecked: Boolean = false,
        val isShortTermEmploymentTypeChecked: Boolean = false,
        val isResumeOfMinorCitizenTypeVisible: Boolean = false,
        val isResumeOfMinorCitizenTypeChecked: Boolean = false,
    ) {

        /**
         * The handlers are declared in the body rather than the constructor, so the data class
         * equals, hashCode and copy ignore them. A copy() starts with all four handlers set to
         * null.
         */
        var onHeaderHelpButtonClick: (() -> Unit)? = null

        var onPermanentEmploymentTypeClick: (() -> Unit)? = null

        var onShortTermEmploymentTypeClick: (() -> Unit)? = null

        var onResumeOfMinorCitizenTypeClick: (() -> Unit)? = null

        companion object {

            /**
             * Each checked flag compares params.employmentType with one value, so at most one flag
             * is true. For example, SHORT_TERM_EMPLOYMENT gives false, true, false, and a null
             * type leaves all three false. The minor option is visible only when a candidate
             * exists and isMinor is true. The id keeps its default of 0.
             */
            operator fun invoke(
                params: CvParams,
                onHeaderHelpButtonClick: (() -> Unit)?,
                onEmploymentTypeUpdated: (EmploymentType?) -> Unit,
            ) = Model(
                isPermanentEmploymentTypeChecked = params.employmentType == EmploymentType.PERMANENT_EMPLOYMENT,
                isShortTermEmploymentTypeChecked = params.employmentType == EmploymentType.SHORT_TERM_EMPLOYMENT,
                isResumeOfMinorCitizenTypeVisible = params.candidate?.isMinor == true,
                isResumeOfMinorCitizenTypeChecked = params.employmentType == EmploymentType.RESUME_OF_MINOR_CITIZEN,
            ).also {
                it.onHeaderHelpButtonClick = onHeaderHelpButtonClick
                it.onPermanentEmploymentTypeClick = { onEmploymentTypeUpdated(EmploymentType.PERMANENT_EMPLOYMENT) }
                it.onShortTermEmploymentTypeClick = { onEmploymentTypeUpdated(EmploymentType.SHORT_TERM_EMPLOYMENT) }
                it.onResumeOfMinorCitizenTypeClick = { onEmploymentTypeUpdated(EmploymentType.RESUME_OF_MINOR_CITIZEN) }
            }

            /**
             * Models built through invoke all carry id 0, so any two of them count as the same
             * item.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem is Model &&
                newItem is Model &&
                oldItem.id == newItem.id

            /**
             * The click handlers are not compared, so models that differ only in their callbacks
             * count as having equal contents.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem is Model &&
                newItem is Model &&
                oldItem.isPermanentEmploymentTypeChecked == newItem.isPermanentEmploymentTypeChecked &&
                oldItem.isShortTermEmploymentTypeChecked == newItem.isShortTermEmploymentTypeChecked &&
                oldItem.isResumeOfMinorCitizenTypeVisible == newItem.isResumeOfMinorCitizenTypeVisible &&
                oldItem.isResumeOfMinorCitizenTypeChecked == newItem.isResumeOfMinorCitizenTypeChecked
        }
    }
}
