/*
 * Stores one integer configuration value per ConfigKey as a BaseEntity row, keeping the number as
 * text in jsonModel and parsing it back when the entity is built.
 */
package com.melrazo.core.data.database.entity

import com.melrazo.core.data.database.entity.base.BaseEntity
import com.melrazo.core.data.network.enums.ConfigKey

/**
 * config entity
 * @param userId defaults to "all"
 */
data class ConfigEntity(
    override val id: Long = 0L,
    override val serverId: String,
    override val userId: String = "all",
    override val isSynchronized: Boolean = true,
    override val isDeleted: Boolean = false,
    /**
     * 配置値（JSON形式文字列）で保存しています。
     */
    override val jsonModel: String
) : BaseEntity {

    /**
     * Null when jsonModel is not an integer string, e.g. "12" gives 12 but "1.5" gives null;
     * computed once at construction.
     */
    val model: Int? = this.jsonModel.toIntOrNull()

    /**
     * The key's enum name becomes serverId, and userId stays "all".
     */
    constructor(key: ConfigKey, value: Int) : this(serverId = key.name, jsonModel = value.toString())

    fun updateModel(value: Int): ConfigEntity {
        return copy(jsonModel = value.toString())
    }
}
