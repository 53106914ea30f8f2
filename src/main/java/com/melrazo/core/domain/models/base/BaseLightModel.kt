/*
 * Minimal contract for models identified only by a string id.
 */
package com.melrazo.core.domain.models.base

public interface BaseLightModel {
    public val id: String
}
