/*
 * Builds the section items for a vacancy detail screen and the delegate-based list adapter that
 * renders them. The constructor registers one delegate per model class together with a diff
 * callback. Callers then turn a VacancyModel into an item list with getAdapterItems and pass that
 * list to submitList. The employment type decides which section models are created and in what
 * order. Listener click handlers are handed to the models as bound method references, and
 * ResourcesRepo supplies the padding size at construction and strings or resources while the
 * models are built.
 */
package com.melrazo.candidate.vacancies.presentation.adapter

import com.melrazo.candidate.vacancies.presentation.adapter.delegates.VacancyDetailsDelegate
import com.melrazo.candidate.vacancies.presentation.adapter.delegates.VacancyMapDelegate
import com.melrazo.candidate.vacancies.presentation.adapter.delegates.VacancyTaskInformationDelegate
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.EmploymentType
import com.melrazo.core.domain.models.company_script.CompanyScriptModel
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.adapter.callback.SimpleItemDiffCallback
import com.melrazo.core.presentation.adapter.delegate.PaddingDelegate
import com.melrazo.core.presentation.adapter.delegate.vacancies.VacancyAdditionalRequirementsDelegate
import com.melrazo.core.presentation.adapter.delegate.vacancies.VacancyBasicInformationDelegate
import com.melrazo.core.presentation.adapter.delegate.vacancies.VacancyContactInformationDelegate
import com.melrazo.core.presentation.adapter.delegate.vacancies.VacancyNameAndSalaryDelegate
import com.melrazo.core.presentation.adapter.delegate.vacancies.VacancyPositionRequirementsDelegate
import com.melrazo.core.presentation.adapter.delegate.vacancies.VacancyPositionResponsibilitiesDelegate
import com.melrazo.core.presentation.adapter.delegate.vacancies.VacancyPreliminaryInterviewDelegate
import com.melrazo.core.presentation.adapter.delegate.vacancies.VacancyShortJobBasicInformationDelegate
import com.melrazo.core.presentation.adapter.delegate.vacancies.VacancySocialPackageDelegate

class VacancyDetailAdapter(
    private val listener: Listener,
    private val resourcesRepo: ResourcesRepo
) {
    /**
     * Exposed so the caller can attach it to a list view; assigned exactly once, in init.
     */
    val adapter: DelegateListAdapter

    /**
     * Pixel size read once from resources and given to the PaddingDelegate registered below.
     */
    private val padding70dp: Int

    private val mapDelegate = VacancyMapDelegate()

    init {
        // Must be assigned before the builder chain runs, because the PaddingDelegate constructor
        // reads it and Kotlin forbids reading a val before it is set.
        padding70dp = resourcesRepo.getDimensionPixelSize(R.dimen.padding_70dp)
        // Each addDelegate call pairs a model class with the delegate instance for items of that
        // class, and all pairs share the DIFF_CALLBACK defined in the companion object.
        adapter = DelegateListAdapter.Builder(DIFF_CALLBACK)
            .addDelegate(VacancyNameAndSalaryDelegate.Model::class.java, VacancyNameAndSalaryDelegate())
            .addDelegate(VacancyBasicInformationDelegate.Model::class.java, VacancyBasicInformationDelegate())
            .addDelegate(VacancyShortJobBasicInformationDelegate.Model::class.java, VacancyShortJobBasicInformationDelegate())
            .addDelegate(VacancyTaskInformationDelegate.Model::class.java, VacancyTaskInformationDelegate())
            .addDelegate(VacancyPositionResponsibilitiesDelegate.Model::class.java, VacancyPositionResponsibilitiesDelegate())
            .addDelegate(VacancyPositionRequirementsDelegate.Model::class.java, VacancyPositionRequirementsDelegate())
            .addDelegate(VacancyAdditionalRequirementsDelegate.Model::class.java, VacancyAdditionalRequirementsDelegate())
            .addDelegate(VacancyPreliminaryInterviewDelegate.Model::class.java, VacancyPreliminaryInterviewDelegate())
            .addDelegate(VacancyDetailsDelegate.Model::class.java, VacancyDetailsDelegate())
            .addDelegate(VacancySocialPackageDelegate.Model::class.java, VacancySocialPackageDelegate())
            .addDelegate(VacancyContactInformationDelegate.Model::class.java, VacancyContactInformationDelegate())
            .addDelegate(VacancyMapDelegate.Model::class.java, mapDelegate)
            .addDelegate(PaddingDelegate.Model::class.java, PaddingDelegate(padding70dp))
            .build()
    }

    /**
     * Pass-through to the built adapter; the list is normally the result of getAdapterItems.
     */
    fun submitList(list: List<Any>) {
        adapter.submitList(list)
    }

    /**
     * Chooses the item builder by employment type. Any value other than the two handled types
     * returns an empty list.
     */
    fun getAdapterItems(isAuthorized: Boolean, model: VacancyModel): List<Any> {
        return when (model.employmentType) {
            EmploymentType.PERMANENT_EMPLOYMENT -> {
                getPermanentEmploymentAdapterItems(model, isAuthorized)
            }
            EmploymentType.SHORT_TERM_EMPLOYMENT -> {
                getShortTermEmploymentAdapterItems(model, isAuthorized)
            }
            else -> listOf()
        }
    }

    /**
     * Returns eleven items in display order, ending with the padding model. Unlike the short-term
     * list, it has responsibilities, details, social package and map sections, but no task
     * information.
     */
    private fun getPermanentEmploymentAdapterItems(model: VacancyModel, isAuthorized: Boolean): List<Any> {
        return listOf(
            VacancyNameAndSalaryDelegate.Model.invoke(model, resourcesRepo),
            VacancyBasicInformationDelegate.Model.invoke(model, resourcesRepo::getString, listener::clickCompanyDetailsButton),
            VacancyPositionResponsibilitiesDelegate.Model.invoke(model),
            VacancyPositionRequirementsDelegate.Model.invoke(model, false, resourcesRepo),
            VacancyAdditionalRequirementsDelegate.Model.invoke(model, resourcesRepo),
            VacancyPreliminaryInterviewDelegate.Model.invoke(model, listener::clickCompanyScriptButton),
            VacancyDetailsDelegate.Model.invoke(model, resourcesRepo::getString),
            VacancySocialPackageDelegate.Model.invoke(model, resourcesRepo),
            VacancyContactInformationDelegate.Model.invoke(model, isAuthorized, listener::clickSignInButton),
            VacancyMapDelegate.Model.invoke(model),
            PaddingDelegate.Model()
        )
    }

    /**
     * Returns eight items. The basic-information slot uses the short-job model, and the task model
     * receives the attachment click handler. Both lists start with the name-and-salary model and
     * end with the padding model.
     */
    private fun getShortTermEmploymentAdapterItems(model: VacancyModel, isAuthorized: Boolean): List<Any> {
        return listOf(
            VacancyNameAndSalaryDelegate.Model.invoke(model, resourcesRepo),
            VacancyShortJobBasicInformationDelegate.Model.invoke(model, resourcesRepo, listener::clickCompanyDetailsButton),
            VacancyTaskInformationDelegate.Model.invoke(model, resourcesRepo::getString, listener::clickTaskAttachmentButton),
            VacancyPositionRequirementsDelegate.Model.invoke(model, true, resourcesRepo),
            VacancyAdditionalRequirementsDelegate.Model.invoke(model, resourcesRepo),
            VacancyPreliminaryInterviewDelegate.Model.invoke(model, listener::clickCompanyScriptButton),
            VacancyContactInformationDelegate.Model.invoke(model, isAuthorized, listener::clickSignInButton),
            PaddingDelegate.Model()
        )
    }

    /**
     * Both lifecycle hooks are passed on to the map delegate, which starts and stops its map.
     */
    fun onStart() = mapDelegate.onStart()

    fun onStop() = mapDelegate.onStop()

    /**
     * Implemented by the screen that hosts the list. Its methods reach the section models as bound
     * references, so every click is routed back to the instance passed to the constructor.
     */
    interface Listener {
        fun clickCompanyDetailsButton()

        /**
         * Receives a possibly null script model from the preliminary-interview section and passes
         * it on unchanged.
         */
        fun clickCompanyScriptButton(model: CompanyScriptModel?)

        fun clickSignInButton()

        fun clickTaskAttachmentButton()
    }

    companion object {
        // Items are the same if any of the known model types reports them as such
        private val DIFF_CALLBACK = SimpleItemDiffCallback<Any>({ oldItem, newItem ->
            VacancyNameAndSalaryDelegate.Model.areItemsTheSame(oldItem, newItem) or
            // Kotlin's infix or on Boolean does not short-circuit, so every model's check runs for
            // each compared pair, even after an earlier check has returned true.
            VacancyBasicInformationDelegate.Model.areItemsTheSame(oldItem, newItem) or
            VacancyShortJobBasicInformationDelegate.Model.areItemsTheSame(oldItem, newItem) or
            VacancyTaskInformationDelegate.Model.areItemsTheSame(oldItem, newItem) or
            VacancyPositionResponsibilitiesDelegate.Model.areItemsTheSame(oldItem, newItem) or
            VacancyPositionRequirementsDelegate.Model.areItemsTheSame(oldItem, newItem) or
            VacancyAdditionalRequirementsDelegate.Model.areItemsTheSame(oldItem, newItem) or
            VacancyPreliminaryInterviewDelegate.Model.areItemsTheSame(oldItem, newItem) or
            VacancyDetailsDelegate.Model.areItemsTheSame(oldItem, newItem) or
            VacancySocialPackageDelegate.Model.areItemsTheSame(oldItem, newItem) or
            VacancyContactInformationDelegate.Model.areItemsTheSame(oldItem, newItem) or
            VacancyMapDelegate.Model.areItemsTheSame(oldItem, newItem) or
            PaddingDelegate.Model.areItemsTheSame(oldItem, newItem)
        })
    }
}
