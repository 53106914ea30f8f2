/*
 * Shows a course's audience (student limit, professional sphere, profession) as one list row in a
 * delegate-based adapter. An EkpCourseModel is turned into a Model through the companion invoke.
 * The adapter asks the delegate for a ViewHolder and then hands it each Model to bind. The
 * companion's comparison functions let list diffing tell rows apart.
 */
package com.melrazo.services.presentation.adapter.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.domain.models.services.EkpCourseModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.services.databinding.ItemAudienceBinding

class AudienceDelegate :
    DelegateListAdapter.Delegate<AudienceDelegate.Model, AudienceDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = parent.getBinding(ItemAudienceBinding::inflate)
        return ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    data class Model(
        val id: String = "0",
        val studentsLimit: CharSequence? = null,
        val professionalSphereName: CharSequence? = null,
        val professionName: CharSequence? = null,
    ) {

        companion object {
            /**
             * Never sets id, so every Model built here keeps the default id "0", and studentsLimit
             * becomes text through toString.
             */
            operator fun invoke(model: EkpCourseModel): Model {
                return Model(
                    studentsLimit = model.studentsLimit.toString(),
                    professionalSphereName = model.professionalSphereName,
                    professionName = model.professionName
                )
            }

            /**
             * Takes Any so items of other types can be passed in, which yields false; two Models
             * built by invoke always match here because their ids are both "0".
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model && oldItem.id == newItem.id
            }

            /**
             * Leaves out id, so rows that differ only in id count as unchanged content.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model &&
                        oldItem.studentsLimit == newItem.studentsLimit &&
                        oldItem.professionalSphereName == newItem.professionalSphereName &&
                        oldItem.professionName == newItem.professionName
            }
        }
    }

    class ViewHolder(private val binding: ItemAudienceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Copies each field into its own row subtitle.
         */
        fun bind(model: Model) {
            binding.itemStudentsLimit.subtitle = model.studentsLimit
            binding.itemProfessionalSphere.subtitle = model.professionalSphereName
            binding.itemProfession.subtitle = model.professionName
        }
    }
}
