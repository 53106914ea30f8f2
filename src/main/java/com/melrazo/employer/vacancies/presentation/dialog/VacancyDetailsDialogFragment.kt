/*
 * Shows an editable dialog for a vacancy's schedule, employment type, working conditions and
 * salary range, seeded from a VacancyDetailsModel passed in the fragment arguments. The companion
 * builds that arguments bundle, and show registers a result listener under the view model's
 * navigation result key before navigating, so the updated model reaches the caller's callback.
 * Once onAttach has read the arguments, the view model is created on first use with the model and
 * the showErrorFields flag. Widgets push every edit into the view model, and the fragment redraws
 * visibility and error labels from the model and action streams it observes.
 */
package com.melrazo.employer.vacancies.presentation.dialog

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.BusyType
import com.melrazo.core.data.network.enums.ScheduleType
import com.melrazo.core.data.network.enums.WorkingConditionType
import com.melrazo.core.domain.models.vacancy.VacancyDetailsModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.paintAsterisk
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import com.melrazo.core.presentation.viewmodel.base.VacancyDetailsAction
import com.melrazo.employer.vacancies.databinding.DialogFragmentVacancyDetailsBinding
import com.melrazo.employer.vacancies.presentation.viewmodel.VacancyDetailsViewModel
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class VacancyDetailsDialogFragment :
    BaseBindingDialogFragment<DialogFragmentVacancyDetailsBinding>() {

    /**
     * Parcelable payload stored under ARGUMENT_KEY, carrying the model to edit and whether
     * required-field errors should be requested from the start.
     */
    @Parcelize
    data class Argument(
        val model: VacancyDetailsModel,
        val showErrorFields: Boolean,
    ) : Parcelable

    companion object {

        /**
         * Assigns the Argument through the argument delegate rather than building a bundle, unlike
         * getArgumentsBundle which is used for navigation.
         */
        fun getInstance(
            model: VacancyDetailsModel,
            showErrorFields: Boolean = false,
        ) = VacancyDetailsDialogFragment().apply {
            this.argument = Argument(model, showErrorFields)
        }

        /**
         * Shared by getArgumentsBundle for writing and by onAttach for reading, so both must use
         * this same key.
         */
        private const val ARGUMENT_KEY = "argument"

        fun getArgumentsBundle(
            model: VacancyDetailsModel,
            showErrorFields: Boolean,
        ) = bundleOf(ARGUMENT_KEY to Argument(model, showErrorFields))

        fun show(
            navigationManager: NavigationManager,
            model: VacancyDetailsModel,
            showErrorFields: Boolean,
            onUpdatedModel: (VacancyDetailsModel) -> Unit
        ) {
            // The listener is registered before navigating, so the callback is already in place by
            // the time the dialog can deliver an updated model under this key.
            navigationManager.setResultListener(
                VacancyDetailsViewModel.NAVIGATION_RESULT_KEY, onUpdatedModel
            )
            navigationManager.navigateTo {
                FragmentScreen(
                    resId = com.melrazo.employer.vacancies.R.id.actionShowVacancyDetailsDialog,
                    args = getArgumentsBundle(model, showErrorFields)
                )
            }
        }

    }

    override val title: String
        get() = getString(com.melrazo.employer.vacancies.R.string.fragment_vacancy_create_basic_information_header)

    @get:IdRes
    override val toolbarResId get() = com.melrazo.employer.vacancies.R.id.toolbar

    @get:DrawableRes
    override val navigationIconResId get() = R.drawable.ic_toolbar_back

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentVacancyDetailsBinding
        get() = DialogFragmentVacancyDetailsBinding::inflate

    /**
     * Backing holder for the Argument; it is reassigned in onAttach when the bundle carries one.
     */
    private var argument by argument<Argument>()

    /**
     * The parameters are read from argument when the view model is first accessed, so that access
     * has to come after onAttach has filled argument.
     */
    private val viewModel: VacancyDetailsViewModel by viewModel { parametersOf(argument.model, argument.showErrorFields) }

    /**
     * Resolved once on first use and shared by every field that reports a missing required value.
     */
    private val requiredError by lazyUnsynchronized { getString(R.string.field_is_required_error) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both null checks skip the assignment: a bundle without ARGUMENT_KEY or without a
        // readable Argument leaves argument unchanged. requireArguments throws if the fragment has
        // no arguments at all.
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let {
                argument = it
            }
    }

    override fun onBindingReady(binding: DialogFragmentVacancyDetailsBinding) {
        // Placeholder offered as an extra first item for the busy-type and working-condition
        // spinners; the schedule-type spinner gets no placeholder.
        val defaultString = getString(R.string.select_value)
        val model = argument.model

        binding.includeContent.apply {
            viewHeader.isVisible = false

            // The spinners start from the incoming model's values, while later selections go only
            // to the view model; toText returns null for a null value.
            spinnerScheduleType.setup(
                items = ScheduleType.entries,
                selectedItem = model.scheduleType,
                getItemText = { value -> value?.let { getString(it.stringResId) } },
                onItemSelected = viewModel::setScheduleType,
            )

            inputScheduleTypeComment.apply {
                setText(model.scheduleTypeComment)
                setOnTextChanged(viewModel::setScheduleTypeComment)
            }

            itemShiftTypes.setOnTextClick(viewModel::clickShiftTypesButton)

            spinnerBusyType.setup(
                items = BusyType.entries,
                selectedItem = model.busyType,
                defaultItemText = defaultString,
                getItemText = { value -> value?.let { getString(it.stringResId) } },
                onItemSelected = viewModel::setBusyType,
            )

            spinnerWorkingConditions.setup(
                items = WorkingConditionType.entries,
                selectedItem = model.workingCondition,
                defaultItemText = defaultString,
                getItemText = { value -> value?.let { getString(it.stringResId) } },
                onItemSelected = viewModel::setWorkingConditionType,
            )

            labelSalaryMinHint.paintAsterisk()

            inputSalaryMin.apply {
                setText(model.salaryMinText)
                setOnTextChanged(viewModel::setSalaryMin)
            }
            inputSalaryMax.apply {
                setText(model.salaryMaxText)
                setOnTextChanged(viewModel::setSalaryMax)
            }
        }

        // A single-click listener keeps rapid taps from triggering the ready action more than
        // once.
        binding.buttonReady.setOnSingleClickListener(viewModel::clickReadyButton)

        // The DrawErrorFields cast is unchecked because its generic type is erased at runtime; the
        // view model for this screen is expected to emit it for VacancyDetailsModel.
        observe(viewModel.action) { action ->
            when (action) {
                is BaseDialogAction.DrawErrorFields<*> -> drawErrorFields(action as BaseDialogAction.DrawErrorFields<VacancyDetailsModel>)
                is VacancyDetailsAction.DrawMedianSalaryInfo -> drawMedianSalaryInfo(action)
            }
        }

        // Runs on every model emission, so visibility and the shift-types text always follow the
        // view model's current state rather than the starting argument.
        observe(viewModel.model) { model ->
            binding.includeContent.apply {
                inputScheduleTypeComment.isVisible = model.isScheduleTypeCommentVisible()

                itemShiftTypes.apply {
                    isVisible = model.isShiftTypesVisible()
                    setText(model.getShiftTypesText { stringResId -> getString(stringResId) })
                }

                // Each salary error label follows its own flag, so several of them can be visible
                // at the same time.
                labelSalaryMinMrotError.isVisible = model.isSalaryMinLessMROT()
                labelSalaryMinMoreSalaryMaxError.isVisible = model.isSalaryMinMoreThanSalaryMax()
                labelSalaryMinMuchLessError.isVisible = model.isSalaryMinMuchLessThanSalaryMax()
                labelSalaryBiggerError.isVisible = model.isSalaryMinAndSalaryMaxBigger()
            }
        }
    }

    /**
     * Every field is redrawn on each call: fields whose id is in fieldIds get requiredError, and
     * the rest get null, which clears an error shown earlier. Ids are matched by property name,
     * for example salaryMin, with shift types matched by the literal shiftTypes.
     */
    private fun drawErrorFields(action: BaseDialogAction.DrawErrorFields<VacancyDetailsModel>) {
        val fieldIds = action.fieldIds

        binding.includeContent.apply {
            inputScheduleTypeComment.showError(
                text = if (VacancyDetailsModel::scheduleTypeComment.name in fieldIds) requiredError else null
            )

            itemShiftTypes.showError(
                text = if ("shiftTypes" in fieldIds) requiredError else null
            )

            inputSalaryMin.showError(
                text = if (VacancyDetailsModel::salaryMin.name in fieldIds) requiredError else null
            )
        }
    }

    private fun drawMedianSalaryInfo(action: VacancyDetailsAction.DrawMedianSalaryInfo) {
        // Replaces the median salary block's content with the salary carried by the action.
        binding.includeContent.itemMedianSalaryInfo.setModel(action.salary)
    }

}
