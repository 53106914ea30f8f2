/*
 * Classifies who published a history entry, and treats managers and companies alike as the
 * employer side.
 */
package com.melrazo.core.data.network.enums

/**
 * Enumeration representing the possible publisher types of history objects.
 */
enum class HistoryPublisherType {
    CANDIDATE,
    MANAGER,
    COMPANY;

    val isCandidate get() = this == CANDIDATE
    val isEmployer get() = when(this) {
        MANAGER, COMPANY -> true
        else -> false
    }

}
