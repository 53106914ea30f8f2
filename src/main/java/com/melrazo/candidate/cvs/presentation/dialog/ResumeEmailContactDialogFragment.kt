/*
 * Runs a two-step dialog for changing an email contact: the user enters a new address and asks for
 * a code, then enters the verification code. The contact travels in a parcelable Argument under
 * one bundle key, and onAttach restores it before the view model, which receives that contact as
 * its parameter, is used. onBindingReady forwards input, switch and click events to the view model
 * and redraws the views from its state streams. The show helper registers a result listener before
 * navigating, so an updated contact reaches the caller's callback, and dismissal is reported to
 * the view model.
 */
package com.melrazo.candidate.cvs.presentation.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.melrazo.candidate.cvs.R as CvsR
import com.melrazo.candidate.cvs.databinding.DialogFragmentResumeEmailContactBinding
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumeEmailContactState
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumeEmailContactViewModel
import com.melrazo.core.R as CoreR
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.setOnCheckedChanged
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.delegates.argument
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ResumeEmailContactDialogFragment : BaseBindingDialogFragment<DialogFragmentResumeEmailContactBinding>() {

    companion object {
        /**
         * Shared by show and onAttach, so the bundle written during navigation is the one read
         * back.
         */
        private const val ARGUMENT_KEY = "argument"

        fun getInstance(model: ContactModel): ResumeEmailContactDialogFragment {
            return ResumeEmailContactDialogFragment().apply {
                argument = Argument(model)
            }
        }

        fun show(
            navigationManager: NavigationManager,
            model: ContactModel,
            onUpdatedModel: (ContactModel) -> Unit,
        ) {
            // Установка слушателя результата диалога
            navigationManager.setResultListener { updatedModel: ContactModel -> onUpdatedModel(updatedModel) }

            // Переход к диалогу
            navigationManager.navigateTo {
                // The Argument is placed under ARGUMENT_KEY, which is the key onAttach looks up.
                FragmentScreen(CvsR.id.actionShowResumeEmailContactDialog, bundleOf(ARGUMENT_KEY to Argument(model)))
            }
        }
    }

    private var argument: Argument by argument()

    /**
     * Created lazily on first access, so argument must already hold the contact by then, which
     * onAttach ensures when the key is present.
     */
    private val viewModel: ResumeEmailContactViewModel by viewModel { parametersOf(argument.model) }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentResumeEmailContactBinding
        get() = DialogFragmentResumeEmailContactBinding::inflate

    override val title: String
        get() = getString(CoreR.string.email)

    override val toolbarResId: Int
        get() = CvsR.id.toolbar

    override val navigationIconResId: Int
        get() = CoreR.drawable.ic_toolbar_back

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Reads the Argument only when the key exists and the parcel decodes to a non-null value;
        // otherwise argument keeps whatever its delegate already holds.
        requireArguments().also { bundle ->
            if (bundle.containsKey(ARGUMENT_KEY)) {
                BundleCompat.getParcelable(bundle, ARGUMENT_KEY, Argument::class.java)?.let {
                    argument = it
                }
            }
        }
    }

    override fun onBindingReady(binding: DialogFragmentResumeEmailContactBinding) {

        binding.apply {

            binding.switchPreferred.apply {
                // The switch starts from the incoming contact's preferred flag, not from
                // view-model state.
                isChecked = argument.model.preferred
                setOnCheckedChanged(viewModel::setPreferred)
            }

            inputNewEmail.setOnTextChanged(viewModel::setNewEmail)
            buttonGetCode.setOnSingleClickListener(viewModel::clickGetCodeButton)
            labelRepeatCode.setOnSingleClickListener(viewModel::clickRepeatCodeButton)
            inputVerificationCode.setOnTextChanged(viewModel::setVerificationCode)
            buttonCheckCode.setOnSingleClickListener(viewModel::clickCheckCodeButton)
        }

        viewModel.state.observe { state ->

            // Видимость первого шага и второго шага
            binding.layoutStepOne.isVisible = state is ResumeEmailContactState.ShowStepOne
            binding.layoutStepTwo.isVisible = state is ResumeEmailContactState.ShowStepTwo

            when (state) {
                is ResumeEmailContactState.ShowStepOne -> {
                    binding.toolbar.labelToolbarTitle.text = state.title

                    binding.labelEmail.text = state.email

                    // The field is cleared only when the state asks for it, so emissions without
                    // this flag leave the typed text in place.
                    if (state.isInputNeedClean) {
                        binding.inputNewEmail.setText("")
                    }

                    binding.buttonGetCode.apply {
                        isEnabled = state.isGetCodeButtonEnabled
                        showProgress(state.isGetCodeButtonProgress)
                    }
                }

                is ResumeEmailContactState.ShowStepTwo -> {
                    binding.apply {
                        toolbar.labelToolbarTitle.text = state.title
                        labelNewEmailHint.text = state.emailHint

                        inputVerificationCode.apply {
                            isEnabled = state.isInputEnabled

                            if (state.isInputNeedClean) {
                                setText("")
                                // After a reset the keyboard is shown again after a delay, so the
                                // user can type the new code at once.
                                showKeyboardPostDelayed()
                            }

                            // Called on every step-two emission, so the error shown always matches
                            // the latest state.
                            showError(state.inputErrorText)
                        }

                        buttonCheckCode.apply {
                            isEnabled = state.isCheckCodeButtonEnabled
                            showProgress(state.isCheckCodeButtonProgress)
                        }
                    }
                }
            }
        }

        // The repeat-code label is driven by its own stream, independently of the step states.
        viewModel.repeatCodeButtonState.observe { state ->
            binding.labelRepeatCode.apply {
                isEnabled = state.isEnabled
                text = state.text
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal handling.
        viewModel.onDismissDialog()
    }

    /**
     * Parcelable is implemented by hand, and only the contact model is written.
     */
    data class Argument(val model: ContactModel) : Parcelable {
        /**
         * Zero declares that the parcel carries no file descriptors.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(model, flags)
        }

        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun createFromParcel(parcel: Parcel): Argument {
                // Uses Argument's class loader to rebuild the contact, and the non-null assertion
                // throws if the parcel holds null.
                @Suppress("DEPRECATION")
                return Argument(parcel.readParcelable<ContactModel>(Argument::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<Argument?> {
                // Returns an array filled with nulls, as the Creator contract allows.
                return arrayOfNulls(size)
            }
        }
    }
}
