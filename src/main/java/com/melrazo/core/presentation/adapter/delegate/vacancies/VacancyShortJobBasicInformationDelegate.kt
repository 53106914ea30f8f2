/*
 * Builds and binds one collapsible list row that summarises a short job's basic details. The
 * delegate inflates the item binding, wraps it in a ViewHolder built on CollapsedViewHolder, and
 * forwards each bind to that holder, which fills the header and content views from a Model. A
 * Model comes from one of two companion factories: one built from vacancy params with an editable,
 * possibly highlighted header, and one built from an existing VacancyModel with no header. Click
 * callbacks live outside the data-class constructor, and areItemsTheSame and areContentsTheSame
 * compare items by id and by the shown fields.
 */
package com.melrazo.core.presentation.adapter.delegate.vacancies

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.melrazo.core.databinding.ItemVacancyShortJobBasicInformationBinding
import com.melrazo.core.domain.models.vacancy.TaskInformationModel
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.models.vacancy.VacancyParams
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.companyName
import com.melrazo.core.extension.getAddressText
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.orDash
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder

/**
 * Links Model to ViewHolder so DelegateListAdapter can send items of this type to this delegate.
 */
class VacancyShortJobBasicInformationDelegate :
    DelegateListAdapter.Delegate<VacancyShortJobBasicInformationDelegate.Model, VacancyShortJobBasicInformationDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        // The generated inflate reference is handed to getBinding on the parent, and the holder
        // keeps the resulting binding.
        val binding = parent.getBinding(ItemVacancyShortJobBasicInformationBinding::inflate)
        return ViewHolder(binding)
    }

    /**
     * All binding work happens in the holder; the delegate itself keeps no state.
     */
    override fun bind(
        holder: ViewHolder,
        model: Model
    ) = holder.bind(model)

    /**
     * The root, viewHeader and layoutContent views are passed to CollapsedViewHolder as the row,
     * its header part and its content part.
     */
    class ViewHolder(
        private val binding: ItemVacancyShortJobBasicInformationBinding
    ) : CollapsedViewHolder<Model>(binding.root, binding.viewHeader, binding.layoutContent) {

        // The header is hidden unless isHeaderVisible is set, which only the params factory does,
        // so rows built from a VacancyModel never show the header or its edit button.
        override fun bindHeader(model: Model) = binding.viewHeader.run {
            isVisible = model.isHeaderVisible
            setup(
                model.isHeaderSelected,
                model.onEditButtonClick
            )
        }

        // Each flagged row has its visibility set on every bind, so a recycled holder does not
        // keep rows visible from an earlier model.
        override fun bindContent(model: Model) = binding.run {
            labelCompanyName.run {
                text = model.companyName
                setOnSingleClickListener(model.onCompanyButtonClick)
            }
            itemTaskName.run {
                isVisible = model.isTaskNameVisible
                setSubtitle(model.taskName)
            }
            itemProfessionalSphere.run {
                isVisible = model.isProfessionalSphereVisible
                setSubtitle(model.professionalSphere)
            }
            itemBusyKind.run {
                isVisible = model.isBusyKindVisible
                setSubtitle(model.busyKind)
            }
            itemJobCategory.run {
                isVisible = model.isJobCategoryVisible
                setSubtitle(model.jobCategory)
            }
            itemSalary.run {
                isVisible = model.isSalaryVisible
                setSubtitle(model.salary)
            }
            itemTaskDescription.run {
                isVisible = model.isTaskDescriptionVisible
                setSubtitle(model.taskDescription)
            }
            itemTaskAttachment.run {
                isVisible = model.isTaskAttachmentVisible
                setSubtitle(model.taskAttachment)
                // Both the attachment text and its click handler come from the model; only the
                // params factory supplies this callback.
                setOnSingleClickListener(model.onTaskAttachmentButtonClick)
            }
            // Region and work address have no visibility flag and are set from the model on every
            // bind.
            itemRegion.setSubtitle(model.regionName)
            itemWorkAddress.setSubtitle(model.workAddress)
            // Employment type only toggles visibility; no text from the model is set on it.
            itemEmploymentType.isVisible = model.isEmploymentTypeVisible
            itemTaskType.run {
                isVisible = model.isTaskTypeVisible
                setSubtitle(model.taskTypeText)
            }
            // Shown only when the VacancyModel factory finds isRemoteJob equal to true; the params
            // factory leaves it false.
            itemRemoteJob.isVisible = model.isRemoteJobVisible
        }
    }

    /**
     * Every field has a false or null default, so each factory sets only the rows it shows and
     * every other row stays hidden or empty. Neither factory sets id, so models built here all
     * keep id 0.
     */
    data class Model(
        val id: Int = 0,
        val isHeaderVisible: Boolean = false,
        val isHeaderSelected: Boolean = false,
        val companyName: CharSequence? = null,
        val isTaskNameVisible: Boolean = false,
        val taskName: CharSequence? = null,
        val isProfessionalSphereVisible: Boolean = false,
        val professionalSphere: CharSequence? = null,
        val isBusyKindVisible: Boolean = false,
        val busyKind: CharSequence? = null,
        val isJobCategoryVisible: Boolean = false,
        val jobCategory: CharSequence? = null,
        val isSalaryVisible: Boolean = false,
        val salary: CharSequence? = null,
        val isTaskDescriptionVisible: Boolean = false,
        val taskDescription: CharSequence? = null,
        val isTaskAttachmentVisible: Boolean = false,
        val taskAttachment: CharSequence? = null,
        val regionName: CharSequence? = null,
        val workAddress: CharSequence? = null,
        val isEmploymentTypeVisible: Boolean = false,
        val isTaskTypeVisible: Boolean = false,
        val taskTypeText: CharSequence? = null,
        val isRemoteJobVisible: Boolean = false,
    ) {

        // Click callbacks are kept out of equals/hashCode/copy.
        var onEditButtonClick: (() -> Unit)? = null
        /**
         * Set by both factories, so the company label gets a click handler whichever way the model
         * is built.
         */
        var onCompanyButtonClick: (() -> Unit)? = null
        /**
         * Set only by the params factory; otherwise it stays null.
         */
        var onTaskAttachmentButtonClick: (() -> Unit)? = null

        companion object {

            /**
             * Reuses the required-field ids of TaskInformationModel, so a validation error on any
             * of those fields counts as an error in this section.
             */
            val REQUIRED_FIELD_IDS: List<String> = TaskInformationModel.REQUIRED_FIELD_IDS

            /**
             * Builds the editable variant from vacancy params. For example, if errorFieldId is in
             * REQUIRED_FIELD_IDS and model.isValid is false, the header is selected; if the id is
             * outside the list, the header is not selected even when the model is invalid. Salary
             * is the only text not passed through orDash.
             */
            operator fun invoke(
                params: VacancyParams,
                errorFieldId: String,
                resources: ResourcesRepo,
                onEditButtonClick: () -> Unit,
                onCompanyButtonClick: () -> Unit,
                onTaskAttachmentButtonClick: () -> Unit
            ) = TaskInformationModel(params).let { model ->
                // Header is highlighted when the error points to this section and it is not filled in correctly
                val isInvalid =
                    errorFieldId in REQUIRED_FIELD_IDS && !model.isValid
                // Every content row is made visible, and missing values fall back through orDash.
                Model(
                    isHeaderVisible = true,
                    isHeaderSelected = isInvalid,
                    companyName = model.companyName.orDash(),
                    isTaskNameVisible = true,
                    taskName = model.name.orDash(),
                    isProfessionalSphereVisible = true,
                    professionalSphere = model.professionalSphere?.name.orDash(),
                    isBusyKindVisible = true,
                    busyKind = model.busyKind?.text.orDash(),
                    isJobCategoryVisible = true,
                    jobCategory = model.category?.text.orDash(),
                    isSalaryVisible = true,
                    salary = model.getSalaryText(resources),
                    isTaskDescriptionVisible = true,
                    taskDescription = model.additionalRequirements.orDash(),
                    isTaskAttachmentVisible = true,
                    taskAttachment = model.shortJob.getPhotosText(resources::getString).orDash(),
                    regionName = model.regionText.orDash(),
                    workAddress = model.getAddressText(resources::getString).orDash()
                ).apply {
                    // Callbacks are assigned after construction because they are not constructor
                    // properties, which keeps them out of data-class equality and copy.
                    this.onEditButtonClick = onEditButtonClick
                    this.onCompanyButtonClick = onCompanyButtonClick
                    this.onTaskAttachmentButtonClick = onTaskAttachmentButtonClick
                }
            }

            /**
             * Builds the read-only variant from an existing vacancy: there is no header, and only
             * company, region, address, employment type, task type and remote-job rows are filled.
             * When shortJob is null, the task type falls back through orDash and the remote-job
             * row stays hidden.
             */
            operator fun invoke(
                model: VacancyModel,
                resources: ResourcesRepo,
                onCompanyButtonClick: () -> Unit
            ) = Model(
                companyName = model.companyName.orDash(),
                regionName = model.region?.name.orDash(),
                workAddress = model.getAddressText(resources::getString).orDash(),
                isEmploymentTypeVisible = true,
                isTaskTypeVisible = true,
                taskTypeText = model.shortJob?.busyKind?.text.orDash(),
                isRemoteJobVisible = model.shortJob?.isRemoteJob == true
            ).apply {
                this.onCompanyButtonClick = onCompanyButtonClick
            }

            /**
             * Identity depends only on id, so with the factories' default id any two Models count
             * as the same item.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem is Model && newItem is Model && oldItem.id == newItem.id

            /**
             * Compares every constructor property except id, so it matches data-class equality
             * without the id. A change only in the click callbacks is not seen here and does not
             * by itself trigger a rebind.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem is Model && newItem is Model &&
                    oldItem.isHeaderVisible == newItem.isHeaderVisible &&
                    oldItem.isHeaderSelected == newItem.isHeaderSelected &&
                    oldItem.companyName == newItem.companyName &&
                    oldItem.isTaskNameVisible == newItem.isTaskNameVisible &&
                    oldItem.taskName == newItem.taskName &&
                    oldItem.isProfessionalSphereVisible == newItem.isProfessionalSphereVisible &&
                    oldItem.professionalSphere == newItem.professionalSphere &&
                    oldItem.isBusyKindVisible == newItem.isBusyKindVisible &&
                    oldItem.busyKind == newItem.busyKind &&
                    oldItem.isJobCategoryVisible == newItem.isJobCategoryVisible &&
                    oldItem.jobCategory == newItem.jobCategory &&
                    oldItem.isSalaryVisible == newItem.isSalaryVisible &&
                    oldItem.salary == newItem.salary &&
                    oldItem.isTaskDescriptionVisible == newItem.isTaskDescriptionVisible &&
                    oldItem.taskDescription == newItem.taskDescription &&
                    oldItem.isTaskAttachmentVisible == newItem.isTaskAttachmentVisible &&
                    oldItem.taskAttachment == newItem.taskAttachment &&
                    oldItem.regionName == newItem.regionName &&
                    oldItem.workAddress == newItem.workAddress &&
                    oldItem.isEmploymentTypeVisible == newItem.isEmploymentTypeVisible &&
                    oldItem.isTaskTypeVisible == newItem.isTaskTypeVisible &&
                    oldItem.taskTypeText == newItem.taskTypeText &&
                    oldItem.isRemoteJobVisible == newItem.isRemoteJobVisible
        }
    }
}
