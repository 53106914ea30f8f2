/*
 * Lets an employer edit candidate search filters in a list and writes each change into a view
 * model shared by the whole activity. The adapter reports row clicks and switch changes through
 * InteractionListener. Click handlers read the current CvFilterParams to seed a dialog, and the
 * dialog's result is applied as a copy through updateFilterParams. Switches skip the dialog and
 * update straight away. The filterParams LiveData then feeds the new state back into the adapter,
 * so the list only redraws from view-model state. The button title arrives as a separate event
 * stream that can show progress or an error.
 */
package com.melrazo.employer.candidates.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melrazo.core.domain.models.DriveLicenseUiModel
import com.melrazo.core.domain.models.cv.CvFilterParams
import com.melrazo.core.domain.models.cv.LanguageLevelModel
import com.melrazo.core.data.network.enums.GenderType
import com.melrazo.core.data.network.enums.MaritalStatusType
import com.melrazo.core.data.network.enums.DisadvantagedGroupType
import com.melrazo.core.extension.addOrReplace
import com.melrazo.core.extension.remove
import com.melrazo.core.extension.showBusyTypeSingleSelectDialogFragment
import com.melrazo.core.extension.showDriveLicenseDialogFragment
import com.melrazo.core.extension.showEducationDialogFragment
import com.melrazo.core.extension.showLanguageDialogFragment
import com.melrazo.core.extension.showNationalityMultiSelectDialogFragment
import com.melrazo.core.extension.showProfessionalSphereDialogFragment
import com.melrazo.core.extension.showScheduleTypeSingleSelectDialogFragment
import com.melrazo.core.presentation.dialog.ChildrenDialogFragment
import com.melrazo.core.presentation.dialog.DisadvantagedGroupsDialogFragment
import com.melrazo.core.presentation.dialog.ExperienceDialogFragment
import com.melrazo.core.presentation.dialog.GenderDialogFragment
import com.melrazo.core.presentation.dialog.HardSkillsMultiSelectDialogFragment
import com.melrazo.core.presentation.dialog.MaritalStatusDialogFragment
import com.melrazo.core.presentation.dialog.RegionDialogFragment
import com.melrazo.core.presentation.dialog.RegionMultiSelectDialogFragment
import com.melrazo.core.presentation.dialog.ReleaseDateDialogFragment
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.employer.candidates.R
import com.melrazo.employer.candidates.databinding.FragmentCandidatesFilterBinding
import com.melrazo.employer.candidates.presentation.adapter.CandidatesFilterAdapter
import com.melrazo.employer.candidates.presentation.viewmodel.CandidatesAndFavoriteViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.Date

/**
 * Besides the adapter listener, this class implements the Listener interfaces of four dialogs that
 * are created with getInstance and shown in childFragmentManager; their results come back through
 * the on...Changed overrides below rather than through lambdas.
 */
class CandidatesFilterFragment : BaseBindingFragment<FragmentCandidatesFilterBinding>(),
    CandidatesFilterAdapter.InteractionListener,
    ReleaseDateDialogFragment.Listener,
    GenderDialogFragment.Listener,
    ChildrenDialogFragment.Listener,
    MaritalStatusDialogFragment.Listener {

    /**
     * Scoped to the hosting activity, so the filter state edited here outlives this fragment and
     * is the same instance other screens of that activity read.
     */
    private val viewModel: CandidatesAndFavoriteViewModel by activityViewModel()
    /**
     * Built on first access, which happens on the main thread; passing this makes every row event
     * come back to the overrides in this class.
     */
    private val adapter: CandidatesFilterAdapter by lazyUnsynchronized { CandidatesFilterAdapter(this) }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCandidatesFilterBinding
        get() = FragmentCandidatesFilterBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before any view exists, so the view model can set up or restore its filter state
        // from the saved bundle before observers attach.
        viewModel.onCreateCandidatesFilterFragment(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            setupToolbar(
                toolbar = fragmentCandidatesFilterToolbar.root,
                title = getString(R.string.fragment_candidates_filter_title),
                navigationIconResId = com.melrazo.core.R.drawable.ic_toolbar_close
            )
            fragmentCandidatesFilterRecycler.adapter = adapter
            // Reset only asks the view model to clear; the list updates later through the
            // filterParams observer, not directly here.
            fragmentCandidatesFilterReset.setOnRippleClickListener(viewModel::onClearFilterParams)
            // Applying needs no extra step because every edit has already been written to the
            // shared view model; the button just leaves the screen.
            fragmentCandidatesFilterButton.setOnRippleClickListener { onBackPressed() }
        }
        // Observers use viewLifecycleOwner so they detach when the view is destroyed and are not
        // duplicated when it is recreated; every emission replaces the adapter's items.
        viewModel.filterParams.observe(viewLifecycleOwner, adapter::submitItems)
        viewModel.filterButtonTitle.observe(viewLifecycleOwner, ::onUpdatedButtonTitle)
    }

    override fun regionDidClick() {
        // Region and sub-region are nullable, so the dialog opens with null codes when nothing is
        // chosen. The selected pair goes straight to a dedicated view-model method instead of a
        // copy.
        with(viewModel.getFilterParams()) {
            RegionDialogFragment.show(
                fragment = this@CandidatesFilterFragment,
                selectedRegionCode = region?.code,
                selectedSubRegionCode = subRegion?.code,
                showItemAll = true,
                onSelectedModel = viewModel::updateRegionAndSubRegion
            )
        }
    }

    override fun relocationSwitchDidChange(isChecked: Boolean) {
        // updateFilterParams takes a function from the current params to new ones. copy changes
        // only the named field, so turning relocation on leaves region, salary and every other
        // filter as they were.
        viewModel.updateFilterParams { currentFilterParams ->
            currentFilterParams.copy(relocation = isChecked)
        }
    }

    override fun relocationRegionDidClick() {
        // The dialog starts from the stored list, and its callback replaces the whole
        // relocationRegions list rather than merging into it.
        RegionMultiSelectDialogFragment.show(
            fragment = this,
            selectedItems = viewModel.getFilterParams().relocationRegions
        ) { regions ->
            viewModel.updateFilterParams { currentFilterParams ->
                currentFilterParams.copy(relocationRegions = regions)
            }
        }
    }

    override fun foreignersSwitchDidChange(isChecked: Boolean) {
        viewModel.updateFilterParams { currentFilterParams ->
            currentFilterParams.copy(orgRecruitment = isChecked)
        }
    }

    /**
     * Salary arrives as an already chosen SalaryLevel from the row itself, so no dialog is
     * involved.
     */
    override fun updateSalaryMax(salaryMax: CvFilterParams.SalaryLevel) {
        viewModel.updateFilterParams { currentFilterParams ->
            currentFilterParams.copy(salaryMax = salaryMax)
        }
    }

    override fun travelSwitchDidChange(isChecked: Boolean) {
        viewModel.updateFilterParams { currentFilterParams ->
            currentFilterParams.copy(businessTrips = isChecked)
        }
    }

    override fun experienceDidClick() {
        // The experience value read here only seeds the dialog; the callback writes whatever the
        // dialog returns, including a cleared value.
        ExperienceDialogFragment.show(
            fragment = this,
            selectedItems = viewModel.getFilterParams().experience,
            onSelectedItems = { selectedItems ->
                viewModel.updateFilterParams { currentFilterParams ->
                    currentFilterParams.copy(experience = selectedItems)
                }
            }
        )
    }

    override fun onExperiencedStaffClick(isChecked: Boolean) {
        viewModel.updateFilterParams { currentFilterParams ->
            currentFilterParams.copy(experiencedStaff = isChecked)
        }
    }

    override fun onHardSkillsClick() {
        // Same pattern as relocation regions: the current hardSkills list seeds the dialog and its
        // result replaces the list as a whole.
        HardSkillsMultiSelectDialogFragment.show(
            fragment = this,
            models = viewModel.getFilterParams().hardSkills
        ) { hardSkills ->
            viewModel.updateFilterParams { currentFilterParams ->
                currentFilterParams.copy(hardSkills = hardSkills)
            }
        }
    }

    override fun drivingLicenseDidClick() {
        // The stored list is turned into a set for the dialog model and back into a list on
        // return, so duplicate licence types collapse to one entry and the saved order follows the
        // set.
        showDriveLicenseDialogFragment(
            model = DriveLicenseUiModel(viewModel.getFilterParams().driverLicense.toSet())
        ) { model ->
            viewModel.updateFilterParams { currentFilterParams ->
                currentFilterParams.copy(driverLicense = model.types.toList())
            }
        }
    }

    override fun businessAriaDidClick() {
        // The current sphere preselects the dialog, and the callback stores the chosen sphere in
        // place of it.
        showProfessionalSphereDialogFragment(
            model = viewModel.getFilterParams().sphere
        ) { sphere ->
            viewModel.updateFilterParams { currentFilterParams ->
                currentFilterParams.copy(sphere = sphere)
            }
        }
    }

    override fun educationDidClick() {
        showEducationDialogFragment(
            selectedItem = viewModel.getFilterParams().education
        ) { selectedItem ->
            viewModel.updateFilterParams { currentFilterParams ->
                currentFilterParams.copy(education = selectedItem)
            }
        }
    }

    override fun academicDegreeSwitchDidChange(isChecked: Boolean) {
        viewModel.updateFilterParams { currentFilterParams ->
            currentFilterParams.copy(academicDegree = isChecked)
        }
    }

    override fun retrainingSwitchDidChange(isChecked: Boolean) {
        viewModel.updateFilterParams { currentFilterParams ->
            currentFilterParams.copy(retraining = isChecked)
        }
    }

    override fun nationalityDidClick() {
        // Several countries can be chosen; the callback overwrites the countries field with the
        // full returned selection.
        showNationalityMultiSelectDialogFragment(
            selectedItems = viewModel.getFilterParams().countries
        ) { selectedItems ->
            viewModel.updateFilterParams { currentFilterParams ->
                currentFilterParams.copy(countries = selectedItems)
            }
        }
    }

    override fun occupationDidClick() {
        // Busy type and, below, schedule type use single-select dialogs, so each stores exactly
        // the one value the dialog hands back.
        showBusyTypeSingleSelectDialogFragment(
            selectedItem = viewModel.getFilterParams().busyType
        ) { selectedItem ->
            viewModel.updateFilterParams { currentFilterParams ->
                currentFilterParams.copy(busyType = selectedItem)
            }
        }
    }

    override fun scheduleDidClick() {
        showScheduleTypeSingleSelectDialogFragment(
            selectedItem = viewModel.getFilterParams().scheduleType
        ) { selectedItem ->
            viewModel.updateFilterParams { currentFilterParams ->
                currentFilterParams.copy(scheduleType = selectedItem)
            }
        }
    }

    override fun onReleaseDateChanged(dateFrom: Date?, dateTo: Date?) {
        // Both dates are written in one copy, so the range is never stored half updated; a null on
        // either side leaves that end open.
        viewModel.updateFilterParams { currentFilterParams ->
            currentFilterParams.copy(releaseDateFrom = dateFrom, releaseDateTo = dateTo)
        }
    }

    override fun staringDateDidClick() {
        // The dialog gets the current range to preselect; its result returns through
        // onReleaseDateChanged, not through a callback here. The tag names the instance in
        // childFragmentManager.
        with(viewModel.getFilterParams()) {
            ReleaseDateDialogFragment.getInstance(releaseDateFrom, releaseDateTo)
                .show(childFragmentManager, "release_date_dialog_tag")
        }
    }

    override fun onGenderChanged(type: GenderType?) {
        // A null type is stored as is, so the gender filter ends up unset.
        viewModel.updateFilterParams { currentFilterParams ->
            currentFilterParams.copy(gender = type)
        }
    }

    override fun genderDidClick() {
        GenderDialogFragment.getInstance(viewModel.getFilterParams().gender)
            .show(childFragmentManager, "gender_dialog_tag")
    }

    override fun onChildrenChanged(type: Boolean?) {
        // children is a nullable Boolean with three states: true, false, or null for no filter.
        viewModel.updateFilterParams { currentFilterParams ->
            currentFilterParams.copy(children = type)
        }
    }

    override fun childDidClick() {
        // Opened with the stored children value; the answer comes back through onChildrenChanged.
        ChildrenDialogFragment.getInstance(viewModel.getFilterParams().children)
            .show(childFragmentManager, "children_dialog_tag")
    }

    override fun onMaritalStatusChanged(type: MaritalStatusType?) {
        viewModel.updateFilterParams { currentFilterParams ->
            currentFilterParams.copy(maritalStatus = type)
        }
    }

    override fun maritalDidClick() {
        // Opened with the stored marital status; the answer comes back through
        // onMaritalStatusChanged.
        MaritalStatusDialogFragment.getInstance(viewModel.getFilterParams().maritalStatus)
            .show(childFragmentManager, "marital_status_dialog_tag")
    }

    override fun abolimpicsMovementSwitchDidChange(isChecked: Boolean) {
        viewModel.updateFilterParams { currentFilterParams ->
            currentFilterParams.copy(abilympics = isChecked)
        }
    }

    override fun russianVolunteersMovementSwitchDidChange(isChecked: Boolean) {
        viewModel.updateFilterParams { currentFilterParams ->
            currentFilterParams.copy(volunteers = isChecked)
        }
    }

    override fun onDigitalBreakthroughMovementSwitchChanged(isChecked: Boolean) {
        viewModel.updateFilterParams { currentFilterParams ->
            currentFilterParams.copy(rsvParticipant = isChecked)
        }
    }

    override fun qualificationAssessmentSwitchDidChange(isChecked: Boolean) {
        viewModel.updateFilterParams { currentFilterParams ->
            currentFilterParams.copy(nark = isChecked)
        }
    }

    override fun onLanguageItemClick(model: LanguageLevelModel?) {
        // A null model means a new language row is being added, so the dialog starts from an empty
        // LanguageLevelModel. exclusionLanguageCodes lists the languages already in the filter, and mapNotNull
        // drops entries that have no language set. Both callbacks apply addOrReplace or remove to
        // the list as it is when the update runs, not as it was when the dialog opened.
        showLanguageDialogFragment(
            model = model ?: LanguageLevelModel(),
            exclusionLanguageCodes = viewModel.getFilterParams().langsLevels.mapNotNull { langLevelModel -> langLevelModel.language?.code },
            onUpdatedModel = { languageLevelFilterParams ->
                viewModel.updateFilterParams { currentFilterParams ->
                    currentFilterParams.copy(langsLevels = currentFilterParams.langsLevels.addOrReplace(languageLevelFilterParams))
                }
            },
            onRemovedModel = { languageLevelFilterParams ->
                viewModel.updateFilterParams { currentFilterParams ->
                    currentFilterParams.copy(langsLevels = currentFilterParams.langsLevels.remove(languageLevelFilterParams))
                }
            }
        )
    }

    override fun socialVulnerableGroupsDidClick() {
        // The dialog is seeded with the current socialProtected selection and leaves out the
        // INVALIDS group; its result replaces the whole selection.
        DisadvantagedGroupsDialogFragment.show(
            fragment = this,
            selectedItems = viewModel.getFilterParams().socialProtected,
            excludeItem = DisadvantagedGroupType.INVALIDS
        ) { socialProtected ->
            viewModel.updateFilterParams { currentFilterParams ->
                currentFilterParams.copy(socialProtected = socialProtected)
            }
        }
    }

    override fun medicalBookSwitchDidChange(isChecked: Boolean) {
        viewModel.updateFilterParams { currentFilterParams ->
            currentFilterParams.copy(medcard = isChecked)
        }
    }

    override fun photoSwitchDidChange(isChecked: Boolean) {
        viewModel.updateFilterParams { currentFilterParams ->
            currentFilterParams.copy(photo = isChecked)
        }
    }

    override fun recommendationsSwitchDidChange(isChecked: Boolean) {
        viewModel.updateFilterParams { currentFilterParams ->
            currentFilterParams.copy(recommendation = isChecked)
        }
    }

    /**
     * Age bypasses the copy pattern and goes through dedicated view-model methods. The enabled
     * flag is kept apart from the min and max values, and either bound may be null.
     */
    override fun onAgeFilterChanged(min: Int?, max: Int?) {
        viewModel.updateAgeFilter(min, max)
    }

    override fun onAgeFilterEnabled(isEnabled: Boolean) {
        viewModel.setIsAgeFilterEnabled(isEnabled)
    }

    private fun onUpdatedButtonTitle(event: ContentEvent<String>) {
        // The first argument receives the progress state, a successful event sets the button's
        // title text, and a failure is passed to processThrowable, so the title stays in step with
        // whatever the view model computes from the current filters.
        event.setup(
            binding.fragmentCandidatesFilterButton::showProgress,
            successAction = binding.fragmentCandidatesFilterButton::setTitle,
            errorAction = ::processThrowable
        )
    }

    companion object {
        fun getInstance(): CandidatesFilterFragment {
            return CandidatesFilterFragment()
        }
    }
}
