/*
 * Simulates a remote profile backend with RxJava delays and in-memory state so the candidate
 * profile screens can run without a server. A BehaviorSubject holds the current profile: updates
 * push into it, and reads take its latest value. The profile photo travels through
 * ProfilePhotoRepo: an update saves the photo from the profile, and each read overlays the
 * repository's current URL onto the stored profile. Other lookups return canned data or random
 * failures after a fixed delay.
 */
package com.melrazo.candidate.profile.data.mock.repo

import com.melrazo.candidate.profile.domain.models.ProfileParams
import com.melrazo.candidate.profile.domain.models.ZagsInfoModel
import com.melrazo.candidate.profile.domain.repo.ProfileRepo
import com.melrazo.core.data.network.enums.ContactType
import com.melrazo.core.data.network.exceptions.ServerException
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.domain.repo.ProfilePhotoRepo
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class MockProfileRepoImpl(
    private val profilePhotoRepo: ProfilePhotoRepo
) : ProfileRepo {

    /**
     * Seeded with a test profile so the first read succeeds before any update; every successful
     * update replaces this value.
     */
    private val profileSubject = BehaviorSubject.createDefault(ProfileParams.testInstance())

    override fun getProfile(): Single<ProfileParams> {
        // Waits 300 ms, then takes the subject's latest profile and the first URL from
        // observeUrl(). If that stream completes without emitting, firstOrError makes the whole
        // Single fail.
        return Single
            .timer(300, TimeUnit.MILLISECONDS)
            .flatMap { profileSubject.firstOrError() }
            .flatMap { profile ->
                profilePhotoRepo.observeUrl().firstOrError()
                    .map { photoUrl -> profile.copy(basicInformation = profile.basicInformation.copy(photoUrl = photoUrl)) }
            }
    }

    override fun updateProfile(params: ProfileParams): Single<ProfileParams> {
        // After a one-second delay, any ids sent by the caller are overwritten: three educations
        // come back with ids "0", "1" and "2".
        return Single
            .timer(1, TimeUnit.SECONDS)
            .map {
                // Each list item gets its position as id
                params.copy(
                    education = params.education.copy(
                        educations = params.education.educations.mapIndexed { index, educationModel ->
                            educationModel.copy(id = index.toString())
                        }
                    ),
                    additionalEducation = params.additionalEducation.copy(
                        courses = params.additionalEducation.courses.mapIndexed { index, courseModel ->
                            courseModel.copy(id = index.toString())
                        }
                    ),
                    certificates = params.certificates.copy(
                        certificates = params.certificates.certificates.mapIndexed { index, certificateModel ->
                            certificateModel.copy(id = index.toString())
                        }
                    ),
                    recommendations = params.recommendations.copy(
                        recommendations = params.recommendations.recommendations.mapIndexed { index, recommendationModel ->
                            recommendationModel.copy(id = index.toString())
                        }
                    )
                )
            }
            .doOnSuccess { profileSubject.onNext(it) }
            .doOnSuccess {
                // Runs after the subject is updated. A later getProfile() therefore reads this
                // saved URL back into basicInformation.photoUrl.
                savePhotoUrl(params = it)
            }
    }

    override fun getSkilsNetProfile(): Single<ContactModel> {
        return Single
            .timer(1, TimeUnit.SECONDS)
            .map {
                // Each call independently succeeds or fails with a not-found ServerException, so
                // callers must handle both paths.
                if (Random.nextBoolean()) {
                    ContactModel(
                        type = ContactType.SKILLSNET,
                        value = "https://skillsnet.ru/123456789"
                    )
                } else {
                    throw ServerException.notFound()
                }
            }
    }

    override fun getZagsList(query: String): Single<List<ZagsInfoModel>> {
        return Single
            .timer(1, TimeUnit.SECONDS)
            .map {
                // The filter is a case-sensitive substring match, and an empty query returns every
                // test instance.
                ZagsInfoModel
                    .testInstances()
                    .filter { it.name.contains(query) }
            }
    }

    private fun savePhotoUrl(params: ProfileParams) {
        // A null photoUri passes null to saveUrl.
        val url = params.basicInformation.photoUri?.toUri()?.toString()
        profilePhotoRepo.saveUrl(url)
    }
}
