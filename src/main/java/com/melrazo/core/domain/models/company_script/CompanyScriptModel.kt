/*
 * Represents a company script, which is a named, publishable set of questions plus the vacancies
 * that use it. It converts between CompanyScriptDTO, Parcel and back to a DTO. The companion
 * invoke overloads build models from DTOs and drop any DTO without an id. writeToParcel and
 * Creator.createFromParcel must keep the same field order, and each list is prefixed by its size.
 * toCompanyScriptDTO numbers questions by their list position, and getErrorFieldIds is the
 * validation that drives the name error.
 */
package com.melrazo.core.domain.models.company_script

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.melrazo.core.domain.models.TypeModel
import com.melrazo.core.domain.models.company_script.dto.CompanyScriptDTO
import com.melrazo.core.presentation.extension.fromHtml

data class CompanyScriptModel(
    val id: String? = null,
    val name: String = "",
    val publicDescription: String = "",
    val ready: Boolean = false,
    val active: Boolean = false,
    val questions: List<ScriptQuestionModel> = listOf(),
    val usingVacancies: List<TypeModel> = listOf(),
): Parcelable {

    /**
     * Null name and description become "", and the question and vacancy lists are converted
     * through their own model invoke functions.
     */
    constructor(dto: CompanyScriptDTO): this(
        id = dto.id,
        name = dto.name ?: "",
        publicDescription = dto.publicDescription ?: "",
        ready = dto.ready,
        active = dto.active,
        questions = ScriptQuestionModel.invoke(dto.questions),
        usingVacancies = TypeModel.invoke(dto.usingVacancies),
    )

    companion object {
        private const val NAME_REQUIRED_FIELD_ID = "name"

        @JvmField
        val CREATOR: Parcelable.Creator<CompanyScriptModel> = Creator()

        // Unlike CompanyScriptModel(), EMPTY holds one default question rather than an empty list,
        // so the two are not equal.
        val EMPTY = CompanyScriptModel(
            questions = listOf(ScriptQuestionModel())
        )

        // DTOs without an id are skipped
        operator fun invoke(dto: CompanyScriptDTO?) = if (dto == null || dto.id == null) null
        else CompanyScriptModel(dto)

        // Order is kept and id-less entries vanish: DTOs with ids "a", null and "b" yield two
        // models, "a" then "b".
        operator fun invoke(list: List<CompanyScriptDTO>): List<CompanyScriptModel> = buildList {
            list.forEach { dto ->
                invoke(dto)?.let { add(it) }
            }
        }

        // Sample data with fixed text and the sample questions; usingVacancies stays empty.
        fun testInstance() = CompanyScriptModel(
            id = "0",
            name = "Селфи на мосту в Зарядье",
            publicDescription = "Сделайте трехминутное видео-селфи на мосту в Зарядье, на котором не видно ни одного человека, кроме вас. На видео дайте ответы на вопросы.",
            ready = true,
            active = true,
            questions = ScriptQuestionModel.testInstances()
        )

        fun testInstances() = listOf(testInstance())
    }

    class Creator : Parcelable.Creator<CompanyScriptModel> {

        override fun createFromParcel(parcel: Parcel) = CompanyScriptModel(
            id = parcel.readString(),
            name = parcel.readString()!!,
            publicDescription = parcel.readString()!!,
            ready = parcel.readInt() != 0,
            active = parcel.readInt() != 0,
            questions = buildList {
                // The count written by writeToParcel comes first; a count of 2 means the next two
                // question records are read with ScriptQuestionModel's creator.
                repeat(parcel.readInt()) { add(parcelableCreator<ScriptQuestionModel>().createFromParcel(parcel)) }
            },
            usingVacancies = buildList {
                repeat(parcel.readInt()) { add(parcelableCreator<TypeModel>().createFromParcel(parcel)) }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<CompanyScriptModel>(size)
    }

    /**
     * Nested questions and vacancies are written inline with the same flags, so their own
     * writeToParcel layouts must match their CREATOR readers.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(publicDescription)
        dest.writeInt(if (ready) 1 else 0)
        dest.writeInt(if (active) 1 else 0)
        dest.writeInt(questions.size)
        questions.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(usingVacancies.size)
        usingVacancies.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents() = 0

    /**
     * Returns ["name"] when name is empty and an empty list otherwise; name is the only field
     * checked.
     */
    val errorFieldIds: List<String> get() = listOfNotNull(
        if (name.isEmpty()) NAME_REQUIRED_FIELD_ID else null,
    )

    fun isNameErrorVisible() = errorFieldIds.contains(NAME_REQUIRED_FIELD_ID)

    /**
     * The description is stored as HTML markup and rendered into styled text on each call.
     */
    val publicDescriptionText: CharSequence get() = publicDescription.fromHtml()

    fun toCompanyScriptDTO() = CompanyScriptDTO().apply {
        id = this@CompanyScriptModel.id
        name = this@CompanyScriptModel.name
        publicDescription = this@CompanyScriptModel.publicDescription
        ready = this@CompanyScriptModel.ready
        active = this@CompanyScriptModel.active
        // Each question gets its 0-based position, so reordering the list changes the index sent
        // for every moved question.
        questions = this@CompanyScriptModel.questions.mapIndexed { index, question ->
            question.toScriptQuestionDTO(index)
        }
        usingVacancies = this@CompanyScriptModel.usingVacancies.map { vacancy ->
            vacancy.toTypeDTO()
        }
    }
}
