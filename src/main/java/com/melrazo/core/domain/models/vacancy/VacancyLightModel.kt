/*
 * Holds a parcelable summary of one job vacancy that serves as a BaseLightModel, built either from
 * a network VacancyLightResponse through the secondary constructor or as fixed sample data through
 * testInstance. The constructor maps the response field by field, turning missing strings into
 * empty strings and a missing skill list into an empty list, so the required properties are always
 * filled. It also turns the publish timestamp into a display string, derives the visible flag from
 * the visibility type, and hands region, salary and location to their own model constructors.
 * Every property is a read-only val, so a changed vacancy, for example after toggling inFavorite,
 * has to be made as a new instance, such as with the data class copy. Parcelize generates the
 * Parcelable code, so every property type must itself be parcelable.
 */
package com.melrazo.core.domain.models.vacancy

import android.os.Parcelable

import com.melrazo.core.data.network.enums.BonusType
import com.melrazo.core.data.network.enums.PremiumMeasureType
import com.melrazo.core.data.network.enums.SourceType
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.data.network.enums.toBoolean
import com.melrazo.core.data.network.response.VacancyLightResponse
import com.melrazo.core.domain.models.base.BaseLightModel
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.presentation.formatter.DateTimeFormatter

import kotlinx.parcelize.Parcelize
import kotlin.random.Random

/**
 * Описание краткой информации о вакансии
 *
 * @property id идентификатор вакансии
 * @property name название
 * @property iconUrl url-адрес иконки
 * @property companyId идентификатор компании
 * @property companyName краткое название компании
 * @property companyFullName полное название компании
 * @property region регион вакансии
 * @property stateRegionCode государственный код региона
 * @property house стандартизованное значение дома
 * @property profession профессия
 * @property professionalSphere сфера профессиональной деятельности
 * @property publishDate дата публикации вакансии
 * @property salary зарплата
 * @property visible признак доступности для просмотра
 * @property deleted признак удаления
 * @property visibilityType тип видимости вакансии  [VisibilityType]
 * @property accommodationCapability признак проживания
 * @property additionalPremium доплата/надбавка компании
 * @property bonusType тип применения бонуса/надбавки [BonusType]
 * @property premiumMeasure единица измерения доплаты/надбавки [PremiumMeasureType]
 * @property otherVacancyBenefit другие преимущества работодателя
 * @property isMobilityProgram признак программы мобильности
 * @property isQuoted признак квотирования вакансии
 * @property priorityCategory код приоритетной категории
 * @property priorityCategoryName наименование приоритетной категории
 * @property retrainingCondition условия переобучения
 * @property source тип источника вакансии [SourceType]
 * @property originalSource тип источника вакансии при наличии дубля [SourceType]
 * @property workPlaces количество рабочих мест
 * @property hardSkillIds список с ключевыми профессиональными навыками (в форме кодов навыков)
 * @property location геолокация вакансии на карте
 * @property inFavorite признак сохранения в избранное
 * @property isViewed признак просмотра вакансии
 */
@Parcelize
data class VacancyLightModel(
    override val id: String,
    val deleted: Boolean,
    val visible: Boolean,
    val name: String? = null,
    val iconUrl: String? = null,
    val companyId: String,
    val companyName: String,
    val companyFullName: String,
    val region: RegionModel? = null,
    val stateRegionCode: String? = null,
    val house: String? = null,
    val profession: String,
    val professionCode: String,
    val professionalSphere: String,
    val publishDate: String,
    val salary: SalaryModel,
    val visibilityType: VisibilityType? = null,
    val accommodationCapability: Boolean? = null,
    val additionalPremium: Int? = null,
    val bonusType: BonusType? = null,
    val premiumMeasure: PremiumMeasureType? = null,
    val otherVacancyBenefit: String? = null,
    val isMobilityProgram: Boolean = false,
    val isQuoted: Boolean = false,
    val priorityCategory: String? = null,
    val priorityCategoryName: String? = null,
    val retrainingCondition: String? = null,
    val source: SourceType? = null,
    val originalSource: SourceType? = null,
    val workPlaces: Int,
    val hardSkillIds: List<String> = emptyList(),
    val location: LocationModel? = null,
    val inFavorite: Boolean = false,
    val isViewed: Boolean = false
) : Parcelable, BaseLightModel {
    /**
     * Maps a server response into the domain model. Null ids, names, profession fields and company
     * fields become empty strings; for example, a response with a null companyId yields companyId
     * equal to the empty string. The visible and visibilityType properties both come from the same
     * response visibilityType, so they cannot disagree for an instance built here. The region is
     * always wrapped in a new RegionModel, so it is never null on this path. The location, by
     * contrast, stays null when the response has none. The salary is built from the whole response
     * rather than from a single field. The publish date is passed to DateTimeFormatter as the
     * string form of publishDateTime. As a result, publishDate holds formatted text, not a raw
     * timestamp. The favorite and viewed flags are copied as they come from the server.
     */
    constructor(response: VacancyLightResponse) : this(
        id = response.id.orEmpty(),
        deleted = response.deleted,
        visible = response.visibilityType.toBoolean(),
        name = response.name,
        iconUrl = response.iconUrl,
        companyId = response.companyId.orEmpty(),
        companyName = response.companyName.orEmpty(),
        companyFullName = response.companyFullName.orEmpty(),
        region = RegionModel(response.region),
        stateRegionCode = response.stateRegionCode,
        house = response.house,
        profession = response.profession.orEmpty(),
        professionCode = response.professionCode.orEmpty(),
        professionalSphere = response.professionalSphere.orEmpty(),
        publishDate = DateTimeFormatter.formatDateFromTimestamp(response.publishDateTime.toString()),
        salary = SalaryModel(response),
        visibilityType = response.visibilityType,
        accommodationCapability = response.accommodationCapability,
        additionalPremium = response.additionalPremium,
        bonusType = response.bonusType,
        premiumMeasure = response.premiumMeasure,
        otherVacancyBenefit = response.otherVacancyBenefit,
        isMobilityProgram = response.isMobilityProgram,
        isQuoted = response.isQuoted,
        priorityCategory = response.priorityCategory,
        priorityCategoryName = response.priorityCategoryName,
        retrainingCondition = response.retrainingCondition,
        source = response.source,
        originalSource = response.originalSource,
        workPlaces = response.workPlaces,
        hardSkillIds = response.hardSkillIds ?: listOf(),
        location = response.location?.let { LocationModel(it) },
        inFavorite = response.favorite,
        isViewed = response.viewed
    )

    /**
     * testInstance builds a sample vacancy for previews and tests. Only the id varies:
     * Random.nextInt(0, 100000) gives a value from 0 to 99999, so repeated calls usually get
     * distinct ids but may collide. Everything else is fixed, with the region and salary taken
     * from their own testInstance helpers. Unlike the response constructor, publishDate is given
     * as an already formatted date string. All optional fields are left null or false, so this
     * instance does not exercise the bonus, premium, source or location branches of any consumer.
     */
    companion object {
        /**
         * Тестовый вариант модели краткой информации о вакансии
         * @return тестовый вариант модели краткой информации о вакансии
         */
        fun testInstance() = VacancyLightModel(
            id = Random.nextInt(0, 100000).toString(),
            deleted = false,
            visible = true,
            name = "Консультант",
            companyId = "testCompanyId",
            companyName = "АО «ДОМ.РФ»",
            companyFullName = "testCompanyFullName",
            region = RegionModel.testInstance(),
            stateRegionCode = null,
            house = null,
            profession = "testProfession",
            professionCode = "testProfessionCode",
            professionalSphere = "testProfessionalSphere",
            publishDate = "01.01.2020",
            salary = SalaryModel.testInstance(),
            visibilityType = null,
            accommodationCapability = null,
            additionalPremium = null,
            bonusType = null,
            premiumMeasure = null,
            otherVacancyBenefit = null,
            isMobilityProgram = false,
            isQuoted = false,
            priorityCategory = null,
            priorityCategoryName = null,
            retrainingCondition = null,
            source = null,
            originalSource = null,
            workPlaces = 1,
            hardSkillIds = listOf(),
            location = null,
            inFavorite = false,
            isViewed = false
        )
    }
}
