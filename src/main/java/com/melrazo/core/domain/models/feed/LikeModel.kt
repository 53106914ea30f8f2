/*
 * Pairs the author of a like with its creation time, kept as given.
 */
package com.melrazo.core.domain.models.feed

data class LikeModel(
    val from: AuthorModel,
    val createdAt: String,
)
