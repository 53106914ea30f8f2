/*
 * Holds an error body from the server as Gson reads it, with optional type, errorType and
 * validation messages plus a message that defaults to empty. It also flags the one error type that
 * marks a manager as read-only.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ErrorResponse(
    @Expose
    @SerializedName("type")
    val type: String? = null,

    @Expose
    @SerializedName("errorType")
    val errorType: String? = null,

    @Expose
    @SerializedName("validationErrors")
    val validationErrors: List<String>? = null,

    @Expose
    @SerializedName("message")
    val message: String = ""
) {

    /**
     * Read from type alone each time, so it also holds for a body that Gson filled in after the
     * constructor ran: managerIsReadonly() yields true and any other type yields false.
     */
    val isManagerReadonly: Boolean get() = type == MANAGER_IS_READONLY

    companion object {
        private const val MANAGER_IS_READONLY = "MANAGER_IS_READONLY"

        /**
         * Builds an error carrying only that type, without a server response.
         */
        fun managerIsReadonly() = ErrorResponse(type = MANAGER_IS_READONLY)
    }
}
