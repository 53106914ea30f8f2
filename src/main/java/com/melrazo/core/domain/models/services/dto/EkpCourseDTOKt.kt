/*
 * Reads a course's updatedLong as epoch milliseconds and returns it as a Date.
 */
@file:JvmName("EkpCourseDTOKt")

package com.melrazo.core.domain.models.services.dto

import java.util.Date

fun EkpCourseDTO.getUpdateDate(): Date = Date(updatedLong)
