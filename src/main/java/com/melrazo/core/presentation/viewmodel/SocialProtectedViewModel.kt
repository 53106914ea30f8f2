/*
 * Loads the list of social-protection options once, when the view model is created, and publishes
 * it as a ContentEvent through socialProtected. The app type is read first, then a candidate app
 * fetches the minor or the resume list depending on isMinor, and an employer app fetches the
 * vacancy list. The subscription is kept with addDisposable.
 */
package com.melrazo.core.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.models.vacancy.SocialProtectedModel
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.SocialProtectedRepo
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.viewmodel.base.BaseViewModel

import io.reactivex.Single

class SocialProtectedViewModel(
    private val isMinor: Boolean,
    private val appRepo: AppRepo,
    private val socialProtectedRepo: SocialProtectedRepo
) : BaseViewModel() {

    private val _socialProtected = MutableLiveData<ContentEvent<List<SocialProtectedModel>>>()
    val socialProtected: LiveData<ContentEvent<List<SocialProtectedModel>>> = _socialProtected

    init {
        addDisposable(
            getList()
                .dispatchTo(_socialProtected)
        )
    }

    private fun getList(): Single<List<SocialProtectedModel>> =
        appRepo.observeAppType().firstOrError()
            .flatMap { type ->
                when (type) {
                    AppType.CANDIDATE -> {
                        if (isMinor) {
                            socialProtectedRepo.getListForMinor()
                        } else {
                            socialProtectedRepo.getListForResume()
                        }
                    }
                    AppType.EMPLOYER -> {
                        socialProtectedRepo.getListForVacancy()
                    }
                }
            }

}
