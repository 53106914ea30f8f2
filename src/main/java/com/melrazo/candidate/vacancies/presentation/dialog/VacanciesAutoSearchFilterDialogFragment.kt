/*
 * Lets the user edit a vacancy filter in a dialog and hands the edited filter back to the caller
 * when it is saved. The caller uses show, which builds the dialog with the starting filter and
 * routes the returned Bundle through handleResult to a callback. Inside, the view model keeps the
 * working filter. A RecyclerView adapter renders it from the filterParams LiveData and reports row
 * events back through InteractionListener. Most events open a picker seeded from currentFilterParams
 * and write the picked value back with updateFilterParams and copy. Saving emits
 * savedFilterParams, which posts the fragment result and closes the dialog.
 */
package com.melrazo.candidate.vacancies.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.candidate.vacancies.R
import com.melrazo.candidate.vacancies.databinding.FragmentVacanciesAutoSearchFilterBinding
import com.melrazo.candidate.vacancies.presentation.adapter.VacancyFilterAdapter
import com.melrazo.candidate.vacancies.presentation.viewmodel.VacanciesAutoSearchFilterViewModel
import com.melrazo.core.data.network.enums.AcademicDegreeType
import com.melrazo.core.data.network.enums.DisadvantagedGroupType
import com.melrazo.core.data.network.enums.EducationType
import com.melrazo.core.data.network.enums.ShowDateType
import com.melrazo.core.domain.models.cv.LanguageLevelModel
import com.melrazo.core.domain.models.vacancy.VacancyFilterParams
import com.melrazo.core.extension.showAcademicDegreeDialogFragment
import com.melrazo.core.extension.showEducationDialogFragment
import com.melrazo.core.extension.showScheduleTypeMultiSelectDialogFragment
import com.melrazo.core.extension.showShiftTypeMultiSelectDialogFragment
import com.melrazo.core.presentation.dialog.BusyTypeMultiSelectDialogFragment
import com.melrazo.core.presentation.dialog.DisadvantagedGroupsDialogFragment
import com.melrazo.core.presentation.dialog.ExperienceDialogFragment
import com.melrazo.core.presentation.dialog.HardSkillsMultiSelectDialogFragment
import com.melrazo.core.presentation.dialog.ProfSpheresMultiSelectDialogFragment
import com.melrazo.core.presentation.dialog.PublicationSourceDialogFragment
import com.melrazo.core.presentation.dialog.RegionDialogFragment
import com.melrazo.core.presentation.dialog.SortingDateDialogFragment
import com.melrazo.core.presentation.dialog.SortingDialogFragment
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Acts as the adapter's InteractionListener, so every filter row event lands in one of the
 * overrides below and ends up as a view model call.
 */
class VacanciesAutoSearchFilterDialogFragment :
    BaseBindingDialogFragment<FragmentVacanciesAutoSearchFilterBinding>(),
    VacancyFilterAdapter.InteractionListener {

    /**
     * Holds the starting filter; getInstance sets it before the dialog is shown, because the view
     * model reads it on creation.
     */
    private var filterArgument by argument<VacancyFilterParams>()

    /**
     * Koin builds the view model on first access and passes the starting filter as a constructor
     * parameter, so the view model only ever sees the argument value present at that moment.
     */
    private val vacanciesAutoSearchFilterViewModel: VacanciesAutoSearchFilterViewModel by viewModel {
        parametersOf(filterArgument)
    }

    /**
     * Built on first use with this fragment as listener; lazyUnsynchronized fits because it is
     * only touched from the main thread.
     */
    private val adapter: VacancyFilterAdapter by lazyUnsynchronized {
        VacancyFilterAdapter(this)
    }

    override val bindingInflater: (
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) -> FragmentVacanciesAutoSearchFilterBinding
        get() = FragmentVacanciesAutoSearchFilterBinding::inflate

    override val title: String
        get() = getString(R.string.fragment_vacancy_filter_title)

    override val toolbarResId: Int
        get() = R.id.fragment_vacancies_auto_search_filter_toolbar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subscribing here, after super, ties both observers to viewLifecycleOwner, so nothing is
        // delivered once the view is destroyed.
        subscribeToViewModelEvents()
    }

    /**
     * Attaches the adapter; its rows only appear once filterParams pushes a value through
     * submitItems.
     */
    override fun configureContent() {
        binding.fragmentVacanciesAutoSearchFilterRecycler.adapter = adapter
    }

    /**
     * Reset and save only notify the view model; a save reaches the caller indirectly, through
     * savedFilterParams and showSavedFilterParamsEvent.
     */
    override fun configureButtons() {
        binding.fragmentVacanciesAutoSearchFilterResetButton.setOnRippleClickListener(
            vacanciesAutoSearchFilterViewModel::clickResetButton
        )
        binding.fragmentVacanciesAutoSearchFilterButton.setOnRippleClickListener(
            vacanciesAutoSearchFilterViewModel::clickSaveButton
        )
    }

    /**
     * Seeds the region picker with the current region and sub-region codes, either of which may be
     * null. The picked pair goes straight to updateRegionAndSubRegion instead of a copy lambda.
     */
    override fun onRegionClick() {
        RegionDialogFragment.show(
            this@VacanciesAutoSearchFilterDialogFragment,
            vacanciesAutoSearchFilterViewModel.currentFilterParams.region?.code,
            vacanciesAutoSearchFilterViewModel.currentFilterParams.subRegion?.code,
            true,
            vacanciesAutoSearchFilterViewModel::updateRegionAndSubRegion,
        )
    }

    override fun onRelocationSwitchChange(isChecked: Boolean) {
        vacanciesAutoSearchFilterViewModel.updateFilterParams {
            it.copy(isMobilityProgram = isChecked)
        }
    }

    /**
     * Every toggle, on or off, also sets salaryMin back to ZERO. Turning the switch off and on
     * again therefore never brings back an earlier minimum.
     */
    override fun onSalarySwitchChange(isChecked: Boolean) {
        vacanciesAutoSearchFilterViewModel.updateFilterParams {
            it.copy(
                onlyWithSalary = isChecked,
                salaryMin = VacancyFilterParams.SalaryLevel.ZERO,
            )
        }
    }

    /**
     * Changes only the minimum level and leaves the salary switch as it is.
     */
    override fun onSalaryMinUpdate(salaryMin: VacancyFilterParams.SalaryLevel) {
        vacanciesAutoSearchFilterViewModel.updateFilterParams {
            it.copy(salaryMin = salaryMin)
        }
    }

    /**
     * Multi-select pickers follow one pattern: open with the current selection, and on confirm
     * replace that field with a copy of the whole filter.
     */
    override fun onOccupationTypeClick() {
        BusyTypeMultiSelectDialogFragment.show(
            this,
            vacanciesAutoSearchFilterViewModel.currentFilterParams.busy,
        ) { selectedItems ->
            vacanciesAutoSearchFilterViewModel.updateFilterParams {
                it.copy(busy = selectedItems)
            }
        }
    }

    override fun onScheduleTypeClick() {
        showScheduleTypeMultiSelectDialogFragment(
            vacanciesAutoSearchFilterViewModel.currentFilterParams.schedule,
        ) { selectedItems ->
            vacanciesAutoSearchFilterViewModel.updateFilterParams {
                it.copy(schedule = selectedItems)
            }
        }
    }

    override fun onShiftTypeClick() {
        showShiftTypeMultiSelectDialogFragment(
            vacanciesAutoSearchFilterViewModel.currentFilterParams.shiftType,
        ) { selectedItems ->
            vacanciesAutoSearchFilterViewModel.updateFilterParams {
                it.copy(shiftType = selectedItems)
            }
        }
    }

    override fun onAreaClick() {
        ProfSpheresMultiSelectDialogFragment.show(
            this,
            vacanciesAutoSearchFilterViewModel.currentFilterParams.spheres,
        ) { selectedItems ->
            vacanciesAutoSearchFilterViewModel.updateFilterParams {
                it.copy(spheres = selectedItems)
            }
        }
    }

    override fun onExperienceClick() {
        ExperienceDialogFragment.show(
            this,
            vacanciesAutoSearchFilterViewModel.currentFilterParams.experience,
        ) { selectedItems ->
            vacanciesAutoSearchFilterViewModel.updateFilterParams {
                it.copy(experience = selectedItems)
            }
        }
    }

    /**
     * Education is single-select and non-null, while the academic degree callback below accepts
     * null, which can clear the field.
     */
    override fun onEducationClick() {
        showEducationDialogFragment(
            vacanciesAutoSearchFilterViewModel.currentFilterParams.education,
        ) { selectedItem: EducationType ->
            vacanciesAutoSearchFilterViewModel.updateFilterParams {
                it.copy(education = selectedItem)
            }
        }
    }

    override fun onAcademicDegreeClick() {
        showAcademicDegreeDialogFragment(
            vacanciesAutoSearchFilterViewModel.currentFilterParams.academicDegree,
        ) { type: AcademicDegreeType? ->
            vacanciesAutoSearchFilterViewModel.updateFilterParams {
                it.copy(academicDegree = type)
            }
        }
    }

    override fun onHardSkillsClick() {
        HardSkillsMultiSelectDialogFragment.show(
            this,
            vacanciesAutoSearchFilterViewModel.currentFilterParams.hardSkills,
        ) { models ->
            vacanciesAutoSearchFilterViewModel.updateFilterParams {
                it.copy(hardSkills = models)
            }
        }
    }

    /**
     * Driver licence, benefits and language rows have no picker here; the view model handles the
     * click itself.
     */
    override fun onDriverLicenseClick() {
        vacanciesAutoSearchFilterViewModel.clickDriverLicense()
    }

    override fun onBenefitsClick() {
        vacanciesAutoSearchFilterViewModel.clickBenefits()
    }

    override fun onPublicationSourceClick() {
        PublicationSourceDialogFragment.show(
            this,
            vacanciesAutoSearchFilterViewModel.currentFilterParams.vacancySource,
        ) { selectedItems ->
            vacanciesAutoSearchFilterViewModel.updateFilterParams {
                it.copy(vacancySource = selectedItems)
            }
        }
    }

    override fun onExperiencedStaffSwitchChange(isChecked: Boolean) {
        vacanciesAutoSearchFilterViewModel.updateFilterParams {
            it.copy(onlyPriorityCategory = isChecked)
        }
    }

    override fun onHighRatingRequiredSwitchChange(isChecked: Boolean) {
        vacanciesAutoSearchFilterViewModel.updateFilterParams {
            it.copy(isHighRatingRequired = isChecked)
        }
    }

    /**
     * Passes the tapped language entry to the view model, which decides what to do with it.
     */
    override fun onLanguageClick(model: LanguageLevelModel?) {
        vacanciesAutoSearchFilterViewModel.clickLanguageItem(model)
    }

    override fun onDisabilityQuotaSwitchChange(isChecked: Boolean) {
        vacanciesAutoSearchFilterViewModel.updateFilterParams {
            it.copy(quoted = isChecked)
        }
    }

    override fun onDisabledPeopleSwitchChange(isChecked: Boolean) {
        vacanciesAutoSearchFilterViewModel.updateFilterParams {
            it.copy(socialProtectedExtra = isChecked)
        }
    }

    /**
     * Besides the current selection, the picker gets the fixed DisadvantagedGroupType.INVALIDS
     * value; the result replaces socialProtected.
     */
    override fun onDisadvantagedGroupsClick() {
        DisadvantagedGroupsDialogFragment.show(
            this,
            vacanciesAutoSearchFilterViewModel.currentFilterParams.socialProtected,
            DisadvantagedGroupType.INVALIDS,
        ) { selectedItems ->
            vacanciesAutoSearchFilterViewModel.updateFilterParams {
                it.copy(socialProtected = selectedItems)
            }
        }
    }

    override fun onAccommodationSwitchChange(isChecked: Boolean) {
        vacanciesAutoSearchFilterViewModel.updateFilterParams {
            it.copy(accommodation = isChecked)
        }
    }

    /**
     * The sorting result goes to updateSortingParams rather than a plain copy, so any extra
     * sorting logic stays in the view model.
     */
    override fun onSortTypeClick() {
        SortingDialogFragment.show(
            this,
            vacanciesAutoSearchFilterViewModel.currentFilterParams.sorting,
            vacanciesAutoSearchFilterViewModel::updateSortingParams,
        )
    }

    /**
     * Stores the chosen ShowDateType as publishDateTime.
     */
    override fun onPeriodTypeClick() {
        SortingDateDialogFragment.show(
            this,
            vacanciesAutoSearchFilterViewModel.currentFilterParams.publishDateTime,
        ) { model: ShowDateType ->
            vacanciesAutoSearchFilterViewModel.updateFilterParams {
                it.copy(publishDateTime = model)
            }
        }
    }

    private fun subscribeToViewModelEvents() {
        with(vacanciesAutoSearchFilterViewModel) {
            // Each new filter value rebuilds the adapter rows, so every updateFilterParams call
            // above shows up on screen through this observer.
            filterParams.observe(viewLifecycleOwner, adapter::submitItems)
            // The view model emits here only on save, and each emission closes the dialog.
            savedFilterParams.observe(viewLifecycleOwner, ::showSavedFilterParamsEvent)
        }
    }

    private fun showSavedFilterParamsEvent(filter: VacancyFilterParams) {
        // The result goes to parentFragmentManager, which is the caller's childFragmentManager
        // given to show, under the same REQUEST_KEY the caller listens on. It is posted before
        // dismiss so the saved filter is delivered as the dialog closes.
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_SAVE_BUTTON_CLICK_KEY to filter))
        dismiss()
    }

    companion object {

        /**
         * Bundle key for the saved filter; handleResult treats a bundle without it as carrying no
         * save.
         */
        private const val RESULT_SAVE_BUTTON_CLICK_KEY = "result_save_button_click"

        /**
         * Resolves to the class's simple name, so the key used for sending and receiving is always
         * the same.
         */
        private val REQUEST_KEY: String =
            VacanciesAutoSearchFilterDialogFragment::class.simpleName.toString()

        /**
         * Shows the dialog from fragment with filter as its starting state and calls
         * onSaveButtonClick with the edited filter after a save.
         */
        fun show(
            fragment: Fragment,
            filter: VacancyFilterParams,
            onSaveButtonClick: (model: VacancyFilterParams) -> Unit,
        ) {
            // The dialog goes into the caller's childFragmentManager. REQUEST_KEY and the lambda
            // are passed along, so a result posted under that key ends up in handleResult.
            getInstance(filter).show(
                fragment.childFragmentManager,
                fragment,
                REQUEST_KEY,
                { result: Bundle ->
                    handleResult(result, onSaveButtonClick)
                },
            )
        }

        /**
         * Public as well, for callers that wire the result themselves; they would then forward the
         * bundle to handleResult.
         */
        fun getInstance(filter: VacancyFilterParams): VacanciesAutoSearchFilterDialogFragment =
            VacanciesAutoSearchFilterDialogFragment().apply {
                this.filterArgument = filter
            }

        fun handleResult(result: Bundle, onSaveButtonClick: (model: VacancyFilterParams) -> Unit) {
            // The key check filters out bundles that hold no saved filter. BundleCompat reads the
            // Parcelable in a way that works across API levels before the callback is run.
            if (result.containsKey(RESULT_SAVE_BUTTON_CLICK_KEY)) {
                (BundleCompat.getParcelable(
                    result,
                    RESULT_SAVE_BUTTON_CLICK_KEY,
                    VacancyFilterParams::class.java
                ) as VacancyFilterParams).also(onSaveButtonClick)
            }
        }
    }
}
