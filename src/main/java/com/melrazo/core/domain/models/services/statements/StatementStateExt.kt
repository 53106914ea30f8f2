/*
 * Turns raw state strings into StatementState values and derives two yes/no flags from a state.
 * Parsing ignores case, unlike the exact Gson names on the enum. Each flag is an exhaustive when
 * over all constants, so a newly added state must be given a value in both before the code
 * compiles.
 */
package com.melrazo.core.domain.models.services.statements

/**
 * Gives null for any string that matches none of the twelve names instead of throwing; for
 * example, "IN_PROGRESS" and "In_Progress" both yield InProgress.
 */
val String.statementStateOrNull: StatementState?
    get() {
        return when {
            equals(other = "filling_application", ignoreCase = true) -> StatementState.FillingApplication
            equals(other = "in_progress", ignoreCase = true) -> StatementState.InProgress
            equals(other = "deleted", ignoreCase = true) -> StatementState.Deleted
            equals(other = "approved", ignoreCase = true) -> StatementState.Approved
            equals(other = "not_approved", ignoreCase = true) -> StatementState.NotApproved
            equals(other = "reregistration", ignoreCase = true) -> StatementState.Reregistration
            equals(other = "job_offered", ignoreCase = true) -> StatementState.JobOffered
            equals(other = "new", ignoreCase = true) -> StatementState.New
            equals(other = "request_empty", ignoreCase = true) -> StatementState.RequestEmpty
            equals(other = "removed", ignoreCase = true) -> StatementState.Removed
            equals(other = "employed", ignoreCase = true) -> StatementState.Employed
            // Because case is ignored, the lowercase wire name of Received is matched the same way
            // as the uppercase names of the other states.
            equals(other = "received", ignoreCase = true) -> StatementState.Received
            else -> null
        }
    }

/**
 * True for every state except Deleted, NotApproved, Removed and Employed.
 */
val StatementState.canDelete: Boolean
    get() {
        return when (this) {
            StatementState.FillingApplication -> true
            StatementState.InProgress -> true
            StatementState.Deleted -> false
            StatementState.Approved -> true
            StatementState.NotApproved -> false
            StatementState.Reregistration -> true
            StatementState.JobOffered -> true
            StatementState.New -> true
            StatementState.RequestEmpty -> true
            StatementState.Removed -> false
            StatementState.Employed -> false
            StatementState.Received -> true
        }
    }

/**
 * Uses exactly the same true/false split as canDelete, state by state, but it is a separate table,
 * so editing one leaves the other unchanged.
 */
val StatementState.inProgress: Boolean
    get() {
        return when (this) {
            StatementState.FillingApplication -> true
            StatementState.InProgress -> true
            StatementState.Deleted -> false
            StatementState.Approved -> true
            StatementState.NotApproved -> false
            StatementState.Reregistration -> true
            StatementState.JobOffered -> true
            StatementState.New -> true
            StatementState.RequestEmpty -> true
            StatementState.Removed -> false
            StatementState.Employed -> false
            StatementState.Received -> true
        }
    }
