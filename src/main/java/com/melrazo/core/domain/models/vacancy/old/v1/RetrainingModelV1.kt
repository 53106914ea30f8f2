/*
 * Holds three nullable values, any of which may be absent.
 */
package com.melrazo.core.domain.models.vacancy.old.v1

data class RetrainingModelV1(
   val ready: Boolean?,
   val hasGrant: Boolean?,
   val grantValue: Int?,
)
