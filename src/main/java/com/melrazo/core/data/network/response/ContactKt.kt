/*
 * Exposes a Contact's valueAttr as a nullable plain string and converts it in both directions.
 */
@file:JvmName("ContactKt")

package com.melrazo.core.data.network.response

import com.melrazo.core.data.network.request.toStringModerableAttr

var Contact.value: String?
    get() = this.valueAttr?.toStringOrNull()
    set(value) {
        this.valueAttr = value?.toStringModerableAttr()
    }
