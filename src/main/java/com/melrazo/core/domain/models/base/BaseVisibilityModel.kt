/*
 * Pairs a BaseModel value with a list of application DTOs and a hasApplication flag.
 */
package com.melrazo.core.domain.models.base

import com.melrazo.core.data.dto.ApplicationDTO

interface BaseVisibilityModel<T: BaseModel> {
    val data: T?
    val hasApplication: Boolean
    val applications: List<ApplicationDTO>
}
