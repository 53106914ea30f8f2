/*
 * Wraps Glide loading for an ImageView. The String and circle variants forward to the Any?
 * overload, which sets placeholders and an optional circle crop.
 */
package com.melrazo.core.presentation.extension

import android.widget.ImageView
import com.bumptech.glide.Glide

fun ImageView.loadImage(image: Any?, placeholderResId: Int? = null, circleCrop: Boolean = false) {
    Glide.with(context).load(image).also { builder ->
        placeholderResId?.run(builder::placeholder)
        // The same resource serves as both the loading placeholder and the error image.
        placeholderResId?.run(builder::error)
        if(circleCrop) {
            builder.circleCrop().submit()
        }
    }.into(this)
}

fun ImageView.loadImage(imageUrl: String?, placeholderResId: Int? = null, circleCrop: Boolean = false) {
    loadImage(image = imageUrl, placeholderResId, circleCrop)
}

fun ImageView.loadCircleImage(image: Any?, placeholderResId: Int? = null) {
    loadImage(image, placeholderResId, circleCrop = true)
}
