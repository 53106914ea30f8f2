/*
 * Non-null wrapper around a nullable value, where empty() wraps null.
 */
package com.melrazo.core.domain.models

data class Optional<T : Any>(val value: T? = null) {

    companion object {

        fun <T : Any> empty() = Optional<T>()
    }
}
