/*
 * Turns candidate and CV navigation requests into FragmentScreen values. Each value holds a
 * destination or action ID from the R class of the cvs, employer candidates or core module. Where
 * there are arguments, it also holds a Bundle built by the target fragment's own
 * getArgumentsBundle, so the keys always match what that fragment reads. Every call builds a fresh
 * value, and no state is kept.
 */
package com.melrazo.rostrud.data.navigation

import com.melrazo.candidate.cvs.R
import com.melrazo.candidate.cvs.presentation.fragment.ResumeCreateFragment
import com.melrazo.candidate.cvs.presentation.fragment.ResumePreviewFragment
import com.melrazo.core.domain.models.candidates.CandidateDetailUiModel
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.navigation.CandidatesScreens
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.presentation.fragment.candidates.CandidateDetailFragment
import com.melrazo.employer.candidates.presentation.fragment.CvInviteFragment
import com.melrazo.employer.candidates.presentation.fragment.VacancySelectFragment

class CandidatesScreensImpl : CandidatesScreens {

    override fun main(): FragmentScreen =
        FragmentScreen(R.id.graphCvs)

    /**
     * search and filter take IDs from the employer candidates module while main uses the cvs
     * module, so each R prefix must match the module that defines the ID.
     */
    override fun search(): FragmentScreen =
        FragmentScreen(com.melrazo.employer.candidates.R.id.action_candidatesAndFavorite_to_searchCandidates)

    override fun filter(): FragmentScreen =
        FragmentScreen(com.melrazo.employer.candidates.R.id.action_candidatesAndFavorite_to_filterCandidates)

    /**
     * The VacancyModel travels only in the bundle, and VacancySelectFragment's helper owns the key
     * and format.
     */
    override fun vacancySelect(model: VacancyModel?): FragmentScreen =
        FragmentScreen(
            com.melrazo.employer.candidates.R.id.action_cvInviteFragment_to_vacancySelectFragment,
            bundle = VacancySelectFragment.getArgumentsBundle(model)
        )

    /**
     * true and false use the same action and differ only in the bundle that ResumeCreateFragment
     * reads.
     */
    override fun createCv(isImportFromProfile: Boolean): FragmentScreen =
        FragmentScreen(
            R.id.actionFromCvsToResumeCreate,
            bundle = ResumeCreateFragment.getArgumentsBundle(isImportFromProfile)
        )

    override fun resumeCreatedSuccess(): FragmentScreen =
        FragmentScreen(R.id.actionFromCvsToResumeCreatedSuccess)

    override fun cvDetail(model: CvModel): FragmentScreen =
        FragmentScreen(
            R.id.actionFromCvsToResumePreview,
            bundle = ResumePreviewFragment.getArgumentsBundle(model)
        )

    /**
     * The ID and the fragment both come from core, unlike the cvs-module screens above.
     */
    override fun candidateDetail(model: CandidateDetailUiModel): FragmentScreen =
        FragmentScreen(
            com.melrazo.core.R.id.actionFromAnyToCandidateDetail,
            bundle = CandidateDetailFragment.getArgumentsBundle(model)
        )

    /**
     * Takes the same CvModel as cvDetail but opens a different module's screen.
     */
    override fun cvInvite(model: CvModel): FragmentScreen =
        FragmentScreen(
            com.melrazo.employer.candidates.R.id.actionFromAnyToCvInvite,
            bundle = CvInviteFragment.getArgumentsBundle(model)
        )
}
