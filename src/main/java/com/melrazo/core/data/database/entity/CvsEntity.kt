/*
 * Persists a CV as a BaseModelEntity row whose jsonModel holds serialized CvParams, and converts
 * the row to CvModel. Rows built from a server CvModel start synchronized, while rows built from
 * locally edited CvParams start unsynchronized. Updates return copies, and the params are decoded
 * once at construction through a fallback chain that also accepts V1 JSON.
 */
package com.melrazo.core.data.database.entity

import com.google.gson.reflect.TypeToken
import com.melrazo.core.data.database.entity.base.BaseEntity
import com.melrazo.core.data.database.entity.base.BaseModelEntity
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.cv.old.v1.CvParamsV1
import com.melrazo.core.extension.toJson

/**
 * CVs entity
 */
data class CvsEntity(
    override val id: Long = 0L,
    override val serverId: String?,
    override val userId: String,
    override val isSynchronized: Boolean,
    override val isDeleted: Boolean,
    override val jsonModel: String
) : BaseModelEntity<CvModel> {

    /**
     * Server copy: serverId comes from model.id, and id keeps its default of 0.
     */
    constructor(userId: String, model: CvModel) : this(
        serverId = model.id,
        userId = userId,
        isSynchronized = true,
        isDeleted = false,
        jsonModel = CvParams(model).toJson(BaseEntity.GSON)
    )

    /**
     * Local edit: reuses params.localId as the row id, or 0 when it is absent, and marks the row
     * unsynchronized.
     */
    constructor(userId: String, params: CvParams): this(
        params.localId ?: 0L,
        params.id,
        userId,
        isSynchronized = false,
        isDeleted = false,
        params.toJson(BaseEntity.GSON)
    )

    val model: CvParams = fromJson(this.jsonModel)

    override fun toModel(): CvModel {
        return CvModel(
            localId = id,
            serverId = serverId,
            isSynchronized = isSynchronized,
            params = model
        )
    }

    /**
     * Records the server's version: its id becomes serverId, the row is marked synchronized, and
     * this row's id is kept in the params through withLocalId.
     */
    override fun updateModel(model: CvModel): CvsEntity {
        return copy(
            serverId = model.id,
            isSynchronized = true,
            jsonModel = CvParams(model).withLocalId(id).toJson(BaseEntity.GSON)
        )
    }

    /**
     * Applies transform to the decoded params and re-serializes the result, with the caller
     * choosing the sync flag.
     */
    fun updateModel(isSynchronized: Boolean, transform: CvParams.() -> CvParams): CvsEntity {
        val modelNew = transform(this.model)
        return copy(isSynchronized = isSynchronized, jsonModel = modelNew.toJson(BaseEntity.GSON))
    }

    /**
     * Parses the current format, falls back to the V1 format and finally to empty params.
     */
    private fun fromJson(json: String): CvParams {
        return runCatching {
            BaseEntity.GSON.fromJson<CvParams>(
                json,
                object : TypeToken<CvParams>() {}.type
            )
        }.getOrElse {
            // Reached only when the current format fails to parse; if V1 parsing or its conversion
            // also fails, default CvParams are used.
            runCatching {
                BaseEntity.GSON.fromJson<CvParamsV1>(
                    json,
                    object : TypeToken<CvParamsV1>() {}.type,
                )
            }.mapCatching {
                it.toCvParams()
            }.getOrElse {
                CvParams()
            }
        }
    }
}
