/*
 * Shows a dialog for editing a vacancy address (region spinner, address label and house input) and
 * hands the edited model back to the caller. There are two ways to open it. One shows it as a
 * child of a fragment, with results on REQUEST_KEY. The other goes through NavigationManager, with
 * a navigation action and the view model's NAVIGATION_RESULT_KEY. In both cases the input reaches
 * the fragment as an Argument, and the lazily built VacancyAddressViewModel is created from it.
 * From then on the view model drives the dialog: the fragment forwards user input to it, renders
 * its model, regions and button state, and turns its UpdateModel action into a fragment result.
 */
package com.melrazo.core.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.databinding.DialogFragmentVacancyAddressBinding
import com.melrazo.core.domain.models.vacancy.VacancyAddressUiModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.extension.baseSpinnerAdapter
import com.melrazo.core.extension.orDash
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.hideKeyboard
import com.melrazo.core.presentation.extension.paintAsterisk
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.OnItemSelectedListenerWrapper
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.VacancyAddressViewModel
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VacancyAddressDialogFragment : BaseBindingDialogFragment<DialogFragmentVacancyAddressBinding>() {

    /**
     * Groups both inputs into one Parcelable so they travel together under ARGUMENT_KEY.
     */
    @Parcelize
    private data class Argument(val model: VacancyAddressUiModel, val isHouseRequired: Boolean) : Parcelable

    companion object {
        private const val ARGUMENT_KEY = "argument"

        private val REQUEST_KEY = VacancyAddressDialogFragment::class.simpleName.toString()
        private const val RESULT_UPDATED_MODEL_KEY = "result_updated_model"

        fun getInstance(
            model: VacancyAddressUiModel,
            isHouseRequired: Boolean = false,
        ): VacancyAddressDialogFragment {
            val fragment = VacancyAddressDialogFragment()
            fragment.argument = Argument(model, isHouseRequired)
            return fragment
        }

        /**
         * Used for navigation-graph launches; onAttach later unpacks the Argument stored here
         * under ARGUMENT_KEY.
         */
        fun getArgumentsBundle(model: VacancyAddressUiModel, isHouseRequired: Boolean = false): Bundle = bundleOf(
            ARGUMENT_KEY to Argument(model, isHouseRequired),
        )

        /**
         * A bundle without RESULT_UPDATED_MODEL_KEY is ignored, so onUpdatedModel runs only when a
         * model was actually sent.
         */
        fun handleResult(result: Bundle, onUpdatedModel: (VacancyAddressUiModel) -> Unit) {
            if (result.containsKey(RESULT_UPDATED_MODEL_KEY)) {
                BundleCompat.getParcelable(result, RESULT_UPDATED_MODEL_KEY, VacancyAddressUiModel::class.java)
                    .let { onUpdatedModel.invoke(it as VacancyAddressUiModel) }
            }
        }

        fun show(
            fragment: Fragment,
            model: VacancyAddressUiModel,
            isHouseRequired: Boolean = false,
            onUpdatedModel: (VacancyAddressUiModel) -> Unit,
        ) {
            // Shown on the caller's childFragmentManager, with handleResult unpacking any bundle
            // delivered for REQUEST_KEY into the caller's lambda.
            getInstance(model, isHouseRequired).show(
                fragment.childFragmentManager,
                fragment,
                REQUEST_KEY,
                { handleResult(it, onUpdatedModel) },
            )
        }

        fun show(
            navigationManager: NavigationManager,
            model: VacancyAddressUiModel,
            isHouseRequired: Boolean = false,
            onUpdatedModel: (VacancyAddressUiModel) -> Unit,
        ) {
            // The listener is registered before navigating, so it is in place when a result
            // arrives. This path listens on the view model's key, not on REQUEST_KEY.
            navigationManager.setResultListener(VacancyAddressViewModel.NAVIGATION_RESULT_KEY, onUpdatedModel)
            navigationManager.navigateTo {
                FragmentScreen(
                    R.id.actionShowVacancyAddressDialog,
                    getArgumentsBundle(model, isHouseRequired)
                )
            }
        }
    }

    private var argument: Argument by argument()
    /**
     * Created lazily from argument, so argument must already be set on first access;
     * onBindingReady runs after onAttach has had the chance to fill it.
     */
    private val viewModel by viewModel<VacancyAddressViewModel> { parametersOf(argument.model, argument.isHouseRequired) }

    private val regionsSpinnerAdapter by baseSpinnerAdapter<RegionModel> { it?.name.orDash() }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentVacancyAddressBinding
        get() = DialogFragmentVacancyAddressBinding::inflate

    override val title: String
        get() = getString(R.string.address)

    override val toolbarResId: Int
        get() = R.id.toolbar

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Replaces argument only when the arguments bundle holds ARGUMENT_KEY; otherwise the value
        // assigned in getInstance is kept.
        requireArguments().takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let {
                argument = it
            }
    }

    override fun onBindingReady(binding: DialogFragmentVacancyAddressBinding) {
        val model = argument.model
        val isHouseRequired = argument.isHouseRequired

        // content
        binding.includeContent.run {
            labelRegionHint.paintAsterisk()
            spinnerRegion.adapter = regionsSpinnerAdapter

            labelAddressHint.paintAsterisk()
            labelAddress.setOnSingleClickListener { viewModel.clickAddressButton() }

            // Region and address are always marked as required; the house field is marked only
            // when isHouseRequired is true.
            if (isHouseRequired) {
                labelHouseHint.paintAsterisk()
            }
            inputHouse.run {
                // The initial text is set before the watcher is attached, so the starting value is
                // not sent back through setHouse.
                setText(model.house)
                addTextChangedListener(afterTextChanged = { viewModel.setHouse(it) })
            }
        }

        // button
        binding.buttonReady.setOnSingleClickListener { viewModel.clickReadyButton() }

        // observe
        observe(viewModel.action) {
            // UpdateModel is the only action this dialog reacts to; any other action is ignored.
            when (it) {
                is BaseDialogAction.UpdateModel<*> -> setUpdatedModelFragmentResult(it as BaseDialogAction.UpdateModel<VacancyAddressUiModel>)
            }
        }

        observe(viewModel.model) {
            //noinspection SetTextI18n
            (binding.includeContent.run {
                // The region selection is reapplied on every model update so the spinner follows
                // the view model's regionPosition.
                spinnerRegion.setSelection(viewModel.regionPosition)
                labelAddress.run {
                    isEnabled = it.isAddressEnabled
                    text = it.addressText
                }
            })
        }
        observe(viewModel.regions) {
            binding.includeContent.spinnerRegion.run {
                // Detaching the listener keeps submitList and setSelection from calling setRegion
                // with a selection made by code rather than by the user.
                onItemSelectedListener = null
                regionsSpinnerAdapter.submitList(it)
                setSelection(viewModel.regionPosition)
                // re-attach the listener only after the selection above has been applied
                post { onItemSelectedListener = OnItemSelectedListenerWrapper(viewModel::setRegion) }
            }
        }
        // The ready button follows the view model, so clickReadyButton can only be reached while
        // saving is allowed.
        observe(viewModel.saveButtonEnabled) { binding.buttonReady.isEnabled = it }
    }

    private fun setUpdatedModelFragmentResult(action: BaseDialogAction.UpdateModel<VacancyAddressUiModel>) {
        // The keyboard is hidden first, while the dialog's views are still present.
        if (action.hideKeyboard) {
            hideKeyboard()
        }
        // The result is set before dismiss, so it goes out while the fragment is still attached.
        // Callers that opened the dialog with show(fragment, ...) receive it through handleResult.
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_UPDATED_MODEL_KEY to action.model))
        if (action.dismiss) {
            dismiss()
        }
    }
}
