/*
 * Turns course records into list rows for a delegate-based adapter and draws them. The companion's
 * invoke overloads copy fields from each course into a Model and attach a click lambda that
 * captures the source course. The adapter asks the delegate for a ViewHolder and forwards each
 * Model to ViewHolder.bind, which fills the labels and sets the root's click handler. The two
 * comparison functions let list diffing match rows by id and decide when a matched row needs
 * rebinding.
 */
package com.melrazo.services.presentation.adapter.delegates

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.domain.models.services.EkpCourseModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.setTextOrMakeGone
import com.melrazo.services.databinding.ItemEducationalProgramBinding
import com.melrazo.services.domain.models.EkpCoursesModel

class EducationalProgramDelegate :
    DelegateListAdapter.Delegate<EducationalProgramDelegate.Model, EducationalProgramDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = parent.getBinding(ItemEducationalProgramBinding::inflate)

        return ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    data class Model(
        val id: String = "0",
        val name: CharSequence? = null,
        val providerName: CharSequence? = null,
        val regionAndCityName: CharSequence? = null,
        val educationForms: CharSequence? = null,
        val requiredEducation: CharSequence? = null,
        val programSourceName: CharSequence? = null,
        val averageRating: CharSequence? = null,
        val isNoRatingVisible: Boolean = false
    ) {

        /**
         * Declared in the class body rather than the constructor, so Kotlin's generated equals,
         * hashCode and copy ignore it, and a copy() of a Model starts with onClick null.
         */
        var onClick: (() -> Unit)? = null

        companion object {

            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model && newItem is Model && oldItem.id == newItem.id

            /**
             * Meant for pairs already matched by id: it compares every displayed field but not
             * onClick, so a new click lambda on its own is not treated as a content change.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model && newItem is Model && oldItem.name == newItem.name
                        && oldItem.providerName == newItem.providerName
                        && oldItem.regionAndCityName == newItem.regionAndCityName
                        && oldItem.educationForms == newItem.educationForms
                        && oldItem.requiredEducation == newItem.requiredEducation
                        && oldItem.programSourceName == newItem.programSourceName
                        && oldItem.averageRating == newItem.averageRating
                        && oldItem.isNoRatingVisible == newItem.isNoRatingVisible

            /**
             * Maps courses.result one to one in the same order, so an empty result gives an empty
             * list.
             */
            operator fun invoke(courses: EkpCoursesModel, onClick: (EkpCourseModel) -> Unit): List<Model> {
                return courses.result.map { invoke(it, onClick) }
            }

            /**
             * Some fields are renamed on the way: epCardLabel becomes programSourceName, and the
             * course's educationFormsText and averageRatingText feed educationForms and
             * averageRating.
             */
            operator fun invoke(model: EkpCourseModel, onClick: (EkpCourseModel) -> Unit): Model {
                return Model(
                    id = model.id,
                    name = model.name,
                    providerName = model.providerName,
                    regionAndCityName = model.regionAndCityName,
                    educationForms = model.educationFormsText,
                    requiredEducation = model.requiredEducation,
                    programSourceName = model.epCardLabel,
                    averageRating = model.getAverageRatingText(),
                    isNoRatingVisible = model.isNoRatingVisible
                ).apply {
                    // Wraps the callback so the row's no-argument click hands back the original
                    // course object rather than the Model.
                    this.onClick = { onClick(model) }
                }
            }
        }
    }

    class ViewHolder(private val binding: ItemEducationalProgramBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every field is written on each bind, nulls included, because ViewHolders are reused and
         * would otherwise keep the previous row's text. Three labels go through setTextOrMakeGone,
         * while the others take the value directly.
         */
        fun bind(model: Model) {
            binding.labelName.text = model.name
            binding.labelProviderName.setTextOrMakeGone(model.providerName)
            binding.labelRegionAndCityName.text = model.regionAndCityName
            binding.labelEducationForms.text = model.educationForms
            binding.labelRequiredEducation.setTextOrMakeGone(model.requiredEducation)
            binding.labelProgramSourceName.text = model.programSourceName
            binding.labelAverageRating.setTextOrMakeGone(model.averageRating)
            binding.labelNoRating.isVisible = model.isNoRatingVisible

            binding.root.setOnSingleClickListener(model.onClick)
        }
    }
}
