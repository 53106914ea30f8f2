/*
 * Holds a resume's visibility as Gson sends and receives it, and builds it from a plain boolean
 * flag. The toBoolean extension does the reverse.
 */
package com.melrazo.core.data.network.enums

import com.google.gson.annotations.SerializedName

/**
 * Тип видимости резюме.
 * @property VISIBLE_TO_ALL Видимо всем.
 * @property HIDDEN Скрыто.
 */
enum class VisibilityType {

    @SerializedName("VISIBLE_TO_ALL")
    VISIBLE_TO_ALL,

    @SerializedName("HIDDEN")
    HIDDEN
    ;

    companion object {
        /**
         * Passing true gives VISIBLE_TO_ALL and passing false gives HIDDEN.
         */
        fun fromBoolean(value: Boolean): VisibilityType {
            return when {
                value -> VISIBLE_TO_ALL
                !value -> HIDDEN
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

}
