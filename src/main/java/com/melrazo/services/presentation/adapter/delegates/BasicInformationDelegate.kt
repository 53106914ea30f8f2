/*
 * Shows a course's basic information as one row in a delegate-driven list: the companion's
 * `invoke` turns an `EkpCourseModel` into a display-ready `Model`, and the `ViewHolder` copies
 * those fields onto the inflated item views. `ResourcesRepo` is needed only at model-building
 * time, so binding does no formatting of its own. The companion's `areItemsTheSame` and
 * `areContentsTheSame` are the comparison hooks a list differ can use to decide whether a row
 * moved or changed.
 */
package com.melrazo.services.presentation.adapter.delegates

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.domain.models.services.EkpCourseModel
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.orDash
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.setTextOrMakeGone
import com.melrazo.services.databinding.ItemBasicInformationBinding

class BasicInformationDelegate : DelegateListAdapter.Delegate<BasicInformationDelegate.Model, BasicInformationDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): BasicInformationDelegate.ViewHolder = ViewHolder(
        parent.getBinding(ItemBasicInformationBinding::inflate)
    )

    override fun bind(holder: ViewHolder, model: Model) = holder.bind(model)

    /**
     * Every field holds already-formatted text, so the view holder only assigns it; nullable
     * fields let a missing value reach the view as null.
     */
    data class Model(
        val id: String = "0",
        val programSourceName: CharSequence? = null,
        val name: CharSequence? = null,
        val educationForms: CharSequence? = null,
        val providerName: CharSequence? = null,
        val regionAndCityName: CharSequence? = null,
        val rating: CharSequence? = null,
        val isNoRatingVisible: Boolean = false,
        val updateDate: CharSequence? = null,
    ) {

        companion object {
            /**
             * Identity rests on `id` alone, and `invoke` never sets it, so every model built there
             * keeps "0" and any two of them count as the same item; a non-`Model` argument always
             * gives false.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any) = if (oldItem is Model && newItem is Model) {
                oldItem.id == newItem.id
            } else false

            /**
             * Checks every field except `id`, so two models with different ids but equal text are
             * reported as the same content.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any) = if (oldItem is Model && newItem is Model) { with(oldItem) {
                programSourceName == newItem.programSourceName &&
                        name == newItem.name &&
                        educationForms == newItem.educationForms &&
                        providerName == newItem.providerName &&
                        regionAndCityName == newItem.regionAndCityName &&
                        rating == newItem.rating &&
                        isNoRatingVisible == newItem.isNoRatingVisible &&
                        updateDate == newItem.updateDate
            } } else false

            /**
             * Rating and update date are formatted here by handing the repository's plural and
             * string lookups to the domain model as function references.
             */
            operator fun invoke(model: EkpCourseModel, resourcesRepo: ResourcesRepo): Model {
                return Model(
                    programSourceName = model.epCardLabel,
                    name = model.name,
                    educationForms = model.educationFormsText,
                    providerName = model.providerName,
                    regionAndCityName = model.regionAndCityName,
                    rating = model.getRatingText(resourcesRepo::getQuantityString),
                    isNoRatingVisible = model.isNoRatingVisible,
                    updateDate = model.getUpdateDateText(resourcesRepo::getString),
                )
            }
        }
    }

    class ViewHolder(private val binding: ItemBasicInformationBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: Model) {
            binding.run {
                labelProgramSourceName.text = model.programSourceName
                labelName.text = model.name
                labelEducationForms.text = model.educationForms
                labelProviderName.text = model.providerName.orDash()
                labelRegionAndCityName.text = model.regionAndCityName
                // The rating label and the no-rating label are driven by separate fields, so
                // whether they show together or apart depends only on what the model supplies.
                labelRating.setTextOrMakeGone(model.rating)
                labelNoRating.isVisible = model.isNoRatingVisible
                labelUpdateDate.text = model.updateDate
            }
        }
    }
}
