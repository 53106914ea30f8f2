/*
 * Holds a Nationality as JSON with its code used as serverId. The Nationality constructor
 * serializes it through BaseEntity.GSON and keeps the defaults for userId, isSynchronized and
 * isDeleted. model decodes jsonModel once when the object is built.
 */
package com.melrazo.core.data.database.entity

import com.google.gson.reflect.TypeToken
import com.melrazo.core.data.database.entity.base.BaseEntity
import com.melrazo.core.data.network.response.Nationality
import com.melrazo.core.extension.toJson

class NationalityEntity(
    override val id: Long = 0,
    override val serverId: String,
    override val userId: String = "all",
    override val isSynchronized: Boolean = true,
    override val isDeleted: Boolean = false,
    override val jsonModel: String
) : BaseEntity {

    constructor(
        response: Nationality,
    ) : this(
        serverId = response.code,
        jsonModel = response.toJson(BaseEntity.GSON)
    )

    /**
     * This is null whenever jsonModel fails to decode.
     */
    val model: Nationality? = fromJson(jsonModel)

    /**
     * Every Throwable is caught here, which turns any parse problem into null.
     */
    private fun fromJson(json: String): Nationality? = try {
        BaseEntity.GSON.fromJson<Nationality>(json, object : TypeToken<Nationality>() {}.type)
    } catch (e: Throwable) {
        null
    }
}
