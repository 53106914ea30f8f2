/*
 * Loads the company's managers once, when the view model is created. dispatchTo delivers the
 * result into _managers, which is exposed read-only as managers. The subscription is registered
 * with addDisposable, tying it to the view model's lifetime.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.core.domain.models.company.ManagerModel
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.viewmodel.BaseViewModel

class VacancyManagersViewModel(
    usersRepo: UsersRepo,
    app: Application
) : BaseViewModel(app) {

    private val _managers = MutableLiveData<ContentEvent<List<ManagerModel>>>()
    val managers: LiveData<ContentEvent<List<ManagerModel>>> = _managers

    init {
        addDisposable(
            usersRepo.getManagers()
                .dispatchTo(_managers)
        )
    }
}
