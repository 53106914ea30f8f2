/*
 * Drives a screen that creates or edits a community. Each request first validates the name and
 * description, then saves through CommunitiesRepo, then uploads any image URI set earlier with
 * setCommunityImageUri. Results reach observers through LiveData by way of dispatchTo. Each
 * request kind keeps its latest Disposable, so a repeated call cancels the one still running, and
 * every Disposable is also registered with the base class. The image URI is shared state read when
 * the request is built, so it must be set before create or update is called.
 */
package com.melrazo.misc.presentation.communities.viewmodel

import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.core.domain.models.communities.CommunityModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.util.SingleLiveEvent
import com.melrazo.core.presentation.viewmodel.base.BaseViewModel
import com.melrazo.misc.domain.repo.CommunitiesRepo
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

internal class CreateCommunityViewModel(
    private val communitiesRepo: CommunitiesRepo,
    private val navigationManager: NavigationManager,
): BaseViewModel() {

    private val _createdCommunity = SingleLiveEvent<ContentEvent<CommunityModel>>()
    val createdCommunity: LiveData<ContentEvent<CommunityModel>> = _createdCommunity

    private val _updatedCommunity = SingleLiveEvent<ContentEvent<CommunityModel>>()
    val updatedCommunity: LiveData<ContentEvent<CommunityModel>> = _updatedCommunity

    private val _deletedCommunityImage = MutableLiveData<Event>()
    val deletedCommunityImage: LiveData<Event> = _deletedCommunityImage

    /**
     * Only setCommunityImageUri changes this, so after a create the same URI stays set and a later
     * update uploads it again unless it is reset to null.
     */
    private var imageUri: Uri? = null

    private var createCommunityDisposable: Disposable? = null
    private var updateCommunityDisposable: Disposable? = null
    private var deleteCommunityImageDisposable: Disposable? = null

    fun clickCommunity(community: CommunityModel) {
        navigationManager.navigateTo { misc.community(community) }
    }

    fun setCommunityImageUri(uri: Uri?) {
        this.imageUri = uri
    }

    fun containsCachedCommunityImage(): Boolean {
        return imageUri != null
    }

    fun requestDeleteCommunityImage(communityId: String) {
        // Disposing the previous request keeps two deletes from both dispatching into the same
        // LiveData.
        deleteCommunityImageDisposable?.dispose()
        val source = communitiesRepo.deleteCommunityImage(communityId)
        val disposable = source.dispatchTo(_deletedCommunityImage)
        addDisposable(disposable)
        deleteCommunityImageDisposable = disposable
    }

    fun requestCreateCommunity(community: CommunityModel) {
        createCommunityDisposable?.dispose()
        // If validation errors, andThen never subscribes to the repo call, so nothing is saved; a
        // null description becomes empty and fails as blank.
        val source = checkingRequiredFields(community.name, community.description ?: "")
            .andThen(communitiesRepo.createCommunity(community))
            .flatMap { uploadCommunityImage(it, imageUri) }
        val disposable = source.dispatchTo(_createdCommunity)
        addDisposable(disposable)
        createCommunityDisposable = disposable
    }

    fun requestUpdateCommunity(community: CommunityModel) {
        updateCommunityDisposable?.dispose()
        // This is the same chain as creation but goes through updateCommunity, and it uploads
        // whatever imageUri is held at call time.
        val source = checkingRequiredFields(community.name, community.description ?: "")
            .andThen(communitiesRepo.updateCommunity(community))
            .flatMap { uploadCommunityImage(it, imageUri) }
        val disposable = source.dispatchTo(_updatedCommunity)
        addDisposable(disposable)
        updateCommunityDisposable = disposable
    }

    private fun uploadCommunityImage(
        community: CommunityModel,
        contentUri: Uri?
    ): Single<CommunityModel> {
        // A null URI skips the upload and passes the saved community through unchanged.
        return when (contentUri) {
            null -> Single.just(community)

            // A failed image upload still yields the saved community, without the new image
            else -> communitiesRepo.uploadCommunityImage(community.id, contentUri.toFile())
                .map { community.copy(logoUrl = it.fileUrl) }
                .onErrorReturn { community }
        }
    }

    /**
     * The name is checked before the description, so when both are blank only the name error is
     * raised; for example, name " " with description "" gives CommunityNameFieldEmptyException.
     */
    private fun checkingRequiredFields(name: String, desc: String): Completable {
        var exception: ValidationFieldException? = null
        when {
            name.isBlank() -> exception = ValidationFieldException.CommunityNameFieldEmptyException()
            desc.isBlank() -> exception = ValidationFieldException.CommunityDescFieldEmptyException()
        }
        return if (exception == null) {
            Completable.complete()
        } else {
            Completable.error(exception)
        }
    }

    /**
     * Being sealed lets observers match exhaustively on which required field was empty.
     */
    sealed class ValidationFieldException : Exception() {

        class CommunityNameFieldEmptyException : ValidationFieldException()

        class CommunityDescFieldEmptyException : ValidationFieldException()
    }
}
