/*
 * Wraps one fragment so that each invoke forwards the flag to showPostsProgress.
 */
package com.melrazo.misc.presentation.communities.fragment

internal class ShowPostsProgressReference(
    private val receiver: CommunityFragment
) : (Boolean) -> Unit by receiver::showPostsProgress
