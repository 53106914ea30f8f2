/*
 * Shows a dialog where the user ticks driving-license categories with checkboxes and hands the
 * edited DriveLicenseUiModel back to whoever opened it. A caller opens it in one of two ways:
 * through its own child fragment manager, or through NavigationManager. Both ways register a
 * result listener under REQUEST_KEY and decode the returned bundle with handleResult. The starting
 * model travels as a Parcelable Argument under ARGUMENT_KEY and fills both the checkboxes and
 * DriveLicenseViewModel. Each checkbox toggle goes to the view model. Its UpdateModel actions come
 * back through showAction and become results before the dialog closes.
 */
package com.melrazo.core.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.DriveLicenseType
import com.melrazo.core.databinding.DialogFragmentDriveLicenseBinding
import com.melrazo.core.domain.models.DriveLicenseUiModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.hideKeyboard
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.DriveLicenseViewModel
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DriveLicenseDialogFragment : BaseBindingDialogFragment<DialogFragmentDriveLicenseBinding>(),
    CompoundButton.OnCheckedChangeListener {

    companion object {
        private const val ARGUMENT_KEY = "argument"
        private const val RESULT_UPDATED_MODEL_KEY = "result_updated_model"

        /**
         * Both result paths use this key: setFragmentResult and sendResult send under it, and the
         * two show overloads listen on it, so sender and listener always match.
         */
        private val REQUEST_KEY: String = DriveLicenseDialogFragment::class.simpleName.toString()

        /**
         * Used by the direct show path, which sets the argument property on the new instance
         * instead of handing a bundle to navigation.
         */
        fun getInstance(model: DriveLicenseUiModel): DriveLicenseDialogFragment {
            return DriveLicenseDialogFragment().apply {
                argument = Argument(model)
            }
        }

        /**
         * Used by the navigation path. It puts Argument under the same ARGUMENT_KEY that onAttach
         * reads back.
         */
        fun getArgumentsBundle(model: DriveLicenseUiModel): Bundle {
            return bundleOf(
                ARGUMENT_KEY to Argument(model)
            )
        }

        fun show(
            fragment: Fragment,
            model: DriveLicenseUiModel,
            onUpdatedModel: (DriveLicenseUiModel) -> Unit,
        ) {
            // The dialog is shown through the host's child fragment manager with REQUEST_KEY.
            // Results stored by setUpdatedModelFragmentResult under that key reach the lambda,
            // which unpacks them with handleResult.
            getInstance(model).show(fragment.childFragmentManager, fragment, REQUEST_KEY, { result ->
                handleResult(result, onUpdatedModel)
            })
        }

        fun show(
            navigationManager: NavigationManager,
            model: DriveLicenseUiModel,
            onUpdatedModel: (DriveLicenseUiModel) -> Unit,
        ) {
            // The listener is registered before navigating, so it already exists when the dialog
            // sends its result on dismissal.
            navigationManager.setResultListener(REQUEST_KEY) { result ->
                handleResult(result, onUpdatedModel)
            }
            navigationManager.navigateTo {
                FragmentScreen(
                    R.id.actionShowDriveLicenseDialog,
                    getArgumentsBundle(model)
                )
            }
        }

        fun handleResult(
            result: Bundle,
            onUpdatedModel: (DriveLicenseUiModel) -> Unit,
        ) {
            // A result bundle without RESULT_UPDATED_MODEL_KEY is ignored, so onUpdatedModel runs
            // only when a model was actually returned.
            if (result.containsKey(RESULT_UPDATED_MODEL_KEY)) {
                val model = BundleCompat.getParcelable(
                    result,
                    RESULT_UPDATED_MODEL_KEY,
                    DriveLicenseUiModel::class.java
                ) as DriveLicenseUiModel
                onUpdatedModel(model)
            }
        }
    }

    /**
     * Wraps the model so it can be stored as one Parcelable in the arguments bundle.
     */
    @Parcelize
    data class Argument(
        val model: DriveLicenseUiModel,
    ) : Parcelable

    private var argument: Argument by argument()
    /**
     * The view model is created lazily with argument.model, so argument must be set before the
     * first access. That first access happens in onViewCreated, after onAttach has run.
     */
    private val viewModel: DriveLicenseViewModel by viewModel { parametersOf(argument.model) }

    private val navigationManager: NavigationManager by inject()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentDriveLicenseBinding
        get() = DialogFragmentDriveLicenseBinding::inflate

    override val title get() = getString(R.string.dialog_fragment_drive_license_title)

    override val toolbarResId get() = R.id.toolbar

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the dialog is opened by navigation, the arguments bundle holds ARGUMENT_KEY and the
        // parcelled Argument is copied into the property. If the key is absent, whatever argument
        // value is already there stays in place.
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument -> this.argument = argument }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties the observer to the dialog's view, so it stops
        // getting actions once the view is destroyed.
        viewModel.action.observe(viewLifecycleOwner, ::showAction)
    }

    override fun configureContent() {
        // Each checkbox gets its starting state from the argument model before its listener is
        // attached. Setting isChecked first keeps this setup from firing onCheckedChanged and
        // sending setDriveLicense calls the user never made. If the order is swapped, every
        // pre-ticked category would be reported to the view model again.
        with(argument.model) {
            binding.checkBoxCategoryA.apply {
                isChecked = types.contains(DriveLicenseType.A)
                setOnCheckedChangeListener(this@DriveLicenseDialogFragment)
            }
            binding.checkBoxCategoryA1.apply {
                isChecked = types.contains(DriveLicenseType.A1)
                setOnCheckedChangeListener(this@DriveLicenseDialogFragment)
            }
            binding.checkBoxCategoryM.apply {
                isChecked = types.contains(DriveLicenseType.M)
                setOnCheckedChangeListener(this@DriveLicenseDialogFragment)
            }
            // Auto
            binding.checkBoxCategoryB.apply {
                isChecked = types.contains(DriveLicenseType.B)
                setOnCheckedChangeListener(this@DriveLicenseDialogFragment)
            }
            binding.checkBoxCategoryBE.apply {
                isChecked = types.contains(DriveLicenseType.BE)
                setOnCheckedChangeListener(this@DriveLicenseDialogFragment)
            }
            binding.checkBoxCategoryB1.apply {
                isChecked = types.contains(DriveLicenseType.B1)
                setOnCheckedChangeListener(this@DriveLicenseDialogFragment)
            }
            // Kamion
            binding.checkBoxCategoryC.apply {
                isChecked = types.contains(DriveLicenseType.C)
                setOnCheckedChangeListener(this@DriveLicenseDialogFragment)
            }
            binding.checkBoxCategoryCE.apply {
                isChecked = types.contains(DriveLicenseType.CE)
                setOnCheckedChangeListener(this@DriveLicenseDialogFragment)
            }
            binding.checkBoxCategoryC1.apply {
                isChecked = types.contains(DriveLicenseType.C1)
                setOnCheckedChangeListener(this@DriveLicenseDialogFragment)
            }
            binding.checkBoxCategoryC1E.apply {
                isChecked = types.contains(DriveLicenseType.C1E)
                setOnCheckedChangeListener(this@DriveLicenseDialogFragment)
            }
            // Autobuz
            binding.checkBoxCategoryD.apply {
                isChecked = types.contains(DriveLicenseType.D)
                setOnCheckedChangeListener(this@DriveLicenseDialogFragment)
            }
            binding.checkBoxCategoryDE.apply {
                isChecked = types.contains(DriveLicenseType.DE)
                setOnCheckedChangeListener(this@DriveLicenseDialogFragment)
            }
            binding.checkBoxCategoryD1.apply {
                isChecked = types.contains(DriveLicenseType.D1)
                setOnCheckedChangeListener(this@DriveLicenseDialogFragment)
            }
            binding.checkBoxCategoryD1E.apply {
                isChecked = types.contains(DriveLicenseType.D1E)
                setOnCheckedChangeListener(this@DriveLicenseDialogFragment)
            }
            // Ostale
            binding.checkBoxCategoryTm.apply {
                isChecked = types.contains(DriveLicenseType.Tm)
                setOnCheckedChangeListener(this@DriveLicenseDialogFragment)
            }
            binding.checkBoxCategoryTb.apply {
                isChecked = types.contains(DriveLicenseType.Tb)
                setOnCheckedChangeListener(this@DriveLicenseDialogFragment)
            }
        }
    }

    override fun configureButtons() {
        // The Ready button only tells the view model. The view model decides when to emit an
        // UpdateModel action and whether it asks for a dismissal.
        binding.buttonReady.setOnRippleClickListener(viewModel::clickReadyButton)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The view id picks the license type, and the new checked state is sent as is. For
        // example, unticking checkBoxCategoryCE calls setDriveLicense(CE, false). Ids not listed
        // here are ignored, so a new checkbox needs its own branch here as well as its setup in
        // configureContent.
        when (buttonView.id) {
            // Motocikl
            R.id.checkBoxCategoryA -> viewModel.setDriveLicense(DriveLicenseType.A, isChecked)
            R.id.checkBoxCategoryA1 -> viewModel.setDriveLicense(DriveLicenseType.A1, isChecked)
            R.id.checkBoxCategoryM -> viewModel.setDriveLicense(DriveLicenseType.M, isChecked)
            // Auto
            R.id.checkBoxCategoryB -> viewModel.setDriveLicense(DriveLicenseType.B, isChecked)
            R.id.checkBoxCategoryBE -> viewModel.setDriveLicense(DriveLicenseType.BE, isChecked)
            R.id.checkBoxCategoryB1 -> viewModel.setDriveLicense(DriveLicenseType.B1, isChecked)
            // Kamion
            R.id.checkBoxCategoryC -> viewModel.setDriveLicense(DriveLicenseType.C, isChecked)
            R.id.checkBoxCategoryCE -> viewModel.setDriveLicense(DriveLicenseType.CE, isChecked)
            R.id.checkBoxCategoryC1 -> viewModel.setDriveLicense(DriveLicenseType.C1, isChecked)
            R.id.checkBoxCategoryC1E -> viewModel.setDriveLicense(DriveLicenseType.C1E, isChecked)
            // Autobuz
            R.id.checkBoxCategoryD -> viewModel.setDriveLicense(DriveLicenseType.D, isChecked)
            R.id.checkBoxCategoryDE -> viewModel.setDriveLicense(DriveLicenseType.DE, isChecked)
            R.id.checkBoxCategoryD1 -> viewModel.setDriveLicense(DriveLicenseType.D1, isChecked)
            R.id.checkBoxCategoryD1E -> viewModel.setDriveLicense(DriveLicenseType.D1E, isChecked)
            // Ostale
            R.id.checkBoxCategoryTm -> viewModel.setDriveLicense(DriveLicenseType.Tm, isChecked)
            R.id.checkBoxCategoryTb -> viewModel.setDriveLicense(DriveLicenseType.Tb, isChecked)
        }
    }

    /**
     * Only UpdateModel is handled, so any other BaseDialogAction subtype reaching this method does
     * nothing.
     */
    private fun showAction(action: BaseDialogAction<DriveLicenseUiModel>) {
        when (action) {
            is BaseDialogAction.UpdateModel -> setUpdatedModelFragmentResult(action)
        }
    }

    /**
     * Turns an UpdateModel action into results. The keyboard is hidden first when the action asks
     * for it.
     */
    private fun setUpdatedModelFragmentResult(action: BaseDialogAction.UpdateModel<DriveLicenseUiModel>) {
        if (action.hideKeyboard) {
            hideKeyboard()
        }
        // The model is stored under RESULT_UPDATED_MODEL_KEY, the same key handleResult checks
        // for.
        val result = bundleOf(RESULT_UPDATED_MODEL_KEY to action.model)
        // The fragment result is set on every UpdateModel, even when the dialog stays open, so the
        // direct show path can get intermediate models.
        setFragmentResult(REQUEST_KEY, result)
        // The navigation result is sent only when the action asks to dismiss. The dialog closes
        // after both results have been sent.
        if (action.dismiss) {
            navigationManager.sendResult(REQUEST_KEY, result)
            dismiss()
        }
    }
}
