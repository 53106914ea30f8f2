/*
 * Shows the vacancy filter screen as a fixed list of seven sections, one per ViewType entry, each
 * backed by its own view holder. A row's position is also its view type and its item id, so the
 * enum order decides which holder is created and where it appears. Every holder reads the same
 * VacancyFilterParams, which submitItems replaces before all rows are rebound. User actions go
 * back out through the one InteractionListener that is handed to every holder when it is created.
 */
package com.melrazo.candidate.vacancies.presentation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.candidate.vacancies.presentation.viewholder.AdditionalViewHolder
import com.melrazo.candidate.vacancies.presentation.viewholder.HandicappedViewHolder
import com.melrazo.candidate.vacancies.presentation.viewholder.LanguagesViewHolder
import com.melrazo.candidate.vacancies.presentation.viewholder.PlaceViewHolder
import com.melrazo.candidate.vacancies.presentation.viewholder.RequirementViewHolder
import com.melrazo.candidate.vacancies.presentation.viewholder.SalaryViewHolder
import com.melrazo.candidate.vacancies.presentation.viewholder.ShowViewHolder
import com.melrazo.core.domain.models.cv.LanguageLevelModel
import com.melrazo.core.domain.models.vacancy.VacancyFilterParams

class VacancyFilterAdapter(
    private val listener: InteractionListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as a default-constructed VacancyFilterParams, so rows bound before the first
     * submitItems call still have a value to read.
     */
    private var filterParams = VacancyFilterParams()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.setHasFixedSize(true)
        // Each section appears only once, so the pool keeps at most one spare holder per type. The
        // index matches the view type because getItemViewType returns the position.
        ViewType.entries.forEachIndexed { index, _ ->
            recyclerView.recycledViewPool.setMaxRecycledViews(index, 1)
        }
    }

    override fun getItemCount(): Int {
        return ViewType.entries.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType indexes ViewType.entries and stays in range because positions never reach
        // getItemCount.
        return when (ViewType.entries[viewType]) {
            ViewType.TYPE_SHOW -> ShowViewHolder.create(parent, listener)

            ViewType.TYPE_PLACE -> PlaceViewHolder.create(parent, listener)

            ViewType.TYPE_SALARY -> SalaryViewHolder.create(parent, listener)

            ViewType.TYPE_REQUIREMENT -> RequirementViewHolder.create(parent, listener)

            ViewType.TYPE_LANGUAGES -> LanguagesViewHolder.create(parent, listener)

            ViewType.TYPE_HANDICAPPED -> HandicappedViewHolder.create(parent, listener)

            ViewType.TYPE_ADDITIONAL -> AdditionalViewHolder.create(parent, listener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding is chosen by holder class, not by position.
        when (holder) {
            is ShowViewHolder -> holder.bind(filterParams)

            is PlaceViewHolder -> holder.bind(filterParams)

            is SalaryViewHolder -> holder.bind(filterParams)

            is RequirementViewHolder -> holder.bind(filterParams)

            is LanguagesViewHolder -> holder.bind(filterParams)

            is HandicappedViewHolder -> holder.bind(filterParams)

            is AdditionalViewHolder -> holder.bind(filterParams)
        }
    }

    fun submitItems(filterParams: VacancyFilterParams) {
        this.filterParams = filterParams
        // Rebinds every row, positions 0 through 6, because each holder is bound with the whole
        // params object.
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * Gives each fixed section a constant id. This applies only if stable ids are enabled on the
     * adapter.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Because the position doubles as the view type, reordering ViewType reorders the screen.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Switch callbacks pass the new checked state. onSalaryMinUpdate passes a salary level and
     * onLanguageClick passes a language model. The other callbacks pass no value.
     */
    interface InteractionListener {
        fun onSortTypeClick()
        fun onRegionClick()
        fun onAreaClick()
        fun onSalarySwitchChange(isChecked: Boolean)
        fun onSalaryMinUpdate(salaryMin: VacancyFilterParams.SalaryLevel)
        fun onExperienceClick()
        fun onAcademicDegreeClick()
        fun onEducationClick()
        fun onLanguageClick(model: LanguageLevelModel?)
        fun onRelocationSwitchChange(isChecked: Boolean)
        fun onAccommodationSwitchChange(isChecked: Boolean)
        fun onDisabledPeopleSwitchChange(isChecked: Boolean)
        fun onDisabilityQuotaSwitchChange(isChecked: Boolean)
        fun onDisadvantagedGroupsClick()
        fun onScheduleTypeClick()
        fun onOccupationTypeClick()
        fun onDriverLicenseClick()
        fun onBenefitsClick()
        fun onPublicationSourceClick()
        fun onPeriodTypeClick()
        fun onShiftTypeClick()
        fun onExperiencedStaffSwitchChange(isChecked: Boolean)
        fun onHardSkillsClick()
        fun onHighRatingRequiredSwitchChange(isChecked: Boolean)
    }

    /**
     * Declaration order sets both the on-screen order and each section's integer view type.
     */
    private enum class ViewType {
        TYPE_SHOW,
        TYPE_PLACE,
        TYPE_SALARY,
        TYPE_REQUIREMENT,
        TYPE_LANGUAGES,
        TYPE_HANDICAPPED,
        TYPE_ADDITIONAL,
    }
}
