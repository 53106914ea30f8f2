/*
 * Edits a relocation model in a dialog. The dialog takes a RelocationModel as a parcelable
 * argument, builds a RelocationViewModel from it, and wires the switches, region pickers and
 * condition input to the view model's setters. Update and remove actions from the view model are
 * packed into a bundle under REQUEST_KEY. That bundle goes out through the fragment result API
 * and, when the dialog closes, through NavigationManager.sendResult. Callers open the dialog
 * either through a parent fragment's child fragment manager or through navigation, and both routes
 * decode the result with handleResult into update or remove callbacks.
 */
package com.melrazo.core.presentation.dialog

import kotlinx.parcelize.parcelableCreator
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.databinding.DialogFragmentRelocationBinding
import com.melrazo.core.domain.models.regions.RelocationModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.hideKeyboard
import com.melrazo.core.presentation.extension.setOnCheckedChanged
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.RelocationViewModel
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RelocationDialogFragment :
    BaseBindingDialogFragment<DialogFragmentRelocationBinding>() {

    /**
     * Parcels by delegating entirely to RelocationModel's own parceling and writes no extra
     * fields, so reading back is just RelocationModel.CREATOR applied to the same parcel.
     */
    data class Argument(val model: RelocationModel) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Argument> = object : Parcelable.Creator<Argument> {
                override fun createFromParcel(parcel: Parcel) =
                    Argument(parcelableCreator<RelocationModel>().createFromParcel(parcel))

                override fun newArray(size: Int): Array<Argument?> = arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = model.writeToParcel(dest, flags)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentRelocationBinding
        get() = DialogFragmentRelocationBinding::inflate

    /**
     * Must be set before viewModel is first read, because the view-model factory reads
     * argument.model when it builds the view model.
     */
    private var argument: Argument by argument()

    /**
     * Koin builds the view model lazily with the model as a parameter, so it starts from the same
     * model the views are filled from in onBindingReady.
     */
    private val viewModel: RelocationViewModel by viewModel {
        parametersOf(argument.model)
    }

    private val navigationManager: NavigationManager by inject()

    override val title get() = getString(R.string.dialog_fragment_relocation_title)
    override val toolbarResId get() = R.id.toolbar
    override val navigationIconResId get() = R.drawable.ic_toolbar_back
    override val toolbarButtonIconResId: Int? get() = R.drawable.ic_delete

    /**
     * Only asks the view model to remove; the dialog closes later, when a RemoveModel action comes
     * back through the action stream.
     */
    override fun onToolbarButtonClick() {
        viewModel.clickRemoveButton()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // On the navigation route the arguments come from getArgumentsBundle under ARGUMENT_KEY,
        // and this copies that Argument into the argument property. If the key is absent, argument
        // keeps whatever getInstance set. requireArguments throws when the fragment has no
        // arguments bundle at all.
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    override fun onBindingReady(binding: DialogFragmentRelocationBinding) {
        val selectValue = getString(R.string.select_value)

        // The switches and the condition text start from argument.model. Later enablement and the
        // region texts come only from observing viewModel.model.
        with(argument.model) {
            with(binding.switchRelocationAll) {
                isChecked = relocationAll
                setOnCheckedChanged(viewModel::setRelocationAll)
            }

            binding.itemRegion.setOnTextClick(viewModel::clickRegionButton)
            binding.itemSubRegion.setOnTextClick(viewModel::clickSubRegionButton)

            with(binding.switchAccommodation) {
                isChecked = needAccommodation
                setOnCheckedChanged(viewModel::setAccommodation)
            }

            with(binding.inputCondition) {
                setText(relocCondition)
                setOnTextChanged(viewModel::setAdditional)
            }
        }

        binding.buttonReady.setOnSingleClickListener(viewModel::clickReadyButton)

        // The casts are unchecked because the generic type is erased at runtime, so they assume
        // this view model only emits RelocationModel payloads. Any other action is ignored.
        observe(viewModel.action) {
            when (it) {
                is BaseDialogAction.UpdateModel<*> -> setUpdatedModelFragmentResult(
                    it as BaseDialogAction.UpdateModel<RelocationModel>
                )

                is BaseDialogAction.RemoveModel<*> -> setRemovedModelFragmentResult(
                    it as BaseDialogAction.RemoveModel<RelocationModel>
                )

                else -> Unit
            }
        }

        // When the view model has no region or subregion text, for example regionText is null, the
        // select_value placeholder is shown instead.
        observe(viewModel.model) {
            with(binding.itemRegion) {
                isEnabled = it.isRegionEnabled
                setText(it.regionText ?: selectValue)
            }

            with(binding.itemSubRegion) {
                isEnabled = it.isSubRegionEnabled
                setText(it.subRegionText ?: selectValue)
            }

            binding.switchAccommodation.isEnabled = it.isAccommodationEnabled
            binding.inputCondition.isEnabled = it.isConditionEnabled
        }
    }

    /**
     * The fragment result is set on every update, even one that does not dismiss. The navigation
     * result and the dismissal happen only when action.dismiss is true, so the navigation listener
     * sees only the final update.
     */
    private fun setUpdatedModelFragmentResult(action: BaseDialogAction.UpdateModel<RelocationModel>) {
        if (action.hideKeyboard) hideKeyboard()

        val result = bundleOf(RESULT_UPDATED_MODEL_KEY to action.model)
        setFragmentResult(REQUEST_KEY, result)

        if (action.dismiss) {
            navigationManager.sendResult(REQUEST_KEY, result)
            dismiss()
        }
    }

    private fun setRemovedModelFragmentResult(action: BaseDialogAction.RemoveModel<RelocationModel>) {
        // Unlike an update, a removal always hides the keyboard, delivers the result through both
        // channels and dismisses.
        hideKeyboard()

        val result = bundleOf(RESULT_REMOVED_MODEL_KEY to action.model)
        setFragmentResult(REQUEST_KEY, result)

        navigationManager.sendResult(REQUEST_KEY, result)
        dismiss()
    }

    companion object {
        /**
         * The same key is used by both show routes and both result senders, so each listener
         * matches what this dialog sends.
         */
        private val REQUEST_KEY = RelocationDialogFragment::class.simpleName.toString()
        private const val ARGUMENT_KEY = "argument"
        private const val RESULT_UPDATED_MODEL_KEY = "result_updated_model"
        private const val RESULT_REMOVED_MODEL_KEY = "result_removed_model"

        /**
         * Sets argument directly through the delegate. This is the path the fragment-manager route
         * uses.
         */
        fun getInstance(model: RelocationModel): RelocationDialogFragment {
            return RelocationDialogFragment().apply {
                argument = Argument(model)
            }
        }

        fun getArgumentsBundle(model: RelocationModel): Bundle {
            return bundleOf(ARGUMENT_KEY to Argument(model))
        }

        fun handleResult(
            result: Bundle,
            onUpdatedModel: (RelocationModel) -> Unit,
            onRemovedModel: (RelocationModel) -> Unit,
        ) {
            // If a bundle holds both keys, the update branch wins. A bundle with neither key calls
            // no callback. The cast throws if the stored value is missing or null.
            when {
                result.containsKey(RESULT_UPDATED_MODEL_KEY) -> {
                    onUpdatedModel(
                        BundleCompat.getParcelable(
                            result,
                            RESULT_UPDATED_MODEL_KEY,
                            RelocationModel::class.java
                        ) as RelocationModel
                    )
                }

                result.containsKey(RESULT_REMOVED_MODEL_KEY) -> {
                    onRemovedModel(
                        BundleCompat.getParcelable(
                            result,
                            RESULT_REMOVED_MODEL_KEY,
                            RelocationModel::class.java
                        ) as RelocationModel
                    )
                }
            }
        }

        fun show(
            fragment: Fragment,
            model: RelocationModel,
            onUpdatedModel: (RelocationModel) -> Unit,
            onRemovedModel: (RelocationModel) -> Unit
        ) {
            // The result listener is registered with the parent fragment as lifecycle owner.
            getInstance(model).show(
                fragmentManager = fragment.childFragmentManager,
                lifecycleOwner = fragment,
                requestKey = REQUEST_KEY,
                onResult = {
                    handleResult(it, onUpdatedModel, onRemovedModel)
                }
            )
        }

        fun show(
            navigationManager: NavigationManager,
            model: RelocationModel,
            onUpdatedModel: (RelocationModel) -> Unit,
            onRemovedModel: (RelocationModel) -> Unit
        ) {
            // The listener is registered before navigating, so it is in place when the dialog
            // calls sendResult with REQUEST_KEY.
            navigationManager.setResultListener(REQUEST_KEY) {
                handleResult(it, onUpdatedModel, onRemovedModel)
            }

            navigationManager.navigateTo {
                FragmentScreen(
                    R.id.actionShowRelocationDialog,
                    getArgumentsBundle(model)
                )
            }
        }
    }
}
