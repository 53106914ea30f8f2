package com.melrazo.messages.data.api

import com.melrazo.messages.data.dto.notifications.NotificationsSearchRequest
import com.melrazo.messages.data.dto.notifications.PagingResultNotificationsDTO
import com.melrazo.messages.data.dto.notifications.UnreadCountDTO
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * RT служба уведомлений для Retrofit
 */
interface NotificationsApi {

	/**
	 * Поиск по уведомлениям для работодателя
	 * @param	request Данные фильтра
	 * @return	Single-данные с результатом выборки
	 */
	@POST("rt/v1/notifications/manager")
	fun getManagerList(@Body request: NotificationsSearchRequest): Single<PagingResultNotificationsDTO>

	/**
	 * Поиск по уведомлениям для кандидата
	 * @param	request Данные фильтра
	 * @return	Single-данные с результатом выборки
	 */
	@POST("rt/v1/notifications/candidate")
	fun getCandidateList(@Body request: NotificationsSearchRequest): Single<PagingResultNotificationsDTO>

	/**
	 * Выставление статуса прочитанности notificationId
	 * @param	notificationId Идентификатор уведомления
	 * @return	Completable
	 */
	@POST("rt/v1/notifications/markRead/{notificationId}")
	fun markRead(@Path("notificationId")notificationId: String): Completable

	/**
	 * Проверка наличия непрочитанных уведомлений для работодателя
	 * @return	Single-номера непрочитанных уведомлений
	 */
	@GET("rt/v1/notifications/count/manager")
	fun getManagerCount(): Single<List<UnreadCountDTO>>

	/**
	 * Проверка наличия непрочитанных уведомлений для кандидата
	 * @return	Single-номера непрочитанных уведомлений
	 */
	@GET("rt/v1/notifications/count/candidate")
	fun getCandidateCount(): Single<List<UnreadCountDTO>>
}
