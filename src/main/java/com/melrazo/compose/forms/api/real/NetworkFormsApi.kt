/*
 * Implements IFormsApi by forwarding each call to RetrofitFormsApi with its arguments passed
 * through by name. It returns Retrofit's Response unchanged, so callers inspect the status and
 * body themselves. Only the two calls that send a parameter map do any work of their own: they
 * turn the Map into a JsonElement for the request body, using the injected Gson.
 */
package com.melrazo.compose.forms.api.real

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.melrazo.compose.forms.api.FJResponseDrafts
import com.melrazo.compose.forms.api.FJResponseResult
import com.melrazo.compose.forms.api.IFormsApi
import com.melrazo.compose.forms.json.entity.FJObject
import okhttp3.ResponseBody
import retrofit2.Response

internal class NetworkFormsApi(
    private val retrofitApi: RetrofitFormsApi,
    private val gson: Gson
) : IFormsApi {

    override suspend fun formAction(
        url: String, targetSystem: String, params: Map<String, JsonElement>
    ): Response<FJResponseResult<FJObject>> {
        // Serializing and then parsing turns the Map into the single JsonElement tree that the
        // @Body parameter expects; for example, a map of "a" to JsonPrimitive(1) becomes the
        // object {"a":1}.
        val paramsStr = gson.toJson(params)
        val paramsGson = gson.fromJson(paramsStr, JsonElement::class.java)

        return retrofitApi.formActon(
            url = url,
            targetSystem = targetSystem,
            params = paramsGson
        )
    }

    /**
     * Retrofit leaves a null targetSystem out of the query string instead of sending an empty
     * value.
     */
    override suspend fun getFormBff(url: String, targetSystem: String?): Response<FJObject> {
        return retrofitApi.getFormBff(
            url = url,
            targetSystem = targetSystem
        )
    }

    /**
     * Because this returns the bare body, Retrofit throws for a non-2xx status rather than
     * returning it; downloadFileResponse keeps the status and headers.
     */
    override suspend fun downloadFile(
        url: String, targetSystem: String?, urlMethod: String?
    ): ResponseBody {
        return retrofitApi.downloadFile(
            url = url,
            targetSystem = targetSystem,
            urlMethod = urlMethod
        )
    }

    override suspend fun downloadFileResponse(
        url: String, targetSystem: String?, urlMethod: String?
    ): Response<ResponseBody> {
        return retrofitApi.downloadFileResponse(
            url = url,
            targetSystem = targetSystem,
            urlMethod = urlMethod,
        )
    }

    override suspend fun getDraftForForm(
        serviceId: String,
        formUrl: String
    ): Response<FJResponseResult<Map<String, JsonElement>>> {
        return retrofitApi.getDraftForForm(
            serviceId = serviceId,
            formUrl = formUrl
        )
    }

    override suspend fun getAllFormDrafts(): Response<FJResponseDrafts> {
        return retrofitApi.getAllFormDrafts()
    }

    override suspend fun storeDraftForForm(
        serviceId: String, formUrl: String, params: Map<String, JsonElement>
    ): Response<FJResponseResult<String>> {
        // toJsonTree builds the same JsonElement tree directly, without the intermediate string
        // that formAction uses.
        return retrofitApi.storeDraftForForm(
            serviceId = serviceId,
            formUrl = formUrl,
            params = gson.toJsonTree(params)
        )
    }

    override suspend fun deleteDraftForForm(
        serviceId: String, formUrl: String
    ): Response<FJResponseResult<String>> {
        return retrofitApi.deleteDraftForForm(
            serviceId = serviceId,
            formUrl = formUrl
        )
    }

}
