/*
 * Runs a dialog that edits a CV's preferred-job form, a CvPositionUiModel. Each field change goes
 * to ResumePreferredJobViewModel, and the dialog redraws from the model, errors and actions that
 * view model emits. A caller opens it either through a fragment's child fragment manager or
 * through NavigationManager. Both paths listen under the same request key and decode the returned
 * bundle with handleResult. The Argument comes either from the instance delegate or from the
 * arguments bundle read in onAttach, and the view model is built from it the first time it is
 * used.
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
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.melrazo.candidate.cvs.R as CvsResources
import com.melrazo.candidate.cvs.databinding.DialogFragmentResumePreferredJobBinding
import com.melrazo.candidate.cvs.databinding.ItemCvCreateFormsBinding
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumePreferredJobViewModel
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.BusyType
import com.melrazo.core.data.network.enums.ScheduleType
import com.melrazo.core.domain.models.cv.CvPositionUiModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.extension.setSelectedDisabled
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.hideKeyboard
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.paintAsterisk
import com.melrazo.core.presentation.extension.setOnCheckedChanged
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import com.melrazo.core.presentation.viewmodel.base.ResumePreferredJobAction
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ResumePreferredJobDialogFragment : BaseBindingDialogFragment<DialogFragmentResumePreferredJobBinding>() {

    companion object {

        /**
         * Same key in the bundle from getArgumentsBundle and in the one onAttach reads, so both
         * must keep using this constant.
         */
        private const val ARGUMENT_KEY = "argument"

        /**
         * handleResult looks for this key, and setUpdatedModelFragmentResult writes it.
         */
        private const val RESULT_UPDATED_MODEL_KEY = "result_updated_model"

        /**
         * Shared by setFragmentResult, the NavigationManager listener and sendResult, so every
         * result reaches whichever opening path registered for it.
         */
        private val REQUEST_KEY = ResumePreferredJobDialogFragment::class.simpleName.toString()

        /**
         * Sets the Argument through the property delegate, with no bundle entry under
         * ARGUMENT_KEY, so onAttach leaves it unchanged.
         */
        fun getInstance(model: CvPositionUiModel, showErrorFields: Boolean): ResumePreferredJobDialogFragment =
            ResumePreferredJobDialogFragment().apply {
                this.argument = Argument(model, showErrorFields)
            }

        /**
         * Puts the Argument into a navigation arguments bundle, which onAttach reads back into
         * argument.
         */
        fun getArgumentsBundle(model: CvPositionUiModel, showErrorFields: Boolean) =
            bundleOf(ARGUMENT_KEY to Argument(model, showErrorFields))

        /**
         * A result bundle without the updated-model key never calls the callback. A present value
         * is read as a CvPositionUiModel and passed on as is.
         */
        fun handleResult(result: Bundle, onUpdatedModel: (CvPositionUiModel) -> Unit) {
            if (result.containsKey(RESULT_UPDATED_MODEL_KEY)) {
                val model = BundleCompat.getParcelable(
                    result,
                    RESULT_UPDATED_MODEL_KEY,
                    CvPositionUiModel::class.java
                ) as CvPositionUiModel
                onUpdatedModel(model)
            }
        }

        /**
         * Opens the dialog as a child of the given fragment and gives the base show the request
         * key and a handler that forwards results to handleResult.
         */
        fun show(
            fragment: Fragment,
            model: CvPositionUiModel,
            showErrorFields: Boolean,
            onUpdatedModel: (CvPositionUiModel) -> Unit
        ) {
            val dialog = getInstance(model, showErrorFields)
            val childFragmentManager: FragmentManager = fragment.childFragmentManager
            dialog.show(childFragmentManager, fragment, REQUEST_KEY, { result ->
                handleResult(result, onUpdatedModel)
            })
        }

        /**
         * Registers the result listener before navigating, so a result sent through
         * navigationManager.sendResult has a receiver when the dialog closes.
         */
        fun show(
            navigationManager: NavigationManager,
            model: CvPositionUiModel,
            showErrorFields: Boolean,
            onUpdatedModel: (CvPositionUiModel) -> Unit
        ) {
            navigationManager.setResultListener(REQUEST_KEY) { result ->
                handleResult(result, onUpdatedModel)
            }
            navigationManager.navigateTo {
                FragmentScreen(
                    CvsResources.id.actionShowResumePreferredJobDialog,
                    getArgumentsBundle(model, showErrorFields)
                )
            }
        }

    }

    /**
     * Parcelable so the whole pair fits in one bundle entry under ARGUMENT_KEY.
     */
    @Parcelize
    data class Argument(
        val model: CvPositionUiModel,
        val showErrorFields: Boolean
    ) : Parcelable

    private var argument: Argument by argument()

    /**
     * Created lazily with the argument's model and error flag, so argument must be set before the
     * first viewModel access in setupView.
     */
    private val viewModel: ResumePreferredJobViewModel by viewModel {
        parametersOf(argument.model, argument.showErrorFields)
    }

    protected override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentResumePreferredJobBinding =
        DialogFragmentResumePreferredJobBinding::inflate

    override val title: String
        get() = getString(CvsResources.string.fragment_resume_create_preferred_job_header)

    override val toolbarResId: Int = CvsResources.id.toolbar

    protected override val navigationIconResId: Int = R.drawable.ic_toolbar_back

    private val navigationManager: NavigationManager by inject()

    /**
     * Lazy because getString needs an attached context, and each message is looked up at most once
     * per instance.
     */
    private val requiredError by lazyUnsynchronized { getString(R.string.field_is_required_error) }

    private val positionRequiredError by lazyUnsynchronized {
        getString(R.string.fragment_resume_create_preferred_job_position_required_error)
    }

    /**
     * drawErrorFields picks this variant over positionProhibitedCharactersError when the
     * argument's model is a minor.
     */
    private val positionProhibitedCharactersMinorError: String by lazyUnsynchronized {
        getString(R.string.fragment_resume_create_preferred_job_minor_position_prohibited_characters_error)
    }
    private val positionProhibitedCharactersError by lazyUnsynchronized {
        getString(R.string.fragment_resume_create_preferred_job_position_prohibited_characters_error)
    }

    private val releaseDateError by lazyUnsynchronized {
        getString(R.string.fragment_resume_create_preferred_job_release_date_error)
    }

    /**
     * Runs before the binding exists, so an argument from the navigation bundle is in place before
     * setupView first touches viewModel.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Restores the argument only when the arguments bundle carries one
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    /**
     * setupView first fills inputs and attaches listeners, then bindViewModel starts observing, so
     * model updates meet an initialised form.
     */
    override fun onBindingReady(binding: DialogFragmentResumePreferredJobBinding) {
        setupView(binding.includeForms)
        bindViewModel(binding)
    }

    /**
     * Seeds inputs, checkboxes and switches once from the argument model. Later, onUpdatedModel
     * refreshes only the picker texts and the visibility and required flags, so typed text is
     * never overwritten by emitted models.
     */
    private fun setupView(binding: ItemCvCreateFormsBinding) {
        val model = this.argument.model

        with(binding.inputPosition) {
            setRequired(model.isPositionRequired())
            setText(model.getPositionText())
            setOnTextChanged { viewModel.setPosition(it) }
        }
        with(binding.itemTypicalPosition) {
            setOnTextClick { viewModel.clickTypicalPositionButton() }
        }
        with(binding.itemProfession) {
            setOnTextClick { viewModel.clickProfessionButton() }
        }
        with(binding.itemProfessionalSphere) {
            setOnTextClick { viewModel.clickProfessionalSphereButton() }
        }
        // Offers only ScheduleType.cvFormTypes. A null type, or one without a string resource,
        // gets null text.
        with(binding.spinnerSchedule) {
            setup(
                items = ScheduleType.cvFormTypes,
                selectedItem = model.scheduleType,
                getItemText = { type -> type?.stringResId?.let { getString(it) } },
                onItemSelected = { viewModel.setScheduleType(it) }
            )
        }
        with(binding.itemShiftTypes) {
            setOnTextClick { viewModel.clickShiftTypesButton() }
        }
        with(binding.inputScheduleComment) {
            setText(model.scheduleTypeComment)
            setOnTextChanged { viewModel.setScheduleTypeComment(it) }
        }
        // Each of the four busy-type checkboxes starts checked if the model's busyTypes holds its
        // type, and reports toggles per type through setBusyType.
        with(binding.checkBoxBusyTypeProject) {
            setChecked(model.busyTypes.contains(BusyType.PROJECT))
            setOnCheckedChanged { isChecked ->
                viewModel.setBusyType(BusyType.PROJECT, isChecked)
            }
        }
        with(binding.checkBoxBusyTypeProbation) {
            setChecked(model.busyTypes.contains(BusyType.PROBATION))
            setOnCheckedChanged { isChecked ->
                viewModel.setBusyType(BusyType.PROBATION, isChecked)
            }
        }
        with(binding.checkBoxBusyTypeSeasonal) {
            setChecked(model.busyTypes.contains(BusyType.SEASONAL))
            setOnCheckedChanged { isChecked ->
                viewModel.setBusyType(BusyType.SEASONAL, isChecked)
            }
        }
        with(binding.checkBoxBusyTypeRemote) {
            setChecked(model.busyTypes.contains(BusyType.REMOTE))
            setOnCheckedChanged { isChecked ->
                viewModel.setBusyType(BusyType.REMOTE, isChecked)
            }
        }
        with(binding.labelSalary) {
            paintAsterisk()
        }
        with(binding.inputSalary) {
            setText(model.salaryText)
            setOnTextChanged { viewModel.setSalary(it) }
            // Calls setSelectedDisabled each time the salary field gains focus.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) setSelectedDisabled()
            }
        }
        with(binding.inputSalaryMax) {
            setText(model.getSalaryMaxText())
            setOnTextChanged { viewModel.setSalaryMax(it) }
        }
        with(binding.itemReleaseDate) {
            setOnTextClick { viewModel.clickReleaseDateButton() }
        }
        // The retraining and business-trip switches get their visibility only here from the
        // initial model; onUpdatedModel never changes it.
        with(binding.switchRetraining) {
            isVisible = model.isRetrainingVisible()
            isChecked = model.isRetrainingChecked
            setOnCheckedChanged { isChecked ->
                viewModel.setRetrainingType(isChecked)
            }
        }
        with(binding.switchBusinessTrip) {
            isVisible = model.isBusinessTripVisible()
            isChecked = model.isBusinessTripChecked
            setOnCheckedChanged { isChecked ->
                viewModel.setBusinessTripType(isChecked)
            }
        }
    }

    /**
     * Wires the ready button and the three view model streams. Actions carry results, error sets
     * and salary info, while the model and the immediate error field id are observed separately.
     */
    private fun bindViewModel(binding: DialogFragmentResumePreferredJobBinding) {
        binding.buttonReady.setOnSingleClickListener {
            viewModel.clickReadyButton()
        }
        viewModel.action.observe { action ->
            when (action) {
                is BaseDialogAction.UpdateModel<*> -> {
                    // The type argument is erased at runtime, so this cast relies on the view
                    // model emitting only CvPositionUiModel payloads.
                    @Suppress("UNCHECKED_CAST")
                    action as BaseDialogAction.UpdateModel<CvPositionUiModel>
                    setUpdatedModelFragmentResult(action)
                }
                is BaseDialogAction.DrawErrorFields<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    action as BaseDialogAction.DrawErrorFields<CvPositionUiModel>
                    drawErrorFields(action)
                }
                is ResumePreferredJobAction.DrawMedianSalaryInfo -> drawMedianSalaryInfo(action)
                else -> {}
            }
        }
        // Each emitted model is passed to onUpdatedModel to redraw the dependent widgets.
        viewModel.model.observe { model -> onUpdatedModel(model) }
        viewModel.immediatelyErrorFieldId.observe { fieldId -> drawImmediatelyErrorField(fieldId) }
    }

    /**
     * Refreshes only what the view model derives: picker texts, visibility, and the schedule
     * comment's required flag, hint and placeholder. The two text inputs keep their typed text and
     * only have setSelectionIfFocused called on them.
     */
    private fun onUpdatedModel(model: CvPositionUiModel) = with(binding.includeForms) {
        // input position
        with(inputPosition) {
            setSelectionIfFocused()
        }
        // item typical position
        with(itemTypicalPosition) {
            setText(model.getTypicalPositionText())
        }
        // item profession
        with(itemProfession) {
            isVisible = model.isProfessionVisible()
            setText(model.getProfessionText())
        }
        // item professional sphere
        with(itemProfessionalSphere) {
            setText(model.getProfessionalSphereText())
        }
        // spinner schedule
        with(spinnerSchedule) {
            isVisible = model.isScheduleVisible()
        }
        // shift types
        with(itemShiftTypes) {
            isVisible = model.isShiftsVisible
            // Passes getString so the model can resolve its own string resources into the
            // displayed shift text.
            setText(model.getShiftTypesText(::getString))
        }
        // input schedule comment
        with(inputScheduleComment) {
            isVisible = model.isScheduleTypeCommentVisible()
            setRequired(model.isScheduleTypeCommentRequired)
            setHint(model.getScheduleTypeCommentHintText(::getString))
            setPlaceholder(model.getScheduleTypeCommentPlaceholderText(::getString))
            setSelectionIfFocused()
        }
        // item release date
        with(itemReleaseDate) {
            setText(model.getReleaseDateText())
        }
    }

    /**
     * Every field gets either a message or null, so each call replaces the whole previous error
     * state rather than adding to it. For the position field, "position" wins: with both
     * "position" and "position@ProhibitedCharactersError" in the set, the required-position error
     * is shown.
     */
    private fun drawErrorFields(action: BaseDialogAction.DrawErrorFields<CvPositionUiModel>) {
        val fieldIds = action.fieldIds
        with(binding.includeForms) {
            inputPosition.showError(
                when {
                    "position" in fieldIds -> positionRequiredError
                    "position@ProhibitedCharactersError" in  fieldIds -> {
                        // Reads isMinor from the argument model passed at opening, not from the
                        // latest emitted model.
                        if (argument.model.isMinor){
                            positionProhibitedCharactersMinorError
                        } else positionProhibitedCharactersError
                    }
                    else -> null
                }
            )
            itemProfessionalSphere.showError(
                if ("professionalSphere" in fieldIds) requiredError else null
            )
            itemShiftTypes.showError(
                if ("shiftTypes" in fieldIds) requiredError else null
            )
            inputScheduleComment.showError(
                if ("scheduleTypeComment" in fieldIds) requiredError else null
            )
            inputSalary.showError(
                if ("salary" in fieldIds) requiredError else null
            )
        }
    }

    /**
     * Only one immediate error shows at a time. For example, "salary@biggerError" shows only
     * labelSalaryBiggerError and hides the other two salary labels, while null hides all three and
     * clears the release date error.
     */
    private fun drawImmediatelyErrorField(fieldId: String?) {
        with(binding.includeForms) {
            labelSalaryMrotError.isVisible = fieldId == "salary@mrotError"
            labelSalaryBiggerError.isVisible = fieldId == "salary@biggerError"
            labelSalaryBiggerSalaryMaxError.isVisible = fieldId == "salary@biggerSalaryMaxError"
            itemReleaseDate.showError(
                if (fieldId == "releaseDate") releaseDateError else null
            )
        }
    }

    /**
     * Hands the action's salary value straight to the median salary info view.
     */
    private fun drawMedianSalaryInfo(action: ResumePreferredJobAction.DrawMedianSalaryInfo) {
        binding.includeForms.viewMedianSalaryInfo.setModel(action.salary)
    }

    /**
     * Always posts the model as a fragment result under REQUEST_KEY, so listeners from the
     * fragment-based show get every update. Only when dismiss is set does it also send the result
     * through NavigationManager and close the dialog.
     */
    private fun setUpdatedModelFragmentResult(action: BaseDialogAction.UpdateModel<CvPositionUiModel>) {
        if (action.hideKeyboard) hideKeyboard()

        val result = bundleOf(RESULT_UPDATED_MODEL_KEY to action.model)
        setFragmentResult(REQUEST_KEY, result)
        if (action.dismiss) {
            // Sends the result before dismiss so the navigation listener gets the model while the
            // dialog is still open.
            navigationManager.sendResult(REQUEST_KEY, result)
            dismiss()
        }
    }

}
