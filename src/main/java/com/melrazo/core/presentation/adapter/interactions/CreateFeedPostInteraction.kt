/*
 * Callbacks for the three create-post actions: text post, image and video.
 */
package com.melrazo.core.presentation.adapter.interactions

interface CreateFeedPostInteraction {
    fun onClickMakePost()
    fun onClickMakeImage()
    fun onClickMakeVideo()
}
