/*
 * Carries a liked item's id, its liked flag and liking users' ids.
 */
package com.melrazo.core.domain.models.feed

data class LikeResult(
    val likedId: String,
    val isLiked: Boolean,
    val likedUsersIds: List<String>
)
