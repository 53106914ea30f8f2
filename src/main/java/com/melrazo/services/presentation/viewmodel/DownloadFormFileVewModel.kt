/*
 * Drives one file download for a form action. Creating the model starts the download, collected
 * states go to downloadStateFlow, and the chosen destination goes to downloadFileFlow. Every start
 * goes through onDownloadFile, which keeps the coroutine in job so that cancel, retry and
 * onCleared can stop it through cancelDownload. The destination name is picked inside the download
 * callback, once the file info is known.
 */
package com.melrazo.services.presentation.viewmodel

import androidx.compose.ui.text.LinkInteractionListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melrazo.compose.forms.api.IFormsApi
import com.melrazo.compose.forms.network.DownloadState
import com.melrazo.compose.forms.network.downloadFile
import com.melrazo.compose.forms.network.resolveFileName
import com.melrazo.core.domain.models.dto.DownloadFormFileDTO
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.AppFolders
import com.melrazo.services.extension.getServicesLinkInteractionListener

import java.io.File
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Вьюмодель загрузки файла, связанного с услугой:
 * - при создании сразу начинает загрузку;
 * - предоставляет ссылки [downloadStateFlow] и [downloadFileFlow] для работы с
 * информацией о загрузке и получения загруженного файла;
 * - позволяет повторно выполнить загрузку или отменить;
 * - отменяет загрузку при [onCleared].
 */
class DownloadFormFileVewModel(
    private val resourcesRepo: ResourcesRepo,
    private val appFolders: AppFolders,
    private val formApi: IFormsApi,
    navigationManager: NavigationManager,
    val downloadFormFileDTO: DownloadFormFileDTO,
) : ViewModel() {

    private var job: Job? = null

    /** Обработчик ссылок во view. */
    val linkInteractionListener: LinkInteractionListener = getServicesLinkInteractionListener(
        navigationManager,
        resourcesRepo
    )

    /**
     * Starts as null, but init replaces it with Downloading(0) before the constructor returns.
     */
    val downloadStateFlow = MutableStateFlow<DownloadState?>(null)
    /**
     * Set as soon as a destination is chosen, so onCancelClick can delete that file even if the
     * download never completes.
     */
    val downloadFileFlow = MutableStateFlow<File?>(null)

    init {
        onDownloadFile(
            downloadFormFileDTO.url,
            downloadFormFileDTO.targetSystem,
            downloadFormFileDTO.urlMethod,
            downloadFormFileDTO.fileName
        )
    }

    /** Скачивает файл через [formApi]; имя файла определяется через resolveFileName
     * с учётом [preferredFileName]. */
    private fun onDownloadFile(
        url: String,
        targetSystem: String,
        urlMethod: String,
        preferredFileName: String
    ) {
        downloadStateFlow.update { DownloadState.Downloading(0) }

        // The IO dispatcher keeps the file-system checks in emptyDestFile off the main thread.
        // collectLatest forwards each state into downloadStateFlow.
        job = viewModelScope.launch(Dispatchers.IO) {
            formApi.downloadFile(
                url,
                targetSystem,
                urlMethod
            ) { info ->
                val extFile = emptyDestFile(info.resolveFileName(preferredFileName))
                downloadFileFlow.value = extFile
                extFile
            }.collectLatest {
                downloadStateFlow.emit(it)
            }
        }
    }

    /** Подбирает свободное имя файла в папке загрузок из [appFolders]: расширение берётся из
     * [fileName] (или .pdf по умолчанию), при необходимости добавляется суффикс. */
    private fun emptyDestFile(fileName: String): File {
        var file = File(appFolders.downloadFolder, fileName)
        // Если расширения нет, добавляем .pdf
        if (file.extension.isBlank()) {
            // Example: report becomes report.pdf. The canonical path is used only to append the
            // suffix, because the loop rebuilds the file inside downloadFolder from its name
            // parts.
            file = File(file.canonicalPath + ".pdf")
        }

        var i = 0
        var candidate: File
        // Tries report.pdf, then report_1.pdf, report_2.pdf and so on, and returns the first name
        // not already on disk.
        do {
            candidate = File(
                appFolders.downloadFolder,
                file.nameWithoutExtension + (if (i > 0) "_$i." else ".") + file.extension
            )
            i++
        } while (candidate.exists())
        return candidate
    }

    /** Открывает загруженный файл через [resourcesRepo]. */
    fun onOpenClick(file: File) {
        resourcesRepo.openFile(file)
    }

    /** Отменяет загрузку файла и переводит состояние в ошибку отмены. */
    fun onCancelClick() {
        cancelDownload()
        // Удаляем файл если он создался
        downloadFileFlow.value?.delete()

        // A user cancellation is reported as a Failed state carrying an IOException, not as a
        // separate state.
        downloadStateFlow.update { DownloadState.Failed(IOException("Отменен пользователем")) }
    }

    /** Повторно запускает загрузку выбранного файла. */
    fun onReplyClick() {
        // Stopping the old job first keeps two collectors from writing to downloadStateFlow. A
        // file left by the earlier attempt is not deleted here, so emptyDestFile gives the new
        // file a suffixed name.
        cancelDownload()
        onDownloadFile(
            downloadFormFileDTO.url,
            downloadFormFileDTO.targetSystem,
            downloadFormFileDTO.urlMethod,
            downloadFormFileDTO.fileName
        )
    }

    /** Отменяет корутинную задачу загрузки (Job). Используется как для
     * отмены в [onCancelClick], так и для отмены предыдущей загрузки в [onReplyClick] */
    private fun cancelDownload() {
        job?.cancel()
        job = null
    }

    /** Вызывается при уничтожении viewmodel - отменяет загрузку. */
    override fun onCleared() {
        super.onCleared()
        cancelDownload()
    }
}
