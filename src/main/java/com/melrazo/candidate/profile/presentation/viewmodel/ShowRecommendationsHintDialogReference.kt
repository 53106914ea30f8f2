/*
 * Binds a NavigationManager as the receiver of the top-level showRecommendationsHintDialog
 * extension, giving a () -> Unit; arity is 0 because that receiver is already bound, and the owner
 * class is looked up by its facade name.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import com.melrazo.candidate.profile.extension.showRecommendationsHintDialog
import com.melrazo.core.domain.navigation.NavigationManager
import kotlin.jvm.internal.FunctionReferenceImpl

private class ShowRecommendationsHintDialogReference(
    obj: NavigationManager,
) : FunctionReferenceImpl(
    0,
    obj,
    // The file facade class holding the top-level extension is not referable from Kotlin source
    Class.forName("com.melrazo.candidate.profile.extension.NavigationManagerKt"),
    "showRecommendationsHintDialog",
    "showRecommendationsHintDialog(Lcom/melrazo/core/domain/navigation/NavigationManager;)V",
    1,
),
    () -> Any? {
    /**
     * invoke calls the extension with the bound NavigationManager as its receiver, so callers pass
     * nothing.
     */
    override fun invoke() = (receiver as NavigationManager).showRecommendationsHintDialog()
}
