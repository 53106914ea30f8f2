/*
 * Read-only shortcuts to a photo's photoAttr file id, name and type, each null when photoAttr is
 * null.
 */
package com.melrazo.core.domain.models.vacancy.dto

val VacancyShortJobPhotoDTO.fileId: String?
    get() = photoAttr?.fileId

val VacancyShortJobPhotoDTO.fileName: String?
    get() = photoAttr?.getFileName()

val VacancyShortJobPhotoDTO.fileType: String?
    get() = photoAttr?.getFileType()
