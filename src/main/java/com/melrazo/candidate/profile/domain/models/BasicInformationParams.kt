/*
 * Holds the editable basic-information section of a candidate profile as an immutable, parcelable
 * value. The companion invoke builds it from a CandidateProfileDTO, and the with* methods return
 * modified copies instead of mutating state. Computed properties turn the stored fields into
 * display text and visibility flags, while getErrorFieldIds reports which field ids fail
 * validation. Photo state is spread over photoId, photoUrl and photoUri. The photo-changing
 * methods clear the server-side pair and pass the previous local Uri to a caller callback.
 */
package com.melrazo.candidate.profile.domain.models

import android.net.Uri
import android.os.Parcelable

import com.melrazo.candidate.profile.domain.models.base.BaseParams
import com.melrazo.candidate.profile.domain.models.dto.CandidateProfileDTO
import com.melrazo.candidate.profile.domain.models.dto.ContactProfileDTO
import com.melrazo.candidate.profile.domain.models.dto.getBirthday
import com.melrazo.candidate.profile.domain.models.extension.toContactProfileDTO
import com.melrazo.candidate.profile.domain.models.extension.toContactsModel
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.GenderType
import com.melrazo.core.data.network.request.File
import com.melrazo.core.domain.models.UriWrapper
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.domain.models.contacts.ContactsModel
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.getNumberOfYearsBetweenNow
import com.melrazo.core.extension.print
import com.melrazo.core.extension.toDate

import kotlinx.parcelize.Parcelize

import java.util.Date

@Parcelize
data class BasicInformationParams(
    private val photoId: String? = null,
    val photoUrl: String? = null,
    val photoUri: UriWrapper? = null,
    val fio: String = "",
    val genderType: GenderType? = null,
    val birthday: Date? = null,
    val age: String? = null,
    val citizenship: String? = null,
    val stateRegion: RegionModel? = null,
    val homeCity: RegionModel? = null,
    val contacts: ContactsModel = ContactsModel.EMPTY,
    val esiaConfirmed: Boolean = false,
) : BaseParams, Parcelable {
    companion object {
        /**
         * These ids are what getErrorFieldIds returns, and the phone mask is handed to the
         * contacts phone check.
         */
        const val STATE_REGION_REQUIRED_FIELD_ID = "stateRegion"
        const val PHONE_NOT_CORRECT_FIELD_ID = "phone"
        const val EMAIL_NOT_CORRECT_FIELD_ID = "email"
        const val PHONE_INPUT_MASK = "+7 (___) ___-__-__"

        /**
         * photoUri is derived by parsing photoUrl, so a profile loaded with a URL has both set,
         * and photo then prefers the URL.
         */
        operator fun invoke(dto: CandidateProfileDTO): BasicInformationParams {
            val photoId = dto.photo?.id
            val photoUrl = dto.photoUrl
            val photoUri = dto.photoUrl?.let(Uri::parse)?.let(::UriWrapper)
            val fio = dto.fio.orEmpty()
            val birthday = dto.getBirthday()
            val age = dto.age
            val citizenship = dto.citizenship
            val genderType = dto.genderType
            val stateRegion = RegionModel(dto.stateRegion)
            val homeCity = RegionModel(dto.homeCity)
            // Missing contacts fall back to ContactsModel(), not ContactsModel.EMPTY.
            val contacts = dto.contacts?.toContactsModel() ?: ContactsModel()
            // A null flag counts as not confirmed.
            val esiaConfirmed = dto.esiaConfirmed == true
            return BasicInformationParams(
                photoId = photoId,
                photoUrl = photoUrl,
                photoUri = photoUri,
                fio = fio,
                genderType = genderType,
                birthday = birthday,
                age = age,
                citizenship = citizenship,
                stateRegion = stateRegion,
                homeCity = homeCity,
                contacts = contacts,
                esiaConfirmed = esiaConfirmed,
            )
        }

        fun testInstance(): BasicInformationParams = BasicInformationParams(
            fio = "Петров Иван Сергеевич",
            birthday = "11.08.2001".toDate("dd.MM.yyyy"),
            age = "24 года",
            genderType = GenderType.MALE,
            citizenship = "Российская Федерация",
            stateRegion = RegionModel.testInstance(),
            contacts = ContactsModel.testInstance(),
            esiaConfirmed = true,
        )
    }

    /**
     * Only the confirmation flag affects this value: 30 when confirmed, otherwise 10, whatever the
     * other fields hold.
     */
    val completenessInPercent: Float
        get() = if (esiaConfirmed) 30f else 10f

    /**
     * Returns the URL string when present, else the local Uri, hence the Any? type. Null means no
     * photo, which drives the two button flags below.
     */
    val photo: Any?
        get() = photoUrl ?: photoUri?.toUri()

    val isUploadPhotoButtonVisible: Boolean
        get() = photo == null

    val isChangePhotoButtonVisible: Boolean
        get() = photo != null

    val nationalityText: String?
        get() = citizenship

    val stateRegionText: String?
        get() = stateRegion?.name

    val homeCityText: String?
        get() = homeCity?.name

    /**
     * City choice opens only once a region is set.
     */
    val isHomeCityEnabled: Boolean
        get() = stateRegion != null

    val phoneText: String?
        get() = contacts.phone.value

    val emailText: String?
        get() = contacts.email.value

    val socialNetworks: List<ContactModel>
        get() = contacts.socialNetworks

    val isSocialNetworksVisible: Boolean
        get() = socialNetworks.isNotEmpty()

    val messengers: List<ContactModel>
        get() = contacts.messengers

    val isMessengersVisible: Boolean
        get() = messengers.isNotEmpty()

    val isSkillsnetVisible: Boolean
        get() = contacts.isSkillsnetVisible()

    val skillsnet: ContactModel?
        get() = contacts.skillsnet

    /**
     * Joins the non-null names with the default ", " separator. Region "A" with no city gives "A",
     * and neither gives null rather than an empty string.
     */
    val stateRegionAndHomeCityText: String?
        get() = listOfNotNull(stateRegionText, homeCityText)
            .ifEmpty { null }
            ?.joinToString()

    /**
     * Each id appears only when its own check fails. With no region, an invalid phone and a valid
     * email, the result is [stateRegion, phone].
     */
    override val errorFieldIds: List<String> get() = listOfNotNull(
        STATE_REGION_REQUIRED_FIELD_ID.takeIf { stateRegion == null },
        PHONE_NOT_CORRECT_FIELD_ID.takeIf { contacts.isPhoneValid(PHONE_INPUT_MASK).not() },
        EMAIL_NOT_CORRECT_FIELD_ID.takeIf { contacts.isEmailValid().not() },
    )

    /**
     * Any earlier local Uri goes to onDeleteUri before being replaced. The server id and URL are
     * cleared so that photo and getPhotoFile use the new Uri, and passing null leaves no photo at
     * all.
     */
    fun withPhotoUri(uri: Uri?, onDeleteUri: (Uri) -> Unit = {}): BasicInformationParams {
        this.photoUri?.toUri()?.let(onDeleteUri)
        return copy(
            photoId = null,
            photoUrl = null,
            photoUri = uri?.let(::UriWrapper),
        )
    }

    // The home city is kept only if it belongs to the new region.
    fun withStateRegion(stateRegion: RegionModel): BasicInformationParams = copy(
        stateRegion = stateRegion,
        homeCity = this.homeCity?.takeIf { stateRegion.code == it.parentCode },
    )

    /**
     * Replaces the whole list rather than appending to it.
     */
    fun withSocialNetworks(models: List<ContactModel>): BasicInformationParams = copy(
        contacts = contacts.copy(
            socialNetworks = models,
        ),
    )

    fun withMessengers(models: List<ContactModel>): BasicInformationParams = copy(
        contacts = contacts.copy(
            messengers = models,
        ),
    )

    /**
     * Goes through contacts.withSkillsnet instead of a plain copy of the contacts.
     */
    fun withSkillsnet(model: ContactModel?): BasicInformationParams = copy(
        contacts = contacts.withSkillsnet(model),
    )

    /**
     * Resets photo, region, city and contacts, and reports the old local Uri through onDeleteUri.
     * Name, gender, birthday, age, citizenship and the confirmation flag are kept.
     */
    fun withClearData(onDeleteUri: (Uri) -> Unit = {}): BasicInformationParams {
        this.photoUri?.toUri()?.let(onDeleteUri)
        return copy(
            photoId = null,
            photoUrl = null,
            photoUri = null,
            stateRegion = null,
            homeCity = null,
            contacts = ContactsModel.EMPTY,
        )
    }

    /**
     * A server photoId is wrapped straight into a File. Only when it is null does toFile convert
     * the local Uri, which may itself be null.
     */
    fun getPhotoFile(toFile: (UriWrapper?) -> File?): File? = photoId
        ?.let(::File)
        ?: toFile(photoUri)

    /**
     * Returns null without a birthday. The age part uses the stored age when present, otherwise a
     * plural string for the whole years between birthday and now, and it is placed before the date
     * part of the pattern given to print.
     */
    fun getBirthdayText(getQuantityString: (id: Int, count: Int) -> String): String? = birthday?.print(
        "${age ?: getQuantityString(R.plurals.count_years_plurals, birthday.getNumberOfYearsBetweenNow())}, дата рождения dd.MM.yyyy",
    )

    /**
     * Null when gender is unset. Otherwise the gender's string resource is resolved through the
     * supplied lookup.
     */
    fun getGenderText(getString: (id: Int) -> String): String? = genderType
        ?.stringResId
        ?.let(getString)

    /**
     * Formatting is left to contacts, which gets string and font lookups from the resources repo.
     * The messengers text below works the same way.
     */
    fun getSocialNetworkText(resources: ResourcesRepo): CharSequence = contacts
        .getSocialNetworkText(
            getString = resources::getString,
            getFont = resources::getFont,
        )

    fun getMessengersText(resources: ResourcesRepo): CharSequence = contacts
        .getMessengersText(
            getString = resources::getString,
            getFont = resources::getFont,
        )

    /**
     * Produces one DTO for each ContactModel that contacts.toList() yields.
     */
    fun toContactProfileDTOList(): List<ContactProfileDTO> = contacts
        .toList()
        .map(ContactModel::toContactProfileDTO)
}
