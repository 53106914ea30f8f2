/*
 * Maps vacancy data between a VacancyModel, its VacancyParams and a JSON row. Rows built from a
 * model start synchronized, while rows built from params start unsynchronized and reuse the
 * params' local id. The params are parsed from jsonModel once per instance. Updates go through
 * copy, which re-runs that parsing on the new JSON, and toModel rebuilds a VacancyModel from the
 * row's columns plus those params.
 */
package com.melrazo.core.data.database.entity

import com.google.gson.reflect.TypeToken
import com.melrazo.core.data.database.entity.base.BaseEntity.Companion.GSON
import com.melrazo.core.data.database.entity.base.BaseModelEntity
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.models.vacancy.VacancyParams
import com.melrazo.core.domain.models.vacancy.old.v1.VacancyParamsV1
import com.melrazo.core.extension.toJson

data class VacancyEntity(
    override val id: Long = 0,
    override val serverId: String?,
    override val userId: String,
    override val isSynchronized: Boolean,
    override val isDeleted: Boolean,
    override val jsonModel: String
): BaseModelEntity<VacancyModel> {

    /**
     * Never null: fromJson ends with empty VacancyParams when neither format parses.
     */
    private val model: VacancyParams = fromJson(jsonModel)

    constructor(
        userId: String,
        model: VacancyModel
    ): this(
        serverId = model.id,
        userId = userId,
        isSynchronized = true,
        isDeleted = false,
        jsonModel = VacancyParams(model).toJson(GSON)
    )

    constructor(
        userId: String,
        params: VacancyParams
    ): this(
        id = params.localId ?: 0,
        serverId = params.id,
        userId = userId,
        isSynchronized = false,
        isDeleted = false,
        jsonModel = params.toJson(GSON)
    )

    fun getModel(): VacancyParams = model

    override fun toModel(): VacancyModel = VacancyModel(
        localId = id,
        serverId = serverId,
        isSynchronized = isSynchronized,
        params = model
    )

    override fun updateModel(model: VacancyModel) = copy(
        serverId = model.id,
        isSynchronized = true,
        jsonModel = VacancyParams(model).withLocalId(id).toJson(GSON)
    )

    fun updateModel(
        isSynchronized: Boolean,
        transform: VacancyParams.() -> VacancyParams
    ) = copy(
        isSynchronized = isSynchronized,
        jsonModel = transform(model).toJson(GSON)
    )

    // Falls back to the legacy V1 format, then to empty params
    private fun fromJson(json: String): VacancyParams {
        var result = runCatching {
            GSON.fromJson<VacancyParams>(
                json,
                object : TypeToken<VacancyParams>(){}.type
            )
        }

        if (result.isFailure) {
            result = runCatching {
                GSON.fromJson<VacancyParamsV1>(
                    json,
                    object : TypeToken<VacancyParamsV1>(){}.type
                ).toVacancyParams()
            }
        }

        // A parse that succeeds but yields null also ends here on the default.
        return result.getOrNull() ?: VacancyParams()
    }

}
