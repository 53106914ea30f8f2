/*
 * Unlike most of the wrappers beside it, this one holds the view model rather than the fragment,
 * and each CommunityModel goes to clickCommunityRecommendButton.
 */
package com.melrazo.misc.presentation.communities.fragment

import com.melrazo.core.domain.models.communities.CommunityModel
import com.melrazo.misc.presentation.communities.viewmodel.CommunityViewModel

internal class ClickCommunityRecommendButtonReference(
    private val receiver: CommunityViewModel
) : (CommunityModel) -> Unit by receiver::clickCommunityRecommendButton
