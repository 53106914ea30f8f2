/*
 * Keeps the signed-in user in memory and in LocalUserPrefs, and answers the rest of UsersRepo with
 * fixed models or instant completion. The user lives in a BehaviorSubject seeded from the prefs,
 * and every change goes through updateSelfLocalUser. That method writes the prefs first and then
 * emits, so both stay in step. Loading, saving and photo calls all end in that method, so
 * observers of observeSelfLocalUser see each change.
 */
package com.melrazo.core.data.mock.repo

import com.melrazo.core.data.network.Crashlytics
import com.melrazo.core.data.network.response.UserSocialResponse
import com.melrazo.core.data.prefs.LocalUserPrefs
import com.melrazo.core.domain.models.UriWrapper
import com.melrazo.core.domain.models.communities.CommunityModel
import com.melrazo.core.domain.models.company.ManagerModel
import com.melrazo.core.domain.models.users.CommonUserModel
import com.melrazo.core.domain.models.users.UserFilterParams
import com.melrazo.core.domain.models.users.UserProfileModel
import com.melrazo.core.domain.models.users.UserRvrEditModel
import com.melrazo.core.domain.models.users.UserRvrModel
import com.melrazo.core.domain.models.users.UserSocialModel
import com.melrazo.core.domain.repo.UsersRepo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class MockUsersRepoImpl(private val localUserPrefs: LocalUserPrefs) : UsersRepo {

    /**
     * Seeded at construction from whatever the prefs hold, so new subscribers always get a current
     * value.
     */
    private val selfLocalUser = BehaviorSubject.createDefault(common_user)

    override fun logout(): Completable = Completable.complete()

    /**
     * Takes the subject's current value and completes, without waiting for later changes.
     */
    override fun getSelfLocalUser(): Single<CommonUserModel> = selfLocalUser.firstOrError()

    override fun observeSelfLocalUser(): Observable<CommonUserModel> = selfLocalUser

    /**
     * Overwrites both the prefs and the subject with a default CommonUserModel.
     */
    override fun removeSelfLocalUser() = updateSelfLocalUser(CommonUserModel())

    override fun removeSelfLocalSocialUser() {
        // only remove social user
        updateSelfLocalUser((selfLocalUser.value ?: common_user).withoutUserSocial())
    }

    /**
     * Zip waits for both parts. getOrNull turns a failed part into null, so a lost rvr part yields
     * CommonUserModel(social, null), which is still stored and emitted.
     */
    override fun loadSelfRemoteUser(): Completable {
        // a failed part is logged and turned into a failure result, so the other part still loads
        val userSocialSingle = Single.just(UserSocialModel.testInstance())
            .map { Result.success(it) }
            .doOnError { Crashlytics.logException(it) }
            .doOnError { Timber.d(it) }
            .onErrorReturnItem(Result.failure(IllegalArgumentException("UserSocial is null")))
        val userRvrSingle = Single.just(UserRvrModel.testInstance())
            .map { Result.success(it) }
            .doOnError { Crashlytics.logException(it) }
            .doOnError { Timber.d(it) }
            .onErrorReturnItem(Result.failure(IllegalArgumentException("UserRvr is null")))
        return Single.zip(userSocialSingle, userRvrSingle) { socialResult, rvrResult ->
            CommonUserModel(socialResult.getOrNull(), rvrResult.getOrNull())
        }.doOnSuccess { updateSelfLocalUser(it) }.ignoreElement()
    }

    /**
     * A null id means the caller's own profile, built from the local user alone.
     */
    override fun getUserProfile(userId: String?): Single<UserProfileModel> =
        if (userId == null) {
            getSelfLocalUser().map { UserProfileModel.fromCommonUserModel(it) }
        } else {
            val selfUser = getSelfLocalUser()
            val user = getUser(userId)
            // Pairs the local user with the requested one, so the profile can be built relative to
            // the caller.
            Single.zip(selfUser, user) { localUser, userSocial -> localUser to userSocial }
                .map { (localUser, userSocial) -> UserProfileModel.fromCommonUserModel(localUser, userSocial) }
        }

    override fun getUsers(filterParams: UserFilterParams): Single<List<UserSocialModel>> =
        Single.just(listOf(UserSocialResponse.testInstance()))
            .map { it.map { UserSocialModel(it) } }

    override fun getUser(userId: String): Single<UserSocialModel> =
        Single.just(UserSocialResponse.testInstance())
            .map { UserSocialModel(it) }

    /**
     * The stored social part is read back from prefs, so saving rvr data leaves the social half
     * unchanged.
     */
    override fun saveUserRvr(user: UserRvrEditModel): Single<UserRvrModel> =
        Single.just(user)
            .map { it.toSaveUserProfileRequest() }
            .map { UserRvrModel.testInstance() }
            .doOnSuccess {
                val commonUser = CommonUserModel(
                    userSocial = localUserPrefs.selfUserSocial,
                    userRvr = it
                )
                updateSelfLocalUser(commonUser)
            }

    /**
     * After the call, the self user is reloaded so subscribers see the refreshed state.
     */
    override fun uploadUserPhoto(uriWrapper: UriWrapper): Completable {
        return loadSelfRemoteUser()
    }

    /**
     * Same reload as for upload, so the removal shows in observeSelfLocalUser.
     */
    override fun deleteUserPhoto(): Completable {
        return loadSelfRemoteUser()
    }

    override fun addGroupToSubscriptions(userId: String, communityId: String): Completable =
        Completable.complete()

    override fun removeGroupFromSubscriptions(userId: String, communityId: String): Completable =
        Completable.complete()

    override fun addUserToSubscriptions(userId: String): Completable = Completable.complete()

    override fun removeUserFromSubscriptions(userId: String): Completable = Completable.complete()

    override fun addUserToBlockList(userId: String): Completable = Completable.complete()

    override fun removeUserFromBlockList(userId: String): Completable = Completable.complete()

    override fun getCommunityInvitations(): Single<List<CommunityModel>> = Single.just(emptyList())

    override fun getManagers(): Single<List<ManagerModel>> = Single.just(ManagerModel.testInstances())

    /**
     * Prefs are written before onNext, so code reading the prefs while handling the emission sees
     * the new values.
     */
    private fun updateSelfLocalUser(commonUser: CommonUserModel) {
        localUserPrefs.selfUserSocial = commonUser.userSocial
        localUserPrefs.selfUserRvr = commonUser.userRvr
        selfLocalUser.onNext(commonUser)
    }

    /**
     * This is a getter with no backing field. It builds a new model from the prefs on every
     * access, both at construction and as the fallback in removeSelfLocalSocialUser.
     */
    private val common_user: CommonUserModel
        get() = CommonUserModel(
            userSocial = localUserPrefs.selfUserSocial,
            userRvr = localUserPrefs.selfUserRvr
        )
}
