/*
 * Defers a smooth scroll to the view's message queue.
 */
package com.melrazo.core.presentation.extension

import android.widget.ScrollView

fun ScrollView.postSmoothScrollTo(x: Int, y: Int) = post { smoothScrollTo(x, y) }
