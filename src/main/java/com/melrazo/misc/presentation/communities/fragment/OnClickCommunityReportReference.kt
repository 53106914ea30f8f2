/*
 * Forwards each CommunityModel to onClickCommunityReport on the fragment bound at construction.
 */
package com.melrazo.misc.presentation.communities.fragment

import com.melrazo.core.domain.models.communities.CommunityModel

internal class OnClickCommunityReportReference(
    private val receiver: CommunityFragment
) : (CommunityModel) -> Unit by receiver::onClickCommunityReport
