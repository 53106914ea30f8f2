/*
 * Row shape for a company kept as a BaseEntity: the server id, the owning user and the company's
 * data as JSON text, with the usual sync and deleted flags.
 */
package com.melrazo.core.data.database.entity

import com.melrazo.core.data.database.entity.base.BaseEntity

data class CompanyEntity(
    override val id: Long = 0L,
    override val serverId: String,
    override val userId: String = BaseEntity.NO_USER_ID,
    override val isSynchronized: Boolean = true,
    override val isDeleted: Boolean = false,
    override val jsonModel: String
) : BaseEntity
