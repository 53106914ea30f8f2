/*
 * Turns a ResumeCreateAdapter.Listener into a one-argument callback that reports a
 * LanguageLevelModel through clickLanguageItem.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.LanguageLevelModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ClickLanguageItemRef46(listener: ResumeCreateAdapter.Listener) :
    FunctionReferenceImpl(
        1,
        listener,
        ResumeCreateAdapter.Listener::class.java,
        "clickLanguageItem",
        "clickLanguageItem(Lcom/melrazo/core/domain/models/cv/LanguageLevelModel;)V",
        0
    ), Function1<LanguageLevelModel?, Any?> {
    /**
     * A null model is forwarded unchanged, and the listener's return value is Unit, so nothing is
     * passed back to the caller.
     */
    override fun invoke(p: LanguageLevelModel?) {
        (this.receiver as ResumeCreateAdapter.Listener).clickLanguageItem(p)
    }
}
