/*
 * Turns an entity's moderation state into display data for a notice banner: a background drawable,
 * an icon tint and a title resource, plus text. Moderation carries a text resource id, while
 * NotApproved carries already formatted text and an optional comment. The two factories share one
 * shape and differ only in whether they pick the CV or the vacancy strings. Any state other than
 * MODERATION or NOT_APPROVED yields null, meaning no banner.
 */
package com.melrazo.core.domain.models.cv

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.EntityState
import com.melrazo.core.presentation.extension.fromHtml

/**
 * The private constructor limits subclasses to the nested Moderation and NotApproved. Each one
 * overrides the three properties so it can supply its own default background and tint.
 */
sealed class ModerationInfoModel private constructor(
    @get:DrawableRes open val backgroundResId: Int,
    @get:ColorRes open val iconTintColorResId: Int,
    @get:StringRes open val titleResId: Int
) {
    data class Moderation(
        override val backgroundResId: Int = R.drawable.shape_notification_warning_background,
        override val iconTintColorResId: Int = R.color.colorWarning,
        override val titleResId: Int,
        @get:StringRes val textResId: Int
    ) : ModerationInfoModel(
        backgroundResId, iconTintColorResId, titleResId
    )

    data class NotApproved(
        override val backgroundResId: Int = R.drawable.shape_notification_failure_background,
        override val iconTintColorResId: Int = R.color.colorNegative,
        override val titleResId: Int,
        val text: CharSequence,
        val commentText: CharSequence? = null
    ) : ModerationInfoModel(
        backgroundResId, iconTintColorResId, titleResId
    )

    companion object {
        fun fromCvModel(
            state: EntityState,
            moderationComment: String?,
            rejectionReason: String?
        ): ModerationInfoModel? {
            return when (state) {
                EntityState.MODERATION -> {
                    Moderation(
                        titleResId = R.string.fragment_cv_detail_moderation_info_moderation_title,
                        textResId = R.string.fragment_cv_detail_moderation_info_moderation_text
                    )
                }

                // A rejection with no moderation comment yields null, so no banner is shown. The
                // comment is parsed as HTML for text, while rejectionReason is passed through
                // unparsed as commentText.
                EntityState.NOT_APPROVED -> {
                    moderationComment?.let {
                        NotApproved(
                            titleResId = R.string.fragment_cv_detail_moderation_info_not_approved_title,
                            text = it.fromHtml(),
                            commentText = rejectionReason
                        )
                    }
                }

                else -> null
            }
        }

        fun fromVacancyModel(
            state: EntityState,
            moderationComment: String?,
            rejectionReason: String?
        ): ModerationInfoModel? {
            return when (state) {
                EntityState.MODERATION -> {
                    Moderation(
                        titleResId = R.string.fragment_vacancy_detail_moderation_info_moderation_title,
                        textResId = R.string.fragment_vacancy_detail_moderation_info_moderation_text
                    )
                }

                // Same null rule as the CV case: a NOT_APPROVED vacancy produces a notice only
                // when it has a moderation comment.
                EntityState.NOT_APPROVED -> {
                    moderationComment?.let {
                        NotApproved(
                            titleResId = R.string.fragment_vacancy_detail_moderation_info_not_approved_title,
                            text = moderationComment.fromHtml(),
                            commentText = rejectionReason
                        )
                    }
                }

                else -> null
            }
        }
    }
}
