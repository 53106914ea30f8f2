/*
 * Shows a read-only preview of one education record in a dialog, filling each labelled row from an
 * EducationModel and putting a shared "not specified" text in place of missing values. The model
 * reaches the fragment in one of two ways: getInstance stores it directly in the argument
 * delegate, while show and getArgumentsBundle put it in a bundle under ARGUMENT_KEY for
 * navigation. onAttach copies any bundled value into the delegate, so onBindingReady can read
 * argument.model either way.
 */
package com.melrazo.core.presentation.dialog

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.melrazo.core.R
import com.melrazo.core.databinding.DialogFragmentEducationPreviewBinding
import com.melrazo.core.domain.models.cv.EducationModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.util.delegates.argument
import kotlinx.parcelize.Parcelize

class EducationPreviewDialogFragment : BaseBindingDialogFragment<DialogFragmentEducationPreviewBinding>() {
    companion object {
        private const val ARGUMENT_KEY = "argument"

        fun getInstance(model: EducationModel) = EducationPreviewDialogFragment().apply {
            argument = Argument(model)
        }

        /**
         * Wraps the model in the Parcelable Argument so it can travel in a navigation bundle under
         * ARGUMENT_KEY, which onAttach later reads.
         */
        fun getArgumentsBundle(model: EducationModel) = bundleOf(ARGUMENT_KEY to Argument(model))

        fun show(navigationManager: NavigationManager, model: EducationModel) {
            navigationManager.navigateTo {
                FragmentScreen(R.id.actionShowEducationPreviewDialog, getArgumentsBundle(model))
            }
        }
    }

    @Parcelize
    data class Argument(val model: EducationModel) : Parcelable

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentEducationPreviewBinding
        get() = DialogFragmentEducationPreviewBinding::inflate
    override val title: String get() = getString(R.string.education)
    override val toolbarResId: Int get() = R.id.toolbar
    override val navigationIconResId: Int get() = R.drawable.ic_toolbar_back

    /**
     * Filled by getInstance or by onAttach, and read in onBindingReady.
     */
    private var argument by argument<Argument>()

    /**
     * Resolved once on first use and shared by every row whose value is null.
     */
    private val notSpecified by lazyUnsynchronized {
        getString(R.string.not_specified)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // When the key is missing, as after getInstance, or the parcelable reads back as null, the
        // value already stored in argument is left as it is.
        with(requireArguments()) {
            if (containsKey(ARGUMENT_KEY)) {
                BundleCompat.getParcelable(this, ARGUMENT_KEY, Argument::class.java)?.let {
                    argument = it
                }
            }
        }
    }

    /**
     * Each nullable field falls back to notSpecified, so a model with institute = null shows the
     * "not specified" text in that row instead of an empty one; level is never null and is passed
     * as a resource id.
     */
    override fun onBindingReady(binding: DialogFragmentEducationPreviewBinding) {
        val model = argument.model

        binding.apply {
            itemEducationLevel.setSubtitle(model.level.stringResId)
            itemacAdemicDegree.setSubtitle(
                model.academicDegree?.let { getString(it.stringResId) } ?: notSpecified
            )
            itemGraduateYear.setSubtitle(model.graduateYearText ?: notSpecified)
            itemInstitute.setSubtitle(model.institute ?: notSpecified)
            itemSpecialty.setSubtitle(model.speciality ?: notSpecified)
            itemQualification.setSubtitle(model.qualification ?: notSpecified)
            itemDiplomaSeries.setSubtitle(model.diplomaSeries ?: notSpecified)
            itemDiplomaNum.setSubtitle(model.diplomaNum ?: notSpecified)
            itemDiplomaDate.setSubtitle(model.diplomaDateText ?: notSpecified)
            // The status view appears only when there is inspection data, and setup runs only in
            // that case.
            viewStatus.isVisible = model.diplomaInspection != null
            model.diplomaInspection?.let { viewStatus.setup(it) }
        }
    }
}
