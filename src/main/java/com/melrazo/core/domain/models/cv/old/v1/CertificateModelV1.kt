/*
 * Holds a certificate in the old CV layout and converts it to the current CertificateModel.
 */
package com.melrazo.core.domain.models.cv.old.v1

import com.google.gson.annotations.Expose
import com.melrazo.core.data.network.enums.CertificateType
import com.melrazo.core.domain.models.cv.CertificateModel
import java.util.Date

/**
 * Свидетельство/Сертификат
 */
data class CertificateModelV1(
	@Expose(deserialize = false, serialize = false)
	var index: Int = -1,

	/**
	 * Регистрационный номер
	 */
	val registrationNumber: String? = null,

	/**
	 * Даты выдачи
	 */
	val dateOfIssue: Date = Date(),
) {
	/**
	 * Every converted entry is typed CERTIFICATE, and dateOfIssue is carried over; index is
	 * copied as is, so an entry whose index was never set keeps -1.
	 */
	fun toCertificateModel(): CertificateModel {
		return CertificateModel(
			index = index,
			certificateType = CertificateType.CERTIFICATE,
			registrationNumber = registrationNumber,
			dateOfIssue = dateOfIssue,
		)
	}
}
