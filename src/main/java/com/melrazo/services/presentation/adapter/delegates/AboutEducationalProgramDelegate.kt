/*
 * Draws the about section of an educational program. Model.invoke derives the display values from
 * an EkpCourseModel, including a bulleted employers text built through ResourcesRepo.
 * createViewHolder inflates ItemAboutEducationalProgramBinding, and bind copies the Model into its
 * four rows. The companion's comparison helpers are called by the screen adapter's diff callback.
 */
package com.melrazo.services.presentation.adapter.delegates

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melrazo.core.domain.models.services.EkpCourseModel
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.toBulletList
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.services.databinding.ItemAboutEducationalProgramBinding

class AboutEducationalProgramDelegate : DelegateListAdapter.Delegate<AboutEducationalProgramDelegate.Model, AboutEducationalProgramDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent.getBinding(ItemAboutEducationalProgramBinding::inflate))
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    data class Model(
            val id: String = "0",
            val kind: CharSequence? = null,
            val isSubKindVisible: Boolean = false,
            val subKind: CharSequence? = null,
            val employers: CharSequence? = null,
            val longDescription: CharSequence? = null
    ) {

        companion object {

            /**
             * id is left at its default "0", so every Model built here has the same id. The about
             * section in an old list and in a new list is therefore always treated as the same
             * row, and only areContentsTheSame decides whether it is redrawn. Employers ["A", "B"]
             * are joined to "A\nB" before toBulletList. Sub-kind visibility depends only on null,
             * so an empty subKind still shows.
             */
            operator fun invoke(model: EkpCourseModel, resourcesRepo: ResourcesRepo): Model {
                return Model(
                        kind = model.kind,
                        isSubKindVisible = model.subKind != null,
                        subKind = model.subKind,
                        employers = model.employers.joinToString(separator = "\n").toBulletList(resourcesRepo),
                        longDescription = model.longDescription
                )
            }

            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return (oldItem is Model) && (newItem is Model) && (oldItem.id == newItem.id)
            }

            /**
             * Compares every field except id, which is the same for every Model that invoke
             * builds. employers comes from toBulletList, so its equality follows whatever
             * CharSequence type that returns.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return (oldItem is Model) && (newItem is Model) && (oldItem.kind == newItem.kind) &&
                        (oldItem.isSubKindVisible == newItem.isSubKindVisible) && (oldItem.subKind == newItem.subKind) &&
                        (oldItem.employers == newItem.employers) && (oldItem.longDescription == newItem.longDescription)
            }
        }
    }

    class ViewHolder(private val binding: ItemAboutEducationalProgramBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: Model) {
            binding.itemKind.setSubtitle(model.kind)
            // Set on every bind because holders are reused, so one model's hidden state cannot
            // carry over to another. The subtitle below is still set, null included, when the row
            // is gone.
            binding.itemSubKind.visibility = if (model.isSubKindVisible) View.VISIBLE else View.GONE
            binding.itemSubKind.setSubtitle(model.subKind)
            binding.itemEmployers.setSubtitle(model.employers)
            binding.itemLongDescription.setSubtitle(model.longDescription)
        }
    }
}
