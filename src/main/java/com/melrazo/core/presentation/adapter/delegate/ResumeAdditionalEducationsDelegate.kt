/*
 * Shows a resume's additional-education (courses) section as one collapsible list item. The
 * delegate creates a ViewHolder from an inflated binding and passes each bind to it. The
 * CollapsedViewHolder base splits binding into bindHeader and bindContent. Model holds the
 * visibility flags, the course list and the click callbacks. Its companion factories build it
 * either from CvParams for the editable form or from a CvModel, which leaves every flag false and
 * every callback unset.
 */
package com.melrazo.core.presentation.adapter.delegate

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.melrazo.core.databinding.ItemResumeAdditionalEducationsBinding
import com.melrazo.core.domain.models.cv.CourseModel
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.cv.ParamsFromProfileType
import com.melrazo.core.domain.models.cv.isValid
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.getCompletedEducationProgramText
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.ContainerUtils
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder

class ResumeAdditionalEducationsDelegate :
    DelegateListAdapter.Delegate<ResumeAdditionalEducationsDelegate.Model, ResumeAdditionalEducationsDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(parent.getBinding(ItemResumeAdditionalEducationsBinding::inflate))

    override fun bind(holder: ViewHolder, model: Model) =
        holder.bind(model)

    data class Model(
        val id: Int = 0,
        val isHeaderSelected: Boolean = false,
        val isFillInFromProfileButtonVisible: Boolean = false,
        val isInfoVisible: Boolean = false,
        val models: List<CourseModel> = emptyList(),
        val isAddButtonVisible: Boolean = false,
        val isCompletedEducationProgramVisible: Boolean = false,
        val isCompletedEducationProgramEnabled: Boolean = false,
        val completedEducationProgram: CharSequence? = null,
    ) {

        // The callbacks are declared in the class body, so the data-class equals, hashCode and
        // copy ignore them. A copy() therefore drops them, and a change of callback alone never
        // counts as a content change.
        var onFillInFromProfileButtonClick: (() -> Unit)? = null
        var onItemClick: ((CourseModel?) -> Unit)? = null
        var onAddButtonClick: (() -> Unit)? = null
        var onCompletedEducationProgramClick: () -> Unit = {}

        companion object {

            /**
             * Both factories below leave id at 0, so any two Models built by them count as the
             * same item and are only compared by content.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model && newItem is Model && oldItem.id == newItem.id

            // Compares everything except the id
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model && newItem is Model &&
                    oldItem.isHeaderSelected == newItem.isHeaderSelected &&
                    oldItem.isFillInFromProfileButtonVisible == newItem.isFillInFromProfileButtonVisible &&
                    oldItem.isInfoVisible == newItem.isInfoVisible &&
                    oldItem.models == newItem.models &&
                    oldItem.isAddButtonVisible == newItem.isAddButtonVisible &&
                    oldItem.isCompletedEducationProgramVisible == newItem.isCompletedEducationProgramVisible &&
                    oldItem.isCompletedEducationProgramEnabled == newItem.isCompletedEducationProgramEnabled &&
                    oldItem.completedEducationProgram == newItem.completedEducationProgram

            /**
             * The header is flagged only when errorFieldId is exactly "courses" and the course
             * list fails isValid. The fill-in button is shown only when a fill-in callback is
             * passed. The completed-program row is shown when the params are permanent or a short
             * job.
             */
            operator fun invoke(
                params: CvParams,
                getString: (Int) -> String,
                errorFieldId: String,
                onFillInFromProfileButtonClick: ((ParamsFromProfileType) -> Unit)? = null,
                onItemClick: (CourseModel?) -> Unit,
                onCompletedEducationProgramClick: () -> Unit,
            ) = Model(
                isHeaderSelected = errorFieldId == "courses" && !params.courses.isValid(),
                isFillInFromProfileButtonVisible = onFillInFromProfileButtonClick != null,
                isInfoVisible = true,
                models = params.courses,
                isAddButtonVisible = true,
                isCompletedEducationProgramVisible = params.isPermanent || params.isShortJob,
                isCompletedEducationProgramEnabled = true,
                completedEducationProgram = params.getCompletedEducationProgramText(getString),
            ).apply {
                // This wrapper is always assigned, even when no callback was passed. In that case
                // it does nothing, and the button is hidden anyway because the visibility flag is
                // false. When a callback exists, it receives AdditionalEducations as the profile
                // section.
                this.onFillInFromProfileButtonClick = {
                    onFillInFromProfileButtonClick?.invoke(ParamsFromProfileType.AdditionalEducations)
                }
                this.onItemClick = onItemClick
                // The add button reuses the item callback with null, so the caller tells "add"
                // apart from "open an existing course" by the null argument.
                this.onAddButtonClick = {
                    onItemClick.invoke(null)
                }
                this.onCompletedEducationProgramClick = onCompletedEducationProgramClick
            }

            /**
             * Builds the read-only variant. It has no buttons, info label or completed-program
             * row, no callbacks, and null courses become an empty list.
             */
            operator fun invoke(model: CvModel): Model =
                Model(models = model.courses.orEmpty())
        }
    }

    class ViewHolder(
        private val binding: ItemResumeAdditionalEducationsBinding,
    ) : CollapsedViewHolder<Model>(
        itemView = binding.root,
        // Header
        headerView = binding.viewHeader,
        // Content
        contentView = binding.layoutContent,
    ) {

        /**
         * The header view's selected state carries the error highlight that the factory sets for
         * invalid courses.
         */
        override fun bindHeader(model: Model) {
            // Header
            binding.viewHeader.isSelected = model.isHeaderSelected
        }

        override fun bindContent(model: Model) {
            // Fill In From Profile Button
            binding.buttonFillInFromProfile.apply {
                isVisible = model.isFillInFromProfileButtonVisible
                setOnSingleClickListener(model.onFillInFromProfileButtonClick)
            }
            // Info
            binding.labelInfo.isVisible = model.isInfoVisible
            // Container
            setupContainer(binding.layoutEducations, model.models, model.onItemClick)
            binding.buttonAdd.apply {
                isVisible = model.isAddButtonVisible
                setOnSingleClickListener(model.onAddButtonClick)
            }
            // Completed Education Program
            binding.itemCompletedEducationProgram.apply {
                text = model.completedEducationProgram
                isVisible = model.isCompletedEducationProgramVisible
                isEnabled = model.isCompletedEducationProgramEnabled
                setOnTextClick(model.onCompletedEducationProgramClick)
            }
        }

        /**
         * The course rows are laid out by ContainerUtils, which receives the container, the course
         * list and the click callback.
         */
        private fun setupContainer(
            container: ViewGroup,
            models: List<CourseModel>,
            onItemClick: ((CourseModel) -> Unit)?
        ) {
            ContainerUtils.setupAdditionalEducationContainer(container, models, onItemClick)
        }
    }
}
