package com.melrazo.employer.companies.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.annotation.VisibleForTesting
import com.melrazo.core.data.network.enums.ManagerRoleType
import com.melrazo.core.data.network.response.CommonCompanyResponse
import com.melrazo.core.data.network.response.CompanyUnitsResponse
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.employer.companies.R
import com.melrazo.employer.companies.databinding.FragmentCompanyRegistrationInEsiaBinding
import com.melrazo.employer.companies.presentation.viewmodel.CompanyRegistrationInEsiaViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen that shows the common and branch company options returned by the view model and lets the
 * user pick one of them and a manager role. The fragment listens to its own companies radio group
 * and sends the choice back to the view model on save.
 */
class CompanyRegistrationInEsiaFragment :
    BaseBindingFragment<FragmentCompanyRegistrationInEsiaBinding>(), RadioGroup.OnCheckedChangeListener {

    companion object {

        /**
         * Label followed by its value, used for both the OGRN and INN parts of a company
         * description.
         */
        private const val OGRN_INN_FORMAT = "%s: %s"

        fun getInstance(): CompanyRegistrationInEsiaFragment {
            return CompanyRegistrationInEsiaFragment()
        }
    }

    /**
     * Koin supplies the view model.
     */
    private val viewModel by viewModel<CompanyRegistrationInEsiaViewModel>()

    override val bindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> FragmentCompanyRegistrationInEsiaBinding
        get() = FragmentCompanyRegistrationInEsiaBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            setupToolbar(
                fragmentCompanyRegistrationInEsiaToolbar.root,
                getString(R.string.fragment_company_registration_in_esia_title)
            )

            // The fragment itself is the listener, so onCheckedChanged checks which group fired
            // before acting.
            companiesRadioGroup.setOnCheckedChangeListener(this@CompanyRegistrationInEsiaFragment)

            saveButton.setOnRippleClickListener { clickSaveButton() }
        }

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed, not
        // when the fragment is.
        viewModel.companyRegistration.observe(viewLifecycleOwner) { showCompanyRegistrationEvent(event = it) }
        viewModel.companyRegistrationSaved.observe(viewLifecycleOwner) { showCompanyRegistrationSavedEvent(event = it) }
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (group.id == binding.companiesRadioGroup.id) {
            // The "create" buttons never get a tag, so they resolve to null here and the role
            // group stays hidden for them.
            val checkedCompany = getCheckedCompany(checkedId = checkedId)
            // Role choice is only shown for an existing company the user has no relation to yet
            binding.managerRoleRadioGroup.visibility =
                if (checkedCompany != null && checkedCompany.ownerRelation == null) View.VISIBLE else View.GONE
        }
    }

    /**
     * The view model gets the first chance at an error and returns true when it has handled it;
     * only unhandled errors reach the base class.
     */
    override fun processThrowable(throwable: Throwable) {
        if (viewModel.processThrowable(throwable)) {
            return
        }

        super.processThrowable(throwable)
    }

    /**
     * The view model is told about the back press only after the base class has run its own
     * handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        viewModel.clickNavigationBackButton()
    }

    @VisibleForTesting
    internal fun showCompanyRegistrationEvent(event: ContentEvent<CompanyUnitsResponse>) {
        // Sends the event's progress, content and error states to this screen's full-content
        // spinner, updateContent and the shared error handler.
        event.setup(
            showProgressAction = { showProgress(show = it) },
            successAction = { updateContent(model = it) },
            errorAction = { processThrowable(throwable = it) }
        )
    }

    @VisibleForTesting
    internal fun updateContent(model: CompanyUnitsResponse) {
        with(binding) {
            val commonCompany = model.common
            commonCompany?.let {
                // The response is kept in the tag so that onCheckedChanged can read its
                // ownerRelation later.
                commonCompanyRadioButton.tag = it
                // The displayed name always comes from esiaData.orgName; a missing OGRN becomes an
                // empty string, so the OGRN label is still shown.
                commonCompanyTextView.text = getCompanyDescription(
                    companyName = model.esiaData.orgName,
                    companyAddress = it.legalAddress?.name,
                    companyOgrn = it.ogrn ?: "",
                    companyInn = it.inn
                )
            }
            // An existing company and its "create" option are mutually exclusive, so exactly one
            // of each pair is visible.
            commonCompanyRadioButton.visibility = if (commonCompany != null) View.VISIBLE else View.GONE
            commonCompanyTextView.visibility = commonCompanyRadioButton.visibility
            createCommonCompanyRadioButton.visibility = if (commonCompany == null) View.VISIBLE else View.GONE
            createCommonCompanyTextView.visibility = createCommonCompanyRadioButton.visibility

            val branchCompany = model.branch
            branchCompany?.let {
                // Same tag-and-description steps as for the common company, using the branch
                // response.
                branchCompanyRadioButton.tag = it
                branchCompanyTextView.text = getCompanyDescription(
                    companyName = model.esiaData.orgName,
                    companyAddress = it.legalAddress?.name,
                    companyOgrn = it.ogrn ?: "",
                    companyInn = it.inn
                )
            }
            branchCompanyRadioButton.visibility = if (branchCompany != null) View.VISIBLE else View.GONE
            branchCompanyTextView.visibility = branchCompanyRadioButton.visibility
            createBranchCompanyRadioButton.visibility = if (branchCompany == null) View.VISIBLE else View.GONE
            createBranchCompanyTextView.visibility = createBranchCompanyRadioButton.visibility

            roleOwnerTextView.text = getString(
                R.string.fragment_company_registration_in_esia_owner_description,
                "${model.esiaData.lastName} ${model.esiaData.firstName} ${model.esiaData.middleName}"
            )
        }
    }

    @VisibleForTesting
    internal fun showCompanyRegistrationSavedEvent(event: Event) {
        // Saving shows progress on the save button only, so the form stays visible while the
        // request runs.
        event.setup(
            showProgressAction = { binding.saveButton.showProgress(showProgress = it) },
            errorAction = { processThrowable(throwable = it) }
        )
    }

    @VisibleForTesting
    internal fun clickSaveButton() {
        // Both the existing and the "create" button of a kind map to the same flag; with nothing
        // checked the id matches no branch, giving null, and the method returns without saving.
        val isCommon = when (binding.companiesRadioGroup.checkedRadioButtonId) {
            binding.commonCompanyRadioButton.id, binding.createCommonCompanyRadioButton.id -> true
            binding.branchCompanyRadioButton.id, binding.createBranchCompanyRadioButton.id -> false
            else -> null
        } ?: return

        // Any id other than the three role buttons throws, and that includes the case where no
        // role is checked.
        val role = binding.managerRoleRadioGroup.checkedRadioButtonId.let {
            when (it) {
                binding.roleHrManagerRadioButton.id -> ManagerRoleType.HR_MANAGER
                binding.roleAdministratorRadioButton.id -> ManagerRoleType.ADMINISTRATOR
                binding.roleOwnerRadioButton.id -> ManagerRoleType.OWNER
                else -> throw IllegalStateException("Unknown checkedRadioButtonId = $it")
            }
        }

        viewModel.requestSaveCompanyRegistrationFromEsia(managerRole = role, commonCompany = isCommon)
    }

    /**
     * Returns the tagged response only for the two existing-company buttons; a missing or
     * wrong-typed tag also gives null.
     */
    private fun getCheckedCompany(checkedId: Int): CommonCompanyResponse? {
        return when (checkedId) {
            binding.commonCompanyRadioButton.id -> {
                binding.commonCompanyRadioButton.tag as? CommonCompanyResponse
            }
            binding.branchCompanyRadioButton.id -> {
                binding.branchCompanyRadioButton.tag as? CommonCompanyResponse
            }
            else -> {
                null
            }
        }
    }

    /**
     * Null parts are dropped and the rest are joined with ", ". For example, name "A", no address,
     * OGRN "1" and no INN gives "A, L: 1", where L is the OGRN label string.
     */
    private fun getCompanyDescription(companyName: String, companyAddress: String?, companyOgrn: String, companyInn: String?): String {
        return listOfNotNull(
            companyName,
            companyAddress,
            String.format(OGRN_INN_FORMAT, getString(com.melrazo.core.R.string.ogrn), companyOgrn),
            companyInn?.let { String.format(OGRN_INN_FORMAT, getString(com.melrazo.core.R.string.inn), companyInn) },
        ).joinToString()
    }

    @VisibleForTesting
    internal fun showProgress(show: Boolean) {
        // The content and the spinner are swapped, so only one of them is ever visible.
        binding.contentContainer.visibility = if (show) View.GONE else View.VISIBLE
        binding.contentProgress.visibility = if (show) View.VISIBLE else View.GONE
    }
}
