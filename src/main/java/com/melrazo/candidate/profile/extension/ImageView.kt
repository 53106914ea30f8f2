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
        img = this,
        source = photo,
        placeHolderRes = R.drawable.ic_photo_placeholder,
        isCircle = true
    )
}
