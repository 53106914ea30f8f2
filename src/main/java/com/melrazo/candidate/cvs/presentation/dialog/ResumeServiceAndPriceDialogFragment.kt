/*
 * Shows a dialog for editing one resume service-and-price entry: its name, its price and its unit.
 * A caller opens it in one of two ways. It can show it as a child fragment and listen for a
 * fragment result, or go through NavigationManager, which takes a registered result listener and a
 * navigation argument bundle. Both ways send the result Bundle through handleResult, which calls
 * either the updated or the removed callback. The fragment feeds text edits, unit picks and button
 * clicks into ServiceAndPriceViewModel. It then turns the view model's actions back into results,
 * a dismiss, or field errors.
 */
package com.melrazo.candidate.cvs.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.candidate.cvs.R
import com.melrazo.candidate.cvs.databinding.DialogFragmentResumeServiceAndPriceBinding
import com.melrazo.candidate.cvs.presentation.viewmodel.ServiceAndPriceViewModel
import com.melrazo.core.domain.models.UnitModel
import com.melrazo.core.domain.models.cv.ServiceAndPriceModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.hideKeyboard
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ResumeServiceAndPriceDialogFragment :
    BaseBindingDialogFragment<DialogFragmentResumeServiceAndPriceBinding>() {

    companion object {

        /**
         * One key names both channels: the fragment result set by the dialog and the result sent
         * through NavigationManager. Both show overloads listen on it.
         */
        private val REQUEST_KEY = ResumeServiceAndPriceDialogFragment::class.java.simpleName

        private const val ARGUMENT_KEY = "argument"
        private const val RESULT_UPDATED_MODEL_KEY = "result_updated_model"
        private const val RESULT_REMOVED_MODEL_KEY = "result_removed_model"

        fun getInstance(model: ServiceAndPriceModel, showErrorFields: Boolean) =
            ResumeServiceAndPriceDialogFragment().apply {
                this.argument = Argument(model, showErrorFields)
            }

        /**
         * Used by the navigation path. The key must match the one onAttach reads, or the dialog
         * opens without its Argument.
         */
        fun getArgumentsBundle(model: ServiceAndPriceModel, showErrorFields: Boolean) = bundleOf(
            ARGUMENT_KEY to Argument(model, showErrorFields)
        )
        /**
         * At most one callback runs. If the updated key is present, the removed key is never
         * checked. If neither key is present, nothing is called.
         */
        fun handleResult(
            result: Bundle,
            onUpdatedModel: (ServiceAndPriceModel) -> Unit,
            onRemovedModel: (ServiceAndPriceModel) -> Unit
        ) {
            if (result.containsKey(RESULT_UPDATED_MODEL_KEY)) {
                val model = BundleCompat.getParcelable(
                    result, RESULT_UPDATED_MODEL_KEY, ServiceAndPriceModel::class.java
                ) as ServiceAndPriceModel
                onUpdatedModel(model)
            } else if (result.containsKey(RESULT_REMOVED_MODEL_KEY)) {
                val model = BundleCompat.getParcelable(
                    result, RESULT_REMOVED_MODEL_KEY, ServiceAndPriceModel::class.java
                ) as ServiceAndPriceModel
                onRemovedModel(model)
            }
        }

        fun show(
            fragment: Fragment,
            model: ServiceAndPriceModel,
            showErrorFields: Boolean,
            onUpdatedModel: (ServiceAndPriceModel) -> Unit,
            onRemovedModel: (ServiceAndPriceModel) -> Unit
        ) {
            // The listener is scoped to the host's view lifecycle, so it stops once the host view
            // is destroyed.
            getInstance(model, showErrorFields).show(
                fragment.childFragmentManager, fragment.viewLifecycleOwner, REQUEST_KEY,
                { result ->
                handleResult(result, onUpdatedModel, onRemovedModel)
            })
        }

        fun show(
            navigationManager: NavigationManager,
            model: ServiceAndPriceModel,
            showErrorFields: Boolean,
            onUpdatedModel: (ServiceAndPriceModel) -> Unit,
            onRemovedModel: (ServiceAndPriceModel) -> Unit
        ) {
            // The listener is registered before navigating so that the result sent when the dialog
            // dismisses has somewhere to go.
            navigationManager.setResultListener(REQUEST_KEY) { result ->
                handleResult(result, onUpdatedModel, onRemovedModel)
            }
            navigationManager.navigateTo {
                FragmentScreen(
                    resId = R.id.actionShowResumeServiceAndPriceDialog,
                    args = getArgumentsBundle(model, showErrorFields)
                )
            }
        }
    }

    @Parcelize
    data class Argument(
        val model: ServiceAndPriceModel,
        val showErrorFields: Boolean
    ) : Parcelable

    /**
     * Filled either directly by getInstance or, on the navigation path, by onAttach from the
     * arguments bundle.
     */
    private var argument by argument<Argument>()

    /**
     * Created lazily on first access, so argument must already hold a value by then. onAttach runs
     * before onViewCreated, the first place viewModel is touched.
     */
    private val viewModel: ServiceAndPriceViewModel by viewModel {
        parametersOf(argument.model, argument.showErrorFields)
    }
    private val navigationManager: NavigationManager by inject()

    /**
     * Resolved once, when first needed, which requires an attached context. All three fields share
     * this one message.
     */
    private val requiredError by lazyUnsynchronized { getString(com.melrazo.core.R.string.field_is_required_error) }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentResumeServiceAndPriceBinding = DialogFragmentResumeServiceAndPriceBinding::inflate

    override val title: String
        get() = getString(R.string.dialog_fragment_resume_service_and_price_title)

    override val toolbarResId: Int
        get() = R.id.toolbar

    override val navigationIconResId: Int
        get() = com.melrazo.core.R.drawable.ic_toolbar_back

    override val toolbarButtonIconResId: Int?
        get() = com.melrazo.core.R.drawable.ic_delete

    override fun onToolbarButtonClick() {
        viewModel.clickRemoveButton()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the navigation path puts the Argument under this key. When it is absent, the value
        // set through getInstance is kept.
        requireArguments().takeIf { it.containsKey(ARGUMENT_KEY) }?.let {
            BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java)?.let { model ->
                argument = model
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val model = argument.model
        binding.apply {
            inputName.apply {
                setText(model.name)
                setOnTextChanged(viewModel::setName)
            }

            inputPrice.apply {
                setText(model.price)
                setOnTextChanged(viewModel::setPrice)
            }

            buttonReady.apply {
                setOnSingleClickListener(viewModel::clickReadyButton)
            }
        }

        // UpdateModel and RemoveModel become results, while ShowErrorModel only marks fields. No
        // other action type is handled.
        observe(viewModel.action) { action ->
            when (action) {
                is BaseDialogAction.UpdateModel -> setUpdatedModelFragmentResult(action)
                is BaseDialogAction.RemoveModel -> setRemovedModelFragmentResult(action)
                is BaseDialogAction.ShowErrorModel -> showError(action)
            }
        }

        // The spinner is set up again on every emission of units. Only the items are passed, so
        // the selection falls back to the default parameter.
        observe(viewModel.units, ::setupUnitsSpinner)
    }

    /**
     * The default selectedItem is read from argument at each call. For example, with no unit in
     * the model and items [A, B] where only B is a service unit, B is preselected.
     */
    private fun setupUnitsSpinner(
        items: List<UnitModel> = emptyList(),
        selectedItem: UnitModel? = argument.model.unit
    ) {
        binding.spinnerServiceType.setup(
            items = items,
            // Without a selected unit, the first service unit is preselected
            selectedItem = selectedItem ?: items.firstOrNull { it.isServiceUnit() },
            getItemText = { it?.fullName },
            onItemSelected = viewModel::setUnit
        )
    }

    private fun setUpdatedModelFragmentResult(
        action: BaseDialogAction.UpdateModel<ServiceAndPriceModel>
    ) {
        // The fragment result is set on every update. The navigation result is sent only when the
        // action also dismisses, so the navigation caller sees only the final model while the
        // child-fragment caller may see each update.
        if (action.hideKeyboard)
            hideKeyboard()

        val result = bundleOf(RESULT_UPDATED_MODEL_KEY to action.model)
        setFragmentResult(REQUEST_KEY, result)
        if (action.dismiss) {
            navigationManager.sendResult(REQUEST_KEY, result)
            dismiss()
        }
    }

    /**
     * Removal always closes the dialog. The result goes out on both channels before dismiss, so
     * either kind of caller receives it.
     */
    private fun setRemovedModelFragmentResult(
        action: BaseDialogAction.RemoveModel<ServiceAndPriceModel>
    ) {
        hideKeyboard()
        val result = bundleOf(RESULT_REMOVED_MODEL_KEY to action.model)
        setFragmentResult(REQUEST_KEY, result)
        navigationManager.sendResult(REQUEST_KEY, result)
        dismiss()
    }

    private fun showError(action: BaseDialogAction.ShowErrorModel<ServiceAndPriceModel>) {
        val model = action.model
        binding.apply {
            // Passing null clears an error shown by an earlier ShowErrorModel. Each field
            // therefore reflects only the latest visibility flags.
            inputName.showError(if (model.isNameErrorVisible) requiredError else null)
            inputPrice.showError(if (model.isPriceErrorVisible) requiredError else null)
            spinnerServiceType.showError(
                if (model.isUnitErrorVisible) requiredError else null
            )
        }

    }
}
