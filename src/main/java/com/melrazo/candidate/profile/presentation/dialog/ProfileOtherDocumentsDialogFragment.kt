/*
 * Shows a dialog that edits a candidate's other documents: medical book, medical certificate with
 * its text, driver licenses and other certificates. The starting OtherDocumentsParams arrive
 * wrapped in Argument and are handed to the view model through Koin parameters. The view model is
 * created lazily from that argument, so the argument must be set before the view model is first
 * read. Widget edits flow into the view model. Its model, action and progress streams flow back to
 * update the widgets.
 */
package com.melrazo.candidate.profile.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.candidate.profile.R
import com.melrazo.candidate.profile.databinding.DialogFragmentProfileOtherDocumentsBinding
import com.melrazo.candidate.profile.domain.models.OtherDocumentsParams
import com.melrazo.candidate.profile.presentation.viewmodel.ProfileOtherDocumentsViewModel
import com.melrazo.core.R as CoreR
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction.ClearModel
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProfileOtherDocumentsDialogFragment : BaseBindingDialogFragment<DialogFragmentProfileOtherDocumentsBinding>() {

    @Parcelize
    data class Argument(
        val params: OtherDocumentsParams
    ) : Parcelable

    override val title: String get() = getString(CoreR.string.dialog_fragment_other_documents_title)
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentProfileOtherDocumentsBinding
        get() = DialogFragmentProfileOtherDocumentsBinding::inflate
    override val toolbarResId: Int get() = R.id.toolbar
    override val navigationIconResId: Int get() = CoreR.drawable.ic_toolbar_back

    /**
     * The view model factory reads this value, so it must be assigned before viewModel is first
     * touched, either by getInstance or in onAttach.
     */
    private var argument: Argument by argument()

    private val viewModel: ProfileOtherDocumentsViewModel by viewModel { parametersOf(argument.params) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Restore the argument from the fragment arguments when it was passed through navigation
        requireArguments().takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    override fun onBindingReady(binding: DialogFragmentProfileOtherDocumentsBinding) {
        // Widgets are seeded from the params passed in, not from the view model's model. From then
        // on, each listener forwards user edits to the matching view model setter.
        val params = argument.params

        binding.checkBoxMedicalBook.apply {
            setChecked(params.hasMedCard)
            setOnCheckedChanged(viewModel::setMedicalBook)
        }

        binding.checkBoxMedicalCertificate.apply {
            setChecked(params.hasMedCertificate)
            setOnCheckedChanged(viewModel::setMedicalCertificate)
        }

        binding.inputMedicalCertificate.apply {
            setText(params.medicalCertificate)
            setOnTextChanged(viewModel::setMedicalCertificateText)
        }

        // Driver licenses are not typed here; a click is passed to the view model, and the text is
        // refreshed later by the model observer.
        binding.itemDriverLicense.apply {
            setText(params.driveLicensesText)
            setOnTextClick(viewModel::clickDriverLicense)
        }

        binding.inputOtherDocuments.apply {
            setText(params.otherCertificates)
            setOnTextChanged(viewModel::setOtherDocuments)
        }

        binding.buttonClear.setOnSingleClickListener(viewModel::clickClearButton)
        binding.buttonSave.setOnSingleClickListener(viewModel::clickSaveButton)

        // ClearModel carries the params to reset to, and clearData writes each field of it back
        // into the widgets.
        observe(viewModel.action) {
            when (it) {
                is ClearModel<OtherDocumentsParams> -> clearData(it)
            }
        }
        observe(viewModel.model) {
            // The certificate text input is shown only while hasMedCertificate is true in the
            // current model.
            binding.inputMedicalCertificate.visibility = if (it.hasMedCertificate) View.VISIBLE else View.GONE
            binding.itemDriverLicense.setText(it.driveLicensesText)
        }
        // The save button's progress indicator follows the view model's flag.
        observe(viewModel.isSaveButtonProgress, binding.buttonSave::showProgress)
    }

    private fun clearData(action: ClearModel<OtherDocumentsParams>) {
        val params = action.model
        with(binding) {
            checkBoxMedicalBook.setChecked(params.hasMedCard)
            checkBoxMedicalCertificate.setChecked(params.hasMedCertificate)
            inputMedicalCertificate.setText(params.medicalCertificate)
            itemDriverLicense.setText(params.driveLicensesText)
            inputOtherDocuments.setText(params.otherCertificates)
        }
    }

    companion object {

        /**
         * Shared by onAttach and getArgumentsBundle, so both paths read and write the same bundle
         * entry.
         */
        private const val ARGUMENT_KEY = "argument"

        fun getInstance(params: OtherDocumentsParams): ProfileOtherDocumentsDialogFragment =
            ProfileOtherDocumentsDialogFragment().apply {
                argument = Argument(params)
            }

        fun getArgumentsBundle(params: OtherDocumentsParams): Bundle =
            bundleOf(ARGUMENT_KEY to Argument(params))

        /**
         * The result listener is registered before navigating. The dialog is then opened through
         * the navigation action with a bundle built by getArgumentsBundle, which onAttach later
         * reads.
         */
        fun show(
            navigationManager: NavigationManager,
            params: OtherDocumentsParams,
            onUpdatedParams: (OtherDocumentsParams) -> Unit
        ) {
            navigationManager.setResultListener(listener = onUpdatedParams)
            navigationManager.navigateTo {
                FragmentScreen(
                    R.id.actionShowProfileOtherDocumentsDialog,
                    getArgumentsBundle(params)
                )
            }
        }
    }
}
