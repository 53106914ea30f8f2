/*
 * Turns a course DTO into a UI-ready course model and derives the texts and visibility flags a
 * course screen shows. The secondary constructor copies each DTO field and computes the rating
 * count. The companion turns a whole DTO list into models and builds sample data. Text getters
 * that need Android resources take a lookup function from the caller, so the model itself holds
 * only resource ids.
 */
package com.melrazo.core.domain.models.services

import com.melrazo.compose.forms.json.entity.action.FJBffRequest
import com.melrazo.core.R
import com.melrazo.core.domain.models.services.dto.EkpCourseDTO
import com.melrazo.core.domain.models.services.dto.getUpdateDate
import com.melrazo.core.extension.print
import com.melrazo.core.extension.toDate
import java.util.Date

/**
 * Immutable course model; all display values are computed from its fields on each call, so it
 * keeps no cached state.
 */
data class EkpCourseModel(
    val id: String,
    val name: String,
    val longDescription: String,
    val providerName: String?,
    val regionName: String,
    val cityName: String?,
    val educationForms: List<String>,
    val requiredEducation: String?, // Требуемый уровень образования
    val epCardLabel: String,
    val averageRating: Float?,
    val ratingCount: Int?,
    val updateDate: Date,
    val applicationFormUrlBff: FJBffRequest?,
    val categories: List<String>,
    val kind: String,
    val subKind: String?, // Вид
    val employers: List<String>,
    val hours: Int,
    val studentsLimit: Int,  // Количество мест в группе
    val professionalSphereName: String,
    val professionName: String, // Профессия
    val qualificationDocType: QualificationDocType,
    val qualification: String?,
    val phone: String?,
    val email: String,
    val addressText: String?,
    val addressNote: String?,
    val site: String?,
) {

    /**
     * Copies the DTO field by field. ratingCount adds the per-grade counts, so counts "3", "x" and
     * "2" give 5. ratingCount is null when rating or ratingView is null, but an empty ratingView
     * gives 0.
     */
    constructor(dto: EkpCourseDTO) : this(
        id = dto.id,
        name = dto.name,
        longDescription = dto.longDescription,
        providerName = dto.providerName,
        regionName = dto.regionName,
        cityName = dto.cityName,
        educationForms = dto.educationForms,
        requiredEducation = dto.requiredEducation,
        epCardLabel = dto.epCardLabel,
        averageRating = dto.averageRating,
        // Сумма количеств по всем оценкам; нечисловые значения считаются нулём
        ratingCount = dto.rating?.ratingView?.sumOf { it.count.toIntOrNull() ?: 0 },
        updateDate = dto.getUpdateDate(),
        applicationFormUrlBff = dto.applicationFormUrlBff,
        categories = dto.categories,
        kind = dto.kind,
        subKind = dto.subKind,
        employers = dto.employers,
        hours = dto.hours,
        studentsLimit = dto.studentsLimit,
        professionalSphereName = dto.professionalSphereName,
        professionName = dto.professionName,
        qualificationDocType = dto.qualificationDocType,
        qualification = dto.qualification,
        phone = dto.phone,
        email = dto.email,
        addressText = dto.addressText,     // Текст адреса
        addressNote = dto.addressNote,     // Примечание к адресу, например: "2 корпус, 1 этаж, кабинет 202."
        site = dto.site,
    )

    /**
     * Null city is dropped before joining with the default ", " separator, so region "A" with city
     * null gives "A" and with city "B" gives "A, B".
     */
    val regionAndCityName get() = listOfNotNull(regionName, cityName).joinToString()

    val educationFormsText get() = educationForms.joinToString()

    fun getAverageRatingText(): String? = averageRating?.toString()

    /**
     * True exactly when getAverageRatingText and getRatingText return null.
     */
    val isNoRatingVisible: Boolean
        get() = averageRating == null

    val isQualificationVisible: Boolean
        get() = qualification != null

    /**
     * getQuantityString receives a plurals resource id and a count, and returns the localized
     * plural text.
     */
    fun getRatingText(getQuantityString: (id: Int, quantity: Int) -> String): String? {
        // Without an average there is no rating text at all. The early return also lets the next
        // lines use averageRating as non-null.
        averageRating ?: return null
        // With an average but no count, the average is shown unformatted, for example "4.0".
        ratingCount ?: return getAverageRatingText()
        // Rounds to one decimal using the default locale, so 4.5 with 12 ratings gives "4.5 ("
        // plus the plural text for 12 and ")". The decimal separator depends on the locale.
        return String.format("%.1f (%s)", averageRating, getQuantityString(R.plurals.ratings_plurals, ratingCount))
    }

    /**
     * The date pattern comes from a string resource, so the output format follows the app's
     * localized resources.
     */
    fun getUpdateDateText(getString: (id: Int) -> String): String =
        updateDate.print(getString(R.string.update_date_format))

    /**
     * Each QualificationDocType carries its own string resource id, which is resolved here.
     */
    fun getQualificationDocTypeText(getString: (id: Int) -> String) =
        getString(qualificationDocType.stringResId)

    companion object {
        // Sample with no rating, so getRatingText returns null and isNoRatingVisible is true. If
        // parsing the date returns null, the current time is used instead.
        fun testInstance(): EkpCourseModel =
            EkpCourseModel(
                id = "0",
                name = "1С Программист",
                longDescription = "",
                providerName = "Автономная некоммерческая организация Дополнительного профессионального образования «Учебный центр Профессионального образования»",
                regionName = "Краснодарский край",
                cityName = null,
                educationForms = listOf("Очно-заочное с использованием дистанционных технологий"),
                requiredEducation = "Среднее профессиональное образование",
                epCardLabel = "НП «Кадры»",
                averageRating = null,
                ratingCount = null,
                updateDate = "27.05.2020".toDate("dd.MM.yyyy") ?: Date(),
                applicationFormUrlBff = FJBffRequest(
                    "app%2Fapi%2Fservices%2FEKPVocationTraining%2FstartForm%3FprogramId%3Dccb3187c-f2a3-4608-9bc3-f3a32772a67c%26gender%3DMALE%26birthday%3D946728000000",
                    "SZN"
                ),
                categories = listOf(
                    "Инвалид",
                    "Члены семей военных, погибших при исполнении в ходе специальной военной операции (боевых действий)",
                    "Ветеран боевых действий в ДНР, ЛНР, Запорожье, Херсоне и на Украине, уволенный с военной службы"
                ),
                kind = "Дополнительное профессиональное образование",
                subKind = "Профессиональной переподготовки",
                employers = listOf("АО ДВЗ «Звезда»", "АО ААК «Прогресс»", "АО «Восточная верфь»"),
                hours = 22,
                studentsLimit = 25,
                professionalSphereName = "Архитектура, проектирование, геодезия, гидрометеорология, топография и дизайн",
                professionName = "Графический дизайнер",
                qualificationDocType = QualificationDocType.RETRAINING,
                qualification = "Специалист",
                phone = "+7 900 000 0000",
                email = "mail@site.example",
                addressText = "Город, Тестовая улица 1",
                addressNote = null,
                site = "site.example",

            )

        // One-element list built from testInstance.
        fun testInstances(): List<EkpCourseModel> = listOf(
            testInstance()
        )

        // Lets EkpCourseModel(dtoList) convert a list in one call by applying the DTO constructor
        // to each element in order. An empty list gives an empty list.
        operator fun invoke(list: List<EkpCourseDTO>): List<EkpCourseModel> =
            list.map { EkpCourseModel(it) }

    }
}
