/*
 * Read-write prof property over CandidateProfession that converts between plain text and profAttr;
 * assigning null clears profAttr.
 */
@file:JvmName("CandidateProfessionKt")

package com.melrazo.core.data.network.response

import com.melrazo.core.data.network.request.toStringModerableAttr

var CandidateProfession.prof: String?
    get() = profAttr?.toStringOrNull()
    set(value) {
        profAttr = value?.toStringModerableAttr()
    }
