/*
 * Wraps a ProfessionalSphere for storage. The secondary constructor serializes it into jsonModel,
 * and fromJson turns that text back into model at construction.
 */
package com.melrazo.core.data.database.entity

import com.google.gson.reflect.TypeToken
import com.melrazo.core.data.database.entity.base.BaseEntity
import com.melrazo.core.data.database.entity.base.BaseEntity.Companion.GSON
import com.melrazo.core.data.network.response.ProfessionalSphere
import com.melrazo.core.extension.toJson
import java.lang.reflect.Type

class ProfessionalSphereEntity(
    override val id: Long = 0,
    override val serverId: String,
    override val userId: String = "all",
    override val isSynchronized: Boolean = true,
    override val isDeleted: Boolean = false,
    override val jsonModel: String
) : BaseEntity {

    // Parsed once from jsonModel; null when it can't be parsed
    val model: ProfessionalSphere? = fromJson(jsonModel)

    /**
     * The code is passed without a null fallback, so serverId takes it as is. The other BaseEntity
     * fields keep their defaults.
     */
    constructor(response: ProfessionalSphere) : this(
        serverId = response.code,
        jsonModel = response.toJson(GSON)
    )

    private fun fromJson(json: String): ProfessionalSphere? {
        return runCatching {
            // The anonymous TypeToken subclass captures the Type of ProfessionalSphere for
            // GSON.fromJson.
            val modelType: Type = object : TypeToken<ProfessionalSphere>() {}.type
            GSON.fromJson<ProfessionalSphere>(json, modelType)
        }.getOrNull()
    }
}
