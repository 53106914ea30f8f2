/*
 * Adapts a ResourcesRepo into a bound (Int) -> String with the same getString target, arity and
 * signature as GetStringReference, as a separate class.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import com.melrazo.core.domain.repo.ResourcesRepo
import kotlin.jvm.internal.FunctionReferenceImpl

private class GetStringAltReference(
    obj: ResourcesRepo,
) : FunctionReferenceImpl(1, obj, ResourcesRepo::class.java, "getString", "getString(I)Ljava/lang/String;", 0),
    (Int) -> Any? {
    override fun invoke(p1: Int): String = (receiver as ResourcesRepo).getString(p1)
}
