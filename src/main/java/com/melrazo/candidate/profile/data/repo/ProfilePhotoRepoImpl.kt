/*
 * Keeps the current profile photo URL in a replaying subject, seeded from stored preferences and
 * refreshed from the profile endpoint each time authorization turns true. Construction starts both
 * loads. saveUrl writes preferences and pushes the value. destroy stops both subscriptions.
 * Observers get the latest URL at once, and an absent URL is sent as an empty string.
 */
package com.melrazo.candidate.profile.data.repo

import com.melrazo.candidate.profile.data.api.ProfileApi
import com.melrazo.core.data.prefs.ProfilePrefs
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.ProfilePhotoRepo
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class ProfilePhotoRepoImpl(
    private val profilePrefs: ProfilePrefs,
    private val authRepo: AuthRepo,
    private val api: ProfileApi,
) : ProfilePhotoRepo {

    /**
     * Starts with a value, so a new subscriber always gets one at once, even before either load
     * finishes.
     */
    private val urlSubject = BehaviorSubject.createDefault<String>("")
    private var getPhotoUrlFromPrefsDisposable: Disposable? = null
    private var getPhotoUrlFromNetworkDisposable: Disposable? = null

    init {
        requestGetPhotoUrlFromPrefs()
        requestGetPhotoUrlFromNetwork()
    }

    override fun observeUrl(): Observable<String> = urlSubject

    override fun saveUrl(url: String?) {
        profilePrefs.photoUrl = url
        urlSubject.onNext(url.orEmpty())
    }

    override fun destroy() {
        getPhotoUrlFromPrefsDisposable?.dispose()
        getPhotoUrlFromNetworkDisposable?.dispose()
    }

    private fun requestGetPhotoUrlFromPrefs() {
        getPhotoUrlFromPrefsDisposable?.dispose()
        // Errors reading preferences are swallowed, which leaves the subject at its previous
        // value.
        getPhotoUrlFromPrefsDisposable = Single.just(profilePrefs)
            .map { it.photoUrl.orEmpty() }
            .doOnSuccess(urlSubject::onNext)
            .ignoreElement()
            .onErrorComplete()
            .subscribe()
    }

    private fun requestGetPhotoUrlFromNetwork() {
        getPhotoUrlFromNetworkDisposable?.dispose()
        getPhotoUrlFromNetworkDisposable = authRepo.observeAuthorized()
            .filter { it }
            .switchMapCompletable {
                api.getProfile()
                    .doOnSuccess { dto -> saveUrl(dto.photoUrl) }
                    .ignoreElement()
                    .onErrorComplete()
                    .subscribeOn(Schedulers.io())
            }
            .subscribe()
    }
}
