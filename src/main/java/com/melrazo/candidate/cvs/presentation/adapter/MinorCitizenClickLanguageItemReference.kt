/*
 * Exposes Listener.clickLanguageItem as a Function1 bound to the receiver, taking a
 * LanguageLevelModel that may be null.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.LanguageLevelModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class MinorCitizenClickLanguageItemReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    ResumePreviewAdapter.Listener::class.java,
    "clickLanguageItem",
    "clickLanguageItem(Lcom/melrazo/core/domain/models/cv/LanguageLevelModel;)V",
    0
), Function1<LanguageLevelModel?, Any?> {
    /**
     * A null argument is passed through unchanged, because the declared Function1 parameter type
     * is nullable. Handling null is left to clickLanguageItem.
     */
    override fun invoke(p1: LanguageLevelModel?) {
        (receiver as ResumePreviewAdapter.Listener).clickLanguageItem(p1)
    }
}
