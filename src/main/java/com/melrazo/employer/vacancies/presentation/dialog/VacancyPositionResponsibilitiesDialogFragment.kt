/*
 * Edits a vacancy's position responsibilities text in a dialog and returns the updated model to
 * the caller. The caller uses show, which registers a result listener and then navigates with a
 * bundle holding a Parcelable Argument. onAttach reads that Argument back, and the view model is
 * created lazily from its model and showErrorFields. onBindingReady seeds the input and wires the
 * input and both buttons to the view model. It also observes the view model's action and model
 * streams to show field errors and toggle the add button. The argument must be set before the view
 * model is first touched.
 */
package com.melrazo.employer.vacancies.presentation.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.core.R as ResourceR
import com.melrazo.core.domain.models.vacancy.PositionResponsibilitiesModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import com.melrazo.employer.vacancies.R
import com.melrazo.employer.vacancies.databinding.DialogFragmentVacancyPositionResponsibilitiesBinding
import com.melrazo.employer.vacancies.presentation.viewmodel.VacancyPositionResponsibilitiesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VacancyPositionResponsibilitiesDialogFragment :
    BaseBindingDialogFragment<DialogFragmentVacancyPositionResponsibilitiesBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentVacancyPositionResponsibilitiesBinding = DialogFragmentVacancyPositionResponsibilitiesBinding::inflate

    override val toolbarResId = R.id.toolbar

    override val navigationIconResId = ResourceR.drawable.ic_toolbar_back

    override val title: String
        get() = getString(R.string.dialog_fragment_vacancy_position_responsibilities_title)

    private var argument by argument<Argument>()

    /**
     * The parameters block reads argument on the view model's first access, so argument must
     * already be set by onAttach or getInstance.
     */
    private val viewModel by viewModel<VacancyPositionResponsibilitiesViewModel> {
        parametersOf(argument.model, argument.showErrorFields)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The argument is only replaced when the bundle has ARGUMENT_KEY and the parcelable reads
        // back as non-null; otherwise the existing value is kept.
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    override fun onBindingReady(binding: DialogFragmentVacancyPositionResponsibilitiesBinding) {
        binding.buttonAddProfstandard.setOnSingleClickListener {
            viewModel.clickAddProfstandardButton()
        }

        with(binding.inputPositionResponsibilities) {
            // The seed text is set before the change listener is attached, so the initial value is
            // not sent back through setPositionResponsibilitiesText.
            setText(argument.model.positionResponsibilities)
            setOnTextChanged(viewModel::setPositionResponsibilitiesText)
        }

        binding.buttonReady.setOnSingleClickListener {
            viewModel.clickReadyButton()
        }

        // Only ShowErrorModel actions are handled here; every other action is ignored.
        observe(viewModel.action) { action ->
            when (action) {
                is BaseDialogAction.ShowErrorModel -> showError(action)

                else -> Unit
            }
        }

        observe(viewModel.model) { model ->
            with(binding) {
                buttonAddProfstandard.isEnabled = model.isAddProfstandardButtonEnabled()
            }
        }
    }

    private fun showError(
        action: BaseDialogAction.ShowErrorModel<PositionResponsibilitiesModel>,
    ) {
        val model = action.model

        with(binding) {
            // Min-length wins over required. If isPositionResponsibilitiesLessMinLength is true,
            // minLengthError is shown whatever the other flag is. If it is false and
            // isPositionResponsibilitiesErrorVisible is true, requiredError is shown. If both are
            // false, null is passed.
            inputPositionResponsibilities.showError(
                text = minLengthError
                    .takeIf { model.isPositionResponsibilitiesLessMinLength() }
                    ?: requiredError
                        .takeIf { model.isPositionResponsibilitiesErrorVisible() }
            )
        }
    }

    data class Argument(
        val model: PositionResponsibilitiesModel,
        val showErrorFields: Boolean
    ) : Parcelable {

        /**
         * The write order, model then an int flag, must match the read order in createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(model, flags)
            dest.writeInt(if (showErrorFields) 1 else 0)
        }

        override fun describeContents() = 0

        /**
         * The platform finds the Parcelable creator through a companion object named CREATOR.
         */
        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun createFromParcel(parcel: Parcel) = Argument(
                model = parcel.readParcelable(Argument::class.java.classLoader)!!,
                showErrorFields = parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<Argument>(size)
        }
    }

    /**
     * These strings are resolved on the first error display, when the fragment is attached.
     */
    private val requiredError by lazyUnsynchronized {
        getString(ResourceR.string.field_is_required_error)
    }

    private val minLengthError by lazyUnsynchronized {
        getString(R.string.dialog_fragment_vacancy_position_responsibilities_min_length_error)
    }

    companion object {
        private const val ARGUMENT_KEY = "argument"

        fun getInstance(
            model: PositionResponsibilitiesModel,
            showErrorFields: Boolean
        ) = VacancyPositionResponsibilitiesDialogFragment().apply {
            // Sets the argument directly on a new instance, with no navigation bundle involved.
            argument = Argument(model = model, showErrorFields = showErrorFields)
        }

        fun getArgumentsBundle(
            model: PositionResponsibilitiesModel,
            showErrorFields: Boolean
        ) = bundleOf(ARGUMENT_KEY to Argument(model = model, showErrorFields = showErrorFields))

        fun show(
            navigationManager: NavigationManager,
            model: PositionResponsibilitiesModel,
            showErrorFields: Boolean,
            onUpdatedModel: (PositionResponsibilitiesModel) -> Unit
        ) {
            // The listener is registered before navigating, so a result published under the view
            // model's NAVIGATION_RESULT_KEY reaches onUpdatedModel.
            navigationManager.setResultListener(
                key = VacancyPositionResponsibilitiesViewModel.NAVIGATION_RESULT_KEY,
                listener = onUpdatedModel
            )

            navigationManager.navigateTo(
                screen = {
                    FragmentScreen(
                        fragmentId = R.id.actionShowVacancyPositionResponsibilitiesDialog,
                        arguments = getArgumentsBundle(model, showErrorFields)
                    )
                }
            )
        }
    }

}
