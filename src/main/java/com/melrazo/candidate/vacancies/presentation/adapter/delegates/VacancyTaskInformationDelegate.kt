/*
 * Shows a vacancy's task details as a list item inside a delegate-based list adapter. The
 * companion's invoke flattens a VacancyModel into a Model of display strings, passing each through
 * orDash, and attaches the attachment click callback once the object exists. The list matches rows
 * by id with areItemsTheSame and by displayed fields with areContentsTheSame. The ViewHolder
 * writes each field into its row and toggles the attachment row.
 */
package com.melrazo.candidate.vacancies.presentation.adapter.delegates

import android.view.ViewGroup
import androidx.core.view.isVisible

import com.melrazo.candidate.vacancies.databinding.ItemVacancyTaskInformationBinding
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.extension.getAddressText
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.getSocialProtectionText
import com.melrazo.core.extension.orDash
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder

class VacancyTaskInformationDelegate :
    DelegateListAdapter.Delegate<VacancyTaskInformationDelegate.Model, VacancyTaskInformationDelegate.ViewHolder>() {

    /**
     * Inflates the item layout through getBinding and wraps the binding, whose header and content
     * views the ViewHolder hands to its base class.
     */
    override fun createViewHolder(parent: ViewGroup) =
        ViewHolder(parent.getBinding(ItemVacancyTaskInformationBinding::inflate))

    /**
     * Passes the model to the holder's inherited bind rather than writing views here.
     */
    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    data class Model(
        val id: Int = 0,
        val taskDescription: CharSequence? = null,
        val professionalSphere: CharSequence? = null,
        val jobCategory: CharSequence? = null,
        val paymentMethod: CharSequence? = null,
        val workingPeriod: CharSequence? = null,
        val socialProtection: CharSequence? = null,
        val workAddress: CharSequence? = null,
        val isTaskAttachmentVisible: Boolean = false,
        val taskAttachment: CharSequence? = null
    ) {

        /**
         * Declared outside the constructor, so equals, hashCode and copy ignore it; a copy() of a
         * Model has this set to null.
         */
        var onTaskAttachmentButtonClick: (() -> Unit)? = null

        companion object {
            /**
             * Lets callers write Model(vacancy, getString, callback); id is not set here and keeps
             * its default 0.
             */
            operator fun invoke(
                model: VacancyModel,
                getString: (Int) -> String,
                onTaskAttachmentButtonClick: (() -> Unit)?
            ): Model {
                val shortJob = model.shortJob
                return Model(
                    taskDescription = model.additionalRequirements.orDash(),
                    professionalSphere = model.professionalSphere?.name.orDash(),
                    jobCategory = shortJob?.category?.text.orDash(),
                    paymentMethod = shortJob?.paymentMethod?.text.orDash(),
                    workingPeriod = shortJob?.workingPeriodText.orDash(),
                    socialProtection = model.getSocialProtectionText(getString).orDash(),
                    workAddress = model.getAddressText(getString).orDash(),
                    isTaskAttachmentVisible = shortJob?.isShowPhotosButtonVisible == true,
                    taskAttachment = shortJob?.getPhotosText(getString).orDash()
                ).apply {
                    this.onTaskAttachmentButtonClick = onTaskAttachmentButtonClick
                }
            }

            /**
             * Identity rests on id alone; if either argument is not a Model, the result is false.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any) =
                oldItem is Model && newItem is Model && oldItem.id == newItem.id

            /**
             * Compares every displayed field but not the click callback, so a new lambda alone
             * does not mark the row as changed.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                if (oldItem !is Model || newItem !is Model) return false
                return oldItem.taskDescription == newItem.taskDescription &&
                    oldItem.professionalSphere == newItem.professionalSphere &&
                    oldItem.jobCategory == newItem.jobCategory &&
                    oldItem.paymentMethod == newItem.paymentMethod &&
                    oldItem.workingPeriod == newItem.workingPeriod &&
                    oldItem.socialProtection == newItem.socialProtection &&
                    oldItem.workAddress == newItem.workAddress &&
                    oldItem.isTaskAttachmentVisible == newItem.isTaskAttachmentVisible &&
                    oldItem.taskAttachment == newItem.taskAttachment
            }
        }
    }

    class ViewHolder(private val binding: ItemVacancyTaskInformationBinding) :
        CollapsedViewHolder<Model>(binding.root, binding.viewHeader, binding.layoutContent) {

        override fun bindContent(model: Model) = with(binding) {
            itemTaskDescription.setSubtitle(model.taskDescription)
            itemProfessionalSphere.setSubtitle(model.professionalSphere)
            itemJobCategory.setSubtitle(model.jobCategory)
            itemPaymentMethod.setSubtitle(model.paymentMethod)
            itemWorkingPeriod.setSubtitle(model.workingPeriod)
            itemSocialProtection.setSubtitle(model.socialProtection)
            itemWorkAddress.setSubtitle(model.workAddress)

            // Set on every bind because holders are reused, so a row hidden for one vacancy can be
            // shown for the next.
            itemTaskAttachment.isVisible = model.isTaskAttachmentVisible
            itemTaskAttachment.setSubtitle(model.taskAttachment)
            // The listener is set even while the row is hidden, and a null callback is passed on
            // as is.
            itemTaskAttachment.setOnSingleClickListener(model.onTaskAttachmentButtonClick)
        }
    }
}
