/*
 * Adapts a bound Listener into a two-argument callback that passes a VisibilityType and an
 * optional list of CompanyBlackListModel to onVisibilityTypeSelected.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.domain.models.CompanyBlackListModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ResumePreviewAdapterGetResumeOfMinorCitizenAdapterItems1(receiver: Any?) :
    FunctionReferenceImpl(
  2,
  receiver,
  ResumePreviewAdapter.Listener::class.java,
  "onVisibilityTypeSelected",
  "onVisibilityTypeSelected(Lcom/melrazo/core/data/network/enums/VisibilityType;Ljava/util/List;)V",
  0
), Function2<VisibilityType, List<CompanyBlackListModel>?, Any?> {
  /**
   * The arity of 2 matches these parameters; the list may be null and is forwarded as is, while
   * the type is required.
   */
  public override operator fun invoke(
    p0: VisibilityType,
    p1: List<CompanyBlackListModel>?,
  ) {
    (this.receiver as ResumePreviewAdapter.Listener).onVisibilityTypeSelected(p0, p1)
  }
}
