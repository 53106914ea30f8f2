/*
 * Shows the download screen for one form file, switching among progress, success and failure
 * panels. The public composable reads the state flows and file name from DownloadFormFileVewModel
 * and hands them, with the view model's callbacks, to a private stateless overload that the
 * previews also call with fixed data. That overload picks a panel from the DownloadState variant,
 * and each panel is a centered column with a title, a status element and one button.
 * downloadFailureMessage turns a failed download's Throwable into the text of the failure panel,
 * folding server-side errors into one generic message.
 */
package com.melrazo.services.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.view.RTButtonMain
import com.melrazo.compose.design.view.RTButtonSecondary
import com.melrazo.compose.design.view.RTContentDescription
import com.melrazo.compose.design.view.RTContentTitle
import com.melrazo.compose.design.view.RTLineProgress
import com.melrazo.compose.design.view.RTPreview
import com.melrazo.compose.design.view.toAnnotatedString
import com.melrazo.compose.forms.network.DownloadState
import com.melrazo.compose.forms.network.NotAFileException
import com.melrazo.core.data.network.exceptions.ServerException
import com.melrazo.services.R
import com.melrazo.services.presentation.viewmodel.DownloadFormFileVewModel

import java.io.File

import retrofit2.HttpException

/**
 * Connects the view model to the stateless layout. Each collected flow triggers recomposition when
 * it emits, so progress, completion and the downloaded file show up without any further wiring.
 */
@Composable
fun DownloadFormFileView(
    modifier: Modifier,
    downloadFormFileVewModel: DownloadFormFileVewModel
) {

    // The collected value can be null before the flow has a state. That null is replaced below
    // with Downloading(0), so the screen opens on an empty progress bar rather than with no panel.
    val downloadState = downloadFormFileVewModel.downloadStateFlow.collectAsState().value
    val downloadDto = downloadFormFileVewModel.downloadFormFileDTO
    // This may still be null after the state reaches Finished. The success panel guards its open
    // button against that case.
    val downloadFile = downloadFormFileVewModel.downloadFileFlow.collectAsState().value

    DownloadFormFileView(
        modifier = modifier,
        fileName = downloadDto.fileName,
        file = downloadFile,
        downloadState = downloadState ?: DownloadState.Downloading(0),
        onOpenClick = downloadFormFileVewModel::onOpenClick,
        onCancelClick = downloadFormFileVewModel::onCancelClick,
        onReplyClick = downloadFormFileVewModel::onReplyClick,
        linkInteractionListener = downloadFormFileVewModel.linkInteractionListener
    )

}

/**
 * Renders the initial downloading screen with zero progress and no file, the same state a null
 * flow value is mapped to.
 */
@RTPreview
@Composable
private fun DownloadFormFileViewDownloadingPreview() {
    RTThemePreview(
        modifier = Modifier.fillMaxSize()
    ) {
        DownloadFormFileView(
            fileName = "some_file.pdf",
            downloadState = DownloadState.Downloading(0),
            file = null,
            onOpenClick = {},
            onCancelClick = {},
            onReplyClick = {},
            modifier = Modifier.fillMaxSize(),
            linkInteractionListener = LinkInteractionListener {}
        )
    }
}

/**
 * Stateless layout that takes only plain values and lambdas, so previews can drive it without a
 * view model. The outer 16 dp padding and the centered content are shared by all three panels.
 */
@Composable
private fun DownloadFormFileView(
    modifier: Modifier,
    fileName: String,
    file: File?,
    downloadState: DownloadState,
    onOpenClick: (File) -> Unit,
    onCancelClick: () -> Unit,
    onReplyClick: () -> Unit,
    linkInteractionListener: LinkInteractionListener
) {
    Box(
        modifier = modifier
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // Exactly one panel is shown per state. Only the success panel receives the file, and only
        // the failure panel receives the Failed state with its error.
        when (downloadState) {
            is DownloadState.Downloading -> {
                DownloadFormProgressStateView(
                    modifier = Modifier.fillMaxWidth(),
                    downloadState = downloadState,
                    fileName = fileName,
                    onCancelClick = onCancelClick,
                    linkInteractionListener = linkInteractionListener
                )
            }
            is DownloadState.Finished -> {
                DownloadFormSuccessStateView(
                    modifier = Modifier.fillMaxWidth(),
                    file = file,
                    fileName = fileName,
                    onOpenClick = onOpenClick,
                    linkInteractionListener = linkInteractionListener
                )
            }
            is DownloadState.Failed -> {
                DownloadFormErrorStateView(
                    modifier = Modifier.fillMaxWidth(),
                    fileName = fileName,
                    state = downloadState,
                    onReplyClick = onReplyClick,
                    linkInteractionListener = linkInteractionListener
                )
            }
        }
    }
}

@RTPreview
@Composable
private fun DownloadFormProgressStateViewPreview() {
    RTThemePreview(
        modifier = Modifier.fillMaxWidth()
    ) {
        DownloadFormProgressStateView(
            modifier = Modifier.fillMaxWidth(),
            fileName = "some_file.pdf",
            downloadState = DownloadState.Downloading(50),
            onCancelClick = {},
            linkInteractionListener = LinkInteractionListener { }
        )
    }
}

@Composable
private fun DownloadFormProgressStateView(
    modifier: Modifier,
    fileName: String,
    downloadState: DownloadState.Downloading,
    onCancelClick: () -> Unit,
    linkInteractionListener: LinkInteractionListener,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Unlike the other panels, the title here is a raw concatenated string, and the listener
        // is passed as a named argument instead of through toAnnotatedString.
        RTContentTitle(
            modifier = Modifier.fillMaxWidth(),
            text = "Скачивание файла:" + fileName,
            false,
            false,
            linkInteractionListener = linkInteractionListener
        )
        // The progress is passed together with the literals 0 and 100. The preview feeds 50 and
        // the fallback state feeds 0, both on that scale.
        RTLineProgress(
            modifier = Modifier.fillMaxWidth(),
            progress = downloadState.progress,
            0,
            100
        )
        // The cancel action is only forwarded from here. Whatever state follows reaches this
        // screen through the view model's flows.
        RTButtonSecondary(
            text = "Отмена",
            onClick = onCancelClick,
        )
    }
}

@RTPreview
@Composable
private fun DownloadFormSuccessStateViewPreview() {
    RTThemePreview(
        modifier = Modifier.fillMaxWidth()
    ) {
        DownloadFormSuccessStateView(
            modifier = Modifier.fillMaxWidth(),
            fileName = "some_file.pdf",
            file = null,
            onOpenClick = {},
            linkInteractionListener = LinkInteractionListener { }
        )
    }
}

/**
 * Shown when the state is Finished. The title and the success description are both turned into
 * annotated strings with the shared link listener, so links inside them route to the same handler.
 */
@Composable
private fun DownloadFormSuccessStateView(
    modifier: Modifier,
    file: File?,
    fileName: String,
    onOpenClick: (File) -> Unit,
    linkInteractionListener: LinkInteractionListener,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        RTContentTitle(
            modifier = Modifier.fillMaxWidth(),
            text = "Файл: $fileName".toAnnotatedString(linkInteractionListener),
            false,
            false
        )
        RTContentDescription(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.services_download_status_success)
                .toAnnotatedString(linkInteractionListener),
            false,
            false
        )
        // The click handler checks the file for null on every tap. If Finished arrives before the
        // file flow emits, tapping does nothing until a later recomposition supplies the file.
        RTButtonMain(
            text = "Открыть",
            onClick = {
                if (file != null) {
                    onOpenClick.invoke(file)
                }
            },
        )
    }
}

@RTPreview
@Composable
private fun DownloadFormErrorStateViewPreview() {
    RTThemePreview(
        modifier = Modifier.fillMaxWidth()
    ) {
        DownloadFormErrorStateView(
            modifier = Modifier.fillMaxWidth(),
            fileName = "some_file.pdf",
            state = DownloadState.Failed(Error("Some error")),
            onReplyClick = {},
            linkInteractionListener = LinkInteractionListener { }
        )
    }
}

/**
 * Shown when the state is Failed. The description text comes from downloadFailureMessage, and the
 * button hands off to the reply callback so the view model can decide how to retry.
 */
@Composable
private fun DownloadFormErrorStateView(
    modifier: Modifier,
    fileName: String,
    state: DownloadState.Failed,
    onReplyClick: () -> Unit,
    linkInteractionListener: LinkInteractionListener,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        RTContentTitle(
            modifier = Modifier.fillMaxWidth(),
            text = "Файл: $fileName".toAnnotatedString(linkInteractionListener),
            false,
            false
        )
        // The resource string is resolved here, in composition, and passed in as text. This keeps
        // downloadFailureMessage a plain function that needs no Compose context.
        RTContentDescription(
            modifier = Modifier.fillMaxWidth(),
            text = downloadFailureMessage(
                error = state.error,
                serverUnavailable = stringResource(com.melrazo.core.R.string.network_error_server_unavailable),
            ).toAnnotatedString(linkInteractionListener),
            false,
            isError = true
        )
        RTButtonSecondary(
            text = "Попробовать еще раз",
            onClick = onReplyClick,
        )
    }
}

/**
 * Server-side failures (5xx responses, a non-file body or an HTML page) are reported with the
 * generic [serverUnavailable] text; any other error shows its own message.
 */
fun downloadFailureMessage(
    error: Throwable,
    serverUnavailable: String,
): String {
    // A null message becomes an empty string, so both the HTML check and the fallback text work
    // without null handling.
    val errorMessage = error.localizedMessage.orEmpty()
    // The match ignores case, so a body such as "<HTML><body>" also counts as a server page.
    val isHtmlResponse = errorMessage.contains("<html", ignoreCase = true)
    // Any one condition is enough. For example, an HttpException with code 503 or a
    // ServerException with code 502 yields serverUnavailable, while a 404 HttpException does not,
    // and its own message is shown.
    val isBackendFailure = (error is ServerException && error.code >= 500) ||
        (error is HttpException && error.code() >= 500) ||
        error is NotAFileException ||
        isHtmlResponse

    // For example, an exception with the message "timeout" produces the prefix followed by
    // "timeout". An exception with no message produces the prefix with nothing after it.
    return if (isBackendFailure) {
        serverUnavailable
    } else {
        "Не удалось скачать: $errorMessage"
    }
}
