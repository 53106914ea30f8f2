/*
 * Holds a short-job vacancy as an immutable parcelable value, built from a VacancyShortJobDTO by
 * the companion invoke and turned back into one by toVacancyShortJobDTO. Photo edits return
 * copies, so callers must keep the returned instance. Dates use the dd.MM.yyyy pattern, and local
 * photo files can feed upload requests or be deleted from disk.
 */
package com.melrazo.core.domain.models.vacancy

import android.os.Parcel
import android.os.Parcelable

import com.melrazo.core.R
import com.melrazo.core.data.network.request.FileUpdateRequest
import com.melrazo.core.domain.models.TypeModel
import com.melrazo.core.domain.models.vacancy.dto.VacancyShortJobDTO
import com.melrazo.core.extension.print
import com.melrazo.core.extension.toDate

import kotlinx.parcelize.Parcelize

import java.io.File
import java.util.Date

@Parcelize
data class VacancyShortJobModel(
    val id: String? = null,
    val dateStart: Date? = null,
    val dateStop: Date? = null,
    val groupWorkers: Boolean = false,
    val busyKind: TypeModel? = null,
    val category: TypeModel? = null,
    val paymentMethod: TypeModel? = null,
    val photos: List<VacancyShortJobPhotoModel> = emptyList(),
    val isRemoteJob: Boolean = false,
    val numberOfJobs: Int = 0
) : Parcelable {

    companion object {

        /**
         * date format = "09.03.2000"
         * */
        private const val DATE_FORMAT = "dd.MM.yyyy"

        /**
         * Returns null for a null DTO; nested types are converted only when present, otherwise the
         * model field stays null.
         */
        operator fun invoke(dto: VacancyShortJobDTO?) = dto?.let {
            VacancyShortJobModel(
                id = dto.id,
                dateStart = dto.dateStart.toDate(),
                dateStop = dto.dateStop.toDate(),
                groupWorkers = dto.groupWorkers,
                category = dto.jobCategory?.let { TypeModel(dto = it) },
                busyKind = dto.busyKind?.let { TypeModel(dto = it) },
                paymentMethod = dto.paymentMethod?.let { TypeModel(dto = it) },
                photos = VacancyShortJobPhotoModel(list = dto.photos),
                isRemoteJob = dto.isRemoteJob,
                numberOfJobs = dto.numberOfJobs
            )
        }

        /**
         * Fixed sample with a 2000 to 2020 period, remote work and one job, built from the other
         * models' test instances.
         */
        fun testInstance(): VacancyShortJobModel {
            val startDate: Date = "01.01.2000".toDate(pattern = DATE_FORMAT)!!
            val stopDate: Date = "01.01.2020".toDate(pattern = DATE_FORMAT)!!
            val category = TypeModel.testInstance()
            val busyKind = TypeModel.testInstance()
            val paymentMethod = TypeModel.testInstance()
            val photos = VacancyShortJobPhotoModel.testInstances()

            return VacancyShortJobModel(
                id = "0",
                dateStart = startDate,
                dateStop = stopDate,
                groupWorkers = true,
                category = category,
                busyKind = busyKind,
                paymentMethod = paymentMethod,
                photos = photos,
                isRemoteJob = true,
                numberOfJobs = 1
            )
        }
    }

    /**
     * At four photos the button still shows; at five it hides.
     */
    val isAddPhotoButtonVisible get() = photos.size < 5

    val isShowPhotosButtonVisible get() = photos.isNotEmpty()

    /**
     * Returns null instead of an empty list when there are no photos, and drops photos without a
     * URL, so the result can be shorter than photos.
     */
    val photosUrls: List<String>? get() = photos
        .takeIf { it.isNotEmpty() }
        ?.mapNotNull { it.photoUrl }

    fun getDateStartText() = dateStart?.print(format = DATE_FORMAT)

    fun getDateStopText() = dateStop?.print(format = DATE_FORMAT)

    /**
     * A start alone gives just that date, e.g. 01.01.2000; both give 01.01.2000-01.01.2020; a stop
     * date without a start gives null.
     */
    val workingPeriodText: String? get() = when {
        getDateStartText() == null -> null
        getDateStopText() == null -> getDateStartText()
        else -> "${getDateStartText()}-${getDateStopText()}"
    }

    /**
     * getString resolves the resource id, so three photos yield "3", a space, then the resolved
     * unit text.
     */
    fun getPhotosText(getString: (Int) -> (String)): String =
        "${photos.size} ${getString(R.string.pcs)}"

    fun withAddedPhotos(filePath: String, fileName: String, fileType: String) =
        withAddedPhotos(model = VacancyShortJobPhotoModel(filePath, fileName, fileType))

    fun withAddedPhotos(model: VacancyShortJobPhotoModel) =
        copy(photos = photos + model)

    /**
     * List minus drops only the first photo equal to model and returns the list unchanged if none
     * matches.
     */
    fun withRemovedPhotos(model: VacancyShortJobPhotoModel) =
        copy(photos = photos - model)

    /**
     * Photos with no file path, or whose file no longer exists, are skipped.
     */
    fun deleteUploadFiles() {
        val filePaths = photos
            .mapNotNull { it.filePath }

        val files = filePaths
            .map { File(it) }

        val filesToDelete = files.filter { it.exists() }

        for (f in filesToDelete) {
            f.delete()
        }
    }

    fun toFileUpdateRequestList(): List<FileUpdateRequest> = photos
        .mapNotNull { it.toFileUpdateRequest() }

    fun toVacancyShortJobDTO() = VacancyShortJobDTO().apply {
        this.id = this@VacancyShortJobModel.id
        // A missing date is sent as 0L, the epoch in milliseconds.
        this.dateStart = this@VacancyShortJobModel.dateStart?.time ?: 0L
        this.dateStop = this@VacancyShortJobModel.dateStop?.time ?: 0L
        this.groupWorkers = this@VacancyShortJobModel.groupWorkers
        this.jobCategory = this@VacancyShortJobModel.category?.toTypeDTO()
        this.busyKind = this@VacancyShortJobModel.busyKind?.toTypeDTO()
        this.paymentMethod = this@VacancyShortJobModel.paymentMethod?.toTypeDTO()
        // An empty result, including when every photo fails to convert, is sent as null rather
        // than an empty list.
        this.photos = this@VacancyShortJobModel.photos.mapNotNull { it.toVacancyShortJobPhotoDTO() }.ifEmpty { null }
        this.isRemoteJob = this@VacancyShortJobModel.isRemoteJob
        this.numberOfJobs = this@VacancyShortJobModel.numberOfJobs
    }
}
