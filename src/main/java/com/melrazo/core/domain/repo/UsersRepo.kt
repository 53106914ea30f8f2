/*
 * Declares user operations as RxJava types: the own user loaded remotely and read locally, other
 * users and managers, profile and photo edits, block-list and subscription toggles, logout and
 * community invitations. loadSelfRemoteUser completes without a value, so the user it fetches is
 * read through observeSelfLocalUser or getSelfLocalUser. observeSelfLocalUser can emit repeatedly,
 * while getSelfLocalUser gives one value.
 */
package com.melrazo.core.domain.repo

import com.melrazo.core.domain.models.UriWrapper
import com.melrazo.core.domain.models.communities.CommunityModel
import com.melrazo.core.domain.models.company.ManagerModel
import com.melrazo.core.domain.models.users.CommonUserModel
import com.melrazo.core.domain.models.users.UserFilterParams
import com.melrazo.core.domain.models.users.UserProfileModel
import com.melrazo.core.domain.models.users.UserRvrEditModel
import com.melrazo.core.domain.models.users.UserRvrModel
import com.melrazo.core.domain.models.users.UserSocialModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface UsersRepo {
    fun loadSelfRemoteUser(): Completable

    fun observeSelfLocalUser(): Observable<CommonUserModel>

    fun getSelfLocalUser(): Single<CommonUserModel>

    /**
     * Unlike the rest, both remove methods are plain synchronous calls that return nothing.
     */
    fun removeSelfLocalUser()

    fun removeSelfLocalSocialUser()

    fun getUsers(filterParams: UserFilterParams): Single<List<UserSocialModel>>

    fun getUser(userId: String): Single<UserSocialModel>

    fun getManagers(): Single<List<ManagerModel>>

    fun getUserProfile(userId: String?): Single<UserProfileModel>

    fun saveUserRvr(user: UserRvrEditModel): Single<UserRvrModel>

    fun uploadUserPhoto(uriWrapper: UriWrapper): Completable

    fun deleteUserPhoto(): Completable

    fun addUserToBlockList(userId: String): Completable

    fun removeUserFromBlockList(userId: String): Completable

    fun addUserToSubscriptions(userId: String): Completable

    fun removeUserFromSubscriptions(userId: String): Completable

    /**
     * Group subscriptions take the userId together with the communityId.
     */
    fun addGroupToSubscriptions(userId: String, communityId: String): Completable

    fun removeGroupFromSubscriptions(userId: String, communityId: String): Completable

    fun logout(): Completable

    fun getCommunityInvitations(): Single<List<CommunityModel>>
}
