/*
 * Renders a collapsible resume section for place of residence, with a fill-from-profile button and
 * region and sub-region fields. The delegate inflates the item binding into a ViewHolder and
 * forwards each Model to it. In bindContent the ViewHolder sets the texts, the enabled state and
 * the click handlers. Models are built through the companion invoke from CvParams, which derives
 * the display text and flags and attaches the callbacks after construction.
 */
package com.melrazo.candidate.cvs.presentation.adapter.delegate

import android.view.View
import android.view.ViewGroup

import com.melrazo.candidate.cvs.databinding.ItemResumePlaceOfResidenceBinding
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.cv.ParamsFromProfileType
import com.melrazo.core.extension.orDash
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder

class ResumePlaceOfResidenceDelegate : DelegateListAdapter.Delegate<ResumePlaceOfResidenceDelegate.Model, ResumePlaceOfResidenceDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup) = ViewHolder(
        parent.getBinding(ItemResumePlaceOfResidenceBinding::inflate)
    )

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    class ViewHolder(
        private val binding: ItemResumePlaceOfResidenceBinding,
    ) : CollapsedViewHolder<Model>(
        binding.root,
        binding.viewHeader,
        binding.layoutContent,
    ) {

        override fun bindContent(model: Model) {
            with(binding) {
                buttonFillInFromProfile.apply {
                    // Visibility follows the flag set in invoke, which is true only when a profile
                    // callback was supplied; GONE also takes the button out of the layout, so it
                    // leaves no empty space.
                    visibility = if (model.isFillInFromProfileButtonVisible) View.VISIBLE else View.GONE
                    setOnSingleClickListener(model.onFillInFromProfileButtonClick)
                }

                itemRegion.apply {
                    setText(model.region)
                    setOnTextClick(model.onRegionButtonClick)
                }
                itemSubRegion.apply {
                    setText(model.subRegion)
                    // The sub-region row is enabled only when params held a region, as derived in
                    // invoke.
                    isEnabled = model.isSubRegionEnabled
                    setOnTextClick(model.onSubRegionButtonClick)
                }
            }
        }
    }

    /**
     * The callbacks are body properties, so the generated equals, hashCode and copy ignore them,
     * and a copy gets default callbacks rather than the originals.
     */
    data class Model(
        val id: Int = 0,
        val isFillInFromProfileButtonVisible: Boolean = false,
        val region: CharSequence? = null,
        val subRegion: CharSequence? = null,
        val isSubRegionEnabled: Boolean = false,
    ) {

        var onFillInFromProfileButtonClick: (() -> Unit)? = null
        var onRegionButtonClick: () -> Unit = {}
        var onSubRegionButtonClick: () -> Unit = {}

        companion object {
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model && newItem is Model && oldItem.id == newItem.id

            /**
             * Compares every displayed field except id, which areItemsTheSame already matched; the
             * callbacks are never compared.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model && newItem is Model &&
                    oldItem.isFillInFromProfileButtonVisible == newItem.isFillInFromProfileButtonVisible &&
                    oldItem.region == newItem.region &&
                    oldItem.subRegion == newItem.subRegion &&
                    oldItem.isSubRegionEnabled == newItem.isSubRegionEnabled

            /**
             * Example: params with a region, no subRegion and no profile callback give a hidden
             * button, region text from the region name through orDash, subRegion from null through
             * orDash, and an enabled sub-region row.
             */
            operator fun invoke(
                params: CvParams,
                onFillInFromProfileButtonClick: ((ParamsFromProfileType) -> Unit)? = null,
                onRegionButtonClick: () -> Unit,
                onSubRegionButtonClick: () -> Unit,
            ) = Model(
                isFillInFromProfileButtonVisible = onFillInFromProfileButtonClick != null,
                region = params.region?.name.orDash(),
                subRegion = params.subRegion?.name.orDash(),
                isSubRegionEnabled = params.region != null,
            ).apply {
                // The wrapper is always non-null, even when no callback was passed, in which case
                // a click does nothing. It passes PlaceOfResidence as the profile section type to
                // the shared callback.
                this.onFillInFromProfileButtonClick = {
                    onFillInFromProfileButtonClick?.invoke(ParamsFromProfileType.PlaceOfResidence)
                }
                this.onRegionButtonClick = onRegionButtonClick
                this.onSubRegionButtonClick = onSubRegionButtonClick
            }
        }
    }
}
