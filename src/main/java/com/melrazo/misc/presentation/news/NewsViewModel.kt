/*
 * Exposes a paged news stream and turns item clicks into navigation. The pager is built once at
 * construction, cached in the view-model scope and observed as LiveData.
 */
package com.melrazo.misc.presentation.news

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.melrazo.core.domain.models.news.NewsModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import com.melrazo.misc.data.paging.NewsPagingSource
import com.melrazo.misc.domain.repo.MiscRepo

class NewsViewModel(
    miscRepo: MiscRepo,
    private val navigationManager: NavigationManager,
    app: Application
) : BaseViewModel(app) {

    private val _newsPagingData: MutableLiveData<PagingData<NewsModel>>
    val newsPagingData: LiveData<PagingData<NewsModel>>

    init {
        // Caching before conversion lets observers who resubscribe reuse the already loaded pages
        // instead of starting paging again.
        _newsPagingData = NewsPagingSource
            .getPager(miscRepo).flow
            .cachedIn(viewModelScope)
            .asLiveData() as MutableLiveData<PagingData<NewsModel>>

        newsPagingData = _newsPagingData
    }

    /**
     * Passes the clicked model itself to the news details destination.
     */
    fun clickItem(model: NewsModel) {
        navigationManager.navigateTo { misc.newsDetails(model) }
    }
}
