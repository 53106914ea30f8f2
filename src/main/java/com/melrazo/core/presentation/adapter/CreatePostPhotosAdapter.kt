/*
 * Shows the photos attached to a post being written as thumbnails, each with a cancel button that
 * reports its photo to Interaction. updatePhotos replaces the whole list and redraws it.
 * removePhoto finds a photo by localId and animates its row out. Each holder keeps the photo it
 * last bound, and its click handler, set once at creation, reads that field when the tap happens.
 */
package com.melrazo.core.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.melrazo.core.databinding.ItemCreatePostPhotoBinding
import com.melrazo.core.domain.models.feed.PhotoModel
import com.melrazo.core.presentation.extension.loadImage
import com.melrazo.core.presentation.extension.setOnRippleClickListener

internal class CreatePostPhotosAdapter(private val listener: Interaction) :
    RecyclerView.Adapter<CreatePostPhotosAdapter.PhotoVH>() {

    private val photos = mutableListOf<PhotoModel>()

    fun removePhoto(photo: PhotoModel) {
        // The photo must be in the list. With no matching localId, indexOfFirst returns -1 and
        // removeAt throws.
        val index = photos.indexOfFirst { it.localId == photo.localId }
        photos.removeAt(index)
        notifyItemRemoved(index)
    }

    fun updatePhoto(photo: PhotoModel) {
        // The whole list is replaced by this single photo, so all other photos are dropped.
        updatePhotos(listOf(photo))
    }

    fun updatePhotos(photos: List<PhotoModel>) {
        this.photos.clear()
        this.photos.addAll(photos)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoVH {
        val binding = ItemCreatePostPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PhotoVH(binding, listener)
    }

    override fun getItemCount(): Int = photos.size

    override fun onBindViewHolder(holder: PhotoVH, position: Int) {
        holder.bind(photos[position])
    }

    class PhotoVH(private val binding: ItemCreatePostPhotoBinding, listener: Interaction) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * This is assigned in bind and read only when the cancel button is tapped. So a tap
         * reports the photo bound last, and bind must come before any tap.
         */
        private lateinit var photo: PhotoModel

        init {
            binding.photoCancelAttachButton.setOnRippleClickListener {
                listener.clickCancelAttachPhoto(photo)
            }

            // The cancel button is shown; the progress view starts hidden, and bind never shows it.
            binding.photoCancelAttachButton.isVisible = true
            binding.photoProgress.isVisible = false
        }

        fun bind(photo: PhotoModel) {
            this.photo = photo

            // Prefer the local file and fall back to the uploaded copy
            val image: Any? = photo.localUri ?: photo.serverUrl

            // With neither a local URI nor a server URL, the preview is hidden, yet loadImage is
            // still called with null.
            binding.photoPreviewImage.isVisible = image != null
            binding.photoPreviewImage.loadImage(image)
        }
    }

    /**
     * Receives taps on a photo's cancel button with the photo bound to that row.
     */
    interface Interaction {
        fun clickCancelAttachPhoto(photo: PhotoModel)
    }
}
