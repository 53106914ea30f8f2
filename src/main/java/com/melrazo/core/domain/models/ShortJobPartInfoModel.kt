/*
 * Holds the short-job section of a CV as a form model. The UI uses its getters to check whether a
 * field is empty and to show text, with a dash when a date is missing. The companion invoke
 * functions build the model from a CvDTO or from its separate pieces. toCvShortJobPartInfoDTO and
 * toCvShortJobServiceDTOList map it back to DTOs. Parcelable is written by hand, so writeToParcel
 * and Creator.createFromParcel must handle the fields in the same order. Each nullable nested
 * model is preceded by an int presence marker.
 */
package com.melrazo.core.domain.models

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.melrazo.core.R
import com.melrazo.core.data.network.response.ProfessionalSphere
import com.melrazo.core.domain.models.cv.ServiceAndPriceModel
import com.melrazo.core.domain.models.cv.isValid
import com.melrazo.core.domain.models.cv.dto.CvDTO
import com.melrazo.core.domain.models.cv.dto.CvShortJobPartInfoDTO
import com.melrazo.core.domain.models.cv.dto.CvShortJobServiceDTO
import com.melrazo.core.domain.models.cv.dto.groupDescription
import com.melrazo.core.domain.models.cv.dto.position
import com.melrazo.core.domain.models.cv.dto.professionalSphere
import com.melrazo.core.domain.models.cv.dto.shortJobEndDate
import com.melrazo.core.domain.models.cv.dto.shortJobStartDate
import com.melrazo.core.domain.models.vacancy.ProfessionalSphereModel
import com.melrazo.core.extension.orDash
import com.melrazo.core.extension.print
import com.melrazo.core.extension.toDate
import java.util.Date

data class ShortJobPartInfoModel(
    val profession: String? = null,
    val isRemoteJob: Boolean = false,
    val professionalSphere: ProfessionalSphereModel? = null,
    val category: TypeModel? = null,
    val busyKind: TypeModel? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val servicesAndPrices: List<ServiceAndPriceModel> = emptyList(),
    val isWorkWithTeam: Boolean = false,
    val groupDescription: String? = null,
    val isRatingVisible: Boolean = false
) : Parcelable {

    fun isProfessionEmpty() = profession.isNullOrEmpty()

    fun isProfessionalSphereEmpty() = professionalSphere == null

    val professionalSphereText get() = professionalSphere?.name

    fun isCategoryEmpty() = category == null

    val categoryText get() = category?.text

    fun isTaskTypeEmpty() = busyKind == null

    val taskTypeText get() = busyKind?.text

    /**
     * True while the list holds fewer than MAXIMUM_NUMBER_OF_SERVICES entries: 19 services gives
     * true, 20 gives false.
     */
    val isAddServiceButtonVisible get() = servicesAndPrices.size < MAXIMUM_NUMBER_OF_SERVICES

    fun isStartDateEmpty() = startDate == null

    /**
     * When startDate is null, the safe call yields null and orDash supplies the placeholder text.
     */
    val startDateText get() = startDate?.print(DATE_FORMAT).orDash()

    fun isEndDateEmpty() = endDate == null

    val endDateText get() = endDate?.print(DATE_FORMAT).orDash()

    /**
     * With only a start date of 01.02.2024 this gives "01.02.2024", and with both dates it gives
     * "01.02.2024 - 03.02.2024". Without a start date it returns null, even if an end date is set.
     */
    val period get() = when {
        startDate == null -> null
        endDate == null -> startDate.print(DATE_FORMAT)
        else -> "${startDate.print(DATE_FORMAT)} - ${endDate.print(DATE_FORMAT)}"
    }

    /**
     * Counts as empty when there are no entries, or when the list fails the isValid extension from
     * the cv package.
     */
    fun isServicesAndPricesEmpty() = servicesAndPrices.isEmpty() || !servicesAndPrices.isValid()

    /**
     * The caller passes a resource lookup, so the model only picks the string id and the caller
     * resolves the text.
     */
    fun getIsRemoteWorkText(getString: (Int) -> String) =
        getString(if (isRemoteJob) R.string.yes else R.string.no)

    fun getIsWorkWithTeamText(getString: (Int) -> String) = getString(
        if (isWorkWithTeam) R.string.work_with_team else R.string.dont_work_with_team
    )

    /**
     * Requires every selectable field and both dates. groupDescription and the two boolean flags
     * are not checked.
     */
    fun isValid() = !isProfessionEmpty()
            && !isProfessionalSphereEmpty()
            && !isCategoryEmpty()
            && !isTaskTypeEmpty()
            && !isStartDateEmpty()
            && !isEndDateEmpty()
            && servicesAndPrices.isValid()

    /**
     * Profession, professional sphere, services and rating visibility are not copied here. The
     * services go through toCvShortJobServiceDTOList instead.
     */
    fun toCvShortJobPartInfoDTO() = CvShortJobPartInfoDTO().apply {
        isRemoteJob = this@ShortJobPartInfoModel.isRemoteJob
        jobCategory = this@ShortJobPartInfoModel.category?.toTypeDTO()
        busyKind = this@ShortJobPartInfoModel.busyKind?.toTypeDTO()
        shortJobStartDate = this@ShortJobPartInfoModel.startDate
        shortJobEndDate = this@ShortJobPartInfoModel.endDate
        // isWorkWithTeam resolves to the model's property, because the DTO receiver of apply has
        // no member with that name.
        haveGroup = isWorkWithTeam
        this.groupDescription = this@ShortJobPartInfoModel.groupDescription
    }

    /**
     * Returns null instead of an empty list when there are no services.
     */
    fun toCvShortJobServiceDTOList() = servicesAndPrices
        .map(ServiceAndPriceModel::toCvShortJobServiceDTO)
        .takeIf(List<CvShortJobServiceDTO>::isNotEmpty)

    companion object {

        private const val MAXIMUM_NUMBER_OF_SERVICES = 20

        private const val DATE_FORMAT = "dd.MM.yyyy"

        // A null CvDTO still gives a model, with defaults: no profession, an empty service list
        // and isRatingVisible false.
        operator fun invoke(dto: CvDTO?) = invoke(
            profession = dto?.position,
            professionalSphere = dto?.professionalSphere,
            services = dto?.services,
            isRatingVisible = dto?.isRatingVisible ?: false,
            dto = dto?.shortJobPart
        )

        // mapIndexed passes each service's list position together with its DTO to
        // ServiceAndPriceModel.invoke.
        operator fun invoke(
            profession: String?,
            professionalSphere: ProfessionalSphere?,
            services: List<CvShortJobServiceDTO>?,
            isRatingVisible: Boolean,
            dto: CvShortJobPartInfoDTO?
        ) = ShortJobPartInfoModel(
            profession = profession,
            isRemoteJob = dto?.isRemoteJob ?: false,
            professionalSphere = ProfessionalSphereModel.invoke(professionalSphere),
            category = dto?.jobCategory?.let(::TypeModel),
            busyKind = dto?.busyKind?.let(::TypeModel),
            startDate = dto?.shortJobStartDate,
            endDate = dto?.shortJobEndDate,
            servicesAndPrices = services
                ?.mapIndexed(ServiceAndPriceModel.Companion::invoke)
                ?: emptyList(),
            isWorkWithTeam = dto?.haveGroup ?: false,
            groupDescription = dto?.groupDescription,
            isRatingVisible = isRatingVisible
        )

        // Fixed instance with every field filled, dates parsed with the same DATE_FORMAT used for
        // display.
        fun testInstance() = ShortJobPartInfoModel(
            profession = "Электросварщик на автоматических и полуавтоматических машинах 4-5 разряда",
            isRemoteJob = true,
            professionalSphere = ProfessionalSphereModel.testInstance(),
            category = TypeModel("OTHER", "Другое"),
            busyKind = TypeModel("DRAFT", "Проект"),
            startDate = "10.07.2025".toDate(DATE_FORMAT),
            endDate = "12.07.2025".toDate(DATE_FORMAT),
            servicesAndPrices = ServiceAndPriceModel.testInstances(),
            isWorkWithTeam = true,
            groupDescription = "Моя рабочая группа была большой, " +
                    "состав насыщенный, " +
                    "профессий много",
            isRatingVisible = false
        )

        // @JvmField exposes CREATOR as a static field, the form in which Parcelable creators are
        // looked up.
        @JvmField
        val CREATOR: Parcelable.Creator<ShortJobPartInfoModel> = Creator()
    }

    class Creator : Parcelable.Creator<ShortJobPartInfoModel> {

        /**
         * Reads fields in exactly the order writeToParcel wrote them. A presence int of 0 before a
         * nested model means null, and the model is then not read.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            ShortJobPartInfoModel(
                profession = readString(),
                isRemoteJob = readInt() != 0,
                professionalSphere = if (readInt() == 0) null
                else ProfessionalSphereModel.CREATOR.createFromParcel(this),
                category = if (readInt() == 0) null
                else parcelableCreator<TypeModel>().createFromParcel(this),
                busyKind = if (readInt() == 0) null
                else parcelableCreator<TypeModel>().createFromParcel(this),
                startDate = readSerializable() as Date?,
                endDate = readSerializable() as Date?,
                servicesAndPrices = List(readInt()) {
                    // List(readInt()) reads the count first, then that many services in the order
                    // they were written.
                    ServiceAndPriceModel.CREATOR.createFromParcel(this)
                },
                isWorkWithTeam = readInt() != 0,
                groupDescription = readString(),
                isRatingVisible = readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ShortJobPartInfoModel?>(size)
    }

    override fun describeContents() = 0

    /**
     * Any change to this order must be mirrored in Creator.createFromParcel, or later fields will
     * be read from the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(profession)
        writeInt(if (isRemoteJob) 1 else 0)
        // Writes marker 1 followed by the nested model, or only marker 0 when it is null.
        professionalSphere?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: writeInt(0)
        category?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: writeInt(0)
        busyKind?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: writeInt(0)
        // Dates are written as Serializable, and a null date is allowed.
        writeSerializable(startDate)
        writeSerializable(endDate)
        // The size goes before the elements so the reader knows how many to read.
        writeInt(servicesAndPrices.size)
        servicesAndPrices.forEach { it.writeToParcel(this, flags) }
        writeInt(if (isWorkWithTeam) 1 else 0)
        writeString(groupDescription)
        writeInt(if (isRatingVisible) 1 else 0)
    }
}
