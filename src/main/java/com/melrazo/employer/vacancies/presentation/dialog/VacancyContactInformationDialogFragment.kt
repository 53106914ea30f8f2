/*
 * Edits a vacancy's contact information: contact person, phone, email, a visibility switch and a
 * detailed-info agreement. Callers open it through show, which registers onUpdatedModel under the
 * view model's result key and then navigates with a bundle holding a parcelable Argument. The
 * fragment restores that Argument in onAttach, builds its view model from it, fills the inputs
 * from the model and forwards every edit to the view model. The view model answers with
 * ShowErrorModel actions, which become per-field error messages.
 */
package com.melrazo.employer.vacancies.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.melrazo.core.R
import com.melrazo.core.domain.models.vacancy.ContactInformationModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnCheckedChanged
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import com.melrazo.employer.vacancies.databinding.DialogFragmentVacancyContactInformationBinding
import com.melrazo.employer.vacancies.presentation.viewmodel.VacancyContactInformationViewModel
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VacancyContactInformationDialogFragment :
    BaseBindingDialogFragment<DialogFragmentVacancyContactInformationBinding>() {

    companion object {

        private const val ARGUMENT_KEY = "argument"

        /**
         * Sets the Argument on a new instance through the property delegate, whereas
         * getArgumentsBundle puts the same Argument into a Bundle under ARGUMENT_KEY for
         * navigateTo.
         */
        fun getInstance(
            model: ContactInformationModel,
            showErrorFields: Boolean
        ): VacancyContactInformationDialogFragment {
            return VacancyContactInformationDialogFragment().apply {
                argument = Argument(
                    model = model,
                    showErrorFields = showErrorFields,
                )
            }
        }

        fun getArgumentsBundle(
            model: ContactInformationModel,
            showErrorFields: Boolean,
        ): Bundle {
            return bundleOf(
                ARGUMENT_KEY to Argument(
                    model = model,
                    showErrorFields = showErrorFields,
                )
            )
        }

        fun show(
            navigationManager: NavigationManager,
            model: ContactInformationModel,
            showErrorFields: Boolean,
            onUpdatedModel: (ContactInformationModel) -> Unit
        ) {
            // The listener is registered before navigation starts, so it already exists when the
            // dialog is opened.
            navigationManager.setResultListener(
                VacancyContactInformationViewModel.NAVIGATION_RESULT_KEY,
                onUpdatedModel,
            )
            navigationManager.navigateTo {
                FragmentScreen(
                    com.melrazo.employer.vacancies.R.id.showVacancyContactInformationDialog,
                    getArgumentsBundle(
                        model = model,
                        showErrorFields = showErrorFields,
                    )
                )
            }
        }

    }

    /**
     * Read by the view model factory and by onBindingReady, so it must hold a value before either
     * runs.
     */
    private var argument: Argument by argument()

    /**
     * Created lazily on first access, which happens in onBindingReady after onAttach, so the
     * parameters come from the restored argument.
     */
    private val viewModel by viewModel<VacancyContactInformationViewModel> {
        parametersOf(
            argument.model,
            argument.showErrorFields
        )
    }

    /**
     * Resolved on first use because getString needs the fragment to be attached.
     */
    private val requiredError by lazyUnsynchronized { getString(R.string.field_is_required_error) }

    private val phoneError by lazyUnsynchronized { getString(R.string.dialog_fragment_contact_phone_error) }

    override val bindingInflater: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToContainer: Boolean
    ) -> DialogFragmentVacancyContactInformationBinding
        get() = DialogFragmentVacancyContactInformationBinding::inflate

    override val toolbarResId: Int
        get() = com.melrazo.employer.vacancies.R.id.toolbar

    override val navigationIconResId: Int
        get() = com.melrazo.core.R.drawable.ic_toolbar_back

    override val title: String
        get() = getString(com.melrazo.employer.vacancies.R.string.fragment_vacancy_create_basic_information_header)

    /**
     * If the bundle lacks ARGUMENT_KEY or the parcelable cannot be read, argument is left as it
     * was.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Restore the argument only when the bundle actually carries it
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    override fun onBindingReady(binding: DialogFragmentVacancyContactInformationBinding) {
        // Each field gets its initial value before its listener is attached, so filling the form
        // does not send the starting values back to the view model.
        with(argument.model) {
            val content = binding.includeContent

            with(content.viewHeader) {
                isVisible = false
            }

            with(content.inputContactPerson) {
                setText(contactPerson)
                setOnTextChanged(viewModel::setContactPerson)
            }

            with(content.inputPhone) {
                setText(phone)
                // The mask is set after the text and fixes the phone layout, with each underscore
                // marking one digit slot.
                setMask("+7 (___) ___-__-__")
                setOnTextChanged(viewModel::setPhone)
            }

            with(content.inputEmail) {
                setText(email)
                setOnTextChanged(viewModel::setEmail)
            }

            with(content.switchContactsVisibility) {
                isChecked = contactAvailableToAll
                setOnCheckedChanged(viewModel::setContactsVisibility)
            }

            with(content.checkBoxDetailedInfoAgreement) {
                isChecked = detailedInfoAgreement
                setOnCheckedChanged(viewModel::setDetailedInfoAgreement)
            }

            with(binding.buttonReady) {
                // The single-click guard keeps a rapid double tap from calling clickReadyButton
                // twice.
                setOnSingleClickListener(viewModel::clickReadyButton)
            }
        }

        // Only ShowErrorModel is handled here, and every other action is ignored.
        observe(viewModel.action) {
            when (it) {
                is BaseDialogAction.ShowErrorModel<*> -> {
                    // Generic erasure makes the cast unchecked, so it is correct only while the
                    // view model emits error models carrying a ContactInformationModel.
                    @Suppress("UNCHECKED_CAST")
                    showError(it as BaseDialogAction.ShowErrorModel<ContactInformationModel>)
                }
                else -> Unit
            }
        }
    }

    private fun showError(action: BaseDialogAction.ShowErrorModel<ContactInformationModel>) {
        val model = action.model

        val content = binding.includeContent

        // takeIf yields null when the flag is false, so the field receives null. For example, if
        // isContactPersonErrorVisible is true and isPhoneErrorVisible is false, only the contact
        // person shows a message.
        content.inputContactPerson.showError(requiredError.takeIf { model.isContactPersonErrorVisible })

        content.inputPhone.showError(phoneError.takeIf { model.isPhoneErrorVisible })
    }

    @Parcelize
    data class Argument(
        val model: ContactInformationModel,
        val showErrorFields: Boolean,
    ) : Parcelable

}
