/*
 * Renders one profile list row that shows a candidate's social status. The companion invoke turns
 * SocialStatusParams into ready display text through a string lookup and attaches two click
 * callbacks. The adapter then calls createViewHolder and bind, and bind pushes every field into
 * the inflated layout. The companion comparators let list diffing decide when a row needs
 * rebinding.
 */
package com.melrazo.candidate.profile.presentation.adapter.delegates

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.candidate.profile.databinding.ItemProfileSocialStatusBinding
import com.melrazo.candidate.profile.domain.models.SocialStatusParams
import com.melrazo.core.R
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.setTextOrMakeGone

class SocialStatusDelegate : DelegateListAdapter.Delegate<SocialStatusDelegate.Model, SocialStatusDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup) = ViewHolder(
        binding = parent.getBinding(ItemProfileSocialStatusBinding::inflate)
    )

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    data class Model(
        val id: Int = 0,
        val maritalStatus: CharSequence? = null,
        val hasChildren: CharSequence? = null,
        val isChildrenVisible: Boolean = false,
        val children: CharSequence? = null,
        val hasAccommodation: CharSequence? = null,
        val socialProtected: CharSequence? = null,
    ) {

        /**
         * Declared outside the constructor, so these callbacks stay out of data-class equality and
         * copy; a copied model gets the defaults back.
         */
        var onUploadResumeButtonClick: () -> Unit = {}
        var onItemClick: (() -> Unit)? = null

        companion object {
            /**
             * id is not passed here, so every model built this way keeps id 0.
             */
            operator fun invoke(
                params: SocialStatusParams,
                getString: (resId: Int) -> String,
                onUploadResumeButtonClick: () -> Unit,
                onItemClick: () -> Unit,
            ) = Model(
                maritalStatus = params.getMaritalStatusText(getString),
                hasChildren = params.getHasChildrenText(getString),
                isChildrenVisible = params.isChildrenVisible,
                children = params.childrenText,
                hasAccommodation = params.getHasAccommodationText(getString),
                socialProtected = params.getSocialProtectedText(getString),
            ).also {
                // Assigned after construction because the callbacks are not constructor
                // parameters.
                it.onUploadResumeButtonClick = onUploadResumeButtonClick
                it.onItemClick = onItemClick
            }

            /**
             * Matches by id alone; two models from invoke both have id 0, so they always count as
             * the same item.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model && newItem is Model && oldItem.id == newItem.id

            /**
             * Compares the shown texts and the visibility flag but not the callbacks, so fresh
             * lambdas with unchanged text do not mark the row as changed.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model && newItem is Model &&
                        oldItem.maritalStatus == newItem.maritalStatus &&
                        oldItem.hasChildren == newItem.hasChildren &&
                        oldItem.isChildrenVisible == newItem.isChildrenVisible &&
                        oldItem.children == newItem.children &&
                        oldItem.hasAccommodation == newItem.hasAccommodation &&
                        oldItem.socialProtected == newItem.socialProtected
        }
    }

    class ViewHolder(private val binding: ItemProfileSocialStatusBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Hint labels never depend on the model, so they are set once per holder; the two strings
         * come from different R classes.
         */
        init {
            with(binding.layoutSocialStatus) {
                labelHasChildrenHint.setText(R.string.dialog_fragment_social_has_children)
                labelSocialProtectedHint.setText(com.melrazo.candidate.profile.R.string.social_protected_hint)
            }
        }

        fun bind(model: Model) {
            binding.run {
                // Listeners are reset on every bind so a recycled holder drops the previous
                // model's callbacks.
                labelUploadResume.setOnSingleClickListener(model.onUploadResumeButtonClick)
                layoutSocialStatus.run {
                    labelMaritalStatus.setText(model.maritalStatus)
                    labelHasChildren.setText(model.hasChildren)
                    labelChildrenHint.isVisible = model.isChildrenVisible
                    labelChildren.setTextOrMakeGone(model.children)
                    labelHasAccommodation.setText(model.hasAccommodation)
                    labelSocialProtected.setText(model.socialProtected)
                    root.setOnSingleClickListener(model.onItemClick)
                }
            }
        }

    }

}
