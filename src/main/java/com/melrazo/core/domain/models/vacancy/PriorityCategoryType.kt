/*
 * Enumerates the priority category choices, each carrying a string id.
 */
package com.melrazo.core.domain.models.vacancy

enum class PriorityCategoryType(val id: String) {
    NONE(""),
    EXPERIENCED_STAFF("beb53920-77e3-11e9-9586-5d9e90ab9534")
}
