/*
 * Adapts a Listener into a one-argument callback that passes a nullable ServiceAndPriceModel to
 * its service-and-price item click handler.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.ServiceAndPriceModel

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to Listener::clickServiceAndPriceItem.
internal class ResumePreviewAdapterGetShortTermEmploymentAdapterItems7(target: Any?) : FunctionReferenceImpl(
  1, target, ResumePreviewAdapter.Listener::class.java, "clickServiceAndPriceItem",
  "clickServiceAndPriceItem(Lcom/melrazo/core/domain/models/cv/ServiceAndPriceModel;)V", 0,
), (ServiceAndPriceModel?) -> Any? {

  /**
   * A null model is forwarded as is, so the Listener method must accept null.
   */
  override fun invoke(model: ServiceAndPriceModel?) {
    (receiver as ResumePreviewAdapter.Listener).clickServiceAndPriceItem(model)
  }
}
