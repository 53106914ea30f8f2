/*
 * Turns a vacancy domain model into ready-to-show text and binds it into a collapsible details
 * item for a delegate-based list adapter. The companion `invoke` builds a `Model` from
 * `VacancyModel`, using the caller's `getString` to resolve string resource ids.
 * `createViewHolder` inflates the item binding, and `bind` hands each `Model` to the holder. The
 * holder's `bindContent` copies each text field into the subtitle of its matching row.
 */
package com.melrazo.candidate.vacancies.presentation.adapter.delegates

import android.view.ViewGroup
import com.melrazo.candidate.vacancies.databinding.ItemVacancyDetailsBinding
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.extension.getAddressText
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.getWorkPlaceText
import com.melrazo.core.extension.getWorkScheduleText
import com.melrazo.core.extension.orDash
import com.melrazo.core.extension.print
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder

/**
 * Pairs the `Model` and `ViewHolder` types so the list adapter can create and bind this item.
 */
internal class VacancyDetailsDelegate : DelegateListAdapter.Delegate<VacancyDetailsDelegate.Model, VacancyDetailsDelegate.ViewHolder>() {

    /**
     * Holds display-ready text, not domain values; every field has a default, so a `Model` can be
     * built with no arguments.
     */
    data class Model(
        val id: Int = 0,
        val professionName: CharSequence? = null,
        val typicalPositionName: CharSequence? = null,
        val professionalSphereName: CharSequence? = null,
        val profStandardName: CharSequence? = null,
        val workSchedule: CharSequence? = null,
        val busyType: CharSequence? = null,
        val workingCondition: CharSequence? = null,
        val workplaceType: CharSequence? = null,
        val workPlaces: CharSequence? = null,
        val hireDate: CharSequence? = null,
        val workAddress: CharSequence? = null
    ) {
        companion object {

            /**
             * Lets callers write `Model(vacancy, getString)`. Missing names, and texts that
             * resolve to null, go through `orDash`. `busyType` and `workingCondition` are turned
             * into text by looking up their `stringResId` through `getString`. `id` is not set
             * here, so it keeps its default of 0.
             */
            operator fun invoke(model: VacancyModel, getString: (id: Int) -> String): Model {
                return Model(
                    professionName = model.profession?.name.orDash(),
                    typicalPositionName = model.typicalPosition?.name.orDash(),
                    professionalSphereName = model.professionalSphere?.name.orDash(),
                    profStandardName = model.profStandard?.name.orDash(),
                    workSchedule = model.getWorkScheduleText(getString).orDash(),
                    busyType = model.busyType?.let { getString(it.stringResId) }.orDash(),
                    workingCondition = model.workingCondition?.let { getString(it.stringResId) }.orDash(),
                    workplaceType = model.getWorkPlaceText(getString).orDash(),
                    workPlaces = model.workPlaces.toString(),
                    hireDate = model.hireDate?.print("dd.MM.yyyy").orDash(),
                    workAddress = model.getAddressText(getString).orDash()
                )
            }

            /**
             * Item identity depends only on `id`, so two models with the same `id` count as the
             * same item even if their other fields differ. A non-`Model` on either side always
             * gives false.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model && oldItem.id == newItem.id
            }
        }
    }

    class ViewHolder(private val binding: ItemVacancyDetailsBinding
    ) : CollapsedViewHolder<Model>(binding.root, binding.viewHeader, binding.layoutContent) {
        /**
         * Assigns every row on each bind, so a reused holder never keeps text from the item it
         * showed before.
         */
        override fun bindContent(model: Model) {
            binding.itemProfession.setSubtitle(model.professionName)
            binding.itemTypicalPosition.setSubtitle(model.typicalPositionName)
            binding.itemProfessionalSphere.setSubtitle(model.professionalSphereName)
            binding.itemProfStandard.setSubtitle(model.profStandardName)
            binding.itemWorkSchedule.setSubtitle(model.workSchedule)
            binding.itemBusyType.setSubtitle(model.busyType)
            binding.itemWorkingConditions.setSubtitle(model.workingCondition)
            binding.itemTypeOfWorkplace.setSubtitle(model.workplaceType)
            binding.itemWorkPlaces.setSubtitle(model.workPlaces)
            binding.itemHireDate.setSubtitle(model.hireDate)
            binding.itemWorkAddress.setSubtitle(model.workAddress)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        // Inflates the item layout into the parent through the shared `getBinding` helper.
        val binding = parent.getBinding(ItemVacancyDetailsBinding::inflate)
        return ViewHolder(binding)
    }

    /**
     * Delegates to the holder's `bind`, which `CollapsedViewHolder` supplies.
     */
    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }
}
