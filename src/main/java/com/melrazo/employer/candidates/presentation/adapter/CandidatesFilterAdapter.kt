/*
 * Shows a candidate search filter as a fixed list of eight sections, each with its own view type
 * and holder, all bound from one shared CvFilterParams snapshot. The holders never change that
 * snapshot: each click, switch toggle, seek-bar release or typed age goes out through
 * InteractionListener. The owner is expected to build new params and pass them back through
 * submitItems, which rebinds every section. Because bind rewrites views that the user may be
 * editing, AgeVH records which input had focus and where the cursor was before reporting a change.
 * It then restores focus and cursor on the next bind.
 */
package com.melrazo.employer.candidates.presentation.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.melrazo.core.R
import com.melrazo.core.domain.models.cv.CvFilterParams
import com.melrazo.core.domain.models.cv.LanguageLevelModel
import com.melrazo.core.extension.print
import com.melrazo.core.presentation.extension.getLayoutInflater
import com.melrazo.core.presentation.extension.getString
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.ContainerUtils
import com.melrazo.core.presentation.util.RegionUtil
import com.melrazo.core.presentation.util.input.TextWatcherWrapper
import com.melrazo.employer.candidates.databinding.FragmentCandidatesFilterAdditionalMergeBinding
import com.melrazo.employer.candidates.databinding.FragmentCandidatesFilterCertificatesMergeBinding
import com.melrazo.employer.candidates.databinding.FragmentCandidatesFilterContestsMergeBinding
import com.melrazo.employer.candidates.databinding.FragmentCandidatesFilterLocationMergeBinding
import com.melrazo.employer.candidates.databinding.FragmentCandidatesFilterRequirementsMergeBinding
import com.melrazo.employer.candidates.databinding.FragmentCandidatesFilterSalaryMergeBinding
import com.melrazo.employer.candidates.databinding.ItemCandidatesFilterLanguagesBinding
import com.melrazo.employer.candidates.databinding.ItemFilterCandidateAgeBinding
import com.melrazo.employer.candidates.presentation.util.AgeFilterValidator
import com.melrazo.employer.candidates.presentation.util.SeekBarChangeListenerWrapper
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import android.view.ViewGroup

/**
 * Has exactly one row per section; the position doubles as the view type, so the row order on
 * screen follows the TYPE_ constant values.
 */
class CandidatesFilterAdapter(private val listener: InteractionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Switch callbacks receive the switch's checked state as read inside its click handler; the
     * adapter keeps no copy of it and shows a new value only after submitItems.
     */
    interface InteractionListener {
        // ---- LOCATION
        fun regionDidClick()

        fun relocationRegionDidClick()
        fun relocationSwitchDidChange(isChecked: Boolean)
        fun foreignersSwitchDidChange(isChecked: Boolean)

        // ---- SALARY
        fun travelSwitchDidChange(isChecked: Boolean)

        /**
         * Called only when the finger leaves the salary seek bar, not on every step while
         * dragging.
         */
        fun updateSalaryMax(salaryMax: CvFilterParams.SalaryLevel)

        // ---- REQUIREMENTS
        fun experienceDidClick()

        fun onExperiencedStaffClick(isChecked: Boolean)

        fun onHardSkillsClick()
        fun drivingLicenseDidClick()
        fun businessAriaDidClick()
        fun educationDidClick()
        fun academicDegreeSwitchDidChange(isChecked: Boolean)
        fun retrainingSwitchDidChange(isChecked: Boolean)
        fun nationalityDidClick()
        fun occupationDidClick()
        fun scheduleDidClick()
        fun staringDateDidClick()
        fun genderDidClick()
        fun childDidClick()
        fun maritalDidClick()

        // ---- CERTIFICATES
        fun qualificationAssessmentSwitchDidChange(isChecked: Boolean)

        // ---- ADDITIONAL
        fun socialVulnerableGroupsDidClick()
        fun medicalBookSwitchDidChange(isChecked: Boolean)
        fun photoSwitchDidChange(isChecked: Boolean)
        fun recommendationsSwitchDidChange(isChecked: Boolean)


        // ---- FINAL
        fun onAgeFilterEnabled(isEnabled: Boolean)

        /**
         * Either bound is null when its input is empty or not a whole number, for example "" or
         * "12a".
         */
        fun onAgeFilterChanged(min: Int?, max: Int?)
        /**
         * The languages section's add button always passes null; the same callback is also handed
         * to the language list container.
         */
        fun onLanguageItemClick(model: LanguageLevelModel?)

        fun onDigitalBreakthroughMovementSwitchChanged(isChecked: Boolean)

        fun abolimpicsMovementSwitchDidChange(isChecked: Boolean)
        fun russianVolunteersMovementSwitchDidChange(isChecked: Boolean)
    }

    companion object {
        /**
         * These values are both view types and positions, so they must stay 0 through TYPES_COUNT
         * - 1 with no gaps.
         */
        private const val TYPE_LOCATION = 0
        private const val TYPE_SALARY = 1
        private const val TYPE_AGE = 2
        private const val TYPE_REQUIREMENT = 3
        private const val TYPE_CONTESTS = 4
        private const val TYPE_CERTIFICATES = 5
        private const val TYPE_LANGUAGES = 6
        private const val TYPE_ADDITIONAL = 7

        /**
         * Drives getItemCount and the recycled pool sizing; adding a section means a new constant,
         * a new onCreateViewHolder branch and raising this count.
         */
        private const val TYPES_COUNT = 8
    }

    /**
     * Starts as a default CvFilterParams until the first submitItems; every holder reads this same
     * instance in onBindViewHolder.
     */
    private var filterParams = CvFilterParams()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // The item count is the constant TYPES_COUNT, so submitItems never changes the list's
        // size.
        recyclerView.setHasFixedSize(true)

        // Each view type appears at only one position, so the pool keeps at most one spare holder
        // per type.
        repeat(TYPES_COUNT) { type ->
            recyclerView.recycledViewPool.setMaxRecycledViews(type, 1)
        }
    }

    /**
     * The viewType is the position, so each branch runs once for its section; any other value
     * throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = with(parent.context.getLayoutInflater()) {
        when (viewType) {
            TYPE_LOCATION -> FragmentCandidatesFilterLocationMergeBinding.inflate(this, parent, false)
                .let { binding ->
                    LocationVH(binding, listener)
                }

            TYPE_SALARY -> FragmentCandidatesFilterSalaryMergeBinding.inflate(this, parent, false)
                .let { binding ->
                    SalaryVH(binding, listener)
                }

            TYPE_AGE -> ItemFilterCandidateAgeBinding.inflate(this, parent, false)
                .let { binding ->
                    AgeVH(binding, listener)
                }

            TYPE_REQUIREMENT -> FragmentCandidatesFilterRequirementsMergeBinding.inflate(this, parent, false)
                .let { binding ->
                    RequirementVH(binding, listener)
                }

            TYPE_CONTESTS -> FragmentCandidatesFilterContestsMergeBinding.inflate(this, parent, false)
                .let { binding ->
                    ContestsVH(binding, listener)
                }

            TYPE_CERTIFICATES -> FragmentCandidatesFilterCertificatesMergeBinding.inflate(this, parent, false)
                .let { binding ->
                    CertificatesVH(binding, listener)
                }

            TYPE_LANGUAGES -> ItemCandidatesFilterLanguagesBinding.inflate(this, parent, false)
                .let { binding ->
                    LanguagesVH(binding, listener)
                }

            TYPE_ADDITIONAL -> FragmentCandidatesFilterAdditionalMergeBinding.inflate(this, parent, false)
                .let { binding ->
                    AdditionalVH(binding, listener)
                }

            else -> throw IllegalStateException("Unknown view type=$viewType")
        }
    }

    /**
     * Dispatches on the holder's class rather than the position, and every holder reads the whole
     * current filterParams.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LocationVH -> {
                holder.bind(filterParams)
            }

            is SalaryVH -> {
                holder.bind(filterParams)
            }

            is AgeVH -> {
                holder.bind(filterParams)
            }

            is RequirementVH -> {
                holder.bind(filterParams)
            }

            is ContestsVH -> {
                holder.bind(filterParams)
            }

            is CertificatesVH -> {
                holder.bind(filterParams)
            }

            is LanguagesVH -> {
                holder.bind(filterParams)
            }

            is AdditionalVH -> {
                holder.bind(filterParams)
            }
        }
    }

    /**
     * Replaces the snapshot and marks all eight rows changed with no payload, so each holder's
     * bind runs again on the new params.
     */
    fun submitItems(filterParams: CvFilterParams) {
        this.filterParams = filterParams
        notifyItemRangeChanged(0, itemCount)
    }

    override fun getItemCount(): Int = TYPES_COUNT

    /**
     * The position equals the view type, so each section keeps the same id.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getItemViewType(position: Int) = position

    private class LocationVH(
        val binding: FragmentCandidatesFilterLocationMergeBinding,
        listener: InteractionListener,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Fallback subtitle given to RegionUtil when no region is selected; resolved once per
         * holder.
         */
        private val textAll = getString(R.string.all)

        init {
            binding.fragmentFilterRegion.setOnRippleClickListener(listener::regionDidClick)
            // The adapter does not store the new value; the switch's state is confirmed or reset
            // on the next bind from filterParams.
            binding.fragmentFilterRelocationSwitch.setOnRippleClickListener {
                listener.relocationSwitchDidChange(binding.fragmentFilterRelocationSwitch.isChecked)
            }
            binding.fragmentFilterRelocationRegion.setOnRippleClickListener(listener::relocationRegionDidClick)
            binding.fragmentFilterForeignersSwitch.setOnRippleClickListener {
                listener.foreignersSwitchDidChange(binding.fragmentFilterForeignersSwitch.isChecked)
            }
        }

        fun bind(filterParams: CvFilterParams) {
            // Subregion and region uids both go to RegionUtil, with textAll as the text when
            // nothing is chosen.
            val regionName = RegionUtil.getRegionName(
                selectedRegionUid = filterParams.region,
                selectedSubregionUid = filterParams.subRegion,
                defaultText = textAll,
            )
            val relocationRegionName = RegionUtil.getRegionNameFromRegions(
                regions = filterParams.relocationRegions,
                defaultText = textAll,
            )
            binding.apply {
                fragmentFilterRegion.setSubtitle(regionName)
                fragmentFilterRelocationSwitch.isChecked = filterParams.relocation
                // The relocation region row is enabled only while relocation is on, but its
                // subtitle is set either way.
                fragmentFilterRelocationRegion.apply {
                    isEnabled = filterParams.relocation
                    setSubtitle(relocationRegionName)
                }
                fragmentFilterForeignersSwitch.isChecked = filterParams.orgRecruitment
            }
        }
    }

    /**
     * Maps the seek bar's integer steps one-to-one onto SalaryLevel entries and reports the chosen
     * level only on release.
     */
    private class SalaryVH(
        private val binding: FragmentCandidatesFilterSalaryMergeBinding,
        private val listener: InteractionListener,
    ) : RecyclerView.ViewHolder(binding.root), OnSeekChangeListener {

        init {
            binding.fragmentFilterSalarySeekBar.apply {
                min = 0f
                // The range is one step per enum entry. For example, five SalaryLevel entries give
                // steps 0 to 4, so every progress value is a valid index for getSalaryMax.
                max = CvFilterParams.SalaryLevel.entries.size.minus(1).toFloat()
                setOnSeekChangeListener(this@SalaryVH)
            }
            binding.fragmentFilterTravelSwitch.setOnRippleClickListener {
                listener.travelSwitchDidChange(binding.fragmentFilterTravelSwitch.isChecked)
            }
        }

        /**
         * While dragging, only the label is updated so it shows the level under the thumb; the
         * listener is not called yet.
         */
        override fun onSeeking(seekParams: SeekParams) {
            val salaryMax = getSalaryMax(seekParams.progress)
            binding.fragmentFilterSalaryValue.text = salaryMax.formatMoney(itemView.context)
        }

        override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) = Unit

        /**
         * Reads the final progress from the bar itself and sends the matching level once per drag.
         */
        override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
            val salaryMax = getSalaryMax(seekBar.progress)
            listener.updateSalaryMax(salaryMax)
        }

        fun bind(filterParams: CvFilterParams) {
            binding.apply {
                fragmentFilterSalaryValue.text = filterParams.salaryMax.formatMoney(itemView.context)
                fragmentFilterSalarySeekBar.apply {
                    // Uses the enum ordinal as the step, the reverse of getSalaryMax, so a bound
                    // level places the thumb on its own step.
                    setProgress(filterParams.salaryMax.ordinal.toFloat())
                }
                fragmentFilterTravelSwitch.isChecked = filterParams.businessTrips
            }
        }

        /**
         * Indexes entries by progress; the bar's min and max set in init keep progress within 0 to
         * size - 1.
         */
        private fun getSalaryMax(progress: Int) = CvFilterParams.SalaryLevel.entries[progress]
    }

    /**
     * Keeps two text inputs and a two-thumb seek bar in step for the candidate age range, and
     * reports each change through onAgeFilterChanged.
     */
    private class AgeVH(
        private val binding: ItemFilterCandidateAgeBinding,
        private val listener: InteractionListener,
    ) : RecyclerView.ViewHolder(binding.root), SeekBarChangeListenerWrapper {

        /**
         * Input the user last typed into, set by handleTextChanged and cleared at the end of every
         * bind.
         */
        private var viewInFocus: TextInputEditText? = null

        /**
         * Cursor position in viewInFocus when the text changed; bind passes it to the posted
         * setSelection.
         */
        private var viewInFocusSelection = 0

        /**
         * Each watcher passes only its own edited text; handleTextChanged reads the other bound
         * from the other input's current text.
         */
        private val minAgeTextWatcher = TextWatcherWrapper(
            { editable ->
                handleTextChanged(binding.itemFilterAgeMinInput, minText = editable?.toString())
            }
        )

        private val maxAgeTextWatcher = TextWatcherWrapper(
            { editable ->
                handleTextChanged(binding.itemFilterAgeMaxInput, maxText = editable?.toString())
            }
        )

        /**
         * Seek bar limits and its listener are set once here; bind only moves the thumbs.
         */
        init {
            binding.itemFilterAgeSeek.apply {
                setMinRange(1)
                setMax(AgeFilterValidator.MAX_AGE)

                setSeekBarChangeListener(this@AgeVH)
            }
            binding.itemFilterAgeIsEnabled.setOnRippleClickListener {
                listener.onAgeFilterEnabled(binding.itemFilterAgeIsEnabled.isChecked)
            }
        }

        /**
         * Nothing is sent when the thumbs stop, so thumb moves reach the listener only through the
         * text watchers.
         */
        override fun onStoppedSeeking() = Unit

        /**
         * Writes thumb values into the inputs. Once setAgeRangeToText has attached the watchers,
         * these writes fire them, so a thumb move ends up in onAgeFilterChanged.
         */
        override fun onValueChanged(minThumbValue: Int, maxThumbValue: Int) {
            binding.apply {
                itemFilterAgeMinInput.setTextKeepState(minThumbValue.toString())
                itemFilterAgeMaxInput.setTextKeepState(maxThumbValue.toString())
            }
        }

        fun bind(filterParams: CvFilterParams) {
            binding.apply {
                // When the age filter is off, the inputs keep their old text and are only hidden
                // below.
                if (filterParams.isAgeFilterActive) {
                    // Replaces both texts with the watchers detached, so this rewrite is not
                    // reported as a user edit.
                    setAgeRangeToText(binding, filterParams.minAge, filterParams.maxAge)

                    // Gives focus back to the input the user was typing in, because the setText
                    // above moved the cursor.
                    viewInFocus?.let { view ->
                        val viewSelection = viewInFocusSelection

                        when (view.id) {
                            itemFilterAgeMinInput.id -> itemFilterAgeMinInput.setSelection(view, viewSelection)
                            itemFilterAgeMaxInput.id -> itemFilterAgeMaxInput.setSelection(view, viewSelection)
                        }
                    }

                    itemFilterAgeSeek.apply {
                        // A null bound leaves its thumb where it was.
                        filterParams.minAge?.let(::setMinThumbValue)
                        filterParams.maxAge?.let(::setMaxThumbValue)
                    }
                }
                itemFilterAgeIsEnabled.isChecked = filterParams.isAgeFilterActive
                // Hides the inputs and the seek bar together when the filter is inactive.
                itemFilterAgeInputLayout.visibility = if (filterParams.isAgeFilterActive) View.VISIBLE else View.GONE
                itemFilterAgeSeek.visibility = if (filterParams.isAgeFilterActive) View.VISIBLE else View.GONE

                // Cleared here so that a later bind not caused by typing does not take focus.
                viewInFocus = null
                viewInFocusSelection = 0
            }
        }

        /**
         * Two-argument overload, so it does not clash with EditText.setSelection(Int), which the
         * last line calls. It is posted so it runs after the current text update. When focusedView
         * is this same input, as bind passes it, the lengths match and the else branch gives
         * minOf(saved, length). The cursor therefore stays at the saved position: saved 1
         * in "35" stays 1.
         */
        private fun TextInputEditText.setSelection(focusedView: TextInputEditText, viewInFocusSelection: Int) {
            post {
                this.requestFocus()

                val selection = if (focusedView.length() < length()) {
                    minOf(viewInFocusSelection, length())
                } else {
                    minOf(viewInFocusSelection, length())
                }

                setSelection(minOf(selection, length()))
            }
        }

        /**
         * The watchers are removed before setText and added back after it. Without this, writing
         * the new values would call onAgeFilterChanged, whose rebind would write them again. The
         * first call is also where the watchers get attached.
         */
        private fun setAgeRangeToText(binding: ItemFilterCandidateAgeBinding, min: Int?, max: Int?) {
            binding.apply {
                itemFilterAgeMinInput.removeTextChangedListener(minAgeTextWatcher)
                itemFilterAgeMaxInput.removeTextChangedListener(maxAgeTextWatcher)

                itemFilterAgeMinInput.setText(min?.toString().orEmpty())
                itemFilterAgeMaxInput.setText(max?.toString().orEmpty())

                itemFilterAgeMinInput.addTextChangedListener(minAgeTextWatcher)
                itemFilterAgeMaxInput.addTextChangedListener(maxAgeTextWatcher)
            }
        }

        /**
         * Focus and cursor are recorded before the listener is called, so the bind that follows
         * can restore them. toIntOrNull turns empty or non-numeric text into null for that bound.
         */
        private fun handleTextChanged(
            input: TextInputEditText,
            minText: String? = binding.itemFilterAgeMinInput.text?.toString(),
            maxText: String? = binding.itemFilterAgeMaxInput.text?.toString(),
        ) {
            viewInFocus = input
            viewInFocusSelection = input.selectionStart

            listener.onAgeFilterChanged(minText?.toIntOrNull(), maxText?.toIntOrNull())
        }
    }

    private class RequirementVH(
        private val binding: FragmentCandidatesFilterRequirementsMergeBinding,
        listener: InteractionListener,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * These strings are resolved once per holder and reused for every bind; notSpecified is
         * the subtitle for every empty or null filter value.
         */
        private val notSpecified = getString(R.string.not_specified)
        private val dateFromFormat = getString(R.string.date_from_format)
        private val dateToFormat = getString(R.string.date_to_format)
        private val dateFromToFormat = getString(R.string.date_from_to_format)
        private val hasChildren = getString(R.string.fragment_cv_marital_children)
        private val noChildren = getString(R.string.fragment_cv_marital_no_children)

        companion object {
            // Pattern passed to print for the release dates in the starting-date subtitle.
            private const val RELEASE_DATE_FORMAT = "dd.MM.yyyy"
        }

        init {
            binding.fragmentFilterExperience.setOnRippleClickListener(listener::experienceDidClick)
            binding.fragmentFilterExperiencedStaffSwitch.setOnRippleClickListener {
                listener.onExperiencedStaffClick(binding.fragmentFilterExperiencedStaffSwitch.isChecked)
            }
            binding.fragmentFilterSkills.setOnRippleClickListener(listener::onHardSkillsClick)
            binding.fragmentFilterDrivingLicense.setOnRippleClickListener(listener::drivingLicenseDidClick)
            binding.fragmentFilterBusinessArea.setOnRippleClickListener(listener::businessAriaDidClick)
            binding.fragmentFilterEducation.setOnRippleClickListener(listener::educationDidClick)
            // This one uses setOnSingleClickListener instead of the ripple listener that every
            // other row here uses.
            binding.switchAcademicDegree.setOnSingleClickListener {
                listener.academicDegreeSwitchDidChange(binding.switchAcademicDegree.isChecked)
            }
            binding.fragmentFilterRetrainingSwitch.setOnRippleClickListener {
                listener.retrainingSwitchDidChange(binding.fragmentFilterRetrainingSwitch.isChecked)
            }
            binding.fragmentFilterNationality.setOnRippleClickListener(listener::nationalityDidClick)
            binding.fragmentFilterOccupationType.setOnRippleClickListener(listener::occupationDidClick)
            binding.fragmentFilterSchedule.setOnRippleClickListener(listener::scheduleDidClick)
            binding.fragmentFilterStartingDate.setOnRippleClickListener(listener::staringDateDidClick)
            binding.fragmentFilterGender.setOnRippleClickListener(listener::genderDidClick)
            binding.fragmentFilterChildPresence.setOnRippleClickListener(listener::childDidClick)
            binding.fragmentFilterMaritalStatus.setOnRippleClickListener(listener::maritalDidClick)
        }

        fun bind(filterParams: CvFilterParams) {
            binding.apply {
                fragmentFilterExperience.apply {
                    // Each experience entry is turned into its string resource and joined with the
                    // default ", " separator.
                    val experience = if (filterParams.experience.isEmpty()) notSpecified else {
                        filterParams.experience.map { it.stringResId }
                            .joinToString(transform = { id -> getString(id) })
                    }
                    setSubtitle(experience)
                }
                fragmentFilterExperiencedStaffSwitch.isChecked = filterParams.experiencedStaff

                fragmentFilterSkills.apply {
                    val skills = if (filterParams.hardSkills.isEmpty()) notSpecified else {
                        filterParams.hardSkills.map { it.name }.joinToString()
                    }
                    setSubtitle(skills)
                }

                fragmentFilterDrivingLicense.apply {
                    val license = if (filterParams.driverLicense.isEmpty()) notSpecified else {
                        filterParams.driverLicense.map { it.name }.joinToString()
                    }
                    setSubtitle(license)
                }

                fragmentFilterBusinessArea.setSubtitle(filterParams.sphere?.name ?: notSpecified)
                // Education shows its string resource, and null falls back to notSpecified.
                fragmentFilterEducation.setSubtitle(filterParams.education?.let { getString(it.stringResId) } ?: notSpecified)
                switchAcademicDegree.apply {
                    // The switch is visible only when an education is chosen and isHigh() is true.
                    // Its checked state is set from academicDegree even while it is hidden.
                    visibility = if (filterParams.education?.isHigh == true) View.VISIBLE else View.GONE
                    isChecked = filterParams.academicDegree
                }
                fragmentFilterRetrainingSwitch.isChecked = filterParams.retraining
                fragmentFilterNationality.apply {
                    // The joined country names are built even when the list is empty, but shown
                    // only when it is not.
                    val countriesNames: String = filterParams.countries.map { it.name }.joinToString()
                    setSubtitle(if (filterParams.countries.isEmpty()) notSpecified else countriesNames)
                }
                fragmentFilterOccupationType.setSubtitle(filterParams.busyType?.let { getString(it.stringResId) } ?: notSpecified)
                fragmentFilterSchedule.setSubtitle(filterParams.scheduleType?.let { getString(it.stringResId) } ?: notSpecified)

                val startingDateFrom = filterParams.releaseDateFrom?.print(RELEASE_DATE_FORMAT)
                val startingDateTo = filterParams.releaseDateTo?.print(RELEASE_DATE_FORMAT)

                // Picks a format by which dates are set: only from uses dateFromFormat, only to
                // uses dateToFormat, both use dateFromToFormat with two arguments, and neither
                // shows notSpecified.
                fragmentFilterStartingDate.setSubtitle(
                    when {
                        startingDateFrom != null && startingDateTo == null -> {
                            String.format(dateFromFormat, startingDateFrom)
                        }

                        startingDateFrom == null && startingDateTo != null -> {
                            String.format(dateToFormat, startingDateTo)
                        }

                        startingDateFrom != null && startingDateTo != null -> {
                            String.format(dateFromToFormat, startingDateFrom, startingDateTo)
                        }

                        else -> notSpecified
                    }
                )

                fragmentFilterGender.setSubtitle(filterParams.gender?.let { getString(it.stringResId) } ?: notSpecified)
                fragmentFilterChildPresence.setSubtitle(
                    when (filterParams.children) {
                        true -> hasChildren
                        false -> noChildren
                        else -> notSpecified
                    }
                )
                // Marital status uses stringForFilterResId, not the stringResId used by the other
                // enum fields.
                fragmentFilterMaritalStatus.setSubtitle(filterParams.maritalStatus?.let { getString(it.getStringForFilterResId()) } ?: notSpecified)
            }
        }
    }

    private class ContestsVH(
        private val binding: FragmentCandidatesFilterContestsMergeBinding,
        listener: InteractionListener,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each switch reports its own flag; the digital breakthrough switch is bound below from
         * rsvParticipant.
         */
        init {
            binding.fragmentFilterAbolimpicsMovementSwitch.setOnRippleClickListener {
                listener.abolimpicsMovementSwitchDidChange(binding.fragmentFilterAbolimpicsMovementSwitch.isChecked)
            }
            binding.fragmentFilterRussianVolunteersMovementSwitch.setOnRippleClickListener {
                listener.russianVolunteersMovementSwitchDidChange(binding.fragmentFilterRussianVolunteersMovementSwitch.isChecked)
            }
            binding.fragmentFilterDigitalBreakthroughMovementSwitch.setOnRippleClickListener {
                listener.onDigitalBreakthroughMovementSwitchChanged(binding.fragmentFilterDigitalBreakthroughMovementSwitch.isChecked)
            }
        }

        fun bind(filterParams: CvFilterParams) {
            binding.apply {
                fragmentFilterAbolimpicsMovementSwitch.isChecked = filterParams.abilympics
                fragmentFilterRussianVolunteersMovementSwitch.isChecked = filterParams.volunteers
                fragmentFilterDigitalBreakthroughMovementSwitch.isChecked = filterParams.rsvParticipant
            }
        }
    }

    private class CertificatesVH(
        private val binding: FragmentCandidatesFilterCertificatesMergeBinding,
        listener: InteractionListener,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.fragmentFilterQualificationAssessmentSwitch.setOnRippleClickListener {
                listener.qualificationAssessmentSwitchDidChange(binding.fragmentFilterQualificationAssessmentSwitch.isChecked)
            }
        }

        fun bind(filterParams: CvFilterParams) {
            binding.apply {
                // The qualification assessment switch is bound to the nark field.
                fragmentFilterQualificationAssessmentSwitch.isChecked = filterParams.nark
            }
        }
    }

    private class LanguagesVH(
        private val binding: ItemCandidatesFilterLanguagesBinding,
        private val listener: InteractionListener,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The add button always passes null.
            binding.buttonAdd.setOnSingleClickListener {
                listener.onLanguageItemClick(null)
            }
        }

        fun bind(filterParams: CvFilterParams) {
            // The container is refilled from langsLevels on every bind, and its item clicks go to
            // the same onLanguageItemClick.
            ContainerUtils.setupLanguagesContainer(binding.layoutLanguages, filterParams.langsLevels, listener::onLanguageItemClick)
        }
    }

    private class AdditionalVH(
        private val binding: FragmentCandidatesFilterAdditionalMergeBinding,
        listener: InteractionListener,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Shown when no socially vulnerable group is selected.
         */
        private val notSpecified = getString(R.string.not_specified)

        init {
            binding.fragmentFilterSocialVulnerableGroups.setOnRippleClickListener(listener::socialVulnerableGroupsDidClick)
            binding.fragmentFilterMedicalBookSwitch.setOnRippleClickListener {
                listener.medicalBookSwitchDidChange(binding.fragmentFilterMedicalBookSwitch.isChecked)
            }
            binding.fragmentFilterPhotoSwitch.setOnRippleClickListener {
                listener.photoSwitchDidChange(binding.fragmentFilterPhotoSwitch.isChecked)
            }
            binding.fragmentFilterRecommendationsSwitch.setOnRippleClickListener {
                listener.recommendationsSwitchDidChange(binding.fragmentFilterRecommendationsSwitch.isChecked)
            }
        }

        fun bind(filterParams: CvFilterParams) {
            binding.apply {
                fragmentFilterSocialVulnerableGroups.apply {
                    setSubtitle(getSocialProtectedText(filterParams))
                }
                fragmentFilterMedicalBookSwitch.isChecked = filterParams.medcard
                fragmentFilterPhotoSwitch.isChecked = filterParams.photo
                fragmentFilterRecommendationsSwitch.isChecked = filterParams.recommendation
            }
        }

        /**
         * Turns each selected type into its string resource and joins them with ", "; an empty set
         * shows notSpecified.
         */
        private fun getSocialProtectedText(filterParams: CvFilterParams) =
            if (filterParams.socialProtected.isEmpty()) notSpecified
            else filterParams.socialProtected
                .map { socialProtectedType -> socialProtectedType.stringResId }
                .joinToString(transform = { id -> getString(id) })
    }
}
