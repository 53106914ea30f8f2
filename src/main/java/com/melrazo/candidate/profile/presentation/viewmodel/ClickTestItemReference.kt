/*
 * Exposes ProfilePreviewViewModel.clickTestItem as a bound (ClientTestModel) -> Unit; invoke
 * passes its ClientTestModel argument to that method after casting the stored receiver back to the
 * view model.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import com.melrazo.core.domain.models.client_tests.ClientTestModel
import kotlin.jvm.internal.FunctionReferenceImpl

private class ClickTestItemReference(
    obj: ProfilePreviewViewModel,
) : FunctionReferenceImpl(1, obj, ProfilePreviewViewModel::class.java, "clickTestItem", "clickTestItem(Lcom/melrazo/core/domain/models/client_tests/ClientTestModel;)V", 0),
    (ClientTestModel) -> Any? {
    override fun invoke(p1: ClientTestModel) = (receiver as ProfilePreviewViewModel).clickTestItem(p1)
}
