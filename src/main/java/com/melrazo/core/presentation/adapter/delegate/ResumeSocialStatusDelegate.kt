/*
 * Shows a resume's social status (marital status, children, accommodation, social protection) as a
 * collapsible item in a delegate-based list adapter. The delegate inflates a ViewHolder, and its
 * bindContent copies a Model's texts and flags onto the views and attaches the click callbacks. A
 * Model comes from one of two invoke factories. The CvModel factory builds a display-only item and
 * returns null when there is no social data. The CvParams factory builds an editable item with the
 * more icon and click handlers. The diff helpers compare ids and shown fields and ignore the
 * callbacks.
 */
package com.melrazo.core.presentation.adapter.delegate

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.melrazo.core.databinding.ItemResumeSocialStatusBinding
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.cv.ParamsFromProfileType
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder

class ResumeSocialStatusDelegate :
    DelegateListAdapter.Delegate<ResumeSocialStatusDelegate.Model, ResumeSocialStatusDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup) =
        ViewHolder(parent.getBinding(ItemResumeSocialStatusBinding::inflate))

    override fun bind(holder: ViewHolder, model: Model) = holder.bind(model)

    class ViewHolder(private val binding: ItemResumeSocialStatusBinding) :
        CollapsedViewHolder<Model>(
            binding.root,
            binding.viewHeader,
            binding.layoutContent,
        ) {

        override fun bindContent(model: Model) {
            binding.buttonFillInFromProfile.isVisible = model.isFillInFromProfileButtonVisible
            // The listener is always set, but the button can only be tapped when the visibility
            // flag above is true.
            binding.buttonFillInFromProfile.setOnSingleClickListener(model.onFillInFromProfileButtonClick)

            binding.layoutSocialStatus.run {
                // isVisible hides the marital, children and accommodation rows as a group, while
                // the social protection label is always shown.
                labelMaritalStatusHint.isVisible = model.isVisible
                labelMaritalStatus.isVisible = model.isVisible

                labelMaritalStatus.text = model.maritalStatus
                labelHasChildrenHint.isVisible = model.isVisible
                labelHasChildren.isVisible = model.isVisible

                labelHasChildren.text = model.hasChildren
                labelHasAccommodationHint.isVisible = model.isVisible
                labelHasAccommodation.isVisible = model.isVisible

                labelHasAccommodation.text = model.hasAccommodation
                labelSocialProtected.text = model.socialProtected

                imageMore.isVisible = model.isMoreIconVisible
                // The whole section root handles the tap, so onItemClick fires for a tap anywhere
                // in the content.
                root.setOnSingleClickListener(model.onItemClick)
            }
        }

    }

    data class Model(
        val id: Int = 0,
        val isFillInFromProfileButtonVisible: Boolean = false,
        val isVisible: Boolean = true,
        val maritalStatus: CharSequence? = null,
        val hasChildren: CharSequence? = null,
        val hasAccommodation: CharSequence? = null,
        val socialProtected: CharSequence? = null,
        val isMoreIconVisible: Boolean = false,
    ) {

        /**
         * The callbacks live outside the constructor, so the data class equals, hashCode and copy
         * ignore them, and a copy() starts with both set to null.
         */
        var onFillInFromProfileButtonClick: (() -> Unit)? = null
        var onItemClick: (() -> Unit)? = null

        companion object {

            /**
             * Builds a display-only item with the default id 0, no callbacks and no more icon. It
             * returns null when social is null, and isVisible = !isMinor hides the family rows for
             * a minor.
             */
            operator fun invoke(
                model: CvModel,
                getString: (resourceId: Int) -> String,
            ): Model? = model.social?.let { social ->
                Model(
                    isVisible = !model.isMinor,
                    maritalStatus = social.getMaritalStatusText(getString),
                    hasChildren = social.getHasChildrenText(getString),
                    hasAccommodation = social.getHasAccommodationText(getString),
                    socialProtected = social.getSocialProtectedText(getString),
                )
            }

            /**
             * The fill-in button is shown only when a handler is passed, and the family rows are
             * shown only when params.isPermanent is true.
             */
            operator fun invoke(
                params: CvParams,
                getString: (resourceId: Int) -> String,
                onFillInFromProfileButtonClick: ((paramsFromProfileType: ParamsFromProfileType) -> Unit)? = null,
                onItemClick: () -> Unit,
            ): Model =
                with(params.social) {
                    Model(
                        isFillInFromProfileButtonVisible = onFillInFromProfileButtonClick != null,
                        isVisible = params.isPermanent,
                        maritalStatus = getMaritalStatusText(getString),
                        hasChildren = getHasChildrenText(getString),
                        hasAccommodation = getHasAccommodationText(getString),
                        socialProtected = getSocialProtectedText(getString),
                        isMoreIconVisible = true,
                    ).apply {
                        // Wraps the typed handler so the button reports
                        // ParamsFromProfileType.SocialStatus. The wrapper is never null, but it
                        // does nothing when no handler was passed.
                        this.onFillInFromProfileButtonClick = {
                            onFillInFromProfileButtonClick?.invoke(ParamsFromProfileType.SocialStatus)
                        }
                        this.onItemClick = onItemClick
                    }
                }

            /**
             * Both factories keep the default id 0, so any two Models count as the same item and
             * are only checked for changed contents.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any) =
                oldItem is Model && newItem is Model && oldItem.id == newItem.id

            /**
             * Callbacks are not compared, so a Model that differs only in its lambdas is treated
             * as unchanged and may keep its old listeners.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any) =
                oldItem is Model && newItem is Model &&
                        oldItem.isFillInFromProfileButtonVisible == newItem.isFillInFromProfileButtonVisible &&
                        oldItem.isVisible == newItem.isVisible &&
                        oldItem.maritalStatus == newItem.maritalStatus &&
                        oldItem.hasChildren == newItem.hasChildren &&
                        oldItem.hasAccommodation == newItem.hasAccommodation &&
                        oldItem.socialProtected == newItem.socialProtected &&
                        oldItem.isMoreIconVisible == newItem.isMoreIconVisible
        }

    }

}
