/*
 * Exposes Relocation.relocConditionAttr as a nullable string: reading converts the attribute,
 * writing null clears it, and any other value is wrapped.
 */
@file:JvmName("RelocationKt")

package com.melrazo.core.data.network.response

import com.melrazo.core.data.network.request.toStringModerableAttr

internal var Relocation.relocCondition: String?
    get() = relocConditionAttr?.toStringOrNull()
    set(value) {
        relocConditionAttr = value?.toStringModerableAttr()
    }
