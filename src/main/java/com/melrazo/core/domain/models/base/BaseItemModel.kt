/*
 * Contract for list items that carry a mutable position index and can report whether they are
 * valid.
 */
package com.melrazo.core.domain.models.base

public interface BaseItemModel {
    public var index: Int

    public fun isValid(): Boolean
}
