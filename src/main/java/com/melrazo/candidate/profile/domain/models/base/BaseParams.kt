/*
 * Declares a contract that exposes the ids of fields flagged as erroneous.
 */
package com.melrazo.candidate.profile.domain.models.base

interface BaseParams {
    val errorFieldIds: List<String>
}
