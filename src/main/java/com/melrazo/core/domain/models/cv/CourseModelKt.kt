/*
 * A course list is valid when empty or when every course validates.
 */
package com.melrazo.core.domain.models.cv

fun List<CourseModel>.isValid(): Boolean {
    return isEmpty() || all { it.isValid() }
}
