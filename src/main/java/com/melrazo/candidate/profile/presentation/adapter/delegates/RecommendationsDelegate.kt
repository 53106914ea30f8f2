/*
 * Renders a profile card listing recommendations inside a delegate-based list adapter.
 * createViewHolder inflates the card, and bind passes the Model to the ViewHolder. The ViewHolder
 * then wires the header help action and the add label, and fills a container with one row per
 * recommendation. Model holds the list plus click callbacks set after construction. Its invoke
 * factory routes both item clicks and add clicks into a single handler.
 */
package com.melrazo.candidate.profile.presentation.adapter.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.candidate.profile.databinding.ItemProfileRecommendationsBinding
import com.melrazo.candidate.profile.domain.models.RecommendationProfileModel
import com.melrazo.candidate.profile.domain.models.RecommendationsParams
import com.melrazo.core.databinding.ItemExtendedFormControlBinding
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.getInflater
import com.melrazo.core.presentation.extension.setOnSingleClickListener

class RecommendationsDelegate :
    DelegateListAdapter.Delegate<RecommendationsDelegate.Model, RecommendationsDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = parent.getBinding(ItemProfileRecommendationsBinding::inflate)
        return ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    /**
     * The callbacks are declared in the body, so equals, hashCode and copy ignore them. A copy()
     * starts with the default callbacks, and areContentsTheSame never notices a changed handler.
     */
    data class Model(
        val id: Int = 0,
        val recommendations: List<RecommendationProfileModel> = emptyList()
    ) {

        var onHeaderHelpButtonClick: (() -> Unit)? = null

        var onItemClick: (RecommendationProfileModel) -> Unit = {}

        var onAddButtonClick: () -> Unit = {}

        companion object {

            /**
             * The invoke factory never sets id, so every model it builds has id 0. Any two such
             * models therefore count as the same item, and only their lists are diffed.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model && newItem is Model && oldItem.id == newItem.id

            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model && newItem is Model && oldItem.recommendations == newItem.recommendations

            operator fun invoke(
                params: RecommendationsParams,
                onHeaderHelpButtonClick: (() -> Unit)?,
                onItemClick: (RecommendationProfileModel?) -> Unit
            ) = Model(
                recommendations = params.recommendations
            ).apply {
                this.onHeaderHelpButtonClick = onHeaderHelpButtonClick
                // A handler taking RecommendationProfileModel? fits this non-null slot because it
                // accepts every non-null model too.
                this.onItemClick = onItemClick
                // A null item means a new recommendation is being added
                this.onAddButtonClick = { onItemClick(null) }
            }
        }
    }

    class ViewHolder(private val binding: ItemProfileRecommendationsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Taken once per holder and reused for every row that setup inflates.
         */
        private val inflater = getInflater()

        fun bind(model: Model) {
            binding.run {
                viewHeader.setOnHelpButtonClick(model.onHeaderHelpButtonClick)
                layoutRecommendations.setup(model.recommendations, model.onItemClick)
                labelAddRecommendation.setOnSingleClickListener(model.onAddButtonClick)
            }
        }

        private fun ViewGroup.setup(
            models: List<RecommendationProfileModel>,
            onClick: (RecommendationProfileModel) -> Unit
        ) {
            // Clearing first stops rows from piling up when a recycled holder is bound again. An
            // empty list leaves the container with no rows.
            removeAllViews()

            // Inflating with attachToRoot true adds each row to this container immediately, in
            // list order.
            models.forEach { model ->
                val extendedFormControl =
                    ItemExtendedFormControlBinding.inflate(inflater, this, true).root
                extendedFormControl.apply {
                    setTitle(model.fio)
                    setFirstSubtitle(model.position)
                    setSecondSubtitle(model.contacts)
                    // The lambda captures this row's model, so a tap reports exactly that entry.
                    setOnSingleClickListener { onClick(model) }
                }
            }
        }
    }
}
