/*
 * Holds a CV and a chosen vacancy, and sends an invitation built from both through the CV
 * repository. The vacancy comes back from the selection screen through a result listener
 * registered at construction. The request's outcome goes to a one-shot event.
 */
package com.melrazo.employer.candidates.presentation.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.CvsRepo
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.util.SingleLiveEvent
import com.melrazo.core.presentation.viewmodel.BaseViewModel

import io.reactivex.disposables.Disposable

class CvInviteViewModel(
    cvArgument: CvModel,
    private val cvsRepo: CvsRepo,
    private val navigationManager: NavigationManager,
    app: Application
) : BaseViewModel(app) {

    private val _selectedCv = MutableLiveData(cvArgument)
    val selectedCv: LiveData<CvModel> = _selectedCv

    private val _selectedVacancy = MutableLiveData<VacancyModel?>(null)
    val selectedVacancy: LiveData<VacancyModel?> = _selectedVacancy

    private val _invitationCreated = SingleLiveEvent<Event>()
    val invitationCreated: LiveData<Event> = _invitationCreated

    private var createInvitationDisposable: Disposable? = null

    init {
        // postValue lets the result arrive off the main thread, and observers see it only once the
        // main thread applies it.
        navigationManager.setResultListener("vacancy_result", _selectedVacancy::postValue)
    }

    fun clickVacancyButton() {
        val vacancy = _selectedVacancy.value
        navigationManager.navigateTo { candidates.vacancySelect(vacancy) }
    }

    fun requestCreateInvitation(text: String) {
        // With no vacancy chosen, the request is silently skipped, while a missing CV or candidate
        // id throws instead.
        val vacancy = _selectedVacancy.value ?: return
        val cv = _selectedCv.value ?: error("CV can't be null")
        // Only the latest request may deliver its result, so an earlier one still in flight is
        // disposed first.
        createInvitationDisposable?.dispose()
        val disposable = cvsRepo.createInvitation(
            text = text,
            candidateId = cv.candidate?.id ?: error(
                "candidateId can't be null"
            ),
            companyId = vacancy.company.id,
            vacancyId = vacancy.id,
            cvId = cv.id
        )
            .dispatchTo(_invitationCreated)
        // Registered with the base class for clearing, and also kept so that the next call can
        // cancel it.
        addDisposable(disposable)
        createInvitationDisposable = disposable
    }
}
