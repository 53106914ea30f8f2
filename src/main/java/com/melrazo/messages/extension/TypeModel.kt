/*
 * Adds Boolean properties on TypeModel that compare its key to fixed strings for feedback response
 * and offer types; each is true only on an exact, case-sensitive match.
 */
package com.melrazo.messages.extension

import com.melrazo.core.domain.models.TypeModel

/* ################ FEEDBACK RESPONSE TYPES ################ */

val TypeModel.isAccepted: Boolean
    get() = key == "ACCEPTED"

val TypeModel.isRejectedCandidate: Boolean
    get() = key == "REJECTED_CANDIDATE"

val TypeModel.isRejectedManager: Boolean
    get() = key == "REJECTED_MANAGER"


/* ################ FEEDBACK OFFER TYPES ################ */

val TypeModel.isPermanent: Boolean
    get() = key == "PERMANENT"

val TypeModel.isTemporary: Boolean
    get() = key == "TEMPORARY"
