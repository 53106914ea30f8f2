/*
 * Shows a dialog for editing one short-job part of a resume and sends the edited model back to
 * whoever opened it. The form is filled once from the model passed in, and every edit goes to the
 * view model. Later model updates from the view model redraw only the parts that can change. Each
 * UpdateModel action is published as a fragment result under REQUEST_KEY, and also through
 * NavigationManager when the dialog closes. Callers open it either on a fragment's child fragment
 * manager or through navigation, and both paths decode the result with handleResult.
 */
package com.melrazo.candidate.cvs.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.candidate.cvs.databinding.DialogFragmentResumeShortJobInfoBinding
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumeShortJobInfoViewModel
import com.melrazo.core.R
import com.melrazo.core.databinding.ItemStandardFormControlBinding
import com.melrazo.core.domain.models.ShortJobPartInfoModel
import com.melrazo.core.domain.models.TypeModel
import com.melrazo.core.domain.models.cv.ServiceAndPriceModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.hideKeyboard
import com.melrazo.core.presentation.extension.layoutInflater
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.paintAsterisk
import com.melrazo.core.presentation.extension.postSmoothScrollTo
import com.melrazo.core.presentation.extension.setOnCheckedChanged
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.view.StandardFormControl
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ResumeShortJobInfoDialogFragment :
    BaseBindingDialogFragment<DialogFragmentResumeShortJobInfoBinding>() {

    @Parcelize
    data class Argument(val model: ShortJobPartInfoModel) : Parcelable

    /**
     * Set directly by getInstance, or replaced in onAttach when the arguments bundle carries
     * ARGUMENT_KEY, which is how the navigation path delivers it.
     */
    private var argument: Argument by argument()
    /**
     * The view model is created lazily with argument.model, so argument must already be set by the
     * time the view model is first used in onViewCreated.
     */
    private val viewModel: ResumeShortJobInfoViewModel by viewModel {
        parametersOf(argument.model)
    }
    private val navigationManager: NavigationManager by inject()
    private var latestModel: ShortJobPartInfoModel? = null
    /**
     * Calls requireContext, so it is only safe to read after attach; it is read only while
     * building service rows.
     */
    private val inflater: LayoutInflater by lazyUnsynchronized { requireContext().layoutInflater }
    private val nothingSelected by lazyUnsynchronized { getString(R.string.nothing_selected) }
    private val notSpecified: String by lazyUnsynchronized { getString(R.string.not_specified) }
    private val serviceFormat by lazyUnsynchronized { getString(R.string.fragment_resume_detail_service_and_price_type_format) }
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentResumeShortJobInfoBinding
        get() = DialogFragmentResumeShortJobInfoBinding::inflate
    override val title: String get() = getString(R.string.services_provided)
    override val toolbarResId: Int get() = com.melrazo.candidate.cvs.R.id.toolbar
    override val navigationIconResId: Int get() = R.drawable.ic_toolbar_back

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a bundle built by getArgumentsBundle holds ARGUMENT_KEY; without that key, argument
        // stays as getInstance left it.
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val partInfoBinding = binding.includeForms
        val model = argument.model

        partInfoBinding.viewHeader.isVisible = false

        partInfoBinding.inputProfession.apply {
            setText(model.profession)
            setOnTextChanged(viewModel::setProfession)
        }
        partInfoBinding.switchRemoteWork.apply {
            isChecked = model.isRemoteJob
            setOnCheckedChanged(viewModel::setIsRemoteWork)
        }
        partInfoBinding.itemProfessionalSphere.setOnTextClick(viewModel::clickProfessionalSphereButton)
        // Called with an empty item list so the spinner shows the model's current choice right
        // away; the real items replace it when categories emits.
        setupCategoriesSpinner()
        setupBusyKindsSpinner()
        partInfoBinding.itemStartDate.apply {
            setText(model.startDateText)
            setOnTextClick(viewModel::clickStartDateButton)
        }
        partInfoBinding.itemEndDate.apply {
            setText(model.endDateText)
            setOnTextClick(viewModel::clickEndDateButton)
        }
        partInfoBinding.switchWorkWithTeam.apply {
            isChecked = model.isWorkWithTeam
            setOnCheckedChanged(viewModel::setIsWorkWithTeam)
        }
        partInfoBinding.inputDescriptionOfTeam.apply {
            // The team description starts visible only if team work is already on; onUpdatedModel
            // handles it being switched on later.
            isVisible = model.isWorkWithTeam
            setText(model.groupDescription)
            setOnTextChanged(viewModel::setTeamDescription)
        }
        partInfoBinding.labelServicesAndPrices.paintAsterisk()
        partInfoBinding.layoutServicesAndPrices.setup(model.servicesAndPrices, viewModel::clickServiceAndPriceItem)
        partInfoBinding.buttonAddService.apply {
            isVisible = model.isAddServiceButtonVisible
            setOnSingleClickListener(viewModel::clickAddServiceButton)
        }
        binding.buttonReady.setOnSingleClickListener(viewModel::clickReadyButton)

        // Only UpdateModel actions are handled here; any other action type is ignored by this
        // dialog.
        viewModel.action.observe { action ->
            if (action is BaseDialogAction.UpdateModel) {
                setUpdatedModelFragmentResult(action)
            }
        }
        viewModel.model.observe(::onUpdatedModel)
        // The observer passes only the item list, so selectedItem falls back to its default, the
        // category of the latest model seen, or of the model the dialog was opened with.
        viewModel.categories.observe(::setupCategoriesSpinner)
        viewModel.busyKinds.observe(::setupBusyKindsSpinner)
    }

    /**
     * The default arguments let this run both during setup with no items and as the categories
     * observer with just a list.
     */
    private fun setupCategoriesSpinner(
        items: List<TypeModel> = emptyList(),
        selectedItem: TypeModel? = (latestModel ?: argument.model).category
    ) {
        binding.includeForms.spinnerCategory.setup(
            items = items,
            selectedItem = selectedItem,
            defaultItemText = nothingSelected,
            getItemText = { it?.text },
            onItemSelected = viewModel::setCategory
        )
    }

    private fun setupBusyKindsSpinner(
        items: List<TypeModel> = emptyList(),
        selectedItem: TypeModel? = (latestModel ?: argument.model).busyKind
    ) {
        binding.includeForms.spinnerTaskType.setup(
            items = items,
            selectedItem = selectedItem,
            defaultItemText = nothingSelected,
            getItemText = { it?.text },
            onItemSelected = viewModel::setTaskType
        )
    }

    /**
     * Redraws only the derived fields, the team field and the service rows; text inputs and
     * switches are not reset, so what the user is typing stays put.
     */
    private fun onUpdatedModel(model: ShortJobPartInfoModel) {
        latestModel = model
        val partInfoBinding = binding.includeForms

        partInfoBinding.itemProfessionalSphere.setText(model.professionalSphereText ?: nothingSelected)
        partInfoBinding.itemStartDate.setText(model.startDateText)
        partInfoBinding.itemEndDate.setText(model.endDateText)

        val teamInput = partInfoBinding.inputDescriptionOfTeam

        // The normal redraw runs when the field is already visible, when team work is off, or when
        // it has no layout yet (bottom <= 0). Example: the field is hidden, has bottom 840, and
        // isWorkWithTeam becomes true, so the else branch runs and scrolls to y = 840.
        if (teamInput.visibility == View.VISIBLE || !model.isWorkWithTeam || teamInput.bottom <= 0) {
            teamInput.isVisible = model.isWorkWithTeam
            // Service rows are rebuilt on every normal update; the scroll branch skips this for
            // that emission.
            partInfoBinding.layoutServicesAndPrices.setup(model.servicesAndPrices, viewModel::clickServiceAndPriceItem)
            partInfoBinding.buttonAddService.isVisible = model.isAddServiceButtonVisible
        } else {
            // The team description field has just been enabled: reveal it and scroll to it
            teamInput.isVisible = true
            binding.scroll.postSmoothScrollTo(0, teamInput.bottom)
        }
    }

    /**
     * The fragment result is set on every update, so a listener on the parent fragment sees each
     * change live. The navigation copy and dismiss happen only when the action asks to close.
     */
    private fun setUpdatedModelFragmentResult(updateModelAction: BaseDialogAction.UpdateModel<ShortJobPartInfoModel>) {
        if (updateModelAction.hideKeyboard) {
            hideKeyboard()
        }

        val result = bundleOf(RESULT_UPDATED_MODEL_KEY to updateModelAction.model)

        setFragmentResult(REQUEST_KEY, result)

        if (updateModelAction.dismiss) {
            // This reaches the listener that the NavigationManager overload of show registered
            // under the same key.
            navigationManager.sendResult(REQUEST_KEY, result)
            dismiss()
        }
    }

    /**
     * Clears old rows first so repeated updates do not pile up duplicates. Each row is inflated
     * straight into this layout and its click passes that row's own model.
     */
    private fun LinearLayoutCompat.setup(
        models: List<ServiceAndPriceModel>,
        onItemClick: (ServiceAndPriceModel) -> Unit
    ) {
        removeAllViews()
        models.forEach { model ->
            val formControl = ItemStandardFormControlBinding
                .inflate(inflater, this, true)
                .root
            formControl.setup(model = model, onItemClick = { onItemClick(model) })
        }
    }

    private fun StandardFormControl.setup(
        model: ServiceAndPriceModel,
        onItemClick: () -> Unit
    ) {
        // A service with no name shows the "not specified" text. The subtitle is the price text
        // built by the model from the service-and-price format string.
        setTitle(model.name ?: notSpecified)
        setSubtitle(model.getPriceText(serviceFormat))
        setIcon(R.drawable.ic_documents)
        setOnSingleClickListener(onItemClick)
    }

    companion object {
        /**
         * One key is shared by setFragmentResult, sendResult and both show overloads, so setter
         * and listener always match.
         */
        private val REQUEST_KEY = ResumeShortJobInfoDialogFragment::class.simpleName.toString()
        private const val ARGUMENT_KEY = "argument"
        private const val RESULT_UPDATED_MODEL_KEY = "result_updated_model"

        /**
         * Sets the argument on the instance, for the child fragment manager path.
         */
        fun getInstance(model: ShortJobPartInfoModel) = ResumeShortJobInfoDialogFragment().also {
            it.argument = Argument(model)
        }

        /**
         * Builds the bundle used for navigation; onAttach unpacks it under the same ARGUMENT_KEY.
         */
        fun getArgumentsBundle(model: ShortJobPartInfoModel) =
            bundleOf(ARGUMENT_KEY to Argument(model))

        fun handleResult(result: Bundle, onUpdatedModel: (ShortJobPartInfoModel) -> Unit) {
            // A result without the updated-model key is ignored and the callback is not called.
            if (result.containsKey(RESULT_UPDATED_MODEL_KEY)) {
                onUpdatedModel(
                    BundleCompat.getParcelable(
                        result,
                        RESULT_UPDATED_MODEL_KEY,
                        ShortJobPartInfoModel::class.java
                    ) as ShortJobPartInfoModel
                )
            }
        }

        fun show(
            fragment: Fragment,
            model: ShortJobPartInfoModel,
            onUpdatedModel: (updatedModel: ShortJobPartInfoModel) -> Unit
        ) {
            // The result listener is tied to the calling fragment's lifecycle and uses
            // REQUEST_KEY. Each result is passed to handleResult.
            ResumeShortJobInfoDialogFragment
                .getInstance(model)
                .show(
                    fragmentManager = fragment.childFragmentManager,
                    lifecycleOwner = fragment,
                    requestKey = REQUEST_KEY,
                    onResult = { handleResult(it, onUpdatedModel) })
        }

        fun show(
            navigationManager: NavigationManager,
            model: ShortJobPartInfoModel,
            onUpdatedModel: (updatedModel: ShortJobPartInfoModel) -> Unit
        ) {
            // The listener is registered before navigating, so it is in place before the dialog
            // can send a result.
            navigationManager.setResultListener(REQUEST_KEY) {
                handleResult(it, onUpdatedModel)
            }
            navigationManager.navigateTo {
                FragmentScreen(
                    destinationId = com.melrazo.candidate.cvs.R.id.actionShowResumeShortJobInfoDialog,
                    bundle = ResumeShortJobInfoDialogFragment.getArgumentsBundle(model)
                )
            }
        }
    }
}
