/*
 * Adapts a Listener into a (ContactModel) -> Unit callback for its contact-item click handler.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.contacts.ContactModel

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to Listener::clickContactItem.
internal class ResumePreviewAdapterGetShortTermEmploymentAdapterItems8(target: Any?) : FunctionReferenceImpl(
  1, target, ResumePreviewAdapter.Listener::class.java, "clickContactItem",
  "clickContactItem(Lcom/melrazo/core/domain/models/contacts/ContactModel;)V", 0,
), (ContactModel) -> Any? {

  /**
   * Kotlin callers cannot pass a null contact here, unlike the course and service callbacks.
   */
  override fun invoke(p0: ContactModel) {
    (receiver as ResumePreviewAdapter.Listener).clickContactItem(p0)
  }
}
