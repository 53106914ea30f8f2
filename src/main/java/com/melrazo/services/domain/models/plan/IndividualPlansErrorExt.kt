/*
 * Turns an individual-plan error into a ServerException; JvmName sets the name of the Java class
 * that holds this top-level function.
 */
@file:JvmName("IndividualPlansErrorKt")

package com.melrazo.services.domain.models.plan

import com.melrazo.core.data.network.exceptions.ServerException
import com.melrazo.core.data.network.response.ErrorResponse

fun IndividualPlansError.toException(): ServerException {
    return ServerException(
        code,
        ErrorResponse(),
        this.message
    )
}
