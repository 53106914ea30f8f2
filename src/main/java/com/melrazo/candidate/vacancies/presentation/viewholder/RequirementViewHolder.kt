/*
 * Fills one RecyclerView row of a vacancy filter with selectable requirement items and two
 * switches. Each click is wired once, when the holder is built, to a callback on the adapter's
 * InteractionListener. Later, each bind writes item subtitles and switch states from a
 * VacancyFilterParams. Only the two switches pass data back: their checked state at click time.
 * The holder keeps no filter state of its own, so the row changes only when bind runs again with
 * new params.
 */
package com.melrazo.candidate.vacancies.presentation.viewholder

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.candidate.vacancies.databinding.FragmentVacancyFilterRequirementBinding
import com.melrazo.candidate.vacancies.presentation.adapter.VacancyFilterAdapter
import com.melrazo.core.R
import com.melrazo.core.domain.models.vacancy.VacancyFilterParams
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.extension.getString
import com.melrazo.core.presentation.extension.setOnSingleClickListener

/**
 * The constructor is private, so holders can only be built through create, which inflates the
 * binding first.
 */
class RequirementViewHolder private constructor(
    private val binding: FragmentVacancyFilterRequirementBinding,
    listener: VacancyFilterAdapter.InteractionListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This text is resolved once per holder and reused for every item whose selection is empty or
     * null.
     */
    private val notSpecified: String = getString(R.string.not_specified)

    /**
     * Listeners are set here rather than in bind, so a recycled holder does not register them
     * again on every bind.
     */
    init {
        binding.fragmentVacancyFilterOccupationType.setOnSingleClickListener {
            listener.onOccupationTypeClick()
        }
        binding.fragmentVacancyFilterScheduleType.setOnSingleClickListener {
            listener.onScheduleTypeClick()
        }
        binding.itemShiftType.setOnSingleClickListener {
            listener.onShiftTypeClick()
        }

        binding.fragmentVacancyFilterArea.setOnSingleClickListener {
            listener.onAreaClick()
        }

        binding.fragmentVacancyFilterExperience.setOnSingleClickListener {
            listener.onExperienceClick()
        }
        binding.fragmentVacancyFilterEducation.setOnSingleClickListener {
            listener.onEducationClick()
        }
        binding.itemAcademicDegree.setOnSingleClickListener {
            listener.onAcademicDegreeClick()
        }


        binding.fragmentVacancyFilterSkills.setOnSingleClickListener {
            listener.onHardSkillsClick()
        }
        binding.itemDriverLicense.setOnSingleClickListener {
            listener.onDriverLicenseClick()
        }
        binding.itemBenefits.setOnSingleClickListener {
            listener.onBenefitsClick()
        }

        binding.fragmentVacancyFilterPublicationSource.setOnSingleClickListener {
            listener.onPublicationSourceClick()
        }
        // The switch reads isChecked inside the handler and forwards that value, so the listener
        // receives the state as it is at click time.
        binding.fragmentVacancyFilterExperiencedStaffSwitch.setOnSingleClickListener {
            listener.onExperiencedStaffSwitchChange(binding.fragmentVacancyFilterExperiencedStaffSwitch.isChecked)
        }
        binding.switchHighRatingRequired.setOnSingleClickListener {
            listener.onHighRatingRequiredSwitchChange(binding.switchHighRatingRequired.isChecked)
        }

    }

    /**
     * Each multi-value item joins its selections with joinToString's default ", " separator, or
     * shows the not-specified text when the list is empty. For example, two schedule values
     * labelled A and B give "A, B". Some lists use their string resources and others use the
     * item's name.
     */
    fun bind(filterParams: VacancyFilterParams) {
        binding.fragmentVacancyFilterOccupationType.setSubtitle(
            if (filterParams.busy.isEmpty()) notSpecified
            else filterParams.busy.joinToString { getString(it.stringResId) }
        )

        binding.fragmentVacancyFilterScheduleType.setSubtitle(
            if (filterParams.schedule.isEmpty()) notSpecified
            else filterParams.schedule.joinToString { getString(it.stringResId) }
        )
        // Visibility comes straight from the params. The subtitle below is still written while the
        // item is hidden, so it is current if the item reappears.
        binding.itemShiftType.isVisible = filterParams.isShiftTypesVisible
        binding.itemShiftType.setSubtitle(
            if (filterParams.shiftType.isEmpty()) notSpecified
            else filterParams.shiftType.joinToString { getString(it.stringResId) }
        )
        binding.fragmentVacancyFilterArea.setSubtitle(
            if (filterParams.spheres.isEmpty()) notSpecified
            else filterParams.spheres.joinToString { it.name }
        )
        binding.fragmentVacancyFilterExperience.setSubtitle(
            if (filterParams.experience.isEmpty()) notSpecified
            else filterParams.experience.joinToString { getString(it.stringResId) }
        )
        // Education is a single nullable value rather than a list, so null falls back to the
        // not-specified text.
        val education = filterParams.education
        binding.fragmentVacancyFilterEducation.setSubtitle(
            education?.let { getString(it.stringResId) } ?: notSpecified
        )

        // The academic degree is only relevant for higher education
        binding.itemAcademicDegree.isVisible = education?.isHigh == true
        // The degree subtitle is written even when the item is hidden because the education level
        // is not high.
        binding.itemAcademicDegree.setSubtitle(
            filterParams.academicDegree?.let { getString(it.stringResId) } ?: notSpecified
        )

        binding.fragmentVacancyFilterSkills.setSubtitle(
            if (filterParams.hardSkills.isEmpty()) notSpecified
            else filterParams.hardSkills.joinToString { it.name }
        )

        binding.itemDriverLicense.setSubtitle(
            if (filterParams.driverLicense.isEmpty()) notSpecified
            else filterParams.driverLicense.joinToString { it.name }
        )

        binding.itemBenefits.setSubtitle(
            if (filterParams.benefits.isEmpty()) notSpecified
            else filterParams.benefits.joinToString { it.name }
        )

        binding.fragmentVacancyFilterPublicationSource.setSubtitle(
            if (filterParams.vacancySource.isEmpty()) notSpecified
            else filterParams.vacancySource.joinToString { getString(it.stringResId) }
        )
        // Assigning isChecked in code is not a click, so binding does not call the listener back.
        binding.fragmentVacancyFilterExperiencedStaffSwitch.isChecked = filterParams.onlyPriorityCategory
        binding.switchHighRatingRequired.isChecked = filterParams.isHighRatingRequired
    }

    companion object {
        /**
         * Inflates the binding through getBinding with the parent and wraps it with the listener.
         * This is the only way to obtain a holder.
         */
        fun create(parent: ViewGroup, listener: VacancyFilterAdapter.InteractionListener): RequirementViewHolder =
            parent.getBinding(FragmentVacancyFilterRequirementBinding::inflate).let {
                RequirementViewHolder(it, listener)
            }
    }
}
