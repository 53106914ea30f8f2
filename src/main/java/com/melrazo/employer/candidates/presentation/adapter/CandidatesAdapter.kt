/*
 * Binds candidate CV summaries into list rows for a paging adapter, with callbacks for the whole
 * row and for the favorite button. onCreateViewHolder gives each new holder the inherited
 * onItemClick and onFavoriteClick as they stand at that moment. onBindViewHolder passes the item
 * and the inherited authorized flag to bind. The holder keeps the last bound model, so its click
 * listeners, set once in init, act on whatever CV the row holds when clicked.
 */
package com.melrazo.employer.candidates.presentation.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melrazo.core.R
import com.melrazo.core.domain.models.cv.CvLightModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.BasePagingDataAdapter
import com.melrazo.core.presentation.extension.getColor
import com.melrazo.core.presentation.extension.getString
import com.melrazo.core.presentation.extension.loadImage
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.util.MoneyFormatter
import com.melrazo.employer.candidates.databinding.ItemCandidateBinding

class CandidatesAdapter : BasePagingDataAdapter<CvLightModel>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = parent.getBinding(ItemCandidateBinding::inflate)
        return ViewHolder(binding, onItemClick, onFavoriteClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = getItem(position)
        if (holder is ViewHolder) {
            holder.bind(model, authorized)
            return
        }

    }

    private class ViewHolder(
        private val binding: ItemCandidateBinding,
        private val onItemClick: ((CvLightModel) -> Unit)?,
        private val onFavoriteClick: ((CvLightModel) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Null until the first non-null bind, so clicks before then do nothing.
         */
        private var model: CvLightModel? = null

        private val colorBlack = getColor(R.color.colorBlack)
        private val colorBlack60 = getColor(R.color.colorBlack60)

        init {
            // If onItemClick is null, the return leaves the listener and no callback fires.
            binding.root.setOnRippleClickListener {
                model?.let(onItemClick ?: return@setOnRippleClickListener)
            }
            binding.itemCandidateFavorites.apply {
                setOnRippleClickListener {
                    // Show the toggled state right away; bind() re-enables the button
                    isEnabled = false
                    // For example, when inFavorite is true the button shows ic_not_favorite at
                    // once. The model itself is unchanged, so the next bind redraws the icon from
                    // inFavorite.
                    setImageResource(if (model?.inFavorite == true) R.drawable.ic_not_favorite else
                        R.drawable.ic_favorite)
                    model?.let(onFavoriteClick ?: return@setOnRippleClickListener)
                }
            }
        }

        fun bind(model: CvLightModel?, authorized: Boolean) {
            // A null model returns early, keeping the views and stored model from the previous
            // bind.
            model ?: return
            this.model = model

            // Viewed CVs dim every text line: isViewed true gives colorBlack60, and false gives
            // colorBlack.
            val textColor = if (model.isViewed) colorBlack60 else colorBlack
            binding.itemCandidatePhoto.loadImage(model.iconUrl,
                R.drawable.ic_photo_placeholder, circleCrop = true)
            binding.itemCandidateOccupation.text = model.position
            binding.itemCandidateOccupation.setTextColor(textColor)
            binding.itemCandidateCity.text = model.city
            binding.itemCandidateCity.setTextColor(textColor)
            // A missing salaryMin is formatted as 0.0 with salary_from_format rather than hidden.
            binding.itemCandidateSalary.text = MoneyFormatter.formatMoney(model.salaryMin?.toDouble() ?: 0.0,
                getString(R.string.salary_from_format))
            binding.itemCandidateSalary.setTextColor(textColor)
            binding.itemCandidateExperienceTitle.setTextColor(textColor)
            binding.itemCandidateExperienceValue.text = model.experience
            binding.itemCandidateExperienceValue.setTextColor(textColor)
            binding.itemCandidateCompanyTitle.setTextColor(textColor)
            binding.itemCandidateCompanyValue.text = model.company
            binding.itemCandidateCompanyValue.setTextColor(textColor)
            // The favorite button appears only for authorized users; GONE means it takes no space
            // in unauthorized rows.
            binding.itemCandidateFavorites.visibility = if (authorized) View.VISIBLE else
                View.GONE
            // This undoes the disable set by the favorite click, so the button works again only
            // after the row is rebound.
            binding.itemCandidateFavorites.isEnabled = true
            binding.itemCandidateFavorites.setImageResource(if (model.inFavorite) R.drawable
                .ic_favorite else R.drawable.ic_not_favorite)
        }

    }

}
