/*
 * Holds the job-level part of a vacancy as Gson maps it from JSON, with each field bound by
 * @SerializedName to its key. Reference values arrive as TypeDTO objects, and photos arrive as
 * VacancyShortJobPhotoDTO items, whose file details are read through extensions on photoAttr.
 */
package com.melrazo.core.domain.models.vacancy.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.domain.models.dto.TypeDTO

/**
 * All fields are mutable and have defaults, so the class has a no-argument constructor and Gson
 * leaves 0, false or null for any key missing from the JSON.
 */
class VacancyShortJobDTO {

    /**
     * Подразделение.
     */
    @SerializedName("jobCategory")
    @Expose
    var jobCategory: TypeDTO? = null

    /**
     * Тип занятости.
     */
    @SerializedName("busyKind")
    @Expose
    var busyKind: TypeDTO? = null

    /**
     * Количество вакансий.
     */
    @SerializedName("numberOfJobs")
    @Expose
    var numberOfJobs: Int = 0

    /**
     * Работа на расстоянии.
     */
    @SerializedName("isRemoteJob")
    @Expose
    var isRemoteJob = false

    /**
     * Дата открытия вакансии.
     *
     * Timestamp open offer date.
     */
    @SerializedName("dateStart")
    @Expose
    var dateStart: Long = 0

    /**
     * Дата архивации вакансии.
     *
     * Timestamp end offer date.
     */
    @SerializedName("dateStop")
    @Expose
    var dateStop: Long = 0

    /**
     * Способ получения оплаты.
     */
    @SerializedName("paymentMethod")
    @Expose
    var paymentMethod: TypeDTO? = null

    /**
     * Формат работы для группы работников.
     */
    @SerializedName("groupWorkers")
    @Expose
    var groupWorkers = false

    /**
     * Модерация вакансии администратором портала (проверена или нет).
     */
    @SerializedName("moderated")
    @Expose
    var moderated = false

    /**
     * Null when the key is absent, which is distinct from an empty list.
     */
    @SerializedName("photos")
    @Expose
    var photos: List<VacancyShortJobPhotoDTO>? = null

    /**
     * Nullable identifier that stays null if the JSON has no id key.
     */
    @SerializedName("id")
    @Expose
    var id: String? = null
}
