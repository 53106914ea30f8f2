/*
 * Each CommunityModel it receives goes straight to onClickCommunityCopyLink on the held fragment.
 */
package com.melrazo.misc.presentation.communities.fragment

import com.melrazo.core.domain.models.communities.CommunityModel

internal class OnClickCommunityCopyLinkReference(
    private val receiver: CommunityFragment
) : (CommunityModel) -> Unit by receiver::onClickCommunityCopyLink
