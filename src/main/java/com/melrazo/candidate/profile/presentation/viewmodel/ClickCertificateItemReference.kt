/*
 * Exposes clickCertificateItem of a bound ProfilePreviewViewModel as a one-argument function over
 * a nullable CertificateProfileModel; invoke forwards whatever it gets, so a null argument reaches
 * the view model unchanged.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import com.melrazo.candidate.profile.domain.models.CertificateProfileModel
import kotlin.jvm.internal.FunctionReferenceImpl

private class ClickCertificateItemReference(
    obj: ProfilePreviewViewModel,
) : FunctionReferenceImpl(1, obj, ProfilePreviewViewModel::class.java, "clickCertificateItem", "clickCertificateItem(Lcom/melrazo/candidate/profile/domain/models/CertificateProfileModel;)V", 0),
    (CertificateProfileModel?) -> Any? {
    override fun invoke(p1: CertificateProfileModel?) = (receiver as ProfilePreviewViewModel).clickCertificateItem(p1)
}
