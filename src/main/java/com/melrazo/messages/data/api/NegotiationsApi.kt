package com.melrazo.messages.data.api

import com.melrazo.core.domain.models.dto.TypeDTO
import com.melrazo.messages.data.dto.negotiations.NegotiationConstructorDTO
import com.melrazo.messages.data.dto.negotiations.NegotiationDTO
import com.melrazo.messages.data.dto.negotiations.NegotiationFilterDTO
import com.melrazo.messages.data.dto.negotiations.PagingResultNegotiationDTO
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * RT служба переговоров для Retrofit
 */
interface NegotiationsApi {

    /**
     * Получить типы трудоустройства
     *
     * @return  Single-данные о типах трудоустройства
     */
    @GET("rt/v1/negotiation/employmentTypes")
    fun getEmploymentTypes(): Single<List<TypeDTO>>

    /**
     * Получить типы состояний переговоров
     *
     * @return  Single-данные о состояниях переговоров
     */
    @GET("rt/v1/negotiation/negotiationStates")
    fun getNegotiationStates(): Single<List<TypeDTO>>

	/**
	 * Получение детальной информации о переговоре
	 * @param	responseId
	 * @return	Single-даные о детальной информации по переговорам
	 */
	@GET("rt/v1/negotiation/card/{responseId}")
	fun getNegotiationById(@Path("responseId") responseId: String): Single<NegotiationDTO>

	/**
	 * Поиск поставовов согласно фильтру
	 * @param	request Фильтр
	 * @return	Single-данные с результатом выборки
	 */
	@POST("rt/v1/negotiation/filter")
	fun getList(@Body request: NegotiationFilterDTO): Single<PagingResultNegotiationDTO>

	/**
	 * Сохранение контракта
	 * @param	request Данные переговора
	 * @return	Completable
	 */
	@POST("rt/v1/negotiation")
	fun saveNegotiation(@Query("responseId") responseId: String, @Body request: NegotiationConstructorDTO): Completable
}
