/*
 * Shows a paged list of news rows. The paging adapter hands each item to a holder, which fills in
 * the date, the title, the HTML preview text and an optional cover image. Row clicks are forwarded
 * to the callback set on the adapter. That callback is copied into each holder when the holder is
 * created, so it must be assigned before rows are first laid out.
 */
package com.melrazo.core.presentation.adapter

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.databinding.ItemNewsBinding
import com.melrazo.core.domain.models.news.NewsModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.print
import com.melrazo.core.presentation.adapter.callback.SimpleItemDiffCallback
import com.melrazo.core.presentation.extension.fromHtml
import com.melrazo.core.presentation.extension.loadImage
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.toStringOrEmpty

class NewsAdapter :
    PagingDataAdapter<NewsModel, NewsAdapter.NewsViewHolder>(
        DIFF_CALLBACK
    ) {
    companion object {
        /**
         * Rows count as the same item when their ids match, so a reloaded model with an existing
         * id is matched to its current row instead of being inserted as a new one.
         */
        private val DIFF_CALLBACK = SimpleItemDiffCallback<NewsModel>(
            { oldItem, newItem ->
                oldItem.id == newItem.id
            }
        )
    }

    var onItemClick: ((NewsModel) -> Unit)? = null
    @JvmName("setOnItemClickValue") fun setOnItemClick(value: ((NewsModel) -> Unit)?) { onItemClick = value }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder =
        NewsViewHolder(parent.getBinding(ItemNewsBinding::inflate), onItemClick)

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class NewsViewHolder(
        private val binding: ItemNewsBinding,
        private val onItemClick: ((NewsModel) -> Unit)?
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: NewsModel?) {
            // Null items from the paged list are skipped, and the row's views keep whatever they
            // showed before.
            if (model == null) return
            with(binding) {
                root.setOnRippleClickListener { onItemClick?.invoke(model) }
                itemNewsDate.text = model.publishDate?.print(PUBLISH_DATE_FORMAT).orEmpty()
                itemNewsTitle.text = model.name.orEmpty()
                itemNewsPreviewText.text = model.text?.fromHtml().toStringOrEmpty()
                itemNewsPreviewImage.apply {
                    // A null or blank cover hides the image view and skips loading, so the row
                    // collapses instead of keeping an empty image slot.
                    visibility = if (model.cover.isNullOrBlank()) View.GONE else View.VISIBLE
                    if (visibility == View.VISIBLE) {
                        loadImage(model.cover)
                    }
                }
            }
        }

        companion object {
            private const val PUBLISH_DATE_FORMAT = "dd.MM.yyyy"
        }
    }
}
