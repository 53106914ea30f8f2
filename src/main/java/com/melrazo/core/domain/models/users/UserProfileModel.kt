/*
 * Builds a flat, display-ready profile from the locally stored user and, optionally, a social
 * record for a user being viewed. fromCommonUserModel first decides whether the profile is the
 * local user's own. It then fills personal fields either from the local user's two records or only
 * from the given social record. Subscription, job and posting fields always come from the passed
 * social record. The getters resolve name and city fallbacks when read, and toChatParticipantModel
 * reuses them to build a chat participant.
 */
package com.melrazo.core.domain.models.users

import com.melrazo.core.data.network.enums.ContactType
import com.melrazo.core.data.network.enums.GenderType
import com.melrazo.core.domain.models.chats.ChatParticipantModel
import com.melrazo.core.domain.models.regions.RegionModel
import java.util.Date

data class UserProfileModel(
    val main: Boolean,
    val userSocialId: String,
    val photoUrl: String?,
    val firstName: String?,
    val lastName: String?,
    val middleName: String?,
    val socialName: String?,
    val birthDate: Date?,
    val gender: GenderType?,
    val nationality: String?,
    val education: String?,
    val specialization: String?,
    val phone: String?,
    val email: String?,
    val position: String?,
    val subscribersCountVisible: Boolean,
    val subscribersCount: Int,
    val isSubscription: Boolean,
    val companyName: String?,
    val region: RegionModel?,
    val socialCityName: String?,
    val makePostVisible: Boolean,
    val makePostPhotoUrl: String?,
) {
    companion object {
        fun fromCommonUserModel(
            localUser: CommonUserModel,
            userSocial: UserSocialModel? = null
        ): UserProfileModel {
            // True when no social record is passed, or when the passed record's id equals the
            // local user's social id. This makes the default call describe the local user.
            val main =
                if (userSocial != null)
                    localUser.userSocial?.id == userSocial.id
                else true

            val userSocialId: String
            val photoUrl: String?
            val firstName: String?
            val lastName: String?
            val middleName: String?
            val socialName: String?
            val birthDate: Date?
            val gender: GenderType?
            val nationality: String?
            val education: String?
            val specialization: String?
            val phone: String?
            val email: String?
            val region: RegionModel?
            val socialCityName: String?

            if (main) {
                // A missing social id becomes an empty string, so userSocialId is never null.
                userSocialId = localUser.userSocial?.id ?: ""
                photoUrl = localUser.userSocial?.photoUrl
                firstName = localUser.userRvr?.firstName
                lastName = localUser.userRvr?.lastName
                middleName = localUser.userRvr?.middleName
                socialName = localUser.userSocial?.name
                // The userRvr record wins for birth date and phone, and the social record is only
                // a fallback.
                birthDate = localUser.userRvr?.birthday ?: localUser.userSocial?.dateOfBirth
                gender = localUser.userRvr?.genderType
                nationality = null
                education = null
                specialization = null
                phone = localUser.userRvr?.phone ?: localUser.userSocial?.phoneNumber
                // Uses the first contact of type EMAIL; if there is none, it falls back to the
                // social username.
                email = localUser.userRvr?.contacts?.firstOrNull { it.type == ContactType.EMAIL }?.value ?: localUser.userSocial?.username
                region = localUser.userRvr?.region
                socialCityName = localUser.userSocial?.city
            } else {
                // When viewing someone else, only their social record is used. First name, last
                // name, gender and region stay null, so getFullName falls back to socialName and
                // getCityName to socialCityName.
                userSocialId = userSocial?.id ?: ""
                photoUrl = userSocial?.photoUrl
                firstName = null
                lastName = null
                middleName = null
                socialName = userSocial?.name
                birthDate = userSocial?.dateOfBirth
                gender = null
                nationality = null
                education = null
                specialization = null
                phone = userSocial?.phoneNumber
                email = userSocial?.username
                region = null
                socialCityName = userSocial?.city
            }

            // These come only from the passed record. With the default null, position and company
            // are null, the count is 0, and both visibility flags are false.
            val position = userSocial?.lastExperience?.position
            val subscribersCountVisible = userSocial != null
            val subscribersCount = userSocial?.subscribersCounter ?: 0
            val isSubscription = userSocial?.isSubscription ?: false
            val companyName = userSocial?.lastExperience?.company?.name
            val makePostVisible = userSocial != null
            // Always the local user's photo, even on another user's profile.
            val makePostPhotoUrl = localUser.userSocial?.photoUrl

            return UserProfileModel(
                main = main,
                userSocialId = userSocialId,
                photoUrl = photoUrl,
                firstName = firstName,
                lastName = lastName,
                middleName = middleName,
                socialName = socialName,
                birthDate = birthDate,
                gender = gender,
                nationality = nationality,
                education = education,
                specialization = specialization,
                phone = phone,
                email = email,
                position = position,
                subscribersCountVisible = subscribersCountVisible,
                subscribersCount = subscribersCount,
                isSubscription = isSubscription,
                companyName = companyName,
                region = region,
                socialCityName = socialCityName,
                makePostVisible = makePostVisible,
                makePostPhotoUrl = makePostPhotoUrl,
            )
        }
    }

    /**
     * Joins first and last name, treating null as empty, and trims the result. For example, "Ann"
     * with no last name gives "Ann". If both names are null, the trimmed " " is empty, so
     * socialName is used, or "" if that is null too.
     */
    fun getFullName(): String = "${firstName ?: ""} ${lastName ?: ""}".trim().takeIf { it.isNotEmpty() } ?: (socialName ?: "")


    /**
     * The region's name takes precedence over the free-text social city.
     */
    val cityName: String? get() = region?.name ?: socialCityName

    /**
     * The name is never null, because getFullName ends in an empty string at worst.
     */
    fun toChatParticipantModel() = ChatParticipantModel(
        id = userSocialId,
        name = getFullName(),
        lastExperience = companyName,
        photoUrl = photoUrl,
    )
}
