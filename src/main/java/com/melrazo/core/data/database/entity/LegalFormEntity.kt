/*
 * Wraps a LegalFormResponse as a JSON row keyed by its code. The convenience constructor fills
 * serverId and jsonModel. The other BaseEntity fields keep their defaults. model gives the
 * response back, decoded once while the object is created.
 */
package com.melrazo.core.data.database.entity

import com.google.gson.reflect.TypeToken
import com.melrazo.core.data.database.entity.base.BaseEntity
import com.melrazo.core.data.network.response.LegalFormResponse
import com.melrazo.core.extension.toJson

class LegalFormEntity(
    override val id: Long = 0,
    override val serverId: String,
    override val userId: String = "all",
    override val isSynchronized: Boolean = true,
    override val isDeleted: Boolean = false,
    override val jsonModel: String
) : BaseEntity {

    constructor(
        response: LegalFormResponse,
    ) : this(
        serverId = response.code,
        jsonModel = response.toJson(BaseEntity.GSON)
    )

    /**
     * A parse failure leaves this null. Callers must handle that case.
     */
    val model: LegalFormResponse? = fromJson(jsonModel)

    /**
     * The TypeToken supplies the target type to BaseEntity.GSON. Any error is swallowed and
     * returned as null.
     */
    private fun fromJson(json: String): LegalFormResponse? = try {
        BaseEntity.GSON.fromJson<LegalFormResponse>(json, object : TypeToken<LegalFormResponse>() {}.type)
    } catch (e: Throwable) {
        null
    }
}
