/*
 * Maps a form action to a download DTO, or returns null when the action is not a complete download
 * action.
 */
package com.melrazo.services.presentation.viewmodel

import com.melrazo.compose.forms.json.entity.action.FJBffRequest
import com.melrazo.core.domain.models.dto.DownloadFormFileDTO

import java.net.URLDecoder

import kotlin.text.Charsets

/**
 * Копирует данные из [FJBffRequest] в DTO для работы с файлами (загрузка/открытие).
 */
internal fun FJBffRequest.toDownloadFormFileDTO(): DownloadFormFileDTO? {
    if (this.mnemonic != "downloadFile") return null
    val url = url?.ifBlank { null } ?: return null
    val targetSystem = targetSystem?.ifBlank { null } ?: return null
    val urlMethod = urlMethod?.name ?: return null
    // Example: a/report%20A.pdf?x=1 decodes to a/report A.pdf?x=1, then dropping the query and
    // path gives report A.pdf. Input that cannot be decoded stays raw, and an empty result becomes
    // file.
    val fileName = runCatching { URLDecoder.decode(url, Charsets.UTF_8.name()) }
        .getOrDefault(url)
        .substringBefore('?')
        .substringAfterLast('/')
        .ifBlank { "file" }
    return DownloadFormFileDTO(url, targetSystem, urlMethod, fileName)
}
