/*
 * Shows a dialog with a radio list of company script models, and routes its create, delete, remove
 * and save actions to the view model. Callers go through show, which registers a listener under
 * the view model's navigation result key and then navigates with a bundle that holds a Parcelable
 * Argument. The fragment reads that Argument in onAttach, seeds the view model's checked item in
 * onCreate, and then wires clicks and state observers once the binding is ready. The radio buttons
 * are rebuilt on each state emission, and each button is tagged with its model so a checked view
 * id can be mapped back to a model.
 */
package com.melrazo.employer.vacancies.presentation.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.melrazo.core.databinding.ItemRadioButtonBinding
import com.melrazo.core.domain.models.company_script.CompanyScriptModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.extension.setVisible
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.layoutInflater
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.employer.vacancies.R
import com.melrazo.employer.vacancies.databinding.DialogFragmentVacancyVideoInterviewListBinding
import com.melrazo.employer.vacancies.presentation.viewmodel.VacancyVideoInterviewListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class VacancyVideoInterviewListDialogFragment :
    BaseBindingDialogFragment<DialogFragmentVacancyVideoInterviewListBinding>() {

    companion object {
        private const val ARGUMENT_KEY = "argument"

        /**
         * This assigns through the argument delegate, while the navigation path stores the same
         * Argument under ARGUMENT_KEY for onAttach to read.
         */
        fun getInstance(model: CompanyScriptModel?) = VacancyVideoInterviewListDialogFragment().apply {
            argument = Argument(model)
        }

        fun getArgumentsBundle(model: CompanyScriptModel?): Bundle = bundleOf(ARGUMENT_KEY to Argument(model))

        /**
         * The callback runs only when the key is present, and then it may still receive null if
         * the stored value is null.
         */
        fun handleResult(result: Bundle, onUpdatedModel: (CompanyScriptModel?) -> Unit) {
            if (result.containsKey("result_updated_model")) {
                onUpdatedModel(BundleCompat.getParcelable(result, "result_updated_model", CompanyScriptModel::class.java))
            }
        }

        /**
         * The listener is registered before navigateTo, so it is already in place when the dialog
         * hands back a result.
         */
        fun show(navigationManager: NavigationManager, model: CompanyScriptModel?, onUpdatedModel: (CompanyScriptModel?) -> Unit) {
            with (navigationManager) {
                setResultListener(VacancyVideoInterviewListViewModel.NAVIGATION_RESULT_KEY) { result ->
                    handleResult(result, onUpdatedModel)
                }

                navigateTo {
                    FragmentScreen(R.id.actionShowVacancyVideoInterviewListDialog, getArgumentsBundle(model))
                }
            }
        }
    }

    override val toolbarResId: Int get() = R.id.toolbar

    override val title: String get() = getString(R.string.dialog_fragment_vacancy_video_interview_list_title)

    override val navigationIconResId: Int get() = com.melrazo.core.R.drawable.ic_toolbar_back

    override val toolbarButtonIconResId: Int? get() = com.melrazo.core.R.drawable.ic_delete

    /**
     * The toolbar button calls clickRemoveButton, which is a separate action from the buttonDelete
     * click, clickDeleteButton.
     */
    override fun onToolbarButtonClick() {
        viewModel.clickRemoveButton()
    }

    // viewModel
    private val viewModel by viewModel<VacancyVideoInterviewListViewModel>()

    // argument
    private var argument: Argument by argument()

    // bindingInflater
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentVacancyVideoInterviewListBinding
        get() = DialogFragmentVacancyVideoInterviewListBinding::inflate

    // onAttach
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The argument is overwritten only if the bundle holds ARGUMENT_KEY. requireArguments
        // throws if the fragment has no arguments bundle at all.
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    // onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onCreate runs after onAttach, so argument already holds the passed model, which may be
        // null.
        // A view model that already holds a choice keeps it, as after a rotation.
        if (viewModel.selectedItem == null) {
            viewModel.setCheckedItem(argument.model)
        }
    }

    // onBindingReady
    override fun onBindingReady(binding: DialogFragmentVacancyVideoInterviewListBinding) {
        // listeners
        binding.buttonAdd.setOnSingleClickListener(viewModel::clickCreateButton)
        // Each check change sends the model tagged on the checked button to the view model.
        binding.radioGroup.onCheckedChanged = viewModel::setCheckedItem
        binding.empty.setButtonClick(viewModel::clickCreateButton)
        binding.buttonDelete.setOnSingleClickListener(viewModel::clickDeleteButton)
        binding.buttonSave.setOnSingleClickListener(viewModel::clickSaveButton)

        // observers
        with (viewModel) {
            // The hint, add button, scroll area and save button all follow isListVisible. The
            // empty view and the progress view each have their own flag.
            observe(state) { state ->
                binding.labelHint.isVisible = state.isListVisible
                binding.buttonAdd.isVisible = state.isListVisible
                binding.scroll.isVisible = state.isListVisible
                // The whole group is rebuilt on every state emission, not only when the items
                // change.
                binding.radioGroup.setup(state.selectedItem, state.items)
                binding.empty.isVisible = state.isEmptyVisible
                binding.progress.isVisible = state.isProgressVisible
                binding.buttonSave.isVisible = state.isListVisible
            }

            // Delete button visibility and progress come from separate observables, not from
            // state.
            observe(isDeleteButtonVisible) { isVisible ->
                binding.buttonDelete.setVisible(isVisible)
            }

            observe(isDeleteButtonProgress) { isProgress ->
                binding.buttonDelete.showProgress(isProgress)
            }
        }
    }

    // onDismiss
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // The view model is told of the dismissal after the base class has handled it.
        viewModel.onDismissDialog()
    }

    // setup
    private fun RadioGroup.setup(selectedModel: CompanyScriptModel?, items: List<CompanyScriptModel>) {
        val context = context
        val layoutInflater = context.layoutInflater

        // Old buttons are cleared first, otherwise each emission would add another full set of
        // buttons.
        removeAllViews()

        items.forEach { model ->
            val itemBinding = ItemRadioButtonBinding.inflate(layoutInflater, this, true)
            itemBinding.root.tag = model
            itemBinding.root.text = model.name
            // The selection is matched by id rather than by equality. For example, with a selected
            // id of 5 and item ids 3 and 5, only the second button is checked, and a null
            // selection leaves every button unchecked.
            itemBinding.root.isChecked = selectedModel?.let { it.id == model.id } ?: false
        }
    }

    // onCheckedChanged
    private var RadioGroup.onCheckedChanged: ((CompanyScriptModel) -> Unit)?
        get() {
            // The getter always returns null. The property exists only for its setter, and
            // assigning null removes the listener.
            return null
        }
        set(value) {
            // The checked button's tag holds the model it was created for
            setOnCheckedChangeListener(value?.let { action -> RadioGroup.OnCheckedChangeListener { radioGroup: RadioGroup, id: Int ->
                action(radioGroup.findViewById<View?>(id)?.tag as CompanyScriptModel)
            } })
        }

    // Argument
    private data class Argument(
        val model: CompanyScriptModel?,
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The model is written as a single nullable Parcelable, and createFromParcel must read
            // it back in the same single step.
            dest.writeParcelable(model, flags)
        }

        /**
         * Zero means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Argument> = object : Parcelable.Creator<Argument> {
                // This uses this class's class loader to read the model back. A null model written
                // out is read back as null.
                override fun createFromParcel(parcel: Parcel) =
                    Argument(parcel.readParcelable<CompanyScriptModel>(Argument::class.java.classLoader))

                // Parcelable arrays start with every slot empty.
                override fun newArray(size: Int): Array<Argument?> = arrayOfNulls(size)
            }
        }
    }
}
