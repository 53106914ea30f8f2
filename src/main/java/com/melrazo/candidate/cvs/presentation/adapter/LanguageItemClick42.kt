/*
 * Wraps the listener as a (LanguageLevelModel?) -> Unit function that forwards each value,
 * including null, to clickLanguageItem.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.LanguageLevelModel

private class LanguageItemClick42(private val listener: ResumeCreateAdapter.Listener) :
    (LanguageLevelModel?) -> Unit {
    override fun invoke(model: LanguageLevelModel?) = listener.clickLanguageItem(model)
}
