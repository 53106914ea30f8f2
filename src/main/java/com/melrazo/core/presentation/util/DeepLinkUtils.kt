/*
 * Turns a server-described action request into an in-app deep link string, chosen by the request's
 * mnemonic. Fixed screens map to constant URIs. Form and download actions wrap the request in a
 * model, serialize it to JSON with the given Gson, URI-encode it, and append it as the last path
 * segment, so the target screen can rebuild the model from the link. Mnemonics with no route give
 * null, leaving the caller to handle the action another way.
 */
package com.melrazo.core.presentation.util

import android.net.Uri
import com.google.gson.Gson
import com.melrazo.compose.forms.json.entity.action.FJBffRequest
import com.melrazo.core.domain.models.dto.DownloadFormFileDTO
import com.melrazo.core.domain.models.services.DocRequestsTab
import com.melrazo.core.domain.models.services.dto.ConfigurableForm
import com.melrazo.core.domain.models.services.dto.DynamicFormType
import com.melrazo.core.extension.toJson

object DeepLinkUtils {

    /**
     * The result depends only on dto.mnemonic. encapsulatedId is read only for "company". For
     * example, "myRequests" yields the certificates link with its tab query set from
     * DocRequestsTab.My.argument.
     */
    fun parse(
        gson: Gson,
        dto: FJBffRequest,
        encapsulatedId: String = ""
    ): String? {
        // The three form branches ("serviceItem", "educationalProgramItem", "configurableForm")
        // wrap the whole dto in a ConfigurableForm. They differ only in formType (null for
        // "configurableForm") and in the path prefix placed before the encoded JSON.
        when (dto.mnemonic) {
            "servicesList" -> return "rostrud://services/statements"
            "serviceItem" -> return getDeepLink(
                gson,
                ConfigurableForm(
                    formBffTdo = dto,
                    formType = DynamicFormType.Statement
                )
            ) { "rostrud://services/statements/dynamic_form/$it" }
            "myRequests" -> return "rostrud://services/certificates_and_extracts?tab=${DocRequestsTab.My.argument}"
            "myCalendar" -> return "rostrud://services/my_calendar"
            "individualPlan" -> return "rostrud://services/individual_plans"
            "resumesList" -> return "rostrud://employer/candidates"
            "myResumesList" -> return "rostrud://candidate/cvs"
            "myVacanciesList" -> return "rostrud://employer/vacancies"
            "vacanciesList" -> return "rostrud://candidate/vacancies"
            "vacanciesMap" -> return "rostrud://candidate/vacancies/map"
            "vacanciesFilters" -> return "rostrud://candidate/vacancies/filter"
            "myInterestsList" -> return "rostrud://messages/feedbacks"
            "myInterviewsList" -> return "rostrud://misc/interviews"
            "news" -> return "rostrud://misc/news"
            "educationalProgramsList" -> return "rostrud://services/educational_programs"
            "educationalProgramItem" -> return getDeepLink(
                gson,
                ConfigurableForm(
                    formBffTdo = dto,
                    formType = DynamicFormType.EducationProgram
                )
            ) { "rostrud://services/educational_programs/dynamic_form/$it" }
            "docRequests" -> return "rostrud://services/certificates_and_extracts"
            "applicantsRequests" -> return "rostrud://services/citizens_statements"
            "supportMeasuresList" -> return "rostrud://services/support_measures"
            "mobilityProgram" -> return "rostrud://misc/mobility_program/${dto.queryParams?.get("regionCode")?.asString.orEmpty()}"
            "newsStory" -> return "rostrud://misc/news"
            "company" -> return "rostrud://company/${encapsulatedId}"
            "downloadFile" -> return getDownloadFileDeepLink(gson, dto)
            "configurableForm" -> return getDeepLink(
                gson,
                ConfigurableForm(
                    formBffTdo = dto,
                    formType = null
                )
            ) { "rostrud://services/dynamic_form/$it" }
            "web" -> {
                // "web" gets no in-app link, the same result as an unmatched mnemonic.
                return null
            }
            else -> return null
        }
    }

    /**
     * Needs url, targetSystem and the urlMethod name all non-null and non-blank. If any is
     * missing, the result is null rather than a partial link.
     */
    private fun getDownloadFileDeepLink(
        gson: Gson,
        dto: FJBffRequest,
    ): String? {
        val urlString = dto.url?.takeUnless { it.isBlank() } ?: return null
        val targetSystem = dto.targetSystem?.takeUnless { it.isBlank() } ?: return null
        val urlMethod = dto.urlMethod?.name?.takeUnless { it.isBlank() } ?: return null
        // The file name is the URL's last path segment, so a URL whose path ends in
        // /files/report.pdf gives "report.pdf". The fallback applies when the URL has no path
        // segments.
        val urlFileName = Uri.parse(urlString).lastPathSegment ?: "UnknowFile"
        return getDeepLink(
            gson,
            DownloadFormFileDTO(
                url = urlString,
                targetSystem = targetSystem,
                urlMethod = urlMethod,
                fileName = urlFileName
            )
        ) { "rostrud://services/download_file/$it" }
    }

    /**
     * Uri.encode escapes every character outside the unreserved set, including slashes, so the
     * JSON stays a single path segment. For example, {"a":1} becomes %7B%22a%22%3A1%7D. onResult
     * only adds the route prefix.
     */
    private fun getDeepLink(gson: Gson, model: Any, onResult: (String) -> String): String {
        val modelJson = model.toJson(gson)
        val encodedJson = Uri.encode(modelJson)
        return onResult.invoke(encodedJson)
    }

}
