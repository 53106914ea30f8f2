/*
 * Derives one display state for an entity from its moderation status, its visibility and a
 * moderated flag, then maps that state to a label, a text colour and a background drawable for
 * rendering. The companion invoke builds the value; the three resource getters are read from it
 * afterwards. NOT_APPROVED and NOT_VISIBLE_TO_ANYONE share the same colour and background and
 * differ only in text.
 */
package com.melrazo.core.data.network.enums

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melrazo.core.R

enum class EntityState {
    SEE_TO_ALL,
    NOT_VISIBLE_TO_ANYONE,
    MODERATION,
    NOT_APPROVED;

    @get:StringRes
    val textResId: Int
        get() = when (this) {
            SEE_TO_ALL -> R.string.entity_state_visible
            NOT_VISIBLE_TO_ANYONE -> R.string.entity_state_hidden
            MODERATION -> R.string.entity_state_moderation
            NOT_APPROVED -> R.string.entity_state_not_approved
        }

    @get:ColorRes
    val textColorResId: Int
        get() = when (this) {
            SEE_TO_ALL -> R.color.colorPositive
            NOT_VISIBLE_TO_ANYONE -> R.color.colorNegative
            MODERATION -> R.color.colorWarning
            NOT_APPROVED -> R.color.colorNegative
        }

    @get:DrawableRes
    val backgroundResId: Int
        get() = when (this) {
            SEE_TO_ALL -> R.drawable.shape_state_visible_background
            NOT_VISIBLE_TO_ANYONE -> R.drawable.shape_state_invisible_background
            MODERATION -> R.drawable.shape_state_no_value_background
            NOT_APPROVED -> R.drawable.shape_state_invisible_background
        }

    companion object {

        /**
         * Status checks run before visibility, so a REJECTED entity is NOT_APPROVED even when
         * hidden. An entity that is VISIBLE_TO_ALL but not yet moderated falls through to
         * MODERATION, as does any other visibility.
         */
        operator fun invoke(status: ElementStatusType?, visibility: VisibilityType, moderated: Boolean) = when {
            status == ElementStatusType.REJECTED -> NOT_APPROVED
            status == ElementStatusType.WAITING -> MODERATION
            status == ElementStatusType.AUTOMODERATION -> MODERATION
            status == ElementStatusType.MODERATION -> MODERATION
            visibility == VisibilityType.HIDDEN -> NOT_VISIBLE_TO_ANYONE
            visibility == VisibilityType.VISIBLE_TO_ALL && moderated -> SEE_TO_ALL
            else -> MODERATION
        }
    }
}
