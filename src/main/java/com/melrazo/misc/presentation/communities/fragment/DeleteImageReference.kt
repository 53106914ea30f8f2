package com.melrazo.misc.presentation.communities.fragment

/**
 * Each invoke calls deleteImage on the fragment given at construction.
 */
internal class DeleteImageReference(
    private val receiver: CommunityFragment
) : () -> Unit by receiver::deleteImage
