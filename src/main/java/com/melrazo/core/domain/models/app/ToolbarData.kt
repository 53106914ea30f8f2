/*
 * Holds immutable toolbar settings (texts, icons, colour, click callbacks and a photo callback
 * that receives an ImageView), and every field defaults to null so callers set only what they
 * need.
 */
package com.melrazo.core.domain.models.app

import android.widget.ImageView

data class ToolbarData(
    val title: String? = null,
    val subtitle: String? = null,
    val navigationIconResId: Int? = null,
    val clickNavigationAction: (() -> Unit)? = null,
    val backgroundColor: Int? = null,
    val actionIconResId: Int? = null,
    val clickActionIconAction: (() -> Unit)? = null,
    val setPhotoAction: ((ImageView) -> Unit)? = null,
)
