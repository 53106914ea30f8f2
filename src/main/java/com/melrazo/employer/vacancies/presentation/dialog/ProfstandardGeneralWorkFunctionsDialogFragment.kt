/*
 * Shows a dialog for editing position responsibilities. It takes a PositionResponsibilitiesModel
 * from its arguments and hands it to a Koin-created view model. It then binds two text inputs and
 * two spinners to that view model and builds up to three checkbox groups from work function data
 * grouped by data type. User edits go to the view model through callbacks, and view model state
 * comes back through observe. Text is only written back when it differs from what is on screen.
 * The caller gets the edited model through a navigation result listener that show registers before
 * it navigates.
 */
package com.melrazo.employer.vacancies.presentation.dialog

import android.view.LayoutInflater
import android.content.Context
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.melrazo.core.databinding.ItemCheckboxBinding
import com.melrazo.core.domain.models.profstandard.ProfstandardWorkFunctionDataModel
import com.melrazo.core.domain.models.profstandard.ProfstandardWorkFunctionDataType
import com.melrazo.core.domain.models.vacancy.PositionResponsibilitiesModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.layoutInflater
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.employer.vacancies.R
import com.melrazo.employer.vacancies.databinding.DialogFragmentProfstandardGeneralWorkFunctionsBinding
import com.melrazo.employer.vacancies.presentation.viewmodel.ProfstandardGeneralWorkFunctionsViewModel
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProfstandardGeneralWorkFunctionsDialogFragment :
    BaseBindingDialogFragment<DialogFragmentProfstandardGeneralWorkFunctionsBinding>() {

    @Parcelize
    data class Argument(val model: PositionResponsibilitiesModel) : Parcelable

    /**
     * Set directly by getInstance, or read back from the arguments bundle in onAttach.
     */
    private var argument by argument<Argument>()

    /**
     * Created lazily with argument.model as its parameter, so argument must be set before the view
     * model is first used.
     */
    private val viewModel by viewModel<ProfstandardGeneralWorkFunctionsViewModel> {
        parametersOf(argument.model)
    }

    private val inflater by lazyUnsynchronized { requireContext().layoutInflater }

    private val allLaborActions by lazyUnsynchronized {
        getString(R.string.dialog_fragment_profstandard_general_work_functions_all_labor_actions)
    }
    private val allRequiredSkills by lazyUnsynchronized {
        getString(R.string.dialog_fragment_profstandard_general_work_functions_all_required_skills)
    }
    private val allNecessaryKnowledges by lazyUnsynchronized {
        getString(R.string.dialog_fragment_profstandard_general_work_functions_all_necessary_knowledges)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentProfstandardGeneralWorkFunctionsBinding
        get() = DialogFragmentProfstandardGeneralWorkFunctionsBinding::inflate

    override val toolbarResId
        get() = R.id.toolbar

    override val title
        get() = getString(R.string.dialog_fragment_profstandard_general_work_functions_title)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The argument is only overwritten when the bundle carries ARGUMENT_KEY. Otherwise it
        // keeps whatever the delegate already holds.
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    override fun onBindingReady(binding: DialogFragmentProfstandardGeneralWorkFunctionsBinding) {
        val selectValue = getString(com.melrazo.core.R.string.select_value)

        val model = argument.model

        binding.buttonGeneralWorkFunctionsHelp.setOnSingleClickListener(viewModel::clickGeneralWorkFunctionsHelpButton)

        binding.buttonWorkFunctionsHelp.setOnSingleClickListener(viewModel::clickWorkFunctionsHelpButton)

        // The initial text is set before the change listener is attached, so filling the field
        // from the model is not sent back to the view model.
        binding.inputPositionResponsibilities.setText(model.positionResponsibilities)
        binding.inputPositionResponsibilities.setOnTextChanged(viewModel::setPositionResponsibilitiesText)

        binding.inputRequirements.setText(model.requirements)
        binding.inputRequirements.setOnTextChanged(viewModel::setRequirementsText)

        binding.buttonReady.setOnSingleClickListener(viewModel::clickReadyButton)

        with(viewModel) {
            // Each emission calls setup again with no preselected item, selectValue as the
            // placeholder and each item's name as its label.
            observe(generalWorkFunctionList) { list ->
                binding.spinnerGeneralWorkFunctions.setup(
                    list,
                    null,
                    selectValue,
                    { it?.name },
                    viewModel::setGeneralWorkFunction
                )
            }

            observe(workFunctionList) { list ->
                binding.spinnerWorkFunctions.setup(
                    list,
                    null,
                    selectValue,
                    { it?.name },
                    viewModel::setWorkFunction
                )
            }

            // All six views are hidden first, so a data type missing from this emission stays
            // hidden. For example, a list holding only LABOR_ACTIONS leaves the skills and
            // knowledge sections gone.
            observe(workFunctionDataList) { list ->
                binding.labelLaborActions.isGone = true
                binding.layoutLaborActions.isGone = true
                binding.labelRequiredSkills.isGone = true
                binding.layoutRequiredSkills.isGone = true
                binding.labelNecessaryKnowledges.isGone = true
                binding.layoutNecessaryKnowledges.isGone = true

                list.forEach { (dataType, models) ->
                    when (dataType) {
                        ProfstandardWorkFunctionDataType.LABOR_ACTIONS -> {
                            binding.labelLaborActions.isVisible = true
                            // The label is shown for any listed type, but the layout only becomes
                            // visible in setup when models is not empty.
                            binding.layoutLaborActions.setup(allLaborActions, models)
                        }
                        ProfstandardWorkFunctionDataType.REQUIRED_SKILLS -> {
                            binding.labelRequiredSkills.isVisible = true
                            binding.layoutRequiredSkills.setup(allRequiredSkills, models)
                        }
                        ProfstandardWorkFunctionDataType.NECESSARY_KNOWLEDGES -> {
                            binding.labelNecessaryKnowledges.isVisible = true
                            binding.layoutNecessaryKnowledges.setup(allNecessaryKnowledges, models)
                        }
                    }
                }
            }

            // Comparing first avoids calling setText with the text already shown. That call would
            // fire the change listener again and reset the cursor while the user types.
            observe(positionResponsibilitiesText) { text ->
                val value = binding.inputPositionResponsibilities.text?.toString().orEmpty()
                if (value != text) {
                    binding.inputPositionResponsibilities.setText(text)
                }
            }

            observe(requirementsText) { text ->
                val value = binding.inputRequirements.text?.toString().orEmpty()
                if (value != text) {
                    binding.inputRequirements.setText(text)
                }
            }
        }
    }

    /**
     * Rebuilds the group as one "all" row followed by one row per model, each row being an
     * inflated ItemCheckboxBinding.
     */
    private fun LinearLayoutCompat.setup(
        firstCheckboxText: CharSequence,
        models: List<ProfstandardWorkFunctionDataModel>
    ) {
        // Clearing first keeps a new emission from adding rows next to the ones from the last
        // emission.
        removeAllViews()

        if (models.isEmpty().not()) {
            isVisible = true

            // The whole group takes its data type from the first model, because the observer
            // passes models already grouped by type.
            val dataType = models.first().dataType

            // attachToParent is true, so the rows are added to this layout in the order they are
            // inflated.
            val binding = ItemCheckboxBinding.inflate(inflater, this, true)
            fun ItemCheckboxBinding.setup(text: CharSequence, value: Any? = null, onCheckedChanged: ((Boolean) -> Unit)? = null) {
                // The same layout is inflated many times, so each row root gets its own id.
                root.id = View.generateViewId()
                root.tag = value
                // Taps on the row root toggle the checkbox. The CheckBox itself is made
                // non-clickable and non-focusable, so it does not handle taps and the root gets
                // them.
                root.setOnSingleClickListener {
                    itemCheckboxButton.isChecked = itemCheckboxButton.isChecked.not()
                    onCheckedChanged?.invoke(itemCheckboxButton.isChecked)
                }
                itemCheckboxName.text = text
                itemCheckboxButton.run {
                    isFocusable = false
                    isClickable = false
                }
            }
            // The first checkbox checks or clears every item of this data type
            binding.setup(firstCheckboxText) { checked ->
                viewModel.setAllWorkFunctionData(dataType, checked)
                // Reaches every row, including this first one, but only a CheckBox that is a
                // direct child of a row root. Setting isChecked here does not run the per-item
                // callbacks, so the view model gets only the single setAllWorkFunctionData call.
                children.filterIsInstance<ViewGroup>().forEach { view ->
                    view.children.filterIsInstance<CheckBox>().forEach { checkbox ->
                        checkbox.isChecked = checked
                    }
                }
            }

            models.forEach { model ->
                val modelBinding = ItemCheckboxBinding.inflate(inflater, this, true)
                // Each row's root tag holds its model.
                modelBinding.setup(model.name, model) { checked ->
                    if (!checked && binding.itemCheckboxButton.isChecked) {
                        binding.itemCheckboxButton.isChecked = false
                    }
                    viewModel.setWorkFunctionData(model, checked)
                }
            }
        }
    }

    companion object {

        private const val ARGUMENT_KEY = "argument"

        /**
         * Sets the argument through the delegate instead of a bundle.
         */
        fun getInstance(model: PositionResponsibilitiesModel): ProfstandardGeneralWorkFunctionsDialogFragment =
            ProfstandardGeneralWorkFunctionsDialogFragment().apply {
                argument = Argument(model)
            }

        /**
         * Builds the bundle that onAttach reads under the same key.
         */
        fun getArgumentsBundle(model: PositionResponsibilitiesModel) =
            bundleOf(ARGUMENT_KEY to Argument(model))

        fun show(
            navigationManager: NavigationManager,
            model: PositionResponsibilitiesModel,
            onUpdatedModel: (PositionResponsibilitiesModel) -> Unit
        ) {
            // The listener is registered before navigating, so a result posted under
            // NAVIGATION_RESULT_KEY while the dialog is open reaches onUpdatedModel.
            navigationManager.setResultListener(
                key = ProfstandardGeneralWorkFunctionsViewModel.NAVIGATION_RESULT_KEY,
                listener = onUpdatedModel
            )
            navigationManager.navigateTo {
                FragmentScreen(
                    destinationId = R.id.actionShowProfstandardGeneralWorkFunctionsDialog,
                    arguments = getArgumentsBundle(model = model)
                )
            }
        }
    }
}
