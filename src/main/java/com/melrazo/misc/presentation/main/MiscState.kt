/*
 * Holds an immutable snapshot of a screen's display: a visibility flag for each button and
 * divider, plus optional texts and image URLs for the profile buttons.
 */
package com.melrazo.misc.presentation.main

/**
 * Every field defaults to false or null, so MiscState() hides all of them. Fields are val, so a
 * change means building a new instance, for example with copy.
 */
data class MiscState(
    val appTypeText: CharSequence? = null,

    val isSignInButtonVisible: Boolean = false,

    val isMyProfileButtonVisible: Boolean = false,
    val myProfileImageUrl: String? = null,

    val isUserProfileButtonVisible: Boolean = false,
    val userProfileButtonText: CharSequence? = null,
    val userProfileImageUrl: String? = null,

    val isCompanyProfileButtonVisible: Boolean = false,
    val companyProfileImageUrl: String? = null,

    val isInterviewsButtonVisible: Boolean = false,
    val isCompanyManagersButtonVisible: Boolean = false,
    val isGroupsButtonVisible: Boolean = false,
    val isGroupsInvitationsButtonVisible: Boolean = false,
    val isDividerVisible: Boolean = false,

    val isStatementsButtonVisible: Boolean = false,
    val isInformationPagesButtonVisible: Boolean = false,

    val isExitButtonVisible: Boolean = false,
    val isExitInSocialButtonVisible: Boolean = false,
)
