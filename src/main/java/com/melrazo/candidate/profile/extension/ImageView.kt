/*
 * Loads any photo source into this ImageView, drawn as a circle, with the core photo placeholder
 * drawable.
 */
package com.melrazo.candidate.profile.extension

import android.widget.ImageView
import com.melrazo.core.R
import com.melrazo.core.presentation.extension.loadImage

internal fun ImageView.setup(photo: Any?) {
    loadImage(
        image = photo,
        placeholderResId = R.drawable.ic_photo_placeholder,
        circleCrop = true
    )
}
