/*
 * Declares the Cicerone screens for the candidate and CV flows: the CV list, creating a CV, its
 * preview, and the employer's candidate search, filter, detail and invitation screens.
 */
package com.melrazo.core.domain.navigation

import com.github.terrakok.cicerone.Screen
import com.melrazo.core.domain.models.candidates.CandidateDetailUiModel
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.vacancy.VacancyModel

interface CandidatesScreens {
    fun main(): Screen
    fun search(): Screen
    fun filter(): Screen
    /**
     * A null model opens the picker with no vacancy chosen yet.
     */
    fun vacancySelect(model: VacancyModel?): Screen
    /**
     * With no argument a blank CV is created; true fills it in from the profile.
     */
    fun createCv(isImportFromProfile: Boolean = false): Screen
    fun resumeCreatedSuccess(): Screen
    fun cvDetail(model: CvModel): Screen
    fun candidateDetail(model: CandidateDetailUiModel): Screen
    fun cvInvite(model: CvModel): Screen
}
