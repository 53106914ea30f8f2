/*
 * Test stand-ins for the server APIs and repositories that the jobs call: a proxy of any interface
 * that hands each call (method name and arguments) to the test's answer, or that answers only the
 * named methods.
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

/**
 * An interface stand-in that answers the named methods and returns nothing from any other method
 * without a result; other calls fail the test.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T> fake(vararg answers: Pair<String, (Array<Any?>) -> Any?>): T {
    val byName = answers.toMap()
    return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        val answer = byName[method.name]
        when {
            answer != null -> answer(args ?: emptyArray())
            method.name == "hashCode" -> System.identityHashCode(proxy)
            method.name == "equals" -> proxy === args?.get(0)
            method.name == "toString" -> T::class.java.simpleName
            method.returnType == Void.TYPE -> null
            else -> throw UnsupportedOperationException("${T::class.java.simpleName}.${method.name}")
        }
    } as T
}
