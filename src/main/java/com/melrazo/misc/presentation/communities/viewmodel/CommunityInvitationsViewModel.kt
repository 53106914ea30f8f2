/*
 * Loads the communities the current user is invited to from UsersRepo and exposes them through
 * communities. A tapped community is routed to its community screen through NavigationManager. A
 * repeat request disposes the previous subscription first, so only the latest load delivers into
 * the LiveData.
 */
package com.melrazo.misc.presentation.communities.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.core.domain.models.communities.CommunityModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.viewmodel.base.BaseViewModel
import io.reactivex.disposables.Disposable

class CommunityInvitationsViewModel(
    private val usersRepo: UsersRepo,
    private val navigationManager: NavigationManager
) : BaseViewModel() {

    private var communitiesDisposable: Disposable? = null

    private val _communities = MutableLiveData<ContentEvent<List<CommunityModel>>>()
    val communities: LiveData<ContentEvent<List<CommunityModel>>> = _communities

    fun clickCommunity(community: CommunityModel) {
        navigationManager.navigateTo { misc.community(community, isInvited = true) }
    }

    fun requestCommunityInvitations() {
        communitiesDisposable?.dispose()
        val disposable = usersRepo.getCommunityInvitations()
            .dispatchTo(_communities)
        addDisposable(disposable)
        communitiesDisposable = disposable
    }
}
