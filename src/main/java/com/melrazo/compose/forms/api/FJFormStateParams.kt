/*
 * Builds API request parameters by copying the object's data values, or starting from an empty map
 * when there are none, then letting each form item add its entries through addItemNote with the
 * state lookup and Gson.
 */
package com.melrazo.compose.forms.api

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.melrazo.compose.forms.state.FJObjectState

internal fun FJObjectState.createApiParams(gson: Gson): Map<String, JsonElement> {
    val map = fjObject.dataValues?.toMutableMap() ?: mutableMapOf()

    val form = fjObject.form
    form.forEach { formItem ->
        map.addItemNote(formItem, ::getState, gson)
    }
    return map.toMap()
}
