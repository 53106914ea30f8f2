/*
 * Renders a person's social details as one comma-separated subtitle in a RecyclerView row. create
 * inflates the layout and passes the optional click callback, which init wires once. bind then
 * rebuilds the subtitle text from the model on every call.
 */
package com.melrazo.core.presentation.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.databinding.ItemSocialsBinding
import com.melrazo.core.domain.models.cv.SocialModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.extension.getString
import com.melrazo.core.presentation.extension.setOnSingleClickListener

class SocialsViewHolder private constructor(
    private val binding: ItemSocialsBinding,
    private val onSocialsClick: (() -> Unit)? = null
) : RecyclerView.ViewHolder(binding.root) {

    init {
        with(binding.itemSocialsSocial) {
            setOnSingleClickListener(onSocialsClick)
            // The more icon is shown only when a click callback exists.
            showMoreIcon(onSocialsClick != null)
        }
    }

    /**
     * Null entries drop out through listOfNotNull. For example, a marital status, hasChildren
     * true, hasAccommodation null and protections named A and B give the status text, the
     * have-children text, A, B. A null model, or a model with every field empty, falls back to the
     * not-specified string.
     */
    fun bind(model: SocialModel?) = binding.itemSocialsSocial.setSubtitle(
        listOfNotNull(
            model?.maritalStatus?.let { getString(it.stringResId) },
            when (model?.hasChildren) {
                true -> getString(R.string.dialog_fragment_social_have_children)
                false -> getString(R.string.dialog_fragment_social_no_children)
                else -> null
            },
            when (model?.hasAccommodation) {
                true -> getString(R.string.dialog_fragment_social_need_housing)
                false -> getString(R.string.dialog_fragment_social_dont_need_housing)
                else -> null
            }
        ).plus(model?.socialProtected?.map { it.name }.orEmpty())
            .takeIf { it.isNotEmpty() }
            ?.joinToString()
            ?: getString(R.string.not_specified)
    )

    companion object {
        fun create(
            parent: ViewGroup,
            onSocialsClick: (() -> Unit)? = null
        ) = SocialsViewHolder(
            parent.getBinding(ItemSocialsBinding::inflate),
            onSocialsClick
        )
    }
}
