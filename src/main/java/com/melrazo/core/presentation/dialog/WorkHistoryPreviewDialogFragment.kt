/*
 * Shows a read-only dialog with one work-history entry, configured by an employment type and a
 * WorkHistoryModel. The pair travels as one Parcelable Argument: either set on a fresh instance by
 * getInstance, or put in a bundle under ARGUMENT_KEY for a navigation action. On attach, a bundle
 * entry under that key replaces the delegated argument. Once the binding is ready, each row shows
 * a model field, with a "not specified" text where the field is null.
 */
package com.melrazo.core.presentation.dialog

import kotlinx.parcelize.parcelableCreator
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.EmploymentType
import com.melrazo.core.databinding.DialogFragmentWorkHistoryPreviewBinding
import com.melrazo.core.domain.models.cv.WorkHistoryModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.TextHelper
import com.melrazo.core.presentation.util.delegates.argument

class WorkHistoryPreviewDialogFragment : BaseBindingDialogFragment<DialogFragmentWorkHistoryPreviewBinding>() {

    /**
     * Read by title and onBindingReady, so it must hold a value before the view is built.
     */
    private var argument: Argument by argument()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentWorkHistoryPreviewBinding
        get() = DialogFragmentWorkHistoryPreviewBinding::inflate

    /**
     * Falls back to the generic work-history string when the model has no position.
     */
    override val title: String
        get() = argument.model.position ?: getString(R.string.work_history)

    override val toolbarResId: Int
        get() = R.id.toolbar

    override val navigationIconResId: Int
        get() = R.drawable.ic_toolbar_back

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val arguments = requireArguments()

        // On the navigation path the argument exists only in the bundle. Copying it here, before
        // the view exists, lets onBindingReady read it. Without the key, or if it can't be parsed,
        // the delegated value stays as it is.
        if (arguments.containsKey(ARGUMENT_KEY)) {
            BundleCompat.getParcelable(arguments, ARGUMENT_KEY, Argument::class.java)?.let { argument = it }
        }
    }

    override fun onBindingReady(binding: DialogFragmentWorkHistoryPreviewBinding) {
        val notSpecified = getString(R.string.not_specified)
        val employmentType = argument.employmentType
        val model = argument.model

        binding.itemCompanyName.apply {
            // Only permanent employment gets the hint variant of the company-name title; every
            // other type gets the plain label.
            val hintResId = when (employmentType) {
                EmploymentType.PERMANENT_EMPLOYMENT -> R.string.dialog_fragment_work_history_company_name_hint
                else -> R.string.dialog_fragment_work_history_company_name
            }
            setTitle(hintResId)
            setSubtitle(model.companyName ?: notSpecified)
        }

        // Minors' resumes always hide the military label, whatever the model says.
        val servedInMilitary = when (employmentType) {
            EmploymentType.RESUME_OF_MINOR_CITIZEN -> false
            else -> model.didMilitaryService
        }
        binding.labelServedInMilitary.visibility = if (servedInMilitary) View.VISIBLE else View.GONE
        binding.itemTrademarkName.setSubtitle(model.trademarkName ?: notSpecified)
        binding.itemPosition.setSubtitle(model.position ?: notSpecified)
        binding.itemProfessionalSphere.setSubtitle(model.professionalSphereText ?: notSpecified)
        binding.itemDemands.setSubtitle(model.demandsText ?: notSpecified)
        binding.itemDurationOfWork.setSubtitle(model.getDateFromAndDateToText(::getString))
        binding.itemExperience.setSubtitle(getExperienceText(model))
    }

    /**
     * Returns null when the count is zero or negative, so such a row gets a null subtitle rather
     * than "not specified". For example, 14 months is passed to TextHelper for formatting, and 0
     * months gives null.
     */
    private fun getExperienceText(experienceModel: WorkHistoryModel): String? {
        return experienceModel.countExperienceMonths().takeIf { it > 0 }
            ?.let(TextHelper::formatMonthsToYearsAndMonths)
    }

    data class Argument(
        val employmentType: EmploymentType,
        val model: WorkHistoryModel,
    ): Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Writes the enum name first and then the model's own fields. createFromParcel must read
         * them back in the same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(employmentType.name)
            model.writeToParcel(dest, flags)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Argument> = object : Parcelable.Creator<Argument> {

                override fun createFromParcel(parcel: Parcel): Argument {
                    return Argument(
                        employmentType = EmploymentType.valueOf(parcel.readString()!!),
                        model = parcelableCreator<WorkHistoryModel>().createFromParcel(parcel),
                    )
                }

                override fun newArray(size: Int): Array<Argument?> = arrayOfNulls(size)
            }
        }
    }

    companion object {

        /**
         * Built from the class's simple name and passed to show() as its request key.
         */
        private val REQUEST_KEY = WorkHistoryPreviewDialogFragment::class.simpleName.toString()

        private const val ARGUMENT_KEY = "argument"

        fun getInstance(
            employmentType: EmploymentType,
            model: WorkHistoryModel,
        ): WorkHistoryPreviewDialogFragment {

            return WorkHistoryPreviewDialogFragment().apply {
                argument = Argument(employmentType, model)
            }
        }

        fun getArgumentsBundle(
            employmentType: EmploymentType,
            model: WorkHistoryModel,
        ): Bundle {

            // This bundle is read back only in onAttach, so the key must stay ARGUMENT_KEY.
            return bundleOf(ARGUMENT_KEY to Argument(employmentType, model))
        }

        fun show(
            fragment: Fragment,
            employmentType: EmploymentType,
            model: WorkHistoryModel,
        ) {
            // Shown in the caller's child fragment manager, with the argument already set on the
            // instance.
            WorkHistoryPreviewDialogFragment
                .getInstance(employmentType, model)
                .show(fragment.childFragmentManager, fragment, REQUEST_KEY)
        }

        fun show(
            navigationManager: NavigationManager,
            employmentType: EmploymentType,
            model: WorkHistoryModel,
        ) {
            // Here the fragment is created by the navigation action, so the argument comes only
            // from the bundle that onAttach reads.
            navigationManager.navigateTo {
                FragmentScreen(
                    R.id.actionShowWorkHistoryPreviewDialog,
                    getArgumentsBundle(employmentType, model),
                )
            }
        }
    }
}
