/*
 * Wraps the listener as a callback that takes a nullable language level model and forwards it,
 * null included, to clickLanguageItem.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.LanguageLevelModel

internal class LanguageItemClick(private val listener: ResumePreviewAdapter.Listener) : (LanguageLevelModel?) -> Unit {

    override fun invoke(model: LanguageLevelModel?) {
        listener.clickLanguageItem(model)
    }
}
