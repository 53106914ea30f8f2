/*
 * Saves a download's body into a file as a flow of DownloadState: Downloading with the percent
 * written so far (0 while the length is unknown), then Finished, or Failed when reading or writing
 * throws. The body is closed at the end either way.
 */
package com.melrazo.compose.forms.network

import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody

internal fun ResponseBody.saveFileFlow(dstFilePath: String): Flow<DownloadState> = flow {
    emit(DownloadState.Downloading(0))
    try {
        val total = contentLength()
        byteStream().use { input ->
            File(dstFilePath).outputStream().use { output ->
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                var written = 0L
                var lastProgress = 0
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    written += read
                    if (total > 0) {
                        val progress = (written * 100 / total).toInt()
                        if (progress != lastProgress) {
                            lastProgress = progress
                            emit(DownloadState.Downloading(progress))
                        }
                    }
                }
            }
        }
        emit(DownloadState.Finished)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        emit(DownloadState.Failed(e))
    } finally {
        close()
    }
}.flowOn(Dispatchers.IO)
