/*
 * A single-choice dialog over ShowType, like the date variant but with a location-permission gate.
 * Picking LOCATION_DESC without location permission starts a runtime permission request instead of
 * returning a result. If permission is granted, the dialog publishes LOCATION_DESC and dismisses
 * itself. If it is denied, the list is rebuilt from the original argument and an alert offers the
 * app settings. The permission launcher is registered in onAttach and released in onDetach, and
 * every result goes out through setFragmentResultAndDismiss.
 */
package com.melrazo.core.presentation.dialog

import android.Manifest
import android.content.Context
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.ShowType
import com.melrazo.core.domain.permissions.PermissionsManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.dialog.base.BaseSingleSelectDialogFragment
import com.melrazo.core.presentation.extension.openAppSettings
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument
import org.koin.android.ext.android.inject

class SortingDialogFragment : BaseSingleSelectDialogFragment<SortingDialogFragment.SelectItem>() {

    override val title: String
        get() = getString(R.string.fragment_vacancy_filter_settings_show)

    override val requiredInternet: Boolean = false

    /**
     * This dialog calls dismiss itself in setFragmentResultAndDismiss, so it can stay open while a
     * permission request is pending.
     */
    override val checkedAndDismiss: Boolean = false

    private val resourcesRepo: ResourcesRepo by inject()

    private val permissionsManager: PermissionsManager by inject()

    private var requestPermissionLauncher: ActivityResultLauncher<String>? = null

    private var modelArgument: ShowType by argument()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // AndroidX requires registerForActivityResult before the fragment is created, and onAttach
        // meets that requirement. The callback runs once the user answers the system prompt.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            handleUserPermissionResult(isGranted)
        }
    }

    override fun onDetach() {
        // Unregisters the launcher so it no longer holds this fragment's callback after
        // detachment.
        requestPermissionLauncher?.unregister()
        super.onDetach()
    }

    override fun configureContent() {
        super.configureContent()
        // The items come straight from the enum, so there is nothing to load and the progress
        // indicator is turned off.
        showProgress(false)

        setupContent()
    }

    override fun onCheckedItem(item: SelectItem) {
        // Only LOCATION_DESC is gated. Any other type, or LOCATION_DESC when permissions are
        // already granted, goes straight to the result.
        if (item.type == ShowType.LOCATION_DESC &&
            !permissionsManager.areLocationPermissionsGranted()
        ) {
            requestPermissionLauncher?.launch(Manifest.permission.ACCESS_FINE_LOCATION)

            // Returning here means no result is sent and the dialog stays open until
            // handleUserPermissionResult runs.
            return
        }

        setFragmentResultAndDismiss(item.type)
    }

    override fun convertItemToString(item: SelectItem): String {
        return getString(item.type.stringResId)
    }

    private fun setupContent() {
        val items = ShowType.entries.map { SelectItem(it == modelArgument, it) }
        submitItemList(items)
    }

    private fun handleUserPermissionResult(isGranted: Boolean) {
        if (!isGranted) {
            // On denial, rebuilds the items so the checked mark goes back to modelArgument rather
            // than the refused location option.
            setupContent()

            val context = requireContext()
            // Passes context.openAppSettings as the positive-button action of the alert.
            showLocationPermissionDialog(context::openAppSettings)

            return
        }

        setFragmentResultAndDismiss(ShowType.LOCATION_DESC)
    }

    private fun setFragmentResultAndDismiss(model: ShowType) {
        // Sends the result before dismissing, and under the same REQUEST_KEY that show listens on.
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_SELECTED_MODEL_KEY to model))
        dismiss()
    }

    private fun showLocationPermissionDialog(onPositiveClick: () -> Unit) {
        resourcesRepo.showAlert {
            title = resourcesRepo.getString(R.string.dialog_location_permission_title)
            message = resourcesRepo.getString(R.string.dialog_location_permission_message)
            positiveButtonText = resourcesRepo.getString(R.string.settings)
            this.onPositiveClick = onPositiveClick
            negativeButtonText = resourcesRepo.getString(R.string.cancel)
            // A non-cancelable alert makes the user pick either Settings or Cancel.
            cancelable = false
        }
    }

    data class SelectItem(
        override var selected: Boolean,
        val type: ShowType
    ) : BaseSelectItem(type.ordinal.toString(), selected)

    companion object {

        private const val RESULT_SELECTED_MODEL_KEY = "result_selected_model"

        private val REQUEST_KEY = SortingDialogFragment::class.simpleName.toString()

        fun getInstance(selectedModel: ShowType): SortingDialogFragment {
            return SortingDialogFragment().apply {
                modelArgument = selectedModel
            }
        }

        fun handleResult(result: Bundle, onSelectedModel: (ShowType) -> Unit) {
            // Results without the key are ignored. Otherwise the value is read back as the enum
            // that setFragmentResultAndDismiss stored.
            if (result.containsKey(RESULT_SELECTED_MODEL_KEY)) {
                val data = BundleCompat.getSerializable(
                    result,
                    RESULT_SELECTED_MODEL_KEY,
                    ShowType::class.java
                ) as ShowType
                onSelectedModel(data)
            }
        }

        fun show(fragment: Fragment, selectedModel: ShowType, onSelectedModel: (ShowType) -> Unit) {
            // Shows the dialog on the host's child fragment manager, with handleResult as the
            // result handler for REQUEST_KEY.
            getInstance(selectedModel).show(fragment.childFragmentManager, fragment, REQUEST_KEY, { result ->
                handleResult(result, onSelectedModel)
            })
        }
    }
}
