/*
 * Presents clickLanguageItem of a bound ProfilePreviewViewModel as a function of a nullable
 * LanguageLevelModel; invoke forwards its argument as is, so a null reaches the view model
 * unchanged.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import com.melrazo.core.domain.models.cv.LanguageLevelModel
import kotlin.jvm.internal.FunctionReferenceImpl

private class ClickLanguageItemReference(
    obj: ProfilePreviewViewModel,
) : FunctionReferenceImpl(1, obj, ProfilePreviewViewModel::class.java, "clickLanguageItem", "clickLanguageItem(Lcom/melrazo/core/domain/models/cv/LanguageLevelModel;)V", 0),
    (LanguageLevelModel?) -> Any? {
    override fun invoke(p1: LanguageLevelModel?) = (receiver as ProfilePreviewViewModel).clickLanguageItem(p1)
}
