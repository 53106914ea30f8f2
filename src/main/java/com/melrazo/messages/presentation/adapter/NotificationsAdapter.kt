/*
 * Shows a paged list of notifications with a title, date, unread marker and body text whose links
 * are tappable and drawn with a ripple. Each view holder builds one LinkRippleMovementMethod when
 * it is created and keeps it for its whole life. Binds only swap the texts and the marker. When
 * the list recycles a row, the adapter tells that holder to clean its movement method before the
 * view is reused.
 */
package com.melrazo.messages.presentation.adapter

import android.graphics.Color
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.BasePagingDataAdapter
import com.melrazo.core.presentation.extension.getAttributeColor
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.method.LinkRippleMovementMethod
import com.melrazo.messages.R
import com.melrazo.messages.databinding.ItemNotificationBinding
import com.melrazo.messages.domain.models.notifications.NotificationModel
import com.melrazo.messages.domain.models.notifications.NotificationUrlModel

class NotificationsAdapter : BasePagingDataAdapter<NotificationModel>() {

    var onLinkClick: (link: NotificationUrlModel) -> Unit = {}


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewHolder(
            binding = parent.getBinding(ItemNotificationBinding::inflate)
        ).apply {
            // The base item-click handler is stored once at creation, so it has to be set before
            // holders are made.
            onItemClick = super.onItemClick
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ViewHolder -> holder.bind(item)
        }
    }

    /**
     * Holders of any other type are ignored; only this adapter's holder owns a movement method
     * that needs cleaning.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is ViewHolder -> holder.onViewRecycled()
        }
    }


    private class ViewHolder(private val binding: ItemNotificationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var onItemClick: ((NotificationModel) -> Unit)? = null

        /**
         * Falls back to Color.RED when the theme yields no colorControlHighlight value.
         */
        private val rippleColor =
            itemView.context.getAttributeColor(android.R.attr.colorControlHighlight) ?: Color.RED
        private val cornerRadiusInPx = itemView.resources
            .getDimension(R.dimen.item_notification_link_corner_radius)
        private val linkRippleMovementMethod = LinkRippleMovementMethod(
            rippleColor = rippleColor,
            cornerRadiusInPx = cornerRadiusInPx
        )

        init {
            binding.labelText.apply {
                // One movement method per holder is set here once, not in bind, so every item this
                // row shows shares the same instance.
                movementMethod = linkRippleMovementMethod
                // A transparent highlight keeps the default link-press highlight from drawing over
                // the ripple.
                highlightColor = Color.TRANSPARENT
            }
        }


        fun bind(model: NotificationModel?) = with(binding) {
            model ?: return@with
            // The unread dot is visible exactly when isRead is false. It is set on every bind so a
            // recycled row never keeps the previous item's state.
            viewNotRead.isVisible = !model.isRead
            labelTitle.text = model.title
            labelText.text = model.text
            labelDate.text = model.date
            root.setOnSingleClickListener { onItemClick?.invoke(model) }
        }

        fun onViewRecycled() {
            linkRippleMovementMethod.clean()
        }
    }

}
