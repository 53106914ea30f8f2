/*
 * Converts a bound Listener into a one-argument callback that forwards a ContactModel to
 * clickContactItem.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.contacts.ContactModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ResumePreviewAdapterGetPermanentEmploymentAdapterItems5(receiver: Any?) :
    FunctionReferenceImpl(
  1,
  receiver,
  ResumePreviewAdapter.Listener::class.java,
  "clickContactItem",
  "clickContactItem(Lcom/melrazo/core/domain/models/contacts/ContactModel;)V",
  0
), Function1<ContactModel, Any?> {
  /**
   * The parameter is non-null, unlike the nullable item callbacks, so Kotlin callers cannot pass
   * null here.
   */
  public override operator fun invoke(
    p0: ContactModel,
  ) {
    (this.receiver as ResumePreviewAdapter.Listener).clickContactItem(p0)
  }
}
