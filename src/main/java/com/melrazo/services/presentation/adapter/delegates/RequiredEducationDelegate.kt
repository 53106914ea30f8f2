/*
 * Shows a course's required-education text as a single list row, wired into DelegateListAdapter in
 * the same way. createViewHolder inflates the binding, bind passes the Model to the holder, and
 * the holder sets the text as the row's subtitle. The comparison helpers return false unless both
 * arguments are Model.
 */
package com.melrazo.services.presentation.adapter.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.domain.models.services.EkpCourseModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.services.databinding.ItemRequiredEducationBinding

class RequiredEducationDelegate : DelegateListAdapter.Delegate<RequiredEducationDelegate.Model, RequiredEducationDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup) = ViewHolder(
        parent.getBinding(ItemRequiredEducationBinding::inflate)
    )

    override fun bind(holder: ViewHolder, model: Model) = holder.bind(model)

    data class Model(
        val id: String = "0",
        val requiredEducation: CharSequence? = null
    ) {
        companion object {
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                if ((oldItem is Model) && (newItem is Model)) {
                    // Models built from courses all keep id "0", so such rows always match as the
                    // same item and the requiredEducation check alone decides whether the row
                    // rebinds.
                    return oldItem.id == newItem.id
                }
                return false
            }

            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                if ((oldItem is Model) && (newItem is Model)) {
                    return oldItem.requiredEducation == newItem.requiredEducation
                }
                return false
            }

            // Builds the adapter model from a course, keeping the default id
            operator fun invoke(model: EkpCourseModel): Model {
                // The course's text is passed through unchanged, with no toString conversion,
                // unlike hours in the program-details row.
                return Model(requiredEducation = model.requiredEducation)
            }
        }
    }

    class ViewHolder(private val binding: ItemRequiredEducationBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: Model) {
            binding.itemRequiredEducation.setSubtitle(model.requiredEducation)
        }
    }
}
