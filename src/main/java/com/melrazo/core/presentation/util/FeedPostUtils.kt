/*
 * Edits the feed pages that a view model has already loaded, without a reload: a removed post
 * leaves the list, and a liked or unliked post flips its like and moves its like count by one.
 */
package com.melrazo.core.presentation.util

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import com.melrazo.core.domain.models.feed.FeedPostModel
import com.melrazo.core.presentation.extension.applyFilter
import com.melrazo.core.presentation.extension.applyMap

object FeedPostUtils {

    fun removePost(pagingLiveData: MutableLiveData<PagingData<FeedPostModel>>, post: FeedPostModel) {
        pagingLiveData.applyFilter { it.id != post.id }
    }

    /**
     * The post given is the one the user tapped, so its isLiked is the state before the tap.
     */
    fun changeLikePost(pagingLiveData: MutableLiveData<PagingData<FeedPostModel>>, post: FeedPostModel) {
        pagingLiveData.applyMap {
            if (it.id != post.id) it
            else it.copy(
                isLiked = !post.isLiked,
                likedUsersCount = (post.likedUsersCount + if (post.isLiked) -1 else 1).coerceAtLeast(0)
            )
        }
    }
}
