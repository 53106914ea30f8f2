/*
 * Wraps IFormsApi draft calls for a form, keyed by service ID and form URL, and turns Retrofit
 * responses into a boolean or a raw field map. Only storing a draft serializes the form state with
 * Gson; the other calls pass their identifiers straight through.
 */
package com.melrazo.services.domain.repo

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.melrazo.compose.forms.api.FJResponseDrafts
import com.melrazo.compose.forms.api.FJResponseResult
import com.melrazo.compose.forms.api.IFormsApi
import com.melrazo.compose.forms.api.createApiParams
import com.melrazo.compose.forms.state.FJObjectState
import retrofit2.Response

class DynamicFromDraftsRepo(private val formApi: IFormsApi, private val gson: Gson) {

    suspend fun storeDraft(formState: FJObjectState, formUrl: String): Boolean {
        // Without a service code nothing is sent and the result is false.
        val serviceCode = formState.fjObject.serviceCode ?: return false
        val params = formState.createApiParams(gson)
        val response = formApi.storeDraftForForm(serviceCode, formUrl, params)
        // A draft counts as stored when the HTTP call succeeds and the body has no error; an empty
        // body also counts as stored.
        return response.isSuccessful && response.body()?.error == null
    }

    suspend fun getAllDrafts(): Response<FJResponseDrafts> {
        return formApi.getAllFormDrafts()
    }

    suspend fun getDraft(serviceId: String, url: String) : Map<String, JsonElement>? {
        // A failed response or a missing success value yields null.
        return formApi.getDraftForForm(serviceId, url).body()?.success
    }

    suspend fun deleteDraft(serviceId: String, formUrl: String) : Boolean {
        return formApi.deleteDraftForForm(serviceId, formUrl).isSuccessful
    }

}
