/*
 * Saves a MetroResponse as JSON keyed by its id and rebuilds it on demand. The secondary
 * constructor serializes the response with BaseEntity.GSON. model is computed once from jsonModel
 * during initialization.
 */
package com.melrazo.core.data.database.entity

import com.google.gson.reflect.TypeToken
import com.melrazo.core.data.database.entity.base.BaseEntity
import com.melrazo.core.data.network.response.MetroResponse
import com.melrazo.core.extension.toJson

class MetroEntity(
    override val id: Long = 0,
    override val serverId: String,
    override val userId: String = "all",
    override val isSynchronized: Boolean = true,
    override val isDeleted: Boolean = false,
    override val jsonModel: String
) : BaseEntity {

    constructor(
        response: MetroResponse
    ) : this(
        serverId = response.id,
        jsonModel = response.toJson(BaseEntity.GSON)
    )

    /**
     * The type is inferred from fromJson as MetroResponse?. It is null when the stored JSON
     * doesn't parse.
     */
    val model = fromJson(jsonModel)

    /**
     * Returns null instead of throwing, so a corrupt jsonModel can't break construction.
     */
    private fun fromJson(json: String): MetroResponse? = try {
        BaseEntity.GSON.fromJson<MetroResponse>(json, object : TypeToken<MetroResponse>() {}.type)
    } catch (e: Throwable) {
        null
    }

}
