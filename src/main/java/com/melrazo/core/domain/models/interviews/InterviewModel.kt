/*
 * Defines the shared contract that calendar entries implement, covering display text, time span,
 * status and a merge flag.
 */
package com.melrazo.core.domain.models.interviews

import android.os.Parcelable
import com.melrazo.core.data.network.enums.InterviewStatus
import java.util.Date

interface InterviewModel : Parcelable {
    val date: Date
    val title: String
    val subtitle: String
    val startDate: Date
    val endDate: Date
    val status: InterviewStatus
    val needMerge: Boolean
}
