/*
 * Maps a candidate's resume data into one collapsible "personal data" card inside a delegate-based
 * list adapter. Either companion factory on Model turns a CvParams or a CvModel into display-ready
 * text and flags, using ResourcesRepo for localized strings. The adapter asks the delegate for a
 * ViewHolder, then binds each Model to it. The ViewHolder fills the header and the content section
 * separately. The companion's areItemsTheSame and areContentsTheSame give the list its diffing
 * rules.
 */
package com.melrazo.core.presentation.adapter.delegate

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.melrazo.core.R
import com.melrazo.core.databinding.ItemResumePersonalDataBinding
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.nationalities.NationalityModel
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.getReadyToMoveText
import com.melrazo.core.extension.getSalaryText
import com.melrazo.core.extension.orDash
import com.melrazo.core.extension.placeOfResidence
import com.melrazo.core.extension.print
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.loadCircleImage
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.setTextOrMakeGone
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder

/**
 * Adapter delegate that pairs the Model type with its ViewHolder, so the list can host this card
 * next to other item types.
 */
class ResumePersonalDataDelegate : DelegateListAdapter.Delegate<ResumePersonalDataDelegate.Model, ResumePersonalDataDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        // Inflates the item layout through the parent's getBinding helper and wraps the binding in
        // a ViewHolder.
        return ViewHolder(parent.getBinding(ItemResumePersonalDataBinding::inflate))
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    /**
     * Holds already-formatted values, so binding never touches the domain models. Fields left null
     * stay null, except those the factories pass through orDash.
     */
    data class Model(
        val id: Int = 0,
        val photo: Any? = null,
        val fullName: CharSequence? = null,
        val gender: CharSequence? = null,
        val birthday: CharSequence? = null,
        val nationality: CharSequence? = null,
        val placeOfResidence: CharSequence? = null,
        val readyToMove: CharSequence? = null,
        val isRemoteJobVisible: Boolean = false,
        val isWorkWithTeamVisible: Boolean = false,
        val salary: CharSequence? = null,
        val updateDate: String? = null,
    ) {
        /**
         * Declared outside the constructor, so the data class's equals, hashCode and copy ignore
         * these handlers, and copy leaves them unset.
         */
        var onEditButtonClick: (() -> Unit)? = null
        var onPhotoButtonClick: (() -> Unit)? = null

        companion object {
            /**
             * Builds the card from editable CvParams and attaches the edit and photo handlers.
             * Absent candidate name, gender, birthday and salary fall back to orDash.
             */
            operator fun invoke(params: CvParams, resourcesRepo: ResourcesRepo, onEditButtonClick: () -> Unit, onPhotoButtonClick: (() -> Unit)?): Model {
                return Model(
                    photo = params.image,
                    fullName = params.candidate?.fullName.orDash(),
                    gender = params.candidate?.getGenderText(resourcesRepo::getString).orDash(),
                    birthday = params.candidate?.getBirthdayText(resourcesRepo).orDash(),
                    nationality = params.nationality.name,
                    placeOfResidence = params.placeOfResidence,
                    readyToMove = params.getReadyToMoveText(resourcesRepo::getString),
                    isRemoteJobVisible = params.isShortJob && params.shortJobPartInfo.isRemoteJob,
                    isWorkWithTeamVisible = params.isShortJob && params.shortJobPartInfo.isWorkWithTeam,
                    salary = params.getSalaryText(resourcesRepo).orDash(),
                    updateDate = params.changeTime?.print(resourcesRepo.getString(R.string.update_date_format))
                ).apply {
                    // Assigned after construction because the handlers are not constructor
                    // properties.
                    this.onEditButtonClick = onEditButtonClick
                    this.onPhotoButtonClick = onPhotoButtonClick
                }
            }

            /**
             * Builds a read-only card from a CvModel, with no click handlers. A missing
             * nationality falls back to NationalityModel.RU's name. With isShortJob true but
             * shortJobPartInfo null, both short-job flags come out false.
             */
            operator fun invoke(model: CvModel, resourcesRepo: ResourcesRepo): Model {
                return Model(
                    photo = model.image,
                    fullName = model.candidate?.fullName.orDash(),
                    gender = model.candidate?.getGenderText(resourcesRepo::getString).orDash(),
                    birthday = model.candidate?.getBirthdayText(resourcesRepo).orDash(),
                    nationality = model.nationality?.name ?: NationalityModel.RU.name,
                    placeOfResidence = model.placeOfResidence,
                    readyToMove = model.getReadyToMoveText(resourcesRepo::getString),
                    isRemoteJobVisible = model.isShortJob && model.shortJobPartInfo?.isRemoteJob == true,
                    isWorkWithTeamVisible = model.isShortJob && model.shortJobPartInfo?.isWorkWithTeam == true,
                    salary = model.getSalaryText(resourcesRepo).orDash(),
                    updateDate = model.changeTime?.print(resourcesRepo.getString(R.string.update_date_format))
                )
            }

            /**
             * Both factories leave id at 0, so any two Models they build count as the same item.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model && oldItem.id == newItem.id
            }

            /**
             * Compares every displayed field except the click handlers. A new Model that differs
             * only in its handlers therefore counts as unchanged.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model &&
                        newItem is Model &&
                        oldItem.photo == newItem.photo &&
                        oldItem.fullName == newItem.fullName &&
                        oldItem.gender == newItem.gender &&
                        oldItem.birthday == newItem.birthday &&
                        oldItem.nationality == newItem.nationality &&
                        oldItem.placeOfResidence == newItem.placeOfResidence &&
                        oldItem.readyToMove == newItem.readyToMove &&
                        oldItem.isRemoteJobVisible == newItem.isRemoteJobVisible &&
                        oldItem.isWorkWithTeamVisible == newItem.isWorkWithTeamVisible &&
                        oldItem.salary == newItem.salary &&
                        oldItem.updateDate == newItem.updateDate
            }
        }
    }

    /**
     * Hands the header view and the content layout to CollapsedViewHolder, which calls bindHeader
     * and bindContent separately.
     */
    class ViewHolder(private val binding: ItemResumePersonalDataBinding) : CollapsedViewHolder<Model>(binding.root, binding.viewHeader, binding.layoutContent) {

        override fun bindHeader(model: Model) {
            // The handler may be null, for example for Models built from a CvModel.
            binding.viewHeader.setOnEditButtonClick(model.onEditButtonClick)
        }

        override fun bindContent(model: Model) = binding.run {
            // Shows the placeholder drawable in place of a missing photo.
            imagePhoto.loadCircleImage(model.photo, R.drawable.ic_photo_placeholder)
            imagePhoto.setOnSingleClickListener(model.onPhotoButtonClick)
            labelFullName.text = model.fullName
            labelGender.text = model.gender
            labelBirthday.text = model.birthday
            itemNationality.setSubtitle(model.nationality)
            itemPlaceOfResidence.setSubtitle(model.placeOfResidence)
            // readyToMove and updateDate are not passed through orDash and can be null, so these
            // two rows use setTextOrMakeGone instead of plain text.
            labelReadyToMove.setTextOrMakeGone(model.readyToMove)
            // The container is shown when at least one flag is set. For example, remote true and
            // team false shows the container with only labelRemoteJob visible.
            layoutShortJobInfo.isVisible = model.isRemoteJobVisible || model.isWorkWithTeamVisible
            labelRemoteJob.isVisible = model.isRemoteJobVisible
            labelWorkWithTeam.isVisible = model.isWorkWithTeamVisible
            labelSalary.text = model.salary
            labelUpdateDate.setTextOrMakeGone(model.updateDate)
        }
    }
}
