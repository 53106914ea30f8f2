/*
 * Shows a read-only detail screen for one company, filling each field from a CompanyModel and
 * substituting placeholder text where data is missing. The model and a flag for the edit button
 * travel together as a parcelable Argument, built by the companion either onto a new instance or
 * into a bundle under a single key. onAttach copies that bundle entry into argument, and
 * onBindingReady later reads it to set the toolbar, the edit button and the fields. Pressing edit
 * navigates back and then opens the company edit screen with the same model.
 */
package com.melrazo.core.presentation.fragment.companies

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.melrazo.core.R
import com.melrazo.core.databinding.FragmentCompanyDetailInfoBinding
import com.melrazo.core.domain.models.company.CompanyModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.extension.fromHtml
import com.melrazo.core.presentation.extension.loadImage
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.toHumanReadableString
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.delegates.argument
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject

class CompanyDetailInfoFragment : BaseBindingFragment<FragmentCompanyDetailInfoBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCompanyDetailInfoBinding get() =
        FragmentCompanyDetailInfoBinding::inflate

    private var argument: Argument by argument()

    private val navigationManager: NavigationManager by inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assigns argument only when the bundle has the key and yields an Argument; otherwise
        // argument is left untouched, so a value set by getInstance is not overwritten.
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    override fun onBindingReady(binding: FragmentCompanyDetailInfoBinding) {
        with(binding.fragmentCompanyDetailInfoToolbar) {
            setupToolbar(root, getString(R.string.fragment_company_details_info_title))
        }
        with(binding.fragmentCompanyDetailEditButton) {
            // The button is hidden unless the caller passed showEditButton = true, which is false
            // by default in both companion builders.
            isVisible = argument.showEditButton
            setOnSingleClickListener { clickEditButton() }
        }
        onUpdatedCompany(argument.model)
    }

    private fun onUpdatedCompany(company: CompanyModel) {
        // Two fallbacks are used per field: this "not specified" string, or a literal en dash. For
        // example, a null inn shows the string, while a null site shows "–".
        val notSpecified = getString(R.string.not_specified)
        binding.run {
            fragmentCompanyDetailsPhoto.loadImage(
                company.iconUrl,
                R.drawable.ic_logo_placeholder,
                true
            )
            fragmentCompanyDetailsNameValue.text = company.name
            fragmentCompanyDetailsLegalNameValue.text = company.fullName
            fragmentCompanyDetailsOgrnValue.text = company.ogrn
            fragmentCompanyDetailsLegalFormValue.text = company.legalForm?.name ?: "–"
            fragmentCompanyDetailsInnValue.text = company.inn ?: notSpecified
            fragmentCompanyDetailsKppValue.text = company.kpp ?: notSpecified
            fragmentCompanyDetailsSphereValue.text = company.professionalSphere?.name ?: notSpecified
            fragmentCompanyDetailsIndustryValue.text = company.industry ?: notSpecified
            fragmentCompanyDetailsOrgInfoValue.text = getHtmlContent(company.info, notSpecified)
            fragmentCompanyDetailsRegion.text = company.stateRegion?.name ?: "–"
            fragmentCompanyDetailsAddress.text = company.legalAddress?.name ?: "–"
            fragmentCompanyDetailsHouse.text = company.legalAddrHouse ?: "–"
            fragmentCompanyDetailsAdminContacts.text = getHtmlContent(company.contactForAdmin, "–")
            fragmentCompanyDetailsSite.text = company.site ?: "–"
            fragmentCompanyDetailsEmail.text = company.email ?: "–"
            // stuffSize is shown through its own string resource rather than as raw text.
            fragmentCompanyDetailsStuffSize.text =
                company.stuffSize?.let { getString(it.stringResId) } ?: "–"
            fragmentCompanyDetailsStateProgram.text = company.stateProgram?.name ?: notSpecified
            fragmentCompanyDetailsQuotes.text = company.quotedWorkPlaces?.toString() ?: "–"
            fragmentCompanyDetailsQuotesReserved.text =
                company.occupiedQuotedWorkPlaces?.toString() ?: "–"
            fragmentCompanyDetailsRecruitmentAgency.text =
                company.recruitmentAgency.toHumanReadableString(requireContext())
            fragmentCompanyDetailsEducationOrg.text =
                company.educationOrg.toHumanReadableString(requireContext())
        }
    }

    /**
     * Navigation runs in two steps, leaving this screen first and then opening companyEdit with
     * the model this screen was given.
     */
    internal fun clickEditButton() {
        navigationManager.navigateBack()
        navigationManager.navigateTo { misc.companyEdit(argument.model) }
    }

    // Falls back when the HTML is missing or renders to blank text
    private fun getHtmlContent(html: String?, fallback: String): CharSequence {
        val content = html?.fromHtml()
        // A null html gives null content, and markup such as "<p> </p>" renders to whitespace
        // only, so both return the fallback.
        return if (content.isNullOrBlank()) fallback else content
    }

    companion object {

        /**
         * Shared by getArgumentsBundle when writing and by onAttach when reading, so the two must
         * stay the same.
         */
        private const val ARGUMENT_KEY = "argument"

        fun getInstance(model: CompanyModel, showEditButton: Boolean = false) =
            CompanyDetailInfoFragment().apply {
                argument = Argument(model, showEditButton)
            }

        /**
         * Gives callers that create the fragment elsewhere an arguments bundle that onAttach can
         * read back.
         */
        fun getArgumentsBundle(model: CompanyModel, showEditButton: Boolean = false) = bundleOf(
            ARGUMENT_KEY to Argument(model, showEditButton)
        )

    }

    /**
     * Parcelize generates the Parcelable code, so model must itself be parcelable for the bundle
     * to hold it.
     */
    @Parcelize
    private data class Argument(
        val model: CompanyModel,
        val showEditButton: Boolean = false
    ) : Parcelable
}
