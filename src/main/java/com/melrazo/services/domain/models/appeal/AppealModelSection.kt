/*
 * Selects which of the four per-section comment maps holds a key.
 */
package com.melrazo.services.domain.models.appeal

enum class AppealModelSection {
    AppealComments,
    Categories,
    Services,
    Visits,
}
