/*
 * Hands each CommonUserModel it receives to setCurrentUserSocial on the fragment given at
 * construction.
 */
package com.melrazo.misc.presentation.communities.fragment

import com.melrazo.core.domain.models.users.CommonUserModel

internal class SetCurrentUserSocialReference(
    private val receiver: CommunityFragment
) : (CommonUserModel) -> Unit by receiver::setCurrentUserSocial
