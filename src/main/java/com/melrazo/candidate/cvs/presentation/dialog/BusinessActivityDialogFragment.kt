/*
 * Edits one work-experience entry and returns the result to whoever opened it. show() first
 * registers a result listener on NavigationManager and then navigates to the dialog, passing an
 * Argument bundle. The dialog restores that Argument in onAttach, builds its view model from it
 * and wires the inputs to the view model. It then reacts to the view model's actions. When the
 * entry is saved with dismissal or is removed, it sends a bundle under the shared result key and
 * closes. handleResult() tells the two outcomes apart by which key the bundle contains.
 */
package com.melrazo.candidate.cvs.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.melrazo.candidate.cvs.databinding.DialogFragmentBusinessActivityBinding
import com.melrazo.candidate.cvs.presentation.viewmodel.BusinessActivityViewModel
import com.melrazo.core.R
import com.melrazo.core.domain.models.BusinessActivityModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.extension.orDash
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.hideKeyboard
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnCheckedChanged
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Диалог, для ввода информации об опыте работы.
 */
class BusinessActivityDialogFragment :
    BaseBindingDialogFragment<DialogFragmentBusinessActivityBinding>() {

    companion object {
        /**
         * Both the listener in show() and the sendResult calls below use this key, so the sender
         * and the receiver always match.
         */
        private val NAVIGATION_RESULT_KEY = BusinessActivityDialogFragment::class.simpleName.toString()

        private const val ARGUMENT_KEY = "argument"
        private const val RESULT_UPDATED_MODEL_KEY = "result_updated_model"
        private const val RESULT_REMOVED_MODEL_KEY = "result_removed_model"

        /**
         * @param model Модель опыта работы. Если равна null - будет создана новая модель.
         * @param showErrorFields Если true, то если входная модель является невалидной,
         * будут показаны ошибки.
         */
        fun getInstance(
            model: BusinessActivityModel?,
            showErrorFields: Boolean,
        ): BusinessActivityDialogFragment = BusinessActivityDialogFragment().apply {
            // A null model is replaced by a default BusinessActivityModel(), so the dialog always
            // has a model to edit.
            argument = Argument(
                model = model ?: BusinessActivityModel(),
                showErrorFields = showErrorFields,
            )
        }

        /**
         * Packs the same Argument under ARGUMENT_KEY, which is the key onAttach reads back when
         * the dialog is opened through navigation.
         */
        fun getArgumentsBundle(
            model: BusinessActivityModel?,
            showErrorFields: Boolean,
        ): Bundle = bundleOf(
            ARGUMENT_KEY to Argument(
                model = model ?: BusinessActivityModel(),
                showErrorFields = showErrorFields,
            ),
        )

        /**
         * Обрабатывает результат, полученный от показанного диалога.
         */
        fun handleResult(
            result: Bundle,
            onUpdatedModel: (model: BusinessActivityModel) -> Unit,
            onRemovedModel: (model: BusinessActivityModel) -> Unit,
        ) {
            // The update key is checked first, so a bundle that holds both keys only triggers
            // onUpdatedModel. The casts rely on the two send methods below always storing a
            // BusinessActivityModel under these keys.
            when {
                result.containsKey(RESULT_UPDATED_MODEL_KEY) -> onUpdatedModel(
                    BundleCompat.getParcelable(
                        result,
                        RESULT_UPDATED_MODEL_KEY,
                        BusinessActivityModel::class.java,
                    ) as BusinessActivityModel,
                )
                result.containsKey(RESULT_REMOVED_MODEL_KEY) -> onRemovedModel(
                    BundleCompat.getParcelable(
                        result,
                        RESULT_REMOVED_MODEL_KEY,
                        BusinessActivityModel::class.java,
                    ) as BusinessActivityModel,
                )
                // иначе - никакая кнопка в диалоге не была нажата, а значит ничего не делаю
            }
        }

        /**
         * Показывает диалог.
         */
        fun show(
            navigationManager: NavigationManager,
            model: BusinessActivityModel?,
            showErrorFields: Boolean,
            onUpdatedModel: (model: BusinessActivityModel) -> Unit,
            onRemovedModel: (model: BusinessActivityModel) -> Unit,
        ) {
            // The listener is registered before navigating so that it is already in place when the
            // dialog sends its result. The caller's callbacks are captured in this closure.
            navigationManager.setResultListener(NAVIGATION_RESULT_KEY) { result ->
                handleResult(
                    result = result,
                    onUpdatedModel = onUpdatedModel,
                    onRemovedModel = onRemovedModel,
                )
            }
            navigationManager.navigateTo {
                FragmentScreen(
                    com.melrazo.candidate.cvs.R.id.actionShowBusinessActivityDialog,
                    getArgumentsBundle(
                        model = model,
                        showErrorFields = showErrorFields,
                    ),
                )
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentBusinessActivityBinding =
        DialogFragmentBusinessActivityBinding::inflate

    /**
     * The view model is created on first access with the model and the flag, in that order.
     * Argument must therefore be set beforehand, which onAttach does before onBindingReady runs.
     */
    private val viewModel: BusinessActivityViewModel by viewModel {
        parametersOf(
            argument.model,
            argument.showErrorFields,
        )
    }

    private val navigationManager: NavigationManager by inject()
    /**
     * The string is resolved lazily on the first error draw, when the fragment is attached and
     * getString can be called.
     */
    private val requiredError by lazyUnsynchronized { getString(R.string.field_is_required_error) }

    private var argument: Argument by argument()

    /**
     * Shows the label of the entry's business type when one is set. A model with a null
     * businessType falls back to the generic dialog title.
     */
    override val title: String
        get() = getString(
            argument.model.businessType
                ?.run { stringResId }
                ?: com.melrazo.candidate.cvs.R.string.dialog_fragment_business_activity_title,
        )

    override val toolbarResId: Int
        get() = com.melrazo.candidate.cvs.R.id.toolbar

    override val navigationIconResId: Int
        get() = com.melrazo.core.R.drawable.ic_toolbar_back

    /**
     * The delete icon calls onToolbarButtonClick, which passes removal to the view model. The
     * dialog itself closes only when a RemoveModel action arrives.
     */
    override val toolbarButtonIconResId: Int?
        get() = com.melrazo.core.R.drawable.ic_delete

    override fun onToolbarButtonClick() {
        viewModel.clickRemoveButton()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Overwrites the argument only when the bundle built by getArgumentsBundle is present. If
        // the key is absent, the value already set through getInstance is kept. requireArguments()
        // throws if the fragment has no arguments bundle at all.
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    override fun onBindingReady(binding: DialogFragmentBusinessActivityBinding) {
        // Initial field values come from the argument's model. Description text and the switch's
        // checked state are set only here, while the observer below keeps the sphere, the dates
        // and the enabled states up to date.
        with(argument.model) {
            binding.itemSphere.run {
                isVisible = isProfessionalSphereVisible
                setText(professionalSphereText.orDash())
                setOnTextClick(viewModel::clickProfessionalSphereButton)
            }
            binding.inputDescription.run {
                isVisible = isDescriptionVisible
                setText(descriptionText)
                // Every edit is pushed to the view model, which keeps the working copy of the
                // model.
                setOnTextChanged(viewModel::setDescription)
            }
            binding.itemStartDate.setOnTextClick(viewModel::clickStartDateButton)
            binding.switchContinueToWork.run {
                isChecked = isContinueToWork
                setOnCheckedChanged(viewModel::setContinueToWork)
            }
            binding.itemEndDate.setOnTextClick(viewModel::clickEndDateButton)
            binding.buttonReady.setOnSingleClickListener(viewModel::clickReadyButton)
        }

        observe(viewModel.action) { action ->
            when (action) {
                is BaseDialogAction.UpdateModel -> setUpdatedModelFragmentResult(action)
                is BaseDialogAction.RemoveModel -> setRemovedModelFragmentResult(action)
                is BaseDialogAction.DrawErrorFields -> drawErrorField(action)
            }
        }

        // Re-renders the view-model-driven fields on each emission. Empty texts are shown as a
        // dash through orDash().
        observe(viewModel.model) { model ->
            binding.itemSphere.setText(model.professionalSphereText.orDash())
            binding.itemStartDate.setText(model.startDateText.orDash())
            with(binding.switchContinueToWork) { isEnabled = model.isContinueToWorkSwitchEnabled }
            binding.itemEndDate.run {
                isEnabled = model.isEndDateEnabled
                setText(model.endDateText.orDash())
            }
        }
    }

    /**
     * An update without dismiss may only hide the keyboard. No result is sent and the dialog stays
     * open, so the caller hears nothing until an update with dismiss arrives.
     */
    private fun setUpdatedModelFragmentResult(action: BaseDialogAction.UpdateModel<BusinessActivityModel>) {
        if (action.hideKeyboard) {
            hideKeyboard()
        }
        if (action.dismiss) {
            navigationManager.sendResult(
                NAVIGATION_RESULT_KEY,
                bundleOf(
                    RESULT_UPDATED_MODEL_KEY to action.model,
                ),
            )
            dismiss()
        }
    }

    /**
     * Removal always hides the keyboard, sends the result and closes, with no condition attached.
     */
    private fun setRemovedModelFragmentResult(action: BaseDialogAction.RemoveModel<BusinessActivityModel>) {
        hideKeyboard()

        // The result is sent before dismiss() so that it is delivered under the key while the
        // dialog is still the sender.
        navigationManager.sendResult(
            NAVIGATION_RESULT_KEY,
            bundleOf(
                RESULT_REMOVED_MODEL_KEY to action.model,
            ),
        )
        dismiss()
    }

    /**
     * Each call sets or clears both errors. For example, fieldIds = ["description"] clears the
     * sphere error by passing null and shows requiredError under the description.
     */
    private fun drawErrorField(action: BaseDialogAction.DrawErrorFields<BusinessActivityModel>) {
        binding.itemSphere.showError(
            if (action.fieldIds.contains("professionalSphere")) requiredError else null,
        )
        binding.inputDescription.showError(
            if (action.fieldIds.contains("description")) requiredError else null,
        )
    }

    /**
     * Parcelable so that it can travel inside the arguments bundle, carrying the model together
     * with the flag that controls whether errors are shown.
     */
    @Parcelize
    data class Argument(
        val model: BusinessActivityModel,
        val showErrorFields: Boolean,
    ) : Parcelable
}
