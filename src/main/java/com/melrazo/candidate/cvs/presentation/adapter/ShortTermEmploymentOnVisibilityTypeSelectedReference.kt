/*
 * Exposes Listener.onVisibilityTypeSelected as a two-argument Function2 bound to the receiver. It
 * takes a non-null VisibilityType and an optional mutable list of CompanyBlackListModel.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.domain.models.CompanyBlackListModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShortTermEmploymentOnVisibilityTypeSelectedReference(receiver: Any) :
    FunctionReferenceImpl(
        2,
        receiver,
        ResumePreviewAdapter.Listener::class.java,
        "onVisibilityTypeSelected",
        "onVisibilityTypeSelected(Lcom/melrazo/core/data/network/enums/VisibilityType;Ljava/util/List;)V",
        0
    ), Function2<VisibilityType, MutableList<CompanyBlackListModel>?, Any?> {
    override fun invoke(
        p1: VisibilityType,
        p2: MutableList<CompanyBlackListModel>?
    ) {
        (receiver as ResumePreviewAdapter.Listener).onVisibilityTypeSelected(p1, p2)
    }
}
