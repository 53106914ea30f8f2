/*
 * Domain model of a user, filled from a network `UserRvrResponse`. The secondary constructor
 * copies the response fields one by one, wraps the birthday in a `Date`, builds contacts and
 * region through their own model constructors, and lifts company code and role out of the nested
 * relation object. Three display-name strings are computed from the name parts when the object is
 * created. `testInstance` supplies a fixed sample user.
 */
package com.melrazo.core.domain.models.users

import com.melrazo.core.data.network.enums.ClientType
import com.melrazo.core.data.network.enums.GenderType
import com.melrazo.core.data.network.enums.ManagerRoleType
import com.melrazo.core.data.network.response.UserRvrResponse
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.extension.toDate
import com.melrazo.core.extension.toTrimmedStringOrNull
import java.util.Date

/**
 * Only primary-constructor parameters take part in `equals`, `hashCode` and `copy`, so the derived
 * name properties below never affect equality; `copy` re-runs their initializers from the new name
 * parts.
 */
data class UserRvrModel(
    val id: String,
    val birthday: Date? = null,
    val genderType: GenderType? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val middleName: String? = null,
    val contacts: List<ContactModel>? = null,
    val readOnly: Boolean? = null,
    val blockingStateType: String? = null,
    val clientType: ClientType? = null,
    val comment: String? = null,
    val createdTimestamp: Long? = null,
    val description: String? = null,
    val ekdEnabled: Boolean? = null,
    val inn: String? = null,
    val languageCode: String? = null,
    val login: String? = null,
    val loginKind: String? = null,
    val modifiedTimestamp: Long? = null,
    val phone: String? = null,
    val receiveMailings: Boolean? = null,
    val region: RegionModel? = null,
    val snils: String? = null,
    val specialType: String? = null,
    val stateType: String? = null,
    val templateAcceptedLetter: String? = null,
    val templateRejectedLetter: String? = null,
    val relationCompanyId: String? = null,
    val relationRoleType: ManagerRoleType? = null,
) {

    /**
     * The relation fields become null when the response has no relation object, because the safe
     * call stops there. Every other field is taken from the response as it is, apart from
     * birthday, contacts and region.
     */
    constructor(response: UserRvrResponse) : this(
        id = response.id,
        birthday = response.birthday?.let { Date(it) },
        genderType = response.genderType,
        firstName = response.firstName,
        lastName = response.lastName,
        middleName = response.middleName,
        contacts = ContactModel(response.contacts),
        readOnly = response.isReadOnly,
        blockingStateType = response.blockingStateType,
        clientType = response.clientType,
        comment = response.comment,
        createdTimestamp = response.createdTimestamp,
        description = response.description,
        ekdEnabled = response.ekdEnabled,
        inn = response.inn,
        languageCode = response.languageCode,
        login = response.login,
        loginKind = response.loginKind,
        modifiedTimestamp = response.modifiedTimestamp,
        phone = response.phone,
        receiveMailings = response.receiveMailings,
        region = RegionModel(response.region),
        snils = response.snils,
        specialType = response.specialType,
        stateType = response.stateType,
        templateAcceptedLetter = response.templateAcceptedLetter,
        templateRejectedLetter = response.templateRejectedLetter,
        relationCompanyId = response.relationUserRvrResponse?.companyCode,
        relationRoleType = response.relationUserRvrResponse?.role,
    )

    // Name parts are joined skipping missing ones; a blank result becomes null
    val contactPerson: String? = listOfNotNull(firstName, lastName)
        .joinToString(" ")
        .toTrimmedStringOrNull()

    /**
     * The order is first, middle, last: first "Ivan", middle null, last "Petrov" gives "Ivan
     * Petrov". When all three parts are null the joined string is empty and the result is null.
     */
    val fullName: String? = listOfNotNull(firstName, middleName, lastName)
        .joinToString(" ")
        .toTrimmedStringOrNull()

    /**
     * The same parts in last, first, middle order: "Petrov Ivan Sergeevich" for last "Petrov",
     * first "Ivan", middle "Sergeevich".
     */
    val lastFirstMiddleName: String? = listOfNotNull(lastName, firstName, middleName)
        .joinToString(" ")
        .toTrimmedStringOrNull()

    companion object {
        // Fields not passed here keep their null defaults. The birthday falls back to the current
        // date whenever `toDate` returns null for the pattern.
        fun testInstance(): UserRvrModel {
            return UserRvrModel(
                id = "mock_user_id",
                birthday = "11.08.1966".toDate("dd.MM.yyyy") ?: Date(),
                firstName = "Алексей",
                lastName = "Константинопольский",
                middleName = "Александрович",
                contacts = ContactModel.testInstances(),
                region = RegionModel.testInstance(),
                genderType = GenderType.MALE,
                readOnly = false,
                relationCompanyId = "0",
            )
        }
    }
}
