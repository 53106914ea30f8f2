/*
 * Shows a company's managers in a list and connects that list to CompanyManagersViewModel in both
 * directions. Adapter callbacks for the two switches and for employee taps go to view model
 * handlers, or to a role selection dialog whose result also goes back to the view model. The view
 * model's three observed streams come back as screen updates: the company stream fills the
 * adapter, the company update stream only reports errors, and the manager role stream also shows
 * progress.
 */
package com.melrazo.employer.companies.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melrazo.core.domain.models.company.CompanyModel
import com.melrazo.core.domain.models.company.ManagerRelationModel
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.employer.companies.R
import com.melrazo.employer.companies.databinding.FragmentCompanyManagersBinding
import com.melrazo.employer.companies.presentation.adapter.CompanyManagersAdapter
import com.melrazo.employer.companies.presentation.extension.showManagerRoleSelectDialogFragment
import com.melrazo.employer.companies.presentation.viewmodel.CompanyManagersViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class CompanyManagersFragment : BaseBindingFragment<FragmentCompanyManagersBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCompanyManagersBinding
        get() = FragmentCompanyManagersBinding::inflate

    private val viewModel by viewModel<CompanyManagersViewModel>()

    /**
     * Created on first use in onViewCreated and kept by the fragment afterwards.
     */
    private val adapter by lazyUnsynchronized { CompanyManagersAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            setupToolbar(fragmentCompanyManagersToolbar.root, getString(R.string.fragment_company_managers_title))
            // The callbacks are set before the observers below are registered, so the first
            // submitted items already have handlers.
            fragmentCompanyManagersRecycler.adapter = adapter.apply {
                onJoinManagerEnabledClick = viewModel::onJoinManagerEnabledButtonClick
                onVacanciesRestrictionsForManagersClick = viewModel::onVacanciesRestrictionsForManagersButtonClick
                onEmployeeClick = ::onEmployeeItemClick
            }
        }
        viewModel.apply {
            // Observing with viewLifecycleOwner ties these observers to the view, so they stop
            // when the view is destroyed and do not pile up when it is recreated.
            company.observe(viewLifecycleOwner, ::showCompanyEvent)
            updatedCompany.observe(viewLifecycleOwner, ::showUpdatedCompanyEvent)
            updatedManagerRole.observe(viewLifecycleOwner, ::showUpdatedManagerRoleEvent)
        }
    }

    /**
     * On success the loaded CompanyModel goes straight to submitItems, and failures go to the base
     * class handler.
     */
    private fun showCompanyEvent(event: ContentEvent<CompanyModel>) =
            event.setup(successAction = adapter::submitItems, errorAction = ::processThrowable)

    private fun showUpdatedCompanyEvent(event: Event) =
            event.setup(errorAction = ::processThrowable)

    private fun showUpdatedManagerRoleEvent(event: Event) =
            event.setup(showProgressAction = ::showProgress, errorAction = ::processThrowable)

    /**
     * The spinner and the list are shown one at a time: showProgress(true) makes the progress view
     * VISIBLE and the recycler GONE, and false does the opposite.
     */
    private fun showProgress(isShow: Boolean) {
        binding.apply {
            fragmentCompanyManagersProgress.visibility = if (isShow) View.VISIBLE else View.GONE
            fragmentCompanyManagersRecycler.visibility = if (isShow) View.GONE else View.VISIBLE
        }
    }

    /**
     * The dialog gets the tapped relation and sends any change straight to the view model.
     */
    private fun onEmployeeItemClick(managerRelation: ManagerRelationModel) =
            showManagerRoleSelectDialogFragment(
                    managerRelation = managerRelation,
                    onManagerRelationChanged = viewModel::onManagerRelationChanged)

    companion object {

        // Returns a new fragment with no arguments bundle.
        fun getInstance(): CompanyManagersFragment =
                CompanyManagersFragment()

    }
}
