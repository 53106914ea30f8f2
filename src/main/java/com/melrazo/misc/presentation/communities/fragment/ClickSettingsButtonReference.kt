/*
 * Bound to one view model at construction, each invoke calls that view model's
 * clickSettingsButton.
 */
package com.melrazo.misc.presentation.communities.fragment

import com.melrazo.misc.presentation.communities.viewmodel.CommunityViewModel

internal class ClickSettingsButtonReference(
    private val receiver: CommunityViewModel
) : () -> Unit by receiver::clickSettingsButton
