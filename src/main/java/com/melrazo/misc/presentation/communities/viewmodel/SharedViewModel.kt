/*
 * Holds the selected community for the screens that share this view model, and copies its id into
 * CommunitiesRepo so that repository calls see the same selection.
 */
package com.melrazo.misc.presentation.communities.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.core.domain.models.communities.CommunityModel
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import com.melrazo.misc.domain.repo.CommunitiesRepo

internal class SharedViewModel(
    private val communitiesRepo: CommunitiesRepo,
    app: Application
): BaseViewModel(app) {

    private val _selectedCommunity = MutableLiveData<CommunityModel?>()
    val selectedCommunity: LiveData<CommunityModel?> = _selectedCommunity

    fun setSelectedCommunity(model: CommunityModel?) {
        // The repo is updated at once, while postValue reaches observers later on the main thread;
        // a null model clears both.
        communitiesRepo.setSelectedCommunityId(model?.id)
        _selectedCommunity.postValue(model)
    }
}
