/*
 * Wraps forms-API downloads in a Flow of DownloadState, so request errors arrive as a single
 * Failed emission instead of being thrown. The FJFile overload works out the url and delegates to
 * the fixed-path overload, which saves the response with saveFileFlow. The destination overload
 * checks the response first, lets the caller choose the file from the header info, then saves to
 * it.
 */
package com.melrazo.compose.forms.network

import com.melrazo.compose.forms.api.IFormsApi
import com.melrazo.compose.forms.json.entity.FJFile
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import retrofit2.HttpException

// Public: принимает FJFile, сама вычисляет url/targetSystem/method.
suspend fun IFormsApi.downloadFile(
    file: FJFile,
    dstFilePath: String,
): Flow<DownloadState> {
    // The url from urlBff is preferred over the plain url, and if both are null one Failed state
    // is emitted.
    val url = file.urlBff?.url ?: file.url
        ?: return flow { emit(DownloadState.Failed(NullPointerException("Can no load file by null url $file"))) }
    val targetSystem = file.urlBff?.targetSystem
    val method = file.urlBff?.urlMethod?.name
    return downloadFile(url, targetSystem, method, dstFilePath)
}

// Public: целевой путь известен заранее.
suspend fun IFormsApi.downloadFile(
    url: String,
    targetSystem: String?,
    urlMethod: String?,
    dstFilePath: String,
): Flow<DownloadState> {
    val response = try {
        downloadFile(url, targetSystem, urlMethod)
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the caller is not reported as a Failed state.
        throw e
    } catch (e: Exception) {
        return flow { emit(DownloadState.Failed(e)) }
    }
    return response.saveFileFlow(dstFilePath)
}

// Public: целевой файл выбирает destination по заголовкам и типу ответа.
@Suppress("CyclomaticComplexMethod")
suspend fun IFormsApi.downloadFile(
    url: String,
    targetSystem: String?,
    urlMethod: String?,
    destination: (info: DownloadFileInfo) -> File,
): Flow<DownloadState> {
    val response = try {
        downloadFileResponse(url, targetSystem, urlMethod)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        return flow { emit(DownloadState.Failed(e)) }
    }
    val body = response.body()
    if (!response.isSuccessful || body == null) {
        // The error body is closed to release the response before Failed is returned.
        response.errorBody()?.close()
        return flow { emit(DownloadState.Failed(HttpException(response))) }
    }
    val contentType = body.contentType()
    if (contentType != null && contentType.isErrorBody()) {
        body.close()
        return flow { emit(DownloadState.Failed(NotAFileException(contentType))) }
    }
    val info = DownloadFileInfo.from(response.headers(), contentType)
    val file = destination(info)
    // Any Failed emission deletes the chosen file, so no partial output is left.
    return body.saveFileFlow(file.canonicalPath)
        .onEach { if (it is DownloadState.Failed) file.delete() }
}
