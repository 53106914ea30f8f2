/*
 * Body for creating an interview: the date and the begin and end times go as timestamp strings,
 * plus an InterviewType and a place, while region, address, house number, metro list and comment
 * may be null.
 */
package com.melrazo.core.data.network.request.interviews

import com.melrazo.core.data.network.enums.InterviewType

class CreateInterviewRequest (
    val date: String, // Timestamp
    val timeBegin: String, // Timestamp
    val timeEnd: String, // Timestamp
    val type: InterviewType,
    val place: String,
    val region: String?,
    val address: String?,
    val houseNumber: String?,
    val metro: List<String>?,
    val comment: String?
) {
    companion object {
        /**
         * Returns a new request with fixed sample values, every nullable field set and metro
         * holding a single ID.
         */
        fun testInstance(): CreateInterviewRequest {
            return CreateInterviewRequest(
                date = "1700870400000",
                timeBegin = "1700892000000",
                timeEnd = "1700894700000",
                type = InterviewType.REAL_TIME,
                place = "Москва, Космонавтов 12",
                region = "7700000000000",
                address = "Код адреса",
                houseNumber = "15",
                metro = listOf("e1915912-81cf-11e4-a6da-9be8de68eaf1"),
                comment = "Приходите на работу"
            )
        }
    }
}
