/*
 * Turns a course into a list row that shows its hours and education forms, and plugs that row into
 * DelegateListAdapter as a delegate. createViewHolder inflates the item binding. bind hands each
 * Model to its holder, which writes the two values into the row as subtitles. The companion's
 * comparison helpers accept Any and return false unless both arguments are Model.
 */
package com.melrazo.services.presentation.adapter.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.domain.models.services.EkpCourseModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.services.databinding.ItemProgramDetailsBinding

class ProgramDetailsDelegate : DelegateListAdapter.Delegate<ProgramDetailsDelegate.Model, ProgramDetailsDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup) = ViewHolder(
        parent.getBinding(ItemProgramDetailsBinding::inflate)
    )

    override fun bind(holder: ViewHolder, model: Model) = holder.bind(model)

    data class Model(
        val id: String = "0",
        val hours: CharSequence? = null,
        val educationForms: CharSequence? = null
    ) {
        companion object {
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                if ((oldItem is Model) && (newItem is Model)) {
                    // Every Model built from a course keeps id "0", so any two such rows count as
                    // the same item and only the contents check decides whether the row rebinds.
                    return oldItem.id == newItem.id
                }
                return false
            }

            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                if ((oldItem is Model) && (newItem is Model)) {
                    return oldItem.hours == newItem.hours &&
                            oldItem.educationForms == newItem.educationForms
                }
                return false
            }

            // Builds the adapter model from a course, keeping the default id
            operator fun invoke(model: EkpCourseModel): Model {
                return Model(
                    hours = model.hours.toString(),
                    educationForms = model.educationFormsText
                )
            }
        }
    }

    class ViewHolder(private val binding: ItemProgramDetailsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: Model) {
            with(binding) {
                itemHours.setSubtitle(model.hours)
                itemEducationForms.setSubtitle(model.educationForms)
            }
        }
    }
}
