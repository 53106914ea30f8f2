/*
 * Immutable content for one onboarding page; footer is optional, defaulting to null.
 */
package com.melrazo.onboarding.domain.model

data class OnboardingPage(
    val imageResId: Int,
    val header: String,
    val body: List<String>,
    val footer: String? = null
)
