/*
 * Holds a course entry in the old CV layout and converts it to the current CourseModel.
 */
package com.melrazo.core.domain.models.cv.old.v1

import com.google.gson.annotations.Expose
import com.melrazo.core.domain.models.cv.CourseModel
import com.melrazo.core.extension.getYearValue
import java.util.Date

/**
 * Курсы
 */
data class CourseModelV1(
	@Expose(deserialize = false, serialize = false)
	var index: Int = -1,
	/**
	 * Название курса
	 */
	val name: String? = null,

	/**
	 * Организация
	 */
	val organization: String? = null,

	/**
	 * Специализация/специальность
	 */
	val specialty: String? = null,

	/**
	 * Год
	 */
	val graduateYear: Int = Date().getYearValue(),
) {
	/**
	 * Only index, name, organization and graduateYear carry over, and specialty is not passed on;
	 * graduateYear is the getYearValue result taken at construction when none was given.
	 */
	fun toCourseModel(): CourseModel {
		return CourseModel(
			index = index,
			name = name,
			organization = organization,
			graduateYear = graduateYear,
		)
	}
}
