/*
 * Classifies redirect paths by fixed path prefixes.
 */
package com.melrazo.services.presentation.viewmodel

import com.melrazo.core.domain.models.services.dto.DynamicFormType

/**
 * Проверяет, ведёт ли [actionUrl] к заявкам.
 */
fun isStatementsRedirect(actionUrl: String): Boolean {
    return actionUrl.startsWith("/auth/candidate/services/applications") ||
            actionUrl.startsWith("/auth/manager/services/applications")
}


/**
 * Проверяет, ведёт ли [actionUrl] к разделу запросов документов.
 */
fun isDocRequestsRedirect(actionUrl: String, formType: DynamicFormType? = null): Boolean {
    // Candidate docrequests paths always match. Application paths count only when formType is
    // DocRequest, so with the default null formType they never match.
    return actionUrl.startsWith("/auth/candidate/docrequests") ||
            actionUrl.startsWith("/candidate/docrequests") ||
            (formType == DynamicFormType.DocRequest && isStatementsRedirect(actionUrl))
}
