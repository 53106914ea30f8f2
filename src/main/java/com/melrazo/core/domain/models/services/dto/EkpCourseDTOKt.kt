/*
 * Reads a course's updatedLong as epoch milliseconds and returns it as a Date.
 */
@file:JvmName("EkpCourseDTOKt")

package com.melrazo.core.domain.models.services.dto

import java.util.Date

val EkpCourseDTO.updateDate: Date get() = Date(updatedLong)
