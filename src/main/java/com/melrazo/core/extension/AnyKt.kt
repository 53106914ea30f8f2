/*
 * Gson round-trip helpers; fromJson's anonymous TypeToken keeps reified generic arguments, so
 * lists deserialize with their element types.
 */
package com.melrazo.core.extension

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun Any.toJson(gson: Gson): String = gson.toJson(this, Any::class.java)

inline fun <reified T> fromJson(json: String, gson: Gson): T =
    gson.fromJson(json, object : TypeToken<T>() {}.type)
