/*
 * Wraps the listener as a callback that takes a nullable certificate model and forwards it, null
 * included, to clickCertificateItem.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.cv.CertificateModel

internal class CertificateItemClick(private val listener: ResumePreviewAdapter.Listener) : (CertificateModel?) -> Unit {

    override fun invoke(model: CertificateModel?) {
        listener.clickCertificateItem(model)
    }
}
