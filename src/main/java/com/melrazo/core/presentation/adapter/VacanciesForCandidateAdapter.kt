/*
 * Renders paged vacancy rows for a candidate: onCreateViewHolder hands each holder the adapter's
 * current onItemClick and onFavoriteClick, and onBindViewHolder passes the item and the authorized
 * flag to bind. Each holder keeps the last bound model, so the listeners set once in init always
 * report the item currently shown. A favorite tap flips the icon and disables the button until the
 * next bind restores both from model data.
 */
package com.melrazo.core.presentation.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.databinding.ItemVacancyForCandidateBinding
import com.melrazo.core.domain.models.vacancy.VacancyLightModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.orDash
import com.melrazo.core.presentation.adapter.base.BasePagingDataAdapter
import com.melrazo.core.presentation.extension.getColor
import com.melrazo.core.presentation.extension.loadImage
import com.melrazo.core.presentation.extension.setOnRippleClickListener

class VacanciesForCandidateAdapter : BasePagingDataAdapter<VacancyLightModel>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Callbacks are read only here, so they must be assigned before holders are created, and
        // later changes reach only new holders.
        return ViewHolder(
            binding = parent.getBinding(ItemVacancyForCandidateBinding::inflate),
            onItemClick = onItemClick,
            onFavoriteClick = onFavoriteClick
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // PagingDataAdapter.getItem can return null for placeholders; bind ignores those.
        val model = getItem(position)
        when (holder) {
            is ViewHolder -> holder.bind(model, authorized)
        }
    }

    private class ViewHolder(
        private val binding: ItemVacancyForCandidateBinding,
        onItemClick: ((VacancyLightModel) -> Unit)?,
        onFavoriteClick: ((VacancyLightModel) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Null until the first bind, so taps before then invoke nothing.
         */
        private var model: VacancyLightModel? = null
        /**
         * Colors are resolved once per holder, not on every bind.
         */
        private val colorBlack = getColor(R.color.colorBlack)
        private val colorBlack60 = getColor(R.color.colorBlack60)

        init {
            binding.root.setOnRippleClickListener {
                model?.also { model -> onItemClick?.invoke(model) }
            }
            binding.itemVacancyFavorites.setOnRippleClickListener {
                // Disabling blocks repeated taps; only bind turns the button back on.
                binding.itemVacancyFavorites.isEnabled = false
                // The icon shows the opposite of inFavorite right away, but the model is not
                // changed, so the next bind shows its stored state again.
                binding.itemVacancyFavorites.setImageResource(
                    if (model?.inFavorite == true) {
                        R.drawable.ic_not_favorite
                    } else {
                        R.drawable.ic_favorite
                    }
                )
                model?.also { model -> onFavoriteClick?.invoke(model) }
            }
        }

        fun bind(model: VacancyLightModel?, authorized: Boolean) {
            // A null item returns early and leaves the holder showing its previous content.
            model ?: return
            this.model = model
            // Viewed vacancies use the dimmer color for every text field.
            val color = if (model.isViewed) colorBlack60 else colorBlack
            binding.itemVacancyOccupation.run {
                text = model.name
                setTextColor(color)
            }
            binding.itemVacancyCompanyAndCity.run {
                // The company name and the region name are joined by a bullet, and a missing
                // region goes through orDash.
                val companyAndCity = COMPANY_AND_CITY_FORMAT.format(
                    model.companyName,
                    model.region?.name.orDash()
                )
                text = companyAndCity
                setTextColor(color)
            }
            binding.itemVacancyDate.run {
                text = model.publishDate
                setTextColor(color)
            }
            binding.itemVacancySalary.run {
                text = model.salary.format(context)
                setTextColor(color)
            }
            binding.itemVacancyCompanyLogo.loadImage(model.iconUrl, R.drawable.ic_user_pick)
            binding.itemVacancyFavorites.run {
                // Unauthorized users never see the favorite button.
                visibility = if (authorized.not()) View.GONE else View.VISIBLE
                // Re-enables the button after a favorite tap disabled it.
                isEnabled = true
                setImageResource(
                    if (model.inFavorite) {
                        R.drawable.ic_favorite
                    } else {
                        R.drawable.ic_not_favorite
                    }
                )
            }
        }
    }

    companion object {
        private const val COMPANY_AND_CITY_FORMAT = "%s • %s"
    }
}
