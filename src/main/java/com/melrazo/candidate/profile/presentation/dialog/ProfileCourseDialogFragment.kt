/*
 * Lets the user edit one course entry of a profile, with inputs for name, organization and
 * graduate year, and reports the updated params back to the caller. The argument reaches the
 * dialog in one of two ways: it is set directly on a new instance, or it is carried as a
 * parcelable in the navigation bundle. In the second case onAttach restores it before anything
 * reads it. Typed text flows into the view model. The view model's actions and state flow back to
 * reset fields, show errors, enable inputs and show save progress.
 */
package com.melrazo.candidate.profile.presentation.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.candidate.profile.R
import com.melrazo.candidate.profile.databinding.DialogFragmentProfileCourseBinding
import com.melrazo.candidate.profile.domain.models.AdditionalEducationParams
import com.melrazo.candidate.profile.domain.models.CourseProfileModel
import com.melrazo.candidate.profile.presentation.viewmodel.ProfileCourseViewModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.extension.baseSpinnerAdapter
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.util.input.GraduateYearTextWatcher
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProfileCourseDialogFragment : BaseBindingDialogFragment<DialogFragmentProfileCourseBinding>() {

    companion object {
        private const val ARGUMENT_KEY = "argument"

        /**
         * Assigns the argument through the property delegate instead of a bundle, so onAttach
         * finds no ARGUMENT_KEY and leaves this value in place.
         */
        fun getInstance(params: AdditionalEducationParams, model: CourseProfileModel): ProfileCourseDialogFragment {
            val fragment = ProfileCourseDialogFragment()
            fragment.argument = Argument(params, model)
            return fragment
        }

        /**
         * The key used here must match the one onAttach looks up, or the dialog starts without its
         * argument.
         */
        fun getArgumentsBundle(params: AdditionalEducationParams, model: CourseProfileModel): Bundle {
            return bundleOf(
                ARGUMENT_KEY to Argument(params, model)
            )
        }

        fun show(
            navigationManager: NavigationManager,
            params: AdditionalEducationParams,
            model: CourseProfileModel,
            onUpdatedParams: (AdditionalEducationParams) -> Unit
        ) {
            // Registers the callback before navigating, so it is already in place when the dialog
            // is created from the action id and this bundle.
            navigationManager.setResultListener(listener = onUpdatedParams)
            navigationManager.navigateTo {
                FragmentScreen(R.id.actionShowProfileCourseDialog, getArgumentsBundle(params, model))
            }
        }
    }

    /**
     * Must hold a value before viewModel or onBindingReady first read it; getInstance and onAttach
     * are the two places that set it.
     */
    private var argument: Argument by argument()

    /**
     * The parameters are only evaluated on first access to viewModel, which comes after onAttach
     * has restored the argument.
     */
    private val viewModel: ProfileCourseViewModel by viewModel {
        parametersOf(argument.params, argument.model)
    }

    /**
     * Filled from viewModel.graduateYearItems and attached as the drop-down source of the year
     * input.
     */
    private val graduateYearAdapter by baseSpinnerAdapter<Int>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentProfileCourseBinding get() {
        return DialogFragmentProfileCourseBinding::inflate
    }

    override val title: String get() {
        return getString(R.string.dialog_fragment_profile_course_title)
    }

    override val toolbarResId: Int get() {
        return R.id.toolbar
    }

    override val navigationIconResId: Int get() {
        return com.melrazo.core.R.drawable.ic_toolbar_back
    }

    override val toolbarButtonIconResId: Int? get() {
        return com.melrazo.core.R.drawable.ic_delete
    }

    override fun onToolbarButtonClick() {
        viewModel.clickRemoveButton()
    }

    /**
     * If the bundle lacks the key, or the parcelable cannot be read, the chain stops at null and
     * the argument keeps its earlier value.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Restore the argument from the navigation arguments when they carry one
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindingReady(binding: DialogFragmentProfileCourseBinding) {
        // The starting text comes from the argument's model, not from view model state.
        val model = argument.model

        binding.inputName.apply {
            // Text is set before the change listener is attached, so the starting value is not
            // pushed back into the view model as an edit.
            setText(model.name)
            setOnTextChanged(viewModel::setName)
        }
        binding.inputOrganization.apply {
            setText(model.organization)
            setOnTextChanged(viewModel::setOrganization)
        }
        binding.inputGraduateYear.apply {
            setErrorVisibleWhenFocusLost(true)
            setText(model.graduateYearText)
            // The watcher needs the inner EditText to format input and forwards the parsed year to
            // setGraduateYear.
            val editText = this.editText as EditText
            addTextChangedListener(GraduateYearTextWatcher(editText, viewModel::setGraduateYear))
            this.editText.setAdapter(graduateYearAdapter)
        }

        binding.buttonClear.setOnSingleClickListener(viewModel::clickClearButton)
        binding.buttonSave.setOnSingleClickListener(viewModel::clickSaveButton)


        // Only clear and error-field actions are handled here; any other action is ignored.
        viewModel.action.observe { action ->
            when (action) {
                is BaseDialogAction.ClearModel -> clearData(action)
                is BaseDialogAction.DrawErrorFields -> drawErrorField(action)
                else -> Unit
            }
        }
        // Every emission recomputes which inputs are enabled or required, and whether save is
        // allowed, from the current model.
        viewModel.model.observe { model ->
            binding.inputOrganization.apply {
                this.isEnabled = model.isOrganizationEnabled
                this.isRequired = model.isOrganizationRequired
            }
            binding.inputGraduateYear.apply {
                this.isEnabled = model.isGraduateYearEnabled
            }
            binding.buttonSave.apply {
                this.isEnabled = model.isSaveButtonEnabled
            }
        }
        viewModel.graduateYearItems.observe(graduateYearAdapter::submitList)
        viewModel.graduateYearErrorText.observe(binding.inputGraduateYear::showError)
        viewModel.isSaveButtonProgress.observe(binding.buttonSave::showProgress)
    }


    @SuppressLint("SetTextI18n")
    private fun clearData(action: BaseDialogAction.ClearModel<CourseProfileModel>) {
        val model: CourseProfileModel = action.model
        binding.inputName.setText(model.name)
        binding.inputOrganization.setText(model.organization)
        binding.inputGraduateYear.setText(model.graduateYearText)
    }

    // Field ids reported by the view model decide which inputs show an error
    private fun drawErrorField(action: BaseDialogAction.DrawErrorFields<CourseProfileModel>) {
        val fieldIds: List<String> = action.fieldIds
        // The required-error text is shown only when the id list contains "name"; otherwise null
        // is passed.
        binding.inputName.showError(getString(com.melrazo.core.R.string.field_is_required_error).takeIf { "name" in fieldIds })
        // The required error takes priority: ids ["organization@required",
        // "organization@notCorrect"] show only the required text, and null is passed when neither
        // id is present.
        binding.inputOrganization.showError(when {
                "organization@required" in fieldIds -> getString(com.melrazo.core.R.string.field_is_required_error)
                "organization@notCorrect" in fieldIds -> getString(R.string.dialog_fragment_profile_course_organization_error)
                else -> null
        })
    }

    /**
     * Carries the params and model as one parcelable value under ARGUMENT_KEY, so both property
     * types must be parcelable too.
     */
    @Parcelize
    data class Argument(

        val params: AdditionalEducationParams,

        val model: CourseProfileModel

    ) : Parcelable
}
