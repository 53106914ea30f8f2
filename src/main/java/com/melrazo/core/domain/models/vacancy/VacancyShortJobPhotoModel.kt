/*
 * Models a vacancy job photo that is either already on the server or a local file still waiting
 * for upload. Server photos come from DTOs through the companion invoke. Local picks come from the
 * secondary constructor. Outgoing, a model becomes a DTO that references its id, or, while not
 * uploaded, an upload request carrying the file's contents. Parcelable support writes and reads
 * the six fields in one shared order.
 */
package com.melrazo.core.domain.models.vacancy

import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import com.melrazo.core.data.network.request.FileModerableAttr
import com.melrazo.core.data.network.request.FileUpdateRequest
import com.melrazo.core.domain.models.vacancy.dto.VacancyShortJobPhotoDTO
import com.melrazo.core.domain.models.vacancy.dto.fileId
import com.melrazo.core.domain.models.vacancy.dto.fileName
import com.melrazo.core.domain.models.vacancy.dto.fileType
import java.io.File

data class VacancyShortJobPhotoModel(
    val id: String?,
    val url: String?,
    val fileId: String?,
    val filePath: String?,
    val fileName: String,
    val fileType: String,
) : Parcelable {

    /**
     * Builds a locally picked photo with no id, url or fileId, so it counts as not uploaded and
     * toVacancyShortJobPhotoDTO returns null for it.
     */
    constructor(
        filePath: String,
        fileName: String,
        fileType: String
    ) : this(
        id = null,
        url = null,
        fileId = null,
        filePath = filePath,
        fileName = fileName,
        fileType = fileType
    )

    /**
     * Only a server fileId marks a photo as uploaded; id and url play no part in this check.
     */
    val isUploaded: Boolean
        get() = fileId != null

    /**
     * Prefers the server url and falls back to the local path; both may be null.
     */
    val photoUrl get() = url ?: filePath

    fun toVacancyShortJobPhotoDTO() = if (id == null) {
        null
    } else {
        VacancyShortJobPhotoDTO().also {
            it.id = id
            it.photoAttr = FileModerableAttr(id)
        }
    }

    /**
     * Returns null for uploaded photos and for local ones without filePath. The return inside run
     * leaves this whole method because run is inline. The whole file is read into memory and
     * Base64-encoded without line breaks, and a missing or unreadable file makes readBytes throw.
     */
    fun toFileUpdateRequest(): FileUpdateRequest? = if (isUploaded) {
        null
    } else {
        val data = run {
            val file = filePath?.let { File(it) } ?: run { return null }
            val bytes = file.readBytes()
            Base64.encodeToString(bytes, Base64.NO_WRAP)
        }
        FileUpdateRequest(
            name = fileName,
            type = fileType,
            rawData = data
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads the fields back in exactly this order, so both sides must change
     * together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(url)
            writeString(fileId)
            writeString(filePath)
            writeString(fileName)
            writeString(fileType)
        }
    }

    class Creator : Parcelable.Creator<VacancyShortJobPhotoModel> {
        override fun createFromParcel(parcel: Parcel): VacancyShortJobPhotoModel {
            return VacancyShortJobPhotoModel(
                id = parcel.readString(),
                url = parcel.readString(),
                fileId = parcel.readString(),
                filePath = parcel.readString(),
                fileName = parcel.readString()!!,
                fileType = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<VacancyShortJobPhotoModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VacancyShortJobPhotoModel> = Creator()

        /**
         * Returns null when id, url or fileId is missing, while a missing name or type gets a
         * default; filePath stays null because the file lives on the server.
         */
        operator fun invoke(dto: VacancyShortJobPhotoDTO?): VacancyShortJobPhotoModel? =
            dto?.let {
                val id = it.id?.toString() ?: return null
                val url = it.url ?: return null
                val fileId = it.fileId ?: return null
                val fileName = it.fileName ?: "unknown"
                val fileType = it.fileType ?: "image/*"
                VacancyShortJobPhotoModel(
                    id = id,
                    url = url,
                    fileId = fileId,
                    filePath = null,
                    fileName = fileName,
                    fileType = fileType
                )
            }

        fun testInstance(id: String = "0") =
            VacancyShortJobPhotoModel(
                id = id,
                url = null,
                fileId = "fileId",
                filePath = null,
                fileName = "fileName.png",
                fileType = "image/png"
            )

        fun testInstances() = listOf(testInstance())

        /**
         * Skips DTOs that invoke rejects; a null list gives an empty list.
         */
        operator fun invoke(list: List<VacancyShortJobPhotoDTO>?) = list?.mapNotNull { invoke(it) } ?: listOf()
    }
}
