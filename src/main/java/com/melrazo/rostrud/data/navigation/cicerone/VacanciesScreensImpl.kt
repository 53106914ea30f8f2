/*
 * Maps each vacancy-related destination of VacanciesScreens to a Cicerone FragmentScreen, covering
 * both candidate and employer fragments. Each method pairs a string key with a lambda that calls
 * the fragment's getInstance factory. The fragment is therefore built only when the router's
 * navigator runs the command, not when the screen object is created. Arguments such as CvModel,
 * VacancyModel or CompanyTestModel are captured by that lambda and passed in at creation time.
 */
package com.melrazo.rostrud.data.navigation.cicerone

import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.melrazo.candidate.cvs.presentation.fragment.ResumeCreateFragment
import com.melrazo.candidate.vacancies.presentation.fragment.CvSelectFragment
import com.melrazo.candidate.vacancies.presentation.fragment.RespondCompanyTestFragment
import com.melrazo.candidate.vacancies.presentation.fragment.SearchVacanciesFragment
import com.melrazo.candidate.vacancies.presentation.fragment.VacanciesAndFavoriteFragment
import com.melrazo.candidate.vacancies.presentation.fragment.VacanciesFilterFragment
import com.melrazo.candidate.vacancies.presentation.fragment.VacanciesMapFragment
import com.melrazo.candidate.vacancies.presentation.fragment.VacancyDetailFragment
import com.melrazo.candidate.vacancies.presentation.fragment.VacancyResponseFragment
import com.melrazo.core.domain.models.company_tests.CompanyTestModel
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.vacancy.VacancyDetailUiModel
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.navigation.VacanciesScreens
import com.melrazo.employer.vacancies.presentation.fragment.CompanyTestsFragment
import com.melrazo.employer.vacancies.presentation.fragment.CreateCompanyTestFragment
import com.melrazo.employer.vacancies.presentation.fragment.VacancyCreateFragment
import com.melrazo.employer.vacancies.presentation.fragment.VacancyPreviewFragment

/**
 * The class holds no state, so every call returns a fresh FragmentScreen and a single instance can
 * serve all callers.
 */
class VacanciesScreensImpl : VacanciesScreens {

    /**
     * The first argument is the screen key that Cicerone identifies the destination by, for
     * example when returning to it with backTo, so each key here should stay distinct.
     */
    override fun main(): FragmentScreen =
        FragmentScreen("VacanciesAndFavoriteFragment") { VacanciesAndFavoriteFragment.getInstance() }

    override fun search(): FragmentScreen =
        FragmentScreen("SearchVacanciesFragment") { SearchVacanciesFragment.getInstance() }

    override fun filter(): FragmentScreen =
        FragmentScreen("VacanciesFilterFragment") { VacanciesFilterFragment.getInstance() }

    override fun map(): FragmentScreen =
        FragmentScreen("VacanciesMapFragment") { VacanciesMapFragment.getInstance() }

    /**
     * A null model goes straight through to CvSelectFragment.getInstance, because this method does
     * no check of its own.
     */
    override fun cvSelect(model: CvModel?): FragmentScreen =
        FragmentScreen("CvSelectFragment") { CvSelectFragment.getInstance(model) }

    override fun createVacancy(): FragmentScreen =
        FragmentScreen("VacancyCreateFragment") { VacancyCreateFragment.getInstance() }

    /**
     * The model is captured now but read only when the lambda runs, so the same object reaches
     * getInstance later.
     */
    override fun vacancyDetail(model: VacancyDetailUiModel): FragmentScreen = FragmentScreen("VacancyDetailFragment") {
        VacancyDetailFragment.getInstance(
            model
        )
    }

    override fun vacancyPreview(model: VacancyModel): FragmentScreen = FragmentScreen("VacancyPreviewFragment") {
        VacancyPreviewFragment.getInstance(
            model
        )
    }

    override fun vacancyResponse(model: VacancyModel): FragmentScreen = FragmentScreen("VacancyResponseFragment") {
        VacancyResponseFragment.getInstance(
            model
        )
    }

    /**
     * CompanyTestsFragment and CreateCompanyTestFragment accept a nullable CompanyTestModel, while
     * respondCompanyTest below requires a non-null one.
     */
    override fun companyTests(model: CompanyTestModel?): FragmentScreen = FragmentScreen("CompanyTestsFragment") {
        CompanyTestsFragment.getInstance(
            model
        )
    }

    override fun createCompanyTest(model: CompanyTestModel?): FragmentScreen = FragmentScreen("CreateCompanyTestFragment") {
        CreateCompanyTestFragment.getInstance(
            model
        )
    }

    /**
     * The key follows the fragment class name, ResumeCreateFragment, and not the method name
     * createCv.
     */
    override fun createCv(): FragmentScreen =
        FragmentScreen("ResumeCreateFragment") { ResumeCreateFragment.getInstance() }

    override fun respondCompanyTest(model: CompanyTestModel): FragmentScreen =
        FragmentScreen("RespondCompanyTestFragment") { RespondCompanyTestFragment.getInstance(model) }
}
