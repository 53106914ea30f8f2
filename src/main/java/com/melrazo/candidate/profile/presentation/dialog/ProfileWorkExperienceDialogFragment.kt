/*
 * Shows a dialog for editing one work-experience entry, built from caller-supplied params and the
 * current model. Both are packed into one parcelable Argument and handed to the Koin-built
 * ProfileWorkExperienceViewModel. Inputs push each edit into the view model. Its model stream
 * drives enabled states and date labels. Its action stream either refills the fields or marks
 * required ones. show registers the result listener and then navigates, so the updated params come
 * back through onUpdatedParams.
 */
package com.melrazo.candidate.profile.presentation.dialog

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.candidate.profile.R
import com.melrazo.candidate.profile.databinding.DialogFragmentProfileWorkExperienceBinding
import com.melrazo.candidate.profile.domain.models.WorkExperienceParams
import com.melrazo.candidate.profile.domain.models.WorkExperienceProfileModel
import com.melrazo.candidate.profile.presentation.viewmodel.ProfileWorkExperienceViewModel
import com.melrazo.core.R as CoreR
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.extension.orDash
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.setOnCheckedChanged
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProfileWorkExperienceDialogFragment :
    BaseBindingDialogFragment<DialogFragmentProfileWorkExperienceBinding>() {

    companion object {
        /**
         * Sets the argument delegate directly, while the navigation path puts the same Argument
         * into a bundle under ARGUMENT_KEY.
         */
        fun getInstance(
            params: WorkExperienceParams,
            model: WorkExperienceProfileModel
        ) = ProfileWorkExperienceDialogFragment().apply {
            argument = Argument(params, model)
        }

        fun getArgumentsBundle(
            params: WorkExperienceParams,
            model: WorkExperienceProfileModel
        ) = bundleOf(ARGUMENT_KEY to Argument(params, model))

        fun show(
            navigationManager: NavigationManager,
            params: WorkExperienceParams,
            model: WorkExperienceProfileModel,
            onUpdatedParams: (WorkExperienceParams) -> Unit
        ) {
            // The listener is registered before navigating, so it is in place before the dialog
            // can post a result under this key.
            navigationManager.setResultListener(
                ProfileWorkExperienceViewModel.NAVIGATION_RESULT_KEY,
                onUpdatedParams
            )

            navigationManager.navigateTo {
                FragmentScreen(
                    actionId = R.id.actionShowProfileWorkExperienceDialog,
                    args = getArgumentsBundle(params, model)
                )
            }
        }

        private const val ARGUMENT_KEY = "argument"
    }

    data class Argument(
        val params: WorkExperienceParams,
        val model: WorkExperienceProfileModel
    ) : Parcelable {
        override fun describeContents() = 0
        /**
         * Params are written before the model; createFromParcel reads them in the same order, and
         * changing one side alone would misread the parcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(params, flags)
            dest.writeParcelable(model, flags)
        }

        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun createFromParcel(parcel: Parcel) = Argument(
                params = parcel.readParcelable(WorkExperienceParams::class.java.classLoader)!!,
                model = parcel.readParcelable(WorkExperienceProfileModel::class.java.classLoader)!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Argument?>(size)
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentProfileWorkExperienceBinding = DialogFragmentProfileWorkExperienceBinding::inflate
    override val title: String get() = getString(CoreR.string.place_of_work)
    override val toolbarResId = R.id.toolbar
    override val navigationIconResId = CoreR.drawable.ic_toolbar_back
    override val toolbarButtonIconResId = CoreR.drawable.ic_delete

    override fun onToolbarButtonClick() {
        viewModel.clickRemoveButton()
    }

    private var argument by argument<Argument>()
    /**
     * Created lazily from argument, so argument must already be set when viewModel is first
     * touched; onAttach fills it before any binding callback.
     */
    private val viewModel by viewModel<ProfileWorkExperienceViewModel> {
        parametersOf(
            argument.params,
            argument.model
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the arguments bundle holds ARGUMENT_KEY, for example one built by
        // getArgumentsBundle, its Argument replaces the delegate value. Otherwise whatever
        // getInstance assigned is kept.
        val parcelable = requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
        if (parcelable != null) {
            argument = parcelable
        }
    }

    override fun onBindingReady(binding: DialogFragmentProfileWorkExperienceBinding) = binding.run {
        // Initial field values come from the passed-in model rather than from view-model state.
        val model = argument.model

        inputCompanyName.run {
            // The text is set before the change listener is attached, so the initial fill is not
            // reported to the view model as an edit.
            setText(model.companyName)
            setOnTextChanged(viewModel::setCompanyName)
        }
        inputPosition.run {
            setText(model.position)
            setOnTextChanged(viewModel::setPosition)
        }
        // Date items take no typed input; their clicks go to the view model, and their text comes
        // only from the model stream below.
        itemDateFrom.setOnTextClick(viewModel::clickDateFromButton)
        switchContinueToWork.run {
            isChecked = model.isContinueToWork
            setOnCheckedChanged(viewModel::setContinueToWork)
        }
        itemDateTo.setOnTextClick(viewModel::clickDateToButton)
        inputDemands.run {
            setText(model.demands)
            setOnTextChanged(viewModel::setDemands)
        }
        inputAchievements.run {
            setText(model.achievements)
            setOnTextChanged(viewModel::setAchievements)
        }
        buttonClear.setOnSingleClickListener(viewModel::clickClearButton)
        buttonSave.setOnSingleClickListener(viewModel::clickSaveButton)
        // Actions are one-off commands: ClearModel refills the inputs, and DrawErrorFields marks
        // missing required fields.
        viewModel.action.observe { action ->
            when (action) {
                is BaseDialogAction.ClearModel -> clearData(action)
                is BaseDialogAction.DrawErrorFields -> drawErrorField(action)
            }
        }
        // Only enabled flags and date labels are applied here; editable texts are not rewritten,
        // so typing is never overwritten by emissions.
        viewModel.model.observe { model ->
            inputPosition.isEnabled = model.isPositionEnabled
            itemDateFrom.run {
                isEnabled = model.isDateFromEnabled
                text = model.dateFromText
            }
            switchContinueToWork.isEnabled = model.isContinueToWorkEnabled
            itemDateTo.run {
                isEnabled = model.isDateToEnabled
                // orDash lets an unset end date display as a dash.
                text = model.dateToText.orDash()
            }
            inputDemands.isEnabled = model.isDemandsEnabled
            inputAchievements.isEnabled = model.isAchievementsEnabled
        }
        // The save button shows a progress state while the view model reports saving.
        viewModel.isSaveButtonProgress.observe(buttonSave::showProgress)
    }

    /**
     * Resets the editable inputs and the switch to the action's model; the date items follow
     * through the model stream instead.
     */
    private fun clearData(action: BaseDialogAction.ClearModel<WorkExperienceProfileModel>) =
        action.model.run {
            binding.run {
                inputCompanyName.setText(companyName)
                inputPosition.setText(position)
                switchContinueToWork.isChecked = isContinueToWork
                inputDemands.setText(demands)
                inputAchievements.setText(achievements)
            }
        }

    /**
     * Field ids are compared with property names. For example, ids ["companyName"] show the
     * required message on the company input and pass null to the demands input. The start date is
     * marked through isSelected, and only these three fields are checked.
     */
    private fun drawErrorField(action: BaseDialogAction.DrawErrorFields<WorkExperienceProfileModel>) {
        val errorMessage = getString(CoreR.string.field_is_required_error)
        val fieldIds = action.fieldIds

        binding.run {
            inputCompanyName.showError(
                errorMessage
                    .takeIf { fieldIds.contains(WorkExperienceProfileModel::companyName.name) }
            )
            itemDateFrom.isSelected = fieldIds.contains(WorkExperienceProfileModel::dateFrom.name)
            inputDemands.showError(
                errorMessage
                    .takeIf { fieldIds.contains(WorkExperienceProfileModel::demands.name) }
            )
        }
    }
}
