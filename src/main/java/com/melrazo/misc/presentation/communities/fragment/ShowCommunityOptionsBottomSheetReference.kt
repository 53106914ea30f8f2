/*
 * Invoking this function object calls showCommunityOptionsBottomSheet on the held fragment.
 */
package com.melrazo.misc.presentation.communities.fragment

internal class ShowCommunityOptionsBottomSheetReference(
    private val receiver: CommunityFragment
) : () -> Unit by receiver::showCommunityOptionsBottomSheet
