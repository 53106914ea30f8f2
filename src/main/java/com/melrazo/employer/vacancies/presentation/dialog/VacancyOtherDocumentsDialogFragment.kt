/*
 * Edits an OtherDocumentsModel, which holds medical documents, a driver license and other
 * certificates, and returns the edited model to whoever opened the dialog. Callers use show, which
 * registers a result listener under REQUEST_KEY and navigates with a bundle holding a Parcelable
 * Argument. onAttach reads that Argument back, and the view model is built from its model and
 * showErrorFields. onBindingReady fills the views, forwards edits to the view model and observes
 * its model and actions. An UpdateModel action is turned into a result bundle that handleResult
 * unpacks for the caller's callback.
 */
package com.melrazo.employer.vacancies.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.models.cv.OtherDocumentsModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.hideKeyboard
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.OtherDocumentsViewModel
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction.DrawErrorFields
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction.UpdateModel
import com.melrazo.employer.vacancies.databinding.DialogFragmentVacancyOtherDocumentsBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.melrazo.employer.vacancies.R as VacanciesR

class VacancyOtherDocumentsDialogFragment : BaseBindingDialogFragment<DialogFragmentVacancyOtherDocumentsBinding>() {

    override val title: String
        get() {
        // isMinor picks the performer title; otherwise the candidate title is shown.
        val type = if (argument.isMinor) {
            VacanciesR.string.dialog_fragment_vacancy_other_documents_for_performer_title
        } else {
            VacanciesR.string.dialog_fragment_vacancy_other_documents_for_candidate_title
        }
        return getString(type)
    }

    override val toolbarResId: Int
        get() = VacanciesR.id.toolbar

    override val navigationIconResId
        @DrawableRes get() = R.drawable.ic_toolbar_back

    data class Argument(
        val isMinor: Boolean,
        val model: OtherDocumentsModel,
        val showErrorFields: Boolean,
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * Booleans are written as ints, and the field order here must match createFromParcel
         * exactly, or reading shifts every later field.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(if (isMinor) 1 else 0)
            writeParcelable(model, flags)
            writeInt(if (showErrorFields) 1 else 0)
        }

        class Creator : Parcelable.Creator<Argument> {
            /**
             * Reads the fields in the same order writeToParcel writes them, so any nonzero int
             * counts as true. The !! throws if no model was written.
             */
            override fun createFromParcel(parcel: Parcel) = Argument(
                isMinor = parcel.readInt() != 0,
                model = parcel.readParcelable<OtherDocumentsModel>(Argument::class.java.classLoader)!!,
                showErrorFields = parcel.readInt() != 0,
            )

            override fun newArray(size: Int) = arrayOfNulls<Argument>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Argument> = Creator()
        }
    }

    companion object {
        /**
         * The same key links setResultListener in show, setFragmentResult and sendResult, so all
         * three must keep using this value.
         */
        private val REQUEST_KEY = VacancyOtherDocumentsDialogFragment::class.simpleName.toString()
        private const val ARGUMENT_KEY = "argument"
        private const val RESULT_UPDATED_MODEL_KEY = "result_updated_model"

        fun getInstance(
            isMinor: Boolean,
            model: OtherDocumentsModel? = null,
            showErrorFields: Boolean
        ) = VacancyOtherDocumentsDialogFragment().also {
            // A null model becomes an empty OtherDocumentsModel(), so Argument.model is always
            // non-null.
            it.argument = Argument(isMinor, model ?: OtherDocumentsModel(), showErrorFields)
        }

        /**
         * This bundle travels with the navigation action, and onAttach reads it back under
         * ARGUMENT_KEY.
         */
        fun getArgumentsBundle(
            isMinor: Boolean,
            model: OtherDocumentsModel?,
            showErrorFields: Boolean
        ) = bundleOf(
            ARGUMENT_KEY to Argument(isMinor, model ?: OtherDocumentsModel(), showErrorFields)
        )

        fun handleResult(result: Bundle, onUpdatedModel: (OtherDocumentsModel) -> Unit) {
            // A result without the model key is ignored, and the callback does not run.
            if (result.containsKey(RESULT_UPDATED_MODEL_KEY)) {
                onUpdatedModel(
                    BundleCompat.getParcelable(result, RESULT_UPDATED_MODEL_KEY, OtherDocumentsModel::class.java)!!
                )
            }
        }

        fun show(
            navigationManager: NavigationManager,
            isMinor: Boolean,
            model: OtherDocumentsModel? = null,
            showErrorFields: Boolean,
            onUpdatedModel: (OtherDocumentsModel) -> Unit = {}
        ) {
            // The listener is registered before navigating, so it already exists when the dialog
            // sends its result on dismissal.
            navigationManager.setResultListener(REQUEST_KEY) { handleResult(it, onUpdatedModel) }
            navigationManager.navigateTo {
                FragmentScreen(VacanciesR.id.actionShowVacancyOtherDocumentsDialog, getArgumentsBundle(isMinor, model, showErrorFields))
            }
        }
    }

    // region Dependencies
    private var argument: Argument by argument()
    /**
     * Creation is lazy and reads argument, so argument must be set first, either by getInstance or
     * by onAttach, before the view model is touched.
     */
    private val viewModel: OtherDocumentsViewModel by viewModel { parametersOf(argument.model, argument.showErrorFields) }
    private val navigationManager: NavigationManager by inject()
    // endregion

    private val requiredError by lazyUnsynchronized { getString(R.string.field_is_required_error) }
    private val otherDocumentsHelp by lazyUnsynchronized {
        // The help text depends on the view model's app type, and the when covers both AppType
        // values.
        when (viewModel.appType) {
            AppType.CANDIDATE -> getString(R.string.dialog_fragment_other_documents_other_documents_candidate_help)
            AppType.EMPLOYER -> getString(R.string.dialog_fragment_other_documents_other_documents_employer_help)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Arguments are replaced only when the bundle holds ARGUMENT_KEY; otherwise the Argument
        // set through getInstance stays.
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentVacancyOtherDocumentsBinding
        get() = DialogFragmentVacancyOtherDocumentsBinding::inflate

    override fun onBindingReady(binding: DialogFragmentVacancyOtherDocumentsBinding): Unit = with(binding) {
        // Text inputs are seeded once from the argument's model. The later model observer only
        // refreshes the radio selection, the certificate visibility and the license text, so typed
        // text is not overwritten.
        val model = argument.model

        radioGroupMedical.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                radioButtonMedicalBook.id -> viewModel.setMedicalBookChecked()
                radioButtonMedicalCertificate.id -> viewModel.setMedicalCertificateChecked()
            }
        }

        inputMedicalCertificate.run {
            visibility = if (model.isInputMedicalCertificateVisible) View.VISIBLE else View.GONE
            setText(model.medicalCertificate)
            setOnTextChanged(viewModel::setMedicalCertificate)
        }

        // Minors see neither the driver license item nor its divider.
        dividerDriverLicense.visibility = if (!argument.isMinor) View.VISIBLE else View.GONE
        itemDriverLicense.run {
            visibility = if (argument.isMinor) View.GONE else View.VISIBLE
            text = model.getDriverLicenseText(::getString)
            setOnTextClick(viewModel::clickDriverLicense)
        }

        inputOtherDocuments.run {
            setText(model.certs)
            help = otherDocumentsHelp
            setOnTextChanged(viewModel::setOtherDocuments)
        }

        buttonReady.run {
            setOnSingleClickListener(viewModel::clickReadyButton)
        }

        // The casts are unchecked. The dialog relies on the view model emitting these actions only
        // with an OtherDocumentsModel payload.
        viewModel.action.observe { action ->
            when (action) {
                is UpdateModel<*> -> setUpdatedModelFragmentResult(action as UpdateModel<OtherDocumentsModel>)
                is DrawErrorFields<*> -> drawErrorField(action as DrawErrorFields<OtherDocumentsModel>)
                else -> Unit
            }
        }

        viewModel.model.observe { model ->
            radioGroupMedical.check(
                when {
                    // A medical book wins when both flags are set. View.NO_ID clears the selection
                    // when neither is set.
                    model.hasMedicalBook -> radioButtonMedicalBook.id
                    model.hasMedicalCertificate -> radioButtonMedicalCertificate.id
                    else -> View.NO_ID
                }
            )
            inputMedicalCertificate.run {
                visibility = if (model.isInputMedicalCertificateVisible) View.VISIBLE else View.GONE
            }
            itemDriverLicense.text = model.getDriverLicenseText(::getString)
        }
    }

    /**
     * Every UpdateModel stores a fragment result, but the NavigationManager result, which reaches
     * the callback from show, is sent only when the action also dismisses.
     */
    private fun setUpdatedModelFragmentResult(action: UpdateModel<OtherDocumentsModel>) {
        if (action.hideKeyboard) hideKeyboard()
        val result = bundleOf(RESULT_UPDATED_MODEL_KEY to action.model)
        setFragmentResult(REQUEST_KEY, result)

        if (action.dismiss) {
            navigationManager.sendResult(REQUEST_KEY, result)
            dismiss()
        }
    }

    private fun drawErrorField(action: DrawErrorFields<OtherDocumentsModel>) {
        val fields = action.fieldIds
        // Only the medical certificate input can show an error. Passing null clears a previous
        // error when that field is no longer listed.
        binding.inputMedicalCertificate.showError(if (fields.contains("medicalCertificate")) requiredError else null)
    }
}
