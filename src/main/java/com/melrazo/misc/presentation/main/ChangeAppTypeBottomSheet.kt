/*
 * Shows a bottom sheet where the user picks the candidate or employer app type, marks the current
 * type with a check icon, and returns the choice to the caller. Callers open it through the
 * companion in one of two ways: show(fragment, ...) adds it to the fragment's child manager, and
 * show(navigationManager, ...) navigates to it by action id. On a click, the chosen type is sent
 * under one request key through both the fragment result API and NavigationManager, and then the
 * sheet closes. handleResult unpacks the bundle for whichever listener receives it.
 */
package com.melrazo.misc.presentation.main

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.bottom_sheet.BaseBottomSheetDialogFragment
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.setDrawables
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.misc.databinding.BottomSheetChangeAppTypeBinding
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject

class ChangeAppTypeBottomSheet : BaseBottomSheetDialogFragment<BottomSheetChangeAppTypeBinding>() {

    /**
     * getInstance sets this directly; the navigation path instead passes the same Argument in the
     * bundle built by getArgumentsBundle under ARGUMENT_KEY.
     */
    private var argument: Argument by argument()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetChangeAppTypeBinding
        get() = BottomSheetChangeAppTypeBinding::inflate

    private val navigationManager: NavigationManager by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val appType = argument.appType

        binding.candidateButton.apply {
            // The check icon goes only on the button matching the current type; the other button
            // gets 0 as its end drawable.
            setDrawables(start = R.drawable.ic_candidate_app_type, end = if (appType.isCandidate()) R.drawable.ic_check else 0)
            setOnSingleClickListener { onCandidateButtonClick() }
        }

        binding.employerButton.apply {
            setDrawables(start = R.drawable.ic_employer_app_type, end = if (appType.isEmployer()) R.drawable.ic_check else 0)
            setOnSingleClickListener { onEmployerButtonClick() }
        }
    }

    // region Handle Actions

    private fun onCandidateButtonClick() {
        setFragmentResult(AppType.CANDIDATE)
    }

    private fun onEmployerButtonClick() {
        setFragmentResult(AppType.EMPLOYER)
    }

    // endregion

    private fun setFragmentResult(appType: AppType) {
        // handleResult reads this value back with getSerializable, so the stored AppType must come
        // back as that class.
        val result = bundleOf(RESULT_CHANGED_APP_TYPE_KEY to appType)
        val requestKey = REQUEST_KEY

        // Both channels are used so that a caller with either kind of listener receives the
        // result; this happens before dismiss().
        setFragmentResult(requestKey, result) // only works for fragments that shown by showing method
        navigationManager.sendResult(requestKey, result) // only works for fragments that navigate by Navigation Component

        dismiss()
    }

    // region Inners & Companion Object

    @Parcelize
    data class Argument(val appType: AppType) : Parcelable

    companion object {

        private const val RESULT_CHANGED_APP_TYPE_KEY = "result_changed_app_type"

        /**
         * The sender and both show paths use this one key, so a result always matches the listener
         * that was registered.
         */
        private val REQUEST_KEY = ChangeAppTypeBottomSheet::class.simpleName.toString()

        private const val ARGUMENT_KEY = "argument"

        fun getInstance(appType: AppType): ChangeAppTypeBottomSheet = ChangeAppTypeBottomSheet().apply {
            argument = Argument(appType)
        }

        fun getArgumentsBundle(appType: AppType): Bundle = bundleOf(ARGUMENT_KEY to Argument(appType))

        fun handleResult(result: Bundle, onChangedAppType: (AppType) -> Unit) {
            // A bundle without the key is ignored, and the callback is not called.
            if (result.containsKey(RESULT_CHANGED_APP_TYPE_KEY)) {
                val appType = BundleCompat.getSerializable(result, RESULT_CHANGED_APP_TYPE_KEY, AppType::class.java) as AppType
                onChangedAppType(appType)
            }
        }

        /**
         * Shows the sheet in the child fragment manager of [fragment].
         */
        fun show(fragment: Fragment, appType: AppType, onChangedAppType: (AppType) -> Unit) {
            getInstance(appType).show(
                fragment.childFragmentManager,
                fragment,
                REQUEST_KEY,
                { result -> handleResult(result, onChangedAppType) }
            )
        }

        /**
         * Usage for fragments that navigate by Navigation Component.
         */
        fun show(navigationManager: NavigationManager, appType: AppType, onChangedAppType: (AppType) -> Unit) {
            // The listener is registered before navigating, so it is in place before any click can
            // send a result.
            navigationManager.setResultListener(REQUEST_KEY) { result: Bundle -> handleResult(result, onChangedAppType) }
            navigationManager.navigateTo {
                FragmentScreen(com.melrazo.misc.R.id.actionShowChangeAppTypeBottomSheet, getArgumentsBundle(appType))
            }
        }
    }

    //endregion
}
