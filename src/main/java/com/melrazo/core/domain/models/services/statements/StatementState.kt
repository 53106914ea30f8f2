/*
 * Lists the lifecycle states of a statement, and Gson maps each constant to and from the string in
 * its SerializedName when reading or writing JSON.
 */
package com.melrazo.core.domain.models.services.statements

import com.google.gson.annotations.SerializedName

enum class StatementState {

    @SerializedName("FILLING_APPLICATION")
    FillingApplication,

    @SerializedName("IN_PROGRESS")
    InProgress,

    @SerializedName("DELETED")
    Deleted,

    @SerializedName("APPROVED")
    Approved,

    @SerializedName("NOT_APPROVED")
    NotApproved,

    @SerializedName("REREGISTRATION")
    Reregistration,

    @SerializedName("JOB_OFFERED")
    JobOffered,

    @SerializedName("NEW")
    New,

    @SerializedName("REQUEST_EMPTY")
    RequestEmpty,

    @SerializedName("REMOVED")
    Removed,

    @SerializedName("EMPLOYED")
    Employed,

    /**
     * Its wire name is lowercase, unlike the others, so Gson's exact-text match only accepts
     * "received" for this constant.
     */
    @SerializedName("received")
    Received,
}
