/*
 * Maps each VacanciesScreens request to the app's own FragmentScreen. Each screen pairs a
 * navigation resource id with an arguments bundle wherever the destination needs input, and that
 * bundle is built by the destination fragment's getArgumentsBundle. Ids come from several module R
 * classes: the unqualified R is the candidate vacancies module, while employer, core and cvs ids
 * are written with their full package. The class holds no state and every call builds a new
 * screen, so callers may invoke its methods in any order.
 */
package com.melrazo.rostrud.data.navigation

import com.melrazo.candidate.cvs.presentation.fragment.ResumeCreateFragment
import com.melrazo.candidate.vacancies.R
import com.melrazo.candidate.vacancies.presentation.fragment.CvSelectFragment
import com.melrazo.candidate.vacancies.presentation.fragment.RespondCompanyTestFragment
import com.melrazo.candidate.vacancies.presentation.fragment.VacancyDetailFragment
import com.melrazo.candidate.vacancies.presentation.fragment.VacancyResponseFragment
import com.melrazo.core.domain.models.company_tests.CompanyTestModel
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.vacancy.VacancyDetailUiModel
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.VacanciesScreens
import com.melrazo.employer.vacancies.presentation.fragment.CompanyTestsFragment
import com.melrazo.employer.vacancies.presentation.fragment.CreateCompanyTestFragment
import com.melrazo.employer.vacancies.presentation.fragment.VacancyPreviewFragment

class VacanciesScreensImpl : VacanciesScreens {
    /**
     * Calls the companion invoke directly with only the graph id, so the main screen carries no
     * arguments bundle.
     */
    override fun main(): FragmentScreen {
        return FragmentScreen.invoke(R.id.graphCandidateVacancies)
    }

    override fun search(): FragmentScreen {
        return FragmentScreen(R.id.actionFromVacanciesAndFavoriteToSearchVacancies)
    }

    override fun filter(): FragmentScreen {
        return FragmentScreen(R.id.action_global_to_vacanciesFilterFragment)
    }

    override fun map(): FragmentScreen {
        return FragmentScreen(R.id.actionFromVacanciesAndFavoriteToVacanciesMap)
    }

    /**
     * A null model is passed through unchanged to getArgumentsBundle; nothing here filters it.
     */
    override fun cvSelect(model: CvModel?): FragmentScreen {
        return FragmentScreen(
            R.id.actionFromVacancyResponseToCvSelect,
            CvSelectFragment.getArgumentsBundle(model)
        )
    }

    /**
     * The id is read from the employer vacancies R class; the unqualified R in this file would
     * resolve to the candidate module instead.
     */
    override fun createVacancy(): FragmentScreen {
        return FragmentScreen(com.melrazo.employer.vacancies.R.id.actionFromAnyToVacancyCreate)
    }

    override fun vacancyDetail(model: VacancyDetailUiModel): FragmentScreen {
        return FragmentScreen(
            com.melrazo.core.R.id.actionFromAnyToVacancyDetail,
            VacancyDetailFragment.getArgumentsBundle(model)
        )
    }

    override fun vacancyPreview(model: VacancyModel): FragmentScreen {
        return FragmentScreen(
            com.melrazo.employer.vacancies.R.id.actionFromEmployerVacanciesToVacancyPreview,
            VacancyPreviewFragment.getArgumentsBundle(model)
        )
    }

    override fun vacancyResponse(model: VacancyModel): FragmentScreen {
        return FragmentScreen(
            R.id.actionFromAnyToVacancyResponse,
            VacancyResponseFragment.getArgumentsBundle(model)
        )
    }

    /**
     * Both company test screens accept a null model and hand it straight to their fragment's
     * bundle builder.
     */
    override fun companyTests(model: CompanyTestModel?): FragmentScreen {
        return FragmentScreen(
            com.melrazo.employer.vacancies.R.id.actionFromAnyToCompanyTests,
            CompanyTestsFragment.getArgumentsBundle(model)
        )
    }

    override fun createCompanyTest(model: CompanyTestModel?): FragmentScreen {
        return FragmentScreen(
            com.melrazo.employer.vacancies.R.id.actionFromCompanyTestsToCreateCompanyTest,
            CreateCompanyTestFragment.getArgumentsBundle(model)
        )
    }

    /**
     * Uses the cvs module id and a bundle from ResumeCreateFragment with no parameters, unlike the
     * Cicerone createCv, which passes an import flag.
     */
    override fun createCv(): FragmentScreen {
        return FragmentScreen(
            com.melrazo.candidate.cvs.R.id.actionFromAnyToResumeCreate,
            ResumeCreateFragment.getArgumentsBundle()
        )
    }

    override fun respondCompanyTest(model: CompanyTestModel): FragmentScreen {
        return FragmentScreen(
            R.id.actionFromVacancyResponseToRespondCompanyTest,
            RespondCompanyTestFragment.getArgumentsBundle(model)
        )
    }
}
