/*
 * Shared contract for synchronizable models: a server id, a local id, a sync flag, visibility, and
 * creation and modification timestamps.
 */
package com.melrazo.core.domain.models.base

import com.melrazo.core.data.network.enums.VisibilityType

public interface BaseModel {
    public val id: String
    public val localId: Long
    public val isSynchronized: Boolean
    public val visibility: VisibilityType
    public val modifiedTimestamp: Long
    public val createdTimestamp: Long
}
