/*
 * Maps network candidates and user records into one parcelable candidate model and builds display
 * text from it. Both companion invoke factories return null for null input. The response factory
 * carries an age string supplied by the caller, while the user factory leaves age null, so
 * getBirthdayText then computes the age from birthday using ResourcesRepo plurals.
 */
package com.melrazo.core.domain.models.candidates

import android.annotation.SuppressLint
import android.os.Parcelable
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.GenderType
import com.melrazo.core.data.network.response.Candidate
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.models.users.UserRvrModel
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.getNumberOfYearsBetweenNow
import com.melrazo.core.extension.print
import com.melrazo.core.extension.toDate
import kotlinx.parcelize.Parcelize
import java.util.Date

@SuppressLint("ParcelCreator")
@Parcelize
data class CandidateModel(
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val middleName: String?,
    val birthday: Date,
    val region: RegionModel?,
    val gender: GenderType?,
    val age: String?
): Parcelable {

    /**
     * Skips null name parts and puts each remaining part on its own line, last name first; with
     * middleName null the result has two lines.
     */
    val fullName: String
        get() = listOfNotNull(lastName, firstName, middleName).joinToString("\n")
    val isMinor: Boolean
        get() = birthday.getNumberOfYearsBetweenNow() < 18

    fun getBirthdayText(resourcesRepo: ResourcesRepo): String {
        // A supplied age string wins; otherwise the whole years since birthday choose the plural
        // form, and the combined age and format string is passed to birthday.print.
        val ageString = age ?: resourcesRepo.getQuantityString(R.plurals.count_years_plurals, birthday.getNumberOfYearsBetweenNow())
        val format = resourcesRepo.getString(R.string.birthday_format)

        return birthday.print("$ageString, $format")
    }

    /**
     * Returns null when gender is unknown, so callers must handle the missing case.
     */
    fun getGenderText(getString: (stringResId: Int) -> String) = gender?.let { getString(it.getSecondStringResId()) }

    companion object {

        fun testInstance(): CandidateModel = CandidateModel(
            "0",
            "Алексей",
            "Константинопольский",
            "Александрович",
            "11.08.1966".toDate("dd.MM.yyyy") ?: Date(),
            RegionModel.testInstance(),
            GenderType.MALE,
            "68 лет"
        )

        operator fun invoke(response: Candidate?, age: String?): CandidateModel? = response?.run {
            CandidateModel(
                id = id.orEmpty(),
                firstName = firstName,
                lastName = lastName,
                middleName = middleName,
                birthday = Date(birthday),
                region = RegionModel.invoke(region),
                gender = genderType,
                age = age
            )
        }

        operator fun invoke(user: UserRvrModel?): CandidateModel? = user?.run {
            CandidateModel(
                id = id,
                firstName = firstName,
                lastName = lastName,
                middleName = middleName,
                birthday = birthday ?: Date(),
                region = region,
                gender = genderType,
                age = null
            )
        }
    }
}
