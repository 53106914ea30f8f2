/*
 * Validates a params object, applies it to the current profile and saves the result, reporting
 * progress and the saved ProfileParams through callbacks while the returned Completable carries
 * only completion or error.
 */
package com.melrazo.candidate.profile.data.usecase

import com.melrazo.candidate.profile.domain.models.ProfileParams
import com.melrazo.candidate.profile.domain.models.base.BaseParams
import com.melrazo.candidate.profile.domain.repo.ProfileRepo
import com.melrazo.core.domain.exceptions.ValidationFieldsException
import com.melrazo.core.extension.doOnProgress
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class UpdateProfileUseCase(
    private val profileRepo: ProfileRepo
) {

    operator fun <T : BaseParams> invoke(params: T,
                                onProgress: (Boolean) -> Unit,
                                onSuccess: (ProfileParams) -> Unit): Completable {
        // Validation runs first, so if there are any error field ids, neither the profile fetch
        // nor the update runs, and the Completable errors with ValidationFieldsException.
        return checkingRequiredFields(params)
            .flatMap { updateParamsInProfile(it) }
            .doOnProgress { onProgress(it) }
            .doOnSuccess { onSuccess(it) }
            .ignoreElement()
            .subscribeOn(Schedulers.io())
    }

    private fun <T : BaseParams> checkingRequiredFields(params: T): Single<T> {
        val errorFieldIds = params.errorFieldIds
        return if (errorFieldIds.isEmpty()) Single.just(params)
        else Single.error(ValidationFieldsException(errorFieldIds))
    }

    private fun <T : BaseParams> updateParamsInProfile(params: T): Single<ProfileParams> {
        // The params are applied to a freshly fetched profile, and the repository's update result
        // is what onSuccess receives.
        return profileRepo
            .getProfile()
            .map { it.withParams(params) }
            .flatMap { profileRepo.updateProfile(it) }
    }

}
