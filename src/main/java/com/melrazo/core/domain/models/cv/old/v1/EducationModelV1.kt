/*
 * Holds an education entry in the old CV layout and converts it to the current EducationModel,
 * copying most fields by name.
 */
package com.melrazo.core.domain.models.cv.old.v1

import com.google.gson.annotations.Expose
import com.melrazo.core.domain.models.cv.EducationModel
import com.melrazo.core.extension.getYearValue
import java.util.Date

/**
 * Образование
 */
data class EducationModelV1(
	@Expose(deserialize = false, serialize = false)
	var index: Int = -1,
	/**
	 * Учебное заведение
	 */
	val institute: String? = null,

	/**
	 * Год окончания
	 */
	val graduateYear: Int = Date().getYearValue(),

	/**
	 * Факультет/отделение
	 */
	val faculty: String? = null,

	/**
	 * Название диплома
	 */
	val diplomaName: String? = null,

	/**
	 * Номер диплома
	 */
	val diplomaNum: String? = null,

	/**
	 * Серия диплома
	 */
	val diplomaSeries: String? = null,

	/**
	 * Дата диплома
	 */
	val diplomaDate: Date? = null,

	/**
	 * Квалификация
	 */
	val qualification: String? = null,

	/**
	 * Специальность
	 */
	val speciality: String? = null,
) {
	/**
	 * faculty and diplomaName are not passed on, so they are lost in conversion; diplomaDate stays
	 * null when absent, index keeps -1 if never set, and graduateYear keeps its getYearValue
	 * default from construction time if none was given.
	 */
	fun toEducationModel(): EducationModel {
		return EducationModel(
			index = index,
			institute = institute,
			graduateYear = graduateYear,
			diplomaSeries = diplomaSeries,
			diplomaNum = diplomaNum,
			diplomaDate = diplomaDate,
			speciality = speciality,
			qualification = qualification,
		)
	}
}
