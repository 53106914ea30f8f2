/*
 * Holds the status of a feedback between a candidate and a manager. Gson maps the wire strings to
 * the constants through SerializedName. getStringRes picks a label from the status and, for
 * several statuses, from which app (candidate or employer) shows it and from who created or read
 * the feedback. statusLocalState groups every status into one of three tones, and the nested enum
 * turns each tone into text and background colour resources.
 */
package com.melrazo.core.data.network.enums

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.melrazo.core.R
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.models.feedbacks.FeedbackModel

enum class FeedbackStatus {
    /**
     * Each SerializedName value equals its constant's name, so renaming a constant keeps the wire
     * format only while its annotation keeps the old string.
     */
    @SerializedName("NEW")
    NEW,
    @SerializedName("ACCEPTED")
    ACCEPTED,
    @SerializedName("OFFER")
    OFFER,
    @SerializedName("OFFER_ACCEPTED")
    OFFER_ACCEPTED,
    @SerializedName("REJECTED_CANDIDATE")
    REJECTED_CANDIDATE,
    @SerializedName("REJECTED_MANAGER")
    REJECTED_MANAGER,
    @SerializedName("OFFER_CANCELED_CANDIDATE")
    OFFER_CANCELED_CANDIDATE,
    @SerializedName("OFFER_CANCELED_MANAGER")
    OFFER_CANCELED_MANAGER,
    @SerializedName("INTERVIEW")
    INTERVIEW,
    @SerializedName("INTERVIEW_CANCELED_CANDIDATE")
    INTERVIEW_CANCELED_CANDIDATE,
    @SerializedName("INTERVIEW_CANCELED_MANAGER")
    INTERVIEW_CANCELED_MANAGER,
    @SerializedName("INTERVIEW_NOT_INTERVIEWED_CANDIDATE")
    INTERVIEW_NOT_INTERVIEWED_CANDIDATE,
    @SerializedName("INTERVIEW_NOT_INTERVIEWED_MANAGER")
    INTERVIEW_NOT_INTERVIEWED_MANAGER,
    @SerializedName("INTERVIEW_COMPLETED")
    INTERVIEW_COMPLETED,
    @SerializedName("INTERVIEW_NOT_INTERVIEWED")
    INTERVIEW_NOT_INTERVIEWED,
    @SerializedName("EMPLOYMENT")
    EMPLOYMENT;

    /**
     * The result depends on three things at once: the status, the viewing app type and, for NEW,
     * the creator and read flags. For NEW it returns 0 when no creator/read combination matches,
     * for example when neither createdByCandidate nor createdByManager is true. 0 is not a valid
     * resource id, so it stands for no label.
     */
    @StringRes
    fun getStringRes(feedbackModel: FeedbackModel): Int {
        return when (this) {
            NEW -> {
                // These inner whens over appType have no else, so they stay exhaustive over
                // AppType, and a new app type stops this method compiling until it is handled.
                when (feedbackModel.appType) {
                    AppType.CANDIDATE -> {
                        when {
                            // Conditions are tried top to bottom, so a model with both created
                            // flags set takes a candidate-created branch. Example: candidate app,
                            // createdByCandidate true and readByManager false gives
                            // feedback_status_new_not_viewed.
                            feedbackModel.createdByCandidate && !feedbackModel.readByManager -> {
                                R.string.feedback_status_new_not_viewed
                            }
                            feedbackModel.createdByCandidate && feedbackModel.readByManager -> {
                                R.string.feedback_status_new_viewed
                            }
                            feedbackModel.createdByManager && !feedbackModel.readByCandidate -> {
                                R.string.feedback_status_new_invitation
                            }
                            feedbackModel.createdByManager && feedbackModel.readByCandidate -> {
                                R.string.feedback_status_new_invitation_viewed
                            }
                            else -> 0
                        }
                    }
                    AppType.EMPLOYER -> {
                        when {
                            // The employer app checks the same four combinations as the candidate
                            // app, but uses its own labels for unread candidate feedback and for
                            // unread invitations.
                            feedbackModel.createdByCandidate && !feedbackModel.readByManager -> {
                                R.string.feedback_status_new
                            }
                            feedbackModel.createdByCandidate && feedbackModel.readByManager -> {
                                R.string.feedback_status_new_viewed
                            }
                            feedbackModel.createdByManager && !feedbackModel.readByCandidate -> {
                                R.string.feedback_status_new_invitation_not_viewed
                            }
                            feedbackModel.createdByManager && feedbackModel.readByCandidate -> {
                                R.string.feedback_status_new_invitation_viewed
                            }
                            else -> 0
                        }
                    }
                }
            }
            ACCEPTED -> {
                when (feedbackModel.appType) {
                    AppType.CANDIDATE -> R.string.feedback_status_accepted_by_candidate
                    AppType.EMPLOYER -> R.string.feedback_status_accepted_by_manager
                }
            }
            REJECTED_CANDIDATE -> {
                when (feedbackModel.appType) {
                    AppType.CANDIDATE -> R.string.feedback_status_rejected_candidate_by_candidate
                    AppType.EMPLOYER -> R.string.feedback_status_rejected_candidate_by_manager
                }
            }
            REJECTED_MANAGER -> {
                when (feedbackModel.appType) {
                    AppType.CANDIDATE -> R.string.feedback_status_rejected_manager_by_candidate
                    AppType.EMPLOYER -> R.string.feedback_status_rejected_manager_by_manager
                }
            }
            // Interview and offer progress statuses read the same in both apps, so appType is not
            // consulted here. Statuses that are split by side in the wire enum collapse into one
            // label.
            INTERVIEW -> R.string.feedback_status_interview_set
            INTERVIEW_CANCELED_CANDIDATE,
            INTERVIEW_CANCELED_MANAGER -> R.string.feedback_status_interview_canceled
            INTERVIEW_NOT_INTERVIEWED_CANDIDATE,
            INTERVIEW_NOT_INTERVIEWED_MANAGER,
            INTERVIEW_NOT_INTERVIEWED -> R.string.feedback_status_interview_not_interviewed
            INTERVIEW_COMPLETED -> R.string.feedback_status_interview_passed
            OFFER -> R.string.feedback_status_offer_received
            OFFER_ACCEPTED -> R.string.feedback_status_offer_accepted
            // Cancelled-offer labels are worded from the viewer's side: a candidate's cancel reads
            // as "by you" in the candidate app, and a manager's cancel reads as "by you" in the
            // employer app.
            OFFER_CANCELED_CANDIDATE -> {
                when (feedbackModel.appType) {
                    AppType.CANDIDATE -> R.string.feedback_status_offer_canceled_by_you
                    AppType.EMPLOYER -> R.string.feedback_status_offer_canceled_by_candidate
                }
            }
            OFFER_CANCELED_MANAGER -> {
                when (feedbackModel.appType) {
                    AppType.CANDIDATE -> R.string.feedback_status_offer_canceled_by_manager
                    AppType.EMPLOYER -> R.string.feedback_status_offer_canceled_by_you
                }
            }
            EMPLOYMENT -> R.string.feedback_status_employment
        }
    }

    /**
     * Because the when has no else, every constant must appear in one of these branches. NEW is
     * the only WARNING status, all rejections, cancellations and missed interviews are NEGATIVE,
     * and the rest are POSITIVE.
     */
    val statusLocalState: FeedbackStatusLocalState
        get() = when (this) {
            NEW -> FeedbackStatusLocalState.WARNING
            ACCEPTED, INTERVIEW, INTERVIEW_COMPLETED, OFFER, OFFER_ACCEPTED, EMPLOYMENT -> FeedbackStatusLocalState.POSITIVE
            REJECTED_CANDIDATE, REJECTED_MANAGER, INTERVIEW_CANCELED_CANDIDATE, INTERVIEW_CANCELED_MANAGER, INTERVIEW_NOT_INTERVIEWED_CANDIDATE, INTERVIEW_NOT_INTERVIEWED_MANAGER, INTERVIEW_NOT_INTERVIEWED, OFFER_CANCELED_CANDIDATE, OFFER_CANCELED_MANAGER -> FeedbackStatusLocalState.NEGATIVE
        }

    /**
     * Both properties return colour resources, unlike EntityState, which uses a drawable for its
     * background.
     */
    enum class FeedbackStatusLocalState {
        WARNING,
        NEGATIVE,
        POSITIVE;

        @get:ColorRes
        val textColorResId: Int
            get() = when(this) {
                WARNING -> R.color.colorWarning
                NEGATIVE -> R.color.colorNegative
                POSITIVE -> R.color.colorPositive
            }

        @get:ColorRes
        val backgroundColor: Int
            get() = when(this) {
                WARNING -> R.color.feedBackStateWaitingBackColor
                NEGATIVE -> R.color.feedBackStateRejectBackColor
                POSITIVE -> R.color.feedBackStateInviteBackColor
            }
    }
}
