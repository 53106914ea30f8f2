/*
 * Edits a company profile that arrives as a CompanyModel argument, showing it in form fields and
 * sending the edited copy to CompanyEditViewModel. companyArgument is the one working copy shared
 * by every handler: each dialog or spinner choice replaces it with a copy(...) and then refreshes
 * the matching view, while typed text and switches are merged in only when saving. The view model
 * uploads or deletes the logo, updates the company and loads state programs, and its results come
 * back as events observed in onViewCreated. Those events toggle the progress view and then
 * repopulate the form, close the screen, or route errors through processThrowable. Saving first
 * checks the required fields and stops at the first empty one.
 */
package com.melrazo.employer.companies.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import com.melrazo.core.R as CoreR
import com.melrazo.core.data.network.enums.StuffSize
import com.melrazo.core.domain.models.company.CompanyModel
import com.melrazo.core.domain.models.company.StateProgramModel
import com.melrazo.core.domain.models.vacancy.LegalFormModel
import com.melrazo.core.extension.showChangeImageBottomSheet
import com.melrazo.core.extension.showProfessionalSphereDialogFragment
import com.melrazo.core.extension.showRegionSingleSelectDialogFragment
import com.melrazo.core.extension.showStreetDialogFragment
import com.melrazo.core.presentation.adapter.BaseSpinnerAdapter
import com.melrazo.core.presentation.dialog.LegalFormsDialogFragment
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.SpinnerItemImpl
import com.melrazo.core.presentation.extension.fromHtml
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.loadImage
import com.melrazo.core.presentation.extension.paintAsterisk
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.extension.showToast
import com.melrazo.core.presentation.extension.toStringOrEmpty
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.OnItemSelectedListenerWrapper
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.view.TextInputView
import com.melrazo.employer.companies.R
import com.melrazo.employer.companies.databinding.FragmentCompanyEditBinding
import com.melrazo.employer.companies.presentation.viewmodel.CompanyEditViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CompanyEditFragment : BaseBindingFragment<FragmentCompanyEditBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCompanyEditBinding =
        FragmentCompanyEditBinding::inflate

    /**
     * Working copy of the company being edited; getInstance sets it before attachment, and
     * handlers always replace it with a copy instead of mutating it.
     */
    private var companyArgument by argument<CompanyModel>()

    private val viewModel by viewModel<CompanyEditViewModel>()

    /**
     * Built once and reused on every opening of the legal form dialog; getCheckedItemModel lets
     * the dialog preselect the current form, and a pick is stored in the model and shown at once.
     */
    private val legalFormsDialogListener by lazyUnsynchronized {
        object : LegalFormsDialogFragment.Listener {
            override fun onCheckedItemModel(model: LegalFormModel) {
                companyArgument = companyArgument.copy(legalForm = model)
                handleLegalFormChanged()
            }

            override fun getCheckedItemModel() = companyArgument.legalForm
        }
    }

    /**
     * Forwards the size of the spinner's selected item to a handler that writes it into
     * companyArgument; the leading item gives null.
     */
    private val stuffSizeSpinnerSelectListener =
        OnItemSelectedListenerWrapper<SpinnerItemImpl<StuffSize>> { handleStuffSizeSelected(it?.model) }

    private val stateProgramSpinnerSelectListener = OnItemSelectedListenerWrapper(::handleStateProgramSelected)

    /**
     * Lists an item without a size, drawn as a dash, so an unset size stays unset, then every
     * StuffSize entry in enum order; setupContent finds a size's position through the adapter.
     */
    private val stuffSizeSpinnerAdapter by lazyUnsynchronized {
        BaseSpinnerAdapter(requireContext(), items = listOf(SpinnerItemImpl<StuffSize>()) + StuffSize.entries.map { SpinnerItemImpl(it) }) {
            it.model?.let { getString(it.stringResId) } ?: "–"
        }
    }

    /**
     * Starts empty and is filled only when state programs load; a null item is drawn as "not
     * specified".
     */
    private val stateProgramSpinnerAdapter by lazyUnsynchronized {
        BaseSpinnerAdapter<StateProgramModel>(requireContext()) { it?.name ?: getString(CoreR.string.not_specified) }
    }

    companion object {
        fun getInstance(company: CompanyModel): CompanyEditFragment = CompanyEditFragment().apply { companyArgument = company }
    }

    /**
     * Reloads the company from the arguments bundle under "company_argument"; the cast fails if
     * the bundle holds no CompanyModel.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        companyArgument = BundleCompat.getParcelable(
            requireArguments(),
            "company_argument",
            CompanyModel::class.java
        ) as CompanyModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate because activity result launchers must be registered before the
        // fragment is started.
        viewModel.onCreateFragment(::registerForActivityResult)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(
            binding.fragmentCompanyEditToolbar.root,
            getString(R.string.fragment_company_edit_title),
            navigationIconResId = CoreR.drawable.ic_toolbar_close
        )
        // The asterisks mark region and legal address as required; isAllRequiredFieldsFull checks
        // these two on the model, not on the view text.
        binding.run {
            fragmentCompanyEditRegionTitle.paintAsterisk()
            fragmentCompanyEditLegalAddressTitle.paintAsterisk()

            fragmentCompanyEditEmployees.adapter = stuffSizeSpinnerAdapter
            fragmentCompanyEditEmployees.onItemSelectedListener = stuffSizeSpinnerSelectListener

            fragmentCompanyEditPhotoButton.setOnSingleClickListener(::changeLogoButtonClick)
            fragmentCompanyEditSphere.setOnSingleClickListener(::openProfessionalSphereDialog)

            fragmentCompanyEditSaveButton.setOnSingleClickListener(::saveCompany)
            fragmentCompanyEditRegion.setOnSingleClickListener(::showRegionDialog)
            fragmentCompanyEditLegalAddress.setOnSingleClickListener(::showStreetDialog)
            fragmentCompanyOrgLegalForm.setOnSingleClickListener(::showLegalFormDialog)
        }

        // Fills the form only after adapters and listeners are attached, so the stuff size
        // selection lands on a populated spinner.
        setupContent(companyArgument)

        // Deleting and uploading both yield the updated company, so they share one handler.
        observe(viewModel.deletedCompanyLogo, ::showCompanyLogoChangedEvent)
        observe(viewModel.uploadedCompanyLogo, ::showCompanyLogoChangedEvent)
        observe(viewModel.updatedCompany, ::showUpdatedCompanyEvent)
        observe(viewModel.statePrograms, ::showStateProgramsContentEvent)
    }

    /**
     * The view model gets the first chance at an error and returns true when it has dealt with it.
     */
    override fun processThrowable(throwable: Throwable) {
        if (viewModel.processThrowable(throwable)) return
        super.processThrowable(throwable)
    }

    /**
     * Sends a copy with the logo cleared; companyArgument keeps its icon until the deletion event
     * succeeds and replaces it.
     */
    fun deleteImage() = viewModel.requestDeleteCompanyLogo(companyArgument.copy(iconUrl = null))

    private fun setupContent(company: CompanyModel) {
        updateCompanyLogo(company.iconUrl)
        binding.run {
            fragmentCompanyEditName.setText(company.name)
            fragmentCompanyEditFullName.setText(company.fullName)
            fragmentCompanyEditEmail.setText(company.email)
            // Contacts and info are stored as HTML and shown as plain text, with null shown as
            // empty; saving writes the plain text back, so markup is not kept.
            fragmentCompanyEditContacts.setText(company.contactForAdmin?.fromHtml().toStringOrEmpty())
            fragmentCompanyEditSite.setText(company.site)
            fragmentCompanyEditHouse.setText(company.legalAddrHouse)
            fragmentCompanyEditRegion.setText(company.stateRegion?.name)
            fragmentCompanyEditLegalAddress.setText(company.legalAddress?.name)
            // The legal address can be picked only once a region exists, because the street dialog
            // is scoped by the region code.
            fragmentCompanyEditLegalAddress.isEnabled = company.stateRegion != null
            fragmentCompanyEditOgrn.setText(company.ogrn)
            fragmentCompanyEditInn.setText(company.inn)
            fragmentCompanyEditKpp.setText(company.kpp)
            fragmentCompanyEditSphere.setText(company.professionalSphere?.name)
            fragmentCompanyEditInfo.setText(company.info?.fromHtml().toStringOrEmpty())
            // Counts are shown as text; null leaves the field empty.
            fragmentCompanyEditPlacesForDisabled.setText(company.quotedWorkPlaces?.toString())
            fragmentCompanyEditPlacesForDisabledEngaged.setText(company.occupiedQuotedWorkPlaces?.toString())
            fragmentCompanyEditRecruitingAgencySwitch.isChecked = company.recruitmentAgency
            fragmentCompanyEditEducationalSwitch.isChecked = company.educationOrg
            fragmentCompanyOrgLegalForm.setText(company.legalForm?.name)
            fragmentCompanyEditSpecialization.setText(company.industry)

            // Maps the enum value to a spinner position after the leading item without a size, for
            // example the third entry to position 3; a value missing from the entries gives -1 and
            // leaves the selection unchanged.
            company.stuffSize?.also { size ->
                stuffSizeSpinnerAdapter.indexOf { it.model == size }.also { index ->
                    if (index >= 0) fragmentCompanyEditEmployees.setSelection(index)
                }
            }
        }
    }

    /**
     * Dialog and spinner choices are already in companyArgument, so only text fields and switches
     * are read here. Empty optional fields become empty strings, and the places fields go through
     * toIntOrNull, so "5" becomes 5 while "" or "5a" becomes null.
     */
    fun saveCompany() {
        if (!isAllRequiredFieldsFull()) return

        val model = companyArgument.copy(
            name = binding.fragmentCompanyEditName.text?.toString().orEmpty(),
            fullName = binding.fragmentCompanyEditFullName.text?.toString().orEmpty(),
            info = binding.fragmentCompanyEditInfo.text?.toString().orEmpty(),
            legalAddrHouse = binding.fragmentCompanyEditHouse.text?.toString().orEmpty(),
            contactForAdmin = binding.fragmentCompanyEditContacts.text?.toString().orEmpty(),
            site = binding.fragmentCompanyEditSite.text?.toString().orEmpty(),
            email = binding.fragmentCompanyEditEmail.text?.toString().orEmpty(),
            quotedWorkPlaces = binding.fragmentCompanyEditPlacesForDisabled.text?.toString().orEmpty().toIntOrNull(),
            occupiedQuotedWorkPlaces = binding.fragmentCompanyEditPlacesForDisabledEngaged.text?.toString().orEmpty().toIntOrNull(),
            recruitmentAgency = binding.fragmentCompanyEditRecruitingAgencySwitch.isChecked,
            educationOrg = binding.fragmentCompanyEditEducationalSwitch.isChecked,
            industry = binding.fragmentCompanyEditSpecialization.text?.toString().orEmpty()
        )

        viewModel.requestUpdateCompany(model)
    }

    fun showUpdatedCompanyEvent(event: Event) {
        binding.fragmentCompanyEditSaveButton.run {
            // A successful update leaves the screen through onBackPressed; errors go to
            // processThrowable.
            event.setup(::showProgress, completeAction = ::onBackPressed, errorAction = ::processThrowable)
        }
    }

    fun showCompanyLogoChangedEvent(event: ContentEvent<CompanyModel>) {
        // The returned company refreshes every field, including the logo, and then becomes the new
        // working copy, so later saves include the logo change.
        event.setup(::showProgress, successAction = { company ->
            setupContent(company)
            companyArgument = company
        }, errorAction = ::processThrowable)
    }

    fun showStateProgramsContentEvent(event: ContentEvent<List<StateProgramModel>>) {
        event.setup(::showProgress, successAction = ::handleStateProgramsLoaded, errorAction = ::processThrowable)
    }

    /**
     * Content and progress are never visible at the same time.
     */
    fun showProgress(isLoading: Boolean) {
        binding.run {
            fragmentCompanyEditContent.visibility = if (!isLoading) View.VISIBLE else View.GONE
            fragmentCompanyEditProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    fun handleStateProgramsLoaded(programs: List<StateProgramModel>) {
        binding.fragmentCompanyEditStateProgram.also {
            // Copies the loaded list and puts StateProgramModel.EMPTY at position 0 so the user
            // can choose no program, which shifts each program down one place: loaded index 0
            // shows at position 1.
            val list = programs.toMutableList().apply { add(0, StateProgramModel.EMPTY) }
            stateProgramSpinnerAdapter.submitList(list)
            it.adapter = stateProgramSpinnerAdapter
            // Finds the current program by equality; if it isn't in the list, the spinner stays on
            // its default position.
            companyArgument.stateProgram?.also { program ->
                list.indexOf(program).also { position ->
                    if (position >= 0) binding.fragmentCompanyEditStateProgram.setSelection(position)
                }
            }
            // Attached only after the adapter and initial selection are in place.
            it.onItemSelectedListener = stateProgramSpinnerSelectListener
        }
    }

    fun changeLogoButtonClick() {
        // With no logo there is nothing to delete, so picking starts at once; otherwise a bottom
        // sheet offers change or delete.
        if (companyArgument.iconUrl == null) {
            viewModel.clickUpdateImageButton()
        } else {
            showChangeImageBottomSheet(viewModel::clickUpdateImageButton, ::deleteImage)
        }
    }

    /**
     * A null image shows the placeholder and the "add photo" label; any other value shows the
     * image and "change photo".
     */
    private fun updateCompanyLogo(image: Any? = null) {
        binding.fragmentCompanyEditPhoto.loadImage(image, CoreR.drawable.ic_logo_placeholder, true)
        binding.fragmentCompanyEditPhotoTitle.setText(if (image == null) CoreR.string.add_photo else CoreR.string.change_photo)
    }

    private fun handleRegionChanged() {
        binding.fragmentCompanyEditRegion.setText(companyArgument.stateRegion?.name)
        binding.fragmentCompanyEditLegalAddress.isEnabled = companyArgument.stateRegion != null
    }

    private fun handleStreetChanged() = binding.fragmentCompanyEditLegalAddress.setText(companyArgument.legalAddress?.name)

    /**
     * Checks run in a fixed order and return at the first gap, so only one field is flagged at a
     * time. Text fields fail when blank, while region and legal address fail when the model lacks
     * them, since only dialogs set those two.
     */
    private fun isAllRequiredFieldsFull(): Boolean {
        if (binding.fragmentCompanyEditName.text.isNullOrBlank()) {
            setNotFilledError(binding.fragmentCompanyEditName)
            return false
        }
        if (binding.fragmentCompanyEditFullName.text.isNullOrBlank()) {
            setNotFilledError(binding.fragmentCompanyEditFullName)
            return false
        }
        if (binding.fragmentCompanyEditHouse.text.isNullOrBlank()) {
            setNotFilledError(binding.fragmentCompanyEditHouse)
            return false
        }
        if (binding.fragmentCompanyEditContacts.text.isNullOrBlank()) {
            setNotFilledError(binding.fragmentCompanyEditContacts)
            return false
        }
        if (companyArgument.stateRegion == null) {
            setNotFilledError(binding.fragmentCompanyEditRegion)
            return false
        }
        if (companyArgument.legalAddress == null) {
            setNotFilledError(binding.fragmentCompanyEditLegalAddress)
            return false
        }

        return true
    }

    /**
     * Input fields get an inline error, after scrolling the content to the field and focusing it.
     */
    private fun setNotFilledError(view: TextInputView) {
        binding.fragmentCompanyEditContent.scrollTo(0, view.top)
        view.requestFocusFromTouch()
        view.showError(getString(CoreR.string.required_fields_error))
    }

    /**
     * Plain text views can't show an inline error, so the view is marked selected and a toast is
     * shown instead.
     */
    private fun setNotFilledError(view: TextView) {
        binding.fragmentCompanyEditContent.scrollTo(0, view.top)
        view.requestFocusFromTouch()
        view.isSelected = true
        showToast(getString(CoreR.string.required_fields_error))
    }

    fun openProfessionalSphereDialog() {
        showProfessionalSphereDialogFragment(companyArgument.professionalSphere) {
            companyArgument = companyArgument.copy(professionalSphere = it)
            binding.fragmentCompanyEditSphere.setText(it.name)
        }
    }

    fun showRegionDialog() {
        // The current region is passed in so the dialog can preselect it.
        showRegionSingleSelectDialogFragment(companyArgument.stateRegion) {
            // A new region invalidates the previously chosen legal address
            companyArgument = companyArgument.copy(
                stateRegion = it,
                legalAddress = null
            )
            handleRegionChanged()
            handleStreetChanged()
        }
    }

    fun showStreetDialog() {
        // With no region the dialog isn't opened; the field is also disabled in that state.
        val region = companyArgument.stateRegion ?: return
        showStreetDialogFragment(region.code, companyArgument.legalAddress) {
            companyArgument = companyArgument.copy(legalAddress = it)
            handleStreetChanged()
        }
    }

    fun showLegalFormDialog() {
        // The listener is set again before every show, so the dialog always reports into this
        // fragment's working copy.
        LegalFormsDialogFragment.getInstance().run {
            setListener(legalFormsDialogListener)
            show(this@CompanyEditFragment.childFragmentManager, "legal_forms_dialog_tag")
        }
    }

    fun handleStuffSizeSelected(item: StuffSize?) {
        // Kept only in the working copy; it reaches the server when saveCompany sends the model.
        companyArgument = companyArgument.copy(stuffSize = item)
    }

    /**
     * Choosing the first entry stores whatever item the wrapper passes for position 0, which is
     * StateProgramModel.EMPTY unless the wrapper maps it to null.
     */
    fun handleStateProgramSelected(item: StateProgramModel?) {
        companyArgument = companyArgument.copy(stateProgram = item)
    }

    fun handleLegalFormChanged() = binding.fragmentCompanyOrgLegalForm.setText(companyArgument.legalForm?.name)
}
