/*
 * Shows a CV's hard skills as one list row, with each skill as a text line that has an icon.
 * Model.invoke turns a CvModel into the row model, or null when the CV has no hard-skills list.
 * The two companion comparers let the adapter tell whether a row is the same item and whether it
 * needs redrawing. On each bind, the ViewHolder rebuilds the skill views from scratch, using sizes
 * and a drawable it resolved once when it was created.
 */
package com.melrazo.core.presentation.fragment.candidates.delegates

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.databinding.ItemHardSkillsPreviewBinding
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.vacancy.HardSkillModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.getDimensionPixelSize
import com.melrazo.core.presentation.extension.getDrawable
import com.melrazo.core.presentation.extension.setCompatTextAppearance
import com.melrazo.core.presentation.extension.setDrawables

class HardSkillsPreviewDelegate :
    DelegateListAdapter.Delegate<HardSkillsPreviewDelegate.Model, HardSkillsPreviewDelegate.ViewHolder>() {

    data class Model(
        val id: Int = 0,
        val hardSkills: List<HardSkillModel> = listOf(),
    ) {
        companion object {
            /**
             * A null hard-skills list gives no row, but an empty list still gives a Model. The id
             * is left at its default of 0, so every Model built here has the same id.
             */
            operator fun invoke(model: CvModel): Model? {
                model.hardSkills ?: return null

                return Model(
                    hardSkills = model.hardSkills,
                )
            }

            /**
             * Only the id is compared, so two Models built by invoke always count as the same
             * item. areContentsTheSame then decides whether the row is redrawn. Any argument that
             * is not a Model gives false.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                if (oldItem !is Model || newItem !is Model) return false

                return oldItem.id == newItem.id
            }

            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                if (oldItem !is Model || newItem !is Model) return false

                // This uses List equality, which compares the HardSkillModel elements one by one
                // with their equals.
                return oldItem.hardSkills == newItem.hardSkills
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = parent.getBinding(ItemHardSkillsPreviewBinding::inflate)
        return ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    inner class ViewHolder(
        private val binding: ItemHardSkillsPreviewBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * These sizes and the drawable are resolved once, when the holder is created. Every bind
         * reuses them, so all skill views in one holder share the same drawable instance.
         */
        private val padding12dp = getDimensionPixelSize(R.dimen.padding_12dp)
        private val padding16dp = getDimensionPixelSize(R.dimen.padding_16dp)

        private val skillDrawable = getDrawable(R.drawable.ic_skill)

        fun bind(model: Model) {
            setup(binding.layoutHardSkills, model.hardSkills)
        }

        private fun setup(container: ViewGroup, models: List<HardSkillModel>) {
            // Holders are recycled, so the old views must be cleared first. Without this, the
            // views from an earlier model would pile up under the new ones.
            container.removeAllViews()

            // takeIf turns an empty list into null, so nothing is added and the container stays
            // empty. For example, three skills give three text views, each with 16 px-resolved
            // start and end padding, 12 top and bottom padding, and the icon at the start.
            models.takeIf { it.isNotEmpty() }
                ?.map { model ->
                    AppCompatTextView(container.context).apply {
                        id = View.generateViewId()
                        text = model.name

                        setCompatTextAppearance(R.style.Text14sp_MontserratRegular_Black)
                        setPaddingRelative(padding16dp, padding12dp, padding16dp, padding12dp)
                        compoundDrawablePadding = padding12dp

                        setDrawables(start = skillDrawable)
                    }
                }
                ?.forEach(container::addView)
        }
    }
}
