/*
 * Runs a vacancy filter screen: a RecyclerView of filter rows whose clicks and switch toggles come
 * back here through the adapter's InteractionListener. Each handler either opens a selection
 * dialog preloaded from the shared view model's currentFilterParams and writes the choice back
 * with updateFilterParams, or forwards the click to a view model method. The view model's
 * filterParams LiveData redraws the rows, and vacanciesFilterTotal drives the progress state and
 * title of the apply button. Creation and destruction are reported to the view model from onCreate
 * and onDestroy, so once per fragment instance rather than once per view.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melrazo.candidate.vacancies.R
import com.melrazo.candidate.vacancies.databinding.FragmentVacanciesFilterBinding
import com.melrazo.candidate.vacancies.presentation.adapter.VacancyFilterAdapter
import com.melrazo.candidate.vacancies.presentation.viewmodel.VacanciesAndFavoriteViewModel
import com.melrazo.core.data.network.enums.DisadvantagedGroupType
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
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Screen controller and row listener in one object, so the adapter calls straight back into the
 * handlers below.
 */
class VacanciesFilterFragment : BaseBindingFragment<FragmentVacanciesFilterBinding>(),
    VacancyFilterAdapter.InteractionListener {

    companion object {
        fun getInstance() = VacanciesFilterFragment()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVacanciesFilterBinding
        get() = FragmentVacanciesFilterBinding::inflate
    /**
     * Scoped to the hosting activity, so filter state lives in one view model shared with other
     * screens of that activity and outlives this fragment.
     */
    private val viewModel: VacanciesAndFavoriteViewModel by activityViewModel()
    /**
     * Built on first access in onViewCreated with this fragment as its listener; the field lives
     * as long as the fragment, so a recreated view reuses the same adapter.
     */
    private val adapter by lazyUnsynchronized { VacancyFilterAdapter(this) }
    /**
     * Resolved on first use, after the fragment is attached, because getString needs a context;
     * the string is used as a format pattern for the vacancy count.
     */
    private val buttonFormat by lazy { getString(R.string.fragment_vacancy_filter_btn) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate rather than onViewCreated, so it is not repeated when only the view is
        // rebuilt; savedInstanceState is null on first creation.
        viewModel.onCreateVacanciesFilterFragment(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(
            binding.fragmentVacanciesFilterToolbar.root,
            getString(R.string.fragment_vacancy_filter_title),
            navigationIconResId = com.melrazo.core.R.drawable.ic_toolbar_close,
        )
        binding.fragmentVacanciesFilterRecycler.adapter = adapter
        binding.fragmentVacanciesFilterResetButton.setOnRippleClickListener(viewModel::clickFilterResetButton)
        binding.fragmentVacanciesFilterButton.setOnRippleClickListener(viewModel::clickFilterExitButton)
        // Bound to viewLifecycleOwner so observers are dropped with the view and not stacked after
        // a rebuild; every emission hands the whole params object to the adapter.
        viewModel.filterParams.observe(viewLifecycleOwner) { adapter.submitItems(it) }
        viewModel.vacanciesFilterTotal.observe(viewLifecycleOwner, ::showVacanciesFilterTotalEvent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Counterpart of the onCreate notification, sent after super so it also fires on final
        // removal of the fragment.
        viewModel.onDestroyVacanciesFilterFragment()
    }

    override fun onRegionClick() {
        // Read once when clicked, so the dialog preselects the region and sub-region current at
        // that moment; either code is null when nothing is chosen.
        val filterParams = viewModel.currentFilterParams
        RegionDialogFragment.show(
            fragment = this,
            selectedRegionCode = filterParams.region?.code,
            selectedSubRegionCode = filterParams.subRegion?.code,
            showItemAll = true,
            onSelectedModel = viewModel::updateRegionAndSubRegion
        )
    }

    override fun onRelocationSwitchChange(isChecked: Boolean) {
        // Each switch handler replaces a single field through copy, leaving every other filter
        // value as it was.
        viewModel.updateFilterParams { it.copy(isMobilityProgram = isChecked) }
    }

    override fun onSalarySwitchChange(isChecked: Boolean) {
        // Toggling the salary switch either way resets salaryMin to ZERO, so switching it back on
        // starts from ZERO rather than the last chosen level.
        viewModel.updateFilterParams {
            it.copy(
                onlyWithSalary = isChecked,
                salaryMin = VacancyFilterParams.SalaryLevel.ZERO
            )
        }
    }

    override fun onSalaryMinUpdate(salaryMin: VacancyFilterParams.SalaryLevel) {
        viewModel.updateFilterParams { it.copy(salaryMin = salaryMin) }
    }

    override fun onOccupationTypeClick() {
        // Same pattern as the dialogs below: the dialog receives the current selection, and its
        // callback swaps in only the busy field of the latest params.
        BusyTypeMultiSelectDialogFragment.show(this, viewModel.currentFilterParams.busy) { selectedItems ->
            viewModel.updateFilterParams { it.copy(busy = selectedItems) }
        }
    }

    override fun onScheduleTypeClick() {
        showScheduleTypeMultiSelectDialogFragment(viewModel.currentFilterParams.schedule) { selectedItems ->
            viewModel.updateFilterParams { it.copy(schedule = selectedItems) }
        }
    }

    override fun onShiftTypeClick() {
        showShiftTypeMultiSelectDialogFragment(viewModel.currentFilterParams.shiftType) { selectedItems ->
            viewModel.updateFilterParams { it.copy(shiftType = selectedItems) }
        }
    }

    override fun onAreaClick() {
        ProfSpheresMultiSelectDialogFragment.show(this, viewModel.currentFilterParams.spheres) { selectedItems ->
            viewModel.updateFilterParams { it.copy(spheres = selectedItems) }
        }
    }

    override fun onExperienceClick() {
        ExperienceDialogFragment.show(this, viewModel.currentFilterParams.experience) { selectedItems ->
            viewModel.updateFilterParams { it.copy(experience = selectedItems) }
        }
    }

    override fun onEducationClick() {
        showEducationDialogFragment(viewModel.currentFilterParams.education) { selectedItem ->
            viewModel.updateFilterParams { it.copy(education = selectedItem) }
        }
    }

    override fun onAcademicDegreeClick() {
        showAcademicDegreeDialogFragment(viewModel.currentFilterParams.academicDegree) { type ->
            viewModel.updateFilterParams { it.copy(academicDegree = type) }
        }
    }

    override fun onHardSkillsClick() {
        HardSkillsMultiSelectDialogFragment.show(this, viewModel.currentFilterParams.hardSkills) { models ->
            viewModel.updateFilterParams { it.copy(hardSkills = models) }
        }
    }

    /**
     * Driver licence, benefits and language rows open no dialog from here; the view model handles
     * them.
     */
    override fun onDriverLicenseClick() {
        viewModel.clickDriverLicense()
    }

    override fun onBenefitsClick() {
        viewModel.clickBenefits()
    }

    override fun onPublicationSourceClick() {
        PublicationSourceDialogFragment.show(this, viewModel.currentFilterParams.vacancySource) { selectedItems ->
            viewModel.updateFilterParams { it.copy(vacancySource = selectedItems) }
        }
    }

    override fun onExperiencedStaffSwitchChange(isChecked: Boolean) {
        viewModel.updateFilterParams { it.copy(onlyPriorityCategory = isChecked) }
    }

    override fun onHighRatingRequiredSwitchChange(isChecked: Boolean) {
        viewModel.updateFilterParams { it.copy(isHighRatingRequired = isChecked) }
    }

    override fun onLanguageClick(model: LanguageLevelModel?) {
        viewModel.clickLanguageItem(model)
    }

    override fun onDisabilityQuotaSwitchChange(isChecked: Boolean) {
        viewModel.updateFilterParams { it.copy(quoted = isChecked) }
    }

    override fun onDisabledPeopleSwitchChange(isChecked: Boolean) {
        viewModel.updateFilterParams { it.copy(socialProtectedExtra = isChecked) }
    }

    override fun onDisadvantagedGroupsClick() {
        // INVALIDS is passed as the dialog's exception; disability filtering here uses the
        // separate quoted and socialProtectedExtra switches, not socialProtected.
        DisadvantagedGroupsDialogFragment.show(
            fragment = this,
            selectedItems = viewModel.currentFilterParams.socialProtected,
            excludeItem = DisadvantagedGroupType.INVALIDS
        ) { selectedItems ->
            viewModel.updateFilterParams { it.copy(socialProtected = selectedItems) }
        }
    }

    override fun onAccommodationSwitchChange(isChecked: Boolean) {
        viewModel.updateFilterParams { it.copy(accommodation = isChecked) }
    }

    override fun onSortTypeClick() {
        // Sorting goes through updateSortingParams instead of a copy lambda passed to
        // updateFilterParams.
        SortingDialogFragment.show(this, viewModel.currentFilterParams.sorting, viewModel::updateSortingParams)
    }

    override fun onPeriodTypeClick() {
        // The chosen publishDateTime replaces the old one whole, as with the other single-choice
        // dialogs.
        SortingDateDialogFragment.show(this, viewModel.currentFilterParams.publishDateTime) { dateTime ->
            viewModel.updateFilterParams { it.copy(publishDateTime = dateTime) }
        }
    }

    /**
     * Drives the apply button from the count event: loading shows progress; success puts the total
     * into the button format, so a total of 42 becomes the title with 42 in place of the number;
     * an error shows 0 and passes the throwable to processThrowable.
     */
    private fun showVacanciesFilterTotalEvent(event: ContentEvent<Long>) {
        binding.fragmentVacanciesFilterButton.run { event.setup(this::showProgress,
            successAction = { total -> setTitle(buttonFormat.format(total)) },
            errorAction = { error -> setTitle(buttonFormat.format(0)); processThrowable(error) }
        ) }
    }

}
