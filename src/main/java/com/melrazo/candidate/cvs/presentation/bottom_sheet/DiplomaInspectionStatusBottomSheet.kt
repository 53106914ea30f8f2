/*
 * Shows a bottom sheet whose title and description come from the string resources of a
 * DiplomaInspectionType, with an OK button that dismisses it. The type travels in a private
 * Parcelable Argument. getInstance assigns it through the argument delegate, while show puts it in
 * a bundle under ARGUMENT_KEY for the navigation manager. onAttach copies that bundle entry back
 * into the delegate, so onViewCreated can read argument.type whichever path created the sheet.
 */
package com.melrazo.candidate.cvs.presentation.bottom_sheet

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.candidate.cvs.R
import com.melrazo.candidate.cvs.databinding.BottomSheetDiplomaInspectionStatusBinding
import com.melrazo.core.data.network.enums.DiplomaInspectionType
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.bottom_sheet.BaseBottomSheetDialogFragment
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.setTextOrMakeGone
import com.melrazo.core.presentation.util.delegates.argument

class DiplomaInspectionStatusBottomSheet :
    BaseBottomSheetDialogFragment<BottomSheetDiplomaInspectionStatusBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetDiplomaInspectionStatusBinding
        get() = BottomSheetDiplomaInspectionStatusBinding::inflate

    private var argument: Argument by argument()

    /**
     * requireArguments throws if the fragment has no arguments bundle at all; only a missing
     * ARGUMENT_KEY is tolerated.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Restore the argument from the fragment arguments bundle when present
        requireArguments().takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(argument.type) {
            // Resolves the title only when the type has a title resource id; otherwise null
            // reaches setTextOrMakeGone. The description id is never null and is always resolved.
            binding.labelTitle.setTextOrMakeGone(getTitleStringResId()?.let(::getString))
            binding.labelDescription.text = getString(getDescriptionStringResId())
        }
        binding.buttonOk.setOnSingleClickListener { dismiss() }
    }

    private data class Argument(
        val type: DiplomaInspectionType,
    ) : Parcelable {

        /**
         * Reads the single string written by writeToParcel. A null string fails requireNotNull,
         * and a name that matches no DiplomaInspectionType constant makes valueOf throw.
         */
        constructor(parcel: Parcel) : this(
            type = DiplomaInspectionType.valueOf(
                requireNotNull(parcel.readString())
            ),
        )

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Stores the enum constant's name rather than its ordinal, so the constructor above
            // can read it back with valueOf.
            parcel.writeString(type.name)
        }

        /**
         * Android finds a Parcelable's creator through the static field named CREATOR, which is
         * why the companion object carries that name.
         */
        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun createFromParcel(parcel: Parcel) = Argument(parcel)

            override fun newArray(size: Int): Array<Argument?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {

        private const val ARGUMENT_KEY = "argument"

        fun getInstance(type: DiplomaInspectionType): DiplomaInspectionStatusBottomSheet =
            DiplomaInspectionStatusBottomSheet().apply { argument = Argument(type) }

        fun getArgumentsBundle(type: DiplomaInspectionType): Bundle = bundleOf(
            ARGUMENT_KEY to Argument(type),
        )
        fun show(navigationManager: NavigationManager, type: DiplomaInspectionType) {
            navigationManager.navigateTo {
                FragmentScreen(
                    actionId = R.id.actionShowDiplomaInspectionStatusBottomSheet,
                    args = getArgumentsBundle(type),
                )
            }
        }
    }
}
