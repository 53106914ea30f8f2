/*
 * Keeps the signed-in user's combined social and RVR profile in a BehaviorSubject that is first
 * filled from LocalUserPrefs, and passes all other user, subscription, block-list and community
 * calls on to the network services. Every change to the cached user goes through
 * updateSelfLocalUser, which writes both parts to the prefs before emitting, so the prefs and the
 * subject hold the same data. A remote reload zips the social and RVR fetches after turning each
 * into a Result, so one failed part becomes null instead of failing the whole load. Saving the RVR
 * profile, uploading a photo and deleting a photo all refresh the cache afterwards.
 */
package com.melrazo.core.data.repo

import android.app.Application
import com.melrazo.core.data.network.Crashlytics
import com.melrazo.core.data.prefs.AppPrefs
import com.melrazo.core.data.prefs.LocalUserPrefs
import com.melrazo.core.domain.models.UriWrapper
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.models.communities.CommunityModel
import com.melrazo.core.domain.models.company.ManagerModel
import com.melrazo.core.domain.models.users.CommonUserModel
import com.melrazo.core.domain.models.users.UserFilterParams
import com.melrazo.core.domain.models.users.UserProfileModel
import com.melrazo.core.domain.models.users.UserRvrEditModel
import com.melrazo.core.domain.models.users.UserRvrModel
import com.melrazo.core.domain.models.users.UserSocialModel
import com.melrazo.core.domain.network.TokenManager
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.domain.services.CandidatesService
import com.melrazo.core.domain.services.ManagersService
import com.melrazo.core.domain.services.UsersService
import com.melrazo.core.presentation.extension.toDocumentFile
import com.melrazo.core.presentation.extension.toRequestBody
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class UsersRepoImpl(
    private val app: Application,
    private val appPrefs: AppPrefs,
    private val localUserPrefs: LocalUserPrefs,
    private val tokenManager: TokenManager,
    private val usersService: UsersService,
    private val candidatesService: CandidatesService,
    private val managersService: ManagersService
) : UsersRepo {

    /**
     * Filled at construction from the prefs, so subscribers get a value at once, before any remote
     * load has run.
     */
    private val selfLocalUser = BehaviorSubject.createDefault(getCommonUser())

    /**
     * Errors are logged and swallowed, so the caller sees completion even when the server logout
     * fails.
     */
    override fun logout(): Completable {
        return logoutImpl()
            .doOnError(Timber::d)
            .onErrorComplete()
    }

    private fun logoutImpl() = usersService.logout()

    override fun getSelfLocalUser(): Single<CommonUserModel> {
        // Takes the current cached value and completes. Because the subject starts with a value,
        // this does not wait for a remote load.
        return selfLocalUser.firstOrError()
    }

    /**
     * Emits the current value first, then every later update.
     */
    override fun observeSelfLocalUser(): Observable<CommonUserModel> {
        return selfLocalUser
    }

    override fun removeSelfLocalUser() {
        // Goes through updateSelfLocalUser, so the prefs are overwritten with the empty model's
        // parts as well as the subject.
        updateSelfLocalUser(CommonUserModel())
    }

    override fun removeSelfLocalSocialUser() {
        // Uses the prefs if the subject holds no value. The RVR part is kept and only the social
        // part is dropped.
        updateSelfLocalUser((selfLocalUser.value ?: getCommonUser()).withoutUserSocial())
    }

    /**
     * Since getUserSocial and getUserRvr turn errors into failures, this completes even when both
     * fetches fail. The cache then receives nulls for the failed parts.
     */
    override fun loadSelfRemoteUser(): Completable {
        return loadSelfRemoteUserImpl()
            .doOnSuccess(::updateSelfLocalUser)
            .ignoreElement()
    }

    private fun loadSelfRemoteUserImpl(): Single<CommonUserModel> {
        // Parts that failed to load are stored as null
        return Single.zip(
            getUserSocial(),
            getUserRvr(),
            { userSocial, userRvr -> CommonUserModel(userSocial.getOrNull(), userRvr.getOrNull()) }
        )
    }

    /**
     * A null id means the caller's own profile, built from the cache only. Otherwise the cached
     * self user is paired with the fetched user, and an error from getUser fails the result.
     */
    override fun getUserProfile(userId: String?): Single<UserProfileModel> {
        if (userId == null) {
            return getSelfLocalUser().map { UserProfileModel.fromCommonUserModel(it) }
        }

        return Single.zip(
            getSelfLocalUser(),
            getUser(userId),
            ::Pair
        ).map { (localUser, userSocial) ->
            UserProfileModel.fromCommonUserModel(localUser, userSocial)
        }
    }

    override fun getUsers(filterParams: UserFilterParams): Single<List<UserSocialModel>> {
        // Page number and page size are sent as strings, and each element of the response is
        // wrapped in a UserSocialModel.
        return usersService.getUsers(
            filterParams.currentPage.toString(),
            filterParams.pageSize.toString(),
            filterParams.search,
            filterParams.getUserFilterRequest()
        ).map { it.map(::UserSocialModel) }
    }

    override fun getUser(userId: String): Single<UserSocialModel> {
        return usersService.getUserSocial(userId).map(::UserSocialModel)
    }

    /**
     * On success, the cache is rebuilt from the social part stored in the prefs, not from the
     * subject, together with the RVR model the server returned.
     */
    override fun saveUserRvr(user: UserRvrEditModel): Single<UserRvrModel> {
        return Single.just(user)
            .map { it.toSaveUserProfileRequest() }
            .flatMap {
                // The endpoint is chosen from the app type read when the Single runs, and the when
                // covers both AppType values.
                when (appPrefs.appType) {
                    AppType.CANDIDATE -> candidatesService.saveUserRvrCandidate(it)
                    AppType.EMPLOYER -> managersService.saveUserRvrManager(it)
                }
            }
            .map(::UserRvrModel)
            .doOnSuccess { userRvr ->
                updateSelfLocalUser(
                    selfLocalUser = CommonUserModel(
                        userSocial = localUserPrefs.selfUserSocial,
                        userRvr = userRvr
                    )
                )
            }
    }

    /**
     * The reload starts only after the upload completes, so an upload error skips the refresh.
     */
    override fun uploadUserPhoto(uriWrapper: UriWrapper): Completable {
        return uploadUserPhotoImpl(uriWrapper)
            .andThen(loadSelfRemoteUser())
    }

    private fun uploadUserPhotoImpl(uriWrapper: UriWrapper): Completable {
        val uri = uriWrapper.toUri()
        val documentFile = uri.toDocumentFile(app)
        // Falls back to a generic image MIME type when DocumentFile cannot report one.
        val mimeType = documentFile.type ?: "image/*"
        val contentLength = documentFile.length()
        val fileName = documentFile.name
        // The body streams the content through the content resolver and declares the length read
        // from DocumentFile.
        val requestBody = uri.toRequestBody(mimeType, contentLength, app.contentResolver)
        return usersService.uploadUserPhoto(fileName, requestBody)
    }

    override fun deleteUserPhoto(): Completable {
        // As with the upload, the cache is refreshed only after the delete succeeds.
        return usersService.deleteUserPhoto()
            .andThen(loadSelfRemoteUser())
    }

    override fun addGroupToSubscriptions(userId: String, communityId: String): Completable {
        return usersService.addGroupToSubscriptions(userId, communityId)
    }

    override fun removeGroupFromSubscriptions(userId: String, communityId: String): Completable {
        return usersService.removeGroupFromSubscriptions(userId, communityId)
    }

    override fun addUserToSubscriptions(userId: String): Completable {
        return usersService.addUserToSubscriptions(userId)
    }

    override fun removeUserFromSubscriptions(userId: String): Completable {
        return usersService.removeUserFromSubscriptions(userId)
    }

    /**
     * The prefs are written before emitting, so a subscriber that reads the prefs or calls
     * getCommonUser sees the same data as the emitted model.
     */
    private fun updateSelfLocalUser(selfLocalUser: CommonUserModel) {
        localUserPrefs.selfUserSocial = selfLocalUser.userSocial
        localUserPrefs.selfUserRvr = selfLocalUser.userRvr
        this.selfLocalUser.onNext(selfLocalUser)
    }

    /**
     * Used both for the first value of the subject and as the fallback in
     * removeSelfLocalSocialUser.
     */
    private fun getCommonUser(): CommonUserModel {
        return CommonUserModel(
            userSocial = localUserPrefs.selfUserSocial,
            userRvr = localUserPrefs.selfUserRvr
        )
    }

    override fun addUserToBlockList(userId: String): Completable {
        return usersService.addUserToBlockList(userId)
    }

    override fun removeUserFromBlockList(userId: String): Completable {
        return usersService.removeUserFromBlockList(userId)
    }

    override fun getCommunityInvitations(): Single<List<CommunityModel>> {
        return usersService.getGroupInvitations()
            .map { it.map(::CommunityModel) }
    }

    override fun getManagers(): Single<List<ManagerModel>> {
        // The whole response is passed to the companion invoke, which builds the list.
        return managersService.getManagers()
            .map(ManagerModel.Companion::invoke)
    }

    /**
     * Reads the current auth data once. With an invalid social token, no request is made and a
     * failure Result is returned. Service errors are sent to Crashlytics and Timber, then replaced
     * by a failure Result.
     */
    private fun getUserSocial(): Single<Result<UserSocialModel>> {
        return tokenManager.observeAuthData()
            .firstOrError()
            .flatMap { authData ->
                if (authData.isSocialAccessTokenValid()) {
                    usersService.getSelfUserSocial()
                        .map(::UserSocialModel)
                        .map(Result.Companion::success)
                        .doOnError(Crashlytics::logException)
                        .doOnError(Timber::d)
                        .onErrorReturnItem(Result.failure(IllegalArgumentException("UserSocial is null")))
                } else {
                    Single.just(Result.failure(IllegalArgumentException("SocialAccessToken is not valid")))
                }
            }
    }

    /**
     * The RVR endpoint is chosen by app type, with the same logging and failure replacement as
     * getUserSocial but without the token check.
     */
    private fun getUserRvr(): Single<Result<UserRvrModel>> {
        return when (appPrefs.appType) {
            AppType.CANDIDATE -> candidatesService.getUserRvrCandidate()
            AppType.EMPLOYER -> managersService.getUserRvrManager()
        }
            .map(::UserRvrModel)
            .map(Result.Companion::success)
            .doOnError(Crashlytics::logException)
            .doOnError(Timber::d)
            .onErrorReturnItem(Result.failure(IllegalArgumentException("UserRvr is null")))
    }
}
