/*
 * Renders the personal-data card of the resume creation list. The companion factory turns CvParams
 * and the screen's callbacks into a Model, the delegate wraps an inflated item binding in a
 * ViewHolder, and the holder writes the model's texts, visibility flags and handlers into the
 * views on every bind. The handlers are body vars, not constructor properties, so they stay out of
 * equals, hashCode and copy. areContentsTheSame also ignores them, so a changed handler alone
 * never counts as a content change.
 */
package com.melrazo.candidate.cvs.presentation.adapter.delegate

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.melrazo.candidate.cvs.databinding.ItemCreateResumePersonalDataBinding
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.JobPermissionType
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.isJobPermissionTypeVisible
import com.melrazo.core.extension.orDash
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.getString
import com.melrazo.core.presentation.extension.loadImage
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder

class CreateResumePersonalDataDelegate :
    DelegateListAdapter.Delegate<CreateResumePersonalDataDelegate.Model, CreateResumePersonalDataDelegate.ViewHolder>() {

    /**
     * The holder wraps a binding that getBinding builds from the parent using the generated
     * inflate function.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(parent.getBinding(ItemCreateResumePersonalDataBinding::inflate))

    override fun bind(holder: ViewHolder, model: Model) = holder.bind(model)

    /**
     * The factory never sets id, so every model it builds keeps id 0, and areItemsTheSame matches
     * any two of them.
     */
    data class Model(
        val id: Int = 0,
        val photo: Any?,
        val isAddPhotoButtonVisible: Boolean,
        val isChangePhotoButtonVisible: Boolean,
        val isRestoreLastPhotoButtonVisible: Boolean,
        val fullName: String,
        val gender: String,
        val birthday: String,
        val nationality: String,
        val isJobPermissionTypeVisible: Boolean,
        val jobPermissionType: JobPermissionType?
    ) {
        // Because these live in the class body, copy() returns a model whose handlers are all
        // null, so they must be set again on any copied instance.
        var onPhotoClick: (() -> Unit)? = null
        var onAddPhotoButtonClick: (() -> Unit)? = null
        var onChangePhotoButtonClick: (() -> Unit)? = null
        var onRestoreLastPhotoButtonClick: (() -> Unit)? = null
        var onNationalityButtonClick: (() -> Unit)? = null
        var onJobPermissionTypeUpdated: ((JobPermissionType?) -> Unit)? = null

        companion object {
            /**
             * Returns false whenever either argument is not a Model, so this check is safe to use
             * in a list that mixes item types.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model && newItem is Model && oldItem.id == newItem.id

            /**
             * Compares every constructor field except id, which areItemsTheSame already covers.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model && newItem is Model &&
                        oldItem.photo == newItem.photo &&
                        oldItem.isAddPhotoButtonVisible == newItem.isAddPhotoButtonVisible &&
                        oldItem.isChangePhotoButtonVisible == newItem.isChangePhotoButtonVisible &&
                        oldItem.isRestoreLastPhotoButtonVisible == newItem.isRestoreLastPhotoButtonVisible &&
                        oldItem.fullName == newItem.fullName &&
                        oldItem.gender == newItem.gender &&
                        oldItem.birthday == newItem.birthday &&
                        oldItem.nationality == newItem.nationality &&
                        oldItem.isJobPermissionTypeVisible == newItem.isJobPermissionTypeVisible &&
                        oldItem.jobPermissionType == newItem.jobPermissionType

            /**
             * Through invoke, callers can write Model(params, resourcesRepo, ...). For example,
             * with image == null the add button shows, the change button hides, and a photo tap
             * runs onAddPhotoButtonClick. The restore button always starts hidden here.
             */
            operator fun invoke(
                params: CvParams,
                resourcesRepo: ResourcesRepo,
                onAddPhotoButtonClick: () -> Unit,
                onChangePhotoButtonClick: () -> Unit,
                onRestoreLastPhotoButtonClick: () -> Unit,
                onNationalityButtonClick: () -> Unit,
                onJobPermissionTypeUpdated: ((JobPermissionType?) -> Unit)?
            ): Model {
                // When candidate is null, the name, gender and birthday texts all take the orDash
                // fallback rather than staying empty.
                val candidate = params.candidate
                return Model(
                    photo = params.image,
                    isAddPhotoButtonVisible = params.image == null,
                    isChangePhotoButtonVisible = params.image != null,
                    isRestoreLastPhotoButtonVisible = false,
                    fullName = candidate?.fullName.orDash(),
                    gender = candidate?.getGenderText(resourcesRepo::getString).orDash(),
                    birthday = candidate?.getBirthdayText(resourcesRepo).orDash(),
                    nationality = params.nationality.name,
                    isJobPermissionTypeVisible = params.isJobPermissionTypeVisible,
                    jobPermissionType = params.jobPermissionType
                ).apply {
                    // Tapping the photo adds one when none is set, otherwise changes it
                    onPhotoClick = if (params.image == null) onAddPhotoButtonClick
                    else onChangePhotoButtonClick
                    this.onAddPhotoButtonClick = onAddPhotoButtonClick
                    this.onChangePhotoButtonClick = onChangePhotoButtonClick
                    this.onRestoreLastPhotoButtonClick = onRestoreLastPhotoButtonClick
                    this.onNationalityButtonClick = onNationalityButtonClick
                    this.onJobPermissionTypeUpdated = onJobPermissionTypeUpdated
                }
            }
        }
    }

    class ViewHolder(private val binding: ItemCreateResumePersonalDataBinding) :
        CollapsedViewHolder<Model>(binding.root, binding.viewHeader, binding.layoutContent) {
        /**
         * Every view gets its handler again on each bind, so a recycled holder never keeps the
         * previous model's callbacks. A null handler is passed through unchanged.
         */
        override fun bindContent(model: Model) {
            binding.imagePhoto.run {
                // The placeholder resource is given so the image view has something to show while
                // the photo is null.
                loadImage(model.photo, R.drawable.ic_photo_placeholder, true)
                setOnSingleClickListener(model.onPhotoClick)
            }
            binding.buttonAddPhoto.run {
                isVisible = model.isAddPhotoButtonVisible
                setOnSingleClickListener(model.onAddPhotoButtonClick)
            }
            binding.buttonChangePhoto.run {
                isVisible = model.isChangePhotoButtonVisible
                setOnSingleClickListener(model.onChangePhotoButtonClick)
            }
            binding.buttonRestoreLastPhoto.run {
                isVisible = model.isRestoreLastPhotoButtonVisible
                setOnSingleClickListener(model.onRestoreLastPhotoButtonClick)
            }
            binding.labelFullName.text = model.fullName
            binding.labelGender.text = model.gender
            binding.labelBirthday.text = model.birthday
            binding.itemNationality.run {
                // The nationality row shows the nationality's name, and tapping its text opens the
                // screen's nationality picker callback.
                setText(model.nationality)
                setOnTextClick(model.onNationalityButtonClick)
            }
            // The spinner always lists every JobPermissionType entry, even when it is hidden.
            // selectedItem may be null, and getItemText returns null for a null entry instead of
            // looking up a string.
            binding.spinnerJobPermission.run {
                isVisible = model.isJobPermissionTypeVisible
                setup(
                    items = JobPermissionType.entries,
                    selectedItem = model.jobPermissionType,
                    getItemText = { it?.let { type -> this@ViewHolder.getString(type.stringResId) } },
                    onItemSelected = model.onJobPermissionTypeUpdated
                )
            }
        }
    }
}
