/*
 * Adapts a ResourcesRepo into a bound (Int) -> String, so calling invoke with a resource id
 * returns that repo's getString result for it.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import com.melrazo.core.domain.repo.ResourcesRepo
import kotlin.jvm.internal.FunctionReferenceImpl

private class GetStringReference(
    obj: ResourcesRepo,
) : FunctionReferenceImpl(1, obj, ResourcesRepo::class.java, "getString", "getString(I)Ljava/lang/String;", 0),
    (Int) -> Any? {
    override fun invoke(p1: Int): String = (receiver as ResourcesRepo).getString(p1)
}
