/*
 * Declares the Retrofit endpoints for loading a form's layout, running a form action with a field
 * map, streaming a file back from an action, and saving, loading, deleting and listing drafts. All
 * calls suspend, and every call except downloadFile returns a Response, so callers can check the
 * HTTP status before reading the body.
 */
package com.melrazo.compose.forms.api

import com.google.gson.JsonElement
import com.melrazo.compose.forms.json.entity.FJObject
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface IFormsApi {
	/**
	 * Выполнить действие формы
	 */
	@POST("api/actions/{url}/system/{targetSystem}/execute")
	suspend fun formAction(
		@Path(value = "url") url: String,
		@Path(value = "targetSystem") targetSystem: String,
		@Body params: Map<String, JsonElement>,
	): Response<FJResponseResult<FJObject>>

	/**
	 * Загрузить форму сервиса
	 */
	@GET("api/bff/{url}/system/{targetSystem}/bff")
	suspend fun getFormBff(
		@Path(value = "url") url: String,
		@Path(value = "targetSystem") targetSystem: String?,
	): Response<FJObject>

	/**
	 * Получить файл
	 */
	@POST("api/actions/{url}/system/{targetSystem}/execute")
	@Streaming
	suspend fun downloadFile(
		@Path(value = "url") url: String,
		@Path(value = "targetSystem") targetSystem: String?,
		@Query("method") urlMethod: String?,
	): ResponseBody

	/** [downloadFile] */
	@Deprecated("use downloadFile")
	@POST("api/actions/{url}/system/{targetSystem}/execute")
	@Streaming
	suspend fun downloadFileResponse(
		@Path(value = "url") url: String,
		@Path(value = "targetSystem") targetSystem: String?,
		@Query("method") urlMethod: String?,
	): Response<ResponseBody> = Response.success(downloadFile(url, targetSystem, urlMethod))

	/**
	 * Sends a field-name-to-JSON map, the same shape formAction takes; the result carries a
	 * String.
	 */
	@PUT("api/forms/{uid}")
	suspend fun storeDraftForForm(
		@Path(value = "domain") serviceId: String,
		@Path(value = "uid") formUrl: String,
		@Body params: Map<String, JsonElement>,
	): Response<FJResponseResult<String>>

	/**
	 * Takes the same two path arguments as storeDraftForForm and sends no body.
	 */
	@DELETE("api/forms/{uid}")
	suspend fun deleteDraftForForm(
		@Path(value = "domain") serviceId: String,
		@Path(value = "uid") formUrl: String,
	): Response<FJResponseResult<String>>

	/**
	 * Returns the draft as the same name-to-JSON map shape that storeDraftForForm sends.
	 */
	@GET("/api/forms/{uid}")
	suspend fun getDraftForForm(
		@Path(value = "domain") serviceId: String,
		@Path(value = "uid") formUrl: String,
	): Response<FJResponseResult<Map<String, JsonElement>>>

	/**
	 * Takes no arguments and returns every draft in one FJResponseDrafts.
	 */
	@GET("/api/forms/")
	suspend fun getAllFormDrafts(): Response<FJResponseDrafts>
}
