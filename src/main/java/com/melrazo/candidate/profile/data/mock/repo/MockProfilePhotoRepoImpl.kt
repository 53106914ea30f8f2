/*
 * Holds one current profile photo URL and pushes every change to observers through a
 * BehaviorSubject. On construction it loads the stored URL from prefs. Then, each time
 * authorization reports true, it waits two seconds and emits an android.resource URI for a bundled
 * drawable. saveUrl writes prefs and emits at once, and destroy disposes both subscriptions.
 */
package com.melrazo.candidate.profile.data.mock.repo

import android.app.Application
import android.content.ContentResolver
import android.net.Uri
import com.melrazo.core.R
import com.melrazo.core.data.prefs.ProfilePrefs
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.ProfilePhotoRepo
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

internal class MockProfilePhotoRepoImpl(
    private val profilePrefs: ProfilePrefs,
    private val authRepo: AuthRepo,
    private val app: Application,
) : ProfilePhotoRepo {

    /**
     * Starts with an empty string, so a new observer gets a value right away. A null URL is always
     * turned into an empty string before it is emitted.
     */
    private val urlSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    private var getPhotoUrlFromPrefsDisposable: Disposable? = null
    private var getPhotoUrlFromNetworkDisposable: Disposable? = null

    /**
     * The prefs load runs synchronously on subscribe, so the stored URL is emitted before any
     * delayed network value can replace it.
     */
    init {
        requestGetPhotoUrlFromPrefs()
        requestGetPhotoUrlFromNetwork()
    }

    override fun observeUrl(): Observable<String> = urlSubject

    override fun saveUrl(url: String?) {
        profilePrefs.photoUrl = url
        urlSubject.onNext(url ?: "")
    }

    override fun destroy() {
        getPhotoUrlFromPrefsDisposable?.dispose()
        getPhotoUrlFromNetworkDisposable?.dispose()
    }

    private fun requestGetPhotoUrlFromPrefs() {
        getPhotoUrlFromPrefsDisposable?.dispose()
        getPhotoUrlFromPrefsDisposable =
            Single.just(profilePrefs)
                .map { preferences ->
                    preferences.photoUrl ?: ""
                }
                .doOnSuccess { url ->
                    urlSubject.onNext(url)
                }
                .ignoreElement()
                .onErrorComplete()
                .subscribe()
    }

    private fun requestGetPhotoUrlFromNetwork() {
        getPhotoUrlFromNetworkDisposable?.dispose()

        getPhotoUrlFromNetworkDisposable =
            authRepo.observeAuthorized()
                .filter { isAuthorized -> isAuthorized }
                .switchMapCompletable {
                    getProfilePhotoUrl()
                        .doOnSuccess { url ->
                            urlSubject.onNext(url)
                        }
                        .ignoreElement()
                        .onErrorComplete()
                        .subscribeOn(Schedulers.io())
                }
                .subscribe()
    }

    private fun getProfilePhotoUrl(): Single<String> =
        Single.timer(2L, TimeUnit.SECONDS)
            .map {
                Uri.Builder()
                    .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                    .authority(app.packageName)
                    .appendPath(R.drawable.ic_author_example1.toString())
                    .build()
                    .toString()
            }
}
