/*
 * Lists the old server-side moderation statuses of an element and maps each to the
 * ElementStatusType of the same name.
 */
package com.melrazo.core.domain.models.cv.old.v1

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.ElementStatusType

/**
 * Статус объекта на сервере
 */
enum class ElementStatusTypeV1 {
    /**
     * Отредактированное
     */
    @SerializedName("CHANGED")
    CHANGED,

    /**
     * Ожидает модерации
     */
    @SerializedName("WAITING")
    WAITING,

    /**
     * Ожидает автомодерации
     */
    @SerializedName("AUTOMODERATION")
    AUTOMODERATION,

    /**
     * Прошло модерацию
     */
    @SerializedName("ACCEPTED")
    ACCEPTED,

    /**
     * Не прошло модерацию
     */
    @SerializedName("REJECTED")
    REJECTED,
    /**
     * The lone semicolon closes the entry list after the trailing comma so that member functions
     * can follow.
     */
    ;

    /**
     * All five statuses map one-to-one, so the result is never null.
     */
    fun toElementStatusType(): ElementStatusType = when (this) {
        CHANGED -> ElementStatusType.CHANGED
        WAITING -> ElementStatusType.WAITING
        AUTOMODERATION -> ElementStatusType.AUTOMODERATION
        ACCEPTED -> ElementStatusType.ACCEPTED
        REJECTED -> ElementStatusType.REJECTED
    }
}
