/*
 * Lists response filter statuses and binds each to a JSON string and to a string resource. The
 * companion gives the subset offered for each AppType. getList keeps declaration order, so
 * reordering the constants reorders the filter list.
 */
package com.melrazo.core.data.network.enums

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.melrazo.core.R
import com.melrazo.core.domain.models.app.AppType

enum class ResponsesFilterStatus {
    @SerializedName("NEW")
    NEW,

    @SerializedName("NOT_VIEWED")
    NOT_VIEWED,

    @SerializedName("VIEWED")
    VIEWED,

    @SerializedName("ACCEPTANCE")
    ACCEPTANCE,

    @SerializedName("INTERVIEW")
    INTERVIEW,

    @SerializedName("INTERVIEW_NOT_INTERVIEWED")
    INTERVIEW_NOT_INTERVIEWED,

    @SerializedName("INTERVIEW_COMPLETED")
    INTERVIEW_COMPLETED,

    @SerializedName("INTERVIEW_CANCELED")
    INTERVIEW_CANCELED;

    @get:StringRes
    val stringResId: Int get() {
        return when (this) {
            NEW -> R.string.responses_filter_status_new
            NOT_VIEWED -> R.string.responses_filter_status_not_viewed
            VIEWED -> R.string.responses_filter_status_viewed
            ACCEPTANCE -> R.string.responses_filter_status_acceptance
            INTERVIEW -> R.string.responses_filter_status_interview
            INTERVIEW_NOT_INTERVIEWED -> R.string.responses_filter_status_interview_not_interviewed
            INTERVIEW_COMPLETED -> R.string.responses_filter_status_interview_completed
            INTERVIEW_CANCELED -> R.string.responses_filter_status_interview_canceled
        }
    }

    companion object {
        /**
         * CANDIDATE gets a new list without NEW: 7 items, starting at NOT_VIEWED. EMPLOYER gets
         * entries itself, all 8 items. The when has no else branch, so any new AppType value needs
         * its own branch here before the code compiles.
         */
        fun getList(appType: AppType): List<ResponsesFilterStatus> {
            return when (appType) {
                AppType.CANDIDATE -> entries.filter { it != NEW }
                AppType.EMPLOYER -> entries
            }
        }
    }
}
