/*
 * Shows a dialog where the user edits the medical and other document details of a CV model, then
 * hands the edited model back to the caller. The dialog opens either through a fragment's child
 * fragment manager or through NavigationManager. Both routes return a Bundle under one request
 * key, and handleResult unpacks that Bundle into a callback. The parcelable Argument carries the
 * minor flag, the starting model and the error-display flag. It seeds both the first view state
 * and the view model, whose model and action streams then drive the views and the results.
 */
package com.melrazo.core.presentation.dialog

import kotlinx.parcelize.parcelableCreator
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.databinding.DialogFragmentOtherDocumentsBinding
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.models.cv.OtherDocumentsModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.hideKeyboard
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.OtherDocumentsViewModel
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OtherDocumentsDialogFragment : BaseBindingDialogFragment<DialogFragmentOtherDocumentsBinding>() {
    companion object {
        /**
         * Both opening routes use this key for sending and listening, so a result posted under it
         * reaches whichever route opened the dialog.
         */
        private val REQUEST_KEY = OtherDocumentsDialogFragment::class.simpleName.toString()
        private const val RESULT_UPDATED_MODEL_KEY = "result_updated_model"
        private const val ARGUMENT_KEY = "argument"

        fun getArgumentsBundle(isMinor: Boolean, model: OtherDocumentsModel?, showErrorFields: Boolean): Bundle {
            // A null model becomes a default OtherDocumentsModel, so Argument.model is never null.
            return bundleOf(ARGUMENT_KEY to Argument(isMinor, model ?: OtherDocumentsModel(), showErrorFields))
        }

        fun getInstance(
            isMinor: Boolean,
            model: OtherDocumentsModel? = null,
            showErrorFields: Boolean = false,
        ): OtherDocumentsDialogFragment {
            return OtherDocumentsDialogFragment().also {
                it.argument = Argument(isMinor, model ?: OtherDocumentsModel(), showErrorFields)
            }
        }

        /**
         * This route always passes showErrorFields as false, because getInstance is called without
         * it.
         */
        fun show(
            fragment: Fragment,
            isMinor: Boolean,
            model: OtherDocumentsModel? = null,
            onUpdatedModel: (OtherDocumentsModel) -> Unit = {},
        ) {
            getInstance(isMinor, model)
                .show(fragment.childFragmentManager, fragment, REQUEST_KEY, { bundle ->
                    handleResult(bundle, onUpdatedModel)
                })
        }

        fun show(
            navigationManager: NavigationManager,
            isMinor: Boolean,
            model: OtherDocumentsModel? = null,
            showErrorFields: Boolean,
            onUpdatedModel: (OtherDocumentsModel) -> Unit = {},
        ) {
            // The listener is registered before navigating, so it is already in place when the
            // dialog sends its result on dismiss.
            navigationManager.setResultListener(REQUEST_KEY) { bundle ->
                handleResult(bundle, onUpdatedModel)
            }

            navigationManager.navigateTo {
                FragmentScreen(
                    R.id.actionShowOtherDocumentsDialog,
                    getArgumentsBundle(isMinor, model, showErrorFields)
                )
            }
        }

        /**
         * A bundle without the result key is ignored and the callback is not called.
         */
        fun handleResult(result: Bundle, onUpdatedModel: (OtherDocumentsModel) -> Unit) {
            if (result.containsKey(RESULT_UPDATED_MODEL_KEY)) {
                val document = BundleCompat.getParcelable(
                    result,
                    RESULT_UPDATED_MODEL_KEY,
                    OtherDocumentsModel::class.java
                ) as OtherDocumentsModel
                onUpdatedModel(document)
            }
        }
    }

    override val title: String get() = getString(R.string.dialog_fragment_other_documents_title)
    override val toolbarResId: Int get() = R.id.toolbar

    @DrawableRes
    override val navigationIconResId: Int = R.drawable.ic_toolbar_back

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentOtherDocumentsBinding get() = DialogFragmentOtherDocumentsBinding::inflate

    private var argument: Argument by argument()

    private val navigationManager: NavigationManager by inject()
    /**
     * The view model is created lazily with the starting model and error flag. The argument must
     * therefore be final, after onAttach, before the view model is first accessed.
     */
    private val viewModel: OtherDocumentsViewModel by viewModel {
        parametersOf(
            argument.model,
            argument.showErrorFields
        )
    }

    /**
     * The help text depends on the view model's app type; the when covers both AppType values.
     */
    private val otherDocumentsHelp by lazyUnsynchronized {
        when (viewModel.appType) {
            AppType.CANDIDATE -> getString(R.string.dialog_fragment_other_documents_other_documents_candidate_help)
            AppType.EMPLOYER -> getString(R.string.dialog_fragment_other_documents_other_documents_employer_help)
        }
    }

    private val requiredError by lazyUnsynchronized { getString(R.string.field_is_required_error) }

    /**
     * If the bundle lacks ARGUMENT_KEY or the parcel yields null, the elvis return keeps the
     * argument assigned by getInstance.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Arguments passed through navigation replace the ones set by getInstance
        argument = (requireArguments().takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }) ?: return
    }

    override fun onBindingReady(binding: DialogFragmentOtherDocumentsBinding) {
        // The views are first filled from the argument's model. Afterwards the model observer
        // refreshes only the certificate input's visibility and the driver license text; the other
        // fields keep what the user typed.
        val model = argument.model

        binding.checkBoxMedicalBook.apply {
            isChecked = model.hasMedicalBook
            setOnCheckedChanged(viewModel::setMedicalBook)
        }
        binding.checkBoxMedicalCertificate.apply {
            isChecked = model.hasMedicalCertificate
            setOnCheckedChanged(viewModel::setMedicalCertificate)
        }

        binding.inputMedicalCertificate.apply {
            isVisible = model.isInputMedicalCertificateVisible
            setText(model.medicalCertificate)
            setOnTextChanged(viewModel::setMedicalCertificate)
        }

        // Minors never see the driver license row or its divider.
        binding.dividerDriverLicense.isVisible = !argument.isMinor
        binding.itemDriverLicense.apply {
            isVisible = !argument.isMinor
            // The model supplies resource ids, and this lambda resolves them to strings.
            setText(model.getDriverLicenseText { getString(it) })
            setOnTextClick(viewModel::clickDriverLicense)
        }

        binding.inputOtherDocuments.apply {
            setText(model.certs)
            help = otherDocumentsHelp
            setOnTextChanged(viewModel::setOtherDocuments)
        }

        binding.buttonReady.setOnSingleClickListener(viewModel::clickReadyButton)

        viewModel.apply {
            // Actions other than UpdateModel and DrawErrorFields are ignored.
            action.observe { action ->
                when (action) {
                    is BaseDialogAction.UpdateModel -> setUpdatedModelFragmentResult(action)
                    is BaseDialogAction.DrawErrorFields -> drawErrorField(action)
                    else -> Unit
                }
            }
            // this.model is the view model's model stream, not the local starting model declared
            // above.
            this.model.observe { model ->
                binding.inputMedicalCertificate.isVisible = model.isInputMedicalCertificateVisible
                binding.itemDriverLicense.setText(model.getDriverLicenseText { getString(it) })
            }
        }
    }

    /**
     * The fragment result is always set. The navigation result and the dismissal happen only when
     * the action asks to dismiss, so updates that do not dismiss reach only the fragment-result
     * listener.
     */
    private fun setUpdatedModelFragmentResult(action: BaseDialogAction.UpdateModel<OtherDocumentsModel>) {
        if (action.hideKeyboard) hideKeyboard()

        val bundle = bundleOf(RESULT_UPDATED_MODEL_KEY to action.model)
        setFragmentResult(REQUEST_KEY, bundle)

        if (action.dismiss) {
            navigationManager.sendResult(REQUEST_KEY, bundle)
            dismiss()
        }
    }

    /**
     * Only the medical certificate input can show an error here. Each action sets that error
     * afresh: the required text if "medicalCertificate" is listed, null otherwise.
     */
    private fun drawErrorField(action: BaseDialogAction.DrawErrorFields<OtherDocumentsModel>) {
        val fieldIds = action.fieldIds
        binding.inputMedicalCertificate.showError(
            if ("medicalCertificate" in fieldIds) requiredError else null
        )
    }

    /**
     * Argument is parcelled by hand so that the nested model can be written inline by its own
     * writeToParcel.
     */
    data class Argument(
        val isMinor: Boolean,
        val model: OtherDocumentsModel,
        val showErrorFields: Boolean,
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Argument> {
            /**
             * Reads must follow the write order exactly: flag int, model fields, flag int. The
             * model is read from the same parcel by OtherDocumentsModel.CREATOR.
             */
            override fun createFromParcel(parcel: Parcel): Argument {
                return Argument(
                    isMinor = parcel.readInt() != 0,
                    model = parcelableCreator<OtherDocumentsModel>().createFromParcel(parcel),
                    showErrorFields = parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<Argument?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Booleans are stored as 1 or 0; on reading, any nonzero value becomes true.
            parcel.writeInt(if (isMinor) 1 else 0)
            model.writeToParcel(parcel, flags)
            parcel.writeInt(if (showErrorFields) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }
    }
}
