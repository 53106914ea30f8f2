/*
 * Handles taps on links in composed text by choosing one of three paths. A URL that matches a
 * known in-app route is navigated to directly. A download-form URL that carries a complete request
 * asks for confirmation and then opens the download dialog. Any other URL is made absolute if
 * needed and offered for opening in the browser after a confirmation alert.
 */
package com.melrazo.services.extension

import android.net.Uri
import android.util.Patterns
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import com.melrazo.compose.forms.getAppFormUrlBffTDO
import com.melrazo.compose.forms.isDownloadFileUri
import com.melrazo.core.R
import com.melrazo.core.domain.models.dto.DownloadFormFileDTO
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo

fun getServicesLinkInteractionListener(
    navigationManager: NavigationManager,
    resourcesRepo: ResourcesRepo
) = LinkInteractionListener { link ->
    if (link !is LinkAnnotation.Url) return@LinkInteractionListener
    // The deeplink check runs first, so a mapped link never reaches the alert flows below.
    val deeplink = getDeeplink(link)
    if (deeplink != null) {
        navigationManager.navigateTo(deeplink)
        return@LinkInteractionListener
    }
    navigationManager.openUrlLink(link.url, resourcesRepo)
}

/**
 * Only the exact relative string "../cvs/new" is mapped; anything else returns null and is handled
 * as a web link.
 */
private fun getDeeplink(url: LinkAnnotation.Url): String? = when (url.url) {
    "../cvs/new" -> "rostrud://candidate/resume/create"
    else -> null
}

private fun NavigationManager.openUrlLink(
    urlString: String,
    resourcesRepo: ResourcesRepo
) {
    val uri = Uri.parse(urlString)

    if (uri.isDownloadFileUri()) {
        val appFormUrlBffTDO = uri.getAppFormUrlBffTDO()
        val methodName = appFormUrlBffTDO?.urlMethod?.name
        val url = appFormUrlBffTDO?.url
        val targetSystem = appFormUrlBffTDO?.targetSystem
        // The name falls back to "temp_file" when there is no url or the url has no last path
        // segment.
        val fileName = url?.let { Uri.parse(it).lastPathSegment } ?: "temp_file"
        // If any of the three fields is missing or blank, the download branch is skipped and the
        // link is offered to the browser as an ordinary URL.
        if (!url.isNullOrBlank()
            && !targetSystem.isNullOrBlank()
            && !methodName.isNullOrBlank()
        ) {
            resourcesRepo.showAlert {
                title = "Перейти на экран «Загрузка файла»?"
                positiveButtonText = "Перейти"
                negativeButtonText = "Отмена"
                onPositiveClick = {
                    showDownloadDialog(
                        DownloadFormFileDTO(
                            url,
                            targetSystem,
                            methodName,
                            fileName,
                        ),
                        resourcesRepo.gson
                    )
                }
            }
            return
        }
    }

    // A string that fails the web-URL match is treated as a path on the fixed base site. For
    // example, "/vacancy/1/" is trimmed to "vacancy/1" and appended without re-encoding.
    val correctedUrlString = if (Patterns.WEB_URL.matcher(urlString).matches()) {
        urlString
    } else {
        val base = "https://trudvsem.ru"
        Uri.parse(base)
            .buildUpon()
            .appendEncodedPath(urlString.trim('/'))
            .build()
            .toString()
    }

    resourcesRepo.showAlert {
        title = "Открыть ссылку в браузере?"
        message = correctedUrlString
        positiveButtonText = "Открыть"
        negativeButtonText = resourcesRepo.getString(R.string.cancel)
        onPositiveClick = { resourcesRepo.openBrowser(correctedUrlString) }
    }
}
