/*
 * Binds a ResourcesRepo as a Function1 from a resource id to its string, so code expecting an
 * (Int) -> String can resolve text through the repo.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.repo.ResourcesRepo
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShortTermEmploymentGetStringReference17(receiver: Any) :
    FunctionReferenceImpl(1, receiver, ResourcesRepo::class.java, "getString", "getString(I)Ljava/lang/String;", 0),
    Function1<Int, Any?> {
    override fun invoke(resId: Int): String {
        // The receiver must be a ResourcesRepo, or this cast throws ClassCastException.
        return (receiver as ResourcesRepo).getString(resId)
    }
}
