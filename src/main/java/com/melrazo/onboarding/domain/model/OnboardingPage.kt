/*
 * Immutable content for one onboarding page; text is optional, defaulting to null.
 */
package com.melrazo.onboarding.domain.model

data class OnboardingPage(
    val imageRes: Int,
    val title: String,
    val bullets: List<String>,
    val text: String? = null
)
