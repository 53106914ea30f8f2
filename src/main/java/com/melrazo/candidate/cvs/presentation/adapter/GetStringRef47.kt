/*
 * Exposes ResourcesRepo.getString as an (Int) -> String function, so code can look up strings
 * through a plain function value.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.repo.ResourcesRepo
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GetStringRef47(repo: ResourcesRepo) :
    FunctionReferenceImpl(
        1,
        repo,
        ResourcesRepo::class.java,
        "getString",
        "getString(I)Ljava/lang/String;",
        0
    ), Function1<Int, Any?> {
    /**
     * The Int goes straight to the repository, and its String comes back unchanged.
     */
    override fun invoke(p: Int): String {
        return (this.receiver as ResourcesRepo).getString(p)
    }
}
