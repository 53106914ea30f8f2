/*
 * Test stand-ins for the server APIs and repositories that the candidate jobs call: a proxy of any
 * interface that hands each call (method name and arguments) to the test's answer.
 */
package com.melrazo.candidate

import java.lang.reflect.Proxy

inline fun <reified T> fake(crossinline answer: (name: String, args: Array<out Any?>) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args?.get(0)
            "toString" -> T::class.java.simpleName
            else -> answer(method.name, args ?: emptyArray())
        }
    } as T
