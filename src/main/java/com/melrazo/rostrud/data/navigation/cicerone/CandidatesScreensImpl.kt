/*
 * Supplies Cicerone screens for the candidate and CV flows, each pairing a fixed string key with a
 * lambda that builds the fragment through its getInstance factory. The lambda runs only when the
 * Cicerone navigator executes the command, so a fresh fragment is made each time, holding whatever
 * model or flag was captured. Keys are literal copies of the fragment class names and are not tied
 * to the classes, so renaming a fragment leaves its key unchanged.
 */
package com.melrazo.rostrud.data.navigation.cicerone

import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.melrazo.candidate.cvs.presentation.fragment.CandidateCvsFragment
import com.melrazo.candidate.cvs.presentation.fragment.ResumeCreateFragment
import com.melrazo.candidate.cvs.presentation.fragment.ResumeCreatedSuccessFragment
import com.melrazo.candidate.cvs.presentation.fragment.ResumePreviewFragment
import com.melrazo.core.domain.models.candidates.CandidateDetailUiModel
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.navigation.CandidatesScreens
import com.melrazo.core.presentation.fragment.candidates.CandidateDetailFragment
import com.melrazo.employer.candidates.presentation.fragment.CandidatesFilterFragment
import com.melrazo.employer.candidates.presentation.fragment.CvInviteFragment
import com.melrazo.employer.candidates.presentation.fragment.SearchCandidatesFragment
import com.melrazo.employer.candidates.presentation.fragment.VacancySelectFragment

class CandidatesScreensImpl : CandidatesScreens {
    override fun main(): FragmentScreen {
        // The key is the value Cicerone compares when a command such as backTo targets a screen by
        // key.
        return FragmentScreen("CandidateCvsFragment") {
            CandidateCvsFragment.getInstance()
        }
    }

    override fun search(): FragmentScreen {
        return FragmentScreen("SearchCandidatesFragment") {
            SearchCandidatesFragment.getInstance()
        }
    }

    override fun filter(): FragmentScreen {
        return FragmentScreen("CandidatesFilterFragment") {
            CandidatesFilterFragment.getInstance()
        }
    }

    /**
     * A null vacancy is captured as is and passed to VacancySelectFragment.getInstance when the
     * fragment is built.
     */
    override fun vacancySelect(model: VacancyModel?): FragmentScreen {
        return FragmentScreen("VacancySelectFragment") {
            VacancySelectFragment.getInstance(model)
        }
    }

    /**
     * The lambda captures the import flag, so the fragment receives the value given at call time.
     */
    override fun createCv(isImportFromProfile: Boolean): FragmentScreen {
        return FragmentScreen("ResumeCreateFragment") {
            ResumeCreateFragment.getInstance(isImportFromProfile)
        }
    }

    override fun resumeCreatedSuccess(): FragmentScreen {
        return FragmentScreen("ResumeCreatedSuccessFragment") {
            ResumeCreatedSuccessFragment.getInstance()
        }
    }

    override fun cvDetail(model: CvModel): FragmentScreen {
        return FragmentScreen("ResumePreviewFragment") {
            ResumePreviewFragment.getInstance(model)
        }
    }

    override fun candidateDetail(model: CandidateDetailUiModel): FragmentScreen {
        return FragmentScreen("CandidateDetailFragment") {
            CandidateDetailFragment.getInstance(model)
        }
    }

    override fun cvInvite(model: CvModel): FragmentScreen {
        return FragmentScreen("CvInviteFragment") {
            CvInviteFragment.getInstance(model)
        }
    }
}
