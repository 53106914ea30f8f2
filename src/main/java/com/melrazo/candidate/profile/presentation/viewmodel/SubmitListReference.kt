/*
 * Adapts a DelegateListAdapter into a bound (List<Any>) -> Unit, so any list passed to invoke
 * reaches that adapter's submitList through an unchecked cast of the stored receiver.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

private class SubmitListReference(
    obj: DelegateListAdapter,
) : FunctionReferenceImpl(1, obj, DelegateListAdapter::class.java, "submitList", "submitList(Ljava/util/List;)V", 0), (List<Any>) -> Any? {
    override fun invoke(p1: List<Any>) {
        (receiver as DelegateListAdapter).submitList(p1)
    }
}
